/*
 * Requests a single native ad through the openadsdk SDK and passes the result to the base loader's
 * listener. onPrepare builds the request with buildAdSlot5 and loads it asynchronously. On failure
 * the callback finishes the load, then reports the message. On success it keeps the first ad in
 * nativeAd, applies its media extras and installs a TtNativeAdWrapper as adShowHandler before
 * signalling onAdLoaded. getBidToken reuses the same slot builder, and destroy releases nativeAd
 * before the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲原生/信息流广告加载器。
 */
public class NativeAdLoader extends AbstractCsjAdLoader {

    /**
     * Assigned only in onNativeAdLoad, so it stays null until a load succeeds.
     */
    public TTNativeAd nativeAd;  // 原生广告

    public NativeAdLoader(Context context,
                          DataSource2 dataSource,
                          PositionConfigBean.PositionConfigItem item,
                          AdListener2 listener,
                          AdSlotState slotState,
                          String bidMarkup) {
        super(context, dataSource, item, listener, slotState, bidMarkup);
    }

    /**
     * These static helpers let the anonymous SDK listener reach base-class members; the three
     * listener getters below all return the same adListener.
     */
    public static String getAdKey(NativeAdLoader loader) {
        return loader.getCacheKey();
    }

    public static void finishLoad(NativeAdLoader loader) {
        loader.finish();
    }

    public static AdListener2 getListener(NativeAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getLoadListener(NativeAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getCallbackListener(NativeAdLoader loader) {
        return loader.adListener;
    }

    public static AdBaseView setAdHolder(NativeAdLoader loader, AdBaseView adHolder) {
        loader.adShowHandler = adHolder;
        return adHolder;
    }

    /**
     * notifyLoadFailure and notifyLoadError are interchangeable, since both forward to
     * onLoadFailed.
     */
    public static void notifyLoadFailure(NativeAdLoader loader, String message) {
        loader.onLoadFailed(message);
    }

    public static void notifyLoadError(NativeAdLoader loader, String message) {
        loader.onLoadFailed(message);
    }

    public static void finishLoadEmpty(NativeAdLoader loader) {
        loader.finish();
    }

    @Override
    public void onPrepare() {
        AdSlot adSlot = buildAdSlot5();

        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {

            @Override
            public void onError(int code, String message) {
                // The load is finished before the failure is reported. The message joins the
                // numeric error code, a decoded string and the SDK text.
                finishLoad(NativeAdLoader.this);
                notifyLoadError(NativeAdLoader.this, code + StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A null or empty list counts as a failure and follows the same order: finish
                // first, then report.
                if (ads == null || ads.isEmpty()) {
                    finishLoadEmpty(NativeAdLoader.this);
                    notifyLoadFailure(NativeAdLoader.this, StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1) in buildAdSlot5.
                nativeAd = ads.get(0);
                applyExtras(nativeAd.getMediaExtraInfo());

                // fill holder
                setAdHolder(NativeAdLoader.this, new TtNativeAdWrapper(nativeAd, getCallbackListener(NativeAdLoader.this), NativeAdLoader.this));

                AppLog.info(getAdKey(NativeAdLoader.this), StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                // The holder is already installed here, so a listener reacting to onAdLoaded can
                // show the ad at once; a missing listener is skipped silently.
                if (getListener(NativeAdLoader.this) != null) {
                    getLoadListener(NativeAdLoader.this).onAdLoaded();
                }
            }
        });
    }

    @Override
    public void destroy() {
        // The null guard covers destroy being called before a load succeeds or after one fails.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void onShow(Activity activity) {
        // The activity argument is not used; showing is left entirely to renderAd.
        renderAd();
    }

    @Override
    public String getBidToken() {
        AdSlot adSlot = buildAdSlot5();
        // The token comes from the same slot the load uses, so it carries the same placement, size
        // and any bidMarkup.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 1);
    }

    /**
     * 构建用于原生广告请求的 AdSlot：
     * - 设置 imageAcceptedSize=600x257、nativeAdType=1 等
     * - 有竞价数据时通过 withBid 传入
     * - 应用统一的 builder 参数
     */
    public final AdSlot buildAdSlot5() {
        // The request asks for one ad with images sized 600 by 257 and deep links enabled.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(placementId).setSupportDeepLink(true).setImageAcceptedSize(600,
                257).setNativeAdType(1).setAdCount(1);

        // TextUtils.isEmpty treats null as empty, so withBid is called only for real markup.
        if (!TextUtils.isEmpty(bidMarkup)) {
            builder.withBid(bidMarkup);
        }
        // 应用统一配置
        applyBuilderOptions(builder);

        return builder.build();
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Two private fields are read one after another starting from nativeAd, then a method is
        // invoked on the last one and its result is cast to JSONObject. A null nativeAd, a missing
        // member or a failed cast throws to the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }
}
