/*
 * Sends a protobuf message through Volley and delivers a typed protobuf reply. A Builder from
 * create collects the request message, the reply prototype and a cache flag. Its build method
 * checks apiPath and constructs ProtobufRequest, which copies those values. createRequest wraps
 * them in a ResponseRequest whose success and error callbacks log verbosely, then forward to the
 * callback and errorListener inherited from BaseRequest. ResponseRequest sends the serialized
 * message as its body and keeps the raw reply bytes from the network thread. Only at delivery does
 * it unwrap the NetProtobuf.Response envelope (or skip the envelope when the flag is set) and
 * parse the payload with the prototype.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Protobuf 请求
 */
public class ProtobufRequest<T extends Message> extends BaseRequest<ProtobufRequest<T>, T> {

    /**
     * Request body, which may be null; then ResponseRequest sends no body and the logs print an
     * empty string in its place.
     */
    private final Message requestMessage;
    /**
     * Prototype instance; only its newBuilderForType is used, so every reply is parsed into this
     * same message type.
     */
    private final T responsePrototype;
    /**
     * Copied from Builder.cacheable and passed to ResponseRequest as rawResponse, so true means
     * the reply is parsed directly as T with no NetProtobuf.Response envelope.
     */
    private boolean shouldCache2;

    /**
     * Runs BaseRequest's constructor on the builder first, then reads the protobuf-specific fields
     * through Builder's static accessors; the cast to T is unchecked and relies on create having
     * stored a T.
     */
    public ProtobufRequest(Builder<T> builder) {
        super(builder);
        requestMessage = Builder.getMessage(builder);
        responsePrototype = (T) Builder.getResponseType(builder);
        shouldCache2 = Builder.isCacheable(builder);

        // Assigns 0 to the inherited timeout after the base constructor has run, so any value that
        // constructor set is replaced.
        this.timeout = 0;
    }

