/*
 * Loads one draw-feed ad through TTAdNative and keeps the first ad returned. It wraps that ad in a
 * TtNativeAdWrapper, stores it as the show handler and notifies the listener. If the load fails or
 * returns no ads, it dispatches an error message and calls loadNext so the next source can be
 * tried. onShow binds the activity and calls renderAd, and wrapAdListener may put the view inside
 * a DefaultBannerRender when adParams supplies a container. onPrepare must have delivered an ad
 * before onShow or createReflectTarget run, since both dereference drawFeedAd, and onDestroy
 * releases that ad before the base class cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtDrawFeedAdLoader extends AbstractCsjAdLoader {
    /**
     * Holds the first ad from the latest successful load and stays null until onDrawFeedAdLoad
     * assigns it, so onShow and createReflectTarget need a completed load first.
     */
    public TTDrawFeedAd drawFeedAd;


    /**
     * Passes every argument straight to the base loader, which owns listener, slotId, context,
     * adParams and adShowHandler as used below.
     */
    public TtDrawFeedAdLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState adSlot, String slotId) {
        super(context, dataSource, positionConfigItem, adListener, adSlot, slotId);
    }

    @Override
    public void onPrepare() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load is asynchronous, so onPrepare returns at once and the outcome arrives later in
        // exactly one of the two callbacks; the ad slot comes from the base class's buildAdSlot.
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(final int code, final String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // Calls loadNext before reporting, then dispatches an error text built as the
                // numeric code, a separator and the SDK message, for example code 40001 with
                // message m gives "40001" + separator + "m".
                cleanUpAfterError(TtDrawFeedAdLoader.this);
                reportError(TtDrawFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                AppLog.info(getSlotId(TtDrawFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372839L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list and an empty list take the same path: loadNext followed by an error
                // dispatch, so drawFeedAd keeps whatever value it had before.
                if (ads == null || ads.isEmpty()) {
                    cleanUpEmptyResult(TtDrawFeedAdLoader.this);
                    reportLoadFailure(TtDrawFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1710731372839L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is used and any further ads in the list are ignored.
                drawFeedAd = ads.get(0);
                // Passes the ad's media extra info to the base class's applyExtras before the ad
                // is wrapped.
                applyExtras(drawFeedAd.getMediaExtraInfo());
                // Allows the ad's video playback to be interrupted.
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The wrapper receives the ad, the loader's listener and the loader itself, and
                // setRenderer stores it in adShowHandler, which renderAd relies on later.
                setRenderer(TtDrawFeedAdLoader.this, new TtNativeAdWrapper(drawFeedAd, getAdSlotForRender(TtDrawFeedAdLoader.this), TtDrawFeedAdLoader.this));
                AdListener2 adListener2 = getAdSlot(TtDrawFeedAdLoader.this);
                // getAdSlot and getAdSlotForListener both read the same listener field, so this
                // null check covers the call on the next line.
                if (adListener2 != null) {
                    getAdSlotForListener(TtDrawFeedAdLoader.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372839L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdView2 wrapAdListener(AdView2 render) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class wraps first; a result that is already a DefaultBannerRender is returned
        // as is, so it is never wrapped twice.
        AdView2 view = super.wrapAdListener(render);
        if (view instanceof DefaultBannerRender) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372823L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        // Without adParams or a container, the base result is returned unchanged.
        ViewGroup adContainerView = adParams == null ? null : adParams.getContainer();
        if (adContainerView == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372823L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        // From here on the base result is not returned; the new DefaultBannerRender, built only
        // from context and the container, takes its place.
        DefaultBannerRender adEffectContainer = new DefaultBannerRender(context, adContainerView);
        // Gradient colors are applied only when weights are present, otherwise the render keeps
        // its defaults.
        if (adParams.getWeights() != null) {
            adEffectContainer.setGradientColors(adParams.getWeights());
        }
        // A slot index of 0 leaves the button text color at its default, and any other value is
        // passed as the color.
        if (adParams.getSlotIndex() != 0) {
            adEffectContainer.setButtonTextColor(adParams.getSlotIndex());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEffectContainer;
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks two nested fields of the ad by reflection and calls a method returning JSON
        JSONObject json = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Nothing in the reflective chain is caught, so a missing field, a missing method, a
        // failed cast or a null drawFeedAd reaches the caller as a Throwable.
        return json;
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The guard lets destroy run safely when no ad was ever loaded, and the ad is released
        // before the base class's own teardown.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.onDestroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null activity skips the download binding, but the ad is still rendered.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same slot description as the load so that the bidding token matches the
        // request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * getAdSlot, getAdSlotForListener and getAdSlotForRender all return the same listener field;
     * they differ only in name and in where the callbacks use them.
     */
    public static AdListener2 getAdSlot(TtDrawFeedAdLoader ttDrawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ttDrawFeedAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Has the same effect as reportLoadFailure: both forward the text to dispatchErrorMessage.
     */
    public static void reportError(TtDrawFeedAdLoader ttDrawFeedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ttDrawFeedAdLoader.dispatchErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdSlotForListener(TtDrawFeedAdLoader ttDrawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ttDrawFeedAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getAdSlotForRender(TtDrawFeedAdLoader ttDrawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ttDrawFeedAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Has the same effect as cleanUpEmptyResult: both call loadNext to move on after a failed or
     * empty load.
     */
    public static void cleanUpAfterError(TtDrawFeedAdLoader ttDrawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ttDrawFeedAdLoader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the view as adShowHandler and returns the same instance.
     */
    public static AdBaseView setRenderer(TtDrawFeedAdLoader ttDrawFeedAdLoader, AdBaseView adBaseView) {
        long currentTimeMillis = System.currentTimeMillis();
        ttDrawFeedAdLoader.adShowHandler = adBaseView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBaseView;
    }

    public static void cleanUpEmptyResult(TtDrawFeedAdLoader ttDrawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ttDrawFeedAdLoader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the anonymous callback the inherited slotId, which onError uses as the log tag.
     */
    public static String getSlotId(TtDrawFeedAdLoader ttDrawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ttDrawFeedAdLoader.slotId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used for the empty-result case, while reportError carries SDK error codes.
     */
    public static void reportLoadFailure(TtDrawFeedAdLoader ttDrawFeedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ttDrawFeedAdLoader.dispatchErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
