/*
 * Interface for keeping and looking up AdLoaders by ad unit id, including sorted sets of
 * CachedAdLoader entries and the creation of new loaders. The default methods near the end add no
 * logic: each forwards to one abstract method under another name, so getCachedAd, takeCachedLoader
 * and findByAdId all return whatever findLoader returns.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * LoaderManager
 */
public interface LoaderManager extends AdConfigProvider2 {

    AdLoader findLoader(String adUnitId);

    AdLoader findLoaderAt(String adUnitId, String placementName, int i);

    void putLoader(String adUnitId, AdLoader loader);

    void dispatchLoaders(String adUnitId, AdConfigProvider2 configManager2);

    boolean containsLoader(String adUnitId);

    /**
     * Takes the concrete ConcurrentSkipListSet type, so callers must pass that kind of set and not
     * just any Set.
     */
    void removeExpired(ConcurrentSkipListSet<CachedAdLoader> loaders);

    void removeLoaders(String adUnitId);

    void addLoader2(String adUnitId, AdLoader loader);

    void storeLoader(String adUnitId, AdLoader loader);

    Set<CachedAdLoader> findLoaderSet(String adUnitId, boolean expiredChanged);

    AdLoader buildLoader(String adUnitId, AdLoader adLoader, boolean autoPlay, boolean isPreLoader);

    AdLoader createLoader(String adUnitId, boolean isPreLoader);

    Collection<? extends SortedSet<CachedAdLoader>> getAllLoaderSets();

    Set<CachedAdLoader> getLoaderSet2(String adUnitId);

    AdLoader[] createLoaders(String adUnitId, AdLoader adLoader, boolean autoPlay);

    // 调用方用到的其它名称
    default AdLoader getFactoryLoader(String adUnitId, boolean isPreLoader) {
        return createLoader(adUnitId, isPreLoader);
    }

    /**
     * Passes all four arguments to buildLoader unchanged; any cache preference lies in the
     * implementation.
     */
    default AdLoader findBestCachedLoader(String adUnitId, AdLoader adLoader, boolean autoPlay, boolean isPreLoader) {
        return buildLoader(adUnitId, adLoader, autoPlay, isPreLoader);
    }

    default AdLoader[] findBestCachedLoaders(String adUnitId, AdLoader adLoader, boolean autoPlay) {
        return createLoaders(adUnitId, adLoader, autoPlay);
    }

    default boolean hasCachedAd(String adUnitId) {
        return containsLoader(adUnitId);
    }

    default AdLoader getCachedAd(String adUnitId) {
        return findLoader(adUnitId);
    }

    /**
     * Does exactly what findLoader does; nothing in this default removes the loader.
     */
    default AdLoader takeCachedLoader(String adUnitId) {
        return findLoader(adUnitId);
    }

    default AdLoader findByAdId(String adId) {
        return findLoader(adId);
    }
}
