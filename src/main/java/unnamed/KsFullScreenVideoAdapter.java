/*
 * Wraps a Kwad SDK full-screen video ad as a KsBiddingAd. onPrepare requests one ad once the SDK
 * is ready; the load callback keeps the first ad in ksAd, reports its price and load to
 * adListener, or calls loadNext and setError. onShow then needs that loaded, enabled ad and an
 * activity: it forwards SDK playback events to adListener and plays in portrait, with sound set
 * from adConfig. createReflectTarget reads from ksAd, so it must only run after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告适配器
 */
public class KsFullScreenVideoAdapter extends KsBiddingAd {

    /**
     * Null until onFullScreenVideoAdLoad gets a usable list; onShow and createReflectTarget both
     * read it.
     */
    private KsFullScreenVideoAd ksAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdapter(Context context, DataSource2 adRequestData, PositionConfigBean.PositionConfigItem vendorPositionItem, AdListener2 adListener, AdSlotState slotState, String positionId) {
        super(context, adRequestData, vendorPositionItem, adListener, slotState, positionId);
    }

    @Override
    public void onPrepare() {
        // The load request is not sent directly but handed to runWhenSdkReady.
        runWhenSdkReady(() -> {
            loadFullScreenAd();
        });
    }

    @Override
    public boolean isAvailable() {
        // Returns true even before ksAd is loaded; onShow makes its own null and enabled check.
        return true;
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // the SDK keeps its AdInfo in a private field, read it by reflection
        Field field = ksAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        return (AdInfo) field.get(ksAd);
    }

    @Override
    public void onShow(Activity activity) {
        // Returns quietly with no callback when the ad is not loaded, is disabled or has no
        // activity.
        if(ksAd == null || !ksAd.isAdEnable() || activity == null) {
            return;
        }
        // The listener is attached at show time, and each forwarding call checks that adListener
        // is not null.
        ksAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // onRewardFinish is reported before onAdClosed on every dismissal, including
                    // after a skip.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoPlayEnd();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // Playback errors are only logged and are not passed on to adListener.
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onVideoPlayStart() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdStarted();
                }
            }
        });
        // showLandscape(false) keeps playback in portrait.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // 0 leaves the SDK default, 1 mutes the video
        if(adConfig.getMuted() != 0) {
            // Muted 1 gives setVideoSoundEnable(false), 2 gives true, and 0 skips the call.
            videoPlayConfig.setVideoSoundEnable(adConfig.getMuted() != 1);
        }
        ksAd.showFullScreenVideoAd(activity, videoPlayConfig);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports REWARD_VIDEO even though this adapter loads a full-screen video ad.
        return AdSourceType.REWARD_VIDEO;
    }

    private void loadFullScreenAd() {
        KsScene ksScene = buildSceneBuilder().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(ksScene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // loadNext is called before setError records the code and message.
                loadNext();
                setError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, and any others in the list are ignored.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    ksAd = adList.get(0);
                    handleExtras(ksAd.getMediaExtraInfo());
                    if(ksAd.getECPM() > 0) {
                        // The ECPM is divided by 100 before applyPrice, so 1500 gives 15.0; zero
                        // or negative values skip pricing.
                        applyPrice(ksAd.getECPM() / (double) 100);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null list, an empty list or a null first entry takes the same fallback as
                    // onError.
                    loadNext();
                    setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }
}
