/*
 * Requests a Baidu native feed ad, keeps the first response it gets, and wraps that response in a
 * BaiduNativeAd2 that becomes adShowHandler for rendering. Load results flow back through the
 * listener. A filled response ends in onAdLoaded. An empty list, a failure or a no-fill records an
 * error with setError and then calls loadNext. When isStatusFive() holds, the response's ECPM
 * level is turned into a price before loading is reported, and the bidding outcome is sent back to
 * the SDK: biddingSuccess on impression, or biddingFail in onLost. A successful load must come
 * before onShow, onLost or createReflectTarget can use nativeResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告
 */
@SuppressWarnings("all")
public class BaiduFeedAdLoader extends ReportingAdLoader {

    /**
     * Created once per loader with the adId set by the superclass, and reused by every loadAd
     * call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; onShow, onLost and createReflectTarget
     * read it afterwards, so what they do depends on a load having succeeded.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdSlotState adStatus, String adId) {
        super(context, dataSource, positionConfigItem, listener, adStatus, adId);
        // adId is read after super(...) returns, so it holds whatever the superclass constructor
        // assigned.
        this.nativeManager = new BaiduNativeManager(context, this.adId);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters build = buildRequestParameters().build();
        // The app sid comes from the global config's media id and is set on each load, just before
        // the request goes out.
        nativeManager.setAppSid(MainSdkFacade.getConfig().getMediaId());
        // Results arrive later through the callbacks below, so nothing after this call may assume
        // nativeResponse is set.
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure: the error is recorded and the
                // next source is tried, and listener.onAdLoaded is not called.
                if (list == null || list.size() == 0) {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    setError(msg);
                    loadNext();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1710731372949L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                nativeResponse = list.get(0);

                // In this status the ECPM level string is parsed into a number and applied as this
                // loader's price before the listener hears that the ad is loaded.
                if (isStatusFive()) {
                    double value = parseRatio(nativeResponse.getECPMLevel());
                    applyPrice(value);
                }

                // The wrapper is built with the construction-time context; onShow later replaces
                // it with the showing Activity.
                adShowHandler = new BaiduNativeAd2(context, nativeResponse, listener);

                if (listener != null) {
                    listener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710731372949L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMsg) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error code and message are joined into one string so that setError keeps
                // both.
                String msg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                AppLog.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setError(msg);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710731372949L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                long currentTimeMillis = System.currentTimeMillis();
                String msg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                AppLog.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // No-fill takes the same path as onNativeFail: record the message, then move on to
                // the next source.
                setError(msg);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710731372949L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // The video download result is only logged; load state and the listener are left
                // unchanged.
                AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710731372949L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710731372949L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // A landing-page close has no effect beyond the timing check.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710731372949L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372950L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a loaded ad the listener wrapping is skipped, but renderAd still runs.
        if (adShowHandler != null) {
            // The wrapper holds the context given at load time, so the Activity passed to onShow
            // is swapped in before display.
            if (adShowHandler instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adShowHandler).setContext(activity);
            }
            // The composite listener first forwards the impression to the original listener
            // through super.onAdImpression, then adds the bidding report.
            adShowHandler.setAdListener(new CompositeAdListener(listener, null){
                @Override
                public void onAdImpression() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdImpression();
                    // biddingSuccess is reported with the response's own ECPM level, the same
                    // value that was parsed into the price at load time.
                    if (isStatusFive() && nativeResponse != null) {
                        AppLog.debugChunked(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1710731372954L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372950L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLost(AdLoader winAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass handling runs before the SDK is told about the loss.
        super.onLost(winAdLoader);

        // With no loaded response there is nothing to report the loss against, so only the
        // superclass step takes effect.
        if (nativeResponse != null) {
            // getRatioLabel supplies the price label and buildReportMap the details about the
            // winning loader; both are logged and then passed to biddingFail.
            String winECPM = getRatioLabel();
            HashMap map = buildReportMap(winAdLoader);
            AppLog.debugChunked(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winECPM + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString()
            );

            nativeResponse.biddingFail(winECPM, map);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372950L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability is decided entirely by the superclass; this override adds only the timing
        // check.
        boolean available = super.isAvailable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372950L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a named field of the loaded response by reflection; any failure in that lookup
        // leaves the method as the declared Throwable.
        Object target = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372950L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports this loader as a feed source whatever the load state is.
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372950L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

}
