/*
 * Requests a full-screen video ad from the TTAdSdk in onPrepare, keeps the returned ad and an
 * interaction listener in fields, and shows that ad on a given Activity in onShow. SDK callbacks
 * become calls on the adListener held by AbstractCsjAdLoader: a successful load ends in
 * onAdLoaded, while a failed load calls loadNext and then startLoad with the error code and
 * message. The callbacks read the inherited fields placementId, codeId, logTag, adListener,
 * adParams and context only through the static accessors below, each wrapped in the same
 * elapsed-time check. onPrepare has to deliver an ad before onShow or createReflectTarget have one
 * to work with.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.util.Map;

/**
 * Loads and shows a full-screen video ad through the TTAdSdk.
 */
public class TypeNineAdLoader extends AbstractCsjAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad stores the SDK ad, and replaced by each later successful
     * load. onShow does nothing while it is null; createReflectTarget reads it with no check, so
     * it expects a load to have succeeded first.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built anew on each successful load and attached right away. onShow attaches it again before
     * every show, so the show, click, close, skip and complete events always go through this
     * listener.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the base loader, which keeps the context, listener, slot
     * state and ids that the accessors below read.
     */
    public TypeNineAdLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState adParams, String extraParam) {
        super(context, dataSource, positionConfigItem, adListener, adParams, extraParam);
    }

    /**
     * Calls startLoad(message) on the given loader and measures the wall-clock milliseconds the
     * call takes. onError uses it to pass on the SDK error code joined with the message.
     */
    public static void logElapsedLoad(TypeNineAdLoader typeNineAdLoader, String message) {
        long varStartTime = System.currentTimeMillis();
        typeNineAdLoader.startLoad(message);
        long elapsed = System.currentTimeMillis() - varStartTime;
        // The print runs only when the measured span is greater than this fixed constant; every
        // method in the class ends with the same check against a constant of this size.
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls loadNext on the given loader under the same timing check. In onError it runs before
     * logElapsedLoad, so loadNext always comes before startLoad.
     */
    public static void logElapsedClose(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        typeNineAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns placementId; onVideoComplete uses it as its log tag.
     */
    public static String getPosId(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.placementId;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns codeId; onError adds it to its log message.
     */
    public static String getAdKey(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns placementId; onAdClose uses it as its log tag.
     */
    public static String getPosKey(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.placementId;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener; onVideoComplete tests it for null before getCloseCallback reads the same
     * field, so the check protects the call that follows.
     */
    public static AdListener2 getCallback(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns placementId; the no-argument onFullScreenVideoCached uses it as its log tag.
     */
    public static String getSlotId(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.placementId;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag, which forms part of the onError message body rather than the tag argument.
     */
    public static String getLogTag(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns placementId; onAdShow uses it as its log tag.
     */
    public static String getPlacementId(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.placementId;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns placementId; onError uses it as its log tag.
     */
    public static String getPositionId(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.placementId;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener; the load-success path calls onAdLoaded on it once getLoadCallback has
     * found it non-null.
     */
    public static AdListener2 getAdListener(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns placementId; onSkippedVideo uses it as its log tag.
     */
    public static String getAdUnit(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.placementId;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener; onVideoComplete calls onVideoComplete on it.
     */
    public static AdListener2 getCloseCallback(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onSkippedVideo forwards the skip through it.
     */
    public static AdListener2 getSkipCallback(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId; it is the last value in the onAdShow log message.
     */
    public static String getAdCode(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener; onAdClose tests it for null before both of its calls.
     */
    public static AdListener2 getShowCallback(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag; it forms part of the onAdShow log message.
     */
    public static String getShowTag(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Casts the application context of the stored context to Application. The cast throws
     * ClassCastException if getApplicationContext returns some other Context type. onVideoComplete
     * uses it to reach AppContextHolder2.
     */
    public static Application getApplication(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        Application app = (Application) typeNineAdLoader.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * Same cast as getApplication; onAdShow uses it to reach AppContextHolder2.
     */
    public static Application getAppContext(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        Application app = (Application) typeNineAdLoader.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * Returns adListener; onAdShow calls onAdShow on it after getAdCallbackRef has tested the same
     * field.
     */
    public static AdListener2 getRewardCallback(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdVideoBarClick calls onAdClicked on it.
     */
    public static AdListener2 getClickCallback(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdClose calls onRewardFinish on it before the close call.
     */
    public static AdListener2 getCompleteCallback(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; the load-success path tests it for null before it reports onAdLoaded.
     */
    public static AdListener2 getLoadCallback(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adParams; onAdShow reads getRequestId from it only after getBidInfoRef has found it
     * non-null.
     */
    public static AdSlotState getBidInfo(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdSlotState state = typeNineAdLoader.adParams;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Returns adListener, used only as the null test in onAdShow.
     */
    public static AdListener2 getAdCallbackRef(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId; it is the last value in the load-success log message.
     */
    public static String getAdCodeForCache(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener; onAdClose calls onAdClosed on it after onRewardFinish.
     */
    public static AdListener2 getCloseListener(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns placementId; the load-success path uses it as its log tag.
     */
    public static String getLoadTag(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.placementId;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag, not codeId; it forms part of the load-success log message.
     */
    public static String getAdKeyForLoad(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener, used as the null test in onSkippedVideo.
     */
    public static AdListener2 getSkipListener(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, used as the null test in onAdVideoBarClick.
     */
    public static AdListener2 getClickListener(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdListener2 listener = typeNineAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adParams, used only as the null test that chooses between the request id and an
     * empty string in onAdShow.
     */
    public static AdSlotState getBidInfoRef(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        AdSlotState state = typeNineAdLoader.adParams;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Returns placementId; onAdVideoBarClick uses it as its log tag.
     */
    public static String getClickTag(TypeNineAdLoader typeNineAdLoader) {
        long varStartTime = System.currentTimeMillis();
        String value = typeNineAdLoader.placementId;
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sends the request and returns at once; the result arrives later through the listener, so the
     * timing here covers only the act of sending it.
     */
    @Override
    public void onPrepare() {
        long varStartTime = System.currentTimeMillis();
        // Builds the slot with buildAdSlot and a TTAdNative with createAdNative2, then asks for a
        // full-screen video. Exactly one of onError or onFullScreenVideoAdLoad decides how the
        // request ends.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long varStartTime = System.currentTimeMillis();
                // Inside this anonymous class, toString() belongs to the listener object, not to
                // the loader, so the log shows the listener. The tag is placementId and the body
                // holds logTag, codeId, the code and the message.
                AppLog.error(getPositionId(TypeNineAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLogTag(TypeNineAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdKey(TypeNineAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Calls loadNext first and startLoad second; neither field of this loader is
                // touched on failure, so any ad stored by an earlier load stays in place.
                logElapsedClose(TypeNineAdLoader.this);
                logElapsedLoad(TypeNineAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - varStartTime;
                if (elapsed > 1710731372850L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long varStartTime = System.currentTimeMillis();
                // 加载成功回调
                AppLog.info(getLoadTag(TypeNineAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdKeyForLoad(TypeNineAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCodeForCache(TypeNineAdLoader.this));
                // Stores the ad before any listener is set up, so that onShow and
                // createReflectTarget can find it by the time onAdLoaded is reported.
                fullScreenVideoAd = ad;
                Map<String, Object> mediaExtraInfo = ad.getMediaExtraInfo();
                // Passes the SDK's media extra map to the base class's applyExtras before the
                // outside listener learns of the load.
                applyExtras(mediaExtraInfo);
                // Each loaded ad gets a new AppDownloadListener.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long varStartTime = System.currentTimeMillis();
                        AppLog.info(getPlacementId(TypeNineAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowTag(TypeNineAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCode(TypeNineAdLoader.this));
                        // The test and the call use different accessors, but both read the same
                        // adListener field, so a non-null test means the call has a target.
                        if (getAdCallbackRef(TypeNineAdLoader.this) != null) {
                            getRewardCallback(TypeNineAdLoader.this).onAdShow();
                        }
                        // Logs an event through AppContextHolder2 with the request id from
                        // adParams, or with an empty string when adParams is null. It runs whether
                        // or not there is a listener.
                        AppContextHolder2.getInstance(getAppContext(TypeNineAdLoader.this)).logEvent(getBidInfoRef(TypeNineAdLoader.this) != null ? getBidInfo(TypeNineAdLoader.this).getRequestId() : "");
                        long elapsed = System.currentTimeMillis() - varStartTime;
                        if (elapsed > 1710731372833L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long varStartTime = System.currentTimeMillis();
                        // Logs with placementId as tag, then forwards the click to adListener when
                        // one is set.
                        AppLog.info(getClickTag(TypeNineAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(TypeNineAdLoader.this) != null) {
                            getClickCallback(TypeNineAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - varStartTime;
                        if (elapsed > 1710731372833L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long varStartTime = System.currentTimeMillis();
                        AppLog.info(getPosKey(TypeNineAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A single null test covers both calls. Every close reports onRewardFinish
                        // and then onAdClosed, with no check on whether onVideoComplete or
                        // onSkippedVideo came first.
                        if (getShowCallback(TypeNineAdLoader.this) != null) {
                            getCompleteCallback(TypeNineAdLoader.this).onRewardFinish();
                            getCloseListener(TypeNineAdLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - varStartTime;
                        if (elapsed > 1710731372833L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long varStartTime = System.currentTimeMillis();
                        // Logs with placementId as tag, then forwards the skip to adListener when
                        // one is set.
                        AppLog.info(getAdUnit(TypeNineAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipListener(TypeNineAdLoader.this) != null) {
                            getSkipCallback(TypeNineAdLoader.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - varStartTime;
                        if (elapsed > 1710731372833L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long varStartTime = System.currentTimeMillis();
                        AppLog.info(getPosId(TypeNineAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Forwards completion to adListener when one is set.
                        if (getCallback(TypeNineAdLoader.this) != null) {
                            getCloseCallback(TypeNineAdLoader.this).onVideoComplete();
                        }
                        // The flush on AppContextHolder2 runs on every completion, even when no
                        // listener is set.
                        AppContextHolder2.getInstance(getApplication(TypeNineAdLoader.this)).flush();
                        long elapsed = System.currentTimeMillis() - varStartTime;
                        if (elapsed > 1710731372833L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaches the listener now, so events go through it even if the ad is shown
                // without onShow; onShow attaches it once more before showing.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // 判断 adListener 是否为空，这个 adListener 是广告对外回调对象，如果为空就没办法告诉外面广告准备完成了
                if (getLoadCallback(TypeNineAdLoader.this) != null) {
                    // Runs only after the ad is stored and its listener attached, so a caller that
                    // reacts to onAdLoaded by calling onShow finds both ready.
                    getAdListener(TypeNineAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - varStartTime;
                if (elapsed > 1710731372850L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long varStartTime = System.currentTimeMillis();
                // Logs with the listener's own toString; caching changes no state in this loader.
                AppLog.info(getSlotId(TypeNineAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - varStartTime;
                if (elapsed > 1710731372850L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long varStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - varStartTime;
                if (elapsed > 1710731372850L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two nested fields in turn from the stored SDK ad, then calls a method on the inner
     * value, all by reflection. The result is cast to JSONObject, so a result of any other type
     * throws ClassCastException. A failure at any step propagates out through the throws Throwable
     * clause.
     */
    @Override
    public Object createReflectTarget() throws Throwable {
        long varStartTime = System.currentTimeMillis();
        // Reads a nested field chain of the SDK ad object and invokes a method on it by reflection
        Object fieldValue = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Each reflection step takes its field or method name from a decoded byte pair, so the
        // chain depends on the inner layout of the SDK's ad object.
        JSONObject result = (JSONObject) ReflectUtils.reflect(nestedValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onShow(Activity activity) {
        long varStartTime = System.currentTimeMillis();
        // Without a loaded ad or an Activity, nothing is shown and no callback fires, so the
        // caller gets no sign of it.
        if (fullScreenVideoAd != null && activity != null) {
            // Attaches the listener again before each show, so the events of this show reach the
            // current adListener handling.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long varStartTime = System.currentTimeMillis();
        // Builds a new slot with the same buildAdSlot the load request uses, and passes true and 8
        // to getBiddingToken as given; the SDK's token is returned unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public boolean isReady() {
        long varStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - varStartTime;
        if (elapsed > 1710731372852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true in every state, including before any load and after a failed one; onShow
        // makes its own check that an ad is loaded.
        return true;
    }
}