    /**
     * Error callback installed by createRequest: when AppLog logging is on, it writes method,
     * apiPath, request JSON, url and the error message, then hands the same error object to
     * errorListener.
     */
    private void logAndDeliverError(String url, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();

        if (AppLog.isLoggingEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));

            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null errorListener means the error is dropped after logging.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback installed by createRequest; it logs the same request details plus the
     * reply, then passes the reply to the inherited callback.
     */
    private void logAndDeliverResponse(String url, Message response) {
        long currentTimeMillis = System.currentTimeMillis();

        if (AppLog.isLoggingEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));

            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // The reply is rendered as JSON only when it is non-null and its simple class name
            // differs from both names returned by StringDecoder; otherwise a fixed line is logged.
            if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            } else {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // callback is cast to a raw Response.Listener, so the Message is passed without a type
        // check; a null callback skips delivery.
        if (callback != null) {
            ((Response.Listener) callback).onResponse(response);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a builder for a request whose response is parsed with the given prototype.
     *
     * @param context       The android system context
     * @param responseProto The prototype used to parse the response
     * @return A new {@link Builder} assigned with the {@code responseProto}
     */
    public static <T extends Message> Builder<T> create(final Context context, T responseProto) {
        long currentTimeMillis = System.currentTimeMillis();

        // Every builder made here uses the large queue from RequestQueueProvider; withMessage
        // stores responseProto as the reply prototype, not as the request body.
        Builder<T> builder = Builder.withMessage(new Builder<T>(context, RequestQueueProvider.getLargeQueue(context)), responseProto);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * Adds the request message, reply prototype and cache flag to the fields kept by
     * RequestBuilder2; its constructor is private, so instances come from ProtobufRequest.create.
     */
    public static class Builder<T extends Message> extends BaseRequest.RequestBuilder2<ProtobufRequest<T>, T> {

        /**
         * Request body set by setMessage; it stays null if setMessage is never called.
         */
        private Message message;
        private T responseType;
        /**
         * Starts false, and only enableCache sets it; it ends up as ResponseRequest.rawResponse.
         */
        private boolean cacheable = false;

        /**
         * The static accessors let ProtobufRequest's constructor read the builder's private
         * fields; they take a raw Builder, so the type parameter is not checked.
         */
        public static Message getMessage(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();

            Message message = builder.message;

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372987L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return message;
        }

        /**
         * Stores its argument through setResponseType, so it becomes the prototype used to parse
         * replies, and returns the same builder for chaining.
         */
        public static Builder withMessage(Builder builder, Message message) {
            long currentTimeMillis = System.currentTimeMillis();

            Builder builder1 = builder.setResponseType(message);

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372987L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return builder1;
        }

        public static Message getResponseType(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();

            Message responseType = builder.responseType;

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372987L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return responseType;
        }

        public static boolean isCacheable(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();

            boolean cacheable = builder.cacheable;

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372987L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cacheable;
        }

        /**
         * Private, so outside this file the prototype is only set through create and withMessage.
         */
        private Builder<T> setResponseType(T responseType) {
            long currentTimeMillis = System.currentTimeMillis();

            this.responseType = responseType;

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372987L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Accepts any Message type M, independent of T, so the request type and the reply type
         * need not match.
         */
        public <M extends Message> Builder<T> setMessage(M message) {

            long currentTimeMillis = System.currentTimeMillis();

            this.message = message;

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372987L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Delegates to buildRequest; each call yields a new ProtobufRequest, and requests built
         * from one builder share the same message object.
         */
        @Override
        public ProtobufRequest<T> build() {
            long currentTimeMillis = System.currentTimeMillis();

            ProtobufRequest<T> baseRequest = buildRequest();

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372987L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return baseRequest;
        }

        public ProtobufRequest<T> buildRequest() {
            long currentTimeMillis = System.currentTimeMillis();

            // params is inherited; a null value is replaced with an empty JSONObject, so the
            // request receives a non-null object.
            if (params == null) {
                params = new JSONObject();
            }

            // apiPath is the only field checked here; without it the build throws
            // IllegalArgumentException, though params has already been filled in on the builder.
            if (apiPath == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw e;
            }
            // Raw constructor call; the result is returned as ProtobufRequest<T> by an unchecked
            // conversion.
            ProtobufRequest protobufRequest = new ProtobufRequest(this);

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372987L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return protobufRequest;
        }

        /**
         * With this on, replies are parsed straight into T, and the envelope code check in
         * ResponseRequest.handleResponseBytes is bypassed.
         */
        public Builder<T> enableCache() {
            long currentTimeMillis = System.currentTimeMillis();

            cacheable = true;

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372987L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

    }

    /**
     * Builds the Volley request for url; jsonParams is not read, because the body comes from
     * requestMessage. Both lambdas capture url, so the delivery logs can name it.
     */
    @Override
    public Request<?> createRequest(String url, @Nullable JSONObject jsonParams) {
        long currentTimeMillis = System.currentTimeMillis();

        Response.Listener<Message> successListener = response -> logAndDeliverResponse(url, response);

        final Response.ErrorListener errorListener = error -> logAndDeliverError(url, error);

        // ResponseRequest uses apiPath as the address Volley contacts and keeps url as the value
        // of the header added in getHeaders; shouldCache2 becomes rawResponse.
        Request<?> request = new ResponseRequest(method, apiPath, url,
                requestMessage, responsePrototype, shouldCache2, successListener,
                errorListener);

        // 判断是否使用自动重试策略
        if (adInfo != null) {
            // adInfo is an inherited retry policy; when present it replaces the default one.
            request.setRetryPolicy(adInfo);
        } else {
            // Sets a 10000 ms initial timeout, 1 retry and a backoff multiplier of 1.0. Volley's
            // DefaultRetryPolicy gives the retry 10000 + 10000 × 1.0 = 20000 ms, so a failing
            // request can take about 30 s in all.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }

        if (AppLog.isLoggingEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            // When paramsArray is set, it is logged in place of the protobuf body; only
            // requestMessage is actually sent.
            if (paramsArray != null) {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramsArray.toString());
            } else {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * Volley request whose parsed result is the raw reply bytes. Decoding into T waits until
     * deliverResponse, so both envelope and payload parsing run on Volley's delivery thread, not
     * the network thread.
     */
    public static class ResponseRequest<T extends Message> extends Request<byte[]> {
        public static final int DEFAULT_FLAGS = 0;

        /**
         * Used only around the read of listener in deliverBytes.
         */
        private final Object lock = new Object();

        private final Response.Listener<T> listener;
        private final T responseType;
        private final MessageLite requestBody;
        private final boolean rawResponse;
        /**
         * Holds the constructor's url argument; getHeaders sends it as a header value.
         */
        private final String authToken;

        public ResponseRequest(int method, String apiPath,
                               String url,
                               @Nullable MessageLite requestBody,
                               T responsePrototype,
                               boolean rawResponse,
                               Response.Listener<T> listener,
                               @Nullable Response.ErrorListener errorListener) {
            // Volley's Request takes (method, url, errorListener), so apiPath is the address
            // requested, and errorListener receives the calls made through deliverError.
            super(method, apiPath, errorListener);
            this.authToken = url;
            this.requestBody = requestBody;
            this.listener = listener;
            responseType = responsePrototype;
            this.rawResponse = rawResponse;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();

            // A non-empty authToken returns a new map with just that one header, and
            // super.getHeaders is not consulted; a null or empty value falls back to the base
            // headers.
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372988L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return map;
            }

            Map<String, String> params = super.getHeaders();

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372988L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return params;
        }

        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();

            // The content type string comes from StringDecoder and labels the protobuf bytes
            // produced by getBody.
            String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372988L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bodyContentType;
        }

        /**
         * Turns the reply bytes into exactly one outcome: a success through deliverBytes, a
         * YGServerError, or a ParseError. An InvalidProtocolBufferException from either the
         * envelope parse or the payload parse reaches the catch.
         */
        public void handleResponseBytes(byte[] response) {
            long currentTimeMillis = System.currentTimeMillis();

            try {

                // With rawResponse the whole body is the T message; ByteString.copyFrom copies the
                // array before parsing.
                if (rawResponse) {
                    deliverBytes(ByteString.copyFrom(response));
                } else {
                    // Otherwise the body is a NetProtobuf.Response envelope carrying code, msg and
                    // data.
                    NetProtobuf.Response resp = NetProtobuf.Response.parseFrom(response);
                    if (AppLog.isLoggingEnabled()) {
                        // Integer division gives whole kilobytes: 7999 bytes of data gives 7, so
                        // the full envelope is logged as JSON; 8000 bytes gives 8, so only the
                        // size is logged.
                        int length = resp.getData().size() / 1000;
                        if (length <= 7) {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                        } else {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + length + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Code 0 means success, and only the data payload is parsed as T. Any other
                    // code, even with data present, becomes a YGServerError carrying code and msg.
                    if (resp.getCode() == 0) {
                        deliverBytes(resp.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(resp.getCode());
                        error.setMessage(resp.getMsg());
                        // Volley's deliverError passes the error to the errorListener given to the
                        // constructor.
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (AppLog.isLoggingEnabled()) {
                    e.printStackTrace();
                }

                // Wraps the failure in Volley's ParseError and copies its stack trace so the trace
                // points at the parse site.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372988L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds a T by merging bytes into a fresh builder of the prototype's type; when listener
         * is null, nothing is parsed.
         */
        private void deliverBytes(ByteString bytes) throws InvalidProtocolBufferException {

            long currentTimeMillis = System.currentTimeMillis();

            if (listener != null) {
                Response.Listener<T> successListener;
                synchronized (lock) {
                    successListener = listener;
                }
                successListener.onResponse((T) responseType.newBuilderForType().mergeFrom(bytes).build());
            }

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372988L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void deliverResponse(byte[] response) {
            long currentTimeMillis = System.currentTimeMillis();

            // This is where decoding happens, because parseNetworkResponse only passed the bytes
            // through.
            handleResponseBytes((byte[]) response);

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372988L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Runs on Volley's network thread and returns response.data unchanged, with cache metadata
         * from HttpHeaderParser; any exception there becomes a ParseError result.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long currentTimeMillis = System.currentTimeMillis();

            Response<byte[]> success;
            try {
                success = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception parsingException) {
                Response<byte[]> error = Response.error(new ParseError(parsingException));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372988L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372988L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        }

        /**
         * Serializes requestBody on every call; a null return means Volley sends no body.
         */
        @Override
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            if (requestBody != null) {
                byte[] bytes = requestBody.toByteArray();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372988L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bytes;
            }

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372988L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }
}
