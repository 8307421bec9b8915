/*
 * Requests a server-to-server bid for one ad position and delivers the outcome as a
 * KuaiShouS2SBiddingBean.Resp through a ResultCallback2. requestAd is the entry point and picks
 * one of two transports. The JSON path posts a body through a Volley queue and builds the protobuf
 * response from the JSON reply itself. The protobuf path sends a Req message and passes the parsed
 * Resp straight to the callback. Both paths finish later in listener lambdas, so callers must not
 * expect a result when requestAd returns; most methods also time themselves and print only when
 * the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared bidding client; the context and key hooks it relies on belong to BaseApiClient, and this
 * class supplies the two keys through getBaseKey and getAppKey.
 */
public class KuaiShouBiddingClient extends BaseApiClient {

    /**
     * Passes the application context, not an activity, so the shared instance holds nothing tied
     * to a screen's lifetime.
     */
    public KuaiShouBiddingClient() {
        super(MainSdkFacade.getApplicationContext());
    }

    /**
     * Delegates to InstanceHolder, so every caller gets the single INSTANCE; the timing around it
     * does not change the returned value.
     */
    public static KuaiShouBiddingClient getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBiddingClient instance = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis()-startTime;
        // The print branch runs only if the measured duration exceeds this constant; otherwise the
        // timing has no effect.
        if (endTime>1710731372906L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Builds the JSON body synchronously and enqueues it; the callback fires later from the Volley
     * listeners below, or at once from the outer catch if building or enqueuing throws.
     */
    private final void requestBidJson(String sdkToken, String positionId,String kuaiShouSdkBundleId,String appId, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        String url = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {

            JSONObject requestObj = new JSONObject();

            // The bundle value passed in is AdConfigManager's config tag (see requestAd), stored
            // under a decoded key.
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), kuaiShouSdkBundleId);

            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);

            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);

            // The placement array always holds exactly one object, for the single positionId
            // requested.
            JSONArray adPlacement = new JSONArray();

            JSONObject adPlacementObj1 = new JSONObject();

            adPlacementObj1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
            // The second placement field is fixed at 1 for every request.
            adPlacementObj1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

            // put(0, ...) writes index 0 of the empty array, giving a one-element array.
            adPlacement.put(0, adPlacementObj1);

            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlacement);

            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestObj.toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The url and requestObj are captured by the lambdas, so the response and error logs
            // report the same endpoint that was posted to.
            BaseJsonRequest baseJsonRequest = new BaseJsonRequest(Request.Method.POST, url, requestObj,
                    response -> {
                        long startTime1 = System.currentTimeMillis();
                        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            // Missing fields fall back to defaults rather than failing: -1 for
                            // result and llsid, empty strings for the text fields.
                            long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                            String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                            String egid = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            String cookie = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            String impAdInfo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            String extra = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            // optJSONArray yields null when the key is absent or not an array,
                            // which is why the loop below is guarded.
                            JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder originBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(egid)
                                    .setCookie(cookie)
                                    .setImpAdInfo(impAdInfo)
                                    .setExtra(extra);
                            if ((adBidsArray != null) && (adBidsArray.length() > 0)) {
                                for (int i = 0; i < adBidsArray.length(); i++) {
                                    // Entries that are not JSON objects are skipped, so the bid
                                    // list can be shorter than the array; a reply with three
                                    // entries, one of them a number, yields two AdBids.
                                    JSONObject adBidsItem = adBidsArray.optJSONObject(i);
                                    if (adBidsItem != null) {
                                        // Per bid, a missing creative id becomes -1 and missing
                                        // ecpm values become 0, so a 0 ecpm can mean either no
                                        // price or an absent field.
                                        originBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(adBidsItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                                .setEcpm(adBidsItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                                .setBidEcpm(adBidsItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                                .setWinNoticeUrl(adBidsItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setLossNoticeUrl(adBidsItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .build());
                                    }
                                }
                            }
                            // The request id is llsid as decimal text; a reply without llsid gets
                            // the request id "-1".
                            KuaiShouS2SBiddingBean.Resp kuaiShouBiddingResp = KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" +
                                    llsid).setKsOriginResponse(originBuilder.build()).build();
                            // onSuccess is called whatever the result code is; interpreting result
                            // and errorMsg is left to the callback.
                            callback.onSuccess(kuaiShouBiddingResp);
                        } catch (Exception e) {
                            // Any exception while mapping the reply is turned into onFailure with
                            // its message, which can be null.
                            callback.onFailure(e.getMessage());
                        }
                        long endTime1 = System.currentTimeMillis()-startTime1;
                        if (endTime1>1710731372906L){
                            System.out.println(endTime1+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long startTime1 = System.currentTimeMillis();
                        // The decoded default message is kept only when Volley passes no error
                        // object.
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            errorMsg = error.getMessage();
                        }
                        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The JSON path reports transport errors only here; a reply that arrives
                        // but carries an error code goes through onSuccess above.
                        callback.onFailure(errorMsg);
                        long endTime1 = System.currentTimeMillis()-startTime1;
                        if (endTime1>1710731372906L){
                            System.out.println(endTime1+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });

            // Uses the large shared queue keyed on the application context; Volley runs the
            // request off the calling thread.
            RequestQueueProvider.getLargeQueue(MainSdkFacade.getApplicationContext()).add(baseJsonRequest);

        } catch (Exception e) {
            // Covers only synchronous failures such as JSON building or enqueueing; errors after
            // the request is queued arrive through the listeners instead.
            callback.onFailure(e.getMessage());
        }
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1710731372906L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Protobuf transport: the Req carries the token and one AdImpInfo, and the Resp parsed by
     * ProtobufRequest is handed on unchanged.
     */
    private void requestBidDirect(String sdkToken, String positionId, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        // Long.parseLong runs here with no surrounding catch, so a non-numeric positionId throws
        // NumberFormatException to the caller instead of reaching onFailure.
        ProtobufRequest protobufRequest = (ProtobufRequest) ProtobufRequest.create(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).setMessage (
                KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken (
                        StringUtils.nullToEmpty (sdkToken)).addAdImpInfo (KuaiShouS2SBiddingBean.AdImpInfo.newBuilder ().setPosId(Long.parseLong(positionId)).build ()).build ()
        ).setUrl(DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getPackageSecret(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setMethod(1).setSuccessListener(resp -> {
            long startTime1 = System.currentTimeMillis();
            // The check avoids serializing the whole response to text with JsonFormat when logging
            // is off.
            if (AppLog.isLoggingEnabled()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
            }
            callback.onSuccess(resp);
            long endTime1 = System.currentTimeMillis()-startTime1;
            if (endTime1>1710731372906L){
                System.out.println(endTime1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(volleyError -> {
            long startTime1 = System.currentTimeMillis();
            // Only the Volley error's message is passed on, so the callback cannot tell a timeout
            // from a server error.
            callback.onFailure(volleyError.getMessage());
            long endTime1 = System.currentTimeMillis()-startTime1;
            if (endTime1>1710731372906L){
                System.out.println(endTime1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build();
        // send() starts the request and returns at once; the listeners above deliver the result.
        protobufRequest.send();
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1710731372906L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point; the flag is read on every call, so a config change takes effect on the
     * next request.
     */
    public final void requestAd(String sdkToken, String positionId, String appId, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // JSON bidding request when enabled by config, otherwise the protobuf request
        if (AdConfigManager.getInstance().getEnabled()) {
            // Only this path uses appId and the config tag; requestBidDirect ignores appId.
            requestBidJson(sdkToken, positionId, AdConfigManager.getInstance().getConfigTag(),appId, callback);
        } else {
            requestBidDirect(sdkToken, positionId, callback);
        }
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1710731372906L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base key for BaseApiClient, produced by StringDecoder.decode on each call.
     */
    @Override
    public String getBaseKey() {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1710731372906L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * App key for BaseApiClient, read from DeviceInfoUtils2's package secret; requestBidDirect
     * uses the same secret to sign its URL.
     */
    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String key = DeviceInfoUtils2.getPackageSecret();
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1710731372906L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }


    /**
     * Lazy holder: INSTANCE is created when this class is first initialised, on the first
     * getInstance call, and the JVM runs that initialisation only once.
     */
    public static class InstanceHolder {
        private static final KuaiShouBiddingClient INSTANCE = new KuaiShouBiddingClient();

        private InstanceHolder() {}

        public static KuaiShouBiddingClient getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBiddingClient instance = INSTANCE;
            long endTime = System.currentTimeMillis()-startTime;
            if (endTime>1710731372906L){
                System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
