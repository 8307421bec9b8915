/*
 * Keeps cached ads topped up for each ad position type, driven by a position config that is reused
 * from storage or fetched again once it is more than 12 hours old. A batch turns the config into a
 * queue of items. It starts up to a given number of loader chains, and each finished load pulls
 * the next item off the queue. While a loader runs, its position type sits in a lock-guarded set,
 * so a second load for that type is skipped. After every result, a type whose cache is still below
 * its minimum gets one delayed retry posted on the main thread, and the delay grows with the retry
 * count up to a ceiling. Loaded ads are wrapped and handed to the registered listeners, and the
 * loading flag is cleared and preload tasks start once the queue is empty and no loader is
 * running.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * All state is held per instance, and the code in this class reaches the shared instance through
 * getInstance, so every queue, set and counter below is in practice shared by all callers.
 */
public final class AdPoolManager {

    /**
     * Log tag used by most log calls here; some callbacks pass a separately decoded tag instead.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 静态内部类：持有单例
    public static class InstanceHolder {
        /**
         * The holder class is initialised by the JVM on first access, so the single instance is
         * created lazily and exactly once, even when several threads call getInstance at the same
         * time.
         */
        private static final AdPoolManager INSTANCE = new AdPoolManager();

        public static AdPoolManager getInstance() {
            long wrStart = System.currentTimeMillis();

            AdPoolManager temp = INSTANCE;

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372476L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return temp;
        }
    }

    /**
     * Pending queue for the current batch. processConfigItem always consumes its head, and
     * setConfigItems replaces the whole list. No lock guards it, and because entries are removed
     * in place the list must be mutable.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems = new ArrayList<>();
    /**
     * Set only when a fetch succeeds. It starts at 0, so isConfigExpired reports true until the
     * first successful fetch.
     */
    private long lastFetchTime;
    /**
     * Refreshed every time a config is settled: on fetch success, on fetch failure, and when the
     * stored config is reused. Its value is handed to each loader through setConfig.
     */
    private long lastCacheTime;
    /**
     * Stamped at the start of loadConfig and refreshConfig, before the config is known, and passed
     * to loaders along with lastCacheTime.
     */
    private long requestStartTime;

    /**
     * Position type strings that have a loader in flight. Every access goes through poolLock. An
     * entry is added after a loader starts and removed first thing in both of its callbacks.
     */
    private final Set<String> loadingPoolIds = new HashSet<>();
    /**
     * Last retry number per position type. It is written when a scheduled retry fires and reset to
     * 0 on success or when the cache is found full. No lock guards this map.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Position types with a delayed retry still pending. The set is filled in scheduleLoad and
     * emptied by runScheduledLoad, and both scheduleLoad and tryLoadPosition back off while an id
     * is present, so each type has at most one pending timer.
     */
    private final Set<String> scheduledPositionIds = Collections.synchronizedSet(new HashSet<>());
    /**
     * Read lock for the membership and size checks, write lock for adding and removing entries in
     * loadingPoolIds.
     */
    private final ReadWriteLock poolLock = new ReentrantReadWriteLock();

    /**
     * Notified in registration order from notifyListeners. It is a plain list, so it must not be
     * changed while a notification is running.
     */
    private final List<Listener2<AdInfo4>> listeners = new ArrayList<>();

    /**
     * True from startLoading until the batch ends, the config load fails, or fillCacheUpTo finds
     * nothing to load. tryLoadPosition refuses all requests while it is set.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Starts one load for an item outside the batch queue. It never touches configItems and never
     * calls continueLoading, so it cannot advance or close a batch. Its result still goes through
     * onLoadResult, which may schedule a retry.
     */
    private void loadAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {

        long wrStart = System.currentTimeMillis();

        // The string form of the type is the key for loadingPoolIds, retryCounts and
        // scheduledPositionIds, so a queued load and a single load for the same type block each
        // other.
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        StringHolder holder = new StringHolder(poolId);
        if (isLoadingPool(positionType)) {
            // 如果正在加载同个坑位，先跳过当前项
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {

            // Passes null as the third argument, where the queued path in processConfigItem passes
            // a fresh AdSlotState, and it sets no ad source.
            AdLoadController3 loader = new AdLoadController3(MainSdkFacade.getApplicationContext(), holder, null);
            loader.startLoading(new LoggingAdListener() {

                @Override
                public void onAdLoaded() {

                    long wrStart = System.currentTimeMillis();

                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);

                    // The type is unmarked first so another load for it can start. Listeners then
                    // get the ad, and the success result resets the retry count before the cache
                    // is checked again.
                    finishLoadingPool(AdPoolManager.this, positionType);
                    dispatchEvent(AdPoolManager.this, loader.getAdInfo(), item.getAdPositionType());
                    onLoadResult(AdPoolManager.this, true, positionType, item);

                    long wrEnd = System.currentTimeMillis();
                    long wrDuration = wrEnd - wrStart;
                    if (wrDuration > 1710731372476L) {
                        System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onAdFailed(String error) {

                    long wrStart = System.currentTimeMillis();

                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // On failure the type is unmarked and a retry is considered with no check of
                    // the item's ad config lists, unlike the failure path in processConfigItem.
                    finishLoadingPool(AdPoolManager.this, positionType);
                    onLoadResult(AdPoolManager.this, false, positionType, item);

                    long wrEnd = System.currentTimeMillis();
                    long wrDuration = wrEnd - wrStart;
                    if (wrDuration > 1710731372476L) {
                        System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);

            // The config is handed over after startLoading has been called, and the type is marked
            // as loading only after that.
            loader.setConfig(item, requestStartTime, lastCacheTime);
            // 标记坑位加载中
            addLoadingPool(positionType);

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * 加载广告
     */
    public static void loadAdForItem(AdPoolManager instance, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Static forwarder to loadAd, called from the anonymous callbacks in loadPosition and
        // preloadPosition.
        long wrStart = System.currentTimeMillis();

        instance.loadAd(item);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void putRetryCount(String positionId, int count) {
        // Overwrites any earlier count. This is the only place a count above zero is stored.
        long wrStart = System.currentTimeMillis();

        retryCounts.put(positionId, count);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static long setLastCacheTime(AdPoolManager instance, long time) {
        // Returns the value it stores so callers can use it as an expression.
        long wrStart = System.currentTimeMillis();

        instance.lastCacheTime = time;

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372478L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return time;
    }

    private void runScheduledLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String posId, int nextRetry) {
        // Timer body posted by scheduleLoad, which runs on the main thread after the computed
        // delay. It checks the cache again because other loads may have filled it during the
        // delay.
        long wrStart = System.currentTimeMillis();

        AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (checkCacheCount(item)) {
            AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 缓存充足，不再调度
            resetRetryCount(posId);
            // The cache is full, so the counter goes back to zero and the pending flag is dropped,
            // which lets a later failure schedule from the shortest delay again.
            scheduledPositionIds.remove(posId);

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Storing nextRetry here is what makes the delays grow. For example: first failure, stored
        // 0, nextRetry 1; the timer stores 1; the next failure computes nextRetry 2. The pending
        // flag is cleared before loadPosition so a result from that load can schedule again.
        putRetryCount(posId, nextRetry);
        scheduledPositionIds.remove(posId);

        loadPosition(posId);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取单例
     */
    public static AdPoolManager getInstance() {
        // Returns the holder's single instance; calling it repeatedly never creates another.
        long wrStart = System.currentTimeMillis();

        AdPoolManager temp = InstanceHolder.getInstance();

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

    private void initRetryCount(String posId) {
        // Makes sure the entry is a non-null Integer so the unboxing in incrementRetryCount cannot
        // throw. A missing key and a key mapped to null both become 0, and any existing count is
        // kept.
        long wrStart = System.currentTimeMillis();

        if (retryCounts.containsKey(posId)) {
            Integer current = retryCounts.get(posId);
            if (current == null) {
                retryCounts.put(posId, 0);
            }
        } else {
            retryCounts.put(posId, 0);
        }

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static List setConfigItems(AdPoolManager instance, List items) {
        // Replaces the queue reference with the list passed in, without copying it, so later
        // removals change that list. The lists from loadConfig and refreshConfig are built fresh
        // by collectConfigItems, so they are mutable.
        long wrStart = System.currentTimeMillis();

        instance.configItems = items;

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return items;
    }

    private boolean isLoadingPool(String positionId) {
        // Reports whether a loader for this type is still marked as running. The read lock allows
        // concurrent checks while adds and removals wait.
        long wrStart = System.currentTimeMillis();

        try {
            poolLock.readLock().lock();
            return loadingPoolIds.contains(positionId);
        } finally {
            poolLock.readLock().unlock();

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static int computeDelay(int nextRetry, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Maps a retry number to a delay in milliseconds that rises in equal steps from
        // minDuration toward maxDuration. Example: min 5, max 20, stepCount 4 gives step 5, so
        // retry 1 is 5000, retry 2 is 10000, retry 4 is 20000, and retry 6 (30) is capped at
        // 20000.
        long wrStart = System.currentTimeMillis();

        // A stepCount of 0, 1 or 2 gives a divisor of 1, so the step is the whole range. With
        // stepCount 1, retry 2 already reaches the maximum.
        int denom = Math.max(1, item.stepCount - 1);
        int diff = item.maxDuration - item.minDuration;
        // Integer division truncates. Example: min 5, max 15, stepCount 4 gives step 3, so retry 4
        // gives 14 and the maximum is only reached by the cap on a later retry.
        int step = diff / denom;
        int candidate = item.minDuration + (nextRetry - 1) * step;
        // Only an upper cap is applied. The result stays at or above minDuration as long as
        // nextRetry is at least 1, which scheduleLoad ensures by adding one to a count that starts
        // at 0.
        int sec = Math.min(candidate, item.maxDuration);
        AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + step + StringDecoder.decode(new byte[]{}, new byte[]{}) + sec + StringDecoder.decode(new byte[]{}, new byte[]{}));


        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Seconds become the milliseconds expected by postMainDelayed.
        return sec * 1_000;
    }

    public static void finishLoadingPool(AdPoolManager instance, String positionId) {
        // Static forwarder that unmarks a type, called from the loader callbacks.
        long wrStart = System.currentTimeMillis();

        instance.removeLoadingPool(positionId);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private int incrementRetryCount(String positionId) {
        // Returns the stored count without changing it, first creating a 0 entry if needed.
        // scheduleLoad adds one to the result, and the stored value only rises when
        // runScheduledLoad writes it.
        long wrStart = System.currentTimeMillis();

        initRetryCount(positionId);

        int temp = retryCounts.get(positionId);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

    public static boolean hasEnoughCache(AdPoolManager instance, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Static forwarder to checkCacheCount, used by the callbacks in loadPosition and
        // preloadPosition.
        long wrStart = System.currentTimeMillis();

        boolean temp = instance.checkCacheCount(item);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

    /**
     * 处理配置项：坑位未在加载中时发起加载，并从待处理列表移除
     */
    private void processConfigItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        // Both branches remove the given item from the queue, so every call consumes at least one
        // entry. When its type is busy, the item is dropped and the next head is processed at
        // once, recursing once for each busy item in a row.
        long wrStart = System.currentTimeMillis();

        final String positionType = String.valueOf(config.getAdPositionType());
        final String poolId = config.getAdPoolId();
        if (isLoadingPool(positionType)) {
            // 如果正在加载同个坑位，先跳过当前项
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // Removes the first element equal to config; callers pass the head, so this drops the
            // head.
            configItems.remove(config);
            // Moves straight on to the next item, or closes the batch if nothing remains and no
            // loader is running.
            advanceLoading();

        } else {

            StringHolder holder = new StringHolder(poolId);
            // The queued path gives each loader a fresh AdSlotState.
            AdLoadController3 loader = new AdLoadController3(MainSdkFacade.getApplicationContext(), holder, new AdSlotState());
            loader.startLoading(new LoggingAdListener() {

                @Override
                public void onAdLoaded() {

                    long wrStart = System.currentTimeMillis();

                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // Unmarking must come before continueLoading: when the queue is empty,
                    // advanceLoading closes the batch only if no type is marked, so if the order
                    // were reversed the last load to finish would leave the batch open.
                    finishLoadingPool(AdPoolManager.this, positionType);
                    // Pulls the next queued item, so each chain started by fillCacheUpTo runs one
                    // load at a time until the queue is empty.
                    continueLoading(AdPoolManager.this);
                    dispatchEvent(AdPoolManager.this, loader.getAdInfo(), config.getAdPositionType());
                    onLoadResult(AdPoolManager.this, true, positionType, config);

                    long wrEnd = System.currentTimeMillis();
                    long wrDuration = wrEnd - wrStart;
                    if (wrDuration > 1710731372475L) {
                        System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onAdFailed(String error) {

                    long wrStart = System.currentTimeMillis();

                    AppLog.warnBlock(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    finishLoadingPool(AdPoolManager.this, positionType);
                    continueLoading(AdPoolManager.this);
                    // 仅在坑位有广告配置时才调度重试
                    List<PositionConfigBean.PositionConfigItem> bidConfigs = config.getAdConfig();
                    // A retry is scheduled only when the item has a non-empty ad config list or
                    // bid config list; otherwise a failure leaves the type alone until something
                    // else requests it.
                    List<PositionConfigBean.PositionConfigItem> topBidList = config.getBidConfigs();
                    boolean hasCache = (bidConfigs != null && !bidConfigs.isEmpty()) || (topBidList != null && !topBidList.isEmpty());
                    if (hasCache) {
                        onLoadResult(AdPoolManager.this, false, positionType, config);
                    }

                    long wrEnd = System.currentTimeMillis();
                    long wrDuration = wrEnd - wrStart;
                    if (wrDuration > 1710731372475L) {
                        System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);

            // The ad source is a fixed prefix joined with the pool id.
            loader.setAdSource(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            loader.setConfig(config, requestStartTime, lastCacheTime);
            // The item leaves the queue and its type is marked only after the loader has been
            // started and configured.
            configItems.remove(config);
            addLoadingPool(positionType);

        }
        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static long setLastFetchTime(AdPoolManager instance, long time) {
        // Returns the stored time. Only the fetch-success callbacks call this, and it is what
        // resets the 12-hour expiry window.
        long wrStart = System.currentTimeMillis();

        instance.lastFetchTime = time;

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372478L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return time;
    }

    public static void fillCache(AdPoolManager instance, int maxLoad) {
        // Static forwarder to fillCacheUpTo, called once a batch has its config.
        long wrStart = System.currentTimeMillis();

        instance.fillCacheUpTo(maxLoad);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static AtomicBoolean getLoading(AdPoolManager instance) {
        // Hands out the flag object itself, so callers can change the batch state directly, as the
        // failure callback in startLoading does.
        long wrStart = System.currentTimeMillis();

        AtomicBoolean temp = instance.loading;

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

    private boolean hasLoadingPools() {
        // True while any type is marked as loading; advanceLoading uses it to decide whether the
        // batch can end.
        long wrStart = System.currentTimeMillis();

        try {
            poolLock.readLock().lock();
            return loadingPoolIds.size() > 0;
        } finally {
            poolLock.readLock().unlock();

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void dispatchEvent(AdPoolManager instance, AdInfoHolder adInfo, int adPositionType) {
        // Static forwarder used by the success callbacks to notify listeners.
        long wrStart = System.currentTimeMillis();

        instance.notifyListeners(adInfo, adPositionType);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 检查缓存数量是否达到要求
     */
    private boolean checkCacheCount(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Compares how many ads the shared cache holds for this type against the item's minimum.
        // Example: minCacheCount 2 with 1 cached gives false, so a load or retry follows; a
        // minimum of 0 or less is always satisfied.
        long wrStart = System.currentTimeMillis();

        String type = String.valueOf(item.getAdPositionType());
        AdLoaderCache2 cache = AdBaseCache.getLoggerInstance();
        int curCount = cache.count(type, true);
        boolean result = curCount >= item.minCacheCount;
        AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + curCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 根据重试次数计算延迟并调度加载
     */
    private void scheduleLoad(boolean success, final String posId, final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Runs after every load result. On success it resets the count, and it stops if the cache
        // is full or a retry is already pending; otherwise it posts one delayed retry for this id.
        long wrStart = System.currentTimeMillis();

        // A success starts the next retry sequence at minDuration.
        if (success) {
            resetRetryCount(posId);
        }

        boolean enough = checkCacheCount(item);
        // A full cache ends the sequence without touching the pending flag, and after a failure
        // the stored count is kept.
        if (enough) {
            // 本地已有足够缓存，不需要调度
            AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Allows only one pending timer per id; later results are logged and dropped until the
        // timer runs.
        if (scheduledPositionIds.contains(posId)) {
            AppLog.warnBlock(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // 计算重试间隔
        int nextRetry = incrementRetryCount(posId) + 1;

        // nextRetry is the stored count plus one, so the first failure for a type uses retry 1 and
        // the delay is minDuration.
        int delay = computeDelay(nextRetry, item);

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextRetry);

        final int finalRetry = nextRetry;
        // The delay is in milliseconds; the lambda captures the item so the timer rechecks the
        // same config it was scheduled for.
        ThreadHelper.postMainDelayed(() -> runScheduledLoad(item, posId, finalRetry), delay);

        // Marks the id as pending so scheduleLoad and tryLoadPosition back off until
        // runScheduledLoad removes it.
        scheduledPositionIds.add(posId);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void advanceLoading() {
        // Continues a batch after one load ends or after an item is skipped: it starts the queue
        // head, or closes the batch once nothing is queued or running.
        long wrStart = System.currentTimeMillis();

        // Only one item is started here, so each call keeps exactly one chain alive.
        if (!configItems.isEmpty()) {
            processConfigItem(configItems.get(0));
        } else {
            // 所有坑位均已加载完毕时结束本轮加载
            if (!hasLoadingPools()) {
                // The batch ends only when the queue is empty and no loader is marked; otherwise
                // whichever callback finishes last reaches this branch.
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareAndSet leaves the flag false if it was already cleared.
                loading.compareAndSet(true, false);
                AdPreloadManager2.getInstance().startPreloadTasks();
            }
        }
        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean config) {
        // Builds a new list from the pool configs followed by the error pool configs. Null or
        // empty lists are skipped and duplicates are kept. The order decides both the queue order
        // and which item findConfigItem matches first. config must not be null.
        long wrStart = System.currentTimeMillis();

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> topBidList = config.poolConfigs;
        if (topBidList != null && !topBidList.isEmpty()) {
            items.addAll(topBidList);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> bidBaseList = config.errorPoolConfigs;
        if (bidBaseList != null && !bidBaseList.isEmpty()) {
            items.addAll(bidBaseList);
        }

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return items;
    }

    private void notifyListeners(AdInfoHolder adInfo, int adPositionType) {
        // Each listener gets its own new AdInfo4 built from the same ad and type. Adding or
        // removing listeners from inside onEvent would change the list during iteration and throw
        // ConcurrentModificationException.
        long wrStart = System.currentTimeMillis();

        for (Listener2<AdInfo4> l : listeners) {
            l.onEvent(new AdInfo4(adInfo, 2, adPositionType));
        }

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 填充缓存到上限
     */
    private void fillCacheUpTo(int loadCount) {
        // Starts a batch: it drops items whose cache is already full, closes the batch if nothing
        // is left, and otherwise starts up to loadCount chains from the head of the queue.
        long wrStart = System.currentTimeMillis();

        // With no queue at all, the batch is closed and preload tasks start at once.
        if (configItems == null || configItems.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loading.compareAndSet(true, false);
            AdPreloadManager2.getInstance().startPreloadTasks();

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Full items are collected first and removed afterwards, because removing them during the
        // for-each would throw ConcurrentModificationException.
        final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> removedItems = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configItems) {
            if (!checkCacheCount(item)) {
                continue;
            }
            removedItems.add(item);
        }
        // removeAll drops every element equal to a collected item, including duplicates further
        // down the queue.
        configItems.removeAll(removedItems);
        // Every item already met its minimum, so the batch ends without starting a loader.
        if (configItems.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager2.getInstance().startPreloadTasks();
            loading.compareAndSet(true, false);

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Limits the chains to the queue size. Example: 5 items with loadCount 3 starts 3 chains;
        // 2 items with loadCount 3 starts 2.
        if (configItems.size() < loadCount) {
            loadCount = configItems.size();
        }

        // A loadCount of zero or less starts nothing, leaving the queue filled and loading still
        // true.
        for (int i = 0; i < loadCount; i++) {
            // A single processConfigItem call can empty several entries by skipping busy types, so
            // the queue may run out before the loop ends.
            if (configItems.isEmpty()) {

                long wrEnd = System.currentTimeMillis();
                long wrDuration = wrEnd - wrStart;
                if (wrDuration > 1710731372477L) {
                    System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            processConfigItem(configItems.get(0));
        }

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void continueLoading(AdPoolManager instance) {
        // Static forwarder to advanceLoading, called by the queued-load callbacks.
        long wrStart = System.currentTimeMillis();

        instance.advanceLoading();

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void removeLoadingPool(String positionId) {
        // Removing a type that is not present does nothing, so a second call for the same type is
        // harmless.
        long wrStart = System.currentTimeMillis();

        poolLock.writeLock().lock();
        try {
            loadingPoolIds.remove(positionId);
        } finally {
            poolLock.writeLock().unlock();

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 在高价缓存中查找指定坑位的配置项
     *
     * @param adPositionType 坑位类型
     * @return 匹配的配置项，配置过期或未找到返回null
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem(String adPositionType) {
        // Reads the stored config and returns the first item whose type string matches. If the
        // config is older than 12 hours or missing, it returns null even when a stored copy
        // exists.
        long wrStart = System.currentTimeMillis();

        HighEcpmPositionConfigBean config = AdConfigCache.loadHighEcpmConfig();
        if (isConfigExpired(config)) {

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // Pool configs are searched before error pool configs, so if a type appears in both lists
        // the pool config entry wins.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectConfigItems(config)) {
            if (String.valueOf(item.getAdPositionType()).equals(adPositionType)) {

                long wrEnd = System.currentTimeMillis();
                long wrDuration = wrEnd - wrStart;
                if (wrDuration > 1710731372477L) {
                    System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return item;
            }
        }

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    private void resetRetryCount(String posId) {
        // Called after a success or when the cache is found full, so the next failure starts again
        // at retry 1.
        long wrStart = System.currentTimeMillis();

        retryCounts.put(posId, 0);
        AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void loadConfig(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Resolves the item list for loadPosition and startLoading. It reuses the stored config
        // unless isConfigExpired says otherwise, in which case it fetches, and it may call back at
        // once or only after the fetch returns.
        long wrStart = System.currentTimeMillis();

        // Stamped before any fetch, so loaders see when the request began, not when the config
        // arrived.
        requestStartTime = System.currentTimeMillis();
        // This snapshot is taken before fetching and is the fallback if the fetch fails, even when
        // it is older than 12 hours.
        HighEcpmPositionConfigBean config = AdConfigCache.loadHighEcpmConfig();
        if (isConfigExpired(config)) {
            // 配置超时或为空，重新拉取
            PositionConfigManager.getInstance(MainSdkFacade.getApplicationContext()).fetchHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {

                @Override
                public void onFailure(String error) {

                    long wrStart = System.currentTimeMillis();

                    // A failed fetch refreshes only lastCacheTime, so the next call still counts
                    // as expired and tries to fetch again.
                    setLastCacheTime(AdPoolManager.this, System.currentTimeMillis());
                    // Every fetch failure is reported with its error message before the fallback
                    // is chosen.
                    final ErrorReportBean event = new ErrorReportBean();
                    event.stage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    event.message = error;
                    EventReporter6.uploadBean(event);

                    if (config != null) {
                        // 使用缓存配置
                        BottomAdPoolManager.getInstance().updateHighEcpmConfig(config);
                        // With a stored config, a failed fetch still ends in onSuccess, so callers
                        // cannot tell that the fetch failed.
                        callback.onSuccess(toConfigItems(AdPoolManager.this, config));
                    } else {
                        callback.onFailure(error);
                    }

                    long wrEnd = System.currentTimeMillis();
                    long wrDuration = wrEnd - wrStart;
                    if (wrDuration > 1710731372476L) {
                        System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onSuccess(HighEcpmPositionConfigBean result) {

                    long wrStart = System.currentTimeMillis();

                    // Both times move together only on success, and the fetch time opens a new
                    // 12-hour window.
                    setLastFetchTime(AdPoolManager.this, System.currentTimeMillis());
                    setLastCacheTime(AdPoolManager.this, System.currentTimeMillis());
                    // 更新高价缓存与底价
                    BottomAdPoolManager.getInstance().updateHighEcpmConfig(result);
                    // The callback runs before the new config is saved, so anything it does that
                    // reads AdConfigCache still sees the older stored copy.
                    callback.onSuccess(toConfigItems(AdPoolManager.this, result));
                    AdConfigCache.saveHighEcpmConfig(result);

                    long wrEnd = System.currentTimeMillis();
                    long wrDuration = wrEnd - wrStart;
                    if (wrDuration > 1710731372476L) {
                        System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        } else {
            // Reusing a fresh stored config refreshes only lastCacheTime, and the callback runs
            // synchronously inside this call.
            lastCacheTime = System.currentTimeMillis();
            // 使用缓存配置
            BottomAdPoolManager.getInstance().updateHighEcpmConfig(config);
            // Same list building as toConfigItems, called directly because this code is not inside
            // an anonymous class.
            callback.onSuccess(collectConfigItems(config));

        }
        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void addLoadingPool(String positionId) {
        // Set semantics make a repeated add harmless, and a single removal clears the mark.
        long wrStart = System.currentTimeMillis();

        poolLock.writeLock().lock();
        try {
            loadingPoolIds.add(positionId);
        } finally {
            poolLock.writeLock().unlock();

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public static void onLoadResult(AdPoolManager instance, boolean success, String positionId, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Static forwarder to scheduleLoad, shared by all four loader callbacks.
        long wrStart = System.currentTimeMillis();

        instance.scheduleLoad(success, positionId, item);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static List toConfigItems(AdPoolManager instance, HighEcpmPositionConfigBean config) {
        // Returns a raw List holding the new list from collectConfigItems.
        long wrStart = System.currentTimeMillis();

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> temp = instance.collectConfigItems(config);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372478L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

    public boolean removeListener(Listener2<AdInfo4> listener) {
        // Removes the first equal registration only and reports whether one was found.
        long wrStart = System.currentTimeMillis();

        boolean temp = listeners.remove(listener);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

    public void addListener(Listener2<AdInfo4> listener) {
        // The same listener can be added twice and is then notified twice per ad.
        long wrStart = System.currentTimeMillis();

        listeners.add(listener);

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 加载指定广告位
     */
    public void loadPosition(String adPositionType) {

        // Entry point for delayed retries. It reuses or fetches the config through loadConfig and
        // loads the first item whose type matches, but only when that type's cache is short.
        long wrStart = System.currentTimeMillis();

        // Nothing is requested unless the preload manager reports that it is loading; otherwise
        // the request is logged and dropped.
        if (!AdPreloadManager2.getInstance().isLoading()) {
            AppLog.warnBlock(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);

        loadConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onFailure(String message) {

                long wrStart = System.currentTimeMillis();

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                long wrEnd = System.currentTimeMillis();
                long wrDuration = wrEnd - wrStart;
                if (wrDuration > 1710731372475L) {
                    System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {

                long wrStart = System.currentTimeMillis();

                // An empty or null list, or a list with no matching type, falls through to the
                // not-found log.
                if (items != null && !items.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                        // Only the first item of a matching type is considered, and the method
                        // returns whether or not it loads.
                        if (adPositionType.equals(String.valueOf(item.getAdPositionType()))) {
                            if (hasEnoughCache(AdPoolManager.this, item)) {
                                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                loadAdForItem(AdPoolManager.this, item);
                            }

                            long wrEnd = System.currentTimeMillis();
                            long wrDuration = wrEnd - wrStart;
                            if (wrDuration > 1710731372475L) {
                                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return;
                        }
                    }
                }

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long wrEnd = System.currentTimeMillis();
                long wrDuration = wrEnd - wrStart;
                if (wrDuration > 1710731372475L) {
                    System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 预加载指定广告位
     */
    public void preloadPosition(String adPositionType) {

        // Does the same as loadPosition but always fetches a new config through refreshConfig and
        // has no preload-manager guard.
        long wrStart = System.currentTimeMillis();

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        refreshConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

            @Override
            public void onFailure(String message) {

                long wrStart = System.currentTimeMillis();

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                long wrEnd = System.currentTimeMillis();
                long wrDuration = wrEnd - wrStart;
                if (wrDuration > 1710731372475L) {
                    System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {

                long wrStart = System.currentTimeMillis();

                // Same matching as loadPosition: the first item of the type decides, and a load
                // starts only if its cache is below the minimum.
                if (items != null && !items.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                        if (adPositionType.equals(String.valueOf(item.getAdPositionType()))) {
                            if (hasEnoughCache(AdPoolManager.this, item)) {
                                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                loadAdForItem(AdPoolManager.this, item);
                            }

                            long wrEnd = System.currentTimeMillis();
                            long wrDuration = wrEnd - wrStart;
                            if (wrDuration > 1710731372475L) {
                                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return;
                        }
                    }
                }

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long wrEnd = System.currentTimeMillis();
                long wrDuration = wrEnd - wrStart;
                if (wrDuration > 1710731372475L) {
                    System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 检查该广告位是否允许请求
     *
     * @param adSource             广告源
     * @param adPositionTypeConfig 广告位配置
     * @return 是否允许
     */
    public boolean checkPositionAllowed(String adSource, PositionConfigBean adPositionTypeConfig) {
        // Decides whether adSource may request this position type; the first strategy entry with a
        // matching adType decides. Example: an entry for type 3 listing ids a and b rejects a and
        // allows c. An entry with an empty list, or no matching entry, allows.
        long wrStart = System.currentTimeMillis();

        AdStrategyConfig strategy = AdConfigCache.loadShowLimit();
        // Missing position config or strategy, or an empty strategy list, allows the request.
        if (adPositionTypeConfig == null || strategy == null || strategy.highPoolConfigList == null || strategy.highPoolConfigList.size() == 0) {

            AppLog.warnBlock(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
        // The full strategy dump is built only in debug mode to avoid the string work otherwise.
        if (MainSdkFacade.isDebugMode()) {
            StringBuilder log = new StringBuilder();
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdStrategyConfig.BasePoolConfig config : strategy.highPoolConfigList) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(config.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (config.positionIds != null) {
                    for (String id : config.positionIds) {
                        log.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debugChunked(TAG, log.toString());
        }
        int curType = adPositionTypeConfig.getAdPositionType();
        List<AdStrategyConfig.BasePoolConfig> basePoolConfig = strategy.highPoolConfigList;
        // Later entries with the same adType are never reached, because the first match returns.
        for (AdStrategyConfig.BasePoolConfig config : basePoolConfig) {
            if (curType == config.adType) {
                if (config.positionIds != null && !config.positionIds.isEmpty()) {
                    // The id list works as a block list: being listed means not allowed.
                    boolean allow = !config.positionIds.contains(adSource);
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + curType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allow);

                    long wrEnd = System.currentTimeMillis();
                    long wrDuration = wrEnd - wrStart;
                    if (wrDuration > 1710731372477L) {
                        System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return allow;
                }
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + curType + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long wrEnd = System.currentTimeMillis();
                long wrDuration = wrEnd - wrStart;
                if (wrDuration > 1710731372477L) {
                    System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }

        }
        AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + curType + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * 请求广告
     */
    public void startLoading(int loadCount) {
        // Begins a batch: sets the loading flag, resolves the config, then fills the queue and
        // starts up to loadCount chains.
        long wrStart = System.currentTimeMillis();

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // If a batch already set the flag this does nothing, but the config load below still runs
        // and its result replaces the queue.
        loading.compareAndSet(false, true);

        loadConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onFailure(String message) {

                long wrStart = System.currentTimeMillis();

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // A failed config load ends the batch here, because no loader will ever call
                // advanceLoading.
                getLoading(AdPoolManager.this).compareAndSet(true, false);

                long wrEnd = System.currentTimeMillis();
                long wrDuration = wrEnd - wrStart;
                if (wrDuration > 1710731372474L) {
                    System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {

                long wrStart = System.currentTimeMillis();

                // The queue must be in place before fillCache reads it.
                setConfigItems(AdPoolManager.this, result);
                fillCache(AdPoolManager.this, loadCount);

                long wrEnd = System.currentTimeMillis();
                long wrDuration = wrEnd - wrStart;
                if (wrDuration > 1710731372474L) {
                    System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        // Returns true when the config is null or the last successful fetch is more than
        // 43,200,000 ms (12 hours) ago. Because lastFetchTime starts at 0, it stays true until a
        // fetch succeeds.
        long wrStart = System.currentTimeMillis();

        boolean temp = System.currentTimeMillis() - lastFetchTime > 12 * 60 * 60 * 1000 || config == null;

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

    public void refreshConfig(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Always fetches, unlike loadConfig, and falls back to the stored config only when the
        // fetch fails.
        long wrStart = System.currentTimeMillis();

        requestStartTime = System.currentTimeMillis();
        // Snapshot taken before the fetch; it is the fallback in the failure callback.
        HighEcpmPositionConfigBean config = AdConfigCache.loadHighEcpmConfig();
        PositionConfigManager.getInstance(MainSdkFacade.getApplicationContext()).fetchHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {

            @Override
            public void onFailure(String error) {

                long wrStart = System.currentTimeMillis();

                // Same failure handling as loadConfig: only lastCacheTime moves, the error is
                // reported, and a stored config still reaches onSuccess.
                setLastCacheTime(AdPoolManager.this, System.currentTimeMillis());
                final ErrorReportBean event = new ErrorReportBean();
                event.stage = StringDecoder.decode(new byte[]{}, new byte[]{});
                event.message = error;
                EventReporter6.uploadBean(event);

                if (config != null) {

                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 使用缓存配置
                    BottomAdPoolManager.getInstance().updateHighEcpmConfig(config);
                    callback.onSuccess(toConfigItems(AdPoolManager.this, config));
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onFailure(error);
                }

                long wrEnd = System.currentTimeMillis();
                long wrDuration = wrEnd - wrStart;
                if (wrDuration > 1710731372476L) {
                    System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onSuccess(HighEcpmPositionConfigBean result) {

                long wrStart = System.currentTimeMillis();

                // Both times are refreshed and the bottom pool is updated before callers see the
                // items; saving comes last.
                setLastFetchTime(AdPoolManager.this, System.currentTimeMillis());
                setLastCacheTime(AdPoolManager.this, System.currentTimeMillis());
                // 更新高价缓存与底价
                BottomAdPoolManager.getInstance().updateHighEcpmConfig(result);
                callback.onSuccess(toConfigItems(AdPoolManager.this, result));
                AdConfigCache.saveHighEcpmConfig(result);

                long wrEnd = System.currentTimeMillis();
                long wrDuration = wrEnd - wrStart;
                if (wrDuration > 1710731372476L) {
                    System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 加载指定广告
     *
     * @param adPositionType 广告位类型
     * @param adSource       广告来源
     */
    public void tryLoadPosition(String adPositionType, String adSource) {

        // On-demand request for one type. It is refused while a batch runs or a retry is pending,
        // and it starts a preload only when the type has no current config item or its cache is
        // short.
        long wrStart = System.currentTimeMillis();

        // 检查加载总开关
        if (loading.get()) {
            // While a batch is running, single requests are refused, so the batch alone decides
            // what loads.
            AppLog.warnBlock(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // 检查是否已有调度任务
        if (scheduledPositionIds.contains(adPositionType)) {
            // A pending retry for this type will handle it, so a second request is not started.
            AppLog.warnBlock(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long wrEnd = System.currentTimeMillis();
            long wrDuration = wrEnd - wrStart;
            if (wrDuration > 1710731372477L) {
                System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // 获取坑位配置并判断缓存是否充足
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findConfigItem(adPositionType);
        // A null item means the config is missing, expired or lacks the type. preloadPosition
        // fetches a new config in every case, so this also covers expiry.
        if (item == null || !checkCacheCount(item)) {

            // 无配置或本地缓存不足，拉取广告
            AppLog.debugChunked(AdPoolManager.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Goes through getInstance, which returns this same object because only the holder
            // creates an instance.
            getInstance().preloadPosition(adPositionType);
        }

        long wrEnd = System.currentTimeMillis();
        long wrDuration = wrEnd - wrStart;
        if (wrDuration > 1710731372477L) {
            System.out.println(wrDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
