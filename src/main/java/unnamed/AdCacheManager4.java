/*
 * Maps the loader-cache interface onto the AdBaseCache storage. Most public methods build a key by
 * putting a decrypted prefix in front of the caller's id and pass that key to a base-class
 * operation, so callers never handle the prefixed form. Retrieval methods first wrap their
 * arguments in an AdRequest made with AdRequest.AdRequestBuilder. Add, count, clear and inspect
 * calls pass the key straight through. The inherited loaderGroups map, which describeGroup reads
 * directly, holds groups under those prefixed keys.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Implements AdLoaderCache2 only by delegation: the class declares no fields of its own and uses
 * the logTag and loaderGroups it inherits from AdBaseCache.
 */
public final class AdCacheManager4 extends AdBaseCache implements AdLoaderCache2 {

    /**
     * The no-argument constructor appends a decrypted suffix to the inherited logTag; the tagged
     * constructor at the end of the class does not.
     */
    public AdCacheManager4() {
        super();
        logTag += StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Pulls a loader through pollLoader with the prefixed group key, forwards placementId and mode
     * unchanged, and returns the result without checking it.
     */
    @Override
    public AdLoader createLoader(String adGroupId, String placementId, int mode) {
        long time1 = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader obj = pollLoader(StringFog.decrypt(new byte[]{}, new byte[]{}) + adGroupId, placementId, mode);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Builds a text dump of one group. The output always starts with a decrypted header. Only when
     * loaderGroups has a set under the prefixed key does it go on to add a label, the key itself,
     * and each loader's describe() text followed by a separator. An unknown group yields just the
     * header. The ConcurrentSkipListSet is walked in its sort order and is weakly consistent, so
     * changes made during the walk may or may not show, but none of them throws.
     */
    @Override
    public String describeGroup(String group) {
        long time1 = System.currentTimeMillis();
        String posId = StringFog.decrypt(new byte[]{}, new byte[]{}) + group;
        StringBuilder builder = new StringBuilder(StringFog.decrypt(new byte[]{}, new byte[]{}));
        // The lookup has to use the prefixed key built above, not the raw group name, because the
        // other methods hand the base class prefixed keys.
        ConcurrentSkipListSet<CachedAdLoader> loadersSet = this.loaderGroups.get(posId);
        if (loadersSet != null) {
            builder.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            builder.append(posId);
            builder.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            for (CachedAdLoader cachedAdLoader : loadersSet) {
                builder.append(cachedAdLoader.loader.describe());
                builder.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Drops a whole group by passing the prefixed id to clearGroup.
     */
    @Override
    public void clearCache(String adId) {
        long time1 = System.currentTimeMillis();
        clearGroup(StringFog.decrypt(new byte[]{}, new byte[]{}) + adId);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls this class's addLoader with the raw id, which adds the prefix and the onAdded
     * callback; an id that is already prefixed would be prefixed a second time.
     */
    @Override
    public void putLoader2(String adGroupId, com.talratra.guang.adcore.ad.loader.AdLoader adLoader) {
        long time1 = System.currentTimeMillis();
        addLoader(adGroupId, adLoader);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the provider for loaders under the raw adGroupId but stores them under the prefixed key
     * through addAllLoaders. Unlike addLoader, no onAdded call is made for these loaders. A null
     * provider throws NullPointerException before anything is stored.
     */
    @Override
    public void putConfigRecords(String adGroupId, AdConfigProvider2 provider) {
        long time1 = System.currentTimeMillis();
        addAllLoaders(StringFog.decrypt(new byte[]{}, new byte[]{}) + adGroupId, provider.provideLoaders(adGroupId));
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches an array of loaders through takeLoaderPair. The request carries the prefixed key,
     * test mode on, debug mode on, null space and position ids, the caller's optional loader and
     * the autoPlay flag.
     */
    @Override
    public com.talratra.guang.adcore.ad.loader.AdLoader[] getLoaders(String combineKey, @androidx.annotation.Nullable com.talratra.guang.adcore.ad.loader.AdLoader adLoader, boolean autoPlay) {
        long time1 = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader[] aDLoaderArr = takeLoaderPair(AdRequest.AdRequestBuilder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + combineKey).setTestMode(true).setSpaceId(null).setPosId(null).setLoader(adLoader).setAutoPlay(autoPlay).setDebugMode(true).build());
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return aDLoaderArr;
    }

    /**
     * Counts loaders under the prefixed key and passes includeUnusable to countLoaders unchanged.
     */
    @Override
    public int count(String combineKey, boolean includeUnusable) {
        long time1 = System.currentTimeMillis();
        int countLoaders = countLoaders(StringFog.decrypt(new byte[]{}, new byte[]{}) + combineKey, includeUnusable);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return countLoaders;
    }

    /**
     * Hands the loader to removeLoader under the prefixed key.
     */
    @Override
    public void putLoader(String adGroupId, com.talratra.guang.adcore.ad.loader.AdLoader adLoader) {
        long time1 = System.currentTimeMillis();
        removeLoader(StringFog.decrypt(new byte[]{}, new byte[]{}) + adGroupId, adLoader);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onAdded is called on the loader before addLoader3 stores it, so the loader is notified even
     * if storing then fails. A null adLoader throws NullPointerException before the cache is
     * touched.
     */
    @Override
    public void addLoader(String adGroupId, com.talratra.guang.adcore.ad.loader.AdLoader adLoader) {
        long time1 = System.currentTimeMillis();
        adLoader.onAdded();
        addLoader3(StringFog.decrypt(new byte[]{}, new byte[]{}) + adGroupId, adLoader);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes one loader with a request that has test mode on, no caller loader and autoPlay off;
     * only debugMode comes from the caller.
     */
    @Override
    public com.talratra.guang.adcore.ad.loader.AdLoader getLoader(String adGroupId, boolean debugMode) {
        long time1 = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader takeLoader = takeLoader(AdRequest.AdRequestBuilder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + adGroupId).setTestMode(true).setLoader(null).setAutoPlay(false).setDebugMode(debugMode).build());
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    /**
     * Returns the records for the prefixed key and forwards the clean flag to getCachedLoaders as
     * is.
     */
    @Override
    public Set<CachedAdLoader> getRecords(String adGroupId, boolean clean) {
        long time1 = System.currentTimeMillis();
        Set<CachedAdLoader> loaders = getCachedLoaders(StringFog.decrypt(new byte[]{}, new byte[]{}) + adGroupId, clean);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Unlike getLoader and fetchLoader, this lookup builds its request with test mode off and
     * never sets debug mode, so the builder's default applies.
     */
    @Override
    public com.talratra.guang.adcore.ad.loader.AdLoader findLoader(String adId) {
        long time1 = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader takeLoader = takeLoader(AdRequest.AdRequestBuilder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + adId).setTestMode(false).setLoader(null).setAutoPlay(false).build());
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    /**
     * Acts only on a positive logicLevel: it logs through AppLog.debugChunked, then asks the
     * AdPoolManager singleton to load the position named by the level's decimal string, with an
     * empty second argument. A level of 0 or below does nothing. For example, level 3 leads to
     * tryLoadPosition("3", "").
     */
    @Override
    public void onGroupEmpty(int logicLevel) {
        long time1 = System.currentTimeMillis();
        if (logicLevel > 0) {
            AppLog.debugChunked(this.logTag, StringFog.decrypt(new byte[]{}, new byte[]{}) + logicLevel + StringFog.decrypt(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().tryLoadPosition(String.valueOf(logicLevel), "");
        }
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAllGroups returns a raw Collection, which is handed back through an unchecked conversion
     * to the declared element type.
     */
    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllRecords() {
        long time1 = System.currentTimeMillis();
        Collection allGroups = getAllGroups();
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return allGroups;
    }

    /**
     * Returns the set that getLoaderSet gives for the prefixed key, without the clean option that
     * getRecords offers.
     */
    @Override
    public Set<CachedAdLoader> getRecordsByKey(String adGroupId) {
        long time1 = System.currentTimeMillis();
        Set<CachedAdLoader> loaderSet = getLoaderSet(StringFog.decrypt(new byte[]{}, new byte[]{}) + adGroupId);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    /**
     * Takes one loader with test mode on; the caller's optional loader, autoPlay and debugMode are
     * all set on the request.
     */
    @Override
    public com.talratra.guang.adcore.ad.loader.AdLoader fetchLoader(String adId, @androidx.annotation.Nullable com.talratra.guang.adcore.ad.loader.AdLoader adLoader, boolean autoPlay, boolean debugMode) {
        long time1 = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader takeLoader = takeLoader(AdRequest.AdRequestBuilder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + adId).setTestMode(true).setLoader(adLoader).setAutoPlay(autoPlay).setDebugMode(debugMode).build());
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    /**
     * Reports whether hasUsableLoader finds anything under the prefixed key.
     */
    @Override
    public boolean hasLoader(String adId) {
        long time1 = System.currentTimeMillis();
        boolean hasUsableLoader = hasUsableLoader(StringFog.decrypt(new byte[]{}, new byte[]{}) + adId);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return hasUsableLoader;
    }

    /**
     * Passes the tag straight to AdBaseCache.
     */
    public AdCacheManager4(String tag) {
        super(tag);
    }
}
