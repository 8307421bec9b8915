/*
 * Sends three server requests through BaseApiClient's HTTP builder. fetchRecord posts without a
 * body and hands the JSON answer to the caller's listeners. postEvent and postStatus build a small
 * JSON body and send it through the shared post helper. Every URL and JSON key comes from
 * StringDecoder, and each URL passes through encryptWithBaseKey.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the account state: the user's record, and the error and status reports of the config fetch.
 */
public class ApiClient extends BaseApiClient {

    public ApiClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void fetchRecord(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        createHttpClient()
                .setUrl(encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(METHOD_POST)
                .build()
                .sendPlainRequest();
    }

    public void postEvent(int errorCode, String errorMessage) {
        JSONObject params = new JSONObject();
        try {
            // A JSONException here is only printed, and the request still goes out with whatever
            // keys were put before it.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(params);
    }

    public void postStatus(int code) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(params);
    }

    /**
     * No success or error listener is set here, so callers of postEvent and postStatus never learn
     * whether the post arrived.
     */
    private void post(JSONObject params) {
        createHttpClient()
                .setUrl(encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(params)
                .setMethod(METHOD_POST)
                .build()
                .sendPlainRequest();
    }
}
