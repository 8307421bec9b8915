/*
 * Sends JSON payloads to a fixed endpoint and forwards analytics events, building on
 * BaseApiClient. postJson wraps the caller's object under a single key and resolves the URL
 * through encryptWithSalt. It then sends the request with the base class's HTTP builder and
 * reports results to the Volley listeners passed in. send hands events to the AnalyticsManager
 * singleton for the stored context, and getBaseKey supplies a fixed key to the base class.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class TubeApiClient extends BaseApiClient {

    /**
     * Log tag used when building the request body throws.
     */
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public TubeApiClient(Context context) {
        super(context);
    }

    public void postJson(JSONObject param, Response.Listener<JSONObject> successListener,
                         Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
      
        final String url = encryptWithSalt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject httpParam = new JSONObject();
            // The caller's object is nested, not merged, so the body has one top-level key whose
            // value is the whole param object.
            httpParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            // 1 is the value of Volley's Request.Method.POST constant.
            createHttpClient().setUrl(url).setParams(httpParam).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().sendPlainRequest();
        } catch (JSONException e) {
            AppLog.exception(TAG, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void send(String event,JSONObject params) {
        long startTime = System.currentTimeMillis();
      
        // Tracking is delegated to the singleton obtained for the context held by the base class.
        AnalyticsManager.getInstance(context).track(event,params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseKey() {
        long startTime = System.currentTimeMillis();
      
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
