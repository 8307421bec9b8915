/*
 * Sends one POST request with an empty JSON body through JsonRequester and passes the outcome to
 * the caller's Volley listeners. The URL is a constant from StringDecoder run through the
 * inherited encryptWithBaseKey. The two overrides supply BaseApiClient with its base key and app
 * key. Exceptions raised while building or sending the request are reported through the error
 * listener instead of being thrown.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequest2 extends BaseApiClient {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest2(Context context) {
        super(context);
    }

    public void post(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Wall-clock start time. The elapsed time is printed only when it exceeds a fixed
        // threshold, and it has no effect on the request.
        long startTime = System.currentTimeMillis();
        String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            // Uses the application context from MainSdkFacade, not the one given to the
            // constructor. The retry policy sets a 30000 ms initial timeout, one retry and a
            // backoff multiplier of 1.0, so Volley raises the retry's timeout to 60000 ms.
            JsonRequester.newBuilder(MainSdkFacade.getApplicationContext())
                    .setUrl(url)
                    .setBody(jsonObject)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(METHOD_POST)
                    .setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f))
                    .build().send();

        } catch (Exception ex) {
            AppLog.exception(TAG, ex);
            ex.printStackTrace();
            // The VolleyError is delivered on the calling thread. With a null errorListener the
            // exception is only logged.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(ex));
            }
        }

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1710731373051L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseKey() {
        long startTime = System.currentTimeMillis();
        // The constant is decoded again on every call; nothing is cached.
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1710731373051L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        // The app key handed to BaseApiClient is the device region from DeviceInfoUtils2, read
        // fresh on each call.
        String value = DeviceInfoUtils2.getRegion();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1710731373051L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
