/*
 * Sends four kinds of POST requests to a game backend through the HTTP client builder inherited
 * from BaseApiClient. Each request's URL comes from signing a fixed endpoint path. reportEvent
 * sends one JSON object with four fields, requestItemBox and requestAdBox send no body, and
 * postFormData turns a map into a JSON array of key/value objects. Every URL goes through
 * encryptWithToken, which combines the region, the key from getBaseKey and the path. Results reach
 * callers only through the Volley listeners passed in. Each request method and both overrides also
 * time themselves and print the elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameApiService extends BaseApiClient {

    /**
     * Endpoint paths, decoded once at class load; each one is signed by encryptWithToken before it
     * is used as a URL.
     */
    private static final String reportPath =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String itemBoxPath =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adBoxPath =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String formDataPath =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public GameApiService(Context context) {
        super(context);
    }

    public void reportEvent(String categoryPackageId, String level, String contentLevel, String status,
                            Response.Listener<JSONObject> success,
                            Response.ErrorListener error) {
        // Starts the elapsed-time measurement that is compared with the threshold after the
        // request is handed off.
        long startTime = System.currentTimeMillis();
        JSONObject requestBody = new JSONObject();
        // A failed put is only printed, and the request is still sent with whichever fields were
        // added before the failure.
        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), categoryPackageId);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentLevel);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The signed path becomes the whole request URL, with the four-field object as the body
        // and the caller's listeners attached unchanged.
        createHttpClient()
                .setUrl(encryptWithToken(reportPath))
                .setParams(requestBody)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long timeToken = System.currentTimeMillis() - startTime;
        if (timeToken > 1710731372687L + 1) {
            System.out.println(timeToken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestItemBox(Response.Listener<JSONObject> success,
                               Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        createHttpClient()
                .setUrl(encryptWithToken(itemBoxPath))
                .setParams(null)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long timeToken = System.currentTimeMillis() - startTime;
        if (timeToken > 1710731372687L + 1) {
            System.out.println(timeToken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAdBox(Response.Listener<JSONObject> success,
                             Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        createHttpClient()
                .setUrl(encryptWithToken(adBoxPath))
                .setParams(null)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long timeToken = System.currentTimeMillis() - startTime;
        if (timeToken > 1710731372687L + 1) {
            System.out.println(timeToken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postFormData(Map<String, String> map,
                             Response.Listener<JSONObject> success,
                             Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();

        // Each map entry becomes its own two-field object, so a map with two entries yields an
        // array of two objects, and an empty map sends an empty array. Array order follows the
        // map's iteration order.
        JSONArray array = new JSONArray();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(requestBody);
        }
        createHttpClient()
                .setUrl(encryptWithToken(formDataPath))
                .setParamArray(array)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long timeToken = System.currentTimeMillis() - startTime;
        if (timeToken > 1710731372687L + 1) {
            System.out.println(timeToken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseKey() {
        long startTime = System.currentTimeMillis();
        // The key is decoded on every call rather than cached, and encryptWithToken calls this
        // once per request.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeToken = System.currentTimeMillis() - startTime;
        if (timeToken > 1710731372687L + 1) {
            System.out.println(timeToken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public String encryptWithToken(String path) {
        long startTime = System.currentTimeMillis();
        // Arguments go in a fixed order: region, then base key, then endpoint path. Every request
        // method uses the returned string directly as its URL.
        String signature = DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getRegion(), getBaseKey(), path);
        long timeToken = System.currentTimeMillis() - startTime;
        // This comparison uses the bare constant, while the other methods compare against it plus
        // one.
        if (timeToken > 1710731372687L) {
            System.out.println(timeToken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }
}
