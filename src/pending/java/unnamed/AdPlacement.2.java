/*
 * Represents one ad position. The constructor resolves a position id from the request content,
 * stores the request and callback, starts loading with an optional listener and builds a reporter
 * keyed by that id. The reload paths, reset and setConfig, clear state, add flag bits and then
 * call loadAd, while the getters expose the tag, listener, reporter state and per-area slot data.
 * LoaderProxy forwards mode and id changes to the reporter and writes a price and label into an
 * area's report data; LoadCallback turns load failures into log entries, an optional retry and
 * onAdFailed calls on the placement's listener. Most methods time their own work and print the
 * elapsed time only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位
 */
public class AdPlacement {

    /**
     * Not a size here: reset passes this value to addFlags as a flag bit, alongside FLAG_LOADING.
     */
    private static final int BUFFER_LIMIT = 256;

    private static final int BATCH_SIZE = 32;

    private static final int FLAG_1 = 1;

    private static final int FLAG_4 = 4;

    /**
     * Added by reset together with BUFFER_LIMIT before loadAd runs.
     */
    private static final int FLAG_LOADING = 2;

    private static final int FLAG_8 = 8;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Set by setConfig; getBidLimitEcpm returns null while it is unset.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Receives setConfig's version argument.
     */
    private long elapsedMillis;
    /**
     * Receives setConfig's size argument.
     */
    private long createTime;
    private LoaderStrategy adCache;
    private AdEventAdapter listener;
    private String logTag;
    private String vAdPositionId;
    /**
     * Copy-on-write list: iteration walks a snapshot, so adding or removing listeners during a
     * callback loop does not disturb that loop.
     */
    private List<AdEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Null when the request content is not a known product; see the constructor.
     */
    private final String adPosition;
    private Context context;
    /**
     * Either the id mapped from a known product or the raw request content; it also keys the
     * reporter and the log tag.
     */
    private final String positionId;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    private final Handler mainHandler;
    private AdRequest adEventListener;
    private AdCallback adParams;
    /**
     * Volatile so a write on one thread is seen by readers on others; starts false.
     */
    public volatile boolean adFailed;
    private final AdLoaderFactory adReporter;
    /**
     * Created as false in the constructor, after startLoading has already run.
     */
    private final AtomicBoolean loadingFlag;
    private AdLoader currentLoader2;

    public static final class LoaderProxy {

        private final AdPlacement placement;

        public LoaderProxy(AdPlacement il) {
            placement = il;
        }

