/*
 * Shared base for API clients that send Volley requests and sign request data. The constructor
 * keeps the application context and a queue from RequestQueueProvider.getLargeQueue, and
 * createHttpClient and ApiRequestHelper then use both. Because cancelAllRequests clears them, it
 * should be the last call on an instance. Each signing helper ends in
 * DeviceInfoUtils2.buildSignature, with the subclass's getBaseKey() as the second argument. Every
 * method wraps its body in a try/finally that times the call and prints only above a fixed
 * threshold; no finally block returns, so results and exceptions pass through unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseApiClient {
    /**
     * Application context set in the constructor; cancelAllRequests sets it to null.
     */
    public Context context;
    public static final int TIMEOUT_MS = 5000;
    /**
     * 0 and 1 match Volley's Request.Method.GET and POST values and are passed as the method
     * argument of ApiRequestHelper.requestModel.
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;
    /**
     * Queue used by createHttpClient and the request helpers; it is null once cancelAllRequests
     * has run.
     */
    public RequestQueue requestQueue;

    /**
     * Key supplied by each subclass; every signing method below passes it to buildSignature as the
     * second argument.
     */
    public abstract String getBaseKey();

    public BaseApiClient(Context context) {
        // getApplicationContext stops the client from holding on to an Activity or other
        // short-lived context passed in by the caller.
        this.context = context.getApplicationContext();
        this.requestQueue = RequestQueueProvider.getLargeQueue(this.context);
    }

    public String encryptWithBaseKey(String data) {
        long start;
        start = System.currentTimeMillis();
        try {
            // Routes through encryptWithKey, so the result is buildSignature(getAppKey(),
            // getBaseKey(), data).
            return encryptWithKey(getBaseKey(), data);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372978L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String encryptWithSecret(String data) {
        long start;
        start = System.currentTimeMillis();
        try {
            // Signs with the region as the first argument; this method and the next two differ
            // only in that first argument.
            return DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getRegion(), getBaseKey(), data);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372978L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String encryptWithToken(String data) {
        long start;
        start = System.currentTimeMillis();
        try {
            // The first argument here is DeviceInfoUtils2.getSecretKey().
            return DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getSecretKey(), getBaseKey(), data);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372978L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String encryptWithSalt(String data) {
        long start;
        start = System.currentTimeMillis();
        try {
            // The first argument here is DeviceInfoUtils2.getToken().
            return DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getToken(), getBaseKey(), data);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372978L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String encryptWithKey(String key, String data) {
        long start;
        start = System.currentTimeMillis();
        try {
            // Argument order is app key, then the caller's key, then data; encryptWithBaseKey
            // relies on this by passing getBaseKey() as key.
            return DeviceInfoUtils2.buildSignature(getAppKey(), key, data);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372978L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getTag() {
        long start;
        start = System.currentTimeMillis();
        try {
            // Uses the runtime simple class name, so each concrete subclass reports its own name
            // rather than BaseApiClient.
            return this.getClass().getSimpleName();
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372978L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public VolleyJsonRequest.RequestBuilder2 createHttpClient() {
        long start;
        start = System.currentTimeMillis();
        try {
            // The builder is bound to this client's current context and queue, so it must be
            // created before cancelAllRequests nulls them.
            return VolleyJsonRequest.RequestBuilder2.create(context, requestQueue);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372978L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getAppKey() {
        long start;
        start = System.currentTimeMillis();
        try {
            return DeviceInfoUtils2.getAppKey();
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372978L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void cancelAllRequests() {
        long start;
        start = System.currentTimeMillis();
        try {
            // The null check makes a repeated cancelAllRequests skip the queue step; context is
            // still reset to null.
            if (requestQueue != null) {
                // The filter accepts every request, so everything on this RequestQueue is
                // cancelled, not only requests made by this client.
                requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                    @Override
                    public boolean apply(Request<?> request) {
                        long start;
                        start = System.currentTimeMillis();
                        try {
                            return true;
                        } finally {
                            long end = System.currentTimeMillis();
                            if (end - start > 1710731372977L) {
                                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
                // After the queue is cancelled and dropped, this instance has no queue for later
                // requests.
                requestQueue = null;
            }
            context = null;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372978L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public <T extends BaseModel> void getRequest(Object tag, String requestUrl, Class<T> modelClass, @Nullable ResponseListener<JSONObject> listener2, @NonNull ResponseListener<ApiResponse<T>> listener) {
        long start;
        start = System.currentTimeMillis();
        try {
            // Hands this client to the helper with METHOD_GET. listener2 is typed for the raw
            // JSONObject and may be null; listener is typed for the parsed ApiResponse<T> and is
            // required.
            ApiRequestHelper.requestModel(this, tag, METHOD_GET, requestUrl, modelClass, listener2, listener);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372978L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public <T extends BaseModel> void postRequest(Object tag, String requestUrl, Class<T> modelClass, @Nullable ResponseListener<JSONObject> listener2, @NonNull ResponseListener<ApiResponse<T>> listener) {
        long start;
        start = System.currentTimeMillis();
        try {
            // Same path as getRequest, differing only in METHOD_POST.
            ApiRequestHelper.requestModel(this, tag, METHOD_POST, requestUrl, modelClass, listener2, listener);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372978L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
