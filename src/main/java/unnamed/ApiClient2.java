/*
 * Sends POST requests through the builder returned by the inherited createHttpClient(). Each
 * request goes to a URL that DeviceInfoUtils2.buildSignature derives from the current region, a
 * decoded string and one of three decoded paths. getWithCallbacks posts with no body. The other
 * two post a JSON object holding a data key and a string payload: postJsonWithCallbacks hands the
 * result to the caller's listeners, while postJson uses internal listeners that only time
 * themselves. Each method also times its own body and prints the elapsed milliseconds only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends BaseApiClient {
    private static final String BASE_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each path is a static final decoded once at class initialisation and shared by all
     * instances; CONFIG_PATH, REPORT_PATH and LOG_PATH select the targets of getWithCallbacks,
     * postJsonWithCallbacks and postJson respectively.
     */
    private final static String CONFIG_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String REPORT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String LOG_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});


    public ApiClient2(Context context) {
        super(context);
    }

    /**
     * Supplies the base client's key by returning a decoded string; the timing around it measures
     * only that decode.
     */
    @Override
    public String getBaseKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time covers only the work between the two clock reads, and the message
        // prints only when it exceeds the fixed threshold; the same pattern repeats in every
        // method here.
        if (currentTimeMillis2 > 1710731373049L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void getWithCallbacks(Response.Listener<JSONObject> responseCallback, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The URL combines the current region, a decoded string and CONFIG_PATH.
        String signature = DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getRegion(), StringDecoder.decode(new byte[]{}, new byte[]{}), CONFIG_PATH);
        // Null params means the POST carries no JSON body; both listeners go straight to the
        // builder, so the caller receives the JSONObject reply or the VolleyError directly.
        createHttpClient()
                .setUrl(signature)
                .setParams(null)
                .setSuccessListener(responseCallback)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build().sendPlainRequest();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731373049L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJsonWithCallbacks(String dataKey, String JsonObject, Response.Listener<JSONObject> responseCallback, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataKey);
            // The cast to Object stores the payload as a plain JSON string value, so serialized
            // JSON from the caller arrives as text inside the body, not as a nested object.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object) JsonObject);
        } catch (Exception e) {
            // A failed put is only logged; the request below is still sent with whatever entries
            // were added, possibly an empty object.
            e.printStackTrace();
        }
        String url = DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getRegion(), StringDecoder.decode(new byte[]{}, new byte[]{}), REPORT_PATH);
        createHttpClient()
                .setUrl(url)
                .setParams(object)
                .setSuccessListener(responseCallback)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build().sendPlainRequest();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731373049L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJson(String dataKey, String JsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike postJsonWithCallbacks, the URL here is built before the body and targets
        // LOG_PATH.
        String str = DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getRegion(), StringDecoder.decode(new byte[]{}, new byte[]{}), LOG_PATH);
        JSONObject object = new JSONObject();
        // A JSONException is swallowed without logging, and the request still goes out with the
        // partial body.
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataKey);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object) JsonObject);
        } catch (JSONException unused) {
        }
        createHttpClient()
                .setUrl(str)
                .setParams(object)
                .setSuccessListener(new Response.Listener<JSONObject>() {
                    // The reply is passed to handleResponse, whose body only measures time, so
                    // postJson gives its caller no access to the response.
                    @Override
                    public void onResponse(JSONObject JSONObject) {
                        long currentTimeMillis = System.currentTimeMillis();
                        handleResponse(JSONObject);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1710731373048L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject JSONObject) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1710731373048L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    // Errors end here too: there is no retry and no report, only the timing check.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1710731373048L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setMethod(Request.Method.POST)
                .build()
                .sendPlainRequest();
        // This measures only building and dispatching the request, not the network round trip.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731373049L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
