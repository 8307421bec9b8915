/*
 * Loads one Baidu express feed ad for an ad slot, renders it, and places its view in the slot's
 * container when it is shown. loadAd sends the request through the BaiduNativeManager built in the
 * constructor. On a load, the listener keeps the first ExpressResponse, may set its eCPM, attaches
 * interaction callbacks and calls render(); a successful render is what reports onAdLoaded to the
 * slot listener. Request errors, no fill, an empty list and render failure each record the error
 * through recordLoadError and then call loadNext. The stored response is shared state that onShow,
 * onLost and createReflectTarget read afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-type loader for one Baidu express ad, built on ReportingAdLoader. It gets its context, ad
 * unit id, log tag, listener, position id and reporting helpers from that parent. The static
 * helpers below take the instance as a parameter; the anonymous SDK callbacks reach its fields
 * through them.
 */
public class BaiduExpressAd extends ReportingAdLoader {
    private static final int STYLE_TYPE_NARROW = 41;
    /**
     * Null until onNativeLoad receives a non-empty list. A later non-empty load replaces it.
     * onShow, onLost and createReflectTarget each act on whichever response was stored last.
     */
    private ExpressResponse expressResponse;
    /**
     * Made once per instance and reused by every loadAd call; its app sid is set again on each
     * load rather than here.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduExpressAd(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState slotState, String tag) {
        // The super constructor runs first, so adUnitId is already assigned when it is passed to
        // the BaiduNativeManager on the next line.
        super(context, dataSource, item, listener, slotState, tag);
        this.nativeManager = new BaiduNativeManager(context, this.adUnitId);
    }

    /**
     * Returns the inherited positionId; onAdExposed puts it into the bidding-success log line.
     */
    public static String getPositionId(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String positionId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns logTag, used as the log tag when onAdExposed fires. Many accessors in this class
     * return this same field under different names, so all those log lines share one tag.
     */
    public static String getExposureTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener; onAdRenderSuccess calls onAdLoaded on it after getRenderCallbackListener
     * has checked the same field for null.
     */
    public static AdListener2 getLoadedListener(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the landing-page-closed log in onLpClosed.
     */
    public static String getLpClosedTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener for the null check in onAdExposed. The call that follows goes through
     * getExposeCallbackListener, which reads the same field, so this check covers it.
     */
    public static AdListener2 getExposureListener(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes the render-failure text, built as code, a decoded separator and message, to the
     * inherited recordLoadError. onAdRenderFail calls it before notifyRenderFailed, so the error
     * is stored before the next source is tried.
     */
    public static void recordRenderFailError(BaiduExpressAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the no-fill log written in onNoAd.
     */
    public static String getNoAdTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener; onAdClick calls onAdClicked on it only after getClickCallbackListener
     * has found the same field non-null.
     */
    public static AdListener2 getClickListener(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the video-download-failed debug log; nothing else happens on that
     * callback.
     */
    public static String getVideoFailTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Runs the inherited loadNext when onNativeLoad gets a null or empty list.
     * recordEmptyListError must run first so the failure text is already saved.
     */
    public static void notifyEmptyListFailed(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given response as the instance's current ad and returns that same argument.
     * onNativeLoad passes only the first list element; any other elements are dropped.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd ad, ExpressResponse expressResponse) {
        long startTime = System.currentTimeMillis();
        ad.expressResponse = expressResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    /**
     * Records the load error for a null or empty onNativeLoad list; the message is a fixed decoded
     * string, not an SDK code.
     */
    public static void recordEmptyListError(BaiduExpressAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the render-failure log in onAdRenderFail.
     */
    public static String getRenderFailTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Records the no-fill error text, built in onNoAd as code, separator and message, before
     * notifyNoAdFailed moves on.
     */
    public static void recordNoAdError(BaiduExpressAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the video-download-success debug log; the callback only logs.
     */
    public static String getVideoSuccessTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the render-success log, which also prints the rendered width and height
     * the SDK reports.
     */
    public static String getRenderSuccessTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Hands the eCPM to the inherited setEcpm. onNativeLoad calls it only while isStatusFive() is
     * true, using parseRatio on the response's ECPM level; the double is boxed to Double here.
     */
    public static void applyEcpm(BaiduExpressAd ad, Double ecpm) {
        long startTime = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves to the next source through loadNext after onNativeFail has recorded its error.
     */
    public static void notifyNativeFailed(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the exposure-time log that lists source URL, position id and ECPM level
     * before biddingSuccess is sent.
     */
    public static String getBiddingSuccessTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener; onAdExposed calls onAdShowed on it once getExposureListener has seen the
     * same field non-null.
     */
    public static AdListener2 getExposeCallbackListener(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for the null check in onAdRenderSuccess, which guards the onAdLoaded call
     * made through getLoadedListener.
     */
    public static AdListener2 getRenderCallbackListener(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for the null check in onAdClick. Because both reads hit the same field, a
     * listener that is null at the check is never called.
     */
    public static AdListener2 getClickCallbackListener(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Runs loadNext after a no-fill response. It follows recordNoAdError in onNoAd.
     */
    public static void notifyNoAdFailed(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the union-click callback, which only logs and does not notify the slot
     * listener.
     */
    public static String getUnionClickTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the stored response. It can be null before a successful load, so onAdExposed checks
     * it before reporting bidding success.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        ExpressResponse expressResponse = ad.expressResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    /**
     * Runs loadNext after rendering fails. The response stays stored, so a later onShow still
     * checks isAdAvailable and view presence before using it.
     */
    public static void notifyRenderFailed(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the click log written before onAdClicked is forwarded.
     */
    public static String getClickTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the request-failure log in onNativeFail.
     */
    public static String getNativeFailTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Records the request-failure text (code, separator, message) so it is saved before
     * notifyNativeFailed calls loadNext.
     */
    public static void recordNativeFailError(BaiduExpressAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the debug line written as soon as onNativeLoad runs, before the list is
     * checked.
     */
    public static String getNativeLoadTag(BaiduExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    @Override
    public void loadAd() {
        // Starts an asynchronous request; nothing is rendered or reported here. Every result
        // arrives through the ExpressAdListener below, and each failure path ends in loadNext.
        long startTime = System.currentTimeMillis();
        // Request parameters come from the inherited buildRequestParameters builder, so
        // slot-specific settings live in the parent.
        RequestParameters parameters = buildRequestParameters().build();
        // Sets the app sid from the global config's media id on each load, before loadExpressAd.
        // The request therefore uses the id current at load time.
        this.nativeManager.setAppSid(MainSdkFacade.getConfig().getMediaId());
        this.nativeManager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLog.debugChunked(BaiduExpressAd.getLpClosedTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372957L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Error text is the numeric code, a decoded separator, then the SDK message; for
                // example, code 3 with message "x" gives "3", then the separator, then "x".
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.info(BaiduExpressAd.getNativeFailTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // Record first, then fall through to the next source; loadNext reads no state set
                // here beyond the recorded error.
                BaiduExpressAd.recordNativeFailError(BaiduExpressAd.this, error);
                BaiduExpressAd.notifyNativeFailed(BaiduExpressAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372957L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long loadStartTime = System.currentTimeMillis();
                AppLog.debugChunked(BaiduExpressAd.getNativeLoadTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only a non-empty list counts as a load; a null or empty list falls to the
                // empty-list failure path below.
                if (list != null && list.size() != 0) {
                    BaiduExpressAd.setExpressResponse(BaiduExpressAd.this, list.get(0));
                    // The eCPM is copied from the response only in status five; in other states
                    // the loader keeps whatever eCPM it had.
                    if (BaiduExpressAd.this.isStatusFive()) {
                        BaiduExpressAd ad = BaiduExpressAd.this;
                        double ecpm = ad.parseRatio(BaiduExpressAd.getExpressResponse(ad).getECPMLevel());
                        BaiduExpressAd.applyEcpm(BaiduExpressAd.this, ecpm);
                    }
                    // The interaction listener is attached before render() so that the render
                    // success or failure callbacks reach it.
                    BaiduExpressAd.getExpressResponse(BaiduExpressAd.this)
                            .setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdClick() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(BaiduExpressAd.getClickTag(BaiduExpressAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A missing slot listener means the click is only logged.
                            if (BaiduExpressAd.getClickCallbackListener(BaiduExpressAd.this) != null) {
                                BaiduExpressAd.getClickListener(BaiduExpressAd.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710731372959L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdExposed() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(BaiduExpressAd.getExposureTag(BaiduExpressAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The exposure is forwarded to the slot listener first; bidding
                            // success is then reported to the SDK with the response's own ECPM
                            // level as the winning price.
                            if (BaiduExpressAd.getExposureListener(BaiduExpressAd.this) != null) {
                                BaiduExpressAd.getExposeCallbackListener(BaiduExpressAd.this).onAdShowed();
                            }
                            // This guard checks the stored response, which by now is set because
                            // these callbacks are attached only after setExpressResponse.
                            if (BaiduExpressAd.getExpressResponse(BaiduExpressAd.this) != null) {
                                AppLog.info(BaiduExpressAd.getBiddingSuccessTag(BaiduExpressAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduExpressAd.this.getSource().getUrl()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduExpressAd.getPositionId(BaiduExpressAd.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                                BaiduExpressAd.getExpressResponse(BaiduExpressAd.this)
                                        .biddingSuccess(BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710731372959L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdRenderFail(View view, String message, int code) {
                            long startTime = System.currentTimeMillis();
                            // Built the same way as the request-failure text: code, decoded
                            // separator, message.
                            String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                            AppLog.info(BaiduExpressAd.getRenderFailTag(BaiduExpressAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                            BaiduExpressAd.recordRenderFailError(BaiduExpressAd.this, error);
                            // A render failure after a successful list load still counts as a load
                            // failure and moves on to the next source.
                            BaiduExpressAd.notifyRenderFailed(BaiduExpressAd.this);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710731372959L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(BaiduExpressAd.getRenderSuccessTag(BaiduExpressAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                            // onAdLoaded is sent only from here, so the slot learns of a ready ad
                            // only after the view has rendered, not when the list arrives.
                            if (BaiduExpressAd.getRenderCallbackListener(BaiduExpressAd.this) != null) {
                                BaiduExpressAd.getLoadedListener(BaiduExpressAd.this).onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710731372959L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(BaiduExpressAd.getUnionClickTag(BaiduExpressAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710731372959L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Rendering starts only after the response is stored, its eCPM possibly set
                    // and its callbacks attached; the return below skips the empty-list failure
                    // path.
                    BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).render();
                    long loadElapsed = System.currentTimeMillis() - loadStartTime;
                    if (loadElapsed > 1710731372957L) {
                        System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Reached for a null or empty list. The error is recorded and loadNext is called,
                // the same as the other failure paths.
                BaiduExpressAd.recordEmptyListError(BaiduExpressAd.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduExpressAd.notifyEmptyListFailed(BaiduExpressAd.this);
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1710731372957L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                // No fill is handled like a request failure: the formatted code and message are
                // logged, recorded, then loadNext is called.
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.info(BaiduExpressAd.getNoAdTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                BaiduExpressAd.recordNoAdError(BaiduExpressAd.this, error);
                BaiduExpressAd.notifyNoAdFailed(BaiduExpressAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372957L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // Video download results are only logged; they do not change load state or notify
                // the listener.
                AppLog.debugChunked(BaiduExpressAd.getVideoFailTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372957L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.debugChunked(BaiduExpressAd.getVideoSuccessTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372957L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing needs a stored response that the SDK still reports as available. Otherwise the
        // listener is told -100 with a decoded message and nothing is attached.
        if (this.expressResponse != null && this.expressResponse.isAdAvailable()) {
            View expressAdView = this.expressResponse.getExpressAdView();
            // A missing container or SDK view is reported with the same -100 code as an
            // unavailable ad, so callers cannot tell these cases apart by code.
            if (adParams.getContainer() == null || expressAdView == null) {
                notifyListener(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Style 41 is shown at three quarters of the screen width, others at full width
                ViewGroup.LayoutParams layoutParams = this.expressResponse.getStyleType() == 41
                        ? new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, -2)
                        : new ViewGroup.LayoutParams(-1, -2);
                // The activity is bound before the view is added, so SDK interactions use the
                // activity being shown. For a style-41 ad on a 1080-pixel-wide screen the width is
                // 1080 * 3 / 4 = 810; integer division gives 810 for 1081 as well. The -2 height
                // is WRAP_CONTENT and -1 is MATCH_PARENT.
                this.expressResponse.bindInteractionActivity(activity);
                adParams.getContainer().addView(expressAdView, layoutParams);
            }
        } else {
            notifyListener(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLost(AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        // The parent's lost handling runs first; the SDK bidding-failure report follows only if a
        // response was ever stored.
        super.onLost(targetLoader);
        if (this.expressResponse != null) {
            // The ratio label and the report map built from the target loader are logged and then
            // passed together to biddingFail, so the log matches what the SDK receives.
            String ratioLabel = getRatioLabel();
            HashMap report = buildReportMap(targetLoader);
            AppLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource().getUrl()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioLabel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + report.toString());
            this.expressResponse.biddingFail(ratioLabel, report);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Availability is decided by the parent; the stored response's isAdAvailable is not
        // consulted here, unlike in onShow.
        boolean isAvailable = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the stored response by reflection, with the field name given by a
        // decoded string. A missing field makes ReflectUtils throw, which this method passes on as
        // its declared Throwable.
        Object obj = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports this loader as a feed source whatever the response's style type.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
