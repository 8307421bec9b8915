/*
 * Collapses ad loads that share an ad id so that only the first request actually loads.
 * enqueueRequest keeps a list of Waiter entries per ad id in a shared concurrent map. The first
 * entry is marked loading and gets a listener, and later distinct requests queue behind it. When
 * that load ends, the listener drops the loading entry, then either hands its loader to every
 * remaining waiter or forwards the failure to each waiter's strategy, and finally removes the ad
 * id. notifyFailure does the same failure fan-out from outside, and canRequest checks whether a
 * request's own loader is busy or already loaded.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告去重
 */
public class AdLoadQueue {

    /**
     * Maps an ad id to the Waiter entries queued for it; entries are removed by the load callbacks
     * and by notifyFailure, and copy-on-write lists let a callback iterate while another thread
     * adds.
     */
    private final Map<String, CopyOnWriteArrayList<Waiter>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Exposes the live map itself, so the anonymous listener in enqueueRequest can remove an ad id
     * from it.
     */
    public static Map getPendingRequests(AdLoadQueue queue) {
        long start = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<Waiter>> map = queue.pendingRequests;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns the single shared queue held by InstanceHolder.
     */
    public static AdLoadQueue getInstance() {
        long start = System.currentTimeMillis();
        AdLoadQueue queue = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Static bridge to the private removeAndGetWaiters, used by the listener callbacks; see that
     * method for its null and empty results.
     */
    public static List<Waiter> fetchWaiters(AdLoadQueue queue, AdLoadController3 request) {
        long start = System.currentTimeMillis();
        List<Waiter> waiters = queue.removeAndGetWaiters(request);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waiters;
    }

    /**
     * 从等待队列中移除该请求，返回剩余的等待者
     */
    private List<Waiter> removeAndGetWaiters(AdLoadController3 request) {
        long start = System.currentTimeMillis();
        // A null ad id cannot name a map entry, so the result is null.
        String adId = request.getAdId();
        if (adId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372551L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Null is also returned when the id has no entry or its list is already empty; an empty
        // list stays in the map here.
        if (pendingRequests.containsKey(adId)) {
            CopyOnWriteArrayList<Waiter> list = pendingRequests.get(adId);
            if (list != null && !list.isEmpty()) {
                // A throwaway Waiter serves only as a lookup key: Waiter equality compares
                // requests, so remove drops the first queued entry whose request equals this one.
                Waiter waiter = new Waiter();
                Waiter.setAdRequest(waiter, request);
                list.remove(waiter);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372551L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returns the live list without that entry; with [A loading, B, C] and request A
                // the result is [B, C], and with only [A] it is an empty list, not null.
                return list;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372551L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Queues request under adId and returns true only when it was appended behind an earlier
     * entry; false means an empty id, the same request object already queued, an equal request
     * already loading, or this request became the loader.
     */
    public boolean enqueueRequest(String adId, AdLoadController3 request) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(adId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372551L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<Waiter> requestList;
        if (pendingRequests.containsKey(adId)) {
            requestList = pendingRequests.get(adId);
            if (requestList == null) {
                requestList = new CopyOnWriteArrayList<>();
            }
        } else {
            // A new id gets its empty list registered in the map right away; the list is filled
            // further down.
            requestList = new CopyOnWriteArrayList<>();
            pendingRequests.put(adId, requestList);
        }
        // The Waiter for this request, compared with queued entries by request equality, not
        // identity.
        Waiter waiter = new Waiter();
        Waiter.setAdRequest(waiter, request);
        if (!requestList.isEmpty()) {
            // contains and indexOf both use Waiter.equals, so existing is the first entry whose
            // request equals this one.
            if (requestList.contains(waiter)) {
                Waiter existing = requestList.get(requestList.indexOf(waiter));
                // Identity check: this exact request object is already queued, so enqueuing it
                // again is refused.
                if (Waiter.getAdRequest(existing) == request) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710731372551L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // An equal but distinct request is already doing the load, so this one is refused
                // instead of queued.
                if (Waiter.isLoading(existing)) {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710731372551L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // Every other case on a non-empty list, including an equal entry that is not loading,
            // appends this request as a waiter served by the current load.
            requestList.add(waiter);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372551L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 第一个请求负责真正加载，结果分发给同一广告位的其他等待者
        Waiter.setLoading(waiter, true);
        // The listener is attached only to the first request; its callbacks reach the queue
        // through the static bridges and AdLoadQueue.this.
        request.addListener(new AdLoadListener(request) {
            @Override
            public void onAdFailed(String reason) {
                long start = System.currentTimeMillis();
                // Removes the loading entry and yields the rest; null means no entry or list to
                // serve, so nothing is forwarded and the map is left as is.
                List<Waiter> waiters = AdLoadQueue.fetchWaiters(AdLoadQueue.this, request);
                if (waiters == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710731372550L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Each remaining waiter fails with the same reason through its own request's
                // strategy.
                for (Waiter w : waiters) {
                    Waiter.getAdRequest(w).getStrategy().onAdFailed(reason);
                }
                // The whole ad id is dropped after the fan-out, so the next enqueue for this id
                // starts a fresh load.
                AdLoadQueue.getPendingRequests(AdLoadQueue.this).remove(request.getAdId());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372550L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                List<Waiter> waiters = AdLoadQueue.fetchWaiters(AdLoadQueue.this, request);
                if (waiters == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710731372550L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The finished request's current loader is shared with the waiters instead of each
                // one loading on its own.
                AdLoader loader = request.getCurrentLoader();
                if (loader != null) {
                    // prepare runs once, then reserve runs once per waiter; with waiters [B, C]
                    // that is one prepare and two reserve calls, and B and C receive the same
                    // loader object.
                    loader.prepare();
                    for (Waiter w : waiters) {
                        loader.reserve();
                        Waiter.getAdRequest(w).setLoader(loader);
                    }
                    AdLoadQueue.getPendingRequests(AdLoadQueue.this).remove(request.getAdId());
                } else {
                    // Without a loader the load counts as failed; onAdFailed fetches the list
                    // again, which is still in the map, so any waiters left get the failure and
                    // the id is removed.
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372550L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The listener is in place before updateLoaderState is called; the loading entry joins the
        // list only after that call returns.
        request.updateLoaderState();
        requestList.add(waiter);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The first request returns false even though it was queued, because it does the load
        // itself instead of waiting.
        return false;
    }

    /**
     * Fails every waiter queued behind request and then drops its ad id, even when no list was
     * found; a null request or a null ad id does nothing.
     */
    public void notifyFailure(AdLoadController3 request) {
        long start = System.currentTimeMillis();
        String adId;
        if (request != null) {
            adId = request.getAdId();
        } else {
            adId = null;
        }
        if (adId != null) {
            // The request's own entry is taken out first, so only the other entries are notified.
            List<Waiter> list = removeAndGetWaiters(request);
            if (list != null) {
                for (Waiter waiter : list) {
                    Waiter.getAdRequest(waiter).getStrategy()
                            .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            pendingRequests.remove(adId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only when the current loader exists, is not released, and is loading or
     * loaded; a null request, null ad id, missing loader or released loader gives true.
     */
    public boolean canRequest(AdLoadController3 request) {
        long start = System.currentTimeMillis();
        if ((request != null ? request.getAdId() : null) == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372551L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader currentLoader = request.getCurrentLoader();
        if (currentLoader != null && !currentLoader.isReleased()) {
            if (currentLoader.isLoading()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372551L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (currentLoader.isLoaded()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372551L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * One queued request plus a flag for the entry doing the load; equality and hash come from the
     * request, so adRequest must be set before a Waiter is compared, hashed or stored, or a
     * NullPointerException is thrown.
     */
    public static class Waiter {

        private AdLoadController3 adRequest;

        /**
         * Set true only for the first entry of an id, in enqueueRequest, where it makes an equal
         * request be refused while that load runs.
         */
        private boolean loading;

        /**
         * Private, so Waiters are created only inside AdLoadQueue.
         */
        private Waiter() {}

        public static boolean isLoading(Waiter waiter) {
            long start = System.currentTimeMillis();
            boolean loading = waiter.loading;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372550L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        /**
         * Returns the value just stored, not the previous one.
         */
        public static AdLoadController3 setAdRequest(Waiter waiter, AdLoadController3 adRequest) {
            long start = System.currentTimeMillis();
            waiter.adRequest = adRequest;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372550L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequest;
        }

        public static AdLoadController3 getAdRequest(Waiter waiter) {
            long start = System.currentTimeMillis();
            AdLoadController3 adRequest = waiter.adRequest;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372550L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequest;
        }

        /**
         * Like setAdRequest, this returns the value just stored.
         */
        public static boolean setLoading(Waiter waiter, boolean loading) {
            long start = System.currentTimeMillis();
            waiter.loading = loading;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372550L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        @Override
        public boolean equals(Object obj) {
            long start = System.currentTimeMillis();
            if (this == obj) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372550L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof Waiter)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372550L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Waiter other = (Waiter) obj;
            // Two Waiters are equal when their requests are, whatever their loading flags, which
            // lets a fresh Waiter find or remove the loading entry.
            boolean equals = adRequest.equals(other.adRequest);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372550L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return equals;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            // Hashes only the request, matching equals.
            int hashCode = adRequest.hashCode();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372550L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }
    }

    /**
     * Holder-class singleton: the JVM creates INSTANCE once, when InstanceHolder is first
     * initialized, and class initialization is thread-safe.
     */
    public static class InstanceHolder {
        private static final AdLoadQueue INSTANCE = new AdLoadQueue();

        private InstanceHolder() {
            // 禁止外部创建
        }

        public static AdLoadQueue getInstance() {
            long start = System.currentTimeMillis();
            AdLoadQueue queue = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372550L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return queue;
        }
    }

    public static class AdLoadListener extends LoggingAdListener {

        /**
         * The request this listener was made for; inside the anonymous subclass in enqueueRequest
         * the simple name request resolves to this inherited field, which holds the same object as
         * the parameter.
         */
        public final AdLoadController3 request;

        public AdLoadListener(AdLoadController3 request) {
            this.request = request;
        }
    }
}
