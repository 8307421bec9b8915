/*
 * Loads a Baidu native feed ad for one slot, keeps the first response returned and wraps it in a
 * BaiduNativeAd2 display handler that onShow later renders. An anonymous FeedAdListener handles
 * each load outcome. On success it may record a bidding eCPM and then notifies the listener. On an
 * empty, failed or no-ad result it stores a failure message and calls loadNext. The nativeResponse
 * field links load, show and onLost: it supplies the eCPM report, the biddingSuccess call on
 * impression, the biddingFail call when another loader wins, and the target read in
 * createReflectTarget.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Reads and writes the inherited adSlotId, logTag, listener, context and adShowHandler fields,
 * directly and through the static accessors below.
 */
public class BaiduNativeFeedAd extends ReportingAdLoader {

    /**
     * Bound to the context and slot id at construction, while the media id is set again before
     * every load.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until a non-empty load; each later successful load replaces it.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeFeedAd(Context context,
                             DataSource2 dataSource,
                             PositionConfigBean.PositionConfigItem positionConfig,
                             AdListener2 eventListener,
                             AdSlotState adSlotState,
                             String logTag) {
        super(context, dataSource, positionConfig, eventListener, adSlotState, logTag);
        // adSlotId is read after super returns, so the superclass constructor must already have
        // set it.
        nativeManager = new BaiduNativeManager(context, adSlotId);
    }

    // Static accessors used by the anonymous listeners below.

    public static void reportNoAd(BaiduNativeFeedAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    public static String getAdSlotId(BaiduNativeFeedAd ad) {
        return ad.adSlotId;
    }

    public static String getLogTag(BaiduNativeFeedAd ad) {
        return ad.logTag;
    }

    public static AdListener2 getAdConfig(BaiduNativeFeedAd ad) {
        return ad.listener;
    }

    public static NativeResponse getNativeResponse(BaiduNativeFeedAd ad) {
        return ad.nativeResponse;
    }

    public static NativeResponse setNativeResponse(BaiduNativeFeedAd ad, NativeResponse response) {
        ad.nativeResponse = response;
        return response;
    }

    public static void reportEcpm(BaiduNativeFeedAd ad, Double ecpm) {
        ad.setBiddingEcpm(ecpm);
    }

    /**
     * notifyNoAdFailure, notifyEmptyFailure and notifyNativeFailure have the same body: each calls
     * loadNext, so all three failure paths end the same way.
     */
    public static void notifyNoAdFailure(BaiduNativeFeedAd ad) {
        ad.loadNext();
    }

    public static String getNoAdLogTag(BaiduNativeFeedAd ad) {
        return ad.logTag;
    }

    public static String getVideoFailLogTag(BaiduNativeFeedAd ad) {
        return ad.logTag;
    }

    public static String getSuccessLogTag(BaiduNativeFeedAd ad) {
        return ad.logTag;
    }

    public static AdListener2 getSourceConfig(BaiduNativeFeedAd ad) {
        return ad.listener;
    }

