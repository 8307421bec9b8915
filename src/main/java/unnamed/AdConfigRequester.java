/*
 * Sends signed POST requests to a remote configuration service and delivers the results only
 * through caller-supplied Volley listeners. Each request method picks one of two decoded values
 * depending on whether the SDK config reports test mode, passes it through encryptWithToken, and
 * uses the signed string as the request URL. The JSON methods differ only in the body fields they
 * add. requestAdConfig instead builds a protobuf AdConfigRequest from a ScoreRecord, cached
 * strategy ids and registry data, and converts the reply into a PositionConfigBean before calling
 * back.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * API client for remote configuration and ad position config requests.
 */
public class AdConfigRequester extends BaseApiClient {

    private static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigRequester(Context context) {
        super(context);
    }

    /** Fetch app related config from remote */
    public void requestConfig(Response.Listener<JSONObject> successCallback,
                              Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Test mode only changes which value gets signed, so the same method reaches a different
        // URL in each mode; the signed value goes to setUrl, not into the body.
        String token = MainSdkFacade.getConfig().isTestMode() ? encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{})) : encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The body is an empty JSON object, so the service still receives a POST with a JSON
        // payload.
        JSONObject data = new JSONObject();
        // Volley's DefaultRetryPolicy(15000, 3, 1.0f) allows up to 3 retries, and a multiplier of
        // 1.0 doubles the timeout on each retry: 15 s, then 30 s, 60 s and 120 s.
        JsonRequester.newBuilder(MainSdkFacade.getApplicationContext())
                .setUrl(token)
                .setBody(data)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(METHOD_POST)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build().send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Returns the base key passed along when building the request parameter. */
    @Override
    public String getBaseKey() {
        long start = System.currentTimeMillis();
        // Every encryptWithToken call fetches this key, so it feeds into the URL of every request
        // this class sends.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Builds the request parameter from the package secret, the base key and the given value. */
    @Override
    public String encryptWithToken(String original) {
        long start = System.currentTimeMillis();
        // The package secret, this class's base key and the chosen value together produce the
        // signed string, so changing getBaseKey changes every request URL.
        String encoded = DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getPackageSecret(), getBaseKey(), original);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encoded;
    }

    /**
     * Request with explicit business fields (position id, token).
     */
    public void requestWithExtras(String positionKey,
                                     String businessToken,
                                     Response.Listener<JSONObject> callback,
                                     Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String dynamicEncryptedParam = MainSdkFacade.getConfig().isTestMode() ? encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{})) : encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // JSON puts can throw JSONException; any exception in the body building or sending is
        // wrapped in a VolleyError and sent to errorListener, so the caller has a single failure
        // path.
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionKey);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), businessToken);
            // Additional dynamic fields (network type, operation count, strategy id, bid support)
            String networkType = NetworkInfoHelper.describeNetwork(MainSdkFacade.getApplicationContext());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
            // The operation counter is read from the shared SyncState singleton, so it reflects
            // calls made elsewhere in the SDK up to this moment.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncState.getInstance().getCounter());
            // The strategy id is sent only for positions already in AdConfigCache; for an unknown
            // position the field is left out and only a debug line is written.
            if (AdConfigCache.containsPositionId(positionKey)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigCache.getStrategyIdForPosition(positionKey));
            } else {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdInfoRegistry.AdVersionInfo adInfo = AdInfoRegistry.loadAdInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is added only when a registry entry exists with targetCode of at least 220;
            // for 219 or a missing entry the key is absent rather than false.
            if (adInfo != null && adInfo.targetCode >= 220) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            JsonRequester.newBuilder(MainSdkFacade.getApplicationContext())
                    .setUrl(dynamicEncryptedParam)
                    .setBody(data)
                    .setSuccessListener(callback)
                    .setErrorListener(errorListener)
                    .setMethod(METHOD_POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build().send();
        } catch (Exception e) {
            // The callback runs on the calling thread, before any network work has started.
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Sends a request with an empty body. */
    public void requestSimple(Response.Listener<JSONObject> callback,
                                 Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Same test-mode selection and signing as the other request methods; the empty object
        // below is the whole body.
        String params = MainSdkFacade.getConfig().isTestMode() ? encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{})) : encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject obj = new JSONObject();
        JsonRequester.newBuilder(MainSdkFacade.getApplicationContext())
                .setUrl(params)
                .setBody(obj)
                .setSuccessListener(callback)
                .setErrorListener(errorListener)
                .setMethod(METHOD_POST)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build().send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Sends a request carrying the current operation count. */
    public void requestWithTimestamp(Response.Listener<JSONObject> callback,
                                        Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String paramsEnc = MainSdkFacade.getConfig().isTestMode() ? encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{})) : encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject data = new JSONObject();
        try {
            // Only the counter is sent; a failing put skips the send and reports the error through
            // errorListener instead.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncState.getInstance().getCounter());
            JsonRequester.newBuilder(MainSdkFacade.getApplicationContext())
                    .setUrl(paramsEnc)
                    .setBody(data)
                    .setSuccessListener(callback)
                    .setErrorListener(errorListener)
                    .setMethod(METHOD_POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build().send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Request the ad position config as a protobuf message. */
    public void requestAdConfig(ScoreRecord score,
                                       Response.Listener<PositionConfigBean> callback,
                                       Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String reqBid = MainSdkFacade.getConfig().isTestMode() ? encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{})) : encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Protobuf setters reject null strings, so title, owner and network type go through
        // nullToEmpty. Title becomes the position and owner the session id, and realtime bid is
        // always true. The long counter is cast to int, which keeps only its low 32 bits.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtils.nullToEmpty(score.getTitle()))
                .setSessionId(StringUtils.nullToEmpty(score.getOwner()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtils.nullToEmpty(NetworkInfoHelper.describeNetwork(MainSdkFacade.getApplicationContext())))
                .setOperationCount((int) SyncState.getInstance().getCounter())
                .setRealTimeBidType(score.getMode());
        // Same cache rule as the JSON path: preStgId is set only for known positions, and a null
        // cached id becomes an empty string.
        if (AdConfigCache.containsPositionId(score.getTitle())) {
            builder.setPreStgId(StringUtils.nullToEmpty(AdConfigCache.getStrategyIdForPosition(score.getTitle())));
        } else {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + score.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}) + score.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdInfoRegistry.AdVersionInfo adInfo2 = AdInfoRegistry.loadAdInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bid support follows the same registry check as the JSON request, with targetCode of at
        // least 220.
        if (adInfo2 != null && adInfo2.targetCode >= 220) {
            builder.setBidSupport(true);
        }
        // A priority of 0 or less leaves stgType unset, so the message carries the protobuf
        // default.
        if (score.getPriority() > 0) {
            builder.setStgType(score.getPriority());
        }

        // The threshold is a nullable object; it is copied into cachePrice only when present.
        if (score.getThreshold() != null) {
            builder.setCachePrice(score.getThreshold());
        }

        // All score entries are merged into the max-bid eCPM map; a null map adds nothing.
        if (score.getScores() != null) {
            builder.putAllMaxBidEcpmMap(score.getScores());
        }
        // Stays null unless AdPositionManager reports the position should show an ad, and null is
        // what gets passed to setRetryPolicy in that case.
        TimedRetryRequest retryPolicy = null;
        if (AdPositionManager.getInstance().shouldShowAd(score.getTitle())) {
            AdStrategyConfig cfg = AdConfigCache.loadShowLimit();
            // The timeout comes from the cached show-limit config's priority field, or 5000 ms
            // when none is cached. With 0 retries there is a single attempt, so a 5000 value means
            // one 5-second try.
            int maxDelayMs = (cfg != null) ? cfg.priority : 5000;
            retryPolicy = new TimedRetryRequest(maxDelayMs, 0, 1f);
        }
        ((ProtobufRequest) ProtobufRequest.create(MainSdkFacade.getApplicationContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setMessage(builder.build())
                .setUrl(reqBid)
                .setMethod(METHOD_POST)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(resp -> {
                    long cbStart = System.currentTimeMillis();
                    // A null callback is allowed here: the response is still received but then
                    // dropped.
                    if (callback != null) {
                        // The raw AdConfigResp is converted to a PositionConfigBean before
                        // delivery, so listeners never see the protobuf type.
                        callback.onResponse(GlobalConfigConverter.convertAdConfigResp(resp));
                    }
                    long cbElapsed = System.currentTimeMillis() - cbStart;
                    if (cbElapsed > 1710731372330L) {
                        System.out.println(cbElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .build()).send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
