/*
 * Builds and runs Volley requests that send a JSON object, passed through Convert.encode, as the
 * body and hand the reply to a JSONObject listener. newBuilder returns a builder tied to the queue
 * from RequestQueueProvider.getLargeQueue. Its build checks the API path and creates a
 * JsonRequester, whose createRequest wraps the call in a JsonBodyRequest with a retry policy.
 * JsonBodyRequest turns the raw response bytes into a string, optionally through Convert.decode,
 * and parseResponse then compares a status code with successCode. On a match it forwards a payload
 * string, which is parsed into a JSONObject for the requester's callback; other codes and parse
 * failures become Volley errors sent to the error listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * 请求接口，提供{@link #newBuilder(Context)}，实现build方式
 */
public final class JsonRequester extends
        BaseRequest<JsonRequester, JSONObject> {

    /**
     * Runs the base builder setup and then forces timeout to 0, replacing whatever the builder
     * set. createRequest passes timeout as the successCode argument of JsonBodyRequest, so it is
     * the status value a reply must carry to count as success, not a time limit.
     */
    public JsonRequester(BaseRequest.RequestBuilder2<JsonRequester, JSONObject> builder) {
        super(builder);
        timeout = 0;
    }

    /**
     * Logs the method, apiPath, params, the tag and the error message when AppLog allows it, then
     * forwards the error to errorListener. With a null listener the error is dropped, and a null
     * error logs an empty message rather than failing. It is called from the error lambda built in
     * createRequest, so tag is the same string given to that request.
     */
    private void deliverError(String tag, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isLoggingEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.apiPath);
            String paramsTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder paramsMessage = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jSONObject = this.params;
            AppLog.verbose(paramsTag, paramsMessage.append(jSONObject != null ? jSONObject.toString() : "").toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(error != null ? error.getMessage() : "").toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Copied to a local so the null check and the call see the same reference even if the
        // field changes between them.
        Response.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of deliverError: logs the same request details plus the tag and the
     * response JSON, then hands jsonObject to callback if one is set. It receives the object
     * already parsed by the JsonBodyRequest listener, so it is the last step of a successful call.
     */
    private void deliverSuccess(String str, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isLoggingEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.apiPath);
            String paramsTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder paramsMessage = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jSONObject2 = this.params;
            AppLog.verbose(paramsTag, paramsMessage.append(jSONObject2 != null ? jSONObject2.toString() : "").toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(jsonObject != null ? jsonObject.toString() : "").toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Response.Listener<JSONObject> successListener = this.callback;
        if (successListener != null) {
            successListener.onResponse(jsonObject);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a JsonRequesterBuilder bound to the queue from RequestQueueProvider.getLargeQueue;
     * callers set fields on it and call build to get a JsonRequester.
     */
    public static BaseRequest.RequestBuilder2<JsonRequester, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        JsonRequesterBuilder jsonRequesterBuilder = new JsonRequesterBuilder(context, RequestQueueProvider.getLargeQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonRequesterBuilder;
    }

    @Override
    public Request<?> createRequest(final String str, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        // Both lambdas capture str, so the logging in deliverSuccess and deliverError reports
        // which tag a reply belongs to.
        Response.Listener<JSONObject> successListener = response -> deliverSuccess(str, response);
        Response.ErrorListener errorListener = error -> deliverError(str, error);
        // The arguments land in differently named slots. str becomes JsonBodyRequest's paramsJson,
        // which is sent as a header. shouldCache becomes shouldConvert, which decides whether the
        // response goes through Convert.decode. timeout becomes successCode.
        Request<String> jsonBodyRequest = new JsonBodyRequest(this.method, this.apiPath, jSONObject, str, this.shouldCache, successListener, errorListener, this.timeout);
        // A retry policy stored in adInfo takes priority. Otherwise DefaultRetryPolicy(10000, 1,
        // 1.0f) gives a 10000 ms first attempt and one retry, whose timeout grows by 10000 × 1.0
        // to 20000 ms.
        RetryPolicy retryPolicy = this.adInfo;
        if (retryPolicy != null) {
            jsonBodyRequest.setRetryPolicy(retryPolicy);
        } else {
            jsonBodyRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (AppLog.isLoggingEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.apiPath);
            // When paramsArray is present it is logged instead of params, so only one of the two
            // parameter forms appears in the log.
            if (this.paramsArray != null) {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramsArray.toString());
            } else {
                String paramsTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder paramsMessage = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject jSONObject2 = this.params;
                AppLog.verbose(paramsTag, paramsMessage.append(jSONObject2 != null ? jSONObject2.toString() : "").toString());
            }
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonBodyRequest;
    }

    /**
     * Volley request whose body is the Convert-encoded JSON and whose reply starts as a String.
     * parseNetworkResponse produces the raw string, and deliverResponse routes it through
     * parseResponse before the superclass delivery.
     */
    public static class JsonBodyRequest extends ApiRequest<String> {
        public static final int METHOD_GET = 0;
        /**
         * Status value a reply must have to be treated as success; parseResponse compares it with
         * the integer read by optInt.
         */
        private int successCode = 0;
        /**
         * When true, parseNetworkResponse runs the body text through Convert.decode before passing
         * it on.
         */
        private boolean shouldConvert;
        /**
         * When non-empty, getHeaders sends it as the only request header.
         */
        private String paramsJson;

        public JsonBodyRequest(int method, String url, JSONObject jsonRequest,
                String paramsJson, boolean shouldCache,
                Response.Listener<JSONObject> callback,
                Response.ErrorListener errorListener, int successCode) {
            // jsonRequest must not be null, since toString is called on it to build the body. The
            // listener given to the superclass parses the final payload string into a JSONObject
            // for callback. If that string is not valid JSON, a VolleyError wrapping the
            // JSONException goes to errorListener instead. With a null callback the payload is
            // dropped without parsing.
            super(method, url, Convert.encode(jsonRequest.toString()), str -> {
                long startTime = System.currentTimeMillis();
                if (callback != null) {
                    try {
                        callback.onResponse(new JSONObject(str));
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372983L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);
            this.shouldConvert = shouldCache;
            if (AppLog.isLoggingEnabled()) {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonRequest.toString()));
            }
            this.successCode = successCode;
            this.paramsJson = paramsJson;
            // If paramsJson parses as a JSON object holding a certain key, that key is removed and
            // the object re-serialized, so the header omits it. Text that is not a JSON object
            // raises a JSONException, which is ignored, leaving paramsJson as given.
            try {
                JSONObject jSONObject = new JSONObject(paramsJson);
                if (jSONObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jSONObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.paramsJson = jSONObject.toString();
                }
            } catch (JSONException e) {
            }
        }

        /**
         * A non-empty paramsJson replaces the superclass headers entirely with a fresh map holding
         * one entry whose value is paramsJson. The superclass headers are used only when it is
         * null or empty.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.paramsJson)) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.paramsJson);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372983L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Returns a fixed content type string for the encoded body.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        }

        /**
         * Turns the reply string into either a payload or an error, and a null reply delivers a
         * fixed string. Otherwise the reply must be a JSON object, and its status field, read with
         * optInt, is compared with successCode. optInt yields 0 for a missing or non-numeric
         * field. JsonRequester's constructor sets the timeout it passes as successCode to 0, so
         * such a reply counts as success there.
         */
        public void parseResponse(String par1) {
            long startTime = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + par1);
            if (par1 == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372983L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(par1);
                int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (optInt == this.successCode) {
                    String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString returns an empty string for a missing key, so this test also
                    // covers an absent payload. An empty payload, or one equal to a fixed string,
                    // is replaced by another fixed string before delivery.
                    if (optString != null && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(optString) && !"".equals(optString)) {
                        super.deliverResponse(optString);
                    } else {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Any other status becomes a YGServerError carrying the status and a message
                    // field. It is delivered through Volley's deliverError to the error listener,
                    // so the success callback does not run.
                    String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError mediNetError = new YGServerError();
                    mediNetError.setErrorCode(optInt);
                    mediNetError.setMessage(optString2);
                    deliverError(mediNetError);
                }
            } catch (Exception e) {
                if (AppLog.isLoggingEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Volley calls this with the string from parseNetworkResponse. Sending it through
         * parseResponse means listeners see only the extracted payload or an error, never the raw
         * reply.
         */
        @Override
        public void deliverResponse(String par1) {
            long startTime = System.currentTimeMillis();
            parseResponse(par1);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds the raw string from the response bytes using the platform default charset, and
         * with shouldConvert set the text goes through Convert.decode. An empty body that decodes
         * to null stays null, and parseResponse later replaces it with a fixed string. Cache
         * metadata comes from HttpHeaderParser.parseCacheHeaders. Any exception becomes a
         * ParseError response, which Volley routes to the error listener.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse par1) {
            long startTime = System.currentTimeMillis();
            Response<String> result;
            try {
                String body;
                if (this.shouldConvert) {
                    body = Convert.decode(new String(par1.data));
                    // fall back to the raw body when it could not be converted
                    if (par1.data.length > 0 && body == null) {
                        body = new String(par1.data);
                    }
                } else {
                    body = new String(par1.data);
                }
                result = Response.success(body, HttpHeaderParser.parseCacheHeaders(par1));
            } catch (Exception e) {
                Response<String> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372983L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Builder returned by newBuilder; it supplies defaults and checks before a JsonRequester is
     * created.
     */
    public static class JsonRequesterBuilder extends
            BaseRequest.RequestBuilder2 {
        public JsonRequesterBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Fills in an empty params object when none was set and rejects a missing apiPath with
         * IllegalArgumentException before any requester is built. The new JsonRequester reads its
         * settings from this builder.
         */
        public JsonRequester buildRequester() {
            long startTime = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.apiPath == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372983L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            JsonRequester jsonRequester = new JsonRequester(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonRequester;
        }

        /**
         * Overrides the generic build, so callers holding the base builder type get a
         * JsonRequester from buildRequester.
         */
        @Override
        public BaseRequest build() {
            long startTime = System.currentTimeMillis();
            JsonRequester buildRequester = buildRequester();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return buildRequester;
        }
    }
}
