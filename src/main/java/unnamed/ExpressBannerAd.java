/*
 * Loads one express banner ad through the bytedance open ad SDK, renders it, and later places its
 * view in the container held by the slot state. onPrepare builds the request with createAdSlot,
 * keeps the first returned ad in expressAd, and reports it as loaded only once rendering succeeds;
 * load errors, empty results and render failures all call loadNext. onShow then adds the rendered
 * view to the container, reattaching the interaction listener saved during loading. getBidToken
 * builds the same request to get a bidding token, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 执行横幅广告请求，返回结果。
 */
public class ExpressBannerAd extends AbstractCsjAdLoader {

    /**
     * 穿山甲广告实例对象
     */
    public TTNativeExpressAd expressAd;
    /**
     * 横幅广告高度
     */
    public int expressHeight = 0;
    /**
     * 广告交互监听器
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressListener;
    /**
     * 展示中 / 加载中（曝光后都清掉）
     */
    public boolean showing;
    /**
     * Within this class both flags are only ever cleared, together, when the ad is exposed in
     * onAdShow.
     */
    public boolean loading;

    /**
     * Everything is handed to the base class; codeId, bidMarkup, adParams, adListener and logTag
     * used below are not declared here and come from it.
     */
    public ExpressBannerAd(Context context, DataSource2 adInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdSlotState adParams, String trackingKey) {
        super(context, adInfo, positionConfigItem, listener, adParams, trackingKey);
    }

    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        // The slot reads the container width at this moment, so a container that has not been laid
        // out yet makes the request fall back to a width of 320.
        AdSlot adSlot = createAdSlot();
        TTAdNative adNative = createAdNative2();
        // The result arrives through the callback after this method has returned, so nothing here
        // can rely on expressAd being set.
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The failure is recorded as the numeric code joined with the SDK message, then
                // loadNext hands control on.
                setError(code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372830L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is treated as no fill: loadNext is called without recording
                // an error.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372830L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches the request asking for a single ad with
                // setAdCount(1).
                expressAd = ads.get(0);
                applyExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                // The listener is kept in a field so onShow can attach the same one again before
                // the view is added.
                expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372828L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // Exposure ends both the showing and loading states before the listener is
                        // told.
                        showing = false;
                        loading = false;
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372828L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        // A render failure moves on to loadNext, so onAdLoaded is never reported
                        // for this ad.
                        loadNext();
                        AppLog.error(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372828L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            // Loaded is reported here rather than in onNativeExpressAdLoad, so
                            // callers only hear about an ad whose view has rendered.
                            adListener.onAdLoaded();
                        }
                        AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372828L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(expressListener);
                // render produces its outcome later through onRenderSuccess or onRenderFail on the
                // listener set just above.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372830L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372819L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of expressAd, then a field of that value, then calls a method on the
        // result and casts it to JSONObject, with each name given by StringCipher.decode; a
        // missing member or a result that is not a JSONObject surfaces as the declared Throwable.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get())
                .method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372819L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void onShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Nothing happens before an ad has loaded or once its view already has a parent, since
        // Android rejects adding a view that is still attached elsewhere.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (adParams != null && adParams.getContainer() != null) {
                // Listeners are set again just before display so the download and interaction
                // callbacks apply to the view being shown.
                expressAd.setDownloadListener(new AppDownloadListener());
                expressAd.setExpressInteractionListener(expressListener);
                // The dislike dialog needs the activity passed to onShow, so it can only be wired
                // up here and not during loading.
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372847L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSelected(int index, String value, boolean substantial) {
                        long startTime = System.currentTimeMillis();
                        // 选择了不喜欢关闭广告
                        if (expressAd != null) {
                            // Choosing a dislike option removes the ad view from its parent and
                            // reports the ad as closed.
                            ViewUtils.detachView(expressAd.getExpressAdView());
                        }
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372847L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 不操作
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372847L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The view is attached only when the slot state supplies a container; without one
                // the ad stays loaded but unseen.
                adParams.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372819L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成广告请求信息，如广告宽高、类型等。
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        // 宽度
        int width = 320;
        // 高度
        int height = expressHeight;
        if (adParams != null && adParams.getContainer() != null) {
            ViewGroup container = adParams.getContainer();
            // Usable width is the container width minus start and end padding; for example 1080 px
            // with 24 px padding on each side gives 1032 px, which pxToDp converts to dp.
            int viewWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            // A zero or negative width, as before layout, keeps the 320 default.
            if (viewWidth > 0) {
                width = TimedConverter.pxToDp(viewWidth);
            }
        }
        // 组装广告请求数据
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320);
        // When bid markup is present it is attached so the request loads the ad that won the bid.
        if (!TextUtils.isEmpty(bidMarkup)) {
            builder.withBid(bidMarkup);
        }
        // These options are applied after the defaults above and before build, so they are part of
        // the final request.
        applyBuilderOptions(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372819L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is released and cleared so a later
        // onShow finds no ad and does nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372819L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        TTAdManager adManager = TTAdSdk.getAdManager();
        // The token request reuses createAdSlot, so it carries the same code id and size as a real
        // load from the current container.
        String biddingToken = adManager.getBiddingToken(createAdSlot(), true, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372819L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

}
