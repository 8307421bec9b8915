/*
 * Keeps ad loaders in groups, each named by a caller's cachePrefix joined to a fixed decoded
 * prefix, and exposes them through the AdLoaderStore interface. Most methods build that prefixed
 * key and hand the work to an AdBaseCache helper such as takeLoader, insertLoader, countLoaders or
 * clearGroup, so the group map itself lives in the base class. describeGroup is the one method
 * that reads the inherited loaderGroups map directly. Every method wraps its work in the same
 * wall-clock timing check, which prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 基于cachePrefix前缀的所有加载器集合管理
 */
public final class AdLoaderCache extends AdBaseCache implements AdLoaderStore {

    /**
     * Appends a decoded suffix to the inherited logTag, while the String constructor below hands
     * its tag to the base class unchanged.
     */
    public AdLoaderCache() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderCache(String logTag) {
        super(logTag);
    }

    /**
     * Builds a request with test and debug mode on, space and position ids null and defaultLoader
     * as fallback, and lets takeLoaderPair choose the array of loaders it returns.
     */
    @Override
    public AdLoader[] getLoaders(String cachePrefix, @Nullable AdLoader defaultLoader, boolean autoPlay) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = takeLoaderPair(AdRequest.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix)
                .setTestMode(true)
                .setSpaceId(null)
                .setPosId(null)
                .setLoader(defaultLoader)
                .setAutoPlay(autoPlay)
                .setDebugMode(true)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        // The same threshold test closes every method; below it nothing is printed and the result
        // passes through untouched.
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Unlike getLoaders, only test mode, the fallback loader and autoPlay are set before
     * takeLoader picks one loader; findDefaultLoader reuses this with a null fallback and autoPlay
     * false.
     */
    @Override
    public AdLoader getLoader(String cachePrefix, @Nullable AdLoader defaultLoader, boolean autoPlay) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = takeLoader(AdRequest.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix)
                .setTestMode(true)
                .setLoader(defaultLoader)
                .setAutoPlay(autoPlay)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Stores the loader under the prefixed key, so lookups must also go through this class to find
     * it again.
     */
    @Override
    public void putLoader(String cachePrefix, AdLoader ad) {
        long startTime = System.currentTimeMillis();
        insertLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix, ad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adId and i go to pollLoader unchanged; only the group key is rewritten.
     */
    @Override
    public AdLoader findLoader(String cachePrefix, String adId, int i) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix, adId, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Reads loaderGroups directly with the prefixed key; when no set exists for it, the result is
     * just the builder's initial text.
     */
    @Override
    public String describeGroup(String group) {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + group;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAdLoader> cachedAdList = loaderGroups.get(key);
        // A null set means the group has never been created, so no header or entries are added.
        if (cachedAdList != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A ConcurrentSkipListSet iterates in its sorted order and tolerates concurrent
            // changes without throwing, so the listing may miss loaders added or removed during
            // the loop.
            for (CachedAdLoader ad : cachedAdList) {
                sb.append(ad.loader.getDescription()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Passes the raw cachePrefix because replaceLoader adds the prefix itself; prefixing here as
     * well would file the loader under a doubled key.
     */
    @Override
    public void releaseLoader(String cachePrefix, AdLoader ad) {
        long startTime = System.currentTimeMillis();
        replaceLoader(cachePrefix, ad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The config fetcher is asked with the raw prefix, but its loaders are stored under the
     * prefixed key.
     */
    @Override
    public void registerLoaders(String cachePrefix, AdConfigProvider2 configFetcher) {
        long startTime = System.currentTimeMillis();
        addAllLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix, configFetcher.provideLoaders(cachePrefix));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever hasLoaderFor reports for the prefixed key and the given flag; this method
     * stores nothing itself.
     */
    @Override
    public boolean setLoadingFlag(String cachePrefix, boolean bool) {
        long startTime = System.currentTimeMillis();
        boolean result = hasLoaderFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix, bool);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader findDefaultLoader(String cachePrefix) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getLoader(cachePrefix, null, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns false on every call; the timing wrapper surrounds no other work.
     */
    @Override
    public boolean isConfigEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * expiredVal is forwarded to countLoaders as is, so its meaning is decided there.
     */
    @Override
    public int getLoaderCount(String cachePrefix, boolean expiredVal) {
        long startTime = System.currentTimeMillis();
        int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix, expiredVal);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Only test mode is set, and to false, unlike getLoader, before takeLoader picks and returns a
     * loader.
     */
    @Override
    public AdLoader removeLoader(String cachePrefix) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = takeLoader(AdRequest.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix).setTestMode(false)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Clears the group at the prefixed key through clearGroup.
     */
    @Override
    public void clearLoaders(String cachePrefix) {
        long startTime = System.currentTimeMillis();
        clearGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * defaultWhenEmpty is passed to loaderSetFor, which decides what an empty group yields.
     */
    @Override
    public Set<CachedAdLoader> getLoaderSet(String cachePrefix, boolean defaultWhenEmpty) {
        long startTime = System.currentTimeMillis();
        Set<CachedAdLoader> set = loaderSetFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix, defaultWhenEmpty);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Writes a log entry through AppLog, then asks the BottomAdPoolManager singleton to load ads,
     * whatever eventType is.
     */
    @Override
    public void onGroupEmpty(int eventType) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().loadAds();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands back the result of getAllGroups as is, covering every group and not just one prefix.
     */
    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        Collection collection = getAllGroups();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * Looks up the group's loaders through groupLoadersFor with the prefixed key.
     */
    @Override
    public Set<CachedAdLoader> getGroupLoaders(String cachePrefix) {
        long startTime = System.currentTimeMillis();
        Set<CachedAdLoader> set = groupLoadersFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * The loader is reset before addLoader3 puts it back, so it never sits in the group with its
     * old state; swapping the two steps would expose that state to any reader between them.
     */
    @Override
    public void replaceLoader(String cachePrefix, AdLoader ad) {
        long startTime = System.currentTimeMillis();
        ad.resetState();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePrefix, ad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
