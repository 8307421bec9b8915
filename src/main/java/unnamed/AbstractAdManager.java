/*
 * Runs one level of an ad waterfall and reports the outcome upward. finishLoading starts every
 * loader in this level's chain and, unless isTimeoutValid says otherwise, arms a main-thread
 * timeout that later runs loadAdInternal. doLoadAd and loadWithReport pass each loader to
 * handleLoadedAd, which shows the ad, holds it as a priced candidate, or caches it once the
 * timeout has switched the level into tracking mode. When a level ends, onFinish hands control to
 * the parent level's finishLoading, or at the root runs startLoadingCycle, which posts success or
 * failure to the delegate on the main thread. When observers are registered, most outcomes go to
 * them as AdSlotHolder notifications instead of delegate calls.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AbstractAdManager extends AdChain {

    /**
     * Created lazily by addObserver; while it holds at least one observer, loadNext,
     * notifyAdReady, startLoadingCycle and onFinish notify observers instead of calling the
     * delegate or requesting more ads directly.
     */
    public TimedObservable observers;
    /**
     * This level's own first/next loader record, filled by updateLoaderChain and finishLoading;
     * getLoaderState may return an ancestor's instead.
     */
    public final AdLoaderState loaderState = new AdLoaderState();
    /**
     * Bound to the main looper, so the delayed loadAdInternal from scheduleLoad runs on the main
     * thread; every fill path calls removeCallbacksAndMessages(null) on it to cancel that pending
     * timeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Becomes true once this level has reported an ad (handleLoadedAd, trySwitchAd) or the root
     * has finished; after that, loaded ads are only kept as currentAd candidates and trySwitchAd
     * no longer shows currentAd.
     */
    public boolean loadFinished;
    /**
     * Best ad held back when it could not be shown at once; trySwitchAd shows it on a later
     * failure, and updateLoaderChain prefers it as the next loader.
     */
    public AdLoader currentAd;
    /**
     * A negative value means no price was recorded, so onFinish sends a rate only after
     * finishLoading has stored the last loader's price here.
     */
    public double lastEcpm = -1;
    public volatile boolean released = false;
    public AdLoadController bidController;

    /**
     * All chain state (settings, source, head, pending, parent, log) is set up by the AdChain
     * constructor from the builder.
     */
    public AbstractAdManager(ItemDetails builder) {
        super(builder);
    }

    /**
     * Returns true only when a size is recorded and it is at most this adType, e.g. size 2 with
     * adType 3 gives true, while size 0 gives false; finishLoading arms the timeout only when this
     * is false.
     */
    private boolean isTimeoutValid() {
        long now = System.currentTimeMillis();
        boolean needTimeout = settings.getSize() > 0 && settings.getSize() <= adType;
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return needTimeout;
    }

    /**
     * Posted to the main thread by startLoadingCycle; delegate is read into a local once, so the
     * null check and the call use the same reference even if the field changes between them.
     */
    private void dispatchAdLoaded(AdLoader loader) {
        long now = System.currentTimeMillis();
        AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                new byte[]{}), ready);
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Timeout callback posted by scheduleLoad. It switches the level into tracking mode so later
     * loads are cached by addToCache, then tries to show whatever is already available: a loader
     * from findLoader, or the source's pending loader when its placement key matches, or, at the
     * root only, the best pending ad of the source's chains.
     */
    private void loadAdInternal() {
        long now = System.currentTimeMillis();
        // With tracking set, handleLoadedAd routes later successful loads to addToCache and skips
        // showing them, and loadNext takes its tracking branch.
        tracking = true;
        // Reset so the final check below runs onFinish unless one of the branches actually fills.
        filled = false;
        AdLoader loader = findLoader(adNetwork, 0);
        AdLoader pendingLoader = source.getPendingLoader();
        // A source-held pending loader for the same placement key replaces the findLoader result.
        if (pendingLoader != null && pendingLoader.getPlacementKey().equals(placementKey)) {
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), ready);
            loader = pendingLoader;
        }
        if (loader != null) {
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId(), ready);
            // The chosen loader is moved to the head so pollCachedAd returns it.
            moveToHead(loader);
            filled = true;
            notifyAdReady(loader);
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            loadNext();
        } else {
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), ready);
            // A non-root level with nothing ready does nothing here and relies on the onFinish
            // check below to hand over to its parent.
            if (parent == null) {
                // Fall back to the best ad already waiting in any chain of this source
                for (AdChain next = getSourceConfig().getFirstChain(); next != null; next = next.getNextChain()) {
                    if (next.pending.size() > 0) {
                        AdLoader bestLoader = pickBest(next.pending);
                        if (bestLoader != null) {
                            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + bestLoader.getPositionId(), ready);
                            moveToHead(bestLoader);
                            filled = true;
                            // This level's own pending list is emptied once an ad from a chain's
                            // pending list has been taken.
                            pending.clear();
                            notifyAdReady(bestLoader);
                            break;
                        }
                    }
                }
                AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                loadNext();
            }
        }
        // Runs onFinish when nothing was found, or when fewer hits than timesLoaded were counted;
        // e.g. filled with hits 1 and timesLoaded 2 still finishes, while hits 3 and timesLoaded 2
        // does not.
        if (!filled || settings.getHits() < timesLoaded) {
            onFinish();
        }
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372470L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by notifyAdReady. When a source exists it appends the loader's
     * source type, adType, eCPM, the source's loaded flag and position id to the source log, then
     * logs and tells the delegate the ad loaded.
     */
    private void onLoadSuccess() {
        long now = System.currentTimeMillis();
        if (source != null) {
            AdLoader loader = takeLoader();
            if (loader != null) {
                source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
                source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
                source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + source.isLoaded());
                source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            }
        }
        // takeLoader is called again here, independent of the source check above, so the log line
        // is written even when source is null.
        AdLoader loader2 = takeLoader();
        AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + (loader2 != null ? loader2.getPositionId() : "") + StringDecoder.decode(new byte[]{},
                new byte[]{}), ready);
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by startLoadingCycle when no loader could be taken; writes to the
     * source log if present, then reports failure to the delegate.
     */
    private void onLoadFailure() {
        long now = System.currentTimeMillis();
        if (source != null) {
            source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), ready);
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Receives ads that finish loading while tracking is on (after the timeout). The loader is
     * registered with the chain and the network, added to pending so loadAdInternal or the root
     * fallback can pick it later, and written back to the source when caching is allowed.
     */
    public void addToCache(AdLoader loader) {
        long now = System.currentTimeMillis();
        if (loader != null) {
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId(), ready);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(loader);
            registerLoader(adNetwork, loader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            // Marks the chain closed before the loader enters pending.
            closed = true;
            pending.add(loader);
            if (shouldSaveConfig()) {
                source.saveConfig(adNetwork);
            }
        } else {
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), ready);
        }
        // Runs for a null loader as well, so a load is still requested when needed.
        loadIfNeeded();
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void logTiming() {
        long now = System.currentTimeMillis();
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Decides whether the source config should request another ad for placementKey. The branches
     * are checked in order: observers present (notify only), everything loaded, a valid unfilled
     * chain, tracking mode, and finally the default; a non-root level with everything loaded
     * requests nothing.
     */
    @Override
    public void loadNext() {
        long now = System.currentTimeMillis();
        // With observers registered, the request decision is left to them and no requestAd is made
        // here.
        if (hasObservers()) {
            AdSlotHolder placement = new AdSlotHolder(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            observers.notifyObservers(placement);
            long now2 = System.currentTimeMillis();
            if (now2 - now > 1710731372469L) {
                System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else if (isAllLoaded()) {
            // Only the root level requests when everything is loaded; child levels leave that to
            // their parent.
            if (parent == null) {
                getSourceConfig().requestAd(placementKey);
            }
            long now21 = System.currentTimeMillis();
            if (now21 - now > 1710731372469L) {
                System.out.println((now21 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else if (validateChain() && !filled) {
            if (parent == null) {
                getSourceConfig().requestAd(placementKey);
            }
            long now22 = System.currentTimeMillis();
            if (now22 - now > 1710731372469L) {
                System.out.println((now22 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else if (tracking) {
            if (takeLoader() != null) {
                getSourceConfig().requestAd(placementKey);
                long now23 = System.currentTimeMillis();
                if (now23 - now > 1710731372469L) {
                    System.out.println((now23 - now) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else if (parent == null) {
                getSourceConfig().requestAd(placementKey);
                long now24 = System.currentTimeMillis();
                if (now24 - now > 1710731372469L) {
                    System.out.println((now24 - now) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                if (validateChain()) {
                    getSourceConfig().requestAd(placementKey);
                }
                long now25 = System.currentTimeMillis();
                if (now25 - now > 1710731372469L) {
                    System.out.println((now25 - now) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        } else {
            if (validateChain()) {
                getSourceConfig().requestAd(placementKey);
            }
            long now26 = System.currentTimeMillis();
            if (now26 - now > 1710731372469L) {
                System.out.println((now26 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Posts loadAdInternal after timeout milliseconds, e.g. setOverTime(3) gives 3000 ms; fill
     * paths and destroy cancel it through removeCallbacksAndMessages(null).
     */
    public void scheduleLoad() {
        long now = System.currentTimeMillis();
        mainHandler.postDelayed(() -> loadAdInternal(), timeout);
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Walks up the parent chain recursively: each level returns its parent's result when that
     * state already has a firstLoader, otherwise its own loaderState. With levels A, B and C (A's
     * parent is B, B's parent is C), C's state wins when its firstLoader is set, then B's, then
     * A's.
     */
    public AdLoaderState getLoaderState() {
        long now = System.currentTimeMillis();
        // Parents that are not AbstractAdManager are skipped, and this level's own state is used.
        if (parent != null && (parent instanceof AbstractAdManager)) {
            AdLoaderState state = ((AbstractAdManager) parent).getLoaderState();
            if (state.firstLoader != null) {
                long now2 = System.currentTimeMillis();
                if (now2 - now > 1710731372469L) {
                    System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return state;
            }
        }
        AdLoaderState state2 = loaderState;
        long now22 = System.currentTimeMillis();
        if (now22 - now > 1710731372469L) {
            System.out.println((now22 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return state2;
    }

    /**
     * Central handler for a loader that has finished. An empty chain only keeps a loaded,
     * unexpired loader. A failed loader is ignored in tracking mode and otherwise goes to
     * trySwitchAd. A loaded loader is cached when tracking, taken without notification when
     * hasBetterAd is true, held as a candidate when the level already finished or cannot insert
     * it, and otherwise shown at once. checkLoadRetry then decides whether the level ends.
     */
    public void handleLoadedAd(AdLoader loader) {
        long now = System.currentTimeMillis();
        // With no chain content there is nothing to rank against, so only a loaded, unexpired
        // loader is stored and no notification or retry check happens.
        if (isEmpty()) {
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), ready);
            if (loader.loaded && !loader.isExpired()) {
                addLoader(loader);
                registerLoader(adNetwork, loader);
                if (shouldSaveConfig()) {
                    source.saveConfig(adNetwork);
                }
            }
            long now2 = System.currentTimeMillis();
            if (now2 - now > 1710731372469L) {
                System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            return;
        }
        // Refreshes loaderState before the outcome of this loader changes head or currentAd.
        updateLoaderChain();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getPositionId());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getEcpm());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Failed loader: it does not reach removeFromSource or checkLoadRetry below.
        if (!loader.loaded) {
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId(), ready);
            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + timesLoaded + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + settings.getHits());
            if (tracking) {
                AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), ready);
                long now3 = System.currentTimeMillis();
                if (now3 - now > 1710731372469L) {
                    System.out.println((now3 - now) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                return;
            }
            // A failed load may still let a held-back currentAd be shown, or end the level when
            // everything has loaded.
            trySwitchAd(loader);
            long now4 = System.currentTimeMillis();
            if (now4 - now > 1710731372469L) {
                System.out.println((now4 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            return;
        }
        // Only successful loaders are removed from the source and counted in settings.
        removeFromSource(loader);
        settings.incrementLoadedCount();
        if (tracking) {
            // The early return skips checkLoadRetry, so in tracking mode the level's end was
            // already decided by loadAdInternal.
            addToCache(loader);
            long now5 = System.currentTimeMillis();
            if (now5 - now > 1710731372469L) {
                System.out.println((now5 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        } else if (hasBetterAd()) {
            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + timesLoaded + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + settings.getHits());
            // Cancels the pending loadAdInternal timeout, since this level now has an ad at its
            // head.
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            addLoader(loader);
            registerLoader(adNetwork, loader);
            moveToHead(loader);
            currentAd = loader;
            if (shouldSaveConfig()) {
                source.saveConfig(adNetwork);
            }
        } else if (loadFinished || !canInsert(loader)) {
            // Remember the highest-priced ad that could not be shown yet
            if (currentAd == null || isHigherPriced(loader, currentAd)) {
                currentAd = loader;
            }
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId(), ready);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The candidate stays registered with the chain and network but is not moved to the
            // head.
            addLoader(loader);
            registerLoader(adNetwork, loader);
        } else {
            // Normal fill: the timeout is cancelled and the loader is reported immediately.
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(loader);
            registerLoader(adNetwork, loader);
            moveToHead(loader);
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId(), ready);
            currentAd = loader;
            notifyAdReady(loader);
            loadFinished = true;
            // Records this adType as filled; hasBetterAd and isTimeoutValid compare later levels
            // against it, e.g. size 2 makes hasBetterAd true for adType 3 and false for adType 2.
            settings.setSize(adType);
        }
        checkLoadRetry(loader);
        long now6 = System.currentTimeMillis();
        if (now6 - now > 1710731372469L) {
            System.out.println((now6 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the head's ready loader when the level is filled (it may be null). Otherwise, with
     * fallback set, a loader from pollLoader(false) becomes the head and the method calls itself
     * once more; without fallback, or when nothing is polled, it returns null.
     */
    public AdLoader pollCachedAd(boolean fallback) {
        long now = System.currentTimeMillis();
        if (filled && head != null) {
            AdLoader result = head.getReadyLoader();
            long now2 = System.currentTimeMillis();
            if (now2 - now > 1710731372469L) {
                System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        } else if (fallback) {
            AdLoader popped = pollLoader(false);
            if (popped != null) {
                AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + popped.getPositionId(), ready);
                // Setting filled first makes the recursive call take the first branch when head is
                // set, so the recursion stops after one level.
                filled = true;
                moveToHead(popped);
                // The popped ad is now the head, so the next call returns it
                AdLoader result2 = pollCachedAd(fallback);
                long now22 = System.currentTimeMillis();
                if (now22 - now > 1710731372469L) {
                    System.out.println((now22 - now) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result2;
            }
        }
        long now3 = System.currentTimeMillis();
        if (now3 - now > 1710731372469L) {
            System.out.println((now3 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * Ends this level. When a price was recorded, observers receive it as the placement rate. A
     * child level clears its log and starts its parent through finishLoading; the root instead
     * runs startLoadingCycle and marks loading finished.
     */
    @Override
    public void onFinish() {
        long now = System.currentTimeMillis();
        if (hasObservers() && lastEcpm >= 0.0d) {
            AdSlotHolder placement = new AdSlotHolder(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            placement.rate = lastEcpm;
            observers.notifyObservers(placement);
        }
        if (parent != null) {
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), ready);
            // The log is cleared before the parent level starts loading and appending its own
            // entries.
            log.setLength(0);
            parent.finishLoading();
        } else {
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), ready);
            startLoadingCycle();
            loadFinished = true;
        }
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Walks from head across loaders whose load was attempted, stopping at the first one not
     * attempted. firstLoader takes the first one seen and is replaced by a later loader that has
     * not timed out only while the current firstLoader is not loaded. E.g. A (attempted, failed),
     * B (attempted, in time), C (not attempted) gives firstLoader B.
     */
    public void updateLoaderChain() {
        long now = System.currentTimeMillis();
        for (AdLoader next = head; next != null && next.loadAttempted; next = next.getNext()) {
            if (loaderState.firstLoader != null) {
                if (!loaderState.firstLoader.loaded && !next.isTimedOut()) {
                    loaderState.firstLoader = next;
                }
            } else {
                loaderState.firstLoader = next;
            }
        }
        // nextLoader prefers the held-back currentAd, then firstLoader's successor (C in the
        // example above), then the parent's head; otherwise it keeps its old value.
        if (loaderState.firstLoader != null) {
            if (currentAd != null) {
                loaderState.nextLoader = currentAd;
            } else {
                AdLoader candidate = loaderState.firstLoader.getNext();
                if (candidate != null) {
                    loaderState.nextLoader = candidate;
                } else if (parent != null && parent.head != null) {
                    loaderState.nextLoader = parent.head;
                }
            }
        }
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Runs only at the root, from onFinish. With observers it notifies them; otherwise it tries a
     * tracked load, takes a loader and posts either dispatchAdLoaded or onLoadFailure to the main
     * thread, then writes the config back to the source regardless of allowCache.
     */
    public void startLoadingCycle() {
        long now = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlotHolder placement = new AdSlotHolder(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            observers.notifyObservers(placement);
        } else {
            // A true result from tryLoad marks the level filled even if takeLoader below finds
            // nothing.
            boolean convertedToTracked = tryLoad(null);
            if (convertedToTracked) {
                filled = true;
            }
            AdLoader loader = takeLoader();
            if (loader != null) {
                requested = true;
                filled = true;
                AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), ready);
                // The lambda captures the taken loader, so the delegate sees the loader taken here
                // even if the chain changes before the post runs.
                ThreadHelper.postToMain(() -> dispatchAdLoaded(loader));
            } else {
                AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), ready);
                ThreadHelper.postToMain(() -> onLoadFailure());
            }
            if (source != null) {
                source.saveConfig(adNetwork);
            }
        }
        logTiming();
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * True when a size from another ad type is recorded: size 0 gives false, size 3 with adType 3
     * gives false, and size 2 with adType 3 gives true.
     */
    public boolean hasBetterAd() {
        long now = System.currentTimeMillis();
        boolean result = settings.getSize() > 0 && settings.getSize() != adType;
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the log field itself, so a caller's appends end up in this level's log, and the
     * onFinish reset clears it for the caller too.
     */
    public StringBuffer getLogBuffer() {
        long now = System.currentTimeMillis();
        StringBuffer buffer = log;
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return buffer;
    }

    /**
     * Tries this level's cache first, then defers to the parent's pollNext, which can climb to the
     * root; it returns null only when no level yields a loader.
     */
    @Override
    public AdLoader pollNext(boolean fallback) {
        long now = System.currentTimeMillis();
        AdLoader result = pollCachedAd(fallback);
        if (result != null) {
            long now2 = System.currentTimeMillis();
            if (now2 - now > 1710731372469L) {
                System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        } else if (parent != null) {
            AdLoader fromParent = parent.pollNext(fallback);
            long now22 = System.currentTimeMillis();
            if (now22 - now > 1710731372469L) {
                System.out.println((now22 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return fromParent;
        } else {
            long now3 = System.currentTimeMillis();
            if (now3 - now > 1710731372469L) {
                System.out.println((now3 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Calls onFinish only when hits are below timesLoaded and the chain validates, e.g. hits 1
     * with timesLoaded 3. In every other case it only logs, and the inner condition just picks the
     * log line: hits 3 with timesLoaded 3 and a valid chain takes the deep debug line.
     */
    public void checkLoadRetry(AdLoader loader) {
        long now = System.currentTimeMillis();
        if (settings.getHits() >= timesLoaded || !validateChain()) {
            if (!validateChain() || timesLoaded <= 1 || settings.getHits() < timesLoaded) {
                if (validateChain() && timesLoaded <= 1) {
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                long now32 = System.currentTimeMillis();
                if (now32 - now > 1710731372469L) {
                    System.out.println((now32 - now) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                AppLog.debugChunkedDeep(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + settings.getHits() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + timesLoaded + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long now22 = System.currentTimeMillis();
                if (now22 - now > 1710731372469L) {
                    System.out.println((now22 - now) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        } else {
            AppLog.debugChunkedDeep(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + settings.getHits() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + timesLoaded + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            onFinish();
            long now23 = System.currentTimeMillis();
            if (now23 - now > 1710731372469L) {
                System.out.println((now23 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Same result as getLoaderState, so an ancestor's state may be returned.
     */
    @Override
    public AdLoaderState getAdInfo() {
        long now = System.currentTimeMillis();
        AdLoaderState info = getLoaderState();
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return info;
    }

    /**
     * With observers, it sends a placement whose extraInfo is this manager, so observers can reach
     * it. Otherwise it works on takeLoader's result: it marks the loader used, passes it to
     * tryLoad, posts onLoadSuccess to the main thread and writes the config back to the source.
     */
    public void notifyAdReady(AdLoader loader) {
        long now = System.currentTimeMillis();
        if (hasObservers()) {
            // When several loads are expected, the current count is logged before notifying.
            if (timesLoaded > 1) {
                AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + timesLoaded + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + settings.getHits());
            }
            AdSlotHolder placement = new AdSlotHolder(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            placement.extraInfo = this;
            observers.notifyObservers(placement);
        } else {
            AdLoader loaderToTrack = takeLoader();
            if (loaderToTrack != null) {
                loaderToTrack.markUsed();
            }
            tryLoad(loaderToTrack);
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), ready);
            ThreadHelper.postToMain(() -> onLoadSuccess());
            if (source != null) {
                source.saveConfig(adNetwork);
            }
        }
        logTiming();
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Called for a failed load. If a held-back currentAd exists, the level has not finished, and
     * the ad can be inserted, that ad is shown the same way as a normal fill in handleLoadedAd. If
     * instead everything loaded with no candidate, the level is emptied and, unless tracking,
     * finished. loadIfNeeded runs on every path except a successful switch.
     */
    public void trySwitchAd(AdLoader loader) {
        long now = System.currentTimeMillis();
        if (currentAd != null && !loadFinished && canInsert(currentAd)) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + currentAd.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + currentAd.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + currentAd.getPositionId(), ready);
            moveToHead(currentAd);
            notifyAdReady(currentAd);
            loadFinished = true;
            settings.setSize(adType);
            // The switch path returns here, so loadIfNeeded below is not reached after a shown
            // candidate.
            checkLoadRetry(loader);
            long now2 = System.currentTimeMillis();
            if (now2 - now > 1710731372469L) {
                System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            return;
        }
        if (isAllLoaded() && currentAd == null) {
            // The timeout is cancelled because no further result can fill this level.
            mainHandler.removeCallbacksAndMessages(null);
            filled = false;
            logTimingEnd();
            releaseHead(true);
            // In tracking mode loadAdInternal has already decided the level's end, so onFinish is
            // not repeated.
            if (!tracking) {
                AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), ready);
                onFinish();
            }
        }
        loadIfNeeded();
        long now3 = System.currentTimeMillis();
        if (now3 - now > 1710731372469L) {
            System.out.println((now3 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs the loader with its price and appends load time, position id and eCPM to the log, then
     * hands it to handleLoadedAd. Outside tracking mode, an empty head only notifies observers,
     * and a non-empty head leads to loadNext.
     */
    @Override
    public void loadWithReport(AdLoader loader) {
        long now = System.currentTimeMillis();
        AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPrice(), ready);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoadTime()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!tracking) {
            if (head == null) {
                if (hasObservers()) {
                    AdSlotHolder placement = new AdSlotHolder(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    observers.notifyObservers(placement);
                }
            } else {
                loadNext();
            }
        }
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Cancels any pending timeout callbacks and drops observers before the chain's own teardown,
     * so no delayed loadAdInternal or notification runs against a destroyed chain.
     */
    @Override
    public void destroy() {
        long now = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (observers != null) {
            observers.deleteObservers();
        }
        super.destroy();
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void logTimingEnd() {
        long now = System.currentTimeMillis();
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The observable is created on first use; once it holds an observer, hasObservers switches
     * several paths to observer notification.
     */
    @Override
    public void addObserver(Observer observer) {
        long now = System.currentTimeMillis();
        if (observers == null) {
            observers = new TimedObservable();
        }
        observers.addObserver(observer);
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same flow as loadWithReport except that the log line omits the price.
     */
    @Override
    public void doLoadAd(AdLoader loader) {
        long now = System.currentTimeMillis();
        AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                new byte[]{}), ready);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoadTime()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!tracking) {
            if (head == null) {
                if (hasObservers()) {
                    AdSlotHolder placement = new AdSlotHolder(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    observers.notifyObservers(placement);
                }
            } else {
                loadNext();
            }
        }
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * False both when no observable was ever created and when all observers were removed.
     */
    public boolean hasObservers() {
        long now = System.currentTimeMillis();
        boolean hasObservers = observers != null && observers.countObservers() > 0;
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return hasObservers;
    }

    /**
     * Uses strict greater-than, so an equal eCPM (1.5 against 1.5) keeps the existing candidate.
     */
    public boolean isHigherPriced(AdLoader loader, AdLoader existing) {
        long now = System.currentTimeMillis();
        boolean expensive = loader.getEcpm() > existing.getEcpm();
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1710731372469L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return expensive;
    }

    /**
     * Entry point for a waterfall level, reached from a child's onFinish. It empties pending; an
     * empty chain finishes at once and passes control upward. Otherwise it starts every loader
     * from head to tail, counting each start for placementKey, stores the tail's price, and arms
     * the timeout unless isTimeoutValid is true.
     */
    @Override
    public void finishLoading() {
        long now = System.currentTimeMillis();
        pending.clear();
        if (isEmpty()) {
            onFinish();
            long now2 = System.currentTimeMillis();
            if (now2 - now > 1710731372469L) {
                System.out.println((now2 - now) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            return;
        }
        AdLoader loader = head;
        // Loads are started in chain order without waiting, so results can arrive in any order
        // through doLoadAd or loadWithReport.
        while (loader != null) {
            AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{},
                    new byte[]{}), ready);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdType()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.load();
            getSourceConfig().incrementCount(placementKey);
            AdLoader next = loader.getNext();
            if (next == null) {
                // The last loader in the chain sets the reported price
                lastEcpm = loader.getPrice();
            }
            loader = next;
        }
        // With size 0 or a size above this adType, the timeout is armed; e.g. size 2 with adType 3
        // skips it.
        if (!isTimeoutValid()) {
            scheduleLoad();
        } else {
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // After a start, the next loader points at the head of this level's chain.
        loaderState.nextLoader = head;
        long now22 = System.currentTimeMillis();
        if (now22 - now > 1710731372469L) {
            System.out.println((now22 - now) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /** 瀑布流的下一层级 */
    public void setNext(AbstractAdManager next) {
        // The parent set here is where onFinish passes control through finishLoading and where
        // pollNext falls back.
        this.parent = next;
    }

    /** 与本层级并行的竞价控制器 */
    public void setBidController(AdLoadController controller) {
        this.bidController = controller;
    }

    /** 本层级的超时（秒） */
    public void setOverTime(int overTime) {
        // Seconds become milliseconds for scheduleLoad, e.g. 5 gives 5000; the long multiplier
        // keeps large second counts from overflowing int.
        setTimeout(overTime * 1000L);
    }

    /** 允许缓存时，把没用上的加载器存回缓存 */
    public boolean shouldSaveConfig() {
        // Gates the writes in addToCache and handleLoadedAd only; startLoadingCycle and
        // notifyAdReady save without checking it.
        return allowCache;
    }

    public void setCurrentAd(AdLoader ad) {
        // Replaces the held-back candidate that trySwitchAd may show and that updateLoaderChain
        // uses as nextLoader.
        this.currentAd = ad;
    }
}
