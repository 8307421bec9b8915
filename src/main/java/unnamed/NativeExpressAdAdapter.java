/*
 * Loads one draw-style express feed ad through the TTAdNative SDK, renders it and, on show,
 * attaches its view to the slot's container. onPrepare builds the request with buildAdSlot7 and
 * keeps the first result in expressAd. Clicks, shows and successful renders go to the inherited
 * listener. Load errors and render failures go to handleError and move on with loadNext, while an
 * empty result only moves on. The static helpers just forward to inherited members and are called
 * from the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 头条：drawExpressAd
 */
public class NativeExpressAdAdapter extends AbstractCsjAdLoader {

    /**
     * Set only from a non-empty load result and nulled by destroy, so onShow and destroy
     * null-check it.
     */
    public TTNativeExpressAd expressAd;

    public NativeExpressAdAdapter(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adEventListener, AdSlotState adSlotState2, String str) {
        super(context, dataSource, positionConfigItem, adEventListener, adSlotState2, str);
    }

    /**
     * 无法获取到广告，继续加载接下来的广告位
     */
    public static void onNoAdLoaded(NativeExpressAdAdapter nativeExpressAdAdapter) {
        nativeExpressAdAdapter.loadNext();
    }

    public static void reportLoadError(NativeExpressAdAdapter nativeExpressAdAdapter, String str) {
        nativeExpressAdAdapter.handleError(str);
    }

    /**
     * This and the other listener getters below all return the same field; each callback
     * null-checks with one getter and calls through its twin.
     */
    public static AdListener2 getClickListener(NativeExpressAdAdapter nativeExpressAdAdapter) {
        return nativeExpressAdAdapter.listener;
    }

    public static AdListener2 getClickTarget(NativeExpressAdAdapter nativeExpressAdAdapter) {
        return nativeExpressAdAdapter.listener;
    }

    /**
     * Same effect as onNoAdLoaded and onRenderFailed: each just calls loadNext.
     */
    public static void onLoadFailed(NativeExpressAdAdapter nativeExpressAdAdapter) {
        nativeExpressAdAdapter.loadNext();
    }

    public static String getLogTag(NativeExpressAdAdapter nativeExpressAdAdapter) {
        return nativeExpressAdAdapter.logTag;
    }

    public static AdListener2 getShowTarget(NativeExpressAdAdapter nativeExpressAdAdapter) {
        return nativeExpressAdAdapter.listener;
    }

    public static AdListener2 getShowListener(NativeExpressAdAdapter nativeExpressAdAdapter) {
        return nativeExpressAdAdapter.listener;
    }

    public static void onRenderFailed(NativeExpressAdAdapter nativeExpressAdAdapter) {
        nativeExpressAdAdapter.loadNext();
    }

    public static void reportRenderError(NativeExpressAdAdapter nativeExpressAdAdapter, String str) {
        nativeExpressAdAdapter.handleError(str);
    }

    public static String getRenderLogTag(NativeExpressAdAdapter nativeExpressAdAdapter) {
        return nativeExpressAdAdapter.logTag;
    }

    public static AdListener2 getLoadTarget(NativeExpressAdAdapter nativeExpressAdAdapter) {
        return nativeExpressAdAdapter.listener;
    }

    public static AdListener2 getLoadListener(NativeExpressAdAdapter nativeExpressAdAdapter) {
        return nativeExpressAdAdapter.listener;
    }

