/*
 * Sends POST requests through JsonRequester. For each endpoint, the request URL is the result of
 * encryptWithBaseKey on a decoded source string. That result is built from the device token, the
 * key returned by getBaseKey and the source. Each method first builds its JSON body, then passes
 * the caller's listeners to the requester built on the inherited context.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignedApiClient extends BaseApiClient {
    public SignedApiClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String encryptWithBaseKey(String source) {
        // Combines the device token, this class's base key and the given source into the string
        // that the request methods use as their URL.
        return DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getDeviceToken(), getBaseKey(), source);
    }

    public void postJson(String payload, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String additionalKey = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        }
        catch (JSONException exception) {
            exception.printStackTrace();
        }
        // setMethod(1) matches Volley's Request.Method.POST value.
        JsonRequester.newBuilder(context)
                .setUrl(additionalKey)
                .setBody(body)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .send();
    }

    public void postForString(Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        String additionalKey = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequester.newBuilder(context)
                .setUrl(additionalKey)
                .setBody(new JSONObject())
                .setSuccessListener(response -> {
                    // The JSONObject response is turned into its string form before it reaches the
                    // caller's String listener.
                    successListener.onResponse(response.toString());
                })
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .send();
    }

    public void postWithList(String TargetPlayId, List<String> TargetPlayerIds, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestData = new JSONObject();
        try {
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TargetPlayId);
            // The list is added only when it is non-null and non-empty. Otherwise the key is
            // absent, not an empty array.
            if (
                TargetPlayerIds != null
                    && TargetPlayerIds.size() > 0) {
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(TargetPlayerIds));
            }
        }
        catch (JSONException exception) {
            exception.printStackTrace();
        }
        JsonRequester.newBuilder(context)
                .setUrl(url)
                .setBody(requestData)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .send();
    }
}
