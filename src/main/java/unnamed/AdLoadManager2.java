/*
 * Runs one ad-loading pass over a controller whose state it shares and changes: it walks the
 * controller's loader chain to find the highest price per source, then waits until
 * AdStrategyManager reports ready. After that it reports cache availability, applies the prices
 * through delegate2 and resets a loader proxy on the main thread, then posts finishLoad. The
 * AtomicBoolean loading lets only the first loadAds call register the ready callback. Nothing in
 * this class clears it, so later calls only recompute prices and return. Entry points are
 * cancelLoad, createBeginTask, shouldRetry, finishLoad and checkLoaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载策略2的实现
 */
public class AdLoadManager2 implements AdLoadStrategy {

    /**
     * Shared controller; this class reads its loader chain and sets its flags retryTriggered,
     * isInitialized, filled, isFallbackAllowed and cacheEnabled, so other holders of the same
     * controller see these changes.
     */
    private final AdLoadController config;
    /**
     * Starts false; the first loadAds call flips it with compareAndSet, and only that call goes on
     * to wait for readiness.
     */
    private final AtomicBoolean loading;
    /**
     * Copied once from config in the constructor, so a later change to config.logTag or
     * config.logPrefix is not seen here.
     */
    private final String logTag;
    private final String logPrefix;

    public AdLoadManager2(AdLoadController config) {
        this.config = config;
        this.loading = new AtomicBoolean(false);
        this.logTag = config.logTag;
        this.logPrefix = config.logPrefix;
    }

