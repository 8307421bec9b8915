/*
 * Loads and shows a template interstitial ad through the SDK's ExpressInterstitialAd and forwards
 * its callbacks to the loader's adListener and reporting helpers. loadAd builds the ad, attaches a
 * listener and starts the request. The callbacks then report impressions, clicks and closes, or
 * record the error and move on to the next source. onShow needs a ready ad, and onLost reports a
 * lost bid to the SDK. The SDK object in interstitialAd is shared by every method, so loadAd must
 * run before onShow, onLost or createReflectTarget can do anything useful.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Baidu 模板插屏广告加载器
 */
public class BaiduExpressInterstitialLoader extends ReportingAdLoader {
    /**
     * Null until loadAd runs. Each loadAd call replaces it, so later callbacks and onShow act on
     * the newest request only.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes everything to ReportingAdLoader, which holds the context, adUnitId, logTag,
     * positionId and adListener used below.
     */
    public BaiduExpressInterstitialLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdSlotState adSlotState, String slotId) {
        super(context, dataSource, positionConfigItem, listener, adSlotState, slotId);
    }

    /**
     * Starts one asynchronous request. Its outcome arrives only through the listener attached
     * here, never as a return value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // A new SDK object per call, bound to this loader's ad unit id.
        interstitialAd = new ExpressInterstitialAd(context, adUnitId);
        // The app id comes from the global SDK config, so that config must be set up before any ad
        // loads.
        interstitialAd.setAppSid(MainSdkFacade.getConfig().getMediaId());
        // The listener is attached before load() so no early callback is lost.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                //曝光回调
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener may be null. Every forward to it is guarded, so a loader with no
                // listener still runs its own bookkeeping.
                if (adListener != null) {
                    adListener.onAdImpression();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed exposure is reported with code -100 through notifyListener rather than as a
            // load failure, so no fallback source is tried.
            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                notifyListener(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The loaded signal to adListener is sent from onVideoDownloadSuccess, once
            // the material is ready.
            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache results are only logged. They do not change this loader's state.
            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's message is stored with setError, then loadNext hands the slot to the next
            // source. The error must be set first so it is recorded before the fallback starts.
            @Override
            public void onAdFailed(int code, String errorStr) {
                long startTime = System.currentTimeMillis();
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setError(errorStr);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled the same way as onAdFailed: an empty fill counts as a failure and triggers
            // the next source.
            @Override
            public void onNoAd(int code, String errorStr) {
                long startTime = System.currentTimeMillis();
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setError(errorStr);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This is the only place in the file that reports success to adListener. The price,
            // when it applies, is set before onAdLoaded, so the listener sees the final eCPM.
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // The real eCPM is taken from the SDK only when isStatusFive holds. Otherwise the
                // price set elsewhere stays unchanged.
                if (isStatusFive()) {
                    // getECPMLevel returns a string, which parseRatio turns into a number for
                    // applyPrice.
                    double realEcpm = parseRatio(interstitialAd.getECPMLevel());
                    applyPrice(realEcpm);
                }
                if (adListener != null) {
                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372951L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Request parameters must be set before load(), since the request is sent with them.
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        interstitialAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad only if a request succeeded and the SDK reports it ready.
     */
    @Override
    public void onShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null check and isReady() are both needed. onShow before loadAd, or before the material
        // is ready, would otherwise fail inside the SDK.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            // The not-ready case is reported with code -100, the same as a failed exposure, so
            // callers see both the same way.
            notifyListener(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when this source loses a bid. The base class runs first, then the SDK is told the
     * winning ratio and report details.
     */
    @Override
    public void onLost(AdLoader reportLoader) {
        long startTime = System.currentTimeMillis();
        super.onLost(reportLoader);
        // If loadAd never ran there is no SDK object to notify, and only the base class handling
        // takes place.
        if (interstitialAd != null) {
            String ratio = getRatioLabel();
            // The map is built from the winning loader (reportLoader), not from this one.
            HashMap adInfoMap = buildReportMap(reportLoader);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoMap.toString());
            // The same ratio and map that were just logged go to the SDK, so the log matches what
            // was reported.
            interstitialAd.biddingFail(ratio, adInfoMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base class check. The interstitial's isReady() is not consulted here; it
     * is checked only in onShow.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Reads a field of interstitialAd, then a field of that value, by reflection. It needs a
     * loaded interstitialAd. Any lookup failure is thrown to the caller, as the throws clause
     * allows.
     */
    @Override
    public Object createReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object target = ReflectUtils.reflect((Object) ReflectUtils.reflect(interstitialAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Tells the mediation layer to treat this source as an interaction (interstitial) ad, whatever
     * the request outcome.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
