/*
 * A Volley JSON request whose response bytes are run through FileUtils2.decompressGzip, parsed,
 * and then checked against an expected result code before reaching the listener. Volley calls
 * parseNetworkResponse on a worker thread and later deliverResponse, which hands the parsed object
 * to handleResponse. That method either unwraps one field on success or turns the code and a
 * message field into a YGServerError. The constructor may strip one key from requestBody, and
 * getHeaders then sends the resulting string as a header value in place of the inherited headers.
 * The body from BaseJsonRequest passes through getBody unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class CachedJsonRequest extends BaseJsonRequest {

    /**
     * Result code constants; RESULT_OK matches the default expectedCode of 0.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_NOT_SENT = -2;
    public static final int RESULT_TIMEOUT = -3;
    public static final int RESULT_EXPIRED = -4;
    /**
     * The value of the response's code field that counts as success; it is 0 unless the
     * seven-argument constructor passes another.
     */
    private int expectedCode = 0;
    /**
     * May differ from the string given to the constructor, which can re-serialise it without one
     * key; getHeaders uses it as a header value.
     */
    private String requestBody;

    public CachedJsonRequest(int method, String url, JSONObject jsonBody,
                             String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonBody, requestBody, listener, errorListener, 0);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // A non-empty request body string replaces the default headers with a single entry
        if (!TextUtils.isEmpty(requestBody)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return headers;
        }
        // Only when requestBody is null or empty are BaseJsonRequest's headers used.
        Map<String, String> result = super.getHeaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Takes the parsed envelope and decides what reaches the listeners; it is public, so it can
     * also be called directly with an object that is already parsed.
     */
    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isLoggingEnabled()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }
        try {
            // A code equal to expectedCode is success; any other code is delivered as a server error
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == expectedCode) {
                String dataString = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A data field that equals the decoded marker string or is empty is delivered as
                // an empty JSONObject instead of being unwrapped; optString returns an empty
                // string for a missing field, so a missing field takes this path too.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(dataString) &&
                        !"".equals(dataString)
                ) {
                    JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // super.deliverResponse is required here, because this class's own
                    // deliverResponse would re-enter handleResponse and run the code check again
                    // on the unwrapped data.
                    super.deliverResponse(data);
                } else {
                    super.deliverResponse(new JSONObject());
                }
            } else {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(message);
                deliverError(serverError);
            }
        } catch (Exception e) {
            // Any exception in the block above lands here and is delivered as a ParseError,
            // including one thrown by the listener inside super.deliverResponse.
            if (AppLog.isLoggingEnabled()) e.printStackTrace();
            ParseError error = new ParseError(e);
            // Copies the original trace so the ParseError points at where the failure happened,
            // not at this line.
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Routes every response Volley delivers through the code check instead of straight to the
        // listener.
        handleResponse(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        Response<JSONObject> result;
        try {
            // A failure in either decompression or JSON parsing returns a ParseError response, so
            // deliverResponse is not reached for it.
            String jsonString = FileUtils2.decompressGzip(response.data);
            JSONObject json = new JSONObject(jsonString);
            // The HTTP cache headers decide the Volley cache entry stored for this request.
            result = Response.success(json,
                HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            result = Response.error(new ParseError(je));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        byte[] result = super.getBody();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public CachedJsonRequest(int method, String url, JSONObject jsonBody,
                                String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int expectedCode) {
        super(method, url, jsonBody,
                listener, errorListener);
        this.requestBody = requestBody;
        // Drops one key from the body JSON when it is present
        try {
            // A requestBody that is not valid JSON throws JSONException, which is printed and
            // ignored, leaving requestBody as it was passed in.
            JSONObject json = new JSONObject(requestBody);
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The rewritten string is compact JSON without that key, and it replaces the
                // caller's string for both the header and any later use.
                this.requestBody = json.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.expectedCode = expectedCode;
    }
}
