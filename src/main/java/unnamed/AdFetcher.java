/*
 * Picks which cached ad loader to serve for a position by querying four sources (logger, config,
 * factory and pool caches from AdBaseCache), each gated by its own check, and then comparing the
 * candidate with the caller's current loader. fetchBestAd reduces one candidate per source by
 * price, while fetchBestAds ranks batches of candidates in a sorted set and also reports a
 * runner-up. In both, a candidate replaces the current loader only if it is dearer, or equally
 * priced with a better state rank from computePriority, unless the current video or off-wall
 * loader still has a valid cache. A chosen loader is marked used unless peekOnly is set.
 * listCachedAds gathers the cached loaders of every enabled source into sorted AdInfo4 entries.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds no state of its own; every method is static and works only through the shared cache and
 * manager singletons, so results depend on what those caches hold at call time.
 */
public class AdFetcher {

    /**
     * Ranks a loader's state for breaking price ties; a higher number is preferred. A null loader
     * gets -1, so any non-null loader outranks it. An unloaded loader gets 0. A loaded loader gets
     * 9 when ready and otherwise the first matching flag in the order shown 8, loading 7, expired
     * 6. A loaded loader that is not ready always has at least one of those flags, so the chain
     * always assigns a value. Example: loaded, shown and expired gives 8, because shown is tested
     * before expired.
     */
    static private int computePriority(@Nullable AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            // 1 check the arguments
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        boolean isDisplayed = adLoader.isShown();
        boolean isLoading = adLoader.isLoading();
        boolean isExpired = adLoader.isExpired();
        boolean isLoaded = adLoader.isLoaded();
        // Ready means loaded and none of shown, loading or expired; this is the only state that
        // earns the top rank of 9.
        boolean isReady = isLoaded && !isDisplayed && !isLoading && !isExpired;
        // 2 compute the priority from the state of the loader
        int priority = 0;
        if (!adLoader.isLoaded()) priority = 0;
        else if (isReady) priority = 9;
        else if (isDisplayed) priority = 8;
        else if (isLoading) priority = 7;
        else if (isExpired) priority = 6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return priority;
    }

    /**
     * Returns whichever non-null argument has the higher getPrice, or null when both are null.
     * Equal prices go to the first argument, so the nesting order at the call site decides which
     * source wins a tie.
     */
    @Nullable
    private static AdLoader selectHigherPrice(AdLoader adLoader1, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        if (adLoader2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoader1;
        }
        if (adLoader1 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoader2;
        }
        if (adLoader1.getPrice() >= adLoader2.getPrice()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoader1;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoader2;
        }
    }

