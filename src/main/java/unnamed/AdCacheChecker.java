package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存里的加载器能否直接拿来展示
 */
public class AdCacheChecker {

    /** 已加载且未过期 */
    public static boolean isCacheValid(AdLoader loader) {
        return loader != null && loader.isLoaded() && !CachedAdLoader.isLoaderExpired(loader);
    }

    /** 缓存池里还有同一广告位可用的加载器 */
    public static boolean hasCachedAd(AdLoader loader) {
        return loader != null && AdFetcher.fetchBestAds(loader.getPositionId(), null, null, true, false).length > 0;
    }
}
