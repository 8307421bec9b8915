/*
 * Loads one Baidu feed (native) ad for a placement, takes part in price bidding and later shows
 * it. loadAd sizes a 16:9 request to the screen width, sets the app sid and registers a
 * FeedAdListener. Every failure callback calls onLoadFailed and then loadNext; on success the
 * first response is kept, its eCPM may be reported, and it is wrapped in a NativeAdItem that
 * becomes adShowHandler before the listener hears onAdLoaded. The nativeResponse field links the
 * load step to onShow's impression hook, onLost and createReflectTarget, so those only act on an
 * ad after a successful load, and the static helpers give the anonymous callbacks access to loader
 * fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Each loader instance owns its own BaiduNativeManager and at most one kept response, so one
 * instance serves one placement's feed requests.
 */
public class BaiduFeedAdLoader3 extends ReportingAdLoader {
    /**
     * Null until onNativeLoad gets a non-empty list; onShow's impression hook and onLost test it
     * for null before using it, and createReflectTarget reads a field from it.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once in the constructor and reused by every loadAd call on this loader.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader3(Context context, DataSource2 adItem, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState config, String placementId) {
        super(context, adItem, configItem, listener, config, placementId);
        // Built after super so that this.placementId is already set by the parent constructor; the
        // manager is bound to that id for its whole life.
        nativeManager = new BaiduNativeManager(context, this.placementId, true);
    }

    /**
     * Routes a no-ad result from the SDK into the shared failure path; it does not move the chain
     * on, so advanceAfterNoAd must be called after it.
     */
    public static void notifyNoAd(BaiduFeedAdLoader3 loader, String message) {
        long start = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's logTag; the other getLogTagFor helpers below read the same field and
     * differ only in which callback calls them.
     */
    public static String getLogTagForShow(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTagForFail(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the loader's listener, which may be null; getAdItemForNoAd and getAdItemForLoad
     * return the same field.
     */
    public static AdListener2 getAdItemForShow(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdListener2 adItem = loader.listener;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItem;
    }

    /**
     * Gives the impression callback the placement id so it can be written into the bidding-success
     * log line.
     */
    public static String getPlacementId(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String placementId = loader.placementId;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Stores the response on the loader and returns the same object, so a caller can assign and
     * use it in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader3 loader, NativeResponse response) {
        long start = System.currentTimeMillis();
        loader.nativeResponse = response;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Hands the eCPM derived in onNativeLoad to updateEcpm; the value comes from parseRatio
     * applied to the SDK's eCPM level string.
     */
    public static void reportEcpm(BaiduFeedAdLoader3 loader, Double ecpm) {
        long start = System.currentTimeMillis();
        loader.updateEcpm(ecpm);
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls loadNext after a no-ad result so the chain moves on to the next source; the failure
     * must be recorded first by notifyNoAd.
     */
    public static void advanceAfterNoAd(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        loader.loadNext();
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForNoAd(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener2 getAdItemForNoAd(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdListener2 adItem = loader.listener;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItem;
    }

    public static String getLogTagForVideoFail(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTagForLoad(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the Context that was passed to the constructor, which becomes the first context of
     * the NativeAdItem built in onNativeLoad.
     */
    public static Context getContext(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        Context context = loader.context;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Records a native load failure through onLoadFailed; advanceAfterNativeFail is called
     * straight after it in onNativeFail.
     */
    public static void notifyNativeFail(BaiduFeedAdLoader3 loader, String message) {
        long start = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a success callback that carried no usable response, using the same onLoadFailed path
     * as a real failure.
     */
    public static void notifyEmptyLoad(BaiduFeedAdLoader3 loader, String message) {
        long start = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForLpClose(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener2 getAdItemForLoad(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdListener2 adItem = loader.listener;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItem;
    }

    /**
     * Moves the chain on after an empty response list, mirroring the handling of real failures.
     */
    public static void advanceAfterEmpty(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        loader.loadNext();
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForVideoSuccess(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the kept response or null; onNativeLoad calls it only after the field has been set,
     * and the impression hook null-checks it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Moves the chain on after onNativeFail, so a failed request never blocks the next source.
     */
    public static void advanceAfterNativeFail(BaiduFeedAdLoader3 loader) {
        long start = System.currentTimeMillis();
        loader.loadNext();
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Installs the view object that onShow will give a listener to and render; it returns the
     * handler for chaining.
     */
    public static AdBaseView<?> setAdShowHandler(BaiduFeedAdLoader3 loader, AdBaseView<?> handler) {
        long start = System.currentTimeMillis();
        loader.adShowHandler = handler;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Always returns true, which marks this source as taking part in bidding, so onLost and the
     * impression hook can report bidding results.
     */
    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAd() {
        // Each call starts a new request on the shared manager; a later onNativeLoad replaces
        // nativeResponse and adShowHandler.
        long start = System.currentTimeMillis();
        // 获取屏幕宽度，作为广告请求参数之一
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // 构造广告请求参数
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(screenWidth)
                // 宽高比16:9
                .setHeight((int) (screenWidth / 1.7777777777777777f))
                .build();
        //配置SDK合作方AppSid
        nativeManager.setAppSid(MainSdkFacade.getConfig().getMediaId());
        // 加载信息流广告
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // Only logs; closing the landing page changes no loader state.
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                // 落地页关闭
                AppLog.info(getLogTagForLpClose(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long n = System.currentTimeMillis() - start;
                if (1710731372950L < n) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failure order matters: log, then onLoadFailed, then loadNext, so the failure is
            // recorded before the next source starts.
            @Override
            public void onNativeFail(int code, String message) {
                long start = System.currentTimeMillis();
                // 广告加载失败
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                // errorMsg joins the numeric code and the SDK message around a fixed separator,
                // and that same text goes to both the log and onLoadFailed.
                AppLog.error(getLogTagForFail(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                notifyNativeFail(BaiduFeedAdLoader3.this, errorMsg);
                advanceAfterNativeFail(BaiduFeedAdLoader3.this);
                long n = System.currentTimeMillis() - start;
                if (1710731372950L < n) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path: reject a null or empty list, keep the first response, report price if
            // needed, build the show handler, preload video and tell the listener.
            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long start = System.currentTimeMillis();
                // 广告加载成功
                AppLog.info(getLogTagForLoad(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure: onLoadFailed then loadNext, and
                // the early return leaves nativeResponse from any earlier load untouched.
                if (null == responses || responses.size() == 0) {
                    notifyEmptyLoad(BaiduFeedAdLoader3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    advanceAfterEmpty(BaiduFeedAdLoader3.this);
                    long n = System.currentTimeMillis() - start;
                    if (1710731372950L < n) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is used; any further responses in the list are dropped.
                nativeResponse = responses.get(0);
                // 设置竞价价格
                if (isStatusFive()) {
                    // Runs only when isStatusFive() is true; the SDK's eCPM level string goes
                    // through parseRatio and the result is passed to updateEcpm.
                    double ecpm = parseRatio(getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                    reportEcpm(BaiduFeedAdLoader3.this, ecpm);
                }
                // The handler gets the constructor's context here; onShow replaces it with the
                // showing Activity before rendering.
                setAdShowHandler(BaiduFeedAdLoader3.this, new NativeAdItem(getContext(BaiduFeedAdLoader3.this), getNativeResponse(BaiduFeedAdLoader3.this), getAdItemForShow(BaiduFeedAdLoader3.this)));
                ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader3.this)).preloadVideoMaterial();
                // Both getters return the same listener field, so the null test guards the
                // onAdLoaded call that follows.
                if (getAdItemForLoad(BaiduFeedAdLoader3.this) != null) {
                    // onAdLoaded fires only after adShowHandler is set and video preloading has
                    // started, so a listener that shows at once finds a ready handler.
                    getAdItemForNoAd(BaiduFeedAdLoader3.this).onAdLoaded();
                }
                long n = System.currentTimeMillis() - start;
                if (1710731372950L < n) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Same order as onNativeFail: build the code and message text, log it, record the
            // failure, then move on with loadNext.
            @Override
            public void onNoAd(int code, String message) {
                long start = System.currentTimeMillis();
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getLogTagForNoAd(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The same errorMsg built above is passed on, so the code and the message reach
                // onLoadFailed together.
                notifyNoAd(BaiduFeedAdLoader3.this, errorMsg);
                advanceAfterNoAd(BaiduFeedAdLoader3.this);
                long n = System.currentTimeMillis() - start;
                if (1710731372950L < n) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is only logged; the ad stays loaded, and the show path does
            // not depend on this result.
            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                // 视频物料下载失败
                AppLog.info(getLogTagForVideoFail(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long n = System.currentTimeMillis() - start;
                if (1710731372950L < n) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; success of the preload started in onNativeLoad changes no state.
            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                // 视频物料下载成功
                AppLog.info(getLogTagForVideoSuccess(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long n = System.currentTimeMillis() - start;
                if (1710731372950L < n) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity) {
        // Showing needs a container from adParams; without one the attempt is marked as an error
        // and the chain moves on instead of rendering.
        long start = System.currentTimeMillis();
        if (adParams == null || adParams.getContainer() == null) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // loadNext follows setError so that the failed show attempt is recorded before the
            // next source takes over.
            loadNext();
            long n = System.currentTimeMillis() - start;
            if (1710731372958L < n) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If no load has succeeded, adShowHandler may be null; then no listener is attached and
        // renderAd runs on its own.
        if (adShowHandler != null) {
            if (adShowHandler instanceof NativeAdItem) {
                ((NativeAdItem) adShowHandler).setContext(activity);
            }
            // CompositeAdListener wraps the loader's listener, so each event still reaches it;
            // only onAdImpression gets extra bidding work.
            adShowHandler.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdImpression() {
                    long start = System.currentTimeMillis();
                    // The wrapped listener hears the impression first, then the bidding-success
                    // report is sent.
                    super.onAdImpression();
                    // Bidding success is reported only under the same isStatusFive() condition
                    // that controlled eCPM reporting at load time, and only if a response is held.
                    if (BaiduFeedAdLoader3.this.isStatusFive()) {
                        if (getNativeResponse(BaiduFeedAdLoader3.this) != null) {
                            AppLog.debugChunked(getLogTagForShow(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader3.this.getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAdLoader3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                            // The response's own eCPM level string is passed back as the winning
                            // price, unchanged.
                            getNativeResponse(BaiduFeedAdLoader3.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                        }
                    }
                    long n = System.currentTimeMillis() - start;
                    if (1710731372955L < n) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering runs after the listener is attached, so impression events raised while
        // rendering reach the hook above.
        renderAd();
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when this source loses the bidding to failAd; the parent's handling runs first, then
     * Baidu is told of the loss.
     */
    @Override
    public void onLost(AdLoader failAd) {
        long start = System.currentTimeMillis();
        super.onLost(failAd);
        // With no loaded response there is nothing to report, so only the parent handling takes
        // effect.
        if (nativeResponse != null) {
            // The price label comes from getRatioLabel, and buildReportMap builds the loss details
            // from the winning loader; both go to biddingFail.
            String ecpm = getRatioLabel();
            // 构建竞败信息
            HashMap reason = buildReportMap(failAd);
            // 向百度上报竞败
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason.toString());
            // The raw HashMap from buildReportMap is passed straight to the SDK, the same map
            // whose text was just logged.
            nativeResponse.biddingFail(ecpm, reason);
        }
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        // Adds nothing to the parent's result; availability is decided entirely by
        // super.isAvailable().
        boolean available = super.isAvailable();
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads one named field of nativeResponse through ReflectUtils; any reflection failure
        // propagates through the throws Throwable clause to the caller.
        Object reflectTarget = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectTarget;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The source type is fixed at FEED for every instance, whatever the load result.
        long start = System.currentTimeMillis();
        AdSourceType feed = AdSourceType.FEED;
        long n = System.currentTimeMillis() - start;
        if (1710731372958L < n) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feed;
    }
}
