/*
 * Loads one template-rendered CSJ native ad, renders it, and places the rendered view in the
 * container held by adParams when shown. onPrepare builds a slot through buildAdSlot4, keeps the
 * first returned ad, attaches an interaction listener and calls render(). adListener.onAdLoaded
 * fires only after rendering succeeds, once adView and its size are stored. A load error, an empty
 * result or a render failure each report through the superclass and call loadNext. onShow has a
 * view to attach only after a successful render, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板渲染广告实现。
 *
 * <p>此实现使用穿山甲的 {@link TTNativeExpressAd}（模板渲染），在渲染成功回调中获得渲染视图及其尺寸。
 * 渲染视图会在 {@link #onShow(Activity)} 中放置到宿主容器里。交互监听器会把点击、展示等事件
 * 转发到适配器的 {@link AdListener2}。</p>
 */
public class ExpressNativeAd extends AbstractCsjAdLoader {

    /**
     * All arguments go unchanged to the superclass; codeId becomes the slot id used by
     * buildAdSlot4 and the tag in log calls.
     */
    public ExpressNativeAd(Context context, DataSource2 config, PositionConfigBean.PositionConfigItem positionConfig,
                           AdListener2 adListener, AdSlotState adParams, String codeId) {
        super(context, config, positionConfig, adListener, adParams, codeId);
    }

