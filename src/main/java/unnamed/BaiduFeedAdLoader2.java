/*
 * Loads one native feed ad through the Baidu Mobads BaiduNativeManager and fits it into the
 * ReportingAdLoader flow. loadAd sets the app sid from the global config and requests a feed ad.
 * The anonymous FeedAdListener then does one of two things: it records an error and calls
 * loadNext, or it stores the first NativeResponse, applies its eCPM-derived price when needed,
 * wraps the response in a renderer held in adShowHandler, and notifies the listener. onShow
 * attaches an impression hook that reports a bidding win, and onLost reports a bidding loss on the
 * stored response. The anonymous listeners reach inherited state through the static accessors
 * below.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no load state of its own beyond the manager and the last response. Everything else, such
 * as tag, listener, loadState and adShowHandler, is inherited and is read or written through the
 * static helpers.
 */
public class BaiduFeedAdLoader2 extends ReportingAdLoader {
    /**
     * Returns the inherited tag unchanged. The impression hook in onShow uses it as the log tag.
     * Every tag getter in this class returns this same field, so the names only mark the call
     * site.
     */
    public static String getImpressionTag(BaiduFeedAdLoader2 loader) {
        long j = System.currentTimeMillis();
        String str = loader.tag;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Created once in the constructor for this loader's ad unit and reused by every loadAd call.
     */
    private BaiduNativeManager baiduManager;
    /**
     * First response of the most recent non-empty load, and null until one arrives. An empty or
     * failed load leaves the earlier value in place. createReflectTarget, the impression hook and
     * onLost all read it.
     */
    private NativeResponse nativeResponse;

    /**
     * adUnitId is an inherited field read after super(...) returns, so the manager is bound to
     * whatever value the parent constructor stored there.
     */
    public BaiduFeedAdLoader2(Context context, DataSource2 dataSource2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState adSlotState, String slotId) {
        super(context, dataSource2, positionConfigItem, adListener2, adSlotState, slotId);
        // The manager keeps the constructor's Context. onShow later gives the activity only to a
        // NativeAdItem renderer, not to this manager.
        this.baiduManager = new BaiduNativeManager(context, this.adUnitId);
    }

    /**
     * Returns the inherited listener field. getListener, getListenerCopy and getVideoListener
     * return the same reference, so all renderers and the load callback share one listener.
     */
    public static AdListener2 getAdListener(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        AdListener2 adListener2 = baiduFeedAdLoader2.listener;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the loader's construction-time Context, which the video renderer receives at load
     * time.
     */
    public static Context getContext(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        Context context = baiduFeedAdLoader2.context;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getFailTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        String str = baiduFeedAdLoader2.tag;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        String str = baiduFeedAdLoader2.tag;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getListener(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        AdListener2 adListener2 = baiduFeedAdLoader2.listener;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Despite its name, this returns the listener field itself and does not make a copy.
     */
    public static AdListener2 getListenerCopy(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        AdListener2 adListener2 = baiduFeedAdLoader2.listener;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getLpClosedTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        String str = baiduFeedAdLoader2.tag;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Can return null before the first successful load. Callers in onShow check for null, but the
     * load callback reads it only after setNativeResponse.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAdLoader2.nativeResponse;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getNoAdTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        String str = baiduFeedAdLoader2.tag;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited positionId, which is written into the impression log line.
     */
    public static String getPositionId(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        String str = baiduFeedAdLoader2.positionId;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSuccessTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        String str = baiduFeedAdLoader2.tag;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getFeedTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        String str = baiduFeedAdLoader2.tag;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getVideoDownloadFailTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        String str = baiduFeedAdLoader2.tag;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getVideoListener(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        AdListener2 adListener2 = baiduFeedAdLoader2.listener;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getVideoTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        String str = baiduFeedAdLoader2.tag;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * onLoadFinished, onNoAdFinished and finishLoading all just call loadNext, which moves the
     * waterfall on to the next source after a failure.
     */
    public static void onLoadFinished(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        baiduFeedAdLoader2.loadNext();
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onNoAdFinished(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        baiduFeedAdLoader2.loadNext();
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reportFailure, reportLoadError and reportNativeFailure all delegate to the inherited
     * recordError with the given message.
     */
    public static void reportFailure(BaiduFeedAdLoader2 baiduFeedAdLoader2, String msg) {
        long j = System.currentTimeMillis();
        baiduFeedAdLoader2.recordError(msg);
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadError(BaiduFeedAdLoader2 baiduFeedAdLoader2, String msg) {
        long j = System.currentTimeMillis();
        baiduFeedAdLoader2.recordError(msg);
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportNativeFailure(BaiduFeedAdLoader2 baiduFeedAdLoader2, String msg) {
        long j = System.currentTimeMillis();
        baiduFeedAdLoader2.recordError(msg);
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the response and returns the same value it was given.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 baiduFeedAdLoader2, NativeResponse nativeResponse) {
        long j = System.currentTimeMillis();
        baiduFeedAdLoader2.nativeResponse = nativeResponse;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * setRenderer and setAdRenderer both assign adShowHandler. The last assignment wins, so one
     * load never leaves two renderers in place.
     */
    public static AdBaseView setRenderer(BaiduFeedAdLoader2 baiduFeedAdLoader2, AdBaseView adBaseView) {
        long j = System.currentTimeMillis();
        baiduFeedAdLoader2.adShowHandler = adBaseView;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBaseView;
    }

    public static AdBaseView setAdRenderer(BaiduFeedAdLoader2 baiduFeedAdLoader2, AdBaseView adBaseView) {
        long j = System.currentTimeMillis();
        baiduFeedAdLoader2.adShowHandler = adBaseView;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBaseView;
    }

    /**
     * Delegates to the inherited applyPrice. It is called only when isStatusFive holds at load
     * time.
     */
    public static void setPrice(BaiduFeedAdLoader2 baiduFeedAdLoader2, Double d) {
        long j = System.currentTimeMillis();
        baiduFeedAdLoader2.applyPrice(d);
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishLoading(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long j = System.currentTimeMillis();
        baiduFeedAdLoader2.loadNext();
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports this loader as a FEED source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long j = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        long j = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isAvailable() {
        long j = System.currentTimeMillis();
        boolean z = super.isAvailable();
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void loadAd() {
        long j = System.currentTimeMillis();
        // buildRequestParameters is inherited; its builder is finished here so that each request
        // gets its own parameters.
        RequestParameters build = buildRequestParameters().build();
        // The app sid is set right before every request, so a change to the global media id takes
        // effect on the next load without rebuilding the manager.
        this.baiduManager.setAppSid(MainSdkFacade.getConfig().getMediaId());
        this.baiduManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long j = System.currentTimeMillis();
                AppLog.info(BaiduFeedAdLoader2.getLpClosedTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j2 = System.currentTimeMillis();
                long j3 = j2 - j;
                if (j3 > 1710731372949L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMsg) {
                long j = System.currentTimeMillis();
                String message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                AppLog.error(BaiduFeedAdLoader2.getFailTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                BaiduFeedAdLoader2.reportNativeFailure(BaiduFeedAdLoader2.this, message);
                BaiduFeedAdLoader2.onLoadFinished(BaiduFeedAdLoader2.this);
                long j2 = System.currentTimeMillis();
                long j3 = j2 - j;
                if (j3 > 1710731372949L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                boolean z;
                long j = System.currentTimeMillis();
                AppLog.info(BaiduFeedAdLoader2.getSuccessTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. The code records an error, advances
                // the waterfall and returns before touching nativeResponse or the renderer.
                if (list == null || list.size() == 0) {
                    BaiduFeedAdLoader2.reportLoadError(BaiduFeedAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader2.onNoAdFinished(BaiduFeedAdLoader2.this);
                    long j2 = System.currentTimeMillis();
                    long j3 = j2 - j;
                    if (j3 > 1710731372949L) {
                        System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                BaiduFeedAdLoader2 baiduFeedAdLoader2 = BaiduFeedAdLoader2.this;
                // With three responses, only index 0 is stored; indices 1 and 2 are dropped.
                BaiduFeedAdLoader2.setNativeResponse(baiduFeedAdLoader2, list.get(0));
                // Only when isStatusFive holds is the response's eCPM level passed through
                // parseRatio and applied as this loader's price. Otherwise the price is left as it
                // was.
                if (BaiduFeedAdLoader2.this.isStatusFive()) {
                    BaiduFeedAdLoader2.setPrice(BaiduFeedAdLoader2.this, BaiduFeedAdLoader2.this.parseRatio(BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel()));
                }
                // Style type 37 selects the video path; every other value takes the plain native
                // renderer.
                if (BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getStyleType() == 37) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    AppLog.info(BaiduFeedAdLoader2.getLoadTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader2 baiduFeedAdLoader22 = BaiduFeedAdLoader2.this;
                    // The video renderer gets the construction Context and the listener now;
                    // onShow later swaps in the showing activity. After the renderer is set, the
                    // response is cast to XAdNativeResponse so its video material can be
                    // preloaded.
                    BaiduFeedAdLoader2.setAdRenderer(baiduFeedAdLoader22, new NativeAdItem(BaiduFeedAdLoader2.getContext(baiduFeedAdLoader22), BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this), BaiduFeedAdLoader2.getVideoListener(BaiduFeedAdLoader2.this)));
                    ((XAdNativeResponse) BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this)).preloadVideoMaterial();
                } else {
                    AppLog.info(BaiduFeedAdLoader2.getFeedTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader2 baiduFeedAdLoader23 = BaiduFeedAdLoader2.this;
                    // Non-video responses are wrapped together with the shared listener.
                    BaiduFeedAdLoader2.setRenderer(baiduFeedAdLoader23, new BaiduNativeAd(BaiduFeedAdLoader2.getNativeResponse(baiduFeedAdLoader23), BaiduFeedAdLoader2.getListenerCopy(BaiduFeedAdLoader2.this)));
                }
                // The listener is null-checked and notified last, so onAdLoaded fires only after
                // nativeResponse, the price and adShowHandler are all set.
                if (BaiduFeedAdLoader2.getAdListener(BaiduFeedAdLoader2.this) != null) {
                    BaiduFeedAdLoader2.getListener(BaiduFeedAdLoader2.this).onAdLoaded();
                }
                long j4 = System.currentTimeMillis();
                long j5 = j4 - j;
                if (j5 > 1710731372949L) {
                    System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                long j = System.currentTimeMillis();
                String message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                AppLog.error(BaiduFeedAdLoader2.getNoAdTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                BaiduFeedAdLoader2.reportFailure(BaiduFeedAdLoader2.this, message);
                BaiduFeedAdLoader2.finishLoading(BaiduFeedAdLoader2.this);
                long j2 = System.currentTimeMillis();
                long j3 = j2 - j;
                if (j3 > 1710731372949L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long j = System.currentTimeMillis();
                AppLog.info(BaiduFeedAdLoader2.getVideoDownloadFailTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j2 = System.currentTimeMillis();
                long j3 = j2 - j;
                if (j3 > 1710731372949L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long j = System.currentTimeMillis();
                AppLog.info(BaiduFeedAdLoader2.getVideoTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j2 = System.currentTimeMillis();
                long j3 = j2 - j;
                if (j3 > 1710731372949L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity) {
        long j = System.currentTimeMillis();
        AdBaseView adBaseView = this.adShowHandler;
        if (adBaseView != null) {
            // Only the video renderer takes a Context. It is replaced with the activity because
            // the one stored at load time may not be the activity the ad is shown in.
            if (adBaseView instanceof NativeAdItem) {
                ((NativeAdItem) adBaseView).setContext(activity);
            }
            // Wraps the shared listener so impressions still reach it. The second constructor
            // argument is null here.
            this.adShowHandler.setAdListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void onAdImpression() {
                    long j = System.currentTimeMillis();
                    // The parent impression handling runs first; the bidding report follows.
                    super.onAdImpression();
                    // A bidding win is reported only in status five and only when a response
                    // exists. The same eCPM level that priced the load is passed back to
                    // biddingSuccess.
                    if (BaiduFeedAdLoader2.this.isStatusFive() && BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                        AppLog.debugChunked(BaiduFeedAdLoader2.getImpressionTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.this.getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.getPositionId(BaiduFeedAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).biddingSuccess(BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    }
                    long j2 = System.currentTimeMillis();
                    long j3 = j2 - j;
                    if (j3 > 1710731372958L) {
                        System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // loadState is set to 2 before renderAd, so any state check made during rendering already
        // sees the shown value.
        this.loadState = 2;
        renderAd();
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLost(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        super.onLost(adLoader);
        if (this.nativeResponse != null) {
            // The ratio label and the report map built from the winning loader are computed once.
            // The log line and biddingFail then use the same values.
            String ratioLabel = getRatioLabel();
            HashMap buildReportMap = buildReportMap(adLoader);
            AppLog.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            this.nativeResponse.biddingFail(ratioLabel, buildReportMap);
        }
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710731372956L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
