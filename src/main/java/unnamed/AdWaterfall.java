/*
 * Picks and shows an ad for one placement by walking a waterfall of ad loaders. displayAd takes
 * the manager's cached ad, or fetches one through AdFetcher when none is cached. It then swaps an
 * expired ad for a pending or next loader, or lets nextLoader or findLoaders pick a replacement
 * for a fresh one. Finally it builds and shows a loader when the source config's price check
 * passes. canShow runs a similar expiry swap without showing anything, and both defer to the
 * parent chain when nothing is cached. All state lives on the manager passed in (current ad,
 * pending list, filled flag, log and delegate), and the calls change it in place.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * AbstractAdManager whose showAd routes through the static displayAd, so the same flow runs on any
 * manager instance passed to it.
 */
public class AdWaterfall extends AbstractAdManager {

    public AdWaterfall(ItemDetails itemDetails) {
        super(itemDetails);
        // Reads this.adId and this.adType, which this constructor never assigns, so their values
        // come from the superclass constructor or from field defaults; the prefix starts every log
        // line written below.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + itemDetails.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Highest priority wins; ties go to the higher price, then to the later load time.
    private static AdLoader selectBestLoader(List<AdLoader> list) {
        // An empty list returns null. Example: loaders with (priority 2, price 1.0), (priority 2,
        // price 1.5) and (priority 1, price 9.0) give the second, because priority is compared
        // before price.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = null;
        for (AdLoader adLoader2 : list) {
            if (adLoader == null) {
                adLoader = adLoader2;
            } else if (adLoader.getPriority() == adLoader2.getPriority()) {
                // On equal priority a strictly higher price replaces the current pick. Equal
                // prices fall back to a strictly later load time, so fully identical loaders keep
                // the first one seen.
                if (adLoader.getPrice() != adLoader2.getPrice() ? adLoader.getPrice() < adLoader2.getPrice() : adLoader.getLoadTime() < adLoader2.getLoadTime()) {
                    adLoader = adLoader2;
                }
            } else if (adLoader.getPriority() < adLoader2.getPriority()) {
                adLoader = adLoader2;
            }
        }
        // Wall-clock time of the call, printed only when it exceeds the fixed threshold; the same
        // check closes each method and each early return below.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Shows the best available ad for the given manager. activity and i are passed unchanged to
     * whichever show call is reached. Errors go to the manager's delegate as DebugItem codes: 503,
     * -500, 509 or 500.
     */
    public static void displayAd(AbstractAdManager abstractAdManager, Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.info(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader pollCachedAd = abstractAdManager.pollCachedAd(true);
        // Computed before any step below can change the pending list; it is only used if the
        // cached ad turns out to be expired.
        AdLoader selectBestLoader = selectBestLoader(abstractAdManager.pending);
        if (abstractAdManager.pending.size() > 0) {
            // The config is saved for the ad network whenever pending loaders exist, even if none
            // of them is used later.
            abstractAdManager.getSourceConfig().saveConfig(abstractAdManager.adNetwork);
        }
        if (pollCachedAd == null) {
            // Fallback when nothing is cached: only the first fetched loader is used, and it
            // becomes the current ad with filled set to true.
            AdLoader[] fetchBestAds = AdFetcher.fetchBestAds(abstractAdManager.adId, abstractAdManager.source, null, true, false);
            pollCachedAd = fetchBestAds.length > 0 ? fetchBestAds[0] : null;
            if (pollCachedAd != null) {
                abstractAdManager.filled = true;
                abstractAdManager.setCurrentAd(pollCachedAd);
            } else {
                AppLog.info(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (pollCachedAd != null) {
            pollCachedAd.bindTo(abstractAdManager);
            AppLog.info(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Either flag counts as expired. The log message chosen in the next block depends only
            // on whether the ad's own isExpired is true.
            boolean isExpired = pollCachedAd.isExpired();
            boolean isLoaderExpired = CachedAdLoader.isLoaderExpired(pollCachedAd);
            if (isExpired || isLoaderExpired) {
                String decode = isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.info(abstractAdManager.logTag, abstractAdManager.logPrefix + decode + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollCachedAd.getAdId());
                if (selectBestLoader != null) {
                    // Removing the pending winner keeps it from being chosen again once it is the
                    // current ad.
                    abstractAdManager.pending.remove(selectBestLoader);
                    AppLog.infoLogged(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectBestLoader.getAdId(), abstractAdManager.ready);
                } else {
                    // The expired ad goes back into the pool before findNext runs, so findNext can
                    // return that same ad; that case is treated as having no replacement.
                    abstractAdManager.addLoader(pollCachedAd);
                    selectBestLoader = abstractAdManager.findNext(pollCachedAd.isBidding(), true);
                    if (selectBestLoader == pollCachedAd) {
                        selectBestLoader = null;
                    }
                    if (selectBestLoader != null) {
                        AppLog.infoLogged(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectBestLoader.getAdId(), abstractAdManager.ready);
                    }
                }
                if (selectBestLoader != null) {
                    AppLog.info(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectBestLoader.getAdId());
                    abstractAdManager.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The expired ad is recorded and reported before the replacement becomes
                    // current. showAd then re-enters the flow, which for this class is displayAd
                    // again, now with the replacement.
                    abstractAdManager.appendWithReport(pollCachedAd, false);
                    abstractAdManager.setCurrentAd(selectBestLoader);
                    abstractAdManager.showAd(activity, i);
                } else {
                    AppLog.info(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no replacement the expired ad is marked failed with the same reason,
                    // and the delegate gets code 503.
                    pollCachedAd.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + decode);
                    AdListener adListener = abstractAdManager.delegate;
                    if (adListener != null) {
                        adListener.onAdError(new DebugItem(503, decode));
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372491L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.debugChunked(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollCachedAd.getAdId());
            // Tells nextLoader or findLoaders whether this ad is held in AdCacheManager, which
            // feeds into whether another loader should take its place.
            boolean hasCachedAd = AdCacheManager.hasCachedAd(pollCachedAd);
            AdLoader adLoader;
            // With sdkEnabled false a single candidate is asked for. With it true, findLoaders
            // supplies a primary loader and a fallback for the load chain.
            if (!abstractAdManager.sdkEnabled) {
                adLoader = abstractAdManager.nextLoader(pollCachedAd, hasCachedAd);
                if (adLoader != null) {
                    abstractAdManager.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    abstractAdManager.addLoader(pollCachedAd);
                    abstractAdManager.setCurrentAd(adLoader);
                    // Persistent ads are added back as loaders but are not registered with the ad
                    // network, and the config is not saved for them.
                    if (!pollCachedAd.isPersistent()) {
                        abstractAdManager.registerLoader(abstractAdManager.adNetwork, pollCachedAd);
                        abstractAdManager.getSourceConfig().saveConfig(abstractAdManager.adNetwork);
                    }
                    AppLog.debugChunked(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollCachedAd.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No better loader and a valid cache end the call with code -500 and filled
                    // false, and nothing is shown. A non-persistent ad is returned to the pool; a
                    // persistent one is released.
                    if (AdCacheManager.isCacheValid(pollCachedAd)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warnBlock(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter6.reportStatus(pollCachedAd.getReportId(), 1);
                        if (!pollCachedAd.isPersistent()) {
                            abstractAdManager.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            abstractAdManager.addLoader(pollCachedAd);
                            abstractAdManager.registerLoader(abstractAdManager.adNetwork, pollCachedAd);
                            abstractAdManager.getSourceConfig().saveConfig(abstractAdManager.adNetwork);
                        } else {
                            AppLog.debugChunked(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            pollCachedAd.release();
                        }
                        abstractAdManager.filled = false;
                        AdListener adListener = abstractAdManager.delegate;
                        if (adListener != null) {
                            adListener.onAdError(new DebugItem(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1710731372491L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.debugChunked(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The cache is not valid, so the polled ad itself goes on to the show step.
                    adLoader = pollCachedAd;
                }
            } else {
                // Index 0 is the loader to show and is checked for null. Index 1 is passed to the
                // load chain as is, whether or not it is null.
                AdLoader[] findLoaders = abstractAdManager.findLoaders(pollCachedAd, hasCachedAd);
                adLoader = findLoaders[0];
                AdLoader adLoader2 = findLoaders[1];
                if (adLoader != null) {
                    // In this branch a persistent cached ad is released before being added back,
                    // unlike the sdkEnabled-false branch.
                    if (pollCachedAd.isPersistent()) {
                        pollCachedAd.release();
                    }
                    abstractAdManager.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    abstractAdManager.addLoader(pollCachedAd);
                    abstractAdManager.setCurrentAd(adLoader);
                    if (!pollCachedAd.isPersistent()) {
                        abstractAdManager.registerLoader(abstractAdManager.adNetwork, pollCachedAd);
                        abstractAdManager.getSourceConfig().saveConfig(abstractAdManager.adNetwork);
                    }
                    if (AdCacheManager.isCacheValid(pollCachedAd)) {
                        // Status 1 is reported for a still-valid cached ad even though another
                        // loader replaces it.
                        EventReporter6.reportStatus(pollCachedAd.getReportId(), 1);
                    }
                    AppLog.debugChunked(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollCachedAd.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same -500 exit as the sdkEnabled-false branch, used when findLoaders gives
                    // no primary loader.
                    if (AdCacheManager.isCacheValid(pollCachedAd)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warnBlock(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter6.reportStatus(pollCachedAd.getReportId(), 1);
                        if (!pollCachedAd.isPersistent()) {
                            abstractAdManager.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            abstractAdManager.addLoader(pollCachedAd);
                            abstractAdManager.registerLoader(abstractAdManager.adNetwork, pollCachedAd);
                            abstractAdManager.getSourceConfig().saveConfig(abstractAdManager.adNetwork);
                        } else {
                            AppLog.debugChunked(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            pollCachedAd.release();
                        }
                        abstractAdManager.filled = false;
                        AdListener adListener = abstractAdManager.delegate;
                        if (adListener != null) {
                            adListener.onAdError(new DebugItem(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1710731372491L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.debugChunked(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoader = pollCachedAd;
                }
                // Only loaders at or above the price limit start the fallback chain. The same
                // check gates the show step after this block, so a passing loader reaches both.
                if (abstractAdManager.getSourceConfig() != null && !abstractAdManager.getSourceConfig().isBelowPriceLimit(null, adLoader)) {
                    AdLoadChain.loadAdWithFallback(adLoader, pollCachedAd, adLoader2);
                }
            }
            // A null source config or a price below the limit skips showing; the loader's load
            // event is reported instead.
            if (abstractAdManager.getSourceConfig() != null && !abstractAdManager.getSourceConfig().isBelowPriceLimit(null, adLoader)) {
                // A fresh loader is created from the chosen one with the manager's context,
                // config, factory, placement key and delegate, then bound to the manager and
                // shown.
                AdLoader createLoader = adLoader.createLoader(abstractAdManager.context, abstractAdManager.getSourceConfig(), abstractAdManager.loaderFactory, abstractAdManager.placementKey, abstractAdManager.delegate);
                createLoader.bindTo(abstractAdManager);
                createLoader.show(activity, i);
            } else {
                abstractAdManager.reportLoadEvent(adLoader);
            }
        } else if (abstractAdManager.parent != null) {
            // No ad could be polled or fetched, so the parent chain handles the show request.
            AppLog.info(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            abstractAdManager.parent.showAd(activity, i);
        } else {
            AppLog.info(abstractAdManager.logTag, abstractAdManager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no parent the request fails and filled is reset to false.
            abstractAdManager.filled = false;
            int i2;
            String decode2;
            // Code 509 when the source config reports this placement's slot as cached, otherwise
            // 500; each code has its own message.
            if (abstractAdManager.getSourceConfig().isSlotCached(abstractAdManager.placementKey)) {
                i2 = 509;
                decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                i2 = 500;
                decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AdListener adListener = abstractAdManager.delegate;
            if (adListener != null) {
                adListener.onAdError(new DebugItem(i2, decode2));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AbstractAdManager
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same pollCachedAd(true) call that displayAd starts with.
        AdLoader pollCachedAd = pollCachedAd(true);
        if (pollCachedAd != null) {
            // Because && binds tighter than ||, an ad that is not persistent, not loading and not
            // bidding counts as showable even when expired. Otherwise it must pass both expiry
            // checks.
            if (!pollCachedAd.isPersistent() && !pollCachedAd.isLoading() && !pollCachedAd.isBidding()
                    || !pollCachedAd.isExpired() && !CachedAdLoader.isLoaderExpired(pollCachedAd)) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372491L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The cached ad is expired: switch to a replacement loader and check again.
            AdLoader findLoaderFor = pollLoader(pollCachedAd.isBidding());
            // The replacement is looked up by the cached ad's bidding state. A null result ends
            // the check with false and leaves the current ad unchanged.
            if (findLoaderFor != null) {
                AppLog.infoLogged(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + findLoaderFor.getAdId(), this.ready);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(pollCachedAd);
                setCurrentAd(findLoaderFor);
                // The check repeats from the start after the swap, so its result reflects the
                // replacement rather than the expired ad.
                boolean canShow = canShow();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372491L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canShow;
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372491L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // With nothing cached the answer comes from the parent chain, or is false when there is no
        // parent.
        AdChain adChain = this.parent;
        if (adChain != null) {
            boolean canShow = adChain.canShow();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372491L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canShow;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override // unnamed.AbstractAdManager
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // All show logic lives in the static displayAd, called here with this manager as its
        // state.
        displayAd(this, activity, i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
