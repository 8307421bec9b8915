/*
 * Declares an ad-loader cache keyed by adPosId, with operations to cache, obtain, load, request,
 * batch-load, release and remove AdLoader instances, plus a readiness check. It extends
 * AdConfigProvider2, and addLoadersFromProvider can merge another provider's loaders for a group.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器注册表接口
 */
public interface AdLoaderRegistry extends AdConfigProvider2 {

    /**
     * As an interface field it is implicitly public static final, computed once when the interface
     * is initialized.
     */
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 检查广告加载器是否已缓存
     */
    boolean isLoaderCached(String adPosId, String adType);

    /**
     * 存入广告加载器缓存
     */
    void cacheLoader(String adPosId, AdLoader iAdLoader);

    /**
     * 获取缓存的广告加载器
     */
    AdLoader obtainLoader(String adPosId, @Nullable String slot, @Nullable String strategy);

    /**
     * 加载广告
     */
    AdLoader loadAd(String adPosId, @Nullable String slot, @Nullable String strategy, @Nullable AdLoader loader, boolean isManual, boolean isProtect);

    /**
     * 请求广告
     */
    AdLoader requestAd(String adPosId, @Nullable String slot, @Nullable String strategy, boolean checkOnly);

    /**
     * Returns several loaders for one position, and mergedLoader may be null.
     */
    AdLoader[] loadAdBatch(String adPosId, @Nullable String slot, @Nullable String scene, @Nullable AdLoader mergedLoader, boolean isForce);

    /**
     * 判断广告数据是否就绪
     */
    boolean isAdReady(String slot, @Nullable String adPosId, @Nullable String strategy);

    /**
     * 释放广告加载器
     */
    void releaseLoader(String adPosId, AdLoader adLoader);

    void removeLoader(String adPosId);

    /**
     * Looks a loader up by position together with a string group and an int group.
     */
    AdLoader getLoader(String adPosId, String primaryGroup, int secondaryGroup);

    void cacheLoader2(String adPosId, AdLoader loader);

    /**
     * Returns the CachedAdLoader wrappers held for a position as a set.
     */
    java.util.Set<CachedAdLoader> getLoaderSet3(String adPosId);


    /** 把另一缓存里该组的加载器并进来 */
    void addLoadersFromProvider(String adPosId, AdConfigProvider2 provider);
}