    @Override
    public void onPrepare() {
        // The slot is built at prepare time, so the container size is read now; buildAdSlot7 falls
        // back to the screen size if the container is unmeasured.
        final AdSlot buildAdSlot = buildAdSlot7();
        createAdNative2().loadExpressDrawFeedAd(buildAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String str) {
                // The code i and message str are logged, joined into one string for handleError,
                // and only then is loadNext called.
                AppLog.error(getLogTag(NativeExpressAdAdapter.this), StringDecoderUtil.decode(new byte[0], new byte[0]) + i + StringDecoderUtil.decode(new byte[0], new byte[0]) + str);
                reportLoadError(NativeExpressAdAdapter.this, i + StringDecoderUtil.decode(new byte[0], new byte[0]) + str);
                onLoadFailed(NativeExpressAdAdapter.this);
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Null and empty lists count alike as no fill; only index 0 is used because the
                // slot asks for one ad.
                if (list == null || list.size() == 0) {
                    onNoAdLoaded(NativeExpressAdAdapter.this);
                    return;
                }
                expressAd = list.get(0);
                // The ad's media extra info goes to the inherited applyExtras as soon as the ad is
                // kept.
                applyExtras(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadListener());
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (getClickListener(NativeExpressAdAdapter.this) != null) {
                            getClickTarget(NativeExpressAdAdapter.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (getShowListener(NativeExpressAdAdapter.this) != null) {
                            getShowTarget(NativeExpressAdAdapter.this).onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        // Only the message is logged here; loadNext then runs before handleError
                        // gets the code and message.
                        AppLog.error(getRenderLogTag(NativeExpressAdAdapter.this), StringDecoderUtil.decode(new byte[0], new byte[0]) + str);
                        onRenderFailed(NativeExpressAdAdapter.this);
                        reportRenderError(NativeExpressAdAdapter.this, i + StringDecoderUtil.decode(new byte[0], new byte[0]) + str);
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        if (getLoadListener(NativeExpressAdAdapter.this) != null) {
                            getLoadTarget(NativeExpressAdAdapter.this).onAdLoaded();
                        }
                    }
                });
                // Rendering starts only after the interaction listener is set, so its outcome
                // reaches the callbacks above.
                expressAd.render();
            }
        });
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Reads a field of expressAd, then a field of that value, then calls a no-argument method
        // on it, every name coming from StringDecoderUtil.decode. The result is cast to
        // JSONObject, so a reflection failure or a value of another type is thrown to the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoderUtil.decode(new byte[0], new byte[0])).get()).field(StringDecoderUtil.decode(new byte[0], new byte[0])).get()).method(StringDecoderUtil.decode(new byte[0], new byte[0])).get();
    }

    @Override
    public void destroy() {
        // After the base teardown the SDK ad is destroyed and the field nulled, so a second
        // destroy or a later onShow does nothing.
        super.destroy();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.destroy();
            this.expressAd = null;
        }
    }

    @Override
    public void onShow(Activity activity) {
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        // Android's addView throws for a child that already has a parent, so this check also keeps
        // repeated onShow calls from adding the view twice.
        if (tTNativeExpressAd != null && tTNativeExpressAd.getExpressAdView().getParent() == null) {
            AdSlotState adParams = this.adParams;
            if (adParams != null && adParams.getContainer() != null) {
                this.adParams.getContainer().addView(this.expressAd.getExpressAdView());
            }
        }
    }

    public final AdSlot buildAdSlot7() {
        // Screen size is the default; the container's size replaces it only when both sides are
        // positive. For example, a container of 1080 by 0 px, as before layout, keeps the full
        // screen size.
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlotState adParams = this.adParams;
        if (adParams != null) {
            ViewGroup container = adParams.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    appScreenWidth = width;
                    appScreenHeight = height;
                }
            }
        }
        AdSlot.Builder supportDeepLink = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true);
        supportDeepLink.setAdCount(1);
        // The express size goes through TimedConverter.pxToDp, while the image size takes the same
        // values in raw px.
        supportDeepLink.setExpressViewAcceptedSize(TimedConverter.pxToDp(appScreenWidth), TimedConverter.pxToDp(appScreenHeight));
        supportDeepLink.setImageAcceptedSize(appScreenWidth, appScreenHeight);
        supportDeepLink.setOrientation(1);
        // withBid is added only for a non-empty bidMarkup, so a plain request carries no bid data.
        if (!TextUtils.isEmpty(this.bidMarkup)) {
            supportDeepLink.withBid(this.bidMarkup);
        }
        applyBuilderOptions(supportDeepLink);
        return supportDeepLink.build();
    }

    @Override
    public String getBidToken() {
        // The token comes from a freshly built slot, so it uses the container size at the moment
        // of the call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 9);
    }
}
