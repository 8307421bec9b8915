/*
 * Loads and shows a Baidu full-screen video ad for one slot, on top of the inherited
 * ReportingAdLoader state (context, slotId, logTag, adListener). loadAd builds the SDK ad with an
 * anonymous listener, applies request parameters and the app id from the global config, then
 * starts the load. The listener logs each SDK event under logTag and forwards it to adListener; on
 * a download or load failure it stores the message and calls loadNext. Loaded is reported only
 * after the video is cached, and bidding results go back to the SDK: biddingSuccess when the ad
 * shows, biddingFail from onLost.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduFullScreenVideoAd extends ReportingAdLoader {

    /**
     * Null until loadAd runs, then replaced by each later loadAd; onLost checks it for null,
     * onShow does not.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    public BaiduFullScreenVideoAd(Context context, DataSource2 dataSource2, PositionConfigBean.PositionConfigItem positionConfigItem,
                                  AdListener2 adListener2, AdSlotState adSlotState, String slotId2) {
        // Passes every argument to the superclass and keeps nothing itself, so the SDK ad object
        // does not exist until loadAd.
        super(context, dataSource2, positionConfigItem, adListener2, adSlotState, slotId2);
    }

    /**
     * This static accessor and those below give the anonymous listener the inherited logTag,
     * adListener and slotId, and call inherited methods. Several accessors return the same field,
     * so a null check and the call after it in one callback always read the same adListener.
     */
    public static void runLoadTimed(BaiduFullScreenVideoAd ad) {
        ad.loadNext();
    }

    public static String getAdCodeForClick(BaiduFullScreenVideoAd ad) {
        return ad.logTag;
    }

    public static void runLoadOnFailure(BaiduFullScreenVideoAd ad) {
        ad.loadNext();
    }

    public static String getAdCodeForShow(BaiduFullScreenVideoAd ad) {
        return ad.logTag;
    }

    public static AdListener2 getListenerForClose(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static String getAdCodeForSkip(BaiduFullScreenVideoAd ad) {
        return ad.logTag;
    }

    public static AdListener2 getListenerForClick(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static FullScreenVideoAd getFullScreenAdForShow(BaiduFullScreenVideoAd ad) {
        return ad.fullScreenVideoAd;
    }

    public static AdListener2 getListenerForComplete(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static String getAdCodeForLoaded(BaiduFullScreenVideoAd ad) {
        return ad.logTag;
    }

    public static AdListener2 getListenerForShow(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static AdListener2 getListenerForLoaded(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static String getAdCodeForDownload(BaiduFullScreenVideoAd ad) {
        return ad.logTag;
    }

    public static AdListener2 getListenerForSkip(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static String getAdCodeForDownloadFail(BaiduFullScreenVideoAd ad) {
        return ad.logTag;
    }

    public static void setFailureReason(BaiduFullScreenVideoAd ad, String reason) {
        ad.setLoadFailMessage(reason);
    }

    public static String getAdCodeForLoadSuccess(BaiduFullScreenVideoAd ad) {
        return ad.logTag;
    }

    public static AdListener2 getListenerForCloseCallback(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static void setFailureReasonOnVideo(BaiduFullScreenVideoAd ad, String reason) {
        ad.setLoadFailMessage(reason);
    }

    public static AdListener2 getListenerForShowCallback(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static AdListener2 getListenerForClickCheck(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static AdListener2 getListenerForSkipCheck(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static String getAdCodeForPlayComplete(BaiduFullScreenVideoAd ad) {
        return ad.logTag;
    }

    public static String getSlotId(BaiduFullScreenVideoAd ad) {
        return ad.slotId;
    }

    public static AdListener2 getListenerForLoadedCallback(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static String getAdCodeForClickLog(BaiduFullScreenVideoAd ad) {
        return ad.logTag;
    }

    public static AdListener2 getListenerForComplete2(BaiduFullScreenVideoAd ad) {
        return ad.adListener;
    }

    public static String getAdCodeForBiddingFail(BaiduFullScreenVideoAd ad) {
        return ad.logTag;
    }

    /**
     * Only called from onVideoDownloadSuccess, so the stored price is set before the listener
     * hears that the ad loaded.
     */
    public static void reportEcpm(BaiduFullScreenVideoAd ad, Double ecpm) {
        ad.updateEcpm(ecpm);
    }

    @Override
    public void loadAd() {
        // The listener is attached at construction, and request parameters and app id are set
        // before load is called, so they are in place when the request starts.
        fullScreenVideoAd = new FullScreenVideoAd(context, slotId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            /**
             * 视频下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
                // The message is stored before loadNext runs, so the failure reason is recorded
                // before the next attempt begins.
                AppLog.error(getAdCodeForDownloadFail(BaiduFullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                setFailureReasonOnVideo(BaiduFullScreenVideoAd.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                runLoadOnFailure(BaiduFullScreenVideoAd.this);
            }

            /**
             * 视频播放完毕
             */
            @Override
            public void playCompletion() {
                AppLog.info(getAdCodeForPlayComplete(BaiduFullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A null adListener makes a finished video a logged-only event.
                if (getListenerForComplete(BaiduFullScreenVideoAd.this) != null) {
                    getListenerForComplete2(BaiduFullScreenVideoAd.this).onVideoFinished();
                }
            }

            /**
             * 广告加载成功的回调
             */
            @Override
            public void onAdLoaded() {
                // The listener is not told here; its loaded callback waits until the video is
                // cached in onVideoDownloadSuccess.
                AppLog.info(getAdCodeForLoadSuccess(BaiduFullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            /**
             * 视频缓存成功的回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(getAdCodeForDownload(BaiduFullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // When isStatusFive holds, the SDK's ECPM level string is converted by parseRatio
                // and stored through updateEcpm; otherwise the price is left unchanged.
                if (isStatusFive()) {
                    double el = parseRatio(getFullScreenAdForShow(BaiduFullScreenVideoAd.this).getECPMLevel());
                    reportEcpm(BaiduFullScreenVideoAd.this, el);
                }
                // The listener's loaded callback fires even when no price was stored above.
                if (getListenerForLoaded(BaiduFullScreenVideoAd.this) != null) {
                    getListenerForLoadedCallback(BaiduFullScreenVideoAd.this).onAdLoaded();
                }
            }

            /**
             * 广告展示失败回调
             * @param message   错误信息
             */
            @Override
            public void onAdFailed(String message) {
                // Appends the SDK message to the log text, keeps it as the failure reason and
                // moves on through loadNext, the same path as a video download failure.
                AppLog.error(getAdCodeForBiddingFail(BaiduFullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                setFailureReason(BaiduFullScreenVideoAd.this, message);
                runLoadTimed(BaiduFullScreenVideoAd.this);
            }

            /**
             * 广告被点击时的调用
             */
            @Override
            public void onAdClick() {
                AppLog.info(getAdCodeForClickLog(BaiduFullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getListenerForClickCheck(BaiduFullScreenVideoAd.this) != null) {
                    getListenerForClick(BaiduFullScreenVideoAd.this).onAdClicked();
                }
            }

            /**
             * 广告展示时回调
             */
            @Override
            public void onAdShow() {
                AppLog.info(getAdCodeForLoaded(BaiduFullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The listener is notified before the null check below, so onAdShowed fires even
                // if the SDK object is gone.
                if (getListenerForShow(BaiduFullScreenVideoAd.this) != null) {
                    getListenerForShowCallback(BaiduFullScreenVideoAd.this).onAdShowed();
                }
                if (getFullScreenAdForShow(BaiduFullScreenVideoAd.this) == null) {
                    return;
                }
                // Logs the source URL, slot id and ECPM level in pieces through debugChunked.
                AppLog.debugChunked(getAdCodeForShow(BaiduFullScreenVideoAd.this), new StringBuilder().append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getSource().getUrl()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getSlotId(BaiduFullScreenVideoAd.this)).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getFullScreenAdForShow(BaiduFullScreenVideoAd.this).getECPMLevel()).toString());
                // Reports a won bid to the SDK at the ad's own ECPM level, read again from the SDK
                // object.
                getFullScreenAdForShow(BaiduFullScreenVideoAd.this).biddingSuccess(getFullScreenAdForShow(BaiduFullScreenVideoAd.this).getECPMLevel());
            }

            /**
             * 广告关闭回调
             * @param playProgress  关闭时视频播放进度
             */
            @Override
            public void onAdClose(float playProgress) {
                AppLog.info(getAdCodeForClick(BaiduFullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The play progress argument is not passed on; the listener only learns that the
                // ad closed.
                if (getListenerForClose(BaiduFullScreenVideoAd.this) != null) {
                    getListenerForCloseCallback(BaiduFullScreenVideoAd.this).onAdClosed();
                }
            }

            /**
             * 广告跳过回调
             *
             */
            @Override
            public void onAdSkip(float playProgress) {
                // As with close, the listener gets onSkippedVideo without the play progress.
                AppLog.info(getAdCodeForSkip(BaiduFullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getListenerForSkipCheck(BaiduFullScreenVideoAd.this) != null) {
                    getListenerForSkip(BaiduFullScreenVideoAd.this).onSkippedVideo();
                }
            }
        }, false);
        // buildRequestParameters is inherited and returns a builder; build turns it into the
        // RequestParameters the SDK reads.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        // The app id comes from the global config's media id, so every slot shares one id.
        fullScreenVideoAd.setAppSid(MainSdkFacade.getConfig().getMediaId());
        // The result arrives through the listener above, not as a return value.
        fullScreenVideoAd.load();

    }

    @Override
    public void onShow(Activity activity) {
        // Requires a prior loadAd, since it calls show on the instance that loadAd created.
        fullScreenVideoAd.show();
    }


    @Override
    public void onLost(AdLoader adLoader) {
        // The superclass handles its part first; the SDK is then told about the lost bid only if
        // an ad object exists.
        super.onLost(adLoader);
        if (fullScreenVideoAd != null) {
            // The price sent as the lost bid comes from getRatioLabel, and the report map is built
            // from the loader passed in, so both are fixed before the log line and the biddingFail
            // call.
            String price = getRatioLabel();
            HashMap reportMap = buildReportMap(adLoader);
            AppLog.debugChunked(logTag, new StringBuilder().append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getSource().getUrl()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(slotId).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(price).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(reportMap.toString()).toString());
            fullScreenVideoAd.biddingFail(price, reportMap);
        }
    }

    @Override
    public boolean isAvailable() {
        // Adds nothing to the inherited availability check.
        return super.isAvailable();
    }

    // Reads a field nested two levels deep inside the SDK ad object.
    @Override
    public Object createReflectTarget() throws Throwable {
        // Runs on the instance from the latest loadAd; the throws clause passes any reflection
        // failure to the caller.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get()).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports FULL_VIDEO whatever the load state.
        return AdSourceType.FULL_VIDEO;
    }
}
