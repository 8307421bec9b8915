/*
 * Keeps an ordered, doubly linked list of AdLoader objects for one ad placement: the head and tail
 * fields mark its ends, and each loader points back to its owning chain through getChain. Chains
 * can be stacked through parent. loadIfNeeded starts loading only on the root, applyBidPrices
 * pushes its lookup results up through the parents, and destroy walks up them as well. Loads go
 * through doLoad or loadAndReport, which mark a loader as started so it is begun only once, then
 * hand off to the abstract doLoadAd or loadWithReport. tryLoad can replace the list with a loader
 * taken from AdBaseCache, and most list edits add a trace entry to the log buffer, which
 * validateChain reports when it finds a loop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses supply the loading and showing strategy through the abstract methods. The base class
 * changes the links only in appendLoader, moveToHead, setHead, removeLoader, releaseHead and
 * validateChain. Because every field is public, code outside the class can change them too.
 */
public abstract class AdChain {
    public final String adId;
    public final String adPosition;
    public final String adNetwork;
    public boolean allowCache;
    public final int adFormat;
    /**
     * Passed to RangeLookup.resolveEntry in applyBidPrices and exposed through getPriority.
     */
    private final int priority;

    @Nullable
    public AdListener delegate;
    public final AdSlotState loaderFactory;
    public final Context context;
    public int adType;
    public boolean bidding;
    public boolean requested;
    /**
     * Placement controller that most lookups delegate to. tryLoad checks it for null, but several
     * other methods use it directly.
     */
    public final AdLoadController3 source;
    /**
     * Set by applyBidPrices to the per-key lookup results, or to null when no prices were given.
     * The same map is also placed on every chain up the parent path.
     */
    public Map<String, RangeLookup.LookupResult> loaderMap;
    @Nullable
    public final String appKey;

    /**
     * First node of the loader list. The remaining nodes are reached through AdLoader.getNext, and
     * the list is empty when this is null.
     */
    public AdLoader head;
    /**
     * Last node of the list. appendLoader links new loaders after it, so it must be kept in step
     * with head.
     */
    public AdLoader tail;

    public int timesLoaded;
    public ItemDetails.Tracker settings;
    public boolean sdkEnabled;
    /**
     * Set only by tryLoad, when it fills the list from the config cache with no loader given or
     * from the pool. It is not set when a cheaper loader is swapped out.
     */
    public boolean filled;
    public long timeout;
    public boolean ready;
    /**
     * When true, loadAndReport writes a bid record after starting a loader.
     */
    public boolean tracking;

    public boolean closed;
    /**
     * Next chain up. It must have the same runtime class, as setParent enforces, and it is
     * followed by loadIfNeeded, applyBidPrices and destroy.
     */
    public AdChain parent;
    public String placementKey;

    public String logTag;
    public String logPrefix;
    public List<AdLoader> pending;
    /**
     * Trace of list operations, built up by the edit methods. validateChain sends its full text to
     * EventReporter6 when it detects a loop.
     */
    public StringBuffer log;
    public boolean destroyed;

    public boolean active;

    /**
     * Copies placement identity, listener, context, priority and flags from the details object.
     * adNetwork comes from the source's request id, so the source must not be null here.
     */
    public AdChain(ItemDetails details) {
        source = details.getSource();
        placementKey = details.getBody();
        adType = details.getIndex();
        adId = details.getLabel();
        adPosition = details.getSummary();
        adNetwork = source.getRequestId();
        delegate = details.getImage();
        loaderFactory = details.getParent();
        context = details.getContext();
        priority = details.getOrder();
        settings = details.getMeta();
        timesLoaded = details.getHeight();
        requested = false;
        logTag = source.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        pending = new ArrayList<>();
        // Read once at construction, so later changes to the force-enabled setting do not reach an
        // existing chain.
        sdkEnabled = AdConfigManager.getInstance().isForceEnabled();
        log = new StringBuffer();
        allowCache = details.isVisible();
        bidding = details.isEnabled();
        appKey = details.getTitle();
        adFormat = details.getWidth();
        active = false;
    }

