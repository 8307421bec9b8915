/*
 * Builds and enqueues Volley JSON requests from settings collected in the nested builder. A caller
 * gets a builder from newBuilder or RequestBuilder2.create, sets url, params or an array,
 * listeners and retry settings, then calls build(), which copies everything into the public fields
 * of a new instance. sendPlainRequest and sendSignedRequest build a JSON payload string from
 * context data, pick the body in resolveParams, wrap both in a CachedJsonRequest through
 * buildRequest and add it to the stored queue. Volley's callbacks come back through deliverSuccess
 * or deliverError, which log the request and outcome before forwarding to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

public class VolleyJsonRequest {
    /**
     * Shared log tag for every AppLog.verbose call in this class, computed once when the class is
     * initialized.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * build() refuses a null url, but the field is public and can be reassigned later;
     * buildRequest reads it at call time.
     */
    @NonNull
    public String url;
    /**
     * Optional; when null, buildRequest installs a default policy instead.
     */
    public RetryPolicy retryPolicy;
    /**
     * Non-null when the instance comes from build(), which swaps a missing object for an empty
     * one; resolveParams uses it only when paramArray is null or empty.
     */
    public JSONObject requestParams;
    public JSONArray paramArray;
    /**
     * Either listener may be null; the matching deliver method then skips the callback and the
     * outcome is only logged.
     */
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    public Context context;
    /**
     * Target of requestQueue.add in both send methods; newBuilder fills it from
     * RequestQueueProvider.getLargeQueue.
     */
    public RequestQueue requestQueue;
    /**
     * A Request.Method constant, POST unless the builder was told otherwise.
     */
    public int method;
    /**
     * Passed straight to CachedJsonRequest, separately from retryPolicy; 0 unless the builder set
     * it.
     */
    public int retryCount;


    /**
     * Copies each builder value through the builder's static accessors and does no checks of its
     * own, so the null-url check exists only in build().
     */
    public VolleyJsonRequest(RequestBuilder2 builder) {

        this.requestParams = RequestBuilder2.getParams(builder);

        this.paramArray = RequestBuilder2.getParamArray(builder);

        this.url = RequestBuilder2.getUrl(builder);

        this.successListener = RequestBuilder2.getSuccessListener(builder);

        this.errorListener = RequestBuilder2.getErrorListener(builder);

        this.context = RequestBuilder2.getContext(builder);

        this.retryPolicy = RequestBuilder2.getRetryPolicy(builder);

        this.requestQueue = RequestBuilder2.getRequestQueue(builder);

        method = RequestBuilder2.getMethod(builder);

        retryCount = RequestBuilder2.getRetryCount(builder);
    }

    /**
     * Called from the success lambda created in buildRequest; tag is the payload string that send
     * method passed in. It logs method, url, the object params and the response before invoking
     * the listener, so the log is written even when no listener is set.
     */
    private void deliverSuccess(String tag, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Logs the builder's object params, not the array or the wrapped body actually sent.
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : ""));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (successListener != null) successListener.onResponse(response);
        // Elapsed time is printed only when it exceeds the fixed threshold in the comparison; the
        // same pattern closes nearly every method in this file.
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1710731372980L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shortcut that binds the builder to the queue from RequestQueueProvider.getLargeQueue; use
     * RequestBuilder2.create directly to target another queue.
     */
    public static RequestBuilder2 newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        RequestBuilder2 builder = RequestBuilder2.create(context, RequestQueueProvider.getLargeQueue(context));
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1710731372980L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Mirror of deliverSuccess for failures, reached through the error lambda built in
     * buildRequest with the same tag.
     */
    private void deliverError(String requestTag, VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : ""));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
        // A null error logs an empty string and is still forwarded as null to the listener.
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorListener != null) errorListener.onErrorResponse(error);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1710731372980L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Creates the CachedJsonRequest from the current field values plus the given body and tag; it
     * does not enqueue it, the send methods do. The lambdas route Volley's callbacks back into
     * deliverSuccess and deliverError with this same tag.
     */
    public Request<?> buildRequest(final String tag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        final Request<JSONObject> request = new CachedJsonRequest(
                method, url,
                params,
                tag,
                response -> deliverSuccess(tag, response),
                error -> deliverError(tag, error),
                retryCount
        );

        // A caller-supplied policy wins over the default below.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Default is a 10 000 ms timeout, one retry and backoff multiplier 1; Volley grows the
            // timeout by timeout times multiplier, so the single retry waits 20 000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1f));
        }
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Logs the raw array when one was set, even an empty one, although resolveParams ignores
        // an empty array and sends the object params.
        if (paramArray != null) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestParams != null ? this.requestParams.toString() : ""));
        }
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1710731372980L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Sends with buildPayload(false). The payload is built first, so a JSONException there skips
     * resolveParams, request creation and queueing.
     */
    public final void sendPlainRequest() {
        long startTime = System.currentTimeMillis();
        try {
            String payload = buildPayload(false);
            JSONObject params = resolveParams();
            Request<?> request = buildRequest(payload, params);
            // Only JSONException is caught; a null requestQueue here throws a NullPointerException
            // that propagates to the caller.
            requestQueue.add(request);
        } catch (JSONException e) {
            // On failure nothing is queued and neither listener is called; the error only reaches
            // the stack trace output.
            e.printStackTrace();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1710731372980L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSONObject from the context, adds the current time, encodes that object with
     * Convert into a tag and stores the tag in it, then calls RequestSigner.addSignature last so
     * it runs on the object holding both the time and the tag. The returned string becomes the tag
     * argument of buildRequest.
     */
    public String buildPayload(boolean signed) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject params = DeviceInfoUtils2.buildDeviceInfo(context);
        // This timestamp is read separately from startTime, so it reflects the moment the payload
        // is built.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String tag;
        // The encoded value is computed before it is inserted, so it covers the context data and
        // timestamp but not itself.
        if (signed) {
            tag = Convert.encodeSigned(params);
        } else {
            tag = Convert.encodePlain(params);
        }
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        // Its return value is unused, so it affects the result only through changes made to
        // params.
        RequestSigner.addSignature(params);
        String result = params.toString();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1710731372980L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Identical flow to sendPlainRequest except that buildPayload(true) selects
     * Convert.encodeSigned.
     */
    public final void sendSignedRequest() {
        long startTime = System.currentTimeMillis();
        try {
            String payload = buildPayload(true);
            JSONObject params = resolveParams();
            Request<?> request = buildRequest(payload, params);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1710731372980L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the request body handed to buildRequest. For example, with paramArray set to an
     * empty array and requestParams holding one key, the length check fails and the object is
     * wrapped instead.
     */
    public JSONObject resolveParams() {
        long startTime = System.currentTimeMillis();
        JSONObject json;
        // A non-empty array takes precedence over the object params
        if (paramArray != null && paramArray.length() > 0) {
            json = DeviceInfoUtils2.wrapJsonArray(paramArray);
        } else {
            json = DeviceInfoUtils2.wrapJson(requestParams);
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1710731372980L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }


    /**
     * Collects request settings before build(); setters return this so calls can be chained, and
     * each value is read only once, when the outer constructor copies it.
     */
    public static class RequestBuilder2 {
        /**
         * POST is the default method when setMethod is never called.
         */
        private int method = Request.Method.POST;

        private JSONObject params;

        private JSONArray paramArray;

        private Context context;

        private RequestQueue requestQueue;

        private String url;

        private Response.Listener<JSONObject> successListener;

        private Response.ErrorListener errorListener;

        private RetryPolicy retryPolicy;

        /**
         * 0 unless setRetryCount is called; it is independent of retryPolicy.
         */
        private int retryCount = 0;


        /**
         * Only public way to obtain a builder, since the constructor is private; the queue is
         * stored as given and is not checked for null.
         */
        public static RequestBuilder2 create(Context context, RequestQueue requestQueue) {
            long startTime = System.currentTimeMillis();
            RequestBuilder2 builder = new RequestBuilder2(context);
            builder.requestQueue = requestQueue;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Stores only the context; the queue is attached afterward by create().
         */
        private RequestBuilder2(Context context) {
            this.context = context;
        }

        /**
         * A non-empty array set here takes precedence over setParams when the body is resolved.
         */
        public RequestBuilder2 setParamArray(JSONArray paramArray) {
            long startTime = System.currentTimeMillis();
            this.paramArray = paramArray;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Leaving this unset makes buildRequest fall back to its 10 second default policy.
         */
        public RequestBuilder2 setRetryPolicy(RetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * A null value here is replaced by an empty JSONObject in build().
         */
        public RequestBuilder2 setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Required; build() throws IllegalArgumentException if this was never set.
         */
        public RequestBuilder2 setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setSuccessListener(Response.Listener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();
            this.successListener = successListener;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Passed to CachedJsonRequest as its own argument, not into the RetryPolicy.
         */
        public RequestBuilder2 setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fills the params default before checking url, then constructs the request; on a null url
         * the elapsed-time print runs before the exception is thrown.
         */
        public VolleyJsonRequest build() {
            long startTime = System.currentTimeMillis();
            // This default means resolveParams never wraps a null object for an instance made
            // through build().
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1710731372979L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // The outer constructor reads this builder through the static accessors below.
            VolleyJsonRequest request = new VolleyJsonRequest(this);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Takes a Request.Method constant; the value is not validated here.
         */
        public RequestBuilder2 setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The static accessors below let the outer constructor read the builder's private fields;
         * each returns the field as it stands, so unset values come back as the field defaults.
         */
        public static String getUrl(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            String urlValue = builder.url;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return urlValue;
        }

        /**
         * Returns the raw Response.Listener type, so the constructor's assignment to the typed
         * field is unchecked.
         */
        public static Response.Listener getSuccessListener(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> successValue = builder.successListener;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successValue;
        }

        public static Response.ErrorListener getErrorListener(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            Response.ErrorListener errorValue = builder.errorListener;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorValue;
        }

        /**
         * Holds the context given to create(), never changed afterward by the builder.
         */
        public static Context getContext(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            Context ctx = builder.context;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ctx;
        }

        public static RetryPolicy getRetryPolicy(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            RetryPolicy policy = builder.retryPolicy;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return policy;
        }

        /**
         * Set only by create(), so it is whatever queue that call received.
         */
        public static RequestQueue getRequestQueue(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue queue = builder.requestQueue;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return queue;
        }

        /**
         * POST unless setMethod ran before build().
         */
        public static int getMethod(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            int methodValue = builder.method;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return methodValue;
        }

        public static int getRetryCount(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            int rc = builder.retryCount;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rc;
        }

        /**
         * Non-null only after build() has run or setParams received an object.
         */
        public static JSONObject getParams(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            JSONObject params = builder.params;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        public static JSONArray getParamArray(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            JSONArray paramArray = builder.paramArray;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710731372979L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return paramArray;
        }
    }
}
