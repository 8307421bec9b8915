/*
 * Issues two fixed API calls through the base client's HTTP builder. queryPrimary sends method
 * code 0 and querySecondary sends code 1, each to a path passed through encryptWithSecret first.
 * Results reach only the caller's Volley listeners; neither method returns a value.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONObject;

public class DataRequestHelper extends BaseApiClient {

    private final String requestKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public DataRequestHelper(Context context) {
        super(context);
    }

    /**
     * Overrides the base client's key with a fixed decoded string, decoded again on every call.
     */
    @Override
    public String getBaseKey() {
        long objA = System.currentTimeMillis();
        String objE = StringDecoder.decode(new byte[]{}, new byte[]{});
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372320L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objE;
    }

    public void queryPrimary(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long objA = System.currentTimeMillis();
        String method = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The URL given to the builder is the output of the base class's encryptWithSecret, not
        // the plain decoded path.
        String cacheKey = encryptWithSecret(method);
        createHttpClient()
            .setUrl(cacheKey)
            .setSuccessListener(successListener)
            .setErrorListener(errorListener)
            .setMethod(0)
            .build()
            .sendPlainRequest();
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372320L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as queryPrimary, with a different decoded path and method code 1 in place of 0.
     */
    public void querySecondary(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long objA = System.currentTimeMillis();
        String t = StringDecoder.decode(new byte[]{}, new byte[]{});
        String method = encryptWithSecret(t);
        createHttpClient()
            .setUrl(method)
            .setSuccessListener(successListener)
            .setErrorListener(errorListener)
            .setMethod(1)
            .build()
            .sendPlainRequest();
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372320L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
