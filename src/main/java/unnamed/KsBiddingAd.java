/*
 * Loads an ad through the KS ad SDK, either by server-to-server bidding or by a plain direct load.
 * When server bidding is on, requestBid gets a bid token from the SDK, sends it through
 * KuaiShouBiddingClient, and turns the first returned bid into a JSON response, a price and notice
 * URLs. Bid failures are posted to the main thread, where handleLoadResult moves the chain to the
 * next loader, records the error and reports. buildSceneBuilder later attaches the stored bid
 * response to the SDK scene. onReport and onRecordPrice fill placeholders in the URL templates
 * extraTag and adSourceId and send them as notices.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAd extends ChainedAdLoader {
    /**
     * Mode codes put into the onReport notice URL: bidding when the winner's source type matches
     * one decoded value, direct in every other case.
     */
    private static final int MODE_DIRECT = 2;

    private static final int MODE_BIDDING = 1;

    /**
     * JSON form of the rewritten bid response, set only after a successful bid; buildSceneBuilder
     * passes it to the scene only when it is non-empty.
     */
    public String bidResponse;

    public KsBiddingAd(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdSlotState state, String timeTraceId) {
        super(context, dataSource, config, listener, state, timeTraceId);
    }

    /**
     * Lets the anonymous bid callback send a failure to the main thread through the private
     * postLoadResult.
     */
    public static void dispatchLoadResult(KsBiddingAd adapter, String eventType, String errorMsg) {
        
        adapter.postLoadResult(eventType,errorMsg);
    }

    /**
     * Hands the serialized response, the converted price and the win and loss notice URLs to the
     * inherited initParams.
     */
    public static void notifyBidResult(KsBiddingAd adapter, String jsonString, Double price, String win, String loss) {
        
        adapter.initParams(jsonString, price, win, loss);
    }

    /**
     * Only logs the outcome; the response body is not parsed.
     */
    private  void onReportSuccess(
            final String response) {
        
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        return;
    }

    private  void onPriceReportSuccess(
            final String response) {
        
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        return;
    }

    /**
     * Returns null when the SDK load manager is absent, which requestBid treats the same as an
     * empty token.
     */
    private  String fetchBidRequestToken() {
        
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
    }

    /**
     * Does nothing once timedOut is set, so a late bid failure cannot move the chain again.
     * Otherwise it starts the next loader, records the code and message joined by a decoded
     * separator, then reports.
     */
    private  void handleLoadResult(final String errorCode, final String errorMsg) {
        
        if (timedOut) {
            return;
        }
        loadNext();
        setError(errorCode + StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg);
        onReport();
        return;
    }

    private  void onReportError(VolleyError volleyError) {
        
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        return;
    }

    private  void onPriceReportError(VolleyError volleyError) {
        
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        return;
    }

    /**
     * Whatever thread the bid client calls back on, handleLoadResult and the loader state it
     * changes are only touched on the main thread.
     */
    private void postLoadResult(String errorCode, String errorMsg) {
        
        ThreadHelper.postToMain(() -> handleLoadResult(errorCode, errorMsg));
        return;
    }

    /**
     * Any Throwable from createReflectTarget is logged and ends the method. A non-empty appName
     * reports app, corporation and package names; otherwise productName stands in as the app name.
     * The description is reported whenever base info exists.
     */
    @Override
    public void reportReflectedFields() {
        
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) createReflectTarget();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.error(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    AdReporter2.setAppName(adInfo.adBaseInfo.appName);
                    AdReporter2.setCorporationName(adInfo.adBaseInfo.corporationName);
                    AdReporter2.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdReporter2.setAppName(adInfo.adBaseInfo.productName);
                }
                AdReporter2.setAdDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        return;
    }

    @Override
    public void requestBid() {
        if (isServerBidding()) {
            final KsBiddingAd me = this;
            String bidRequestToken = fetchBidRequestToken();
            // A null or empty token fails with code 504 before any network call.
            if (TextUtils.isEmpty(bidRequestToken)) {
                postLoadResult(String.valueOf(504), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                ResultCallback2<KuaiShouS2SBiddingBean.Resp> bidCallback = new ResultCallback2<KuaiShouS2SBiddingBean.Resp>() {
                    @Override
                    public void onSuccess(KuaiShouS2SBiddingBean.Resp bean) {
                        
                        KuaiShouS2SBiddingBean.KsOriginResponse response = bean.getKsOriginResponse();
                        String errorCode = String.valueOf(response.getResult());
                        String errorMsg = response.getErrorMsg();
                        List<KuaiShouS2SBiddingBean.AdBids> adBids = response.getAdBidsList();
                        // Only a result of 1 with at least one bid counts as a win, and only the
                        // first bid is used.
                        if (response.getResult() == 1 && !adBids.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids firstAdBid = adBids.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(firstAdBid.getBidEcpm()))) {
                                String winUrl = firstAdBid.getWinNoticeUrl();
                                // This ecpm both fills the win URL placeholder and overwrites
                                // bidEcpm in the rebuilt bid.
                                long ecpm = firstAdBid.getEcpm();
                                // Fill the price placeholder of the win notice URL
                                if (!TextUtils.isEmpty(winUrl)) {
                                    winUrl = winUrl.replace(StringDecoder.decode(new byte[]{},new byte[]{}),
                                            String.valueOf(ecpm));
                                }
                                try {
                                    // Replaces bid 0 so the serialized JSON carries the filled win
                                    // URL and the new bidEcpm.
                                    KuaiShouS2SBiddingBean.KsOriginResponse newResponse = response.toBuilder()
                                            .setAdBids(0
                                                    , firstAdBid.toBuilder().setBidEcpm(ecpm)
                                                            .setWinNoticeUrl(winUrl)
                                                            .build())
                                            .build();
                                    bidResponse = JsonFormat.printToString(newResponse);
                                    // For example, an ecpm of 1234 gives a price of 12.34.
                                    Double ecpmToYuan = (firstAdBid.getEcpm()) / 100.0;
                                    notifyBidResult(me, bidResponse, ecpmToYuan, winUrl, firstAdBid.getLossNoticeUrl());
                                    // Returning here skips the failure dispatch below.
                                    return;
                                } catch (Exception ex) {
                                    errorCode = String.valueOf(512);
                                    errorMsg = StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                }
                            }
                        }
                        // Reached when no usable bid came back. An empty code falls back to 512
                        // and an empty message to a decoded default before the failure is
                        // dispatched.
                        if (TextUtils.isEmpty(errorCode)) {
                            errorCode = String.valueOf(512);
                        }
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                        }
                        dispatchLoadResult(me, errorCode, errorMsg);
                    }

                    @Override
                    public void onFailure(String message) {
                        
                        // Transport failures use code 510 with the client's own message.
                        dispatchLoadResult(me, String.valueOf(510), message);
                    }
                };
                // Sends the token together with codeId and the configured KS id; the callback
                // above handles both outcomes.
                KuaiShouBiddingClient.getInstance().requestAd(bidRequestToken, codeId, MainSdkFacade.getConfig().getKsId(), bidCallback);
            }
        } else {
            // Without server bidding, the normal load starts at once.
            startLoad();
        }
        return;
    }

    @Override
    public void onReport() {
        
        // extraTag is the notice URL template; nothing is sent when it is null.
        if (extraTag != null) {
            // With no winner the type is empty, which leads to direct mode unless it matches the
            // decoded bidding value.
            String winnerAdNetWorkId = winnerLoader != null ? winnerLoader.getSource().getSourceType() : "";
            int mode = winnerAdNetWorkId.equals(StringDecoder.decode(new byte[]{},new byte[]{})) ? MODE_BIDDING : MODE_DIRECT;
            String source = StringDecoder.decode(new byte[]{},new byte[]{});
            // In direct mode the source comes from three decoded comparisons plus a fallback; in
            // bidding mode it keeps its first decoded value.
            if (mode == MODE_DIRECT) {
                if (winnerAdNetWorkId.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    source = StringDecoder.decode(new byte[]{},new byte[]{});
                } else if (winnerAdNetWorkId.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    source = StringDecoder.decode(new byte[]{},new byte[]{});
                } else if (winnerAdNetWorkId.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    source = StringDecoder.decode(new byte[]{},new byte[]{});
                } else {
                    source = StringDecoder.decode(new byte[]{},new byte[]{});
                }
            }
            // Three placeholders are replaced in turn, by ecpmValue, the mode number and the
            // source.
            String noticeUrl = extraTag.replace(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(ecpmValue)
                    )
                    .replace(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(mode))
                    .replace(StringDecoder.decode(new byte[]{},new byte[]{}), source);
            AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}),
                    StringDecoder.decode(new byte[]{},new byte[]{}) + extraTag);
            AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}),
                    StringDecoder.decode(new byte[]{},new byte[]{}) + noticeUrl);
            // Sent without waiting; the outcome is only logged by onReportSuccess or
            // onReportError.
            ApiRequest3.create(MainSdkFacade.getApplicationContext()).setUrl(noticeUrl).setSuccessListener(resp -> onReportSuccess(resp)).setErrorListener(error -> onReportError(error)).build().send();
        }
        return;
    }

    @Override
    public void onRecordPrice() {
        
        // adSourceId serves as the price notice template; the step is skipped when it is null.
        if (adSourceId != null) {
            AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}),
                    StringDecoder.decode(new byte[]{},new byte[]{}) + getEcpm());
            // Two placeholders are filled, by getEcpm() and by price.
            String noticeUrl = adSourceId.replace(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(getEcpm()))
                    .replace(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(price));
            AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{},new byte[]{}),
                    StringDecoder.decode(new byte[]{},new byte[]{}) + noticeUrl);
            ApiRequest3.create(MainSdkFacade.getApplicationContext()).setUrl(noticeUrl).setSuccessListener(resp -> onPriceReportSuccess(resp)).setErrorListener(error -> onPriceReportError(error)).build().send();
        }
        return;
    }

    /**
     * codeId must parse as a long, or Long.parseLong throws NumberFormatException. The reward
     * callback data carries the user id and media extra under two decoded keys.
     */
    public KsScene.Builder buildSceneBuilder() {
        
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(codeId));
        Map<String, String> rewardCallbackExtraData = new HashMap<>();
        rewardCallbackExtraData.put(StringDecoder.decode(new byte[]{},new byte[]{}), getUserId());
        rewardCallbackExtraData.put(StringDecoder.decode(new byte[]{},new byte[]{}), getMediaExtra());
        builder.rewardCallbackExtraData(rewardCallbackExtraData);
        // After a successful bid, this makes the SDK load the ad that won the bid.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    /**
     * Availability equals the server-bidding flag, so direct-mode instances report unavailable.
     */
    @Override
    public boolean isAvailable() {
        
        return isServerBidding();
    }

    @Override
    public boolean isValid() {
        
        return true;
    }

    /**
     * A null map is ignored; a scene value found under the decoded key is reported by its
     * toString.
     */
    public void handleExtras(Map<String, Object> map) {
        
        if (map == null) {
            return;
        }
        Object scene = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (scene != null) {
            AdReporter2.setScene(scene.toString());
        }
        return;
    }

    /**
     * When the SDK load manager is missing, the runnable is skipped, the chain advances and an
     * error is recorded. Otherwise the runnable runs at once on the caller's thread.
     */
    public void runWhenSdkReady(Runnable runnable) {
        
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            setError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        runnable.run();
        return;
    }
}
