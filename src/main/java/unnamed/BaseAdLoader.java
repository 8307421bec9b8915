/*
 * Ad loader built on AdLoadController2 that delays its load decision until an ad strategy config
 * is available. loadAdIfReady is the gate: it does nothing when the loader is destroyed, has an
 * adType other than 1, or is already released. If there is no cached BookIndex and
 * AdStrategyManager is not ready, it registers a DelayedCallback with the manager. Otherwise it
 * runs handleLoadResult at once. handleLoadResult reports the cache flag, applies a 0.0 price for
 * each configured platform and sets released so the work runs once. hasPendingLoad stores a
 * zero-priced adResult while the load is deferred, and notifyNoAds forwards it to the source
 * config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdLoader extends AdLoadController2 {
    /**
     * Set only by hasPendingLoad while a load is deferred; until then notifyNoAds forwards null.
     */
    public RangeLookup.LookupResult adResult;

    /**
     * 缓存key
     **/
    public final String cacheKey;
    public final PositionConfigBean positionConfig;

    public BaseAdLoader(ItemDetails adStrategy, PositionConfigBean positionConfig) {
        super(adStrategy, positionConfig);
        // Depends on adId having been set by the superclass constructor.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        this.placeId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        // placeId must be assigned on the line above, because this call reads it.
        loaderStrategy.setSourceName(placeId);
        // The requester is created last, after cacheKey, placeId and positionConfig are set.
        requester = new TimedAdLoader2(this, positionConfig, adStrategy, isPreloaded());
    }

    /**
     * 构建 Map<平台名, 默认价格>
     */
    private Map<String, Double> buildPlatformMap() {
        long t0 = System.currentTimeMillis();
        // A null config or ad config list gives an empty map; duplicate platform names collapse
        // into one entry.
        Map<String, Double> map = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                // 每个平台默认价格为 0.0
                map.put(item.getAdPlatform(), 0.0);
            }
        }
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372472L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return map;
    }

    /**
     * 上报加载状态到规则链
     */
    private void reportLoadState(boolean isLoaded) {
        long t0 = System.currentTimeMillis();
        // When getSourceConfig() returns null, reporting is skipped.
        if (getSourceConfig() != null) {
            getSourceConfig().setAdCacheFlag(placementKey, isLoaded);
        }
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372472L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 触发回调并结束加载标记
     */
    private void invokeCallback(BooleanCallback callback, Boolean result) {
        long t0 = System.currentTimeMillis();
        // The handler runs before finishLoading. Only the deferred path in loadAdIfReady goes
        // through here; the immediate path calls the handler without finishLoading.
        callback.accept(result);
        finishLoading();
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372473L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 处理加载结果
     */
    private void handleLoadResult(Boolean result) {
        long t0 = System.currentTimeMillis();
        // 上报状态
        reportLoadState(RangeLookup.hasEntry(adFormat, appKey, this.getPriority()));

        // 应用各平台默认价格
        applyBidPrices(buildPlatformMap(), this);

        // 标记已处理
        released = true;
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372473L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 获取缓存key
     */
    @Override
    public String getTag() {
        long t0 = System.currentTimeMillis();
        String r = cacheKey;
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372472L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public boolean hasPendingLoad() {
        long t0 = System.currentTimeMillis();
        // True only when the load was deferred. In that case a placeholder result with prices 0.0
        // is stored and the superclass check is skipped.
        if (loadAdIfReady()) {
            adResult = RangeLookup.LookupResult.create(appKey, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372472L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return true;
        }
        boolean r = super.hasPendingLoad();
        long t2 = System.currentTimeMillis(); if ((t2 - t0) > 1710731372472L) { System.out.println((t2 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    /**
     * 将结果上报到规则链
     */
    @Override
    public void notifyNoAds() {
        long t0 = System.currentTimeMillis();
        if (getSourceConfig() != null) {
            getSourceConfig().applyRequest(placementKey, adResult);
        }
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372472L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 是否没有任何可用结果
     */
    @Override
    public boolean isLoadingAds() {
        long t0 = System.currentTimeMillis();
        // A null or empty map means no results. The loop below also treats a map that holds only
        // null values as empty.
        if (loaderMap == null || loaderMap.size() == 0) {
            long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372472L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return true;
        }
        boolean exists = false;
        for (RangeLookup.LookupResult value : loaderMap.values()) {
            if (value != null) {
                exists = true;
                break;
            }
        }
        boolean r = !exists;
        if (r) {
            AppLog.warnBlock(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t2 = System.currentTimeMillis(); if ((t2 - t0) > 1710731372472L) { System.out.println((t2 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    /**
     * 校验配置是否可用，加载广告
     *
     * @return 是否挂起等待策略就绪
     */
    public boolean loadAdIfReady() {
        long t0 = System.currentTimeMillis();
        // 已销毁、类型不为 1 或已处理过时直接返回
        if (destroyed || this.adType != 1 || released) {
            long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372472L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        }

        AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Shared by both branches below, so the deferred and immediate paths end in the same
        // handleLoadResult.
        BooleanCallback<Boolean> onDone = this::handleLoadResult;

        // 获取当前缓存的配置数据
        BookIndex generatedBean = AdConfigCache.loadStats();

        // 如果没有缓存配置且AdStrategyManager未就绪，则延迟执行
        if (generatedBean == null && !AdStrategyManager.getInstance().isReady()) {
            // 创建回调包装器，负责实际的加载处理和结束加载
            BooleanCallback<Boolean> wrappedCallback = result -> invokeCallback(onDone, result);
            // Wraps the handler so that invokeCallback (handler, then finishLoading) runs when the
            // delayed callback delivers its result. DelayedCallback is given 60 and Boolean.FALSE
            // as the delay and the value used by default.
            OneShotCallback pendingCallback = new OneShotCallback(wrappedCallback);
            // 延迟回调，默认值为 false
            DelayedCallback delayCallback = new DelayedCallback<>(pendingCallback, 60, Boolean.FALSE);
            // 设置延迟回调完成后的清理操作
            delayCallback.setOnDone(() -> {
                // Once the delayed callback completes, it removes itself from the manager's
                // pending list.
                long tt0 = System.currentTimeMillis();
                // 从待决回调列表中移除
                AdStrategyManager.getInstance().removePendingCallback(delayCallback);
                long tt1 = System.currentTimeMillis(); if ((tt1 - tt0) > 1710731372473L) { System.out.println((tt1 - tt0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            });
            // 注册到待决列表
            AdStrategyManager.getInstance().whenReady(delayCallback);
            long tA = System.currentTimeMillis(); if ((tA - t0) > 1710731372472L) { System.out.println((tA - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            // True tells hasPendingLoad that the load is waiting for the strategy to be ready.
            return true;
        } else {
            // With a cached config the handler gets true. With no cache but a ready manager it
            // gets false, yet the handler still runs now and the method returns false.
            boolean hasConfig = (generatedBean != null);
            onDone.accept(hasConfig);
            long tB = System.currentTimeMillis(); if ((tB - t0) > 1710731372472L) { System.out.println((tB - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        }
    }

    /**
     * 释放广告
     */
    @Override
    public void destroy() {
        long t0 = System.currentTimeMillis();
        // Delegates to the superclass teardown; loadAdIfReady checks the destroyed flag before
        // doing any work.
        super.destroy();
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372473L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 标记加载结束
     */
    @Override
    public void finishLoading() {
        long t0 = System.currentTimeMillis();
        // Called from invokeCallback after the deferred handler has run.
        super.finishLoading();
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372472L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