    /** 加载得到的模板广告。 */
    public TTNativeExpressAd expressAd;
    /** 渲染得到的视图；稍后插入到宿主容器中。 */
    public View adView;
    /** 渲染回调中报告的宽度（已转换）。 */
    public int adWidth;
    /** 渲染回调中报告的高度（已转换）。 */
    public int adHeight;
    /** 用于转发广告交互事件的监听器。 */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    @Override
    public void onPrepare() {
        // The same slot builder serves getBidToken, so a bid token and the load that redeems it
        // describe the same slot.
        AdSlot adSlot = buildAdSlot4();

        TTAdNative adnative = createAdNative2();
        adnative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error text is the SDK code joined to its message, and it is reported before
                // loadNext moves on.
                handleLoadErrorMessage(ExpressNativeAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLog.error(getCodeIdForDisplay(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadError(ExpressNativeAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a failed load rather than an error and moves on
                // to the next source.
                if (ads == null || ads.isEmpty()) {
                    handleEmptyResult(ExpressNativeAd.this);
                    return;
                }
                AppLog.info(getCodeIdForLoad(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The slot requests one ad, so only the first element is used.
                expressAd = ads.get(0);
                applyExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                // The listener is kept in a field so onShow can attach it again to the same ad.
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (getAdListenerForClickCheck(ExpressNativeAd.this) != null) {
                            getAdListenerForClick(ExpressNativeAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (getAdListenerForShowCheck(ExpressNativeAd.this) != null) {
                            getAdListenerForShow(ExpressNativeAd.this).onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        AppLog.error(getCodeIdForRenderFail(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        handleRenderErrorMessage(ExpressNativeAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        handleRenderFailure(ExpressNativeAd.this);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Success is only signalled here, not on load, so adView, adWidth and
                        // adHeight are set before any listener learns the ad is ready.
                        adView = view;
                        adWidth = TimedConverter.pxToDp(width);
                        adHeight = TimedConverter.pxToDp(height);
                        AppLog.info(getCodeIdForSuccess(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The null check and the call read the same adListener field through two
                        // helpers.
                        if (getAdListenerForRenderSuccess(ExpressNativeAd.this) != null) {
                            getAdListenerForLoad(ExpressNativeAd.this).onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // Rendering is asynchronous; its outcome arrives through onRenderSuccess or
                // onRenderFail above.
                expressAd.render();
            }
        });
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Without a loaded ad, or after destroy, no target exists and null is returned.
        if (expressAd == null) return null;
        // Two field reads and one method call are chained by reflection; a missing member raises a
        // Throwable to the caller, and a non-JSONObject result fails the cast.
        Object obj = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object obj1 = ReflectUtils.reflect(obj).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(obj1).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void destroy() {
        // The superclass is cleaned up first; clearing expressAd afterwards makes
        // createReflectTarget return null and onShow skip listener setup.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void onShow(Activity activity) {
        if (activity == null) {
            // Without an activity neither the dislike callback nor the view can be set up, so the
            // call logs and returns.
            AppLog.error(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (expressAd != null) {
            // Listeners are bound again on show, and the dislike callback needs the showing
            // activity, so it can only be set here.
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Choosing a dislike reason removes the express view from its parent and
                    // reports the ad as closed.
                    if (expressAd != null) ViewUtils.detachView(expressAd.getExpressAdView());
                    if (getAdListenerForSelect(ExpressNativeAd.this) != null) {
                        getAdListenerForClose(ExpressNativeAd.this).onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }
        // A view that already has a parent is left alone, so a second onShow does not add it
        // twice; with no successful render adView is null and nothing is shown.
        if (adView != null && adView.getParent() == null) {
            if (adParams != null && adParams.getContainer() != null) {
                ViewGroup container = adParams.getContainer();
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the holder spans the container
                // width and wraps the ad's height.
                FrameLayout.LayoutParams wrapper = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout holder = new FrameLayout(activity);
                wrapper.gravity = Gravity.CENTER;
                container.addView(holder, wrapper);
                // Sizes from the render callback are used only when both are positive; otherwise
                // the view is added with default layout params.
                if (adWidth > 0 && adHeight > 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
                    params.gravity = Gravity.CENTER;
                    holder.addView(adView, params);
                } else {
                    holder.addView(adView);
                }
            }
        }
    }

    @Override
    public String getBidToken() {
        AdSlot adSlot = buildAdSlot4();
        // The token is built from the same slot as a load; the two trailing arguments go to the
        // SDK unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
    }

    public final AdSlot buildAdSlot4() {
        // This width is used when there is no container or its inner width is not positive, as
        // before layout.
        int widthPx = 320;
        if (adParams != null && adParams.getContainer() != null) {
            ViewGroup container = adParams.getContainer();
            // The usable width excludes padding; for example a 1080 wide container with 24 padding
            // per side gives 1032, which pxToDp then converts.
            int inner = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (inner > 0) widthPx = TimedConverter.pxToDp(inner);
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthPx, 0)
                .setImageAcceptedSize(640, 320);
        // When the superclass holds bid markup, the slot carries it so the load redeems that bid.
        if (!TextUtils.isEmpty(bidMarkup)) {
            builder.withBid(bidMarkup);
        }
        // Superclass options are applied last, after the fields set above.
        applyBuilderOptions(builder);
        return builder.build();
    }

    /**
     * Each static helper below only reads a field of, or delegates to, the given instance for the
     * anonymous callbacks above.
     */
    public static AdListener2 getAdListenerForLoad(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static String getCodeIdForLoad(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.codeId;
    }

    public static String getCodeIdForRenderFail(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.codeId;
    }

    public static void handleRenderErrorMessage(ExpressNativeAd expressNativeAd, String string_0) {
        expressNativeAd.reportErrorMessage(string_0);
    }

    public static AdListener2 getAdListenerForRenderSuccess(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static String getCodeIdForSuccess(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.codeId;
    }

    public static AdListener2 getAdListenerForClickCheck(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener2 getAdListenerForClick(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener2 getAdListenerForShowCheck(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener2 getAdListenerForShow(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener2 getAdListenerForSelect(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener2 getAdListenerForClose(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    /**
     * Render failure, load error and empty result all end in loadNext, so each failure path
     * advances the same way.
     */
    public static void handleRenderFailure(ExpressNativeAd expressNativeAd) {
        expressNativeAd.loadNext();
    }

    public static void handleLoadErrorMessage(ExpressNativeAd expressNativeAd, String string_0) {
        expressNativeAd.reportErrorMessage(string_0);
    }

    public static String getCodeIdForDisplay(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.codeId;
    }

    public static void handleLoadError(ExpressNativeAd expressNativeAd) {
        expressNativeAd.loadNext();
    }

    public static void handleEmptyResult(ExpressNativeAd expressNativeAd) {
        expressNativeAd.loadNext();
    }
}
