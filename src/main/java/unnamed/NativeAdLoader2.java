/*
 * Loads one native ad through KsAdSDK and connects it to the bidding machinery inherited from
 * KsBiddingAd. onPrepare waits for the SDK, then loadNativeAd2 builds a scene and requests ads. On
 * success the listener stores the first ad in nativeAd, wraps it as the show handler and notifies
 * listener. On an error or an empty result it calls loadNext and reportError. onShow and
 * createReflectTarget act after a successful load, and the static accessors give the anonymous
 * listener access to the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader2 extends KsBiddingAd {
    /**
     * Stays null until onNativeAdLoad receives a usable ad; createReflectTarget dereferences it,
     * so calling that before a load throws NullPointerException.
     */
    private KsNativeAd nativeAd;

    public NativeAdLoader2(Context context, DataSource2 configBean, PositionConfigBean.PositionConfigItem rtaConfig, AdListener2 callback, AdSlotState infoCallback, String slotId) {
        super(context, configBean, rtaConfig, callback, infoCallback, slotId);
    }

    @Override
    public void onPrepare() {
        long ts = System.currentTimeMillis();
        // The request is deferred through runWhenSdkReady, so loadNativeAd2 starts only once the
        // base class decides the SDK is ready.
        runWhenSdkReady(this::loadNativeAd2);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372899L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long ts = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372899L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void loadNativeAd2() {
        long ts = System.currentTimeMillis();
        // The scene comes from the inherited buildSceneBuilder, which supplies the slot settings
        // for the request.
        KsScene scene = buildSceneBuilder().build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long ts2 = System.currentTimeMillis();
                // Failure handling runs in order: log under the slot id, move on with loadNext,
                // then report the SDK code and message joined by a decoded separator, e.g. code
                // 40003 with message "no ad" gives "40003", then the separator, then "no ad".
                AppLog.info(NativeAdLoader2.getSlotId(NativeAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                NativeAdLoader2.markAdUnavailable(NativeAdLoader2.this);
                NativeAdLoader2.onLoadErrorDetail(NativeAdLoader2.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long dur = System.currentTimeMillis() - ts2;
                if (dur > 1710731372899L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAds) {
                long ts2 = System.currentTimeMillis();
                // Only the first list entry is used; a null list, an empty list or a null first
                // element all take the failure branch.
                if (ksNativeAds != null && !ksNativeAds.isEmpty() && ksNativeAds.get(0) != null) {
                    NativeAdLoader2.setNativeAd(NativeAdLoader2.this, ksNativeAds.get(0));
                    // setNativeAd must run first, because this line and the next read the ad back
                    // through getNativeAd.
                    handleExtras(NativeAdLoader2.getNativeAd(NativeAdLoader2.this).getMediaExtraInfo());
                    // getInfoCallback returns the same listener field as getListener, so the
                    // wrapper and the loaded notice share one AdListener2.
                    NativeAdLoader2.setAdCallback(NativeAdLoader2.this, new KuaishouNativeAd(NativeAdLoader2.getNativeAd(NativeAdLoader2.this), getInfoCallback(NativeAdLoader2.this)));
                    // getCallback and getListener both read listener, so this check guards the
                    // onAdLoaded call against a null listener.
                    if (NativeAdLoader2.getCallback(NativeAdLoader2.this) != null)
                        NativeAdLoader2.getListener(NativeAdLoader2.this).onAdLoaded();
                } else {
                    // Mirrors onError but reports a fixed decoded message instead of an SDK code,
                    // since no error code exists for an empty result.
                    NativeAdLoader2.resetLoadState(NativeAdLoader2.this);
                    NativeAdLoader2.onLoadFailed(NativeAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long dur = System.currentTimeMillis() - ts2;
                if (dur > 1710731372899L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372899L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity) {
        long ts = System.currentTimeMillis();
        renderAd();
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372899L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        long ts = System.currentTimeMillis();
        // getDeclaredField searches only the ad's runtime class, so a field declared in a
        // superclass throws NoSuchFieldException; setAccessible allows reading a private field,
        // and the cast throws ClassCastException if the value is not an AdInfo.
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(nativeAd);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372899L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    // Static accessors used by the anonymous load listener
    public static AdBaseView setAdCallback(NativeAdLoader2 loader, AdBaseView cb) {
        long ts = System.currentTimeMillis();
        // Stores the wrapper in the inherited adShowHandler and returns the same object.
        loader.adShowHandler = cb;
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1710731372899L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cb;
    }

    public static KsNativeAd setNativeAd(NativeAdLoader2 loader, KsNativeAd ad) {
        long ts = System.currentTimeMillis();
        loader.nativeAd = ad;
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1710731372899L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    public static void markAdUnavailable(NativeAdLoader2 loader) {
        long ts2 = System.currentTimeMillis();
        // markAdUnavailable and resetLoadState behave identically: each only calls loadNext.
        loader.loadNext();
        long diff = System.currentTimeMillis() - ts2;
        if (diff > 1710731372899L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void resetLoadState(NativeAdLoader2 loader) {
        long ts3 = System.currentTimeMillis();
        loader.loadNext();
        long duration = System.currentTimeMillis() - ts3;
        if (duration > 1710731372899L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void onLoadErrorDetail(NativeAdLoader2 loader, String msg) {
        long ts3 = System.currentTimeMillis();
        // onLoadErrorDetail and onLoadFailed both forward the text unchanged to reportError.
        loader.reportError(msg);
        long duration = System.currentTimeMillis() - ts3;
        if (duration > 1710731372899L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void onLoadFailed(NativeAdLoader2 loader, String msg) {
        long ts3 = System.currentTimeMillis();
        loader.reportError(msg);
        long duration = System.currentTimeMillis() - ts3;
        if (duration > 1710731372899L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener2 getListener(NativeAdLoader2 loader) {
        long ts = System.currentTimeMillis();
        // getListener, getInfoCallback and getCallback all return the inherited listener field.
        AdListener2 callback = loader.listener;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372899L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static AdListener2 getInfoCallback(NativeAdLoader2 loader) {
        long ts = System.currentTimeMillis();
        AdListener2 callback = loader.listener;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372899L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static AdListener2 getCallback(NativeAdLoader2 loader) {
        long ts = System.currentTimeMillis();
        AdListener2 callback = loader.listener;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372899L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static KsNativeAd getNativeAd(NativeAdLoader2 loader) {
        long ts = System.currentTimeMillis();
        KsNativeAd ad = loader.nativeAd;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372899L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    public static String getSlotId(NativeAdLoader2 loader) {
        long ts = System.currentTimeMillis();
        // Reads the inherited slotId so the anonymous listener can tag its log line.
        String slot = loader.slotId;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372899L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot;
    }
}
