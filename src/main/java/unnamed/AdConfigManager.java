/*
 * Holds the process-wide ad strategy configuration and a product-to-position id mapping, and
 * decides when to refresh each from the network. The single instance from getInstance is started
 * with init, which fills the local mapping from a persisted map or a bundled asset and may
 * schedule fetchRemoteConfig. Once remote mappings exist, getPositionId and containsProduct prefer
 * them, and cacheLock guards both maps. Strategy config arrives through fetchConfig or
 * loadCachedConfig and applyConfig copies it into fields, while requestRemoteConfig separately
 * loads a stats file with at most one request in flight. The timestamps lastFetchTime and
 * lastAttemptTime drive the 12-hour refreshes checked in shouldLoadAd and refreshIfStale.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class AdConfigManager {
    /**
     * Parsed from the strategy config's faPrice in applyConfig; getPriceRatio substitutes 1 while
     * it is null.
     */
    private BigDecimal priceRatio;
    /**
     * Parsed from wiPrice in applyConfig; getPriceScale substitutes 1 while it is null.
     */
    private BigDecimal priceScale;
    /**
     * Cached bidType from the ad source config; null means not yet read, and getBidType retries
     * the lookup each call while it stays null.
     */
    private Integer bidType;
    /**
     * Copied from adReqFreqConfig.clientBid by applyConfig and only changes when a config with a
     * non-null adReqFreqConfig is applied.
     */
    private boolean enabled;
    /**
     * Set only by setManualOverride and never cleared here; when true, isForceEnabled returns true
     * without reading the cached config.
     */
    private boolean manualOverride;
    /**
     * Static, so shared by every instance; requestKey adds keys and nothing in this class removes
     * them, so each key can start at most one request through requestKey per process.
     */
    private static final Set<String> pendingKeys = new HashSet<>();
    /**
     * Guards remoteConfig and localConfig: readers take the read lock, and the mapping loaders
     * take the write lock while filling them.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    private static final long TIMEOUT_MS = 300000L;
    /**
     * Product id to position id pairs from the network; when non-empty it takes priority over
     * localConfig, and entries from earlier fetches stay unless the same product id arrives again.
     */
    private final Map<String, String> remoteConfig = new HashMap<>();
    /**
     * Fallback mapping filled from the persisted source map or the bundled asset; it is cleared
     * once remote mappings have been saved.
     */
    private final Map<String, String> localConfig = new HashMap<>();
    /**
     * Per-ad-type settings keyed by PositionConfig.adType; applying a config adds or overwrites
     * entries but never removes them.
     */
    private final Map<Integer, AdStrategyConfig.PositionConfig> posConfigs = new HashMap<>();
    /**
     * 12 h × 60 min × 60 s × 1000 ms = 43,200,000 ms, the age after which both the strategy config
     * and the stats file count as stale.
     */
    private static final long REFRESH_INTERVAL_MS = 12L * 60 * 60 * 1000;
    /**
     * elapsedRealtime of the last strategy config load; -1 means never loaded, and shouldLoadAd
     * does not refetch while the value is -1.
     */
    private long lastFetchTime = -1L;
    /**
     * elapsedRealtime of the last stats request outcome; -1 means none yet, 0 means the last
     * attempt failed and refreshIfStale should retry at once.
     */
    private long lastAttemptTime = -1L;
    /**
     * From unusedSharePoolPositionList; isSourceListed answers false whenever this is null or
     * empty.
     */
    private List<String> sourceIds;
    /**
     * Keys in this list always pass shouldLoadAd without sampling; applying a null config resets
     * it to an empty list.
     */
    public List<String> allowList;
    /**
     * Percentage threshold for shouldLoadAd sampling, defaulting to 100 when the config omits
     * uploadRate.
     */
    public int sampleRate = 100;
    /**
     * Holds the config's projectId and is returned as-is by getConfigVersion.
     */
    private String configVersion;
    /**
     * Overwritten by the config's cacheLimit; getMaxRetry replaces any value below 1 with 3.
     */
    public int maxRetry = 3;
    /**
     * Set by init when the remote mapping fetch must wait for the SDK; runPendingInit consumes it.
     */
    private boolean initPending = false;
    /**
     * True while a stats request from requestRemoteConfig is in flight; the success and error
     * handlers both clear it so a later request can start.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Raised only for the duration of loadCachedConfig's decision and lowered on both of its
     * branches.
     */
    private final AtomicBoolean usingCache = new AtomicBoolean(false);

    /**
     * Error path of the stats request: clearing requesting allows a new attempt, and setting
     * lastAttemptTime to 0 makes the next refreshIfStale call retry immediately instead of waiting
     * 12 hours.
     */
    private void onLoadError(VolleyError error) {
        long start = System.currentTimeMillis();
        AppLog.warnBlock(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + error.getMessage());
        requesting.set(false);
        lastAttemptTime = 0L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads bidType from the ad source config entry under a fixed key; if that entry is missing,
     * the current value, possibly null, stays.
     */
    private void refreshBidType() {
        long start = System.currentTimeMillis();
        AdSourceConfigCache holder = AdSourceConfigCache.getInstance();
        AdSourceIDConfig cfg = holder.getConfig(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (cfg == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.bidType = cfg.bidType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the fetchConfig callbacks use to stamp lastFetchTime; it returns the value it
     * stored.
     */
    public static long setLastFetchTime(AdConfigManager manager, long ts) {
        long startTime = System.currentTimeMillis();
        manager.lastFetchTime = ts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ts;
    }

    /**
     * Static bridge letting the fetchConfig callbacks run the private applyConfig on this
     * instance.
     */
    public static void applyConfigFor(AdConfigManager manager, AdStrategyConfig cfg) {
        long start = System.currentTimeMillis();
        manager.applyConfig(cfg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads shareStatus from the persisted strategy config on each call; false when no config or
     * no adReqFreqConfig is cached.
     */
    public static boolean isAdEnabled() {
        long start = System.currentTimeMillis();
        AdStrategyConfig cfg = AdConfigCache.loadShowLimit();
        if (cfg != null && cfg.adReqFreqConfig != null) {
            boolean shareStatus = cfg.adReqFreqConfig.shareStatus;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shareStatus;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Delegates to InstanceHolder, so every caller gets the same instance.
     */
    public static AdConfigManager getInstance() {
        long start = System.currentTimeMillis();
        AdConfigManager instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Fetches product-to-position mappings and reports the outcome through a RequestConfig stamped
     * with the start uptime. The report gets display cap -1 on failure and 0 on a non-empty
     * result, and an empty result is not reported at all.
     */
    private void fetchRemoteConfig() {
        long start = System.currentTimeMillis();
        final RequestConfig req = new RequestConfig();
        req.setElapsedTime(SystemClock.uptimeMillis());
        PositionConfigManager.getInstance(MainSdkFacade.getApplicationContext())
            .fetchProdIdMappings(new ResultCallback2<List<AdProdID2PosAdIDBean>>() {
                @Override
                public void onSuccess(List<AdProdID2PosAdIDBean> result) {
                    long innerStart = System.currentTimeMillis();
                    onMappingsLoaded(result);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1710731372523L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String error) {
                    long innerStart = System.currentTimeMillis();
                    req.setDisplayCap(-1);
                    req.setLoadTime(SystemClock.uptimeMillis());
                    EventReporter6.uploadDetail(req);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1710731372523L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Merges the mappings under the write lock so readers never see a partly filled
                // map.
                public void onMappingsLoaded(List<AdProdID2PosAdIDBean> mappings) {
                    long innerStart = System.currentTimeMillis();
                    // An empty list leaves both maps and the persisted map untouched.
                    if (mappings.isEmpty()) {
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1710731372523L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    req.setLoadTime(SystemClock.uptimeMillis());
                    req.setDisplayCap(0);
                    EventReporter6.uploadDetail(req);
                    try {
                        AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().lock();
                        for (int i = 0; i < mappings.size(); i++) {
                            AdProdID2PosAdIDBean item = mappings.get(i);
                            AdConfigManager.getRemoteConfig(AdConfigManager.this).put(item.productID, item.positionId);
                        }
                        // After at least one put the map is non-empty, so the local fallback is
                        // dropped and the merged remote map is persisted for the next start.
                        if (!AdConfigManager.getRemoteConfig(AdConfigManager.this).isEmpty()) {
                            AdConfigManager.getLocalConfig(AdConfigManager.this).clear();
                            AdConfigCache.saveSourceMap(AdConfigManager.getRemoteConfig(AdConfigManager.this));
                        }
                    } finally {
                        // Unlocking in finally keeps the write lock from staying held if a put or
                        // the save throws.
                        AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().unlock();
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1710731372523L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns shareEcpm from the cached config, or null when no config or adReqFreqConfig is
     * cached, so callers must handle null.
     */
    public static Double getFloorPrice() {
        long start = System.currentTimeMillis();
        AdStrategyConfig cfg = AdConfigCache.loadShowLimit();
        if (cfg == null || cfg.adReqFreqConfig == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double floor = cfg.adReqFreqConfig.shareEcpm;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return floor;
    }

    /**
     * Static entry point used by runPendingInit's Runnable to start the mapping fetch.
     */
    public static void fetchRemoteInBackground(AdConfigManager mgr) {
        long start = System.currentTimeMillis();
        mgr.fetchRemoteConfig();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map, not a copy, so callers must hold the write lock to modify it, as
     * onMappingsLoaded does.
     */
    public static Map getRemoteConfig(AdConfigManager manager) {
        long start = System.currentTimeMillis();
        Map<String, String> tmp = manager.remoteConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Also returns the live map; onMappingsLoaded clears it under the write lock.
     */
    public static Map getLocalConfig(AdConfigManager manager) {
        long start = System.currentTimeMillis();
        Map<String, String> tmp = manager.localConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Prefers the persisted source map; only when it is null or empty is the bundled asset parsed,
     * on a background thread, so init does not wait for it.
     */
    private void loadLocalConfig() {
        long start = System.currentTimeMillis();
        Map<String, String> cached = AdConfigCache.loadSourceMap();
        if (cached != null && !cached.isEmpty()) {
            localConfig.putAll(cached);
        } else {
            BackgroundExecutor.execute(this::loadConfigFromAssets);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retries at once after a failed attempt (lastAttemptTime 0). Otherwise it refreshes once 12
     * hours have passed since the last recorded attempt. With -1 (never attempted) nothing is
     * requested here.
     */
    private void refreshIfStale() {
        long start = System.currentTimeMillis();
        if (lastAttemptTime == 0L || (lastAttemptTime > 0L && (SystemClock.elapsedRealtime() - lastAttemptTime) > REFRESH_INTERVAL_MS)) {
            AppLog.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            requestRemoteConfig();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the bundled asset as a JSON array of mapping rows into localConfig; a missing asset
     * or a parse error leaves localConfig unchanged.
     */
    private void loadConfigFromAssets() {
        long start = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> rows = null;
            try {
                rows = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (rows != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < rows.size(); i++) {
                        AdProdID2PosAdIDBean bean = rows.get(i);
                        localConfig.put(bean.productID, bean.positionId);
                    }
                } catch (Throwable e) {
                    cacheLock.writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710731372524L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                cacheLock.writeLock().unlock();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of the stats request: it persists the result and stamps lastAttemptTime, which
     * holds off refreshIfStale for the next 12 hours.
     */
    private void onRequestSuccess(BookIndex result) {
        long start = System.currentTimeMillis();
        if (AppLog.isLoggingEnabled()) {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + AdAutoStrategyConverter.serialize(result));
        }
        requesting.set(false);
        AdConfigCache.saveStatsData(result);
        lastAttemptTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies a strategy config into fields and side caches, then posts GlobalConfigEvent even for
     * null, so subscribers also see the fallback. A null config resets only allowList and
     * sampleRate, and every other field keeps its previous value.
     */
    private void applyConfig(AdStrategyConfig data) {
        long start = System.currentTimeMillis();
        if (data != null) {
            this.allowList = data.uploadMissPosition;
            this.sampleRate = data.uploadRate != null ? data.uploadRate : 100;
            AdStrategyConfig.AdReqFreqConfig freq = data.adReqFreqConfig;
            // Without adReqFreqConfig, sourceIds and enabled keep their previous values.
            if (freq != null) {
                this.sourceIds = freq.unusedSharePoolPositionList;
                this.enabled = freq.clientBid;
            }
            // priceScale is parsed first, so if it throws, priceRatio is not updated either and
            // both keep earlier values.
            try {
                this.priceScale = new BigDecimal(data.wiPrice);
                this.priceRatio = new BigDecimal(data.faPrice);
            } catch (Exception ignored) {
            }
            String raw = data.appSourceConfig;
            this.configVersion = data.projectId;
            // A non-empty source config JSON is persisted, the source cache is reset, platforms
            // are reloaded and bidType is re-read; any exception there is swallowed so the rest of
            // the config still applies.
            if (!TextUtils.isEmpty(raw)) {
                AdConfigCache.saveSourceConfigJson(raw);
                AdSourceConfigCache.reset();
                try {
                    AdPlatformManager.getInstance().loadConfiguredPlatforms();
                    refreshBidType();
                } catch (Exception ignored) {
                }
            }
            List<AdStrategyConfig.PositionConfig> pos = data.positionAdTypeConfigs;
            if (pos != null && !pos.isEmpty()) {
                for (AdStrategyConfig.PositionConfig pc : data.positionAdTypeConfigs) {
                    posConfigs.put(pc.adType, pc);
                }
            }
            // Runs after the position configs are stored, then maxRetry takes cacheLimit, which
            // getMaxRetry clamps when read.
            AdCacheManager.updateConfig(data);
            this.maxRetry = data.cacheLimit;
        } else {
            this.allowList = new ArrayList<>();
            this.sampleRate = 100;
        }
        EventBus.getDefault().post(new GlobalConfigEvent(data));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge giving the mapping callback access to the lock that guards both maps.
     */
    public static ReadWriteLock getCacheLock(AdConfigManager manager) {
        long start = System.currentTimeMillis();
        ReadWriteLock tmp = manager.cacheLock;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Values below 1, such as 0 or -5 from cacheLimit, are reported as 3; any value of 1 or more
     * is returned unchanged.
     */
    public int getMaxRetry() {
        long start = System.currentTimeMillis();
        int n = this.maxRetry;
        if (n < 1) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /**
     * Because containsKey picks the branch, a key stored with a null value returns null rather
     * than the default.
     */
    public AdStrategyConfig.PositionConfig getPosConfig(int adType) {
        long start = System.currentTimeMillis();
        if (posConfigs.containsKey(adType)) {
            AdStrategyConfig.PositionConfig cfg = posConfigs.get(adType);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cfg;
        }
        AdStrategyConfig.PositionConfig def = ((AdStrategyConfig.PositionConfig)null).createDefault();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return def;
    }

    /**
     * Retries the source config lookup while bidType is unset and reports 1 if it is still
     * missing.
     */
    public int getBidType() {
        long start = System.currentTimeMillis();
        if (this.bidType == null) {
            refreshBidType();
        }
        if (this.bidType == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int result = this.bidType.intValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read from the persisted config on every call; null when nothing is cached.
     */
    public AdStrategyConfig.RiskEcpmConfig getExtraConfig() {
        long start = System.currentTimeMillis();
        AdStrategyConfig cfg = AdConfigCache.loadShowLimit();
        AdStrategyConfig.RiskEcpmConfig risk = (cfg != null) ? cfg.riskShowEcpm : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return risk;
    }

    /**
     * Checks the manual override first, then bidCacheStatus from the cached config; false when
     * neither applies.
     */
    public boolean isForceEnabled() {
        long start = System.currentTimeMillis();
        if (manualOverride) {
            AppLog.info(EventReporter6.logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdStrategyConfig cfg = AdConfigCache.loadShowLimit();
        if (cfg != null && cfg.adReqFreqConfig != null) {
            boolean res = cfg.adReqFreqConfig.bidCacheStatus;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Maps a product id to its position id, falling back to the product id itself. For example,
     * with remote {"p1":"pos9"}, "p1" gives "pos9" and "p2" gives "p2", and an empty mapped value
     * also gives the product id.
     */
    public String getPositionId(String productId) {
        long start = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> source = localConfig;
            if (remoteConfig != null && !remoteConfig.isEmpty()) {
                source = remoteConfig;
            }
            if (source != null && source.containsKey(productId)) {
                String posId = source.get(productId);
                if (!TextUtils.isEmpty(posId)) {
                    // Returning here still runs the finally block, so the read lock is released.
                    return posId;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return productId;
    }

    /**
     * Lazily stores BigDecimal 1 so later calls return the same object until applyConfig parses a
     * new value.
     */
    public BigDecimal getPriceScale() {
        long start = System.currentTimeMillis();
        if (this.priceScale == null) {
            this.priceScale = BigDecimal.valueOf(1L);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.priceScale;
    }

    /**
     * Null or empty ids, or an empty or unset list, give false; otherwise it checks membership and
     * logs the result.
     */
    public boolean isSourceListed(String sourceId) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(sourceId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (sourceIds != null && sourceIds.size() > 0) {
            boolean listed = sourceIds.contains(sourceId);
            AppLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{},new byte[]{}) + listed);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return listed;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Starts a stats request for a key at most once. It skips a fixed reserved key, keys seen
     * before, calls while a request is running and calls without network. Only a key that gets
     * past every check is recorded.
     */
    public synchronized void requestKey(String key) {
        long start = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(key)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingKeys.contains(key)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (requesting.get()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(MainSdkFacade.getApplicationContext())) {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.warnBlock(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}));
        // The key is recorded before the request, so a failing request is not retried for that key
        // through this method.
        pendingKeys.add(key);
        requestRemoteConfig();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same source choice as getPositionId: the remote map when non-empty, else the local
     * one.
     */
    public boolean containsProduct(String key) {
        long start = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> source = localConfig;
            if (remoteConfig != null && !remoteConfig.isEmpty()) {
                source = remoteConfig;
            }
            if (source == null) {
                return false;
            }
            return source.containsKey(key);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Consumes initPending once, clearing it first so repeated calls post at most one fetch to the
     * main thread.
     */
    public void runPendingInit() {
        long start = System.currentTimeMillis();
        if (initPending) {
            initPending = false;
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long innerStart = System.currentTimeMillis();
                    AdConfigManager.fetchRemoteInBackground(AdConfigManager.this);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1710731372522L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Value of clientBid from the last applied config with adReqFreqConfig; false before any.
     */
    public boolean getEnabled() {
        long start = System.currentTimeMillis();
        boolean tmp = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * One-way switch: nothing in this class sets manualOverride back to false.
     */
    public void setManualOverride() {
        long start = System.currentTimeMillis();
        this.manualOverride = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ksMediaId from the cached config, or an empty string when none is cached; the field
     * itself may still be null.
     */
    public String getConfigTag() {
        long start = System.currentTimeMillis();
        AdStrategyConfig cfg = AdConfigCache.loadShowLimit();
        String tag = (cfg != null) ? cfg.ksMediaId : "";
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reloads the source cache before reading local mappings. The remote fetch happens only when
     * caching is enabled: it is deferred to runPendingInit if the SDK is not initialised or
     * startup is blocked, and otherwise posted to the main thread after 3000 ms.
     */
    public void init() {
        long start = System.currentTimeMillis();
        AdSourceConfigCache.reload();
        this.loadLocalConfig();
        if (MainSdkFacade.getConfig().isCacheEnabled()) {
            if (!MainSdkFacade.isInitialized() || MainSdkFacade.getConfig().isStartupBlocked()) {
                this.initPending = true;
            } else {
                AdConfigManager self = this;
                ThreadHelper.postMainDelayed(() -> self.fetchRemoteConfig(), 3000L);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached config's ip field, or an empty string when no config is cached.
     */
    public String getPolicyNote() {
        long start = System.currentTimeMillis();
        AdStrategyConfig cfg = AdConfigCache.loadShowLimit();
        String note = (cfg != null) ? cfg.ip : "";
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return note;
    }

    /**
     * Uses the persisted strategy config if it was saved under 30 minutes ago (30 × 60 × 1000 =
     * 1,800,000 ms by wall clock). A missing config, debug mode or no save time forces a network
     * fetch instead.
     */
    public void loadCachedConfig() {
        long start = System.currentTimeMillis();
        usingCache.set(true);
        AdStrategyConfig cached = AdConfigCache.loadShowLimit();
        boolean cachedExpired = cached == null || MainSdkFacade.isDebugMode()
                || AdConfigCache.getLastSaveTime() <= 0
                || System.currentTimeMillis() - AdConfigCache.getLastSaveTime() >= 30L * 60 * 1000;
        if (cachedExpired) {
            usingCache.set(false);
            this.fetchConfig();
        } else {
            usingCache.set(false);
            applyConfig(cached);
            // Stamping lastFetchTime here starts the 12-hour countdown that shouldLoadAd checks,
            // just as a network load would.
            lastFetchTime = SystemClock.elapsedRealtime();
            AppLog.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getConfigVersion() {
        long start = System.currentTimeMillis();
        String v = this.configVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Reads mergeStatus from the cached config; false when no config or adReqFreqConfig is cached.
     */
    public boolean isPreloadEnabled() {
        long start = System.currentTimeMillis();
        AdStrategyConfig cfg = AdConfigCache.loadShowLimit();
        if (cfg != null && cfg.adReqFreqConfig != null) {
            boolean res = cfg.adReqFreqConfig.mergeStatus;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Changes no state.
     */
    public void onAppStart() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the strategy config from the network. Success applies, persists and timestamps it.
     * Failure applies whatever is cached, or the null branch of applyConfig, and sets
     * lastFetchTime to 0.
     */
    public void fetchConfig() {
        long start = System.currentTimeMillis();
        JsonRequestManager2.getInstance(MainSdkFacade.getApplicationContext())
                .fetchRaw(new ResultCallback2<AdStrategyConfig>() {
                    @Override
                    public void onSuccess(AdStrategyConfig config) {
                        long innerStart = System.currentTimeMillis();
                        onConfigLoaded(config);
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1710731372523L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        long innerStart = System.currentTimeMillis();
                        AdStrategyConfig fallback = AdConfigCache.loadShowLimit();
                        AdConfigManager.applyConfigFor(AdConfigManager.this, fallback);
                        // With lastFetchTime 0, shouldLoadAd refetches as soon as elapsedRealtime
                        // exceeds 12 hours; on a device up for 5 hours no refetch happens yet.
                        AdConfigManager.setLastFetchTime(AdConfigManager.this, 0L);
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1710731372523L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onConfigLoaded(AdStrategyConfig config) {
                        long innerStart = System.currentTimeMillis();
                        AdConfigManager.applyConfigFor(AdConfigManager.this, config);
                        // Applied before it is saved, so fields reflect the config even if saving
                        // fails afterwards.
                        AdConfigCache.saveShowLimit(config);
                        AdConfigManager.setLastFetchTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                        AdStrategyConfig.AdReqFreqConfig freq = config.adReqFreqConfig;
                        if (freq != null) {
                            CallTimer.logEvents(freq.freqTime, freq.freqAdIdCeil, freq.fillSkipRate, freq.fillAudience);
                        }
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1710731372523L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * compareAndSet lets only one caller start the stats load; later calls return without effect
     * until onRequestSuccess or onLoadError clears the flag.
     */
    public void requestRemoteConfig() {
        long start = System.currentTimeMillis();
        if (requesting.compareAndSet(false, true)) {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            AdStrategyManager.getInstance().loadStrategyFile(
                    (BookIndex data) -> onRequestSuccess(data),
                    (VolleyError error) -> onLoadError(error)
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips the stats request when cached stats exist outside debug mode and either a matching
     * manufacturer is in the 00:00–00:10 local window or the stored last refresh is under 2 hours
     * old (7,200,000 ms). Each skip stamps lastAttemptTime, so refreshIfStale waits 12 hours.
     */
    public void scheduleRefresh() {
        long start = System.currentTimeMillis();
        if (AdConfigCache.hasCachedStats() && !MainSdkFacade.isDebugMode()) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            if (DeviceRomChecker.isManufacturerMatch() && hour == 0 && minute >= 0 && minute <= 10) {
                AppLog.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                lastAttemptTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372524L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long lastRefresh = MmkvFactory.getStorage(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .decodeLong(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (lastRefresh > 0 && System.currentTimeMillis() - lastRefresh < 2L * 60 * 60 * 1000) {
                AppLog.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                lastAttemptTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372524L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        this.requestRemoteConfig();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to proceed for a key, first triggering any due config or stats refresh. Keys
     * on allowList always pass, and the rest are sampled against sampleRate.
     */
    public boolean shouldLoadAd(String key) {
        long start = System.currentTimeMillis();
        if (this.lastFetchTime >= 0 && SystemClock.elapsedRealtime() - this.lastFetchTime > REFRESH_INTERVAL_MS) {
            fetchConfig();
        }
        this.refreshIfStale();
        if (allowList != null && allowList.contains(key)) {
            AppLog.debugChunked(EventReporter6.logTag, key + StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // nextInt(99) yields 0 to 98, so a sampleRate of 50 passes 50 of the 99 values and any
        // rate of 99 or more always passes.
        int rnd = new Random().nextInt(99);
        System.out.println(rnd);
        AppLog.debugChunked(EventReporter6.logTag, key + StringDecoder.decode(new byte[]{},new byte[]{}) + this.sampleRate);
        if (rnd < this.sampleRate) {
            AppLog.debugChunked(EventReporter6.logTag, key + StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AppLog.debugChunked(EventReporter6.logTag, key + StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Lazily stores BigDecimal 1 so later calls return the same object until applyConfig parses
     * faPrice.
     */
    public BigDecimal getPriceRatio() {
        long start = System.currentTimeMillis();
        if (this.priceRatio == null) {
            this.priceRatio = BigDecimal.valueOf(1L);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.priceRatio;
    }

    /**
     * Private so instances come only from InstanceHolder.
     */
    private AdConfigManager() {
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE once, on first use of this class, which makes
     * creation lazy and thread-safe without locking.
     */
    public static class InstanceHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        private InstanceHolder() {
        }

        public static AdConfigManager get() {
            long start = System.currentTimeMillis();
            AdConfigManager inst = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372523L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return inst;
        }
    }
}
