/*
 * Picks which ad loader to use for one placement from an ordered set of loaders inherited from
 * AdLoadController. canShow looks at the head loader from takeLoader, and when that loader is
 * spent it moves a polled replacement to the head and checks again. showAd takes the head loader,
 * or fetches the best ads when there is none. It skips a loader that was already shown or has
 * expired, then chooses a loader through nextLoader or findLoaders depending on sdkEnabled, and
 * shows a clone of it if the price check passes. replaceLoader registers unfinished loaders again
 * and moves the given one to the head, and every method prints its own running time when that time
 * exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告链加载类
 */
public class AdChainLoader extends AdLoadController {

    /**
     * The constructor builds logPrefix from adId, the item's URL and adType, joined with strings
     * from StringDecoder.decode, and every later log line in this class starts with that prefix.
     */
    public AdChainLoader(ItemDetails item) {
        super(item);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 替换加载器
     */
    @Override
    public void replaceLoader(final AdLoader load, final AdLoader fill) {
        // The start time is read here only so the elapsed-time check at the end can be made.
        long startTime = System.currentTimeMillis();
        // A null fill skips all fill handling, so only load is processed.
        if (fill != null) {
            if (fill.getChain() != null) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The fill loader is added to the chain that it already reports as its own.
                fill.getChain().addLoader(fill);
            }
            if (!fill.isFinished()) {
                // A fill loader that has not finished is registered under adNetwork so the
                // controller keeps it.
                this.registerLoader(this.adNetwork, fill);
            }
        }
        // load is dereferenced without a null check, so callers must pass a non-null loader.
        if (!load.isFinished()) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The unfinished load is removed, registered again under adNetwork and then moved to
            // the head, so it is the loader the next takeLoader call sees first.
            this.removeLoader(load, false);
            this.registerLoader(this.adNetwork, load);
            this.moveToHead(load);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only when it is above the fixed threshold, and every exit path
        // in this class repeats the same check.
        if (elapsed > 1710731372487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when the head loader is idle (not finished, loading or bidding), or when it is
     * not yet loaded and not expired. For example, a head that is loading but not loaded and not
     * expired passes through the second clause and returns true. A head that is finished and
     * loaded fails both clauses and is replaced.
     */
    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        AdLoader firstLoader = this.takeLoader();
        if (firstLoader != null) {
            if (!(firstLoader.isFinished() || firstLoader.isLoading() || firstLoader.isBidding()) || (!firstLoader.isLoaded() && !CachedAdLoader.isLoaderExpired(firstLoader))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372487L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The replacement is polled using the head's bidding flag, so a bidding head is
            // replaced from the same kind of pool.
            AdLoader pollLoader = this.pollLoader(firstLoader.isBidding());
            if (pollLoader != null) {
                AppLog.infoLogged(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getLoaderName(), ready);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The spent head is removed and the replacement moved to the head before the
                // recursive call, so that call judges the new head instead of looping on the old
                // one.
                this.removeLoader(firstLoader, false);
                this.moveToHead(pollLoader);
                boolean canShow = this.canShow();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372487L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canShow;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372487L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A spent head with no replacement means nothing can be shown.
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When there is no head loader at all, the result is false.
        return false;
    }

    @Override
    public void showAd(Activity activity, int orientation) {
        long startTime = System.currentTimeMillis();
        AppLog.infoLogged(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        // When the set is empty, the first loader returned by fetchBestAds for this adId becomes
        // the head, and filled is set to true.
        AdLoader loader = this.takeLoader();
        if (loader == null) {
            AdLoader[] bestLoaders = AdFetcher.fetchBestAds(this.adId, getSourceConfig(), null, true, false);
            if (bestLoaders.length > 0) {
                loader = bestLoaders[0];
            }
            if (loader != null) {
                this.filled = true;
                this.moveToHead(loader);
            } else {
                AppLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The first pending loader, or null when pending is empty, is the candidate to use if the
        // head cannot be shown.
        AdLoader pollLoader = this.pending.size() > 0 ? this.pending.get(0) : null;
        if (loader != null) {
            // The controller is set on the loader before it is checked, so the loader's events
            // come back to this controller.
            loader.setController(this);
            AppLog.infoLogged(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            boolean shown = loader.hasShown();
            boolean isExpire = CachedAdLoader.isLoaderExpired(loader);
            // A loader that was already shown or has expired is not shown again; str keeps the
            // reason for the log and for the error.
            if (shown || isExpire) {
                String str;
                if (shown) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AppLog.infoLogged(this.logTag, this.logPrefix + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName(), ready);
                // A pending loader is preferred. Otherwise the current loader is removed and
                // findNext is asked, and findNext returning that same loader is treated as no
                // replacement.
                if (pollLoader != null) {
                    AppLog.infoLogged(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getLoaderName(), ready);
                } else {
                    this.removeLoader(loader, false);
                    AdLoader findNext = this.findNext(loader.isBidding(), true);
                    pollLoader = findNext == loader ? null : findNext;
                    if (pollLoader != null) {
                        AppLog.infoLogged(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getLoaderName(), ready);
                    }
                }
                // The skipped loader goes through appendWithReport, the replacement becomes head,
                // and showAd runs again from the start on it.
                if (pollLoader != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    appendWithReport(loader, false);
                    this.moveToHead(pollLoader);
                    showAd(activity, orientation);
                } else {
                    AppLog.infoLogged(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    // With no replacement, the loader's error is set with the reason and a 503
                    // event is dispatched.
                    loader.setError(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    dispatchEvent(new DebugItem(503, str));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372487L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
            // Whether the loader has a cached ad is passed to whichever selection strategy runs
            // next.
            boolean hasCachedAd = AdCacheManager.hasCachedAd(loader);
            AdLoader showLoader;
            // When sdkEnabled is false, one loader comes from nextLoader. When it is true,
            // findLoaders also supplies a backup loader.
            if (!this.sdkEnabled) {
                // A negative compareLoaders result makes the pending loader take over from the
                // current one before nextLoader is asked.
                if (compareLoaders(loader, pollLoader) < 0) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeLoader(pollLoader, false);
                    this.moveToHead(pollLoader);
                    loader = pollLoader;
                }
                showLoader = nextLoader(loader, hasCachedAd);
                if (showLoader != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // When switching to showLoader, the old loader is removed and, if it has not
                    // finished, registered again with the source config saved, so it is not lost.
                    this.removeLoader(loader, false);
                    this.moveToHead(showLoader);
                    if (!loader.isFinished()) {
                        this.registerLoader(this.adNetwork, loader);
                        getSourceConfig().saveConfig(this.adNetwork);
                    }
                    AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With nothing better to show and a valid cache, the show is stopped: filled
                    // becomes false, status 1 is reported, the loader is registered again or
                    // finished, and the delegate gets a -500 event.
                    if (AdCacheManager.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warnBlock(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.filled = false;
                        EventReporter6.reportStatus(loader.getReport(), 1);
                        if (!loader.isFinished()) {
                            this.registerLoader(this.adNetwork, loader);
                            getSourceConfig().saveConfig(this.adNetwork);
                        } else {
                            AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.finish();
                        }
                        AdEventListener listener = this.delegate;
                        if (listener != null) {
                            listener.onAdEvent(new DebugItem(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372487L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Without a valid cache, the current loader itself is shown.
                    showLoader = loader;
                }
            } else {
                // findLoaders returns an array whose index 0 is the loader to show and index 1 a
                // backup loader.
                AdLoader[] findLoaders = findLoaders(loader, hasCachedAd);
                showLoader = findLoaders[0];
                AdLoader backupLoader = findLoaders[1];
                if (showLoader != null) {
                    if (loader.isFinished()) {
                        loader.finish();
                    }
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeLoader(loader, false);
                    this.moveToHead(showLoader);
                    if (!loader.isFinished()) {
                        this.registerLoader(this.adNetwork, loader);
                        getSourceConfig().saveConfig(this.adNetwork);
                    }
                    // Status 1 is reported only when the old loader's cache is still valid.
                    if (AdCacheManager.isCacheValid(loader)) {
                        EventReporter6.reportStatus(loader.getReport(), 1);
                    }
                    AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same stop path as the one without sdkEnabled: filled becomes false, status 1
                    // is reported, and the delegate receives a -500 event.
                    if (AdCacheManager.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warnBlock(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.filled = false;
                        EventReporter6.reportStatus(loader.getReport(), 1);
                        if (!loader.isFinished()) {
                            this.registerLoader(this.adNetwork, loader);
                            getSourceConfig().saveConfig(this.adNetwork);
                        } else {
                            AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.finish();
                        }
                        AdEventListener listener = this.delegate;
                        if (listener != null) {
                            listener.onAdEvent(new DebugItem(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372487L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showLoader = loader;
                }
                AdLoadController3 adPlacement = getSourceConfig();
                // loadAdWithFallback is called with the chosen, original and backup loaders only
                // when the price check passes.
                if (adPlacement != null && !adPlacement.isBelowPriceLimit(null, showLoader)) {
                    AdLoadChain.loadAdWithFallback(showLoader, loader, backupLoader);
                }
            }
            // Both strategies meet here. A null source config or a price below the limit routes to
            // reportLoadEvent instead of showing.
            AdLoadController3 adPlacement = getSourceConfig();
            if (adPlacement != null && !adPlacement.isBelowPriceLimit(null, showLoader)) {
                // A clone of showLoader is shown rather than the stored loader, and the clone gets
                // this controller so its callbacks return here.
                AdLoader copiedLoader = showLoader.cloneLoader(this.context, getSourceConfig(), this.loaderFactory, this.placementKey, this.delegate);
                copiedLoader.setController(this);
                copiedLoader.show(activity, orientation);
            } else {
                reportLoadEvent(showLoader);
            }
        } else {
            // With no loader even after fetching, filled becomes false and the event code is 509
            // when the slot is cached and 500 otherwise.
            AppLog.infoLogged(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            this.filled = false;
            int code;
            String message;
            if (getSourceConfig().isSlotCached(this.placementKey)) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            dispatchEvent(new DebugItem(code, message));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
