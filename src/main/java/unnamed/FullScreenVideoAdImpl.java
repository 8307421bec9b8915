/*
 * Wraps a full-screen video ad from the KsAdSDK in the KsBiddingAd lifecycle. onPrepare waits for
 * runWhenSdkReady to run its callback, then requests an ad through the SDK load manager using the
 * scene from buildSceneBuilder. A load error or an empty result calls loadNext and records an
 * error message. A successful load stores the first ad in the ad field, passes its media extra
 * info to handleExtras and reports onAdLoaded to the listener. onShow needs that stored ad: it
 * attaches an interaction listener that logs each playback event under codeId and forwards most of
 * them to the same listener, then shows the ad in portrait.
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

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdImpl extends KsBiddingAd {

    /**
     * Holds the first ad from the last successful load and stays null until one arrives; onShow
     * and createReflectTarget both read it.
     */
    private KsFullScreenVideoAd ad;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdImpl(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState adParams, String logPositionId) {
        super(context, dataSource, item, listener, adParams, logPositionId);
    }

    @Override
    public void onPrepare() {
        // onPrepare itself makes no load manager call; the request is made only from the callback
        // that runWhenSdkReady runs.
        runWhenSdkReady(() -> {
            loadFullScreenVideoAd();
        });
    }

    @Override
    public boolean isAvailable() {
        // Returns true whether or not an ad has loaded; onShow does its own null and isAdEnable
        // check before showing anything.
        return true;
    }

    @Override
    public boolean isAutoLoaded() {
        return true;
    }

    private void loadFullScreenVideoAd() {
        // Each call issues a new request. The anonymous listener below reaches this instance
        // through FullScreenVideoAdImpl.this, so its results update the ad field and the listener
        // of this object.
        final KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                // On error the code and message are logged under codeId and loadNext is called
                // through releaseAd. The error message is then set to the code, a decoded
                // separator string and msg, concatenated in that order.
                AppLog.error(getSlotTag(FullScreenVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                releaseAd(FullScreenVideoAdImpl.this);
                notifyError(FullScreenVideoAdImpl.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                AppLog.error(getSlotId(FullScreenVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null list, an empty list and a null first element all count as no fill. In
                // each case loadNext is called, an error message is set and the load listener gets
                // no onAdLoaded call.
                if (adList == null || adList.size() == 0 || adList.get(0) == null) {
                    notifyLoadFailure(FullScreenVideoAdImpl.this);
                    notifyLoadError(FullScreenVideoAdImpl.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Only the first ad is kept; any further entries in the list are ignored.
                ad = adList.get(0);
                handleExtras(ad.getMediaExtraInfo());
                // getInnerListener and getLoadListener both return the listener field, so this
                // null check guards the call on the same object.
                if (getInnerListener(FullScreenVideoAdImpl.this) != null) {
                    getLoadListener(FullScreenVideoAdImpl.this).onAdLoaded();
                }
            }
        });
    }

    // Reads the SDK ad's internal AdInfo field via reflection
    @Override
    public Object createReflectTarget() throws Throwable {
        // getDeclaredField searches only the runtime class of the ad, not its superclasses. If the
        // field is absent, NoSuchFieldException leaves the method through its throws clause.
        Field mAdField = ad.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mAdField.setAccessible(true);
        // The cast throws ClassCastException if the field holds a value that is not an AdInfo.
        return (AdInfo) mAdField.get(ad);
    }

    @Override
    public void onShow(Activity activity) {
        // Nothing is shown and no callback fires if no ad has loaded, if the SDK reports the ad as
        // not enabled, or if activity is null.
        if (ad != null && ad.isAdEnable()) {
            if (activity != null) {
                // showLandscape(false) asks the SDK to play the video in portrait orientation.
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                // The interaction listener is attached just before the show call, so every
                // callback below is in place when playback begins.
                ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onVideoPlayStart() {
                        AppLog.info(getPageId(FullScreenVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getStartListener and getRewardListener return the same listener field,
                        // so the check and the call refer to one object.
                        if (getStartListener(FullScreenVideoAdImpl.this) != null) {
                            getRewardListener(FullScreenVideoAdImpl.this).onVideoPlayStart();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int what, int extra) {
                        // Playback errors are only logged; nothing is forwarded to the listener.
                        AppLog.info(getCodeId(FullScreenVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AppLog.info(getSlotType(FullScreenVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getPlayEndListener(FullScreenVideoAdImpl.this) != null) {
                            getCompletionListener(FullScreenVideoAdImpl.this).onVideoPlayEnd();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        AppLog.info(getSlotKey(FullScreenVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // On dismiss the same listener receives onPageDismiss first and then
                        // onAdClosed.
                        if (getSubListener(FullScreenVideoAdImpl.this) != null) {
                            getAdListener(FullScreenVideoAdImpl.this).onPageDismiss();
                            getCloseListener(FullScreenVideoAdImpl.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLog.info(getSlotName(FullScreenVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCallback(FullScreenVideoAdImpl.this) != null) {
                            getSkipListener(FullScreenVideoAdImpl.this).onSkippedVideo();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        AppLog.info(getStrId(FullScreenVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(FullScreenVideoAdImpl.this) != null) {
                            getListener(FullScreenVideoAdImpl.this).onAdClicked();
                        }
                    }
                });
                // This show call must come after setFullScreenVideoAdInteractionListener, or the
                // playback events of this show would not reach the callbacks above.
                ad.showFullScreenVideoAd(activity, videoPlayConfig);
            }
        }
    }

    /**
     * Every listener getter from here to getCompletionListener returns the same listener field.
     * That is why a null check through one getter covers a call made through another.
     */
    public static AdListener2 getInnerListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }

    public static AdListener2 getLoadListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }

    public static AdListener2 getCallback(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }

    public static AdListener2 getSkipListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }

    public static AdListener2 getRewardListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }

    public static AdListener2 getStartListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }
    
    public static AdListener2 getCloseListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }

    public static AdListener2 getSubListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }

    public static AdListener2 getClickListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }
    
    public static AdListener2 getListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }

    public static AdListener2 getAdListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }

    public static AdListener2 getPlayEndListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }

    public static AdListener2 getCompletionListener(FullScreenVideoAdImpl impl) {
        return impl.listener;
    }
    
    /**
     * All eight String getters return codeId, which serves as the log tag for every log line in
     * this class.
     */
    public static String getStrId(FullScreenVideoAdImpl impl) {
        return impl.codeId;
    }

    public static String getPageId(FullScreenVideoAdImpl impl) {
        return impl.codeId;
    }

    public static String getSlotType(FullScreenVideoAdImpl impl) {
        return impl.codeId;
    }

    public static String getSlotName(FullScreenVideoAdImpl impl) {
        return impl.codeId;
    }

    public static String getSlotTag(FullScreenVideoAdImpl impl) {
        return impl.codeId;
    }

    public static String getSlotKey(FullScreenVideoAdImpl impl) {
        return impl.codeId;
    }

    public static String getSlotId(FullScreenVideoAdImpl impl) {
        return impl.codeId;
    }

    public static String getCodeId(FullScreenVideoAdImpl impl) {
        return impl.codeId;
    }

    public static KsFullScreenVideoAd getFullScreenAd(FullScreenVideoAdImpl impl) {
        return impl.ad;
    }

    /**
     * Stores the given ad and returns it, so a caller can assign and use it in one expression.
     */
    public static KsFullScreenVideoAd setFullScreenAd(FullScreenVideoAdImpl impl, KsFullScreenVideoAd ad) {
        impl.ad = ad;
        return ad;
    }

    /**
     * notifyLoadFailure and releaseAd both just call loadNext, while notifyError and
     * notifyLoadError both just call setErrorMessage; only the names differ within each pair.
     */
    public static void notifyLoadFailure(FullScreenVideoAdImpl impl) {
        impl.loadNext();
    }

    public static void notifyError(FullScreenVideoAdImpl impl, String s) {
        impl.setErrorMessage(s);
    }

    public static void notifyLoadError(FullScreenVideoAdImpl impl, String s) {
        impl.setErrorMessage(s);
    }

    public static void releaseAd(FullScreenVideoAdImpl impl) {
        impl.loadNext();
    }
}
