/*
 * Sends a JSON body through Volley and turns the server's reply back into JSON with a success
 * check. The constructor encodes the body with GZEncodeUtils.aEn3. The reply then goes through
 * parseNetworkResponse (gunzip, then aDe3) and deliverResponse, which reads a nested status object
 * and either hands the text on to the listener or delivers a CommonServerError. Errors reaching
 * deliverError are rewrapped into a fresh CommonServerError. The url and bodyText fields serve
 * only logging and errors; the address actually requested comes from getUrl.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class GzipJsonRequest extends ApiRequest<String> {

    public static final int REQUEST_TYPE = 1;

    /**
     * Picks between the two address prefixes in getUrl; stays true unless setUseHttps changes it
     * before the request runs.
     */
    private boolean useHttps = true;

    private String url;
    private String bodyText;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    public GzipJsonRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // -1 is Volley's Method.DEPRECATED_GET_OR_POST constant.
        this(-1, url, jsonRequest, listener, errorListener);
    }

    /**
     * jsonRequest must not be null, since its toString feeds both the encoded body and bodyText.
     */
    public GzipJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The lambda adapts this request's String result to the JSONObject listener: a reply that
        // is not valid JSON goes to errorListener instead, and nothing is delivered when listener
        // is null.
        super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()), s -> {
            if (listener != null) {
                try{
                    listener.onResponse(new JSONObject(s));
                }catch (JSONException JSONException){
                    errorListener.onErrorResponse(new VolleyError(JSONException));
                }

            }
        }, errorListener);
        this.url = url;
        this.bodyText = jsonRequest.toString();

        // Applied in the constructor so every instance starts with the single-attempt policy
        // below.
        applyRetryPolicy();
    }

    /**
     * deliverResponse passes the nested status object as rootJson, not the whole reply. Missing
     * keys give 0 and an empty string through optInt and optString. The status comes from
     * finalCode and the raw reply text is attached.
     */
    public static CommonServerError buildServerError(String url, String bodyText, JSONObject rootJson, String networkResponse, int finalCode) {
        int errCode = rootJson.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        String errMessage = rootJson.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        CommonServerError CommonServerError = new CommonServerError(StringDecoder.decode(new byte[]{},new byte[]{}) + rootJson);
        CommonServerError.setStatus(finalCode);
        CommonServerError.setErrorCode(errCode);
        CommonServerError.setMessage(errMessage);
        CommonServerError.setResponse(networkResponse);
        RequestLogger.getInstance().logResponse(
                url,
                bodyText,
                rootJson
        );
        return CommonServerError;
    }

    /**
     * 设置请求策略
     */
    private void applyRetryPolicy() {
        // 10000 ms timeout, 0 retries and backoff multiplier 0, so a timed-out request fails after
        // one attempt.
        setRetryPolicy(new DefaultRetryPolicy(
                10000,
                0,
                0.0F
        ));
    }


    @Override
    public String getUrl() {
        // Ignores the url field: the address is a fixed prefix chosen by useHttps plus
        // getQueryString().
        if (useHttps) {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + getQueryString();
        } else {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + getQueryString();
        }
    }


    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                // Goes through this class's deliverError, so the null case is also rewrapped into
                // a CommonServerError.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{},new byte[]{})));
                return;
            }

            JSONObject rootJson = new JSONObject(response);

            if (DebugFlags.isDebug()) {
                String debugMsg = "\n" + String.format(StringDecoder.decode(new byte[]{},new byte[]{}),
                        url,
                        bodyText,
                        rootJson.toString()
                );
            }

            // getJSONObject throws when the key is absent or not an object, ending in the
            // ParseError branch. optInt gives 0 for missing fields, so a reply without a status
            // counts as a failure.
            JSONObject meta = rootJson.getJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
            final int status = meta.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
            final int errorCode = meta.optInt(StringDecoder.decode(new byte[]{},new byte[]{}), 0);

            // Example: status 1 with no error code passes. Status 1 with code 5, or status 0, goes
            // to buildServerError with the status as finalCode.
            if (status == 1 && errorCode == 0) {
                // 正常回调
                super.deliverResponse(response);
            } else {
                super.deliverError(buildServerError(url, bodyText, meta, response, status));
            }

            // Reached after both branches, so successful replies are logged here too; skipped only
            // when parsing throws.
            RequestLogger.getInstance().logErrorResponse(
                    url,
                    bodyText,
                    meta
            );
        } catch (JSONException e) {
            // Calls super.deliverError directly, so parse failures keep their ParseError type
            // instead of being rewrapped.
            super.deliverError(new ParseError(e));
        }

    }



    @Override
    public void deliverError(VolleyError error) {
        // The incoming error is replaced. The listener receives a new CommonServerError whose
        // response is this JSON, holding a flag of 1 and, when available, the error body.
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
        } catch (Exception e) {
            // ignored
        }

        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // The body is decoded with the platform default charset. If it is not valid JSON,
                // the exception is swallowed and the key is left out.
                postData.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                        new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {
                // ignored
            }
        }

        CommonServerError CommonServerError = new CommonServerError();
        CommonServerError.setResponse(postData.toString());
        super.deliverError(CommonServerError);

        // Debug-only log of the original error text, which the delivered error no longer carries.
        if (DebugFlags.isDebug()) {
            String debugMsg = String.format(StringDecoder.decode(new byte[]{},new byte[]{}),
                    url,
                    bodyText,
                    error.toString()
            );
            String logLine = "\n" + debugMsg;
            RequestLogger.getInstance().logInfo(url, debugMsg);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The raw bytes are gunzipped first, then passed to aDe3. Any failure in either step,
            // such as a body that is not gzip data, becomes a ParseError instead of throwing.
            String decompressed = GZEncodeUtils.aDe3(FileUtils2.decompressGzip(response.data));
            return Response.success(
                    decompressed,
                    HttpHeaderParser.parseCacheHeaders(response)
            );
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }
}