    /**
     * Wraps the loader of each CachedAdLoader in an AdInfo4 and appends it to list. A null or
     * empty set adds nothing. Entries follow the set's iteration order, which matters only for
     * entries that the later sort treats as equal.
     */
    private static void addCachedLoaders(List<AdInfo4> list, Set<CachedAdLoader> cachedAdLoaders) {
        long startTime = System.currentTimeMillis();
        if ((cachedAdLoaders == null) || (cachedAdLoaders.size() == 0)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (CachedAdLoader cachedAdLoader : cachedAdLoaders) {
            list.add(new AdInfo4(cachedAdLoader.loader));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps each non-null loader in an AdLoaderRank and adds it to the collection. A null array
     * and null elements are skipped, so sources that return partly filled arrays are safe to pass.
     * With a TreeSet, a rank comparing equal to one already present is not added, so the loader
     * added first keeps its place.
     */
    private static void addNonNullLoaders(Collection<AdLoaderRank> collection, AdLoader... adLoaders) {
        long startTime = System.currentTimeMillis();
        if (adLoaders == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (AdLoader adLoader : adLoaders) {
            if (adLoader == null) continue;
            collection.add(new AdLoaderRank(adLoader));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns a loader from the four sources that should replace the caller's current loader, or
     * null to keep the current one. The four candidates are reduced by price, and the winner is
     * then checked against the current loader by price and state rank. The winner is marked used
     * unless peekOnly is true.
     */
    @Nullable
    public static AdLoader fetchBestAd(String positionId, AdLoadController3 adLoadController, AdLoader adLoader, boolean isVideoOrOffWall, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        // With no current loader the baseline is -1, so a candidate priced at -1 or more passes
        // the price check.
        double newestPrice = adLoader != null ? adLoader.getPrice() : -1.0D;

        // A null position config disables the factory source; the logger and pool checks still
        // receive it as null.
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        // Each source is looked up with its own key from the controller, so the four lookups can
        // target different cache entries for the same position.
        String factoryKey = adLoadController.getFactoryKey();
        String loggerKey = adLoadController.getLoggerKey();
        String configKey = adLoadController.getConfigKey();
        String poolKey = adLoadController.getPoolKey();


        String TAG = adLoadController.getTag();
        // get from logger
        AdLoader adLoader1 = null;
        {
            // The logger source is asked only when the pool manager allows this position;
            // otherwise adLoader1 stays null and takes no part in the reduction.
            if (AdPoolManager.getInstance().checkPositionAllowed(positionId, positionConfig)) {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader1 = AdBaseCache.getLoggerInstance().fetchLoader(loggerKey, adLoader, isVideoOrOffWall, true);
                if (adLoader1 != null) {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceId());
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getPrice());
                } else {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader adLoader2 = null;
        {
            // get from config
            if (AdConfigManager.isAdEnabled()) {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader2 = AdBaseCache.getConfigInstance().loadAd(configKey, positionId, adLoadController.getAdId(), adLoader, isVideoOrOffWall, true);
                if (adLoader2 != null) {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getSourceId());
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getPrice());
                } else {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader adLoader3 = null;
        {
            // get from factory
            if ((positionConfig != null) && positionConfig.isEnableCache()) {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader3 = AdBaseCache.getFactoryInstance().findBestCachedLoader(factoryKey, adLoader, isVideoOrOffWall, true);
                if (adLoader3 != null) {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getSourceId());
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getPrice());
                } else {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // get from pool
        AdLoader adLoader4 = null;
        {
            // The pool source is asked only when BottomAdPoolManager allows this position.
            if (BottomAdPoolManager.getInstance().isAllowedForPosition(positionId, positionConfig)) {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader4 = AdBaseCache.getPoolInstance().getLoader(poolKey, adLoader, isVideoOrOffWall);
                if (adLoader4 != null) {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader4.getSourceId());
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader4.getPrice());
                } else {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The nesting makes ties resolve as factory, then logger, then pool, then config. Example:
        // factory 2.0, logger 3.0, pool 3.0, config null gives pool from the inner call, logger on
        // its 3.0 tie with pool, and logger again against factory's 2.0.
        AdLoader adLoaderLogging = selectHigherPrice(adLoader3, selectHigherPrice(adLoader1, selectHigherPrice(adLoader4, adLoader2)));
        // No source produced a candidate, so there is nothing to offer.
        if (adLoaderLogging == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Identity comparison: if the best candidate is the caller's own loader, there is nothing
        // new to switch to.
        if (adLoaderLogging == adLoader) {
            AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        double priceNew = adLoaderLogging.getPrice();
        AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderLogging.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderLogging.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceNew);
        // Price and rank checks apply unless this is a video or off-wall call with a current
        // loader whose cache is still valid; in that case the candidate is taken at any price and
        // only logged.
        if (!isVideoOrOffWall || adLoader == null || !AdCacheManager.isCacheValid(adLoader)) {
            // A cheaper candidate never replaces the current loader. Example: current 5.0,
            // candidate 4.5 returns null.
            if (priceNew < newestPrice) {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + priceNew + StringDecoder.decode(new byte[]{}, new byte[]{}) + newestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // Exact double equality. With a null current loader the baseline is -1, and
            // computePriority(null) is -1, which is below any candidate's rank of 0 or more, so
            // the current-loader branch below is never reached with a null adLoader.
            if (priceNew == newestPrice) {
                // Same price: compare the state priority of both loaders.
                int priority1 = computePriority(adLoaderLogging);
                int priority2 = computePriority(adLoader);
                // Ties in rank keep the current loader. Example: both ready (9 and 9) returns
                // null; a ready candidate (9) against a shown current loader (8) goes on to be
                // returned.
                if (priority2 >= priority1) {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + priceNew + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderLogging.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                }
            }
        } else {
            AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + priceNew);
        }
        // Peeking lets callers inspect the winner without consuming it; only the non-peek path
        // marks it used.
        if (!peekOnly) {
            adLoaderLogging.markUsed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoaderLogging;
    }

    /**
     * Batch form of fetchBestAd. It returns an array of length 2: slot 0 holds the accepted
     * replacement or null, and slot 1 holds a runner-up. The runner-up is the loader after the top
     * one in rank order, or the top candidate itself when it is cheaper than the current loader.
     * Each source may return an array with null entries; only the first entry is logged here.
     */
    public static AdLoader[] fetchBestAds(String positionId, AdLoadController3 adLoadController, AdLoader adLoader, boolean isVideoOrOffWall, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        double newestPrice = adLoader != null ? adLoader.getPrice() : -1.0D;
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);

        String factoryKey = adLoadController.getFactoryKey();
        String loggerKey = adLoadController.getLoggerKey();
        String configKey = adLoadController.getConfigKey();
        String poolKey = adLoadController.getPoolKey();


        String TAG = adLoadController.getTag();
        // The result array is always returned, never null, even when no source yields anything.
        AdLoader[] adLoaders2 = new AdLoader[2];
        // get from logger
        AdLoader[] loggerLoaders = null;
        {
            if (AdPoolManager.getInstance().checkPositionAllowed(positionId, positionConfig)) {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loggerLoaders = AdBaseCache.getLoggerInstance().getLoaders(loggerKey, adLoader, isVideoOrOffWall);
                // Only the first element is inspected for logging, and a null first element is
                // reported as empty even if later elements exist; all non-null elements still
                // enter the ranking below.
                if ((loggerLoaders != null) && (loggerLoaders[0] != null)) {
                    AdLoader adLoader1 = loggerLoaders[0];
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceId());
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getPrice());
                } else {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader[] configLoaders = null;
        {
            // get from config
            if (AdConfigManager.isAdEnabled()) {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                configLoaders = AdBaseCache.getConfigInstance().loadAdBatch(configKey, positionId, adLoadController.getAdId(), adLoader, isVideoOrOffWall);
                if ((configLoaders != null) && (configLoaders[0] != null)) {
                    AdLoader adLoader1 = configLoaders[0];
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceId());
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getPrice());
                } else {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader[] factoryLoaders = null;
        {
            // get from factory
            if ((positionConfig != null) && positionConfig.isEnableCache()) {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                factoryLoaders = AdBaseCache.getFactoryInstance().findBestCachedLoaders(factoryKey, adLoader, isVideoOrOffWall);
                if ((factoryLoaders != null) && (factoryLoaders[0] != null)) {
                    AdLoader adLoader1 = factoryLoaders[0];
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceId());
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getPrice());
                } else {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // get from pool
        AdLoader[] poolLoaders = null;
        {
            if (BottomAdPoolManager.getInstance().isAllowedForPosition(positionId, positionConfig)) {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                poolLoaders = AdBaseCache.getPoolInstance().getLoaders(poolKey, adLoader, isVideoOrOffWall);
                if ((poolLoaders != null) && (poolLoaders[0] != null)) {
                    AdLoader adLoader1 = poolLoaders[0];
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceId());
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getPrice());
                } else {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Ordering comes from AdLoaderRank's comparison, and first() is taken as the top
        // candidate. Adding factory, logger, pool and config in that order means that, among ranks
        // comparing equal, the earlier source's loader is the one kept.
        NavigableSet<AdLoaderRank> adLoaderRanks = new TreeSet<>();
        addNonNullLoaders(adLoaderRanks, factoryLoaders);
        addNonNullLoaders(adLoaderRanks, loggerLoaders);
        addNonNullLoaders(adLoaderRanks, poolLoaders);
        addNonNullLoaders(adLoaderRanks, configLoaders);
        AdLoaderRank adLoaderRankTop = null;
        // The top candidate is fixed before the current loader joins the set, so the current
        // loader can never become adLoader1 through this set.
        if (!adLoaderRanks.isEmpty()) adLoaderRankTop = adLoaderRanks.first();
        AdLoader adLoader1 = null;
        if (adLoaderRankTop != null) {
            adLoader1 = adLoaderRankTop.loader;
        }

        // the current loader also competes for the runner-up slot
        addNonNullLoaders(adLoaderRanks, adLoader);
        // higher() returns the element strictly after the top one, so the current loader becomes
        // the runner-up only if it sorts immediately after the top candidate. If it sorts before
        // the top candidate, or compares equal to one already present, another loader or null
        // fills slot 1.
        AdLoaderRank adLoaderRankNext = null;
        if (adLoaderRankTop != null && !adLoaderRanks.isEmpty()) {
            adLoaderRankNext = adLoaderRanks.higher(adLoaderRankTop);
        }
        AdLoader adLoader2 = null;
        if (adLoaderRankNext != null) {
            adLoader2 = adLoaderRankNext.loader;
        }
        // Slot 0 starts empty and is filled only once the top candidate passes every check.
        adLoaders2[0] = null;
        adLoaders2[1] = adLoader2;

        // No candidate from any source: slot 0 stays null and slot 1 holds whatever the runner-up
        // step found.
        if (adLoader1 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoaders2;
        }
        // Identity comparison with the caller's loader; slot 0 stays null, but the runner-up is
        // still returned.
        if (adLoader1 == adLoader) {
            AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoaders2;
        }
        double priceNew = adLoader1.getPrice();
        AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceNew);

        // Same guard as in fetchBestAd: a video or off-wall call with a valid current cache skips
        // the price and rank checks.
        if (!isVideoOrOffWall || adLoader == null || !AdCacheManager.isCacheValid(adLoader)) {
            if (priceNew < newestPrice) {
                AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + priceNew + StringDecoder.decode(new byte[]{}, new byte[]{}) + newestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A cheaper top candidate is not offered as a replacement but moves into the
                // runner-up slot, overwriting the loader found by the ranking. Example: current
                // 5.0, top 4.5 gives null in slot 0 and the 4.5 loader in slot 1.
                adLoaders2[1] = adLoader1;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adLoaders2;
            }
            if (priceNew == newestPrice) {
                // Same price: compare the state priority of both loaders.
                int priority1 = computePriority(adLoader1);
                int priority2 = computePriority(adLoader);
                // A tie in rank keeps the current loader; slot 0 stays null and slot 1 keeps the
                // ranked runner-up.
                if (priority2 >= priority1) {
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + priceNew + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return adLoaders2;
                }
            }
        } else {
            AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + priceNew);
        }
        // Marking applies only to the accepted top candidate, never to the runner-up, so slot 1
        // can be offered again later.
        if (!peekOnly) {
            adLoader1.markUsed();
        }
        adLoaders2[0] = adLoader1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoaders2;
    }

    /**
     * Lists cached loaders from every enabled source as AdInfo4 entries, sorted by ItemComparator
     * and cut to limit. Keys are derived locally, not taken from a controller. The factory uses
     * vAdPosId, which falls back to positionId when the config is null or its id is empty. Logger,
     * pool and config use the position type as a string when a config exists, and vAdPosId
     * otherwise. Example: a config of type 3 with an empty vAdPosId and positionId "p" gives a
     * factory key of "p" and "3" for the rest.
     */
    public static List<AdInfo4> listCachedAds(@NonNull String positionId, int limit) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        String vAdPosId = null;
        if (positionConfig != null) vAdPosId = positionConfig.getVAdPosId();
        if (TextUtils.isEmpty(vAdPosId)) vAdPosId = positionId;
        String configKey = positionConfig != null ? String.valueOf(positionConfig.getAdPositionType()) : vAdPosId;
        String loggerKey = configKey;
        String poolKey = configKey;
        List<AdInfo4> list = new ArrayList<>();
        {
            // The same four gates as the fetch methods decide which sources are listed, so this
            // listing matches what those methods could draw from.
            boolean isCached = AdPoolManager.getInstance().checkPositionAllowed(positionId, positionConfig);
            boolean isAdEnabled = AdConfigManager.isAdEnabled();
            boolean isFactoryEnabled = (positionConfig != null) && positionConfig.isEnableCache();
            boolean isPoolEnabled = BottomAdPoolManager.getInstance().isAllowedForPosition(positionId, positionConfig);
            if (isFactoryEnabled) addCachedLoaders(list, AdBaseCache.getFactoryInstance().getCachedLoaders(vAdPosId, true));
            if (isCached) addCachedLoaders(list, AdBaseCache.getLoggerInstance().getCachedLoaders(loggerKey, true));
            if (isPoolEnabled) addCachedLoaders(list, AdBaseCache.getPoolInstance().getCachedLoaders(poolKey, true));
            if (isAdEnabled) addCachedLoaders(list, AdBaseCache.getConfigInstance().getCachedLoaders(configKey, true));
        }
        // Collections.sort is stable, so entries that ItemComparator treats as equal keep the
        // source order of the lines above.
        Collections.sort(list, new ItemComparator());
        // A limit of zero or less means no limit. The sublist is copied so the returned list does
        // not depend on the longer list. Example: 7 entries with limit 5 return the first 5 after
        // sorting.
        if (limit > 0 && list.size() > limit) list = new ArrayList<>(list.subList(0, limit));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    /**
     * Consuming form of fetchBestAd: peekOnly is false, so a returned loader is always marked
     * used, and null means keep the current loader.
     */
    public static AdLoader fetchAd(String position_id, AdLoadController3 controller, AdLoader ad, boolean video) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = fetchBestAd(position_id, controller, ad, video, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader;
    }
}
