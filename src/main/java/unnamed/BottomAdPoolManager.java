/*
 * Keeps a background cache of bottom-slot ads filled to the minimum counts set in a position
 * config, loading one pool entry at a time. loadAds may first refresh the high-eCPM config through
 * AdPoolManager, then tryLoadPools copies the config's success and error entries into one list and
 * loadPoolList/loadFirstPool walk it from the head, starting a load only where the cache is short
 * and the in-flight count is below the minimum. Each load callback continues the walk with the
 * same shrinking list. When the list runs out, refreshRetryState checks every success position
 * type and may post a delayed reload, up to a retry limit. The running and loading flags stop a
 * second walk from starting while one is active or a reload is pending.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolManager {
    
    public static final int cacheExtraCount = 2;
    /**
     * Eagerly created singleton; the private constructor below means getInstance is the only way
     * to reach it.
     */
    private static final BottomAdPoolManager instance = new BottomAdPoolManager();
    private static final int defaultPoolLimit = 2;
    private static final int reloadDelayMs = 30000;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Position types taken from the success entries of the current config only; error entries
     * never land here, so refreshRetryState and the retry-limit sizing ignore them.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Number of loads started but not yet reported back, keyed by the position type written as a
     * decimal string (the same key getAdCount passes to the ad cache). It is read and written only
     * while holding lock.
     */
    private final Map<String, Integer> loadingCounts = new HashMap<>();
    /**
     * Consecutive retry rounds since the last full or abandoned cycle; scheduleRetry increments it
     * and both give-up and success paths reset it to 0.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * True from the moment a walk over a pool list starts until loadPoolList finds the list empty;
     * tryLoadPools refuses to start a second walk while it is set.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Null until updateConfig or updateHighEcpmConfig supplies one; tryLoadPools does nothing
     * while it is null, and getMinCacheCount then returns 0 for every type.
     */
    private BottomAdPoolConfig config;
    /**
     * Set by scheduleReload and cleared by reloadAds, so it is true exactly while a delayed reload
     * is waiting to run.
     */
    private boolean loading = false;
    /**
     * Starts at 2 and is only ever raised, by updateHighEcpmConfig, never lowered.
     */
    private int retryLimit = 2;

    private BottomAdPoolManager() {
    }

    /**
     * Returns whatever AdPoolManager.isConfigExpired reports for the high-eCPM config loaded from
     * AdConfigCache; loadAds treats true as "refresh the config before loading pools".
     */
    private boolean isHighEcpmAllowed() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = AdConfigCache.loadHighEcpmConfig();
        boolean result = AdPoolManager.getInstance().isConfigExpired(bean);
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private void reloadAds() {
        long start = System.currentTimeMillis();
        // Cleared before calling loadAds because tryLoadPools refuses to run while loading is
        // true, which would make the scheduled reload a no-op.
        loading = false;
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAds();
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds one to the in-flight count for a key under the write lock, treating an absent key as 0,
     * so the first call stores 1 and the second 2.
     */
    private void incrementLoadingCount(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();

        try {
            Integer value = loadingCounts.get(key);
            int oldCount = value != null ? value.intValue() : 0;
            int newCount = oldCount + 1;
            loadingCounts.put(key, newCount);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports whether the loads already in flight for this type reach the configured minimum.
     * Example: minimum 2 with two loads pending returns true, so loadFirstPool skips the entry
     * even if the cache still holds fewer than 2. A type whose minimum is 0 is always saturated.
     */
    private boolean isPoolSaturated(String key, int adPositionType) {
        long start = System.currentTimeMillis();

        try {
            this.lock.readLock().lock();
            Integer value = loadingCounts.get(key);
            int loadingCount = value != null ? value.intValue() : 0;
            int minCacheCount = this.getMinCacheCount(adPositionType);
            return loadingCount >= minCacheCount;
        } finally {
            this.lock.readLock().unlock();
            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Rebuilds positionTypes from the config's success entries; clearing first drops types that
     * belonged only to a previous config. Error entries are not collected.
     */
    private void collectPositionTypes(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        positionTypes.clear();
        if (poolConfigs != null) {

            for (PositionConfigBean poolConfig : poolConfigs) {
                int adPositionType = poolConfig.getAdPositionType();
                positionTypes.add(adPositionType);
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType;
                AppLog.debugChunked(logTag, message);
            }
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the head of the list and then continues the walk. It needs a non-empty list, which
     * loadPoolList checks before calling. If the type is short of ads and not saturated, it counts
     * a new in-flight load, starts it and removes the head; the listener resumes the walk after
     * the load ends. Otherwise it removes the head and recurses straight into loadPoolList, so a
     * run of skipped entries is handled synchronously on the same stack.
     */
    private void loadFirstPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        int adPositionType = item.getAdPositionType();
        String adPoolId = item.getAdPoolId();
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        String key = String.valueOf(adPositionType);
        // Both tests must pass: the cache holds fewer than the minimum, and the loads already
        // pending are also below the minimum. Example: minimum 3, cached 1, pending 1 starts a
        // load; minimum 3, cached 1, pending 3 skips the entry.
        boolean needsMore = needsMoreAds(adPositionType);
        if (needsMore && !isPoolSaturated(key, adPositionType)) {
            incrementLoadingCount(key);
            StringHolder request = new StringHolder(adPoolId);
            // Success and failure are handled the same way, so one failed pool does not stop the
            // remaining entries from being tried.
            AdLoadController3 loader = new AdLoadController3(MainSdkFacade.getApplicationContext(), request, new AdSlotState(), new LoggingAdListener() {

                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    super.onAdLoaded();
                    // The count is decremented before the walk resumes so that the next saturation
                    // check for this type no longer includes the finished load.
                    decrementLoadingCountFor(BottomAdPoolManager.this, key);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    // Continues with the same list object, which the outer code has already
                    // shortened by removing this item, so the next entry becomes the new head.
                    loadPoolsFor(BottomAdPoolManager.this, items);
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;

                    if (elapsed > 1710731372500L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long start = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    decrementLoadingCountFor(BottomAdPoolManager.this, key);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    loadPoolsFor(BottomAdPoolManager.this, items);
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;

                    if (elapsed > 1710731372500L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            // The load starts before the item is removed. The callback relies on the head having
            // been removed by the time it resumes the walk.
            loader.startLoad(new BottomAdPoolHolder(item));
            items.remove(item);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType;
            AppLog.info(logTag, message);
        } else {
            // Skip path: the first message applies when the cache already holds enough ads, the
            // second when enough loads are pending. The walk then moves on without waiting.
            String reason = !needsMore ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            items.remove(item);
            this.loadPoolList(items);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder used by the listener in loadFirstPool to resume loadPoolList on the given
     * manager.
     */
    public static void loadPoolsFor(BottomAdPoolManager manager, List items) {
        long start = System.currentTimeMillis();
        manager.loadPoolList(items);
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BottomAdPoolManager getInstance() {
        long start = System.currentTimeMillis();
        BottomAdPoolManager result = instance;
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Static forwarder used by the listener in loadFirstPool to decrement the in-flight count for
     * a key.
     */
    public static void decrementLoadingCountFor(BottomAdPoolManager manager, String key) {
        long start = System.currentTimeMillis();
        manager.decrementLoadingCount(key);
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new LinkedList on every call, because loadFirstPool removes the head of the list
     * it walks and must not shrink the config's own lists. Success entries come first, so they are
     * tried before error entries. Null or empty config lists add nothing, and an empty result
     * makes tryLoadPools log and stop.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectPoolItems(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            items.addAll(poolConfigs);
        }

        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            items.addAll(errorPoolConfigs);
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return items;
    }

    /**
     * Number of loaders the shared pool cache holds for this type, looked up by the same string
     * key used in loadingCounts.
     */
    private int getAdCount(int adPositionType) {
        long start = System.currentTimeMillis();
        AdLoaderStore cache = AdBaseCache.getPoolInstance();
        int count = cache.getLoaderCount(String.valueOf(adPositionType), false);
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * Expects incrementLoadingCount to have stored this key already; loadFirstPool always
     * increments before starting the load whose callback reaches here. The result is floored at 0,
     * so a count of 0 stays 0.
     */
    private void decrementLoadingCount(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();

        try {
            int oldCount = loadingCounts.get(key).intValue();
            int newCount = Math.max(0, oldCount - 1);
            loadingCounts.put(key, newCount);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isLoading() {
        long start = System.currentTimeMillis();
        boolean result = loading;
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Either processes the next head or ends the walk. An empty or null list means every entry has
     * been handled, so it clears running and decides whether a retry is needed.
     */
    private void loadPoolList(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long start = System.currentTimeMillis();
        if (items != null && !items.isEmpty()) {
            // Set before handing off so that any tryLoadPools call made while loads are pending
            // sees a walk in progress.
            running.set(true);
            loadFirstPool(items);
            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            running.set(false);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshRetryState();
            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Marks a reload as pending before posting the background task, so tryLoadPools calls made
     * during the delay are refused. The logged value is whole seconds, e.g. 30000 ms is logged as
     * 30.
     */
    private void scheduleReload(long delayMs) {
        long start = System.currentTimeMillis();
        loading = true;
        ThreadHelper.postBackgroundDelayed(() ->
                reloadAds()
        , delayMs);
        long seconds = delayMs / 1000;
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the cache holds fewer ads than the type's minimum. Example: cached 1 with minimum
     * 3 gives true. A minimum of 0, which covers error-only and unknown types, never needs more
     * because the count cannot be below 0.
     */
    private boolean needsMoreAds(int adPositionType) {
        long start = System.currentTimeMillis();
        int cachedCount = getAdCount(adPositionType);
        int minCacheCount = getMinCacheCount(adPositionType);
        boolean needsMore = cachedCount < minCacheCount;
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + needsMore);
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return needsMore;
    }

    /**
     * Looks in the success entries first and returns the first match's minCacheAdCount. Only if
     * none match does it check the error entries, where a match logs a warning and yields 0. With
     * no match anywhere, or no config, it returns 0. A type listed in both lists therefore takes
     * its success value.
     */
    private int getMinCacheCount(int adPositionType) {
        long start = System.currentTimeMillis();
        if (config != null) {

            List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
            if (poolConfigs != null) {
                Iterator iterator = poolConfigs.iterator();
                while (iterator.hasNext()) {
                    BottomAdPoolConfig.SuccessPositionConfigItem item = (BottomAdPoolConfig.SuccessPositionConfigItem) iterator.next();

                    if (adPositionType == item.getAdPositionType()) {

                        int minCacheCount = item.minCacheAdCount;
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount;
                        AppLog.debugChunked(logTag, message);
                        long end = System.currentTimeMillis();
                        long elapsed = end - start;

                        if (elapsed > 1710731372501L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return minCacheCount;
                    }
                }
            }
        }
        if (config != null) {
            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
            if (errorPoolConfigs != null) {
                Iterator iterator2 = errorPoolConfigs.iterator();
                while (iterator2.hasNext()) {
                    BottomAdPoolConfig.ErrorPositionConfigItem errorItem = (BottomAdPoolConfig.ErrorPositionConfigItem) iterator2.next();

                    if (adPositionType == errorItem.getAdPositionType()) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorItem.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorItem.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warnBlock(logTag, message);
                        long end = System.currentTimeMillis();
                        long elapsed = end - start;

                        if (elapsed > 1710731372501L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return 0;
                    }
                }
            }
        }

        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Runs at the end of each walk. If at least one success position type is still below its
     * minimum, exactly one retry is scheduled, however many types are short. If every type is
     * full, the retry counter is reset so a later shortage starts counting from zero.
     */
    private void refreshRetryState() {
        long start = System.currentTimeMillis();
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needRetry = false;

        for (Integer positionType : positionTypes) {

            if (needsMoreAds(positionType)) {
                needRetry = true;
            }
        }

        if (needRetry) {
            scheduleRetry();
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example with retryLimit 2: the first short cycle raises the count to 1 and schedules a
     * reload 30 seconds later. If the cache is still short after that reload's walk, the count
     * reaches 2, the manager gives up and resets the count. No further reload is scheduled until
     * something calls loadAds or tryLoadPools again.
     */
    private void scheduleRetry() {
        long start = System.currentTimeMillis();
        int currentRetry = retryCount.incrementAndGet();
        if (currentRetry >= retryLimit) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit + StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.warnBlock(logTag, message);
            retryCount.set(0);
        } else {
            scheduleReload(30000);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRetry + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit;
            AppLog.debugChunked(logTag, message);
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isRunning() {
        long start = System.currentTimeMillis();
        boolean result = running.get();
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Entry point for filling the pools. When the high-eCPM check returns true, pool loading waits
     * until AdPoolManager.refreshConfig reports back; otherwise it starts at once. Either way,
     * loading happens in tryLoadPools, which applies the null-config, running and loading checks.
     */
    public void loadAds() {
        long start = System.currentTimeMillis();
        if (this.isHighEcpmAllowed()) {
            AppLog.warnBlock(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // All three callback paths end in tryLoadPools, so a failed refresh still loads pools
            // using whatever config is already held.
            AdPoolManager.getInstance().refreshConfig(new ResultCallback2() {
                public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configs) {
                    long start = System.currentTimeMillis();
                    BottomAdPoolManager.this.tryLoadPools();
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;

                    if (elapsed > 1710731372500L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    long start = System.currentTimeMillis();
                    BottomAdPoolManager.this.tryLoadPools();
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;

                    if (elapsed > 1710731372500L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object configs) {
                    long start = System.currentTimeMillis();
                    this.onItemsLoaded((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) configs);
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;

                    if (elapsed > 1710731372500L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            this.tryLoadPools();
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether a pool id may be used for a position, using the show-limit strategy config.
     * The answer is false only when the first base-pool entry whose adType equals the position's
     * type has a non-empty positionIds list that contains the pool id. A missing position, missing
     * strategy config, an empty base list, no matching entry, or a matching entry with no ids all
     * give true.
     */
    public boolean isAllowedForPosition(String adPoolId, PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        AdStrategyConfig showLimitConfig = AdConfigCache.loadShowLimit();
        if (positionConfig != null && showLimitConfig != null) {
            if (showLimitConfig.basePoolConfigList != null && showLimitConfig.basePoolConfigList.size() != 0) {
                // In debug mode the whole base-pool list, with each entry's ids, is logged in one
                // message before the decision is made.
                if (MainSdkFacade.isDebugMode()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Iterator iterator = showLimitConfig.basePoolConfigList.iterator();
                    while (iterator.hasNext()) {

                        AdStrategyConfig.BasePoolConfig item = (AdStrategyConfig.BasePoolConfig) iterator.next();
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(item.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (item.positionIds != null) {

                            for (String positionId : item.positionIds) {
                                builder.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    AppLog.debugChunked(logTag, builder.toString());
                }

                int adPositionType = positionConfig.getAdPositionType();
                Iterator iterator = showLimitConfig.basePoolConfigList.iterator();
                while (iterator.hasNext()) {

                    AdStrategyConfig.BasePoolConfig basePoolConfig = (AdStrategyConfig.BasePoolConfig) iterator.next();

                    // Only the first entry with a matching adType is used; the loop returns on it,
                    // so later entries with the same type never count.
                    if (adPositionType != basePoolConfig.adType) {
                        continue;
                    }

                    // Example: an entry with adType 3 and positionIds ["a","b"] gives false for
                    // pool "a" and true for pool "c" on a type-3 position.
                    if (basePoolConfig.positionIds != null && !basePoolConfig.positionIds.isEmpty()) {
                        boolean allowed = !basePoolConfig.positionIds.contains(adPoolId);
                        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                        long end = System.currentTimeMillis();
                        long elapsed = end - start;

                        if (elapsed > 1710731372501L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return allowed;
                    }

                    AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;

                    if (elapsed > 1710731372501L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return true;
                }

                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                long elapsed = end - start;

                if (elapsed > 1710731372501L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        }
        // Reached when positionConfig or the strategy config is null, or the base list is null or
        // empty; the result is true in each of these cases.
        AppLog.warnBlock(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long elapsed = end - start;

        if (elapsed > 1710731372501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Replaces the config with one built from the bean's bottom and error pool lists, then raises
     * retryLimit to at least each success type's minimum plus 2. Example: with minimums 1 and 4,
     * the limit becomes max(2, 3, 6) = 6. A null bean leaves config and retryLimit unchanged.
     */
    public void updateHighEcpmConfig(HighEcpmPositionConfigBean bean) {
        long start = System.currentTimeMillis();
        if (bean == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            config = new BottomAdPoolConfig(bean.bottomAdPoolConfigs, bean.errorBottomAdPoolConfigs);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectPositionTypes(config);

            for (Integer positionType : positionTypes) {
                // Each type's minimum is looked up in the config just installed, so the limit
                // reflects the new minimums. The limit never shrinks, even if a later config
                // lowers them.
                int requiredLimit = getMinCacheCount(positionType) + 2;
                retryLimit = Math.max(retryLimit, requiredLimit);
            }

            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Installs the given config and refreshes positionTypes but, unlike updateHighEcpmConfig,
     * leaves retryLimit unchanged. A null config is ignored, and the previous one stays active.
     */
    public void updateConfig(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.config = config;
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectPositionTypes(config);
            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Checks run in order: no config, a walk already running, then a reload pending. Each check
     * logs a warning and returns without loading. Only when all pass does it build a fresh item
     * list and start a walk; an empty list is logged and nothing starts, so running stays false.
     */
    public void tryLoadPools() {
        long start = System.currentTimeMillis();
        if (config == null) {
            AppLog.warnBlock(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isRunning()) {
            AppLog.warnBlock(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isLoading()) {
            AppLog.warnBlock(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectPoolItems(config);
            if (!items.isEmpty()) {
                loadPoolList(items);
            } else {
                AppLog.warnBlock(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long end = System.currentTimeMillis();
            long elapsed = end - start;

            if (elapsed > 1710731372501L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
