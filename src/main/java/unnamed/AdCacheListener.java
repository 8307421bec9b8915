/*
 * Starts or shuts down one AdCacheMonitor according to the high-price recycle flag in each global
 * config event posted on the default EventBus. Events arrive only between register2 and
 * unregister2. The cacheMonitor field is the only state that carries from one event to the next.
 * Each method also measures its own run time and prints the elapsed milliseconds when they pass a
 * fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheListener {

    /**
     * Null while monitoring is off. It is created on the first event whose status is 1 and dropped
     * when an event with any other status arrives.
     */
    private AdCacheMonitor cacheMonitor;

    public void unregister2() {
        long t = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710731372575L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void register2() {
        long t = System.currentTimeMillis();
        // Until this runs, onGlobalConfig2Event receives nothing. EventBus throws if the same
        // instance is registered twice without an unregister in between.
        EventBus.getDefault().register(this);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710731372575L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Runs on the main thread, so config events change cacheMonitor on that one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(GlobalConfigEvent onGlobalEvent) {
        long t = System.currentTimeMillis();
        AdStrategyConfig config = onGlobalEvent.getConfig();
        // A missing config or frequency block leaves the current monitor running or absent.
        if (config != null) {
            AdStrategyConfig.AdReqFreqConfig freqConfig = config.adReqFreqConfig;
            if (freqConfig != null) {
                // Status 1 builds and starts a monitor only when none exists, so repeated status-1
                // events keep the running one. For example, statuses 1, 1, 0, 1 create a monitor,
                // keep it, stop and release it, and then create a fresh one.
                if (freqConfig.highPriceUnshowRecycleStatus == 1) {
                    if (cacheMonitor == null) {
                        cacheMonitor = new AdCacheMonitor();
                        cacheMonitor.init();
                        cacheMonitor.startMonitor();
                    }
                } else {
                    if (cacheMonitor != null) {
                        cacheMonitor.stopMonitor();
                        cacheMonitor.release();
                    }
                    // Clearing the field makes the next status-1 event build a new monitor instead
                    // of reusing the released one.
                    cacheMonitor = null;
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1710731372575L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
