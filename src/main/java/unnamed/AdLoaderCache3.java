/*
 * Keeps ad loaders grouped by slot in the inherited loaderGroups map, where each group is a
 * ConcurrentSkipListSet of CachedAdLoader entries, and serves them through the AdLoaderRegistry
 * methods. Almost every method first turns its id into a key, either with slotPrefix or with a
 * decoded prefix built inline. It then hands the work to an inherited operation such as
 * addLoader3, takeLoader, pollLoader or clearGroup. The methods that take loaders back out differ
 * only in the AdRequest flags they set. Each overriding method times itself and prints the elapsed
 * milliseconds only when they pass one fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache3 extends AdBaseCache implements AdLoaderRegistry {
    public AdLoaderCache3() {
        // Appends a decoded suffix to the inherited logTag, so every log line this cache writes
        // carries its own tag.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Builds the cache key under which this cache stores a slot's loaders.
    private String slotPrefix(String adId) {
        // The id is appended unchanged, and Java string concatenation turns a null id into the
        // text null rather than throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
    }

    @Override
    public boolean isLoaderCached(String adId, String adSlotId) {
        // The start time is taken before the null check, so the early return is timed as well.
        long startTime = System.currentTimeMillis();
        boolean result = false;

        // A null slot returns false without touching loaderGroups.
        if (adSlotId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372513L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        String key = slotPrefix(adSlotId);
        // The group is looked up with containsKey and then get, which are two separate map calls.
        if (loaderGroups.containsKey(key)) {
            ConcurrentSkipListSet<CachedAdLoader> loaderSet2 = loaderGroups.get(key);
            // The whole stored group is the match candidate unless force mode replaces it below.
            Set<CachedAdLoader> filteredLoaders = loaderSet2;
            if (filteredLoaders != null && !loaderSet2.isEmpty()) {
                // removeExpired receives the stored set itself before the debug log and the match
                // loop read it.
                removeExpired(loaderSet2);
            }

            if (MainSdkFacade.isDebugMode()) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet2.toString());
            }

            // Force mode copies into a new HashSet only the entries that isUnusable rejects, and
            // the stored group is left as it is. Example: with group {A, B} where B is unusable,
            // the candidates become {A}. If only B's controller matches adId, the result is false.
            if (AdConfigManager.getInstance().isForceEnabled()) {
                Set<CachedAdLoader> usableLoaders = new HashSet<>();
                for (CachedAdLoader item : loaderSet2) {
                    if (!isUnusable(item.loader)) usableLoaders.add(item);
                }
                filteredLoaders = usableLoaders;
            }

            // The first entry whose load controller reports an effective ad id equal to adId sets
            // true and ends the scan. Entries with no controller are skipped.
            for (CachedAdLoader item : filteredLoaders) {
                AdLoadController3 controller = item.loader.getLoadController();
                if (controller != null && controller.getEffectiveAdId().equals(adId)) {
                    result = true;
                    break;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        // This is the same threshold as in every other method, so quick calls print nothing.
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String adId, String primaryGroup, int secondaryGroup) {
        long startTime = System.currentTimeMillis();
        // The prefix is decoded here rather than through slotPrefix. pollLoader gets the prefixed
        // id with both group arguments unchanged.
        String prefixedAdId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        AdLoader loader = pollLoader(prefixedAdId, primaryGroup, secondaryGroup);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public String describeGroup(String adSlotId) {
        long startTime = System.currentTimeMillis();
        // The builder starts with decoded header text. When no group exists for the key, only that
        // header is returned.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = slotPrefix(adSlotId);
        ConcurrentSkipListSet<CachedAdLoader> set = loaderGroups.get(key);
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Each summary is followed by a decoded separator, in the ascending order the
            // skip-list set iterates.
            for (CachedAdLoader item : set) {
                sb.append(item.loader.getSummary());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cacheLoader(String adSlotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is marked cached before it is added, so it is already flagged when it appears
        // in the group.
        loader.markCached();
        addLoader3(slotPrefix(adSlotId), loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader2(String adSlotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // This delegates straight to cacheLoader, so two timing checks run. A slow call can print
        // twice, once from each method.
        cacheLoader(adSlotId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoadersFromProvider(String adSlotId, AdConfigProvider2 provider) {
        long startTime = System.currentTimeMillis();
        // The provider receives the raw slot id, while the loaders it returns are stored under the
        // prefixed key.
        addAllLoaders(slotPrefix(adSlotId), provider.provideLoaders(adSlotId));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String adId, @Nullable String adSlotId, @Nullable String secondarySlotId) {
        long startTime = System.currentTimeMillis();
        String requestId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        // This is the only take path with test mode off. It sets space and position ids but no
        // loader, autoplay or debug flag.
        AdLoader loader = takeLoader(AdRequest.AdRequestBuilder.create(requestId).setTestMode(false).setSpaceId(adSlotId).setPosId(secondarySlotId).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader loadAd(String adId, @Nullable String adSlotId, @Nullable String secondarySlotId, @Nullable AdLoader config, boolean autoLoad, boolean retry) {
        long startTime = System.currentTimeMillis();
        String requestId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        // Test mode is on, config is forwarded as the request's loader, autoLoad becomes autoplay
        // and retry becomes debug mode.
        AdLoader loader = takeLoader(AdRequest.AdRequestBuilder.create(requestId)
                .setTestMode(true)
                .setSpaceId(adSlotId)
                .setPosId(secondarySlotId)
                .setLoader(config)
                .setAutoPlay(autoLoad)
                .setDebugMode(retry)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader requestAd(String adId, @Nullable String adSlotId, @Nullable String secondarySlotId, boolean retry) {
        long startTime = System.currentTimeMillis();
        String requestId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        // This matches loadAd but sets no loader and no autoplay, leaving those to the builder's
        // own state.
        AdLoader loader = takeLoader(AdRequest.AdRequestBuilder.create(requestId)
                .setTestMode(true)
                .setSpaceId(adSlotId)
                .setPosId(secondarySlotId)
                .setDebugMode(retry)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader[] loadAdBatch(String adId, @Nullable String adSlotId, @Nullable String secondarySlotId, @Nullable AdLoader config, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        String requestId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        // Debug mode is forced to true here whatever the caller wants, and takeLoaderPair returns
        // an array rather than one loader.
        AdLoader[] loaders = takeLoaderPair(AdRequest.AdRequestBuilder.create(requestId)
                .setTestMode(true)
                .setSpaceId(adSlotId)
                .setPosId(secondarySlotId)
                .setLoader(config)
                .setAutoPlay(autoLoad)
                .setDebugMode(true)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public Set<CachedAdLoader> getCachedLoaders(String adSlotId, boolean retry) {
        long startTime = System.currentTimeMillis();
        // The retry flag is passed through unchanged to getLoaders under the slot's key.
        Set<CachedAdLoader> loaders = getLoaders(slotPrefix(adSlotId), retry);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public boolean isAdReady(String adId, @Nullable String adSlotId, @Nullable String secondarySlotId) {
        long startTime = System.currentTimeMillis();
        // The key is built from adId, while adSlotId and secondarySlotId reach containsLoader
        // without a prefix.
        String cacheKey = slotPrefix(adId);
        boolean ready = containsLoader(cacheKey, adSlotId, secondarySlotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getGroups() {
        long startTime = System.currentTimeMillis();
        // No key is involved, so every group in the cache is returned, not only those of one slot.
        Collection<? extends SortedSet<CachedAdLoader>> groups = getAllGroups();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groups;
    }

    @Override
    public Set<CachedAdLoader> getLoaderSet3(String adSlotId) {
        long startTime = System.currentTimeMillis();
        Set<CachedAdLoader> loaders = getLoaderSet(slotPrefix(adSlotId));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void releaseLoader(String adSlotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Only this loader is removed from the slot's group, and the other entries stay.
        removeLoader(slotPrefix(adSlotId), loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String adSlotId) {
        long startTime = System.currentTimeMillis();
        // The whole group under the slot's key is cleared, not a single loader.
        clearGroup(slotPrefix(adSlotId));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
