/*
 * Builds small JSON bodies for two kinds of request and posts them through JsonRequester. postPair
 * puts two strings under decoded keys and postData puts one. Both then hand a decoded path to the
 * private post, which turns it into the URL with encryptWithBaseKey before building and sending
 * the request. Each call creates a fresh body, so no state is shared between requests.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the SDK account server (AdConfigManager3): signed JSON posts of the account requests.
 */
public class JsonRequestClient extends BaseApiClient {

    public JsonRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Posts the pair (param, nonce) of an account request. */
    public void postPair(String param, String nonce, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        // A put failure is printed, and the request is still sent, possibly without some of its
        // fields.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nonce);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), body, successListener, errorListener);
    }

    /** Posts an account request by its code. */
    public void postData(String code, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), body, successListener, errorListener);
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // The path becomes the URL here rather than in the callers, so both public methods send to
        // the URL derived from their own decoded path.
        JsonRequester.newBuilder(context)
                .setUrl(encryptWithBaseKey(path))
                .setBody(body)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .send();
    }
}
