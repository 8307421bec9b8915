/*
 * Volley JSON request that unzips the response body, parses it, and then decides success or
 * failure from fields of a nested object instead of from the HTTP status. parseNetworkResponse
 * gunzips and parses the body. onResponse passes the result to the superclass only when the result
 * code is 1 and the rewrite flag is 0; otherwise it builds a CommonServerError through
 * parseServerError and delivers that. Both constructors record the URL and body text for logging
 * and install a single-attempt retry policy. getUrl builds the address from a decoded prefix,
 * chosen by testMode, plus getApiPath.
 */
package unnamed;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

public class LoggingJsonRequest extends BaseJsonRequest {

    public static final int MAX_RETRIES = 1;

    /**
     * The constructor's url argument, kept as the label for log entries and server errors.
     */
    private String tag;
    /**
     * Text of the body at construction time, or "{}" when the body was null; later edits to the
     * JSONObject are not reflected.
     */
    private String requestBody;

    /**
     * Chooses the URL prefix in getUrl; false by default and set to true by create.
     */
    private boolean testMode = false;

    /**
     * Factory that differs from the plain constructor only in turning testMode on.
     */
    public static LoggingJsonRequest
    create(
            String url,
            JSONObject body,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener
    ) {
        LoggingJsonRequest request = new LoggingJsonRequest(url, body, listener, errorListener);
        request.setTestMode(true);
        return request;
    }

    public LoggingJsonRequest(
            String url,
            JSONObject body,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener
    ) {
        // The superclass receives the body as given, possibly null; only the local copy is
        // replaced with an empty object.
        super(url, body, listener, errorListener);
        tag = url;
        if (body == null) {
            body = new JSONObject();
        }
        requestBody = body.toString();

        // Only this constructor logs the body; the method-taking constructor below does not.
        AppLog2.logVerbose(body.toString());

        initRetryPolicy();
    }

    public LoggingJsonRequest(
            int method,
            String url,
            JSONObject body,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener
    ) {
        super(method, url, body, listener, errorListener);
        tag = url;
        if (body == null) {
            body = new JSONObject();
        }
        requestBody = body.toString();

        initRetryPolicy();
    }

    /**
     * Timeout 10000 ms with zero retries, so each request makes exactly one attempt; a later
     * setRetryPolicy call replaces it.
     */
    private void initRetryPolicy() {
        RetryPolicy policy = new DefaultRetryPolicy(10000, 0, 0);
        setRetryPolicy(policy);
    }

    @Override
    public String getUrl() {
        if (testMode) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getApiPath();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getApiPath();
    }

    @Override
    public void onResponse(JSONObject original) {
        try {
            JSONObject response = original;
            AppLog2.logVerbose(response.toString());

            if (DebugFlags.isDebug()) {

                String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        tag, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = "\n" + format;
            }

            // getJSONObject throws when the nested object is missing or not an object, which lands
            // in the catch below as a ParseError. Missing codes read as 0: a result of 1 with no
            // rewrite field succeeds, a result of 1 with rewrite 1 fails, and no result field
            // fails.
            JSONObject context = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int resultCode = context.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int isRewrite = context.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (resultCode == 1 && isRewrite == 0) {
                //正确返回
                super.onResponse(original);
            } else {
                // Error paths call super.deliverError directly, so the debug logging in this
                // class's deliverError override is skipped for them.
                CommonServerError error =
                        parseServerError(tag, requestBody, original, context, resultCode);
                super.deliverError(error);
            }

            if (DebugFlags.isDebug()) {
                int serverTime = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A reported server time over 500 is logged only in debug builds; the unit is not
                // defined here.
                if (serverTime > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + serverTime + "   " + getApiPath());
                }
            }

            // Runs for successful and failed results alike; on the failure path parseServerError
            // has already logged the response once.
            RequestLogger.getInstance().logErrorResponse(tag, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);

        if (DebugFlags.isDebug()) {
            String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    tag, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = "\n" + format;
            RequestLogger.getInstance().logInfo(tag, format);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json =
                    FileUtils2.decompressGzip(response.data);
            return Response.success(
                    new JSONObject(json),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Builds the error from the nested object: errorCode and message come from optInt and
     * optString, and status is the result code that failed the check in onResponse.
     */
    public static CommonServerError parseServerError(
            String tag,
            String requestBody,
            JSONObject original,
            JSONObject context,
            int resultCode
    ) {
        int errorCode = context.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = context.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only error code 4 shows its message to the user as a toast.
        if (errorCode == 4) {
            ToastUtils.showToast(
                    AppHelper.getApplication(), message);
        }

        // The error name ends with the full text of the nested object, so the whole server reply
        // section is carried inside the error.
        String errorName = StringDecoder.decode(new byte[]{}, new byte[]{}) + context.toString();
        CommonServerError error =
                new CommonServerError(errorName);

        error.setStatus(resultCode);
        error.setErrorCode(errorCode);
        error.setMessage(message);

        if (DebugFlags.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + message + "   " + tag);
        }

        RequestLogger.getInstance().logResponse(tag, requestBody, original);

        return error;
    }

    /**
     * Takes effect on the next getUrl call, so it has to be set before the request is queued.
     */
    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
