/*
 * A lazily created, process-wide single instance that owns one TubeApiClient and forwards two
 * kinds of request to it. uploadData puts the given JSON text under one decoded key, posts it
 * through the client, and reports progress on the default EventBus with EventMessage codes 1
 * (before sending), 2 (on a response) and 3 (on a Volley error). sendRequest passes a URL and body
 * straight through and posts no events. Every method times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerRequestManager {
    /**
     * Tag used when logging a JSONException from uploadData.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile so the double-checked locking in getInstance gives other threads a fully
     * constructed object.
     */
    private static volatile ServerRequestManager instance = null;
    private TubeApiClient requestHelper = null;
    private Context appContext = null;

    private ServerRequestManager(Context context) {
        // Keeps the application context, not the one passed in, so this long-lived object does not
        // hold a shorter-lived context.
        appContext = context.getApplicationContext();
        requestHelper = new TubeApiClient(context);
    }

    /**
     * Only the first successful call's context is used; later calls get the same instance whatever
     * they pass. The outer null test avoids locking once the instance exists, and the inner test
     * stops two threads that both saw null from each building one.
     */
    public static ServerRequestManager getInstance(Context context) {
        long breadcrumb$start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ServerRequestManager.class) {
                try {
                    if (instance == null) {
                        instance = new ServerRequestManager(context);
                    }
                } catch (Throwable e) {
                    long breadcrumb$end = System.currentTimeMillis();
                    long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731372332L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    throw e;
                }
            }
        }
        // Reads the volatile field once into a local that is then returned.
        ServerRequestManager serverRequestManager = instance;
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731372332L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return serverRequestManager;
    }

    public void uploadData(String dataJson) {
        long breadcrumb$start = System.currentTimeMillis();
        // Event 1 goes out before the JSON is built, so listeners see it even if put throws; in
        // that case no request is sent and neither event 2 nor event 3 follows.
        EventBus.getDefault().post(new EventMessage(1));
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataJson);
            // The raw Listener receives Object and casts it to JSONObject, so the client must
            // deliver that type to onResponse.
            requestHelper.postJson(requestJson, new Response.Listener() {
                @Override
                public void onResponse(Object json) {
                    long breadcrumb$start = System.currentTimeMillis();
                    handleSuccess((JSONObject) json);
                    long breadcrumb$end = System.currentTimeMillis();
                    long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731372331L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }

                // The result is not read; a response only triggers event 2.
                public void handleSuccess(JSONObject result) {
                    long breadcrumb$start = System.currentTimeMillis();
                    EventBus.getDefault().post(new EventMessage(2));
                    long breadcrumb$end = System.currentTimeMillis();
                    long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731372331L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long breadcrumb$start = System.currentTimeMillis();
                    EventBus.getDefault().post(new EventMessage(3));
                    long breadcrumb$end = System.currentTimeMillis();
                    long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731372332L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
            });
        } catch (JSONException e) {
            // Logs through AppLog and also prints the stack trace; the method then returns
            // normally.
            AppLog.exception(logTag, e);
            e.printStackTrace();
        }
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731372332L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Plain pass-through with no events and no exception handling of its own.
     */
    public void sendRequest(String url, JSONObject json) {
        long breadcrumb$start = System.currentTimeMillis();
        requestHelper.send(url, json);
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731372332L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
