package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Declares a registry of AdLoader instances grouped by a string tag. It supports lookup,
 * insertion, replacement, removal and merging from another AdConfigProvider2, and it exposes each
 * group's CachedAdLoader entries as sets.
 */
public interface AdLoaderStore extends AdConfigProvider2 {
    /**
     * Interface constants are static and final, so this value is computed once, when the interface
     * is initialized.
     */
    String LOADER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String tag, @Nullable AdLoader loader, boolean isChild);

    AdLoader getLoader(String tag, @Nullable AdLoader loader, boolean isChild);

    void putLoader(String tag, AdLoader loader);

    boolean setLoadingFlag(String tag, boolean flag);

    AdLoader findLoader(String tag, String adId, int mode);

    void releaseLoader(String tag, AdLoader loader);

    java.util.Set<CachedAdLoader> getLoaderSet(String tag, boolean clean);

    /**
     * One sorted set for each group, which gives ordered access to every cached loader across all
     * tags.
     */
    java.util.Collection<? extends java.util.SortedSet<CachedAdLoader>> getAllLoaderSets();

    int getLoaderCount(String tag, boolean isChild);

    AdLoader removeLoader(String tag);

    void clearLoaders(String tag);

    void replaceLoader(String tag, AdLoader loader);

    /** 把另一缓存里该组的加载器并进来 */
    void registerLoaders(String tag, AdConfigProvider2 provider);

    AdLoader findDefaultLoader(String tag);

    java.util.Set<CachedAdLoader> getGroupLoaders(String tag);
}
