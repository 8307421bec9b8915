/*
 * Loads and shows a full-screen video ad through the TTAdSdk library as one loader in the
 * AbstractCsjAdLoader family. onPrepare sends the load request. The success callback stores the
 * returned ad, builds an interaction listener that forwards show, click, close, complete and skip
 * events to adListener, and then reports onAdLoaded. A failed load calls loadNext and records the
 * error. onShow works only after a successful load, because it needs the stored ad. release drops
 * the ad. createReflectTarget reads a JSON object out of the loaded ad's internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频
 */
public class FullScreenVideoAdapter extends AbstractCsjAdLoader {

    /**
     * Holds the ad from the most recent successful load. It is null before any load and after
     * release. onShow and createReflectTarget both read it, so they depend on onPrepare having
     * succeeded first.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built once per successful load. It is attached to the ad in the load callback and attached
     * again in onShow, so the same instance handles every show of that ad.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Keeps no state of its own. Every argument goes unchanged to the superclass, which owns the
     * context, config item, listener and slot state.
     */
    public FullScreenVideoAdapter(Context appContext, DataSource2 dataSource2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 callback, AdSlotState adStatsValue, String adType) {
        super(appContext, dataSource2, positionConfigItem, callback, adStatsValue, adType);
    }

    @Override
    public void onPrepare() {
        long currentTimeMillis = System.currentTimeMillis();
        // Issues the request and returns without waiting. Results arrive only through the
        // callbacks of this anonymous listener. The native loader and the ad slot both come from
        // the superclass.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the failure with codeId, requestId, the SDK error code and its message, so
                // one failed request can be traced.
                AppLog.error(logTag, toString() + AppModules.decode(new byte[]{}, new byte[]{}) + codeId + AppModules.decode(new byte[]{}, new byte[]{}) +
                        requestId + AppModules.decode(new byte[]{}, new byte[]{}) + code + AppModules.decode(new byte[]{}, new byte[]{}) + message);
                // Moves on with loadNext before setError stores the failure. The error string
                // joins the numeric code and the message.
                loadNext();
                setError(code + AppModules.decode(new byte[]{}, new byte[]{}) + message);
                final long thresholdMillis = 1710731372847L;
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > thresholdMillis) {
                    System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                long loadStartMillis = System.currentTimeMillis();
                AppLog.info(logTag, toString() + AppModules.decode(new byte[]{}, new byte[]{}) + codeId + AppModules.decode(new byte[]{}, new byte[]{}) + requestId);
                // The outer-class qualifier is required because the callback parameter has the
                // same name as the field. Without it, the assignment would hit the parameter and
                // the field would stay null.
                FullScreenVideoAdapter.this.fullScreenVideoAd = fullScreenVideoAd;
                // Passes the SDK's media extra info to applyExtras before the listeners are set
                // and before onAdLoaded fires, so this data is applied by the time the load is
                // reported.
                applyExtras(fullScreenVideoAd.getMediaExtraInfo());

                // A fresh AppDownloadListener is attached here, and another is attached in onShow
                // just before showing.
                FullScreenVideoAdapter.this.fullScreenVideoAd
                        .setDownloadListener(new AppDownloadListener());

                // Each callback checks adListener for null separately, so a loader created without
                // a callback still shows and closes the ad without failing.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(logTag, AppModules.decode(new byte[]{}, new byte[]{}) + codeId + AppModules.decode(new byte[]{}, new byte[]{}) +
                                requestId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Logs an event keyed by the request id. When adParams is null, it passes
                        // an empty string.
                        AppContextHolder2.getInstance(context).logEvent(adParams != null ? adParams.getRequestId() : "");
                        final long thresholdMillis = 1710731372833L;
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis1 > thresholdMillis) {
                            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The click on the video bar is forwarded as a general onAdClicked.
                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(logTag, AppModules.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        final long thresholdMillis = 1710731372833L;
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis1 > thresholdMillis) {
                            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(logTag, AppModules.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // On every close with a listener present, onRewardFinish fires before
                            // onAdClosed. This happens whether the video completed or was skipped,
                            // so listeners see the reward step for full-screen ads too.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        final long thresholdMillis = 1710731372833L;
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis1 > thresholdMillis) {
                            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(logTag, AppModules.decode(new byte[]{}, new byte[]{}));
                        // onVideoFinish is reported only on a natural completion. A skip goes
                        // through onSkippedVideo instead.
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // flush runs even when adListener is null, unlike the listener calls
                        // around it.
                        AppContextHolder2.getInstance(context).flush();
                        final long thresholdMillis = 1710731372833L;
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis1 > thresholdMillis) {
                            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(logTag, AppModules.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        final long thresholdMillis = 1710731372833L;
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis1 > thresholdMillis) {
                            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // The listener must be set before onAdLoaded is reported. A caller that reacts to
                // onAdLoaded by calling onShow then finds the ad and its listener already in
                // place.
                FullScreenVideoAdapter.this.fullScreenVideoAd
                        .setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is sent only after the ad is stored, extras are applied and both
                // listeners are attached.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                final long thresholdMillis = 1710731372847L;
                long currentTimeMillis1 = System.currentTimeMillis() - loadStartMillis;
                if (currentTimeMillis1 > thresholdMillis) {
                    System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The caching notice is only logged. The ad was already reported as loaded in
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, toString() + AppModules.decode(new byte[]{}, new byte[]{}));
                final long thresholdMillis = 1710731372847L;
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > thresholdMillis) {
                    System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the ad takes no action with it. The stored field stays
            // the instance from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                final long thresholdMillis = 1710731372847L;
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > thresholdMillis) {
                    System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long thresholdMillis = 1710731372830L;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > thresholdMillis) {
            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
        }
    }

    //获取csj的媒介扩展信息
    @Override
    public Object createReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the stored ad, then a field of that result.
        Object field = ReflectUtils.reflect(fullScreenVideoAd)
                .field(AppModules.decode(new byte[]{}, new byte[]{}))
                .get();
        Object field1 = ReflectUtils.reflect(field)
                .field(AppModules.decode(new byte[]{}, new byte[]{}))
                .get();
        // Calls a no-argument method on the second object and returns its JSONObject. If the ad
        // was not loaded, or any named member is missing from the ad's classes, the Throwable
        // passes to the caller.
        JSONObject jsonObject = ReflectUtils.reflect(field1)
                .method(AppModules.decode(new byte[]{}, new byte[]{}))
                .get();
        final long thresholdMillis = 1710731372830L;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > thresholdMillis) {
            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // Superclass cleanup runs first. Then the ad reference is dropped, so later calls to
        // onShow return without showing.
        super.release();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        final long thresholdMillis = 1710731372830L;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > thresholdMillis) {
            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(final Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns without showing when no ad has loaded, or when release has cleared it, or when
        // no Activity is given.
        if (fullScreenVideoAd == null || activity == null) {
            final long thresholdMillis = 1710731372830L;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > thresholdMillis) {
                System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Attaches a new download listener and the stored interaction listener again right before
        // showing, so the ad carries both at display time.
        fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
        // Shows inside the given Activity with the GAME_GIFT_BONUS scene constant and a null scene
        // description.
        fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        final long thresholdMillis = 1710731372830L;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > thresholdMillis) {
            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        final long thresholdMillis = 1710731372830L;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > thresholdMillis) {
            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
        }
        // Reports INTERACTION as the source type for this full-screen video loader.
        return AdSourceType.INTERACTION;
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the SDK's ad manager for a bidding token built from a new slot made by buildAdSlot,
        // the same builder used for loading.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        final long thresholdMillis = 1710731372830L;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > thresholdMillis) {
            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        final long thresholdMillis = 1710731372830L;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > thresholdMillis) {
            System.out.println(currentTimeMillis1 + AppModules.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false, so this loader reports itself as not bidding while getBidToken can still
        // produce a token.
        return false;
    }
}
