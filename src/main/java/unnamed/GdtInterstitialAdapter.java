/*
 * Adapts a unified full-screen interstitial ad from the com.qq.e SDK to the
 * RewardVideoBiddingSource base so the bidding pipeline can load, show and settle it. onPrepare
 * needs an Activity: it builds an SDK listener, creates the ad with or without positionId, applies
 * the mute option and starts loading. SDK callbacks report price and extras, forward load,
 * impression, click, video-complete and close events to the AdListener2, and on no-fill hand off
 * to loadNext and record the error. After loading, requestAd sends a win notice with price,
 * setBidResult sends a loss notice, onShow displays the ad and destroy releases the base and the
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通 插屏广告适配器
 */
public class GdtInterstitialAdapter extends RewardVideoBiddingSource {

    /**
     * Created only in onPrepare and null before that, so requestAd, onShow, destroy and
     * setBidResult check it first, while reflectExtraInfo does not.
     */
    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAdapter(Context context, DataSource2 dataSource,
                                  PositionConfigBean.PositionConfigItem positionConfig,
                                  AdListener2 listener,
                                  AdSlotState slotState,
                                  String eventId) {
        super(context, dataSource, positionConfig,
                listener, slotState, eventId);
    }

    @Override
    public void onPrepare() {
        // Without an Activity the SDK ad cannot be constructed, so the attempt is abandoned: the
        // chain moves to the next source, the error is stored, and nothing is loaded.
        if (getActivity() == null) {
            String errorMsg = StringCodec.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, errorMsg);
            loadNext();
            setError(errorMsg);
            // The toast appears only when the config's isNativeEnabled returns true, and shows a
            // decoded prefix, the source name and the error text.
            if (MainSdkFacade.getConfig().isNativeEnabled()) {
                Toast.makeText(context,
                        StringCodec.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));

                // Price and extras are recorded before the loaded flag and onAdLoaded, so the
                // listener is told of the load only after the bid data is in place.
                reportPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                handleExtras(interstitialAD.getExtraInfo());
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }

                // The media listener is registered only once the ad has arrived, so video events
                // are observed from that point on.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                        // Completion is the one video event forwarded to the listener; the others
                        // are only logged.
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError e) {
                        String errorMsg = StringCodec.decode(new byte[]{}, new byte[]{});
                        // The SDK may pass a null error, in which case the logged message is just
                        // the decoded prefix.
                        if (e != null) {
                            errorMsg += StringCodec.decode(new byte[]{}, new byte[]{}) + e.getErrorMsg()
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + e.getErrorCode();
                        }
                        AppLog.info(null, errorMsg);
                    }

                    @Override
                    public void onVideoPause() {
                        AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoStart() {
                        AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}) + videoDuration);
                    }
                });
            }

            @Override
            public void onVideoCached() {
                AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError e) {
                // On no-fill it calls buildAndRequest with an empty string, 0 and 3, logs,
                // continues the chain with loadNext and stores the error as the code followed by
                // the message.
                buildAndRequest("", 0, 3);
                AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}) + e.getErrorMsg());
                loadNext();
                setError(e.getErrorCode() + StringCodec.decode(new byte[]{}, new byte[]{}) + e.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                // Exposure is what the listener receives as an impression.
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onADClicked() {
                AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            // Leaving the app and render success or failure are received but ignored.
            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                // A close reports reward-finish first and then closed, so the listener gets both
                // events for one close.
                if (listener != null) {
                    listener.onRewardFinish();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };

        // An empty or null positionId uses the three-argument constructor; otherwise the
        // five-argument one is used with null as its fourth argument.
        Activity activity = getActivity();
        if (TextUtils.isEmpty(positionId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, adId, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, adId, adListener, null, positionId);
        }

        // The video option is set before loadFullScreenAD so that it applies to this load.
        applyVideoOption();
        interstitialAD.loadFullScreenAD();
    }

    /**
     * Muted 0 leaves the SDK defaults untouched; 1 mutes both autoplay and the detail page; any
     * other nonzero value, such as 2, builds an option with mute false, turning muting off
     * explicitly.
     */
    private void applyVideoOption() {
        // 0 表示不设置视频选项，1 表示静音播放
        if (interstitialAD == null || adConfig.getMuted() == 0) {
            return;
        }
        boolean mute = adConfig.getMuted() == 1;
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(mute)
                .setDetailPageMuted(mute).build();
        interstitialAD.setVideoOption(videoOption);
    }

    @Override
    public void requestAd() {
        // Despite its name this does not load anything; it sends the current price field as the
        // win price, and does nothing if onPrepare never created the ad.
        if (interstitialAD != null) {
            // 通知广点通竞价胜出及价格
            interstitialAD.sendWinNotification(price);
        }
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Delegates to reflectExtraInfo, so any reflection failure propagates to the caller.
        return reflectExtraInfo();
    }

    @Override
    public void destroy() {
        // The base is torn down first, then the SDK ad.
        super.destroy();

        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public void onShow(Activity context) {
        if (interstitialAD != null) {
            // Shows with the Activity passed here, which may differ from the one used when the ad
            // was created.
            interstitialAD.showFullScreenAD(context);
        }
    }

    public boolean canShow() {
        // Returns true whatever the load state.
        return true;
    }

    @Override
    public void setBidResult(String winnerType, int winnerPrice) {
        // The loss notice passes the winning price, a fixed reason value of 1 and the winner type;
        // the log line also carries the source URL and adId.
        if (interstitialAD != null) {
            AppLog.debugChunked(tag,
                    StringCodec.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() +
                            StringCodec.decode(new byte[]{}, new byte[]{}) + adId +
                            StringCodec.decode(new byte[]{}, new byte[]{}) + winnerType +
                            StringCodec.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            interstitialAD.sendLossNotification(winnerPrice, 1, winnerType);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The source reports the REWARD_VIDEO type, matching the base class it extends.
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * 反射获取GDT SDK 额外信息
     *
     * @return extraInfo
     */
    public JSONObject reflectExtraInfo() throws Throwable {
        // Walks a chain of private fields: the first is read from the grandparent class of the ad,
        // the next three from the runtime class of each value, and the final JSONObject from the
        // superclass of the last one; a null link fails at getClass and is thrown to the caller.
        Object iExposeABEntity = ReflectionUtils.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        Object gdtADListener = ReflectionUtils.getFieldValue(iExposeABEntity, iExposeABEntity.getClass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        Object rewardVideoPortraitADView = ReflectionUtils.getFieldValue(gdtADListener, gdtADListener.getClass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        Object renderAdapter = ReflectionUtils.getFieldValue(rewardVideoPortraitADView, rewardVideoPortraitADView.getClass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(renderAdapter, renderAdapter.getClass().getSuperclass(), StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isReady() {
        // Returns true whatever the load state, like canShow.
        return true;
    }
}
