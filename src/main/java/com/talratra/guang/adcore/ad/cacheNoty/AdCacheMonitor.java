/*
 * Runs an AdCacheManager6 on its own HandlerThread. init creates the manager, thread and handler
 * and makes this the current instance; startMonitor schedules refreshCache a minute later and then
 * a minute after each run; release quits the thread. Refresh results pass through onCacheRefreshed
 * into one static LiveData shared by all instances. addCallback queues per-type lookups on the
 * current instance's thread. init must precede startMonitor, which uses the handler without a null
 * check.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import unnamed.AdCacheManager6;
import unnamed.AdCacheObserver;
import unnamed.AdCallback3;
import unnamed.AdLoadListener;
import unnamed.CachedAdLoader;
import unnamed.ThreadHelper;

/**
 * Watches the cached high-price ads that were not shown: refreshes the cache every minute on a worker
 * thread and publishes what it picked to the observers; answers cache queries per position type.
 */
public class AdCacheMonitor implements AdLoadListener {
    private static final MutableLiveData<HashMap<Integer, CachedAdLoader>> refreshed = new MutableLiveData<>();
    /**
     * Volatile because addCallback reads it from any thread while init and release write it.
     */
    private static volatile AdCacheMonitor current;

    private HandlerThread thread;
    private Handler handler;
    private AdCacheManager6 cacheManager;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            cacheManager.refreshCache();
            // Copied to a local so that a release which nulls the field ends the loop. The next
            // run is scheduled only after this refresh returns.
            Handler h = handler;
            if (h != null) {
                h.postDelayed(this, AdCacheManager6.ONE_MINUTE_MS);
            }
        }
    };

    public void init() {
        cacheManager = new AdCacheManager6(this);
        thread = new HandlerThread(AdCacheMonitor.class.getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
        current = this;
    }

    public void startMonitor() {
        // Removing first keeps repeated calls from stacking several refresh loops.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, AdCacheManager6.ONE_MINUTE_MS);
    }

    public void stopMonitor() {
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    public void release() {
        // Clears current only if it still points here, so releasing an older instance does not
        // unhook a newer one.
        if (current == this) {
            current = null;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
        handler = null;
    }

    @Override
    public void onCacheRefreshed(HashMap<Integer, CachedAdLoader> map) {
        // postValue may be called from any thread and delivers on the main thread; if several maps
        // are posted before it runs, observers get only the last.
        refreshed.postValue(map);
    }

    public static void addCallback(final int positionType, final AdCallback3 callback) {
        final AdCacheMonitor monitor = current;
        // Without a live monitor the callback still answers, with null, on the main thread.
        if (monitor == null || monitor.handler == null) {
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(null);
                }
            });
            return;
        }
        monitor.handler.post(new Runnable() {
            @Override
            public void run() {
                monitor.cacheManager.loadAd(positionType, callback);
            }
        });
    }

    public static void observe(LifecycleOwner owner, AdCacheObserver observer) {
        if (owner == null) {
            refreshed.observeForever(observer);
        } else {
            refreshed.observe(owner, observer);
        }
    }

    public static void observeForever(AdCacheObserver observer) {
        refreshed.observeForever(observer);
    }
}
