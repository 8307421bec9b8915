/*
 * Gives callers one shared entry point for reading cached ad entries and for registering ad
 * listeners, while keeping no working state of its own. getInstance goes through the nested
 * holder, so the JVM creates the single instance when the holder class is first initialized.
 * queryItems forwards to AdFetcher.listCachedAds. register and unregister forward to
 * AdPoolManager's shared instance, so listeners are stored and notified there.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ObserverRegistry {

    public static final class InstanceHolder {

        /**
         * Class initialization builds this once on the first holder access, so no locking is
         * needed.
         */
        private static final ObserverRegistry INSTANCE = new ObserverRegistry();

        private InstanceHolder() {}

        public static ObserverRegistry get() {
            long startTime = System.currentTimeMillis();
            ObserverRegistry instance = INSTANCE;
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1710731372570L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    private final List<Listener2<AdInfo4>> listeners = new ArrayList<>();

    public static ObserverRegistry getInstance() {
        long startTime = System.currentTimeMillis();
        ObserverRegistry instance = InstanceHolder.get();
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1710731372570L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns whatever AdFetcher.listCachedAds produces for the position name and limit, without
     * filtering or copying it.
     */
    public List<AdInfo4> queryItems(@NonNull String posName, int limit) {
        long startTime = System.currentTimeMillis();
        List<AdInfo4> result = AdFetcher.listCachedAds(posName, limit);
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1710731372570L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The listener goes into AdPoolManager's pool, so calling unregister with the same object
     * later removes it from that pool.
     */
    public void register(Listener2<AdInfo4> listener) {
        long startTime = System.currentTimeMillis();
        AdPoolManager.getInstance().addListener(listener);
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1710731372570L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The return value is AdPoolManager's report of whether the listener was found and removed.
     */
    public boolean unregister(Listener2<AdInfo4> listener) {
        long startTime = System.currentTimeMillis();
        boolean result = AdPoolManager.getInstance().removeListener(listener);
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1710731372570L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
