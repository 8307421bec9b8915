/*
 * Provides a JSON POST sender and a fixed base key on top of BaseApiClient. sendJson builds the
 * request URL by passing two decoded constants through the inherited encryptWithKey. It then
 * configures a client from createHttpClient with the caller's JSON body, listeners and POST
 * method, and sends it. getBaseKey overrides the parent's hook and returns a decoded constant,
 * rebuilt on each call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class ApiClient4 extends BaseApiClient {

    private final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiClient4(Context context) {
        super(context);
    }

    public void requestWithParams(int method, String url, String key, String data, String sig, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long timeCosted = System.currentTimeMillis() - startTime;
        if (timeCosted > 1710731372879L) {
            System.out.println(timeCosted + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getBaseKey() {
        long startTime = System.currentTimeMillis();
        // The key is decoded from the constant tables on every call rather than cached in a field.
        String baseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeCosted = System.currentTimeMillis() - startTime;
        if (timeCosted > 1710731372879L) {
            System.out.println(timeCosted + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseKey;
    }



    public void sendJson(@NonNull JSONObject json, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL is not a plain constant: it is whatever encryptWithKey produces from the two
        // decoded values, so changing either table changes the endpoint.
        String encryptData = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The JSON object is passed through setParams as the request body. The listeners are
        // handed over unchanged, so the caller learns the outcome only through the success or
        // error callback.
        createHttpClient().setUrl(encryptData).setParams(json).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().sendPlainRequest();
        long timeCosted = System.currentTimeMillis() - startTime;
        if (timeCosted > 1710731372879L) {
            System.out.println(timeCosted + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