        public void reset() {
            // Timing wrapper used throughout: the work is measured in wall-clock millis, and the
            // elapsed value is printed only when it exceeds the fixed threshold.
            long start = System.currentTimeMillis();
            AdPlacement.getReporter(placement).setAutoMode();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setRequestParams(AdRequestOptions.AdRequestParams params) {
            long start = System.currentTimeMillis();
            AdPlacement.getReporter(placement).setAdId(params);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long start = System.currentTimeMillis();
            boolean result = AdPlacement.isReady(placement);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void updateReport(double price, String currency, String source) {
            long start = System.currentTimeMillis();
            // getOrCreateSlot supplies an entry for the source area, but its slot may still be
            // null, in which case nothing is written.
            ReportData reportData = placement.getOrCreateSlot(source).getSlot();
            if (reportData != null) {
                // The same price goes into both bid factor and threshold, and the same currency
                // string into both display label and position tag; e.g. updateReport(1.5, "USD",
                // area) leaves bidFactor and threshold at 1.5.
                reportData.setBidFactor(price);
                reportData.setThreshold(price);
                reportData.setDisplayLabel(currency);
                reportData.setPositionTag(currency);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void release() {
            long start = System.currentTimeMillis();
            AdPlacement.getReporter(placement).setManualMode();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Failure side of a load for one ad position id; each handler reports through the owning
     * placement's listener and skips the notification when none is set.
     */
    public static class LoadCallback implements AdLoadCallback {

        private final AdPlacement owner;
        private final String adPosId;

        public LoadCallback(AdPlacement il, String adPosition1) {
            adPosId = adPosition1;
            owner = il;
        }

        private void onFail(String message) {
            long start = System.currentTimeMillis();
            // The message is logged on the placement before the listener hears of it.
            owner.appendLog(message);
            if (AdPlacement.getListener(owner) != null) {
                AdPlacement.getListener(owner).onAdFailed(message);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void handleFailure() {
            long start = System.currentTimeMillis();
            // When the timeout check passes, the same position id is requested again; the listener
            // is still told of the failure afterwards, whether or not a retry started.
            if (owner.checkTimeoutExpired()) {
                AppLog.info(AdPlacement.getLogTag(owner), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                owner.requestAd(adPosId);
            }
            if (AdPlacement.getListener(owner) != null) {
                // The message joins decoded text, the position id and the ad position; for ids not
                // taken from a known product the ad position is null, which string concatenation
                // renders as null.
                AdPlacement.getListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdPlacement.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdPlacement.getAdPosition(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void onPositionFail(PositionConfigBean il) {
            long start = System.currentTimeMillis();
            // il must not be null: its position name is read for the log entry and again for the
            // message.
            owner.appendLog(il.getAdPosName());
            if (AdPlacement.getListener(owner) != null) {
                AdPlacement.getListener(owner).onAdFailed(il.getAdPosName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 广告位
     *
     * @param strategy 广告位请求参数封装对象
     * @param params   参数
     */
    public AdPlacement(Context context, @NonNull AdRequest strategy, AdCallback params) {
        this(context, strategy, params, null);
    }

    public AdPlacement(Context context, @NonNull AdRequest strategy, AdCallback params, AdEventListener listener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // a known product maps to its own position id
        if (AdSdkManager.getInstance().containsProduct(strategy.getContent())) {
            adPosition = strategy.getContent();
            positionId = AdSdkManager.getInstance().getPositionId(adPosition);
        } else {
            adPosition = null;
            positionId = strategy.getContent();
        }
        adParams = params;
        // startLoading runs before adEventListener, logTag, loadingFlag and adReporter are
        // assigned, so at that point those fields still hold null.
        startLoading(listener);
        adEventListener = strategy;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        loadingFlag = new AtomicBoolean(false);
        // The reporter is keyed by the resolved positionId, which differs from the raw content
        // when a product was matched.
        adReporter = new AdLoaderFactory(positionId);
        adFailed = false;
    }

    public void incrementCount(String area) {
        long start = System.currentTimeMillis();
        AdCacheEntry entry = getOrCreateSlot(area);
        // Read-then-write on the area's entry: a count of 3 becomes 4.
        entry.setCount(entry.getCount() + 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     *
     * @param url
     * @param loader
     */
    public void putLoader(String url, AdLoader loader) {
        long start = System.currentTimeMillis();
        getConfig().putLoader(url, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored AdEventAdapter, typed as AdListener; the request object passed in as
     * strategy is held in adEventListener instead.
     */
    public AdListener getStrategy() {
        long start = System.currentTimeMillis();
        AdEventAdapter listener = this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public boolean isLoaded2() {
        long start = System.currentTimeMillis();
        // Tests flag bit 16.
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void prepareDefault(Activity activity, AdCallback params) {
        long start = System.currentTimeMillis();
        // -1 is passed as prepare's middle argument for the default case.
        prepare(activity, -1, params);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String logTag = this.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public void reset() {
        long start = System.currentTimeMillis();
        // State is cleared first, then bits 256 and 2 are added, so loadAd starts with both set.
        clearState();
        addFlags(BUFFER_LIMIT);
        addFlags(FLAG_LOADING);
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long version, long size) {
        long start = System.currentTimeMillis();
        // Same sequence as reset but with bit 64 instead, and the high-eCPM item and its two
        // numbers are stored before loadAd runs, so loading can see them.
        clearState();
        addFlags(64);
        highEcpmItem = config;
        elapsedMillis = version;
        createTime = size;
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, returns the capacity of the entry that getOrCreateSlot yields for the
     * area.
     */
    public int getVersion(String area) {
        long start = System.currentTimeMillis();
        int capacity = getOrCreateSlot(area).getCapacity();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }

    public ActionRecord getRecord() {
        long start = System.currentTimeMillis();
        // Delegates to the reporter built in the constructor.
        ActionRecord record = adReporter.getPositionState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    public Double getBidLimitEcpm() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = highEcpmItem;
        // The result is null either when no config has been set or when the stored item's own
        // bidLimitEcpm is null, so callers must check before unboxing.
        if (item == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372554L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = item.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }
}
