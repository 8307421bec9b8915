/*
 * Base for signed network requests sent through a Volley RequestQueue, configured by a self-typed
 * builder whose fields the constructor copies once. send builds two pieces: a signed device-info
 * payload from buildPayload, and a body from buildRequestBody that wraps either paramsArray or
 * params. Both go to the subclass's createRequest, and the Volley Request it returns is added to
 * the queue. Builder setters must run before build(), because after construction the request reads
 * only its own copied fields, not the builder's.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

/**
 * 网络请求的基类，使用Builder模式构建请求
 */
public abstract class BaseRequest<T extends BaseRequest<T, U>, U> {
    public static final String DEFAULT_PARAMS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only one of params and paramsArray reaches the body: a non-empty paramsArray takes
     * precedence over params in buildRequestBody.
     */
    public JSONObject params;
    public JSONArray paramsArray;
    @NonNull
    public String apiPath;
    public Response.Listener<U> callback;
    public Response.ErrorListener errorListener;
    public boolean shouldCache;
    public Context context;
    /**
     * Holds the RetryPolicy given to setRetryPolicy; null when that setter is never called.
     */
    public RetryPolicy adInfo;
    public RequestQueue requestQueue;
    /**
     * Volley method code, defaulting to 1 (Request.Method.POST) from the builder.
     */
    public int method;
    /**
     * Defaults to 0 when setTimeout is never called; nothing in this class reads it.
     */
    public int timeout;


