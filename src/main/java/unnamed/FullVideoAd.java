/*
 * Loads and shows a reward video ad through the SDK's RewardVideoAd class and relays its callbacks
 * to the shared AdListener2. loadAd builds the SDK object and starts an async request; the result
 * arrives through the anonymous listener, which either marks the ad loaded (pricing it first when
 * bidding) or records the error and calls loadNext to fall through to the next source. onShow
 * displays the loaded ad, and the SDK learns the bid outcome from onAdShow (win) or onLost (loss).
 * Every method after loadAd reads the rewardVideoAd field, so loadAd must have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度激励视频广告实现.
 */
public class FullVideoAd extends ReportingAdLoader {
    
    /**
     * Replaced by each loadAd call; onShow, onLost and createReflectTarget all act on the latest
     * instance.
     */
    private RewardVideoAd rewardVideoAd;
    
    /**
     * All arguments go to ReportingAdLoader, which supplies the context, codeId, tag and
     * adListener used below.
     */
    public FullVideoAd(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState adSlotState, String positionId) {
        super(context, dataSource, positionConfigItem, adListener, adSlotState, positionId);
    }
    

    @Override
    public void loadAd() {
        // 创建激励视频广告实例, 提供广告加载和关闭的监听器
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {

            // This callback, not onAdLoaded, counts as load success: in bidding mode the SDK's
            // ECPM level string is converted by parseRatio and passed to applyPrice before the
            // listener is told, so the price is set by the time onAdLoaded reaches the caller.
            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info (tag, StringDecoder.decode (new byte[]{},new byte[]{}));
                // 视频缓存成功回调，可以进行 ECPM 上报
                if (isBidding ()) {
                    double ecpm = parseRatio (rewardVideoAd.getECPMLevel ());
                    applyPrice (ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded ();
                }
            }

            @Override
            public void playCompletion() {
                AppLog.info (tag, StringDecoder.decode (new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinished ();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.error (tag, StringDecoder.decode (new byte[]{},new byte[]{}));
                // Both failure callbacks follow the same order: store the error, then loadNext, so
                // a failed source hands over instead of leaving the slot waiting.
                setError (StringDecoder.decode (new byte[]{},new byte[]{}));
                loadNext ();
            }

            // Being shown is treated as winning, so the SDK is told of a bidding success at its
            // own ECPM level on every show.
            @Override
            public void onAdShow() {
                AppLog.info (tag, StringDecoder.decode (new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed ();
                }
                if (rewardVideoAd != null) {
                    AppLog.debugChunked(tag, StringDecoder.decode (new byte[]{},new byte[]{}) + getSource ().getSourceType() + StringDecoder.decode (new byte[]{},new byte[]{}) + codeId + StringDecoder.decode (new byte[]{},new byte[]{}) + rewardVideoAd.getECPMLevel ());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel ());
                }
            }

            @Override
            public void onAdClose(float playScale) {
                AppLog.info (tag, StringDecoder.decode (new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed ();
                }
            }

            @Override
            public void onAdClick() {
                AppLog.info (tag, StringDecoder.decode (new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked ();
                }
            }

            @Override
            public void onAdFailed(String s) {
                AppLog.error (tag, StringDecoder.decode (new byte[]{},new byte[]{}) + s);
                // 视频广告加载失败
                setError (s);
                loadNext ();

            }

            // Material being ready is only logged; the listener waits for the video download
            // callback.
            @Override
            public void onAdLoaded() {
                AppLog.info (tag, StringDecoder.decode (new byte[]{},new byte[]{}));
                // 广告物料加载成功
            }

            @Override
            public void onAdSkip(float playScale) {
                AppLog.info (tag, StringDecoder.decode (new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo ();
                }
            }

            // Reward verification is not forwarded, so callers get no reward signal from this
            // loader.
            @Override
            public void onRewardVerify(boolean rewardVerify) {

            }
        }, false);
        //设置应用id
        rewardVideoAd.setAppSid(MainSdkFacade.getConfig().getMediaId());
        //设置下载确认弹窗样式
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        //设置用户id
        rewardVideoAd.setUserId(getUserId());
        // Extra info and request parameters come from the base class; load() then starts the async
        // request whose result comes through the callbacks above.
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();

    }

    @Override
    public void onShow(Activity activity) {
        rewardVideoAd.show();
    }


    /**
     * After the base class handles the loss, the SDK gets a bidding failure with the ratio label
     * and a map built from the winning loader; nothing is sent if no ad was ever created.
     */
    @Override
    public void onLost(AdLoader loader) {
        super.onLost(loader);
        if (rewardVideoAd != null) {
            String ratioLabel = getRatioLabel();
            HashMap reportMap = buildReportMap(loader);
            AppLog.debugChunked(tag, StringDecoder.decode (new byte[]{},new byte[]{}) + getSource ().getSourceType() + StringDecoder.decode (new byte[]{},new byte[]{}) + codeId + StringDecoder.decode (new byte[]{},new byte[]{}) + ratioLabel + StringDecoder.decode (new byte[]{},new byte[]{}) + reportMap.toString());
            rewardVideoAd.biddingFail(ratioLabel, reportMap);
        }
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    /**
     * Reads one field from rewardVideoAd, then a field of that value, and returns the inner
     * object; ReflectUtils throws if either field is absent.
     */
    @Override
    public Object createReflectTarget() throws Throwable {
        // 反射取出广告 SDK 内部持有的对象
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode (new byte[]{},new byte[]{})).get())
                .field(StringDecoder.decode (new byte[]{},new byte[]{})).get();
    }

    /**
     * Tags this loader as FULL_VIDEO for callers that branch on source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

}
