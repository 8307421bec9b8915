/*
 * Puts the LoaderManager interface over the loader cache it inherits from AdBaseCache. Most public
 * methods forward to one inherited call, some after building a request with
 * AdRequest.AdRequestBuilder. Each method times itself with System.currentTimeMillis and prints
 * the elapsed milliseconds only when they exceed a fixed constant. dispatchLoaders has real logic
 * of its own. It takes an ad unit's loader set from an AdConfigProvider2, moves loaders whose eCPM
 * reaches the configured floor price into the config instance's cache, drops invalid ones and
 * passes the result to mergeGroupExcept.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderManagerImpl extends AdBaseCache implements LoaderManager {

    public LoaderManagerImpl() {
        // This constructor does not pass a tag to super; it appends a suffix to the logTag
        // inherited from AdBaseCache.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public LoaderManagerImpl(String logTag) {
        super(logTag);
    }

    public LoaderManagerImpl(String logTag, boolean status) {
        super(logTag);
        // The inherited disabled field gets a caller-chosen value only through this constructor.
        disabled = status;
    }

    /**
     * Forwards to buildLoader with no existing loader and both flags false. Because buildLoader
     * times itself too, one call is measured twice.
     */
    @Override
    public AdLoader findLoader(String adUnitId) {
        long startTime = System.currentTimeMillis();
        AdLoader result = buildLoader(adUnitId, null, false, false);

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        // Nothing is printed unless the elapsed time passes this fixed threshold. Every method
        // below repeats the same pattern.
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the placement name and index unchanged to pollLoader.
     */
    @Override
    public AdLoader findLoaderAt(String adUnitId, String placementName, int i) {
        long startTime = System.currentTimeMillis();
        AdLoader result = pollLoader(adUnitId, placementName, i);

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Goes through storeLoader, which calls addLoader3, so two nested timing wrappers run for one
     * store.
     */
    @Override
    public void putLoader(String adUnitId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        storeLoader(adUnitId, loader);

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does work only when the provider returns a non-null, non-empty set for the ad unit.
     * Otherwise it logs the ad unit id at info level and returns.
     */
    @Override
    public void dispatchLoaders(String adUnitId, AdConfigProvider2 configManager2) {
        long startTime = System.currentTimeMillis();
        final Set<CachedAdLoader> cachedLoaderSet = configManager2.getLoaderSet2(adUnitId);
        // The tag is read once so every log line in this pass uses the same value.
        final String log = logTag;
        if (cachedLoaderSet != null && !cachedLoaderSet.isEmpty()) {

            // Collects entries to drop from the set. It stays empty when ads are disabled or no
            // floor price is set, so mergeGroupExcept then gets the untouched set and nothing to
            // exclude.
            Set<CachedAdLoader> needRemove = new HashSet<>();
            if (AdConfigManager.isAdEnabled()) {
                // 底价
                Double floorPrice = AdConfigManager.getFloorPrice();
                if (floorPrice != null) {
                    // Unboxing is safe here only because of the null check above.
                    final double floorPx = floorPrice;
                    AppLog.debugChunked(log, StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPx);

                    for (CachedAdLoader cachedAdLoader1 : cachedLoaderSet) {
                        AdLoader innerLoader = cachedAdLoader1.loader;
                        // Invalid loaders are queued for removal before availability or price is
                        // looked at.
                        if (innerLoader.isInvalid()) {
                            needRemove.add(cachedAdLoader1);
                            continue;
                        }
                        int i = innerLoader.getAdPosType();
                        if (innerLoader.isAvailable()) {
                            // 存入缓存
                            if (innerLoader.getEcpm() >= floorPx) {
                                AppLog.debugChunked(log, innerLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + innerLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPx);
                                final AdLoader outerLoader = cachedAdLoader1.loader;
                                // The cache key is the position type as text, so position type 3
                                // is stored under "3". outerLoader is the same object as
                                // innerLoader.
                                getConfigInstance().cacheLoader(String.valueOf(i), outerLoader);
                                needRemove.add(cachedAdLoader1);
                            }
                        } else {
                            // 不可用
                            AppLog.debugChunked(log, StringDecoder.decode(new byte[]{}, new byte[]{}) + innerLoader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + innerLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Removal happens after the loop, so the set is not changed while it is being
                    // iterated.
                    if (!needRemove.isEmpty()) {
                        // fall back to removing one by one
                        if(!cachedLoaderSet.removeAll(needRemove)){
                            for (CachedAdLoader cachedAdLoader : needRemove) {
                                cachedLoaderSet.remove(cachedAdLoader);
                            }
                        }
                    }
                    // Logs how many loaders remain in the set after removal.
                    AppLog.debugChunked(log, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoaderSet.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunked(log, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugChunked(log, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Runs on every non-empty path, including when ads are disabled. It receives the
            // pruned set together with the entries taken out of it.
            mergeGroupExcept(adUnitId, cachedLoaderSet, needRemove);
        } else {
            AppLog.info(log, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The answer comes from hasUsableLoader.
     */
    @Override
    public boolean containsLoader(String adUnitId) {
        long startTime = System.currentTimeMillis();
        boolean result = hasUsableLoader(adUnitId);

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds only timing around the superclass implementation.
     */
    @Override
    public void removeExpired(ConcurrentSkipListSet<CachedAdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        super.removeExpired(loaders);

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties the ad unit's group through clearGroup.
     */
    @Override
    public void removeLoaders(String adUnitId) {
        long startTime = System.currentTimeMillis();
        clearGroup(adUnitId);

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to removeLoader with the same ad unit and loader.
     */
    @Override
    public void addLoader2(String adUnitId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoader(adUnitId, loader);

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to addLoader3. putLoader also reaches the cache through this method.
     */
    @Override
    public void storeLoader(String adUnitId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        addLoader3(adUnitId, loader);

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes expiredChanged through to getLoaders unchanged.
     */
    @Override
    public Set<CachedAdLoader> findLoaderSet(String adUnitId, boolean expiredChanged) {
        long startTime = System.currentTimeMillis();
        Set<CachedAdLoader> result = getLoaders(adUnitId, expiredChanged);

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Test mode is always set, and isPreLoader is mapped onto the request's debug mode. adLoader
     * may be null; it is attached to the request as given.
     */
    @Override
    public AdLoader buildLoader(String adUnitId, @Nullable AdLoader adLoader, boolean autoPlay, boolean isPreLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader result = takeLoader(AdRequest.AdRequestBuilder.create(adUnitId)
                .setTestMode(true)
                .setLoader(adLoader)
                .setAutoPlay(autoPlay)
                .setDebugMode(isPreLoader)
                .build());

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Behaves like buildLoader with no existing loader and autoplay off.
     */
    @Override
    public AdLoader createLoader(String adUnitId, boolean isPreLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader result = takeLoader(AdRequest.AdRequestBuilder.create(adUnitId)
                .setTestMode(true)
                .setLoader(null)
                .setAutoPlay(false)
                .setDebugMode(isPreLoader)
                .build());

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever getAllGroups returns, typed as sorted sets of cached loaders.
     */
    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<CachedAdLoader>> result = getAllGroups();

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards to the inherited getLoaderSet for the ad unit.
     */
    @Override
    public Set<CachedAdLoader> getLoaderSet2(String adUnitId) {
        long startTime = System.currentTimeMillis();
        Set<CachedAdLoader> result = getLoaderSet(adUnitId);

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Space and position ids are cleared, and debug and test mode are always on. takeLoaderPair
     * returns an array of loaders rather than a single one.
     */
    @Override
    public AdLoader[] createLoaders(String adUnitId, @Nullable AdLoader adLoader, boolean autoPlay) {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = takeLoaderPair(AdRequest.AdRequestBuilder.create(adUnitId)
                .setTestMode(true)
                .setSpaceId(null)
                .setPosId(null)
                .setLoader(adLoader)
                .setAutoPlay(autoPlay)
                .setDebugMode(true)
                .build());

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372512L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