    /**
     * References are copied, not contents: params and paramsArray are the same JSON instances the
     * builder holds, so changing them after build changes what send serializes.
     */
    public BaseRequest(RequestBuilder2<T, U> builder) {
        this.params = builder.params;
        this.paramsArray = builder.paramsArray;
        this.apiPath = builder.apiPath;
        this.callback = builder.callback;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.adInfo = builder.adInfo;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.timeout = builder.timeout;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * Builds the payload in a fixed order: device info, then the server time, then an encoding of
     * that object (the dev or normal variant, chosen by isDev) stored back into the same object,
     * and finally the signature. The encoded string is computed before it is inserted, so it
     * covers the device info and time but not its own entry. addSignature runs last, so it sees
     * both added entries; moving it earlier would leave them out of what it sees.
     */
    public String buildPayload(boolean isDev) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoUtils2.buildDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock2.getServerTime());
        String converted = isDev ? Convert.encodeForDev(deviceInfo) : Convert.encode(deviceInfo);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
        RequestSigner.addSignature(deviceInfo);
        String payload = deviceInfo.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372977L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return payload;
    }

    /**
     * Always passes false to buildPayload, so the dev encoding is never used from here. A
     * JSONException is printed and swallowed: nothing is enqueued, and this method invokes neither
     * callback nor errorListener. The method is final, so subclasses can change only
     * createRequest, not this flow.
     */
    public final void send() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            this.requestQueue.add(createRequest(buildPayload(false), buildRequestBody()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372977L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /**
     * 构建请求体，根据参数类型调用不同的包装方法
     *
     * @return JSONObject 包装后的请求体
     */
    public JSONObject buildRequestBody() {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a null or zero-length paramsArray falls back to wrapping params, which may
        // itself be null. A paramsArray with one element is wrapped instead, and params is
        // ignored.
        JSONObject wrapJsonArray = (paramsArray == null || paramsArray.length() <= 0) ? DeviceInfoUtils2.wrapJson(params) : DeviceInfoUtils2.wrapJsonArray(paramsArray);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372977L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return wrapJsonArray;
    }

    /**
     * Subclasses turn the signed payload and the wrapped body into a concrete Volley Request; send
     * enqueues whatever is returned on requestQueue.
     */
    public abstract Request<?> createRequest(String payload, JSONObject body);

    /**
     * 请求构建器的抽象基类，用于配置请求参数
     *
     * @param <T> 请求类型，必须继承自BaseRequest
     * @param <U> 响应数据类型
     */
    public static abstract class RequestBuilder2<T extends BaseRequest<T, U>, U> {
        public Response.Listener<U> callback;
        public Response.ErrorListener errorListener;
        public JSONObject params;
        public JSONArray paramsArray;
        public String apiPath;
        public Context context;
        /**
         * Filled by setRetryPolicy and passed unchanged to the request's adInfo field.
         */
        public RetryPolicy adInfo;
        public RequestQueue requestQueue;
        public boolean shouldCache;
        /**
         * 1 matches Volley's Request.Method.POST, so requests default to POST unless setMethod
         * changes it.
         */
        public int method = 1;
        public int timeout;

        /**
         * BaseRequest's constructor takes this builder and copies its fields at that moment, so
         * setters called after build have no effect on the built request.
         */
        public abstract T build();

        /**
         * Context and queue are required up front; shouldCache starts as true and timeout as 0
         * until their setters run.
         */
        public RequestBuilder2(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true; // 明确设置默认值
        }

        /**
         * 设置请求参数数组
         *
         * @param paramsArray 请求参数数组
         * @return Builder 构建器实例
         */
        public RequestBuilder2<T, U> setParamsArray(JSONArray paramsArray) {
            // Setters return RequestBuilder2, not the subclass type, so chaining a subclass-only
            // method after one of them needs a cast. Each setter simply overwrites its field, so
            // the last call wins.
            long currentTimeMillis = System.currentTimeMillis();
            this.paramsArray = paramsArray;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372977L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return this;
        }

        /**
         * 设置请求参数对象
         *
         * @param params 请求参数JSON对象
         * @return Builder 构建器实例
         */
        public RequestBuilder2<T, U> setBody(JSONObject params) {
            long currentTimeMillis = System.currentTimeMillis();
            // params reaches the body only when paramsArray is null or empty at send time.
            this.params = params;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372977L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return this;
        }

        /**
         * 设置超时时间
         *
         * @param timeout 超时时间
         * @return Builder 构建器实例
         */
        public RequestBuilder2<T, U> setTimeout(int timeout) {
            long currentTimeMillis = System.currentTimeMillis();
            // Stored as given, with no range check, so zero or negative values pass straight
            // through to the request.
            this.timeout = timeout;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372977L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return this;
        }

        /**
         * 设置错误监听器
         *
         * @param errorListener 错误监听器
         * @return Builder 构建器实例
         */
        public RequestBuilder2<T, U> setErrorListener(Response.ErrorListener errorListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.errorListener = errorListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372977L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return this;
        }

        /**
         * 设置是否应该缓存请求结果
         *
         * @param shouldCache 是否应该缓存
         * @return Builder 构建器实例
         */
        public RequestBuilder2<T, U> setShouldCache(boolean shouldCache) {
            long currentTimeMillis = System.currentTimeMillis();
            // Overrides the default of true that the builder's constructor sets.
            this.shouldCache = shouldCache;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372977L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return this;
        }

        /**
         * 设置成功回调
         *
         * @param callback 成功回调
         * @return Builder 构建器实例
         */
        public RequestBuilder2<T, U> setSuccessListener(Response.Listener<U> callback) {
            long currentTimeMillis = System.currentTimeMillis();
            // Stored for use by createRequest; send itself never calls this listener.
            this.callback = callback;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372977L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return this;
        }

        /**
         * 设置API路径
         *
         * @param apiPath API路径
         * @return Builder 构建器实例
         */
        public RequestBuilder2<T, U> setUrl(String apiPath) {
            long currentTimeMillis = System.currentTimeMillis();
            // No validation is done; a null or empty path is stored as given.
            this.apiPath = apiPath;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372977L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return this;
        }

        /**
         * 设置广告信息
         *
         * @param adInfo 广告信息
         * @return Builder 构建器实例
         */
        public RequestBuilder2<T, U> setRetryPolicy(RetryPolicy adInfo) {
            long currentTimeMillis = System.currentTimeMillis();
            // Stored under the field name adInfo, which BaseRequest copies under the same name.
            this.adInfo = adInfo;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372977L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return this;
        }

        /**
         * 设置请求方法
         *
         * @param method 请求方法
         * @return Builder 构建器实例
         */
        public RequestBuilder2<T, U> setMethod(int method) {
            long currentTimeMillis = System.currentTimeMillis();
            // Replaces the default of 1; any int is accepted, including values outside Volley's
            // Request.Method constants.
            this.method = method;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372977L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return this;
        }

    }
}
