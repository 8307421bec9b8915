/*
 * Wraps a Tencent GDT native express (template feed) ad as a bidding source. onPrepare builds a
 * listener and requests one ad whose width follows the container, and the first view returned is
 * kept in adView. A successful load reports eCPM and extras before notifying the listener. An
 * empty or failed load hands over to loadNext. requestAd and setBidResult send the win or loss
 * notice, onShow renders and attaches the view, and extractJsonInfo reads a JSONObject from
 * private fields. Each of these needs onADLoaded to have set adView first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通 Native Express（信息流模版）【竞价】
 */
public class GdtNativeExpressAd extends RewardVideoBiddingSource {

    /**
     * Stays null until onADLoaded stores the first returned view. Bidding, showing, destroying and
     * reflection all use this view.
     */
    private NativeExpressADView adView;

    public GdtNativeExpressAd(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState slotState, String sourceKey) {
        super(context, dataSource, configItem, listener, slotState, sourceKey);
    }

    /**
     * 销毁广告视图。
     */
    private void destroyView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPrepare() {
        // The SDK calls these methods back on this source after loadAD. Only load, exposure, click
        // and close affect state or the listener; render and leave-app events are only logged.
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            /**
             * 广告加载失败
             *
             * @param adError 返回的错误码以及错误信息描述
             */
            @Override
            public void onNoAD(AdError adError) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // buildAndRequest runs first, then loadNext, and only then is the error recorded
                // as code, decoded text and message concatenated.
                buildAndRequest("", 0, 3);
                loadNext();
                setError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill and moves on to loadNext without
                // recording an error.
                if (adList == null || adList.isEmpty()) {
                    loadNext();
                } else {
                    // Only one ad is requested, so the first element is the whole result.
                    adView = adList.get(0);

                    // 上报价格以及 extras
                    AdData boundData = adView.getBoundData();
                    // If there is no bound data, no price is reported, but the load still
                    // succeeds.
                    if (boundData != null) {
                        reportPrice(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    handleExtras(adView.getExtraInfo());

                    // loaded is set before onAdLoaded, so listener code that checks it already
                    // sees true.
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        ContextWrapper activity = getActivity();
        // An Activity from getActivity is preferred, and the stored context is used when there is
        // none.
        Context adContext = activity != null ? activity : context;

        // 取出容器的宽度
        int adWidth = 320;
        // The width defaults to 320 dp unless the container has a positive inner width. For
        // example, 1080 px minus 30+30 px padding gives 1020 px, which at density 3 converts to
        // 340 dp.
        if (adParams != null && adParams.getContainer() != null) {
            ViewGroup container = adParams.getContainer();
            int width = container.getWidth();
            width -= (container.getPaddingLeft() + container.getPaddingRight());
            if (width > 0) {
                adWidth = SizeUtils.px2dp(width);
            }
        }

        NativeExpressAD nativeExpressAd;
        // The five-argument constructor is used only when positionId is non-empty.
        if (TextUtils.isEmpty(positionId)) {
            nativeExpressAd = new NativeExpressAD(adContext, new ADSize(adWidth, ADSize.AUTO_HEIGHT), adId, adListener);
        } else {
            nativeExpressAd = new NativeExpressAD(adContext, new ADSize(adWidth, ADSize.AUTO_HEIGHT), adId, adListener, positionId);
        }
        // Video ads autoplay muted, with autoplay policy 0.
        VideoOption autoPlayMuted = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAd.setVideoOption(autoPlayMuted);
        // Asks for a single ad, which matches onADLoaded reading only index 0.
        nativeExpressAd.loadAD(1);
    }

    @Override
    public void requestAd() {
        // Sends the win notice with the inherited price, and does nothing if no ad has loaded.
        if (adView != null) {
            adView.sendWinNotification(price);
        }
    }

    @Override
    public void setBidResult(String type, int loss) {
        if (adView != null) {
            AppLog.debugChunked(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loss
            );
            // Passes loss as the first argument, a fixed 1 as the second and type as the third.
            adView.sendLossNotification(loss, 1, type);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void onShow(Activity activity) {
        // The getParent check stops a second onShow from adding a view that is already attached.
        if (adView != null && adView.getParent() == null && adParams != null) {
            ViewGroup container = adParams.getContainer();
            if (container != null) {
                // render is called before the view is attached; onRenderSuccess and onRenderFail
                // only log the outcome.
                adView.render();

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // 新建一个容器，居中放置广告视图
                FrameLayout newContainer = new FrameLayout(activity);
                params.gravity = Gravity.CENTER;
                // The wrapper fills the container's width and wraps its height. The ad view sits
                // centered inside it at its own size.
                container.addView(newContainer, params);
                FrameLayout.LayoutParams gdtParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                gdtParams.gravity = Gravity.CENTER;
                newContainer.addView(adView, gdtParams);
                // Removing the wrapper triggers destroyView, which frees the ad view.
                ViewRemoveHelper.attachRemoveListener(newContainer, adView, this::destroyView);
            }
        }
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        return extractJsonInfo();
    }

    public JSONObject extractJsonInfo() throws Throwable {
        // Follows four field names given as decoded strings. The first two are looked up on the
        // object's own class and the last two on its superclass. A null at any step throws from
        // getClass, and a final value that is not a JSONObject fails the cast.
        Object outer = ReflectionUtils.getFieldValue(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectionUtils.getFieldValue(outer, outer.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectionUtils.getFieldValue(inner, inner.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object raw = ReflectionUtils.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) raw;
    }
}
