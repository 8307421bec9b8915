/*
 * Requests one Baidu feed ad, keeps the first returned NativeResponse, wraps it in a view renderer
 * and reports bidding results back to the SDK. loadAd sends the request through
 * baiduNativeManager, and its listener stores the response, sets the eCPM when isStatusFive holds,
 * picks NativeAdItem or BaiduNativeAd as adShowHandler, and calls adListener.onAdLoaded. Every
 * failure path records a message with setLoadError and calls loadNext. onShow needs a successful
 * load to have a renderer; it attaches an impression listener and then renders. nativeResponse is
 * shared by the load callback, onShow, onLost and createReflectTarget.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd2 extends ReportingAdLoader {

    /**
     * Built once in the constructor, so every loadAd call reuses the same ad unit.
     */
    private BaiduNativeManager baiduNativeManager;

    /**
     * Set only when onNativeLoad gets a non-empty list; it stays null after failures, which onShow
     * and onLost check for.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfig,
                        AdListener2 adListener, AdSlotState slotState, String positionId) {
        super(context, dataSource, positionConfig, adListener, slotState, positionId);
        // adUnitId is set by the superclass constructor, so the manager can only be created after
        // super(...).
        baiduNativeManager = new BaiduNativeManager(context, this.adUnitId);
    }

    // Static accessors used by the anonymous listeners below.
    public static AdListener2 getAdListener(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.adListener;
    }

    /**
     * reloadAd, releaseAd and discardAd all just call loadNext, so each failure callback moves on
     * in the same way.
     */
    public static void reloadAd(BaiduFeedAd2 baiduFeedAd) {
        baiduFeedAd.loadNext();
    }

    public static Context getContext(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.context;
    }

    /**
     * setRenderer and setAdRenderer are identical; both replace adShowHandler and return the same
     * view.
     */
    public static AdBaseView<?> setRenderer(BaiduFeedAd2 baiduFeedAd, AdBaseView<?> adView) {
        baiduFeedAd.adShowHandler = adView;
        return adView;
    }

    /**
     * getLogTag and every other tag accessor below return the same logTag field.
     */
    public static String getLogTag(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static String getSlotId(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static String getDownloadSuccessTag(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd2 baiduFeedAd, NativeResponse response) {
        baiduFeedAd.nativeResponse = response;
        return response;
    }

    public static void setEcpm(BaiduFeedAd2 baiduFeedAd, Double ecpm) {
        baiduFeedAd.applyEcpm(ecpm);
    }

    public static AdListener2 getAdCallback(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.adListener;
    }

    /**
     * setErrorMessage, setFailMessage and setFailReason all forward to setLoadError.
     */
    public static void setErrorMessage(BaiduFeedAd2 baiduFeedAd, String message) {
        baiduFeedAd.setLoadError(message);
    }

    public static NativeResponse getAdResponse(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.nativeResponse;
    }

    public static void releaseAd(BaiduFeedAd2 baiduFeedAd) {
        baiduFeedAd.loadNext();
    }

    public static String getLoadTag(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static String getRequestTag(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static AdListener2 getListenerRef(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.adListener;
    }

    public static void setFailMessage(BaiduFeedAd2 baiduFeedAd, String message) {
        baiduFeedAd.setLoadError(message);
    }

    public static String getNoAdTag(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static String getPositionId(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.positionId;
    }

    public static void discardAd(BaiduFeedAd2 baiduFeedAd) {
        baiduFeedAd.loadNext();
    }

    public static AdListener2 getAdSource(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.adListener;
    }

    public static String getFailTag(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static String getVideoTag(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static String getVideoDownloadTag(BaiduFeedAd2 baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static void setFailReason(BaiduFeedAd2 baiduFeedAd, String message) {
        baiduFeedAd.setLoadError(message);
    }

    public static AdBaseView<?> setAdRenderer(BaiduFeedAd2 baiduFeedAd, AdBaseView<?> adView) {
        baiduFeedAd.adShowHandler = adView;
        return adView;
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();
        // The slot state is optional; without it, or without a container, width stays 0.
        AdSlotState state = this.adParams;
        ViewGroup container;
        int width = 0;
        if (state != null && (container = state.getContainer()) != null) {
            width = container.getWidth();
        }
        // Only a positive width is passed on, so a container that has not been laid out yet (width
        // 0) leaves the SDK default. For example, a 1080 px wide container gives setWidth(1080).
        if (width > 0) {
            builder.setWidth(width);
        }
        // The app sid comes from the current config on each call and must be set before
        // loadFeedAd.
        baiduNativeManager.setAppSid(MainSdkFacade.getConfig().getMediaId());
        baiduNativeManager.loadFeedAd(builder
                .build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String msg) {
                // Joins the numeric code and the SDK message with a decoded separator, so the
                // stored error keeps both.
                String fullMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                AppLog.error(BaiduFeedAd2.getFailTag(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + fullMsg);
                BaiduFeedAd2.setFailReason(BaiduFeedAd2.this, fullMsg);
                // A failed request ends this attempt and hands over to loadNext.
                BaiduFeedAd2.releaseAd(BaiduFeedAd2.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AppLog.info(BaiduFeedAd2.getLoadTag(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first response is used; a null or empty list falls through to the
                // failure path below.
                if (list != null && list.size() != 0) {
                    NativeResponse nativeAd = list.get(0);
                    BaiduFeedAd2.setNativeResponse(BaiduFeedAd2.this, nativeAd);
                    // The eCPM is set only when isStatusFive holds. parseRatio turns the SDK's
                    // ECPM level string into a double.
                    if (BaiduFeedAd2.this.isStatusFive()) {
                        double ecpm = BaiduFeedAd2.this.parseRatio(BaiduFeedAd2.getAdResponse(BaiduFeedAd2.this).getECPMLevel());
                        BaiduFeedAd2.setEcpm(BaiduFeedAd2.this, ecpm);
                    }
                    // Style type 37 gets a NativeAdItem built with the loader context and also
                    // preloads its video material. The cast requires that response to be an
                    // XAdNativeResponse. Every other style is wrapped in BaiduNativeAd.
                    if (BaiduFeedAd2.getAdResponse(BaiduFeedAd2.this).getStyleType() == 37) {
                        AppLog.info(BaiduFeedAd2.getSlotId(BaiduFeedAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BaiduFeedAd2.setRenderer(BaiduFeedAd2.this, new NativeAdItem(BaiduFeedAd2.getContext(BaiduFeedAd2.this), BaiduFeedAd2.getAdResponse(BaiduFeedAd2.this), BaiduFeedAd2.getAdSource(BaiduFeedAd2.this)));
                        ((XAdNativeResponse) (BaiduFeedAd2.getAdResponse(BaiduFeedAd2.this))).preloadVideoMaterial();
                    } else {
                        AppLog.info(BaiduFeedAd2.getVideoTag(BaiduFeedAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BaiduFeedAd2.setAdRenderer(BaiduFeedAd2.this, new BaiduNativeAd(BaiduFeedAd2.getAdResponse(BaiduFeedAd2.this), BaiduFeedAd2.getListenerRef(BaiduFeedAd2.this)));
                    }
                    // getAdListener and getAdCallback return the same field, so the null check
                    // guards the call below.
                    if (BaiduFeedAd2.getAdListener(BaiduFeedAd2.this) != null) {
                        BaiduFeedAd2.getAdCallback(BaiduFeedAd2.this).onAdLoaded();
                    }
                    // Returning here keeps the success path from reaching the empty-list failure
                    // handling.
                    return;
                }
                BaiduFeedAd2.setFailMessage(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduFeedAd2.discardAd(BaiduFeedAd2.this);
            }

            @Override
            public void onNoAd(int code, String msg) {
                // Handled like onNativeFail: the code and message are joined, logged and stored
                // before the next loader is tried.
                String fullMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                AppLog.error(BaiduFeedAd2.getNoAdTag(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + fullMsg);
                BaiduFeedAd2.setErrorMessage(BaiduFeedAd2.this, fullMsg);
                BaiduFeedAd2.reloadAd(BaiduFeedAd2.this);
            }

            @Override
            public void onLpClosed() {
                AppLog.info(BaiduFeedAd2.getRequestTag(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.info(BaiduFeedAd2.getVideoDownloadTag(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(BaiduFeedAd2.getDownloadSuccessTag(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void onShow(Activity activity) {
        // With no renderer (the load failed or has not finished), no listener is attached, but
        // renderAd is still called.
        if (adShowHandler != null) {
            // The NativeAdItem was created with the loader's context; here it is switched to the
            // Activity that shows it.
            if (adShowHandler instanceof NativeAdItem) {
                ((NativeAdItem) adShowHandler).setContext(activity);
            }
            // CompositeAdListener wraps adListener, so the super calls still reach the original
            // callbacks.
            adShowHandler.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    // A bidding win is reported at impression time, and only in the isStatusFive
                    // case with a loaded response. The ad's own ECPM level is passed as the
                    // winning price.
                    if (BaiduFeedAd2.this.isStatusFive() && BaiduFeedAd2.getAdResponse(BaiduFeedAd2.this) != null) {
                        AppLog.debugChunked(BaiduFeedAd2.getLogTag(BaiduFeedAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getSource().getUrl()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd2.getPositionId(BaiduFeedAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd2.getAdResponse(BaiduFeedAd2.this).getECPMLevel());
                        BaiduFeedAd2.getAdResponse(BaiduFeedAd2.this).biddingSuccess(BaiduFeedAd2.getAdResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                }
            });
        }
        renderAd();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void onLost(AdLoader rankAd) {
        // The superclass handling runs first. Nothing is reported to Baidu if no response was ever
        // loaded.
        super.onLost(rankAd);
        if (nativeResponse != null) {
            // The loss report sends the label from getRatioLabel together with the details that
            // buildReportMap builds from the winning loader.
            String ecpm = getRatioLabel();
            HashMap<String, Object> map = buildReportMap(rankAd);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(ecpm, map);
        }
    }

    @Override
    public boolean isAvailable() {
        // Adds nothing to the base availability check.
        return super.isAvailable();
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Reads a named field of nativeResponse by reflection and returns its current value. Any
        // reflection failure propagates as a Throwable.
        Object t = ReflectUtils
                .reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return t;
    }
}
