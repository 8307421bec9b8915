/*
 * Contract for a cache of AdLoader objects that also acts as an AdConfigProvider2. Loaders are
 * stored and looked up under several keys: a group id, an ad id, or a combine key. Entries come
 * back as CachedAdLoader sets, either per group or for the whole cache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存广告封装
 */
public interface AdLoaderCache2 extends AdConfigProvider2 {
    String CACHE_KEY = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取缓存的广告物料
     *
     * @param combineKey           combineKey
     * @param returnThemselvesOnly 只能返回自身的数据
     */
    AdLoader[] getLoaders(String combineKey, @Nullable AdLoader adObject, boolean returnThemselvesOnly);

    /**
     * Counts cached loaders under combineKey, using the same returnThemselvesOnly flag as
     * getLoaders.
     */
    int count(String combineKey, boolean returnThemselvesOnly);

    /**
     * 添加广告物料到缓存中
     */
    public void putLoader(String adGroupId, AdLoader adObject);

    /**
     * 添加广告物料到缓存中
     */
    public void addLoader(String adGroupId, AdLoader adObject);

    /**
     * 获取缓存的广告物料
     */
    public AdLoader getLoader(String adGroupId, boolean returnThemselvesOnly);

    /**
     * 获取缓存的广告物料
     */
    public AdLoader findLoader(String adId);

    /**
     * 获取可用的缓存对象
     */
    AdLoader fetchLoader(String adId, @Nullable AdLoader adObject, boolean returnThemselvesOnly, boolean auto);


    boolean hasLoader(String adId);

    void clearCache(String adId);

    void putLoader2(String adGroupId, AdLoader adObject);

    /** 把另一缓存里该组的加载器并进来 */
    void putConfigRecords(String adGroupId, AdConfigProvider2 provider);

    AdLoader createLoader(String adGroupId, String placementId, int mode);

    /**
     * The clean flag is passed through to the implementation, which decides what it does with the
     * group's records.
     */
    java.util.Set<CachedAdLoader> getRecords(String adGroupId, boolean clean);

    /**
     * One sorted set of CachedAdLoader per stored group.
     */
    java.util.Collection<? extends java.util.SortedSet<CachedAdLoader>> getAllRecords();

    java.util.Set<CachedAdLoader> getRecordsByKey(String adGroupId);
}
