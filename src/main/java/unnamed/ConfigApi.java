/*
 * API client with one call: fetchConfig builds a POST through BaseApiClient's builder and sends it
 * as a plain request, passing the JSON answer or the error to the given listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONObject;

/**
 * Fetches the account/login state config (parsed by ResponseHandler).
 */
public class ConfigApi extends BaseApiClient {

    public ConfigApi(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void fetchConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // The URL is not used as-is: the decoded path goes through encryptWithBaseKey first.
        createHttpClient()
                .setUrl(encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(METHOD_POST)
                .build()
                .sendPlainRequest();
    }
}
