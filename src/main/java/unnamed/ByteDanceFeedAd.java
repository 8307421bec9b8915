/*
 * Loads one feed ad from the ByteDance ad SDK for a single ad position and hands it to a wrapper
 * that shows it. onPrepare sends the request built by createAdSlot. On success it keeps the first
 * ad in feedAd, wraps it as the show handler, applies its media extras and notifies the listener;
 * on error or an empty result it falls through to the next source via loadNext. onShow renders the
 * loaded ad, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ByteDanceFeedAd extends AbstractCsjAdLoader {
    public TTFeedAd feedAd;

    public ByteDanceFeedAd(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState adSlotState, String codeId) {
        super(context, dataSource, positionConfigItem, adListener2, adSlotState, codeId);
        // Set in the constructor so that every slot createAdSlot builds, including the one for the
        // bid token, calls supportRenderControl.
        needsRenderControl = true;
    }

    @Override
    public void onPrepare() {
        createAdNative2().loadFeedAd(createAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // On failure the loader moves to the next source first, then records the error
                // code and message joined into one string.
                loadNext();
                setError(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> feedAds) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        codeId);
                // A null or empty list is treated like a failure but records no error text.
                if (feedAds == null || feedAds.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept, matching the request's ad count of one.
                feedAd = feedAds.get(0);
                adShowHandler = new TtNativeAdWrapper(feedAd, adListener, ByteDanceFeedAd.this);
                applyExtras(feedAds.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    // Reaches into the SDK's private fields via reflection.
    @Override
    public Object createReflectTarget() throws Throwable {
        // Follows three nested private fields from feedAd and invokes a method on the last one,
        // casting the result to JSONObject. It needs feedAd from a successful load, and any
        // failure surfaces as a Throwable to the caller.
        JSONObject json = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return json;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before any load or more than once.
        if (this.feedAd != null) {
            this.feedAd.destroy();
            this.feedAd = null;
        }
    }

    @Override
    public void onShow(Activity activity) {
        renderAd();
    }

    public final AdSlot createAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // Shared options are applied after the defaults, so they may override them, and before
        // render control and bid markup are added.
        applyBuilderOptions(builder);
        if (needsRenderControl) {
            builder.supportRenderControl();
        }
        // A non-empty bid markup turns the request into one that loads a bid-won ad.
        if (!TextUtils.isEmpty(bidMarkup)) {
            builder.withBid(bidMarkup);
        }
        return builder.build();
    }

    @Override
    public String getBidToken() {
        // The token is built from a fresh slot with the same settings that a real load would use.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 5);
    }


}
