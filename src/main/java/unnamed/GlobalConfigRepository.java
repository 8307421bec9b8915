/*
 * Builds and sends two POST requests for configuration, one with a JSON body and one with a
 * protobuf message. Both carry the banner layout setting from MainSdkFacade's config and the
 * counter from SyncState. Each request URL is the value returned by encryptWithToken, which
 * combines a package secret, the key from getBaseKey and a per-request string through
 * DeviceInfoUtils2.buildSignature. Results reach the caller's listeners. The protobuf path first
 * converts the response into an AdStrategyConfig with GlobalConfigConverter.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRepository extends BaseApiClient {

    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRepository(Context context) {
        super(context);
    }

    /**
     * Sends the JSON form of the config request; nothing is returned, and the outcome reaches only
     * the two listeners passed in.
     */
    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // The URL is the signed value, so it changes whenever the base key, the package secret or
        // the input string changes.
        String encrypt = encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject params = null;
        // A JSONException is swallowed, so the request is still sent with whatever keys were put
        // before the failure.
        try {
            params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getConfig().getBannerLayout());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncState.getInstance().getCounter());
        } catch (JSONException e) {
        }

        // Method 1 is Volley's POST. DefaultRetryPolicy(10000, 1, 1) allows one retry, and with
        // multiplier 1 the timeout doubles: 10000 ms on the first attempt, 20000 ms on the retry.
        JsonRequester requester = (JsonRequester) JsonRequester.newBuilder(MainSdkFacade.getApplicationContext())
                .setUrl(encrypt)
                .setBody(params)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1))
                .build();
        requester.send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the key that encryptWithToken passes to buildSignature, so both fetch methods
     * depend on it.
     */
    @Override
    public String getBaseKey() {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public String encryptWithToken(String data) {
        long startTime = System.currentTimeMillis();
        String value = DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getPackageSecret(), getBaseKey(), data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Protobuf counterpart of fetchConfig; it sends the same two values and the same retry policy,
     * but it delivers a converted AdStrategyConfig instead of raw JSON.
     */
    public void fetchGlobalConfig(Response.Listener<AdStrategyConfig> listener,
                                  Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String encrypt = encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The counter is narrowed to int here, while fetchConfig puts it in the JSON uncast.
        GlobalConfigBeanPb.Req.Builder context = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) SyncState.getInstance().getCounter())
                .setSupportGroupPackages(MainSdkFacade.getConfig().getBannerLayout());

        ProtobufRequest<GlobalConfigBeanPb.Resp> request =
                (ProtobufRequest<GlobalConfigBeanPb.Resp>) ProtobufRequest.create(MainSdkFacade.getApplicationContext(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                        .setMessage(context.build())
                        .setUrl(encrypt)
                        .setMethod(1)
                        .setSuccessListener(resp -> {
                            long callbackStartTime = System.currentTimeMillis();
                            // With a null listener the response is dropped without conversion;
                            // errorListener gets no such check.
                            if (listener != null) {
                                // Conversion runs on the callback before delivery, so the listener
                                // never sees the raw GlobalConfigBeanPb.Resp.
                                AdStrategyConfig config = GlobalConfigConverter.convertResp(resp);
                                listener.onResponse(config);
                            }
                            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                            if (callbackElapsed > 1710731372327L) {
                                System.out.println(callbackElapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                        .setErrorListener(errorListener)
                        .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1))
                        .build();

        request.send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
