/*
 * Loader cache keyed by group, where implementers supply the core operations and every default
 * method is another name that forwards straight to one of them. onRecreate walks the groups from
 * getAllGroups and calls removeExpired only on those backed by a ConcurrentSkipListSet, leaving
 * any other SortedSet kind untouched.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 加载器缓存：按组（广告位/代码位键）存放已加载的加载器。AdBaseCache 实现它；调用方用到的其它名称交给同一件事。
 */
public interface AdConfigProvider2 {

    String describeGroup(String group);

    Set<CachedAdLoader> getLoaderSet(String group);

    Set<CachedAdLoader> getLoaders(String group, boolean clean);

    void mergeGroup(String group, Set<CachedAdLoader> entries);

    boolean hasLoaderByKeys(String group, String spaceId, String posId);

    void addLoader3(String group, AdLoader loader);

    AdLoader pollLoader(String group, String placementId, int mode);

    Collection<? extends SortedSet<CachedAdLoader>> getAllGroups();

    void removeExpired(ConcurrentSkipListSet<CachedAdLoader> elements);

    /**
     * From here the defaults forward their arguments unchanged, so an implementer overrides only
     * the abstract methods and gets these names for free.
     */
    default Set<CachedAdLoader> getLoaderSet2(String group) {
        return getLoaderSet(group);
    }

    default Set<CachedAdLoader> provideLoaders(String group) {
        return getLoaderSet(group);
    }

    default Set<CachedAdLoader> groupLoadersFor(String group) {
        return getLoaderSet(group);
    }

    default Set<CachedAdLoader> getCachedLoaders(String group, boolean clean) {
        return getLoaders(group, clean);
    }

    default Set<CachedAdLoader> loaderSetFor(String group, boolean clean) {
        return getLoaders(group, clean);
    }

    default void addAllLoaders(String group, Set<CachedAdLoader> entries) {
        mergeGroup(group, entries);
    }

    default boolean containsLoader(String group, String spaceId, String posId) {
        return hasLoaderByKeys(group, spaceId, posId);
    }

    default void insertLoader(String group, AdLoader loader) {
        addLoader3(group, loader);
    }

    default AdLoader createAdLoader(String group, String placementId, int mode) {
        return pollLoader(group, placementId, mode);
    }

    /** 控制器重建时清掉过期的加载器 */
    default void onRecreate() {
        for (SortedSet<CachedAdLoader> set : getAllGroups()) {
            // removeExpired accepts only a ConcurrentSkipListSet, so other SortedSet kinds are
            // skipped here instead of being cast, which would throw ClassCastException.
            if (set instanceof ConcurrentSkipListSet) {
                removeExpired((ConcurrentSkipListSet<CachedAdLoader>) set);
            }
        }
    }

    default Collection<? extends SortedSet<CachedAdLoader>> getGroups() {
        return getAllGroups();
    }
}