    private void doLoad(final AdLoader adLoader) {
        // Most methods bracket their body with System.currentTimeMillis and print the elapsed
        // value when it exceeds a fixed constant. This printing never changes what a method
        // returns.
        long currentTimeMillis = System.currentTimeMillis();
        // The started flag makes the load run at most once per loader. A second call returns
        // before beginLoad, so doLoadAd is not invoked twice.
        if (adLoader.started) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.beginLoad();
        // Set before doLoadAd runs, so a nested call to doLoad or loadAndReport on the same loader
        // returns at once.
        adLoader.started = true;
        doLoadAd(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same start-once guard as doLoad, but routes to loadWithReport and can also record a bid
     * entry.
     */
    private void loadAndReport(final AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader.started) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.beginLoad();
        adLoader.started = true;
        loadWithReport(adLoader);
        if (tracking) {
            // Writes a record with the loader's source key, slot id, source tag, name, code,
            // effective ratio and base URL, stamped with the current time.
            BidRecordCache.getInstance().saveBid(false, adLoader.getConfig().getAdSourceKey(), adLoader.getSlotId(), adLoader.getConfig().getSourceTag(), adLoader.getName(), adLoader.getCode(), adLoader.getConfig().getEffectiveRatio(), adLoader.getConfig().getBaseUrl(), false, System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks target from whichever chain owns it. It destroys target only when this chain is the
     * owner and the flag is true; a null target is ignored.
     */
    public void removeLoader(AdLoader target, boolean releaseHead) {
        long currentTimeMillis = System.currentTimeMillis();
        if (target == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdChain chain = target.getChain();
        if (chain == this) {
            // Searches from head for the exact instance; if target is not in the list, foundLoader
            // ends as null and no links change.
            AdLoader foundLoader = head;
            if (target != foundLoader) {
                while (foundLoader != null && foundLoader != target) {
                    foundLoader = foundLoader.getNext();
                }
                if (foundLoader == head) {
                    foundLoader = null;
                }
            }
            if (foundLoader != null) {
                // For the head case, head moves forward to the next node; for the tail case, the
                // previous node becomes tail and its next link is cut; for a middle node, the
                // neighbours are joined to each other.
                if (foundLoader == head) {
                    head = foundLoader.getNext();
                } else if (foundLoader == tail) {
                    tail = foundLoader.getPrev();
                    if (foundLoader.getPrev() != null) {
                        foundLoader.getPrev().setNext(null);
                    }
                } else {
                    if (foundLoader.getPrev() != null) {
                        foundLoader.getPrev().setNext(foundLoader.getNext());
                    }
                    if (foundLoader.getNext() != null) {
                        foundLoader.getNext().setPrev(foundLoader.getPrev());
                    }
                }
                // The removed loader's own links are cleared, so it can be linked again elsewhere.
                foundLoader.setPrev(null);
                foundLoader.setNext(null);
            }
            // destroy runs even when the search did not find target, as long as target reports
            // this chain as its owner.
            if (releaseHead) {
                target.destroy();
            }
        } else if (chain != null) {
            // the loader belongs to another chain, let that chain unlink it
            chain.removeLoader(target, releaseHead);
        } else if (target.getPrev() != null || target.getNext() != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the event to the current delegate, if there is one.
     */
    public void dispatchEvent(final DebugItem debugItem) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = delegate;
        if (adListener == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adListener.onAdEvent(debugItem);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = placementKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Tries to fill the list from shared caches and returns true only when the head was replaced.
     * With no loader given, it takes any cached loader. With a loader given, it swaps only when a
     * cached loader pays more. In every other case it returns false without changing the list.
     */
    public boolean tryLoad(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController3 adLoadController3 = source;
        if (adLoadController3 != null) {
            // A placement that is not displayed never pulls from a cache.
            if (!adLoadController3.isDisplayed()) {
                AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The final false argument is passed to requestAd; the loader found is used only for
            // comparison, and obtainLoader is what takes a loader out of the cache.
            AdLoader peekLoader = AdBaseCache.getConfigInstance().requestAd(source.getPriority(), source.getPositionId(), source.getAdId(), false);
            if (peekLoader != null) {
                // A cached loader that belongs to this same placement is not used as a
                // replacement.
                if (peekLoader.getPlacement() != source) {
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adLoader == null) {
                        AdLoader pollLoader = AdBaseCache.getConfigInstance().obtainLoader(source.getPriority(), source.getPositionId(), source.getAdId());
                        if (pollLoader != null) {
                            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(pollLoader);
                            filled = true;
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1710731372471L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (adLoader.getPrice() < peekLoader.getPrice()) {
                        AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader pollLoader2 = AdBaseCache.getConfigInstance().obtainLoader(source.getPriority(), source.getPositionId(), source.getAdId());
                        if (pollLoader2 != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The outbid loader is unlinked without being destroyed, then stored
                            // in the source under adNetwork and reconfigured through its
                            // placement, so it can still be used later.
                            appendWithReport(adLoader, false);
                            registerLoader(adNetwork, adLoader);
                            if (adLoader.getPlacement() != null) {
                                adLoader.getPlacement().applyLoaderConfig(adLoader.getPositionId(), adLoader);
                            }
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(pollLoader2);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1710731372471L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no cached candidate, the bottom pool is used only when BottomAdPoolManager
                // allows this position.
                boolean isAllowedForPosition = BottomAdPoolManager.getInstance().isAllowedForPosition(source.getPositionId(), AdConfigCache.getPositionConfig(source.getPositionId()));
                // A caller that passed its own loader never takes from the pool, even when the
                // pool is allowed.
                if (adLoader == null && isAllowedForPosition) {
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The pool is keyed by the source's sequence string, not by position or ad id.
                    AdLoader pollLoader3 = AdBaseCache.getPoolInstance().removeLoader(source.getSequenceString());
                    if (pollLoader3 != null) {
                        AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader3.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader3.getDescriptor());
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHead(pollLoader3);
                        filled = true;
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1710731372471L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!isAllowedForPosition) {
                    AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Orders by price first, then by priority; a higher value sorts as greater, and a null loader
     * sorts below any non-null loader. Two non-null loaders never give 0: with equal price and
     * equal priority, the comparison falls through to -1. Examples: prices 1.0 against 2.0 give
     * -1, and equal prices with priorities 3 against 1 give 1.
     */
    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null && adLoader2 != null) {
            if (adLoader.getPrice() == adLoader2.getPrice()) {
                if (adLoader.getPriority() == adLoader2.getPriority()) {
                    int i = adLoader.getPriority() > adLoader2.getPriority() ? 1 : -1;
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710731372471L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return i;
                }
                int i2 = adLoader.getPriority() > adLoader2.getPriority() ? 1 : -1;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i2;
            }
            int i3 = adLoader.getPrice() > adLoader2.getPrice() ? 1 : -1;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i3;
        }
        if (adLoader != null && adLoader2 == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (adLoader == null && adLoader2 != null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public AdLoadController3 getSourceConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController3 adLoadController3 = source;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadController3;
    }

    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = active;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Logs the names from the first loader through the second, inclusive, by following next links.
     * If the second is never reached, logging continues to the end of the list. validateChain uses
     * it to show a loop.
     */
    public void appendLoaderRange(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        while (adLoader != null) {
            log.append(adLoader.getName());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adLoader == adLoader2) {
                adLoader = null;
            } else {
                adLoader = adLoader.getNext();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Links the loader at the tail, or makes it the head when the list is empty, and takes
     * ownership of it. The loader's own next link is not cleared first.
     */
    public void appendLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (head == null) {
            head = adLoader;
        } else {
            tail.setNext(adLoader);
            adLoader.setPrev(tail);
        }
        tail = adLoader;
        adLoader.setChain(this);
        // Index is computed after linking, so with two loaders already present, the new one gets
        // 2.
        adLoader.setIndex(indexOf(adLoader));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the head reference is cleared. The tail and the loaders' links stay as they are, and
     * the loader itself is not destroyed.
     */
    public void releaseHead(boolean stopLoad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = head;
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (stopLoad) {
            adLoader.stopLoad();
        }
        head = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader nextLoader(AdLoader adLoader, boolean video) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader fetchAd = AdFetcher.fetchAd(adId, source, adLoader, video);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchAd;
    }

    /**
     * True only when the subclass's pollNext(false) returns this exact instance. A null result
     * never matches, even for a null argument.
     */
    public boolean isHead(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollNext = pollNext(false);
        boolean z = pollNext != null && pollNext == adLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the loaded loader with the highest price, breaking ties by higher priority. Because
     * the comparisons are strict, the earlier of two exact ties wins. Loaders that are not loaded
     * are ignored, and a null list, an empty list or a list with nothing loaded gives null.
     * Example: prices 1.5 (loaded), 2.0 (not loaded) and 1.5 (loaded, higher priority) select the
     * last one.
     */
    public AdLoader pickBest(List<AdLoader> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list != null && list.size() != 0) {
            AdLoader adLoader2 = null;
            for (AdLoader adLoader3 : list) {
                if (adLoader3.loaded && (adLoader2 == null || adLoader2.getPrice() < adLoader3.getPrice() || (adLoader2.getPrice() == adLoader3.getPrice() && (adLoader2.getPriority() < adLoader3.getPriority() || (adLoader2.getPriority() == adLoader3.getPriority() && adLoader2.getPriority() < adLoader3.getPriority()))))) {
                    adLoader2 = adLoader3;
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Increments the source's count kept under this chain's placementKey.
     */
    public void removeFromSource(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        getSourceConfig().incrementCount(placementKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from head and returns the first loader whose available flag is false, or null when
     * every loader is available or the list is empty.
     */
    public AdLoader firstAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = head;
        while (true) {
            if (adLoader == null) {
                adLoader = null;
                break;
            }
            if (!adLoader.available) {
                break;
            }
            adLoader = adLoader.getNext();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Goes through appendWithReport with true. That logs the loader and then passes it to
     * removeLoader, which unlinks it and destroys it when this chain owns it.
     */
    public void addLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        appendWithReport(adLoader, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Selection is left to the source's selectBestLoader, with forceRefresh fixed to false.
     */
    public AdLoader pollLoader(boolean needVideoOptimization) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader findNext = findNext(needVideoOptimization, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findNext;
    }

    /**
     * Turns a map of per-key prices into lookup results. It takes the maximum and the mean of the
     * non-negative prices, stores the mean under an extra key in the caller's map, and resolves
     * one result per key. Example: {a:2.0, b:-1.0, c:4.0} gives max 4.0 under key c, a sum of 6.0
     * over 2 counted prices and a mean of 3.0; b is then resolved at 4.0 with its label set to c.
     */
    public void applyBidPrices(Map<String, Double> map, AdChain adChain) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadController3.LoaderProxy adLoaderProxy = new AdLoadController3.LoaderProxy(source);
        double d3;
        RangeLookup.LookupResult lookupResult;
        double d2;
        Map<String, RangeLookup.LookupResult> map2;
        if (map.size() > 0) {
            map2 = new HashMap<>();
            d3 = 0.0d;
            double d = 0.0d;
            int i = 0;
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                double doubleValue = entry.getValue().doubleValue();
                String key = entry.getKey();
                // Negative prices are left out of the count, the maximum and the sum, but they
                // still get a result in the second pass.
                if (doubleValue < 0.0d) {
                    continue;
                }
                i++;
                if (d3 < doubleValue) {
                    str = key;
                    d3 = doubleValue;
                }
                d += doubleValue;
            }
            // When the sum is zero, including when no price was counted, the mean stays 0.0, so no
            // division by a zero count occurs.
            if (d > 0.0d) {
                d2 = d / i;
            } else {
                d2 = 0.0d;
            }
            // The caller's map gains this entry, so the second pass also resolves the mean itself
            // as one more key.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), d2);
            lookupResult = null;
            for (Map.Entry<String, Double> entry2 : map.entrySet()) {
                String key2 = entry2.getKey();
                // Only the key shown in the log messages is renamed. The results are still stored
                // under the entry's original key.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key2)) {
                    key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                RangeLookup.LookupResult resolveEntry;
                if (adChain != null) {
                    double doubleValue2 = entry2.getValue().doubleValue();
                    // A negative price is resolved as the maximum price instead, and the flag
                    // later copies the top key into the result's label.
                    boolean z = doubleValue2 < 0.0d;
                    if (z) {
                        doubleValue2 = d3;
                    }
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + key2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + doubleValue2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resolveEntry = RangeLookup.resolveEntry(adFormat, appKey, priority, doubleValue2, entry2.getKey());
                    // The entry for the highest-priced key always overwrites lookupResult. Before
                    // that entry, and after it if it resolved to null, any entry overwrites
                    // lookupResult while it is still null.
                    if (lookupResult == null || entry2.getKey().equals(str)) {
                        lookupResult = resolveEntry;
                    }
                    if (resolveEntry == null) {
                        AppLog.warnBlock(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + key2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + doubleValue2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A key that cannot be resolved triggers a key request for the given
                        // chain's ad id and is stored as null.
                        AdConfigManager.getInstance().requestKey(adChain.getAdId());
                    } else {
                        // Every resolved result carries the shared maximum, mean and top key,
                        // whichever key it was resolved for.
                        resolveEntry.scale = d3;
                        resolveEntry.threshold = d2;
                        resolveEntry.alias = str;
                        if (z) {
                            resolveEntry.label = str;
                        }
                        AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + key2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + doubleValue2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolveEntry.describe());
                        adLoaderProxy.setRequestParams(resolveEntry);
                    }
                } else {
                    // With no chain given, nothing is resolved and every key maps to null.
                    resolveEntry = null;
                }
                map2.put(entry2.getKey(), resolveEntry);
            }
            // For adType 0, every loader in the list receives the result for its own source key. A
            // loader without one gets a default result built from appKey, the maximum, the mean
            // and the top key.
            if (adType == 0) {
                AdLoader adLoader = head;
                while (adLoader != null) {
                    RangeLookup.LookupResult lookupResult2 = map2.get(adLoader.getSource().getSourceKey());
                    if (lookupResult2 == null) {
                        lookupResult2 = RangeLookup.LookupResult.create(appKey, d3, d2, str);
                    }
                    adLoader.applyLookup(lookupResult2, null);
                    adLoader = adLoader.getNext();
                }
            }
        } else {
            d2 = 0.0d;
            lookupResult = null;
            map2 = null;
            d3 = 0.0d;
        }
        loaderMap = map2;
        // The source always receives a result for this placement; when nothing was picked, it gets
        // the same default built from the maximum, mean and top key.
        RangeLookup.LookupResult create = lookupResult == null ? RangeLookup.LookupResult.create(appKey, d3, d2, str) : lookupResult;
        if (getSourceConfig() != null) {
            getSourceConfig().applyRequest(placementKey, create);
        }
        AdChain adChain2 = adChain;
        // The given chain and each of its parents share the new map. Only the parents, never the
        // given chain itself, are checked for BaseAdLoader and given the chosen result.
        while (adChain2 != null) {
            adChain2.loaderMap = map2;
            adChain2 = adChain2.parent;
            if (adChain2 instanceof BaseAdLoader) {
                ((BaseAdLoader) adChain2).adResult = create;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRequested() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = requested;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Only a root chain (one with no parent) whose every loader is ready to show starts loadNext.
     */
    public void loadIfNeeded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (parent == null && validateChain()) {
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadNext();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Same lookup as isHead, but with the subclass's pollNext called with true, and the result is
     * returned.
     */
    public AdLoader takeLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollNext = pollNext(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pollNext;
    }

    /**
     * Loader creation is delegated to the source and keyed by this chain's placementKey.
     */
    public AdLoader findLoader(String group, int mode) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader createLoader = source.createLoader(group, placementKey, mode);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createLoader;
    }

    public boolean isEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = head == null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns false at the first loader that is not available, or that is available and already
     * loaded. It returns true only for an empty list or when every loader is available and not yet
     * loaded.
     */
    public boolean isAllLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = head;
        while (adLoader != null) {
            if (adLoader.available) {
                if (adLoader.loaded) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710731372471L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                adLoader = adLoader.getNext();
                continue;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Fails fast when any loader is not ready to show. Otherwise it tracks the loaders it has
     * visited so that a loop in the next links ends the walk instead of running forever. A
     * detected loop is logged, cut and reported, and the method then returns true.
     */
    public boolean validateChain() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = head;
        Set<AdLoader> hashSet = new HashSet<>();
        while (adLoader != null) {
            // The readiness check runs before the loop check, so a repeated loader is asked again
            // before the loop is noticed.
            if (!isLoaderReady(adLoader)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (hashSet.contains(adLoader)) {
                // the chain loops back on itself: log it, cut it before this loader and report
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoaderRange(head, adLoader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The loop is cut at the repeated loader's own prev link, and the walk then stops.
                AdLoader prev = adLoader.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                // Code 1 is sent together with the whole accumulated log text.
                EventReporter6.reportIntAndText(1, log.toString());
                adLoader = null;
                continue;
            }
            hashSet.add(adLoader);
            adLoader = adLoader.getNext();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Counts steps from head to the instance, giving a zero-based position. An empty list gives
     * -1, but a loader that is absent from a non-empty list gives the list length: 3 for a
     * three-loader list.
     */
    public int indexOf(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader2 = head;
        if (adLoader2 == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int i = 0;
        while (adLoader2 != null && adLoader2 != adLoader) {
            adLoader2 = adLoader2.getNext();
            i++;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void registerLoader(String adGroupId, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        source.putLoader(adGroupId, adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Schedules doLoad through ThreadHelper.dispatchOnMain, so the load begins later rather than
     * inside this call.
     */
    public void loadInBackground(final AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.dispatchOnMain(() -> doLoad(adLoader), false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the loaders ahead of the candidate in the list. Any loader that is not available, or
     * that is loaded and not expired, blocks the insert. The walk stops early at the end of the
     * list or at the first following loader whose priority exceeds the candidate's. Example: a
     * candidate with priority 2 in a list with priorities 1 (available, not loaded) then 3 stops
     * at 3 and returns true. A head equal to the candidate returns true at once, and an empty list
     * with a non-null candidate throws.
     */
    public boolean canInsert(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader2 = head;
        while (adLoader2 != adLoader) {
            if (!adLoader2.available) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (adLoader2.loaded && !adLoader2.expired) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            adLoader2 = adLoader2.getNext();
            if (adLoader2 == null || adLoader2.getPriority() > adLoader.getPriority()) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isTracking() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = tracking;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Parents must have the same runtime class; any other class throws IllegalArgumentException,
     * and a null argument throws NullPointerException from getClass.
     */
    public void setParent(AdChain adChain) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adChain.getClass() != getClass()) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
        }
        parent = adChain;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows next links from head to null, so the count is only finite when the links contain no
     * loop.
     */
    public int countLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = 0;
        for (AdLoader adLoader = head; adLoader != null; adLoader = adLoader.getNext()) {
            i++;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Logs the loader's name and priority, then hands it to removeLoader with the same flag. True
     * destroys the loader when this chain owns it, and false only unlinks it.
     */
    public void appendWithReport(AdLoader adLoader, boolean releaseHead) {
        long currentTimeMillis = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(adLoader, releaseHead);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaderReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isReadyToShow = adLoader.isReadyToShow();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReadyToShow;
    }

    public void loadAsync(final AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Like loadInBackground, but the scheduled task runs loadAndReport, so a bid record may
        // also be written.
        ThreadHelper.dispatchOnMain(() -> loadAndReport(adLoader), false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the loader the whole list, both head and tail, without unlinking or destroying the
     * previous loaders. Ownership is set only when the loader has no chain; a loader owned by
     * another chain keeps that owner.
     */
    public void setHead(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.head = adLoader;
        this.tail = adLoader;
        if (adLoader.getChain() == null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For an unowned loader, addLoader only adds log entries here, because removeLoader
            // neither unlinks nor destroys a loader without a chain. head and tail are then set
            // again, and ownership is taken.
            addLoader(adLoader);
            this.head = adLoader;
            this.tail = adLoader;
            adLoader.setChain(this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both flags go straight to the source's selectBestLoader.
     */
    public AdLoader findNext(boolean needVideoOptimization, boolean forceRefresh) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader selectBestLoader = source.selectBestLoader(needVideoOptimization, forceRefresh);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectBestLoader;
    }

    public AdLoaderState getAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setTimeout(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        timeout = j;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = timeout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * The final false argument is passed to AdFetcher.fetchBestAds along with this chain's adId
     * and source.
     */
    public AdLoader[] findLoaders(AdLoader adLoader, boolean isVideoOrOffWall) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] fetchBestAds = AdFetcher.fetchBestAds(adId, source, adLoader, isVideoOrOffWall, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchBestAds;
    }

    /**
     * Moves a loader to the front, unlinking it from its current chain first without destroying
     * it. Example: for [A, B], moving B first removes it as the tail, which leaves A as the tail;
     * then B is linked before A and becomes head with index 0.
     */
    public void moveToHead(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == head) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendWithReport(adLoader, false);
        if (head != null) {
            head.setPrev(adLoader);
            adLoader.setNext(head);
            // When the old head is the only node left after the unlink, it becomes the tail.
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            adLoader.setPrev(null);
            adLoader.setNext(null);
            tail = adLoader;
        }
        head = adLoader;
        adLoader.setChain(this);
        // After the move, indexOf returns 0, so the loader's index is reset to the front.
        adLoader.setIndex(indexOf(adLoader));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChain getParent() {
        long currentTimeMillis = System.currentTimeMillis();
        AdChain adChain = parent;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adChain;
    }

    public boolean isClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = closed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isRegistered() {
        long currentTimeMillis = System.currentTimeMillis();
        // False when there is no source; otherwise the source decides whether placementKey has a
        // cached slot.
        boolean z = getSourceConfig() != null && getSourceConfig().isSlotCached(placementKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isFilled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = filled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Marks the chain as destroyed, drops the listener and destroys every parent in turn up to the
     * root. The loaders in the list are not destroyed here.
     */
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        destroyed = true;
        delegate = null;
        AdChain adChain = parent;
        if (adChain != null) {
            adChain.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a code-515 debug event to the delegate first; then, when a loader is given, reports a
     * network result with the same code, using the loader's config and the source's record, or
     * null when there is no source.
     */
    public void reportLoadEvent(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugItem debugItem = new DebugItem();
        debugItem.setCode(515);
        debugItem.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchEvent(debugItem);
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RequestConfig config = adLoader.getConfig();
        AdLoadController3 adLoadController3 = source;
        EventReporter6.reportNetworkResult(config, adLoadController3 != null ? adLoadController3.getRecord() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by loadIfNeeded once the root chain passes validateChain.
     */
    public abstract void loadNext();

    public abstract void onFinish();

    public abstract boolean canShow();

    public abstract void showAd(Activity activity, int i);

    /**
     * Its flag is false when called from isHead and true when called from takeLoader.
     */
    public abstract AdLoader pollNext(boolean fallback);

    /**
     * Called by loadAndReport after the loader is marked as started.
     */
    public abstract void loadWithReport(AdLoader adLoader);

    /**
     * Called by doLoad after beginLoad and after the started flag is set.
     */
    public abstract void doLoadAd(AdLoader adLoader);

    public abstract void finishLoading();

    /**
     * Returns the same parent as getParent, without the timing check.
     */
    public AdChain getNextChain() {
        return parent;
    }
}
