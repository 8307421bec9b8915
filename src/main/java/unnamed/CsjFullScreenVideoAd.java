/*
 * Loads and shows a full-screen video ad through the TTAdSdk for one configured code ID, and
 * forwards the SDK's callbacks to the shared ad listener. onPrepare builds a request with
 * createAdSlot and asks the SDK for an ad. When the load succeeds, the ad goes into fullScreenAd
 * together with a new interaction listener, and onShow later re-attaches that listener and
 * displays the ad. When the load fails, the loader moves on with loadNext and records the error.
 * getBidToken reuses the same slot settings, and createReflectTarget reads into the loaded ad, so
 * it depends on a successful onPrepare.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class CsjFullScreenVideoAd extends AbstractCsjAdLoader {

    /**
     * Set only in the load-success callback and null until then, so onShow does nothing and
     * createReflectTarget throws before a load succeeds.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Built in the load callback and kept here so onShow can attach the same callbacks again at
     * display time.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public CsjFullScreenVideoAd(Context application, DataSource2 dataSource, PositionConfigBean.PositionConfigItem config, AdListener2 callback, AdSlotState adResponse, String
            codeKey) {
        super(application, dataSource, config, callback, adResponse, codeKey);
    }

    @Override
    public void onPrepare() {
        AdSlot adSlot = createAdSlot();
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.error(logTag, toString() + IiIIii.iIiil1(new byte[]{}, new byte[]{})
                        + positionId + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + codeId + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + code + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + message);

                // loadNext runs before setError, and the error text joins the SDK's numeric code
                // and message.
                loadNext();
                setError(code + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AppLog.info(logTag, toString() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) +
                        positionId + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + codeId);

                fullScreenAd = ad;
                // The SDK's media extra info goes to the base class before any listener is wired,
                // so it is already applied when onAdLoaded is reported.
                CsjFullScreenVideoAd.this.applyExtras(fullScreenAd.getMediaExtraInfo());

                fullScreenAd.setDownloadListener(new AppDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppLog.info(logTag, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + positionId
                                + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + codeId);
                        if (adListener != null) {
                            adListener.onAdShow();
                        }

                        // The show event is logged under the request ID, or under an empty ID when
                        // adParams is null.
                        AppContextHolder2.getInstance(context).logEvent(adParams != null ? adParams.getRequestId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLog.info(logTag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AppLog.info(logTag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // onRewardFinish is always reported before onAdClosed on close,
                            // whether the video was completed or skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLog.info(logTag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdCompleted();
                        }

                        // flush runs after the completion callback, whether or not a listener is
                        // set.
                        AppContextHolder2.getInstance(context).flush();
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLog.info(logTag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null) {
                    // onAdLoaded is reported only after both the download and interaction
                    // listeners are attached.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // The cache callbacks only log or do nothing, so the load counts as finished at
                // onFullScreenVideoAdLoad and not when caching ends.
                AppLog.info(logTag, toString() + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    public final AdSlot createAdSlot() {
        // Every request uses a fixed 500 by 500 express size, vertical orientation and deep-link
        // support.
        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)//广告位ID
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // A non-empty bidMarkup makes this a bidding request. TextUtils.isEmpty treats null as
        // empty, so a missing markup gives an ordinary request.
        if (!TextUtils.isEmpty(bidMarkup)) {
            builder.withBid(bidMarkup);
        }
        // The base-class options are applied last, so they can change any of the values set above.
        applyBuilderOptions(builder);
        return builder.build();
    }

    @Override
    public void onShow(Activity activity) {
        if (fullScreenAd != null && activity != null) {
            // Both listeners are set again right before display, so the callbacks are in place for
            // each show.
            fullScreenAd.setDownloadListener(new AppDownloadListener());
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public boolean isReady() {
        // Reports ready without checking fullScreenAd; onShow guards a null ad on its own.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public String getBidToken() {
        AdSlot adSlot = createAdSlot();
        // A fresh slot with the same settings as the load request is built for the token, so the
        // token matches what onPrepare would request.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Reads a field of fullScreenAd, then a field of that value, then calls a method on the
        // result and casts it to JSONObject. A null ad, a missing member or a result of another
        // type throws, and the declared Throwable passes that to the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd)
                .field(IiIIii.iIiil1(new byte[]{}, new byte[]{})).get())
                .field(IiIIii.iIiil1(new byte[]{}, new byte[]{})).get())
                .method(IiIIii.iIiil1(new byte[]{}, new byte[]{})).get();
    }
}