    /**
     * Called from the one-shot callback that loadAds builds; it moves publishing onto the main
     * thread, so publishPrices never runs on the thread that delivered the result.
     */
    private void dispatchResult(Map map, Boolean success) {
        long methodStartTime = System.currentTimeMillis();
        AppLog.info(logTag, logPrefix +
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        // 在主线程发布各来源价格
        ThreadHelper.runOnMain(() -> publishPrices(map));
        
        long methodEndTime = System.currentTimeMillis();
        long duration = methodEndTime - methodStartTime;
        if (duration > 1710731372499L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when the Runnable from createBeginTask is executed; retryTriggered is set before
     * loadAds so it is already true while the load pass runs.
     */
    private void beginLoad() {
        long methodStartTime = System.currentTimeMillis();
        config.retryTriggered = true;
        AppLog.info(logTag, logPrefix + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        loadAds();
        long methodEndTime = System.currentTimeMillis();
        long duration = methodEndTime - methodStartTime;
        if (duration > 1710731372499L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no ad reporter the flag is dropped and nothing else happens.
     */
    private void notifyState(boolean available) {
        long methodStartTime = System.currentTimeMillis();
        // 通知广告上报器缓存状态
        if (config.getAdReporter() != null) {
            config.getAdReporter().setAdCacheFlag(
                    config.placementKey,
                    available
            );
        }
        long methodEndTime = System.currentTimeMillis();
        long duration = methodEndTime - methodStartTime;
        if (duration > 1710731372499L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the singly linked chain from config.head through getNext until null and builds a new
     * map on each call, so repeated calls do not share results.
     */
    private Map<String, Double> collectBestPrices() {
        long methodStartTime = System.currentTimeMillis();
        Map<String, Double> pricings = new HashMap<>();

        AdLoader current = config.head;
        while (current != null) {
            // Only loaders that loaded successfully or are bidding loaders add an entry; any other
            // loader leaves no key for its source.
            if (current.isLoadSuccess() || current.isBiddingLoader()) {
                String sourceId = current.getSource().getSourceId();
                boolean isOnline = current.isOnline();
                boolean isBid = current.isBidding();

                // 在线或竞价类型时取价格，否则为 -1
                double price = -1.0;
                // A loader that is neither online nor bidding still adds its source, with price
                // -1.0 in place of its eCPM.
                if (isOnline || isBid) {
                    price = current.getEcpm();
                }

                // 合并同一来源的最高价
                if (!pricings.containsKey(sourceId)) {
                    // The first loader seen for a source sets its entry, even when that price is
                    // -1.0.
                    pricings.put(sourceId, price);
                } else {
                    // 取最高价
                    Double existingPrice = pricings.get(sourceId);
                    if (existingPrice == null) {
                        existingPrice = -1.0;
                    }
                    // Strictly greater, so a tie keeps the earlier entry; for example, a source
                    // whose loaders give -1.0, then 2.5, then 1.8 ends with 2.5.
                    if (price > existingPrice) {
                        pricings.put(sourceId, price);
                    }
                }
            }
            current = current.getNext();
        }
        
        long methodEndTime = System.currentTimeMillis();
        long duration = methodEndTime - methodStartTime;
        if (duration > 1710731372499L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return pricings;
    }

    /**
     * Order matters: cache flag first, then bid prices, then the proxy reset; finishLoad is posted
     * rather than called, so it runs in a later main-thread task after this one returns.
     */
    private void publishPrices(Map map) {
        long methodStartTime = System.currentTimeMillis();
        // 通知缓存状态
        notifyState(RangeLookup.hasEntry(
                config.adFormat,
                config.appKey,
                config.getPriority()
        ));

        // 发布竞价价格
        config.applyBidPrices(map, config.delegate2);

        // 清除缓存
        new AdLoadController3.LoaderProxy(config.source).reset();

        // 完成加载
        ThreadHelper.postToMain(this::finishLoad);
        
        long methodEndTime = System.currentTimeMillis();
        long duration = methodEndTime - methodStartTime;
        if (duration > 1710731372499L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load only on the first call, while isInitialized is false; the flag is set before
     * loadAds, so a second call does nothing more than its timing check.
     */
    @Override
    public void cancelLoad() {
        long methodStartTime = System.currentTimeMillis();
        // 检查是否已启动，如果没有则调用loadAds()
        if (!config.isInitialized) {
            config.isInitialized = true;
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            loadAds();
        }
        long methodEndTime = System.currentTimeMillis();
        long duration = methodEndTime - methodStartTime;
        if (duration > 1710731372499L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds() {
        // Prices are gathered before the guard, so they are computed even on calls that then
        // return early.
        long methodStartTime = System.currentTimeMillis();
        // 收集各来源最高价
        Map map = collectBestPrices();

        // 检查是否已加载
        if (!loading.compareAndSet(false, true)) {
            long methodEndTime = System.currentTimeMillis();
            long duration = methodEndTime - methodStartTime;
            if (duration > 1710731372499L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The callback's Object argument is cast to Boolean; the ready path below passes true.
        BooleanCallback resultCallback = new BooleanCallback() {
            @Override
            public void accept(Object object) {
                dispatchResult(map, (Boolean) object);
            }
        };

        // 创建一次性回调
        OneShotCallback oneTime = new OneShotCallback(resultCallback);

        // Wrapping the result callback in OneShotCallback before DelayedCallback is what lets
        // dispatchResult run at most once per pass.
        DelayedCallback callback = new DelayedCallback(oneTime, 60, false);

        // When the manager is already ready, accept(true) runs on the calling thread, so
        // dispatchResult posts its main-thread work before loadAds returns.
        if (AdStrategyManager.getInstance().isReady()) {
            // 直接回调 true
            callback.accept(true);
        } else {
            // 否则注册回调，完成后移除
            callback.setOnDone(() -> {
                // Once the callback has fired, it takes itself out of the manager's pending
                // callbacks.
                long innerStartTime = System.currentTimeMillis();
                // 移除回调
                AdStrategyManager.getInstance().removePendingCallback(callback);
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;
                if (innerDuration > 1710731372499L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            // 注册到管理器
            AdStrategyManager.getInstance().whenReady(callback);
        }
        
        long methodEndTime = System.currentTimeMillis();
        long duration = methodEndTime - methodStartTime;
        if (duration > 1710731372499L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only when needsRetry() is true and a new loadAds pass has been started;
     * otherwise it returns true. The delegate2 check above runs either way.
     */
    @Override
    public boolean shouldRetry() {
        long methodStartTime = System.currentTimeMillis();
        // 检查是否有回调
        if (config.delegate2 == null) {
            // Both flags are set only when no delegate2 is attached.
            config.isFallbackAllowed = true;
            config.cacheEnabled = true;
        } else {
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        // 检查是否需要重试
        if (config.needsRetry()) {
            AppLog.info(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            loadAds();
            long methodEndTime = System.currentTimeMillis();
            long duration = methodEndTime - methodStartTime;
            if (duration > 1710731372498L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        
        long methodEndTime = System.currentTimeMillis();
        long duration = methodEndTime - methodStartTime;
        if (duration > 1710731372498L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable createBeginTask() {
        long methodStartTime = System.currentTimeMillis();
        // 创建并返回开始加载的任务
        Runnable runnable = () -> {
            // Nothing runs at creation; beginLoad runs each time the returned Runnable is
            // executed.
            beginLoad();
        };
        long methodEndTime = System.currentTimeMillis();
        long duration = methodEndTime - methodStartTime;
        if (duration > 1710731372498L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void finishLoad() {
        long methodStartTime = System.currentTimeMillis();
        // 检查是否有回调
        if (config.delegate2 != null) {
            // With a delegate attached, finishing is left entirely to it and filled is not
            // changed.
            config.delegate2.finishLoading();
        } else {
            AppLog.info(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // filled is cleared before scheduling, and sdkEnabled chooses between scheduleLoad and
            // scheduleLoad2.
            config.filled = false;
            if (config.sdkEnabled) {
                config.scheduleLoad();
            } else {
                config.scheduleLoad2();
            }
        }
        long methodEndTime = System.currentTimeMillis();
        long duration = methodEndTime - methodStartTime;
        if (duration > 1710731372499L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkLoaded() {
        long methodStartTime = System.currentTimeMillis();
        // 检查是否有最佳加载器
        AdLoader bestLoader = config.findBestLoader();
        // filled is true exactly when findBestLoader returns a loader.
        config.filled = (bestLoader != null);

        if (!config.filled) {
            // 没有最佳加载器
            config.releaseHead(true);
        }

        // 调度加载
        config.scheduleLoad();
        long methodEndTime = System.currentTimeMillis();
        long duration = methodEndTime - methodStartTime;
        if (duration > 1710731372499L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
