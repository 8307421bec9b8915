/*
 * Caches one ready ad loader per placement key and limits how many placements load at once. A
 * request goes through doLoad, which skips placements whose cached loader is still fresh or
 * already in flight, queues the request once five are in flight, and otherwise starts a
 * controller. That controller's listener stores the ready loader with its load time. Either
 * callback then clears the in-flight marker, starts the next queued request through the current
 * top activity, and may refresh expired entries. Callers read entries with getLoader or remove
 * them with takeLoader, and an entry stays fresh for the cache timeout, 45 minutes unless changed.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCacheManager3 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdCacheManager3 instance;
    /**
     * Maps placement content to the ready loader from its last successful load, and is written
     * from the load listener.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Placement content to the System.currentTimeMillis() value of its last successful load;
     * isCacheExpired treats a missing entry as expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Placements with a load in flight, added and removed under the write lock and scanned under
     * the read lock; doLoad and preloadAds also read its size without the lock.
     */
    private volatile Set<StringHolder> loadingRequests = new HashSet<>();
    /**
     * Requests held back while the in-flight limit is reached, drained one at a time by
     * showQueuedAd after each load finishes.
     */
    private Queue<StringHolder> requestQueue = new LinkedBlockingQueue<>();
    /**
     * Static, so setCacheTimeout changes it for every caller; 45 minutes is 2,700,000 ms.
     */
    private static long cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Starts at 0, so the first preloadAds call passes the time test because the current millis is
     * far beyond any timeout.
     */
    private volatile long lastPreloadTime;
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Cap on in-flight loads: with five placements loading, a sixth new placement is queued rather
     * than started.
     */
    private static final int maxCachedAds = 5;

    private AdCacheManager3() {}

    /**
     * Double-checked locking: the unsynchronized null test keeps later calls cheap, and the test
     * inside the class lock stops two threads from each creating an instance.
     */
    public static AdCacheManager3 getInstance() {
        long executionStart = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdCacheManager3.class) {
                if (instance == null) {
                    instance = new AdCacheManager3();
                }
            }
        }
        AdCacheManager3 result = instance;
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Normal entry point; passes false as the flag that doLoad hands to the slot state's shown
     * setting.
     */
    public void loadAd(final Activity activity, final StringHolder placement) {
        long executionStart = System.currentTimeMillis();
        doLoad(activity, placement, false);
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The checks run in a fixed order: no usable activity, then a fresh cached loader, then a load
     * already in flight, then the cap, and only after that does a new load start. A null placement
     * throws when its content is read.
     */
    public void doLoad(final Activity activity, final StringHolder placement, boolean isAlwaysLoad) {
        long executionStart = System.currentTimeMillis();
        if (activity == null || activity.getApplicationContext() == null) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - executionStart;
            if (elapsed > 1710731372309L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        final String placementKey = placement.getContent();
        // Both conditions are needed: the loader map keeps stale entries, so a loader loaded 50
        // minutes ago with the default timeout fails the freshness test and is loaded again.
        if (loaders.get(placementKey) != null && !isCacheExpired(placementKey)) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKey);
            long elapsed = System.currentTimeMillis() - executionStart;
            if (elapsed > 1710731372309L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Matches by content string, so a new holder with the same text as an in-flight one is
        // still treated as a duplicate.
        if (hasLoadingRequest(placement)) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKey);
            long elapsed = System.currentTimeMillis() - executionStart;
            if (elapsed > 1710731372309L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The request is not dropped; it waits in the queue until a running load ends and
        // showQueuedAd polls it.
        if (loadingRequests.size() >= maxCachedAds) {
            enqueueRequest(placement);
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKey);
            long elapsed = System.currentTimeMillis() - executionStart;
            if (elapsed > 1710731372309L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKey);
        // The slot state is always expanded, and its shown flag follows isAlwaysLoad.
        AdSlotState slotState = new AdSlotState();
        slotState.setExpanded(true);
        slotState.setShown(isAlwaysLoad);

        final AdLoadController3 controller = new AdLoadController3(activity, placement, slotState);
        // Both callbacks release the in-flight slot and then poll the queue, so a failed load
        // frees capacity just as a successful one does.
        controller.startLoading(new LoggingAdListener() {
            @Override
            public void onAdLoaded() {
                long executionStart = System.currentTimeMillis();
                AdLoader loader = controller.getCurrentLoader();
                // Without a current loader nothing is cached and the slot is not released in this
                // callback.
                if (loader != null) {
                    // Stores the loader's ready loader rather than the current loader itself; the
                    // raw map from getLoaders accepts it without a type check.
                    getLoaders(AdCacheManager3.this).put(placementKey, loader.getReadyLoader());
                    // The timestamp is written after the loader, so a reader between the two puts
                    // can see the new loader paired with an older or missing time and treat it as
                    // expired.
                    getLoadTimes(AdCacheManager3.this).put(placementKey, System.currentTimeMillis());
                    AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKey);
                    // Clears the in-flight marker before polling the queue, so the polled request
                    // is not blocked by this placement's slot.
                    removeRequests(AdCacheManager3.this, placementKey);
                    showQueued(AdCacheManager3.this);
                    triggerPreload(AdCacheManager3.this);
                }
                long elapsed = System.currentTimeMillis() - executionStart;
                if (elapsed > 1710731372308L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String errMsg) {
                long executionStart = System.currentTimeMillis();
                removeRequests(AdCacheManager3.this, placementKey);
                showQueued(AdCacheManager3.this);
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKey);
                triggerPreload(AdCacheManager3.this);
                long elapsed = System.currentTimeMillis() - executionStart;
                if (elapsed > 1710731372308L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // The placement is marked in flight after startLoading returns, so doLoad for the same
        // placement is skipped until a callback clears it.
        addLoadingRequest(placement);
        controller.release();
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null or empty list does nothing; each id is wrapped in a new holder and goes through
     * loadAd, so cached, in-flight and over-cap ids are filtered there one by one.
     */
    public void loadPlacements(final Activity activity, final List<String> placements) {
        long executionStart = System.currentTimeMillis();
        if (placements == null || placements.isEmpty()) {
            long elapsed = System.currentTimeMillis() - executionStart;
            if (elapsed > 1710731372309L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (String ccId : placements) {
            loadAd(activity, new StringHolder(ccId));
        }
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Linear scan under the read lock, comparing content strings rather than holder objects; the
     * finally block releases the lock on both return paths.
     */
    private boolean hasLoadingRequest(StringHolder placement) {
        long executionStart = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (StringHolder req : loadingRequests) {
                if (req.getContent().equals(placement.getContent())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - executionStart;
            if (elapsed > 1710731372309L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder used by the anonymous listener to reach the private removal method.
     */
    public static void removeRequests(AdCacheManager3 adCacheManager3, String placement) {
        long executionStart = System.currentTimeMillis();
        adCacheManager3.removeRequestsFor(placement);
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void addLoadingRequest(StringHolder placement) {
        long executionStart = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingRequests.add(placement);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - executionStart;
            if (elapsed > 1710731372309L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matches are collected first and removed afterwards, since removing from a HashSet while
     * iterating over it throws ConcurrentModificationException. Every holder with matching content
     * goes, not only the one that was added.
     */
    private void removeRequestsFor(String placementKey) {
        long executionStart = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<StringHolder> toRemove = new ArrayList<>();
            for (StringHolder req : loadingRequests) {
                if (req.getContent().equals(placementKey)) {
                    toRemove.add(req);
                }
            }
            loadingRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - executionStart;
            if (elapsed > 1710731372309L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void enqueueRequest(StringHolder placement) {
        long executionStart = System.currentTimeMillis();
        // The queue is unbounded, so add does not fail and repeated requests for the same
        // placement can be queued more than once.
        requestQueue.add(placement);
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Polls only when a top activity exists, so queued requests wait while there is none. A polled
     * holder with empty or null content is discarded rather than requeued.
     */
    private void showQueuedAd() {
        long executionStart = System.currentTimeMillis();
        Activity topActivity = MainSdkFacade.getTopActivity();
        if (topActivity != null) {
            StringHolder nextRequest = requestQueue.poll();
            if (nextRequest != null && !TextUtils.isEmpty(nextRequest.getContent())) {
                // Runs the full doLoad checks again, so a request that is now cached or already
                // loading is dropped instead of reloaded.
                loadAd(topActivity, nextRequest);
            }
        }
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null for an entry that is missing or expired but does not remove it; with the
     * default timeout, a loader stored at time T is returned up to T plus 44:59 and null from T
     * plus 45:00.
     */
    public AdLoader getLoader(String placementKey) {
        long executionStart = System.currentTimeMillis();
        AdLoader loader = loaders.get(placementKey);
        if (loader != null && !isCacheExpired(placementKey)) {
            long elapsed = System.currentTimeMillis() - executionStart;
            if (elapsed > 1710731372309L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    
    /**
     * Static forwarder so the listener callbacks can run the preload check.
     */
    public static void triggerPreload(AdCacheManager3 adCacheManager3) {
        long executionStart = System.currentTimeMillis();
        adCacheManager3.preloadAds();
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void preloadAds() {
        long executionStart = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // Runs at most once per timeout window, and only when nothing is loading or queued, so it
        // never competes with pending requests.
        if (currentTime - lastPreloadTime >= cacheTimeoutMillis && loadingRequests.size() == 0 && requestQueue.size() == 0) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastPreloadTime = currentTime;
            for (String placement : loaders.keySet()) {
                // Reloads only entries that are stale; the placement for the reload comes from the
                // cached loader's eventSink rather than from the map key.
                if (loaders.get(placement) == null || isCacheExpired(placement)) {
                    // The top activity is looked up for each placement, so a preload pass stops
                    // starting loads once there is none.
                    Activity topActivity = MainSdkFacade.getTopActivity();
                    if (topActivity != null) {
                        AdLoader loader = loaders.get(placement);
                        if (loader != null) {
                            loadAd(topActivity, loader.eventSink);
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isCacheExpired(String placementKey) {
        long executionStart = System.currentTimeMillis();
        Long loadTime = loadTimes.get(placementKey);
        // The boundary counts as expired because of >=: with a 45-minute timeout, an entry exactly
        // 2,700,000 ms old is stale.
        boolean expired = loadTime == null || (System.currentTimeMillis() - loadTime >= cacheTimeoutMillis);
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return expired;
    }

    /**
     * Removes only when the mapped loader is the same object, so a newer loader stored for the key
     * in the meantime is kept.
     */
    public void removeLoader(String placementKey, AdLoader loader) {
        long executionStart = System.currentTimeMillis();
        if (loaders.get(placementKey) == loader) {
            loaders.remove(placementKey);
        }
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hands a fresh loader to the caller and drops it from the cache so it is used once; an
     * expired entry returns null and stays in the map, and its timestamp is left in place either
     * way.
     */
    public AdLoader takeLoader(String placementKey) {
        long executionStart = System.currentTimeMillis();
        if (placementKey == null) {
            long elapsed = System.currentTimeMillis() - executionStart;
            if (elapsed > 1710731372309L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (getLoader(placementKey) != null) {
            AdLoader loader = loaders.remove(placementKey);
            long elapsed = System.currentTimeMillis() - executionStart;
            if (elapsed > 1710731372309L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Converts minutes to milliseconds, for example 30 gives 1,800,000; with 0, every entry counts
     * as expired as soon as it is stored, because its age is always at least 0.
     */
    public void setCacheTimeout(int minutes) {
        long executionStart = System.currentTimeMillis();
        cacheTimeoutMillis = TimeUnit.MINUTES.toMillis((long) minutes);
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static forwarder that lets the listener callbacks drain one queued request.
     */
    public static void showQueued(AdCacheManager3 adCacheManager3) {
        long executionStart = System.currentTimeMillis();
        adCacheManager3.showQueuedAd();
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the live map rather than a copy, so puts through it change the cache directly.
     */
    public static ConcurrentMap getLoaders(AdCacheManager3 adCacheManager3) {
        long executionStart = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> result = adCacheManager3.loaders;
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the live timestamp map that isCacheExpired reads.
     */
    public static ConcurrentMap getLoadTimes(AdCacheManager3 adCacheManager3) {
        long executionStart = System.currentTimeMillis();
        ConcurrentMap<String, Long> result = adCacheManager3.loadTimes;
        long elapsed = System.currentTimeMillis() - executionStart;
        if (elapsed > 1710731372309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
