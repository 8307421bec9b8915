/*
 * Preloads ads in two stages. First, startPreload fetches a position config once. Then it works
 * through the config's position list with a bounded number of loads in flight. Once nothing is
 * waiting or active, it can start pool loading through startLoading. Each position is keyed by
 * vAdPosId, or by adPosId when that is null or empty. A key in pendingPositions marks a load in
 * progress, so repeat requests are skipped; positions that already have a cached ad are skipped
 * too. Every load callback clears its key, drops its item from activeConfigs and pulls the next
 * item from the same list, so one finished load chains into the next. loadAd and loadAutoBid work
 * on single chains or loaders outside this queue, and loadAd shares the pending set.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager2 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys of loads currently in flight. This is a plain HashSet, so every access goes through
     * readWriteLock via addPending, isPending and removePending. It holds position keys from
     * loadConfig and ad network names from loadAd in one shared namespace, so a position key equal
     * to a network name would block the other path.
     */
    private final Set<String> pendingPositions = new HashSet<>();

    /**
     * Stays at 3 until loadBeanPositions overwrites it with bean.adLoadQueueSize. startLoading
     * also passes it to AdPoolManager, so pool loading uses the most recent config value, or 3 if
     * no config has arrived yet.
     */
    private int maxQueueSize = 3;

    // 已经开始拉的列表
    private final List<PreLoadBean.AdConfigBean> activeConfigs = new CopyOnWriteArrayList<>();

    /**
     * Guards only pendingPositions. activeConfigs is a CopyOnWriteArrayList and needs no external
     * lock.
     */
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * Becomes true when startLoading wins its compare-and-set. Nothing in this class sets it back
     * to false, so pool loading is started at most once per instance.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Makes startPreload fetch the config only once. The onFailure callback clears it through
     * getStarted, which lets a later startPreload call retry the fetch.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * One-shot guard for startPreloadTasks. It is only ever set in this class, so tryLoadPools is
     * requested at most once per instance.
     */
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);

    /**
     * Lazy-holder singleton. The JVM creates instance when this class is first initialised, which
     * happens on the first getInstance call, and class initialisation makes that creation
     * thread-safe without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdPreloadManager2 instance = new AdPreloadManager2();

        private SingletonHolder() {
        }

        public static AdPreloadManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdPreloadManager2 ret = instance;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1710731372493L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * Delegates to the holder, so every caller gets the same instance and therefore shares the
     * flags, the pending set and activeConfigs.
     */
    public static AdPreloadManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager2 ret = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 开始预加载，只会执行一次
     */
    public void startPreloadTasks() {
        long startTime = System.currentTimeMillis();
        // Only the first caller gets past the compare-and-set and asks BottomAdPoolManager to load
        // its pools. Later calls do nothing, because no code in this class resets preloadStarted.
        if (preloadStarted.compareAndSet(false, true)) {
            AppLog.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 启动广告池
            BottomAdPoolManager.getInstance().tryLoadPools();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        // Reports whether startLoading has already kicked off pool loading. It does not report
        // whether position preloads are in flight; activeConfigs tracks those.
        boolean ret = loading.get();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 开启预加载，结束后尝试开启广告池加载
     */
    public void startPreloadAll() {
        long startTime = System.currentTimeMillis();
        // Passes true, so the pool starts once the position list and activeConfigs have both
        // drained. If the config fetch fails, the pool does not start from here.
        startPreload(true);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoadingNow() {
        long startTime = System.currentTimeMillis();
        // Skips the position queue and the activeConfigs check and starts pool loading at once. It
        // is still one-shot, because startLoading goes through the loading compare-and-set.
        startLoading();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始预加载广告
     *
     * @param tryLoadPool 预加载结束后是否尝试开启广告池加载
     */
    public void startPreload(boolean tryLoadPool) {
        long startTime = System.currentTimeMillis();
        // Only one caller fetches the config; repeat or concurrent calls take the else branch and
        // just log. The startup report is also sent once per successful claim of the flag, and
        // again after a failure has cleared it.
        if (started.compareAndSet(false, true)) {
            // 上报启动
            AdTrackLogger.reportStartup();

            // 加载配置
            PositionConfigManager.getInstance(MainSdkFacade.getApplicationContext()).preloadConfig(new ResultCallback2() {
                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    // Casts the callback result to PreLoadBean; any other result type would throw
                    // ClassCastException here.
                    handleBean((PreLoadBean) o);
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if (costTime > 1710731372492L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleBean(PreLoadBean bean) {
                    long startTime = System.currentTimeMillis();
                    // Routes through the static bridge to loadBeanPositions, carrying the
                    // tryLoadPool value captured when startPreload was called.
                    AdPreloadManager2.onPreloadBean(AdPreloadManager2.this, bean, tryLoadPool);
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if (costTime > 1710731372492L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String msg) {
                    long startTime = System.currentTimeMillis();
                    // Clears started so the next startPreload can fetch again. Nothing else is set
                    // up or undone on this path, and loadWhenEmpty is not called, so the pool is
                    // not started after a failure.
                    AdPreloadManager2.getStarted(AdPreloadManager2.this).set(false);
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if (costTime > 1710731372492L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Reached when a fetch is already running or has succeeded. The tryLoadPool argument
            // of this call is ignored.
            AppLog.warnBlock(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        boolean ret = started.get();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AtomicBoolean getStarted(AdPreloadManager2 manager) {
        long startTime = System.currentTimeMillis();
        // Returns the live flag object, not a copy, so the onFailure callback's set(false) changes
        // the manager's own state.
        AtomicBoolean ret = manager.started;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static List getActiveConfigs(AdPreloadManager2 manager) {
        long startTime = System.currentTimeMillis();
        // Returns the live CopyOnWriteArrayList through a raw List type. The load callbacks remove
        // finished items from it directly, and loadWhenEmpty reads its size.
        List<PreLoadBean.AdConfigBean> ret = manager.activeConfigs;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void onPreloadBean(AdPreloadManager2 manager, PreLoadBean bean, boolean tryLoadPool) {
        long startTime = System.currentTimeMillis();
        // Static bridge into the private loadBeanPositions, used by the config callback.
        manager.loadBeanPositions(bean, tryLoadPool);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Seeds the work queue. It needs the SDK to be ready, adopts the bean's queue size, then
     * starts up to min(queue size, list size) loads, each time taking the head of positionList.
     * loadConfig removes the item it is given from that list in every branch, so re-reading index
     * 0 walks the list. Example: queue size 3 and 5 positions gives 3 iterations, which start A, B
     * and C and leave D and E for the completion callbacks to pull.
     */
    private void loadBeanPositions(PreLoadBean bean, boolean tryLoadPool) {
        long startTime = System.currentTimeMillis();
        // Returns without loading anything or starting the pool, and started stays true, so a
        // later startPreload will not fetch the config again.
        if (!MainSdkFacade.isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime3 = System.currentTimeMillis();
            long costTime3 = endTime3 - startTime;
            if (costTime3 > 1710731372493L) {
                System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 更新并发容量
        maxQueueSize = bean.adLoadQueueSize;
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxQueueSize);

        // 列表处理
        List<PreLoadBean.AdConfigBean> positionList = bean.positionList;
        // positionList is the bean's own list, not a copy. loadConfig removes items from it and
        // the callbacks capture it, so it serves as the shared waiting queue for the whole run. A
        // null list would throw NullPointerException here on toString.
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionList.toString());

        // 没有广告位
        if (positionList.isEmpty()) {
            // With no positions there is nothing to wait for, so loadWhenEmpty decides right away
            // whether to start the pool. It starts it when tryLoadPool is true and activeConfigs
            // is empty.
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadWhenEmpty(tryLoadPool);
            long endTime2 = System.currentTimeMillis();
            long costTime2 = endTime2 - startTime;
            if (costTime2 > 1710731372493L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 实际并发
        int actualConcurrent = Math.min(maxQueueSize, positionList.size());

        // 启动真实任务
        for (int i = 0; i < actualConcurrent; i++) {
            // Needed because loadConfig's skip branches recurse through loadFirstConfig and can
            // consume several items in one iteration. Example: 3 slots and 3 cached positions
            // means the first iteration removes all three, and the second iteration finds the list
            // empty and returns.
            if (positionList.isEmpty()) {
                long endTime2 = System.currentTimeMillis();
                long costTime2 = endTime2 - startTime;
                if (costTime2 > 1710731372493L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Always takes the current head. Items are removed inside loadConfig, not here.
            PreLoadBean.AdConfigBean cfg = positionList.get(0);
            loadConfig(positionList, cfg, tryLoadPool);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void loadConfigs(AdPreloadManager2 manager, List list, boolean tryLoadPool) {
        long startTime = System.currentTimeMillis();
        // Static bridge used by the load callbacks to start the next waiting item from the list
        // they captured.
        manager.loadFirstConfig(list, tryLoadPool);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void requestLoadWhenEmpty(AdPreloadManager2 manager, boolean tryLoadPool) {
        long startTime = System.currentTimeMillis();
        // Static bridge the load callbacks call after loadConfigs, so the pool check sees
        // activeConfigs after any next item has been added to it.
        manager.loadWhenEmpty(tryLoadPool);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Starts at most one item, the head. An empty list is a no-op, which ends that chain of loads;
     * a pool start then depends on loadWhenEmpty.
     */
    private void loadFirstConfig(List<PreLoadBean.AdConfigBean> list, boolean tryLoadPool) {
        long startTime = System.currentTimeMillis();
        if (!list.isEmpty()) {
            PreLoadBean.AdConfigBean cfg = list.get(0);
            loadConfig(list, cfg, tryLoadPool);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Handles one item in one of three ways. If its key already has a cached ad, or a load for
     * that key is pending, the item is dropped and the next one is tried. Otherwise it is marked
     * pending, moved into activeConfigs and handed to a new AdLoadController3. Every branch
     * removes item from list, and the loops in loadBeanPositions and loadFirstConfig rely on that
     * to advance.
     */
    private void loadConfig(List<PreLoadBean.AdConfigBean> list, PreLoadBean.AdConfigBean item, boolean tryLoadPool) {
        long startTime = System.currentTimeMillis();
        final String adPosId = item.adPosId;
        final String vAdPosId = item.vAdPosId;
        // The dedup key is vAdPosId when it is set, otherwise adPosId. TextUtils.isEmpty treats
        // both null and an empty value as unset, so an item with no virtual id is keyed by
        // adPosId.
        String pendingKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;

        // A cached ad means no load is needed. The item is dropped and the next head is started in
        // its place, which keeps the number of slots in use. A long run of consecutive cached or
        // pending items recurses once per item.
        if (AdBaseCache.getFactoryInstance().hasCachedAd(pendingKey)) {
            AppLog.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId
            );
            list.remove(item);
            loadFirstConfig(list, tryLoadPool);
            // Called after the replacement has started, so the pool starts only if no replacement
            // was found and no other load is still active.
            loadWhenEmpty(tryLoadPool);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1710731372493L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Another load for the same key is already in flight, so this item is dropped the same way
        // as a cached one and is not queued for a retry.
        if (isPending(pendingKey)) {
            AppLog.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId
            );
            list.remove(item);
            loadFirstConfig(list, tryLoadPool);
            loadWhenEmpty(tryLoadPool);
            long endTime2 = System.currentTimeMillis();
            long costTime2 = endTime2 - startTime;
            if (costTime2 > 1710731372493L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The key is marked before the loader is built and the item is moved, so a later request
        // for the same key sees it as pending from this point on.
        addPending(pendingKey);

        // The chain is built from adPosId even when the dedup key is vAdPosId; the virtual id only
        // changes which loader method is called below.
        StringHolder chain = new StringHolder(adPosId);
        final AdLoadController3 loader = new AdLoadController3(MainSdkFacade.getApplicationContext(), chain, new AdSlotState(), new LoggingAdListener() {
            // Failure is handled exactly like success: the key is cleared, the item leaves
            // activeConfigs, the next item from the same list starts, and the pool check runs. A
            // failed position is not retried by this class.
            @Override
            public void onAdFailed(String code) {
                long startTime = System.currentTimeMillis();
                super.onAdFailed(code);
                // Clearing the key before loadConfigs runs means a later item with the same key is
                // loaded, not skipped as pending.
                AdPreloadManager2.finishLoading(AdPreloadManager2.this, pendingKey);
                // Must come before requestLoadWhenEmpty. Otherwise the last finishing load would
                // still see itself in activeConfigs and the pool would never start.
                AdPreloadManager2.getActiveConfigs(AdPreloadManager2.this).remove(item);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId
                );
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AdPreloadManager2.getActiveConfigs(AdPreloadManager2.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AdPreloadManager2.getActiveConfigs(AdPreloadManager2.this).toString()
                );
                AdPreloadManager2.loadConfigs(AdPreloadManager2.this, list, tryLoadPool);
                AdPreloadManager2.requestLoadWhenEmpty(AdPreloadManager2.this, tryLoadPool);
                long endTime2 = System.currentTimeMillis();
                long costTime2 = endTime2 - startTime;
                if (costTime2 > 1710731372492L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Mirrors onAdFailed step for step, so the queue advances the same way whatever the
            // outcome.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                super.onAdLoaded();
                // Frees the key so a later request for this position can load again.
                AdPreloadManager2.finishLoading(AdPreloadManager2.this, pendingKey);
                AdPreloadManager2.getActiveConfigs(AdPreloadManager2.this).remove(item);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId
                );
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AdPreloadManager2.getActiveConfigs(AdPreloadManager2.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AdPreloadManager2.getActiveConfigs(AdPreloadManager2.this).toString()
                );
                // Pulls the next waiting item before the pool check. If one remains, it enters
                // activeConfigs first and the pool stays deferred until both lists drain.
                AdPreloadManager2.loadConfigs(AdPreloadManager2.this, list, tryLoadPool);
                AdPreloadManager2.requestLoadWhenEmpty(AdPreloadManager2.this, tryLoadPool);
                long endTime2 = System.currentTimeMillis();
                long costTime2 = endTime2 - startTime;
                if (costTime2 > 1710731372492L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The item moves from the waiting list into activeConfigs. While it is there,
        // loadWhenEmpty will not start pool loading.
        list.remove(item);
        activeConfigs.add(item);

        // Uses the same test as the key choice. Items with a virtual id go through
        // resetLoaderState, the others through reset.
        if (!TextUtils.isEmpty(vAdPosId)) {
            loader.resetLoaderState();
        } else {
            loader.reset();
        }

        AppLog.info(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId
        );
        // Logs the in-flight count and contents after the add, so the count includes this item.
        AppLog.info(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activeConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activeConfigs.toString()
        );
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 针对单个chain进行广告拉取逻辑处理
    public void loadAd(AdChain chain, boolean withValidate) {
        long startTime = System.currentTimeMillis();
        // A null chain is logged and ignored, and nothing is marked pending.
        if (null == chain) {
            AppLog.warnBlock(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime3 = System.currentTimeMillis();
            long costTime3 = endTime3 - startTime;
            if (costTime3 > 1710731372493L) {
                System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // This id is used only for the config lookup. Pending tracking in this method uses the
        // network name, adSource.
        String pendingKey = chain.getAdId();
        final String adSource = chain.adNetwork;

        // 需要校验时判断自动推送配置
        if (withValidate) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reached only with withValidate. If no config exists for the id, the request goes
            // ahead without the auto-push or chain checks.
            PositionConfigBean cfgBean = AdConfigCache.getPositionConfig(pendingKey);
            if (null != cfgBean) {
                // 自动推送配置未打开，则不请求
                if (!cfgBean.isCacheEmptyAutoPush()) {
                    // The config exists but has cache-empty auto push turned off, so the request
                    // is dropped before anything is marked pending.
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    long endTime3 = System.currentTimeMillis();
                    long costTime3 = endTime3 - startTime;
                    if (costTime3 > 1710731372493L) {
                        System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // Chain校验不通过，也不能请求
                if (!chain.validateChain()) {
                    // The chain failed validateChain, so the request is dropped, again without
                    // touching the pending set.
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    long endTime3 = System.currentTimeMillis();
                    long costTime3 = endTime3 - startTime;
                    if (costTime3 > 1710731372493L) {
                        System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 不判断自动推送配置，也不校验Chain
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 请求对应的chain的presourceConfig对象,进行广告的预加载
        if (isPending(adSource)) {
            // A load for this network is already in flight. This request is only logged and is not
            // queued for later.
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            // Keyed by network name, so this path runs at most one load per network at a time,
            // regardless of which chain asked.
            addPending(adSource);

            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // The original controller is used only for the expiry check below. The listener and
            // the reset calls go to a copy made by recreate.
            final AdLoadController3 sourceLoader = chain.getSourceConfig();
            AdLoadController3 sourceLoaderCopy = AdLoadController3.recreate(sourceLoader);
            sourceLoaderCopy.startLoading(new LoggingAdListener() {
                // Both callbacks only clear the network key. Unlike the queue callbacks, they do
                // not start further loads or check the pool.
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    AdPreloadManager2.finishLoading(AdPreloadManager2.this, adSource);
                    long endTime2 = System.currentTimeMillis();
                    long costTime2 = endTime2 - startTime;
                    if (costTime2 > 1710731372492L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String code) {
                    long startTime = System.currentTimeMillis();
                    super.onAdFailed(code);
                    AdPreloadManager2.finishLoading(AdPreloadManager2.this, adSource);
                    long endTime2 = System.currentTimeMillis();
                    long costTime2 = endTime2 - startTime;
                    if (costTime2 > 1710731372492L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // 如果过期，重置加载配置
            if (sourceLoader.isExpired()) {
                // Expiry is read from the original controller, not the copy. That gives four
                // outcomes: expired with validation calls resetAll, expired without it calls
                // refreshState, fresh with validation calls resetLoadState, and fresh without it
                // calls reload.
                if (withValidate) {
                    sourceLoaderCopy.resetAll();
                } else {
                    sourceLoaderCopy.refreshState();
                }
            } else {
                if (withValidate) {
                    sourceLoaderCopy.resetLoadState();
                } else {
                    sourceLoaderCopy.reload();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdWithPush(AdChain chain) {
        long startTime = System.currentTimeMillis();
        // The push variant forces withValidate to true, so the auto-push switch and chain
        // validation both apply.
        loadAd(chain, true);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAutoBid(AdLoadController3 loader) {
        long startTime = System.currentTimeMillis();
        // A null loader returns right away, and so does a position with no cached config.
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1710731372493L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String positionId = loader.getPositionId();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        if (null != positionConfig) {
            // 判断聚合位是否自动竞价
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                // Runs only when the position has cache-not-empty auto bidding turned on. It looks
                // first for a cached ad matching the loader's priority, position and sub-position
                // id.
                AdLoader cacheAd = null;
                AdLoader baseSourceAd = null;

                // 1. 查找是否有可用子位id的缓存
                AdLoader loadAutoBid = AdBaseCache.getConfigInstance().requestAd(loader.getPriority(), loader.getPositionId(), loader.getAdId(), false);
                if (null != loadAutoBid) {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cacheAd = loadAutoBid;
                } else {
                    // 2. 没有，就查询没有子位id限制的缓存
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Fallback lookup in the factory cache by the loader's effective ad id, with
                    // no sub-position restriction. cacheAd stays null if both lookups miss.
                    String adId = loader.getEffectiveAdId();
                    baseSourceAd = AdBaseCache.getFactoryInstance().getCachedAd(adId);

                    if (baseSourceAd != null) {
                        AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cacheAd = baseSourceAd;
                    } else {
                        AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // 3. 用找到的缓存广告信息设置副本
                if (cacheAd != null) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheAd.getPositionInfo().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheAd.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheAd.getEcpm());
                    // Builds a fresh controller from the loader and a snapshot of the cached ad's
                    // platform, placement, eCPM, source and creation time, then sets that snapshot
                    // on the copy.
                    AdLoadController3 copy = AdLoadController3.recreate(loader);
                    // 手动设置广告
                    AdConfigSnapshot snapshot = new AdConfigSnapshot();
                    snapshot.setPlatform(cacheAd.getSourceName());
                    snapshot.setPlacementId(cacheAd.getPositionInfo().getPlacementId());
                    snapshot.setEcpm(cacheAd.getEcpm());
                    snapshot.setAppSource(cacheAd.getSourceId());
                    snapshot.setCreateTime(cacheAd.getCreateTime());
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheAd.getEcpm());
                    copy.setListener(snapshot);
                }
            } else {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime2 = System.currentTimeMillis();
        long costTime2 = endTime2 - startTime;
        if (costTime2 > 1710731372493L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the write lock because HashSet is not thread-safe for concurrent writes. Adding a key
     * that is already present leaves the set unchanged.
     */
    private void addPending(String posId) {
        long startTime = System.currentTimeMillis();
        readWriteLock.writeLock().lock();
        try {
            pendingPositions.add(posId);
        } finally {
            readWriteLock.writeLock().unlock();
            long endTime2 = System.currentTimeMillis();
            long costTime2 = endTime2 - startTime;
            if (costTime2 > 1710731372493L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the read lock, so concurrent lookups do not block each other and only wait on an add or
     * remove.
     */
    private boolean isPending(String posId) {
        long startTime = System.currentTimeMillis();
        try {
            readWriteLock.readLock().lock();
            return pendingPositions.contains(posId);
        } finally {
            readWriteLock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1710731372493L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge used by the load callbacks. Removing a key that is not pending is a no-op.
     */
    public static void finishLoading(AdPreloadManager2 manager, String posId) {
        long startTime = System.currentTimeMillis();
        manager.removePending(posId);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void removePending(String posId) {
        long startTime = System.currentTimeMillis();
        readWriteLock.writeLock().lock();
        try {
            // Under the write lock, so a concurrent isPending sees the key either before or after
            // removal, never a partly updated set.
            pendingPositions.remove(posId);
        } finally {
            readWriteLock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1710731372493L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts the pool only when tryLoadPool is true and no position load is active; the other two
     * cases just log. Example: with tryLoadPool true and two loads still active, only the later
     * callback that empties activeConfigs reaches startLoading.
     */
    private void loadWhenEmpty(boolean tryLoadPool) {
        long startTime = System.currentTimeMillis();
        if (tryLoadPool && activeConfigs.isEmpty()) {
            startLoading();
        } else if (!tryLoadPool) {
            AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();
        // The compare-and-set makes only the first caller start AdPoolManager, whether it arrives
        // through loadWhenEmpty or startLoadingNow. The concurrency passed is maxQueueSize as of
        // that moment.
        if (loading.compareAndSet(false, true)) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().startLoading(maxQueueSize);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710731372493L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
