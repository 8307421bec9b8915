/*
 * Builds a Volley request that sends a JSON body and delivers the reply to two separate listeners.
 * The nested builder forwards URL, method, body, array, retry and error settings into a
 * configurator obtained from the superclass, and keeps the two JSON listeners itself; build()
 * hands the builder to the constructor, which reads all three back through static accessors.
 * buildRequest creates a JsonPostRequest whose success and error lambdas go to deliverSuccess and
 * deliverError; these log the request details and then call the inherited listener fields. The
 * success listener set up in the constructor first gives the builder's callback whatever
 * resolveParams last stored, then gives the builder's listener the server response.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

public final class JsonObjectRequest extends VolleyJsonRequest {

    /**
     * Holds the value most recently returned by resolveParams, which is the resolved request
     * parameters and not a server reply; it stays null until resolveParams runs, and the success
     * listener reads it through getCachedResponse.
     */
    private JSONObject cachedResponse;
    /**
     * Holds the builder's callback (set with setCallback); it receives cachedResponse rather than
     * the server response.
     */
    private final Response.Listener<JSONObject> successCallback;
    /**
     * Holds the builder's listener (set with setListener); it receives the actual server response.
     */
    private final Response.Listener<JSONObject> cacheCallback;

    public JsonObjectRequest(JsonRequestBuilder builder) {
        // The configurator passed up carries everything set on the builder except the two JSON
        // listeners, which are read separately just below.
        super(JsonRequestBuilder.getRequestConfigurator(builder));
        this.cacheCallback = JsonRequestBuilder.getListener(builder);
        this.successCallback = JsonRequestBuilder.getCallback(builder);
        // Replaces the inherited successListener, which deliverSuccess calls, so that every
        // successful reply goes through this fan-out instead of straight to a caller's listener.
        this.successListener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                // prints the elapsed time when the call took longer than the threshold
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372874L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Calls the callback before the listener, and each one only when it is non-null, so
            // having neither set means the response is only logged.
            public void handleResponse(final JSONObject response) {
                long startTime = System.currentTimeMillis();
                final Response.Listener<JSONObject> successCallback = getSuccessCallback(JsonObjectRequest.this);
                if (successCallback != null) {
                    // Gets the stored parameters, not the response: if resolveParams returned
                    // {"id":1} and the server replies {"ok":true}, the callback gets {"id":1} and
                    // the listener gets {"ok":true}; if resolveParams never ran, the callback gets
                    // null.
                    successCallback.onResponse(getCachedResponse(JsonObjectRequest.this));
                }
                Response.Listener cacheCallback = getCacheCallback(JsonObjectRequest.this);

                if (cacheCallback != null) {
                    cacheCallback.onResponse(response);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372874L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Returns the instance's cachedResponse unchanged, which may be null; the constructor's
     * anonymous listener reads the field through this accessor.
     */
    public static JSONObject getCachedResponse(JsonObjectRequest jsonObjectRequest) {
        long startTime = System.currentTimeMillis();
        JSONObject cachedResponse = jsonObjectRequest.cachedResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedResponse;
    }

    /**
     * Returns the builder's listener as captured at construction; null when setListener was never
     * called.
     */
    public static Response.Listener getCacheCallback(JsonObjectRequest jsonObjectRequest) {
        long startTime = System.currentTimeMillis();
        Response.Listener<JSONObject> cacheCallback = jsonObjectRequest.cacheCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheCallback;
    }

    /**
     * Returns the builder's callback as captured at construction; null when setCallback was never
     * called.
     */
    public static Response.Listener getSuccessCallback(JsonObjectRequest jsonObjectRequest) {
        long startTime = System.currentTimeMillis();
        Response.Listener<JSONObject> successCallback = jsonObjectRequest.successCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successCallback;
    }

    /**
     * Logs the request and its response, then passes
     * the response to the success listener
     *
     * @param response the response we got from server
     */
    private void deliverSuccess(String TAG, final JSONObject response) {
        // Each log line is guarded against null params and a null response by printing an empty
        // string, so logging cannot throw before the listener is reached; note that it logs the
        // requestParams field, which can differ from the body buildRequest actually sent.
        long startTime = System.currentTimeMillis();
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + TAG);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Hands off to the fan-out listener built in the constructor; the null check skips
        // delivery without error.
        if (successListener != null) successListener.onResponse(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the request and its error, then passes
     * the error to the error listener
     *
     * @param volleyError the error from the http response
     */
    private void deliverError(String TAG, final VolleyError volleyError) {
        // Mirrors deliverSuccess, logging the same request details and using the error message in
        // place of the response body; a null error logs an empty string.
        long startTime = System.currentTimeMillis();
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + TAG);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener the failure is only logged and goes no further.
        if (errorListener != null) errorListener.onErrorResponse(volleyError);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and configures the request but does not queue it. The requestParams argument, which
     * shadows the inherited field, is the body sent, while the later log lines print the field, so
     * the two can differ. The TAG is captured by both lambdas so that delivery logs show which
     * call they belong to. retryCount goes to JsonPostRequest itself and is separate from Volley's
     * retry policy.
     */
    @Override
    public Request<?> buildRequest(final String TAG, JSONObject requestParams) {
        long startTime = System.currentTimeMillis();
        Request<JSONObject> jsonPostRequest = new JsonPostRequest(method, url, requestParams, TAG,
                response -> deliverSuccess(TAG, response),
                error -> deliverError(TAG, error), retryCount);
        // A policy set through the builder always wins; without one, Volley's
        // DefaultRetryPolicy(30000, 0, 1.0F) gives a 30 000 ms timeout, zero retries and no
        // backoff growth, so a timeout fails at once.
        if (retryPolicy != null) {
            jsonPostRequest.setRetryPolicy(retryPolicy);
        } else {
            jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // When a JSON array was set it is logged in place of the object params, even though only
        // the requestParams argument is passed to JsonPostRequest above.
        if (paramArray != null) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestParams != null ? this.requestParams.toString() : ""));
        }

        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + TAG);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned with its retry policy applied; the caller decides when to submit it.
        return jsonPostRequest;
    }

    /**
     * Fluent builder whose setters each return this. Most setters forward into the superclass
     * configurator, while setListener and setCallback are stored here because only this class's
     * constructor reads them.
     */
    public static class JsonRequestBuilder {
        /**
         * Created once per builder from the Context, so every request built from this builder gets
         * this same configurator object.
         */
        private final VolleyJsonRequest.RequestBuilder2 requestConfigurator;
        private Response.Listener<JSONObject> listener;
        private Response.Listener<JSONObject> callback;

        public JsonRequestBuilder(Context context) {
            this.requestConfigurator = VolleyJsonRequest.newBuilder(context);
        }

        /**
         * Static accessor the constructor uses to read the listener; it returns null if
         * setListener was never called.
         */
        public static Response.Listener getListener(JsonRequestBuilder jsonRequestBuilder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> listener = jsonRequestBuilder.listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return listener;
        }

        /**
         * Gives the constructor the configurator that collects the forwarded settings, which it
         * then passes to super.
         */
        public static VolleyJsonRequest.RequestBuilder2 getRequestConfigurator(JsonRequestBuilder jsonRequestBuilder) {
            long startTime = System.currentTimeMillis();
            VolleyJsonRequest.RequestBuilder2 requestConfigurator = jsonRequestBuilder.requestConfigurator;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestConfigurator;
        }

        /**
         * Static accessor the constructor uses to read the callback; it returns null if
         * setCallback was never called.
         */
        public static Response.Listener getCallback(JsonRequestBuilder jsonRequestBuilder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> callback = jsonRequestBuilder.callback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callback;
        }

        /**
         * A policy set here overrides the 30 000 ms zero-retry default that buildRequest applies.
         */
        public JsonRequestBuilder setRetryPolicy(RetryPolicy policy) {
            long startTime = System.currentTimeMillis();
            requestConfigurator.setRetryPolicy(policy);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The array is stored as paramArray; buildRequest logs it ahead of the object params but
         * does not pass it to JsonPostRequest.
         */
        public JsonRequestBuilder setJsonArray(JSONArray jsonArray) {
            long startTime = System.currentTimeMillis();
            requestConfigurator.setParamArray(jsonArray);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Calling this again replaces the earlier callback; this listener later receives the
         * resolved parameters, not the response.
         */
        public JsonRequestBuilder setCallback(Response.Listener<JSONObject> callback) {
            long startTime = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the object body in the configurator; what reaches the wire is whatever
         * buildRequest is given as requestParams.
         */
        public JsonRequestBuilder setJsonBody(final JSONObject data) {
            long startTime = System.currentTimeMillis();
            requestConfigurator.setParams(data);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public JsonRequestBuilder setUrl(final String url) {
            long startTime = System.currentTimeMillis();
            requestConfigurator.setUrl(url);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a new request that shares this builder's configurator and the
         * listeners set so far; setters called afterwards do not change an already built request's
         * two listeners, because the constructor copies them into final fields.
         */
        public JsonObjectRequest build() {
            long startTime = System.currentTimeMillis();
            JsonObjectRequest request = new JsonObjectRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * The error listener travels through the configurator and is the one deliverError calls;
         * without it, errors are only logged.
         */
        public JsonRequestBuilder setErrorListener(final Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            requestConfigurator.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Calling this again replaces the earlier listener; this one receives the raw server
         * response after the callback has run.
         */
        public JsonRequestBuilder setListener(final Response.Listener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Forwarded to the configurator and later passed to JsonPostRequest, independent of the
         * Volley retry policy set in buildRequest.
         */
        public JsonRequestBuilder setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            requestConfigurator.setRetryCount(retryCount);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Takes a Volley method constant such as Request.Method.POST; it is stored in the
         * configurator, and buildRequest passes it to JsonPostRequest.
         */
        public JsonRequestBuilder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            requestConfigurator.setMethod(method);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Keeps the superclass result in cachedResponse as well as returning it, so the callback can
     * later be handed the same parameters that were resolved for this request; each call
     * overwrites the earlier stored value.
     */
    @Override
    public JSONObject resolveParams() {
        long startTime = System.currentTimeMillis();
        JSONObject params = cachedResponse = super.resolveParams();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }
}
