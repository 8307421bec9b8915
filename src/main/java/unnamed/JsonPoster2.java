/*
 * Sends JSON bodies through JsonRequester to a URL that encryptWithBaseKey from BaseApiClient
 * derives from a decoded path. The three public methods differ only in what they add to the
 * caller's body before sending: nothing, a boolean true under a decoded key, or the given data
 * string under a decoded key. The caller's body object is changed in place, so reusing it carries
 * the added field into later requests.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the host's JSON reports to the SDK server.
 */
public class JsonPoster2 extends BaseApiClient {

    public JsonPoster2(Context context) {
        super(context);
    }

    public void postJsonObject(JSONObject body, Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        post(encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{})), body, successListener, errorListener);
    }

    public void postJsonWithFlag(JSONObject body, Response.Listener<JSONObject> successListener,
                                 Response.ErrorListener errorListener) {
        try {
            // A JSONException from put is only printed, and the request still goes out without the
            // extra field.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{})), body, successListener, errorListener);
    }

    public void postEncodedData(String data, JSONObject body, Response.Listener<JSONObject> successListener,
                                Response.ErrorListener errorListener) {
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same endpoint derivation as the other two methods; only the added field differs.
        post(encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{})), body, successListener, errorListener);
    }

    private void post(String url, JSONObject body, Response.Listener<JSONObject> successListener,
                      Response.ErrorListener errorListener) {
        // The caller's listeners receive the response or the failure; this class keeps no result
        // of its own.
        JsonRequester.newBuilder(context).setUrl(url).setBody(body).setSuccessListener(successListener)
                .setErrorListener(errorListener).setMethod(1).build().send();
    }

    /**
     * Overrides BaseApiClient's key hook with a decoded value.
     */
    @Override
    public String getBaseKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
