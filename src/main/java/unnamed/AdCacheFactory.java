/*
 * For each ad type string, gives an int setting and creates a new AdLoaderPool cache.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdCacheFactory
 */
public interface AdCacheFactory {

    int getConfigValue(String adType);

    AdLoaderPool createCache(String adType);
}