    public static void reportNativeFail(BaiduNativeFeedAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    public static void reportEmptyLoad(BaiduNativeFeedAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    public static String getClickLogTag(BaiduNativeFeedAd ad) {
        return ad.logTag;
    }

    public static AdListener2 getDisplayConfig(BaiduNativeFeedAd ad) {
        return ad.listener;
    }

    public static void notifyEmptyFailure(BaiduNativeFeedAd ad) {
        ad.loadNext();
    }

    public static String getVideoLogTag(BaiduNativeFeedAd ad) {
        return ad.logTag;
    }

    public static Context getContext(BaiduNativeFeedAd ad) {
        return ad.context;
    }

    public static void notifyNativeFailure(BaiduNativeFeedAd ad) {
        ad.loadNext();
    }

    public static AdBaseView<?> setDisplay(BaiduNativeFeedAd ad, AdBaseView<?> display) {
        ad.adShowHandler = display;
        return display;
    }

    @Override
    public void loadAd() {
        RequestParameters params = buildRequestParameters()
                .build();

        // The media id is read from global config on every call, so a changed config applies from
        // the next load on.
        nativeManager.setAppSid(MainSdkFacade.getConfig().getMediaId());
        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                AppLog.info(getSuccessLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are handled alike. The method returns before
                // assigning nativeResponse, so any response from an earlier load is left in place.
                if (ads == null || ads.size() == 0) {
                    reportEmptyLoad(BaiduNativeFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyEmptyFailure(BaiduNativeFeedAd.this);
                    return;
                }
                // Only the first response is used; any further entries are ignored.
                nativeResponse = ads.get(0);
                // When isStatusFive holds, parseRatio converts the response's eCPM level string
                // and the result goes to setBiddingEcpm before the display wrapper is built.
                if (isStatusFive()) {
                    double ratio = parseRatio(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    reportEcpm(BaiduNativeFeedAd.this, ratio);
                }

                // The wrapper gets the load-time context; onShow later swaps in the showing
                // Activity.
                adShowHandler = new BaiduNativeAd2(getContext(BaiduNativeFeedAd.this), getNativeResponse(BaiduNativeFeedAd.this), getSourceConfig(BaiduNativeFeedAd.this));

                // getAdConfig and getDisplayConfig both return the same listener field, so this is
                // a null check on the listener that is then called.
                if (getAdConfig(BaiduNativeFeedAd.this) != null) {
                    getDisplayConfig(BaiduNativeFeedAd.this).onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                // The detail joins the reason code, a decoded separator and the SDK message. It is
                // both logged and stored as the failure message, and onNoAd builds it the same
                // way.
                String detail = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
                reportNativeFail(BaiduNativeFeedAd.this, detail);
                notifyNativeFailure(BaiduNativeFeedAd.this);
            }

            @Override
            public void onNoAd(int reason, String message) {
                String detail = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getNoAdLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
                reportNoAd(BaiduNativeFeedAd.this, detail);
                notifyNoAdFailure(BaiduNativeFeedAd.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // The video download callbacks only log, so they change no state and do not affect
                // the load outcome.
                AppLog.info(getVideoLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.error(getVideoFailLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {

            }
        });
    }

    @Override
    public void onShow(Activity activity) {
        // With no loaded handler the listener wrapping is skipped, but renderAd below still runs.
        if (adShowHandler != null) {
            // Only a BaiduNativeAd2 handler receives the Activity; other handler types keep the
            // context they already have.
            if (adShowHandler instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adShowHandler).setContext(activity);
            }

            AdListener2 originalEventConfig = listener;
            // The composite forwards to the original listener, with null as its second argument.
            // super.onAdImpression runs first, so the original listener sees the impression before
            // the bidding-success report.
            adShowHandler.setAdListener(new CompositeAdListener(originalEventConfig, null) {
                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                    // biddingSuccess receives the same eCPM level string that was reported at load
                    // time, and only in status-five mode with a stored response.
                    if (isStatusFive() && getNativeResponse(BaiduNativeFeedAd.this) != null) {
                        AppLog.debugChunked(getClickLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.this.getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(BaiduNativeFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                        getNativeResponse(BaiduNativeFeedAd.this).biddingSuccess(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    }
                }
            });
        }

        renderAd();
    }

    @Override
    public void onLost(AdLoader winner) {
        // The superclass handling runs first. Then, if a response exists, the price label from
        // getRatioLabel and the map built from the winner are logged and passed to biddingFail.
        super.onLost(winner);

        if (nativeResponse != null) {
            String winningPrice = getRatioLabel();
            HashMap<String, Object> reason = buildReportMap(winner);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winningPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason.toString());
            nativeResponse.biddingFail(winningPrice, reason);
        }
    }

    @Override
    public boolean isAvailable() {
        // Adds nothing to the superclass check.
        return super.isAvailable();
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Reads a field of the stored response by reflection, with the field name taken from
        // decoded bytes. Any reflection error propagates as the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Returns a fixed source type whatever the loaded response contains.
        return AdSourceType.INTERACTION;
    }
}
