/*
 * Fetches ad auto-strategy data from a server in three forms: a protobuf strategy response, a
 * protobuf strategy-file response and a plain JSON object. Each request method picks an endpoint
 * string from buildUrl or buildProtoUrl and passes it through encryptWithToken. That method signs
 * it with getAppKey and getBaseKey via DeviceInfoUtils2.buildSignature. The request method then
 * builds a POST request with an empty body and hands the caller's listeners to it. The request
 * methods return nothing, so results reach the caller only through those listeners.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AdStrategyLoader extends BaseApiClient {

    public AdStrategyLoader(Context context) {
        super(context);
    }

    /**
     * Returns one of two decoded endpoint strings, chosen by the debug flag; requestStrategyFile
     * passes true and requestStrategyJson passes false, so the two requests take different
     * branches.
     */
    private String buildUrl(boolean debug) {
        final long startTime = System.currentTimeMillis();
        final String result;
        if (debug) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1710731372325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same two-way choice as buildUrl but over its own pair of strings; requestStrategy calls it
     * with true.
     */
    private String buildProtoUrl(boolean debug) {
        final long startTime = System.currentTimeMillis();
        final String result;
        if (debug) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1710731372325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void requestStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener, Response.ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        // The value sent as the URL is whatever encryptWithToken returns for the endpoint, not the
        // raw endpoint string itself.
        final String url = encryptWithToken(buildProtoUrl(true));
        // No fields are set on the builder, so the request body carries only a default
        // AdAutoStrategyRequest.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder requestBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        // The response default instance tells ProtobufRequest which message type to parse the
        // reply into, so successListener receives an AdAutoStrategyResponse; the result of build
        // is cast back to ProtobufRequest to reach send.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.create(MainSdkFacade.getApplicationContext(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()).setMessage(requestBuilder.build()).setUrl(url).setMethod(METHOD_POST).setSuccessListener(successListener).setErrorListener(errorListener).build();
        request.send();

        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1710731372325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseKey() {
        final long startTime = System.currentTimeMillis();
        // Takes no configuration input, so the base key is the same decoded string on every call.
        final String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1710731372325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getAppKey() {
        final long startTime = System.currentTimeMillis();
        // A timeout value of exactly 0 selects the first key and any other value, negatives
        // included, selects the second; if getModule returns null this line throws
        // NullPointerException.
        switch (ModuleRegistry.getModule(AppConfig3.class).getTimeoutValue()) {
            case 0: {
                final String result = StringDecoder.decode(new byte[]{}, new byte[]{});

                final long endTime = System.currentTimeMillis();
                final long elapsed = endTime - startTime;
                if (elapsed > 1710731372325L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            default: {
                final String result = StringDecoder.decode(new byte[]{}, new byte[]{});

                final long endTime = System.currentTimeMillis();
                final long elapsed = endTime - startTime;
                if (elapsed > 1710731372325L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }
    }

    @Override
    public String encryptWithToken(String api) {
        final long startTime = System.currentTimeMillis();
        // Java evaluates getAppKey before getBaseKey, and both are re-read on every call, so a
        // change in the AppConfig3 module affects the next signed URL.
        String sign = DeviceInfoUtils2.buildSignature(getAppKey(), getBaseKey(), api);

        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1710731372325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sign;
    }

    public void requestStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener, Response.ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        // Uses the debug branch of buildUrl, unlike requestStrategyJson which passes false.
        final String url = encryptWithToken(buildUrl(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder requestBuilder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        // Built like the strategy request, but the default instance here makes the reply parse as
        // an AdAutoStrategyFileResponse.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.create(MainSdkFacade.getApplicationContext(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()).setMessage(requestBuilder.build()).setUrl(url).setMethod(METHOD_POST).setSuccessListener(successListener).setErrorListener(errorListener).build();
        request.send();

        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1710731372325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告策略
     *
     * @param successListener 获取广告策略结果的 listener
     * @param errorListener   获取广告策略 Error 的 listener
     */
    public void requestStrategyJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        // Uses the non-debug branch of buildUrl, so this request may target a different endpoint
        // than requestStrategyFile even though both call buildUrl.
        final String url = encryptWithToken(buildUrl(false));
        // An empty JSON object is posted as the body.
        JSONObject jsonObject = new JSONObject();
        // Caching is off so each call goes to the network; with Volley's DefaultRetryPolicy(30000,
        // 3, 1.0f) the timeout grows by itself after each failure, giving up to four attempts of
        // 30, 60, 120 and 240 seconds.
        JsonRequester request = JsonRequester.newBuilder(MainSdkFacade.getApplicationContext())
                .setUrl(url)
                .setBody(jsonObject)
                .setSuccessListener(successListener)
                .setShouldCache(false)
                .setErrorListener(errorListener)
                .setMethod(METHOD_POST)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build();
        request.send();

        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1710731372325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
