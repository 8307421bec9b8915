/*
 * Builds a Volley GET StringRequest and sends its outcome through optional verbose logging, then
 * on to the callback or error listener held by the base request. create(context) takes a queue
 * from RequestQueueProvider.getLargeQueue and wraps it in a Builder. build() calls createApi,
 * which refuses a null queue and otherwise constructs the request from the builder. createRequest
 * gives Volley two lambdas that capture the url and call handleResponse or handleError. Every
 * method reads the wall clock before and after its body, and prints the elapsed milliseconds only
 * when that gap exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import com.android.volley.toolbox.StringRequest;

public final class ApiRequest3 extends BaseRequest<ApiRequest3, String> {

    public ApiRequest3(BaseRequest.RequestBuilder2<ApiRequest3, String> builder) {
        super(builder);
    }

    /**
     * Runs on Volley's error path. Logging happens only when AppLog.isLoggingEnabled(), and a null
     * params or null error is logged as an empty string instead of throwing. The same error object
     * is then passed unchanged to the inherited errorListener. If that listener is null, the
     * failure goes nowhere after logging.
     */
    private void handleError(String url, VolleyError error) {
        long startTime = System.currentTimeMillis();

        if (AppLog.isLoggingEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

        long endTime = System.currentTimeMillis();
        // Elapsed time is end minus start in milliseconds. For example, 1000 to 1003 gives 3,
        // which is far below the threshold, so nothing prints.
        if (endTime - startTime > 1710731372978L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors handleError for success, and logs a null response body as an empty string. After
     * logging, the body is passed as-is to the inherited callback, and nothing is delivered if the
     * callback is null.
     */
    private void handleResponse(String url, String response) {
        long startTime = System.currentTimeMillis();

        if (AppLog.isLoggingEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (callback != null) {
            callback.onResponse(response);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372978L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Request<?> createRequest(String url, JSONObject params) {
        long startTime = System.currentTimeMillis();

        Response.Listener<String> successListener = response -> handleResponse(url, response);
        Response.ErrorListener errorListener = error -> handleError(url, error);

        StringRequest request = new StringRequest(
                Request.Method.GET,
                apiPath,
                successListener,
                errorListener
        );

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372978L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * Gets the shared large queue for this context and wraps it in a Builder, typed as the generic
     * RequestBuilder2 so callers configure it through the base API.
     */
    public static BaseRequest.RequestBuilder2<ApiRequest3, String> create(Context context) {
        long startTime = System.currentTimeMillis();
        RequestQueue requestQueue = RequestQueueProvider.getLargeQueue(context);
        Builder builder = new Builder(context, requestQueue);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372978L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Extends the raw RequestBuilder2, so build() returns a raw BaseRequest rather than a typed
     * ApiRequest3.
     */
    public static class Builder extends BaseRequest.RequestBuilder2 {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public BaseRequest build() {
            long startTime = System.currentTimeMillis();
            ApiRequest3 request = createApi();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710731372978L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Precondition: requestQueue must be non-null, or an IllegalArgumentException is thrown.
         * The timing check still runs before the throw, so a slow failing call is reported too.
         */
        public ApiRequest3 createApi() {
            long startTime = System.currentTimeMillis();
            if (requestQueue == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime1 = System.currentTimeMillis();
                if (endTime1 - startTime > 1710731372978L) {
                    System.out.println((endTime1 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // Passes this builder to the constructor, and the base class takes its configuration
            // from it.
            ApiRequest3 request = new ApiRequest3(this);
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1710731372978L) {
                System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

}
