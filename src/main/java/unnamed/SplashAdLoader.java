/*
 * Loads and shows a reward video ad through KsAdSDK for one ad position, and passes the SDK's load
 * and playback callbacks on to the listener held by the KsBiddingAd base. onPrepare waits until
 * the SDK is ready and then requests an ad. The load callback keeps the first ad in rewardVideoAd;
 * with no ad it calls loadNext and records a load error. onShow must run after a successful load:
 * it attaches an interaction listener, builds the play config, registers cacheKey with
 * AdPageVerifier and starts playback. The playback callbacks then consume that key and copy
 * verification flags into the statistics object, and the static accessors let the anonymous
 * listener classes reach the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SplashAdLoader extends KsBiddingAd {

    /**
     * Set only by the load callback in requestRewardAd (or setRewardVideoAd); stays null until a
     * load succeeds, and onShow and createReflectTarget depend on it.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Per-instance key that onShow registers with AdPageVerifier and that the play-start and
     * play-error callbacks later consume.
     */
    private String cacheKey;
    /**
     * Key list registered together with cacheKey in onShow; the constructor fills it with a single
     * decoded entry.
     */
    private ArrayList<String> cacheKeys;



    public SplashAdLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem adPosItem,
                          AdListener2 adListener, AdSlotState adSlotState, String positionKey) {
        super(context, dataSource, adPosItem, adListener, adSlotState, positionKey);
        // A decoded prefix, then the position type, then this object's hashCode, so two loaders
        // for the same position type get separate keys as long as their hash codes differ.
        cacheKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosItem.getAdPositionType() + hashCode();
        cacheKeys = new ArrayList<>();
        cacheKeys.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * This and the static methods below read or write the loader's fields for the anonymous
     * listener classes. Several names return the same field: every getLogTagFor* returns logTag,
     * every getListenerFor* returns listener, and every getStatsHolder* returns statistics.
     */
    public static RequestConfig getStatsHolder(SplashAdLoader loader) {
        return loader.statistics;
    }

    public static String getLogTagForDismiss(SplashAdLoader loader) {
        return loader.logTag;
    }

    public static KsRewardVideoAd getRewardVideoAd(SplashAdLoader loader) {
        return loader.rewardVideoAd;
    }

    public static AdListener2 getListener(SplashAdLoader loader) {
        return loader.listener;
    }

    public static String getLogTagForError(SplashAdLoader loader) {
        return loader.logTag;
    }

    /**
     * Stores the ad and returns that same ad, so a caller can assign and use it in one expression.
     */
    public static KsRewardVideoAd setRewardVideoAd(SplashAdLoader loader, KsRewardVideoAd ad) {
        loader.rewardVideoAd = ad;
        return ad;
    }

    public static String getLogTagForSkip(SplashAdLoader loader) {
        return loader.logTag;
    }

    public static RequestConfig getStatsHolderForSession(SplashAdLoader loader) {
        return loader.statistics;
    }

    public static String getCacheKey(SplashAdLoader loader) {
        return loader.cacheKey;
    }

    public static RequestConfig getStatsHolderForEnabled(SplashAdLoader loader) {
        return loader.statistics;
    }

    /**
     * Records a playback error through recordPlayError, not a load error.
     */
    public static void setErrorMessage(SplashAdLoader loader, String message) {
        loader.recordPlayError(message);
    }

    public static RequestConfig getStatsHolderForStart(SplashAdLoader loader) {
        return loader.statistics;
    }

    public static AdListener2 getListenerForPlayEnd(SplashAdLoader loader) {
        return loader.listener;
    }

    /**
     * Like clearCachedAd below, this only calls loadNext and clears no field of this loader.
     */
    public static void notifyLoadFailed(SplashAdLoader loader) {
        loader.loadNext();
    }

    public static AdListener2 getListenerForLoadCheck(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getListenerForDismiss(SplashAdLoader loader) {
        return loader.listener;
    }

    public static String getLogTagForClick(SplashAdLoader loader) {
        return loader.logTag;
    }

    public static AdListener2 getListenerForDismissCheck(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getListenerForPlayStart(SplashAdLoader loader) {
        return loader.listener;
    }

    public static RequestConfig getStatsHolderForClose(SplashAdLoader loader) {
        return loader.statistics;
    }

    public static void clearCachedAd(SplashAdLoader loader) {
        loader.loadNext();
    }

    public static AdListener2 getListenerForPlayStartCheck(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getListenerForLoad(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getListenerForRewardCheck(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getListenerForVerifyCheck(SplashAdLoader loader) {
        return loader.listener;
    }

    public static String getLogTagForExtraWarn(SplashAdLoader loader) {
        return loader.logTag;
    }

    /**
     * setLoadError and setLoadError2 both forward to recordLoadError, so they behave the same.
     */
    public static void setLoadError(SplashAdLoader loader, String message) {
        loader.recordLoadError(message);
    }

    public static AdListener2 getListenerForClose(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getListenerForPlayEndCheck(SplashAdLoader loader) {
        return loader.listener;
    }

    public static String getLogTagForExtraVerify(SplashAdLoader loader) {
        return loader.logTag;
    }

    public static String getLogTagForPlayError(SplashAdLoader loader) {
        return loader.logTag;
    }

    public static String getLogTagForVerify(SplashAdLoader loader) {
        return loader.logTag;
    }

    public static String getLogTagForPlayStart(SplashAdLoader loader) {
        return loader.logTag;
    }

    public static String getLogTagForPlayEnd(SplashAdLoader loader) {
        return loader.logTag;
    }

    public static String getLogTagForLoad(SplashAdLoader loader) {
        return loader.logTag;
    }

    public static AdListener2 getListenerForSkipCheck(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getListenerForSkip(SplashAdLoader loader) {
        return loader.listener;
    }

    public static void setLoadError2(SplashAdLoader loader, String message) {
        loader.recordLoadError(message);
    }

    public static AdListener2 getListenerForClick(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getListenerForClickCheck(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getListenerForVerify(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getListenerForRewardCast(SplashAdLoader loader) {
        return loader.listener;
    }



    /**
     * With a null listener nothing is reported. An AdListener gets onLoadFailed with the code and
     * message wrapped in a DebugItem; any other listener gets only onAdError, so the code and
     * message are lost.
     */
    public void reportError(int code, String message) {
        if (listener == null) return;
        if (listener instanceof AdListener) {
            ((AdListener) listener).onLoadFailed(new DebugItem(code, message));
        } else {
            listener.onAdError();
        }
    }

    @Override
    public void onPrepare() {
        // The request is deferred through runWhenSdkReady, so loadRewardVideoAd is not called
        // before the SDK can take it.
        runWhenSdkReady(() -> {
            requestRewardAd();
        });
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Reads a private field of the SDK's ad object by reflection and casts it to AdInfo. This
        // needs a loaded ad: if rewardVideoAd is null, getClass throws NullPointerException, and
        // the throws Throwable clause lets it propagate along with any reflection failure.
        Field adInfoFiled = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        adInfoFiled.setAccessible(true);
        return (AdInfo) adInfoFiled.get(rewardVideoAd);
    }

    @Override
    public void onShow(Activity activity) {
        // If there is no ad, the SDK reports it as not enabled, or there is no activity, the
        // method returns without showing anything and without telling the listener.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {

            // The interaction listener is attached before showRewardVideoAd so that the callbacks
            // from this showing reach this loader.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    AppLog.info(getLogTagForClick(SplashAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (getListenerForClickCheck(SplashAdLoader.this) != null) {
                        // The verified flag is copied into statistics before the listener hears of
                        // the click; with a null listener the stats are not updated either.
                        getStatsHolder(SplashAdLoader.this).setVerified(AdPageVerifier.getInstance().wasVerified());
                        getListenerForClick(SplashAdLoader.this).onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    AppLog.info(getLogTagForDismiss(SplashAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (getListenerForDismissCheck(SplashAdLoader.this) != null) {
                        getStatsHolderForClose(SplashAdLoader.this).setVerified(AdPageVerifier.getInstance().wasVerified());
                        // A dismissal fires two listener calls, onDismissed and then onAdClosed.
                        getListenerForDismiss(SplashAdLoader.this).onDismissed();
                        getListenerForClose(SplashAdLoader.this).onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Consumes the cached entry for this loader's key so it is not left behind
                    // after a failed play; the returned flag is ignored here.
                    AdPageVerifier.getInstance().consumeCached(getCacheKey(SplashAdLoader.this));
                    AppLog.info(getLogTagForPlayError(SplashAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + extra);
                    // The recorded message holds both the code and the extra value, while
                    // reportError below gets the code as a number and only extra in its message.
                    setErrorMessage(SplashAdLoader.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + extra);
                    reportError(code, StringDecoder.decode(new byte[] {}, new byte[] {}) + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    AppLog.info(getLogTagForPlayStart(SplashAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // The result of consuming the cached key becomes the approved flag; a second
                    // start for the same key would find the entry already consumed.
                    boolean showMax = AdPageVerifier.getInstance().consumeCached(getCacheKey(SplashAdLoader.this));
                    getStatsHolderForStart(SplashAdLoader.this).setApproved(showMax);
                    // Session validity is checked against the session id held in statistics. Both
                    // flags are written even when no listener is set.
                    boolean enabled = AdPageVerifier.getInstance().isSessionValid(StringDecoder.decode(new byte[] {}, new byte[] {}), getStatsHolderForSession(SplashAdLoader.this).getSessionId());
                    getStatsHolderForEnabled(SplashAdLoader.this).setEnabled(enabled);
                    if (getListenerForPlayStartCheck(SplashAdLoader.this) != null) {
                        getListenerForPlayStart(SplashAdLoader.this).onVideoPlayStart();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long duration) {
                    AppLog.info(getLogTagForSkip(SplashAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (getListenerForSkipCheck(SplashAdLoader.this) != null) {
                        getListenerForSkip(SplashAdLoader.this).onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AppLog.info(getLogTagForPlayEnd(SplashAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (getListenerForPlayEndCheck(SplashAdLoader.this) != null) {
                        getListenerForPlayEnd(SplashAdLoader.this).onVideoPlayComplete();
                    }
                }

                @Override
                public void onRewardVerify() {
                    AppLog.info(getLogTagForVerify(SplashAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (getListenerForVerifyCheck(SplashAdLoader.this) != null) {
                        getListenerForVerify(SplashAdLoader.this).onRewardVerify();
                    }
                }

                @Override
                public void onRewardStepVerify(int product, int step) {

                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraType) {
                    AppLog.info(getLogTagForExtraVerify(SplashAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + extraType);
                    // Only extra reward type 1 raises an AdEvent, and only for a listener that is
                    // an AdListener; every other type is logged as a warning with no listener
                    // call.
                    if (extraType == 1) {
                        if (getListenerForRewardCheck(SplashAdLoader.this) != null && getListenerForRewardCast(SplashAdLoader.this) instanceof AdListener) {
                            ((AdListener) getListener(SplashAdLoader.this)).onEvent(new AdEvent());
                        }
                    } else {
                        AppLog.warnBlock(getLogTagForExtraWarn(SplashAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + extraType + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
            // showLandscape(false) asks the SDK to play the ad in portrait.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 0 leaves the SDK's sound setting untouched, 1 mutes the video
            if (adConfig.getMuted() != 0) {
                // Sound is enabled for any non-zero setting except 1: a setting of 1 gives
                // setVideoSoundEnable(false), and 2 gives true.
                config.setVideoSoundEnable(adConfig.getMuted() != 1);
            }

            // The keys are registered before playback starts, so the entry exists by the time the
            // play-start or play-error callback calls consumeCached with the same cacheKey.
            AdPageVerifier.getInstance().putCacheKeys(cacheKey, cacheKeys);
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    public boolean canShow() {
        return true;
    }

    private void requestRewardAd() {
        // The scene comes from the base class's buildSceneBuilder, so the ad position settings are
        // applied there.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                AppLog.error(getLogTagForError(SplashAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                // On a load error the loader moves on with loadNext and then records the code and
                // message joined by a decoded separator.
                clearCachedAd(SplashAdLoader.this);
                setLoadError(SplashAdLoader.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                AppLog.error(getLogTagForLoad(SplashAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Only the first ad in the list is kept. A null list, an empty list or a null
                // first element is treated as a failed load.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    // The ad's media extra info goes to handleExtras before the listener is told
                    // about the load, so it is processed by the time onAdLoaded runs.
                    handleExtras(getRewardVideoAd(SplashAdLoader.this).getMediaExtraInfo());
                    if (getListenerForLoadCheck(SplashAdLoader.this) != null) {
                        getListenerForLoad(SplashAdLoader.this).onAdLoaded();
                    }
                } else {
                    // The empty-result path uses the same order as onError: loadNext first, then
                    // the load error is recorded.
                    notifyLoadFailed(SplashAdLoader.this);
                    setLoadError2(SplashAdLoader.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }
        });
    }
}
