/*
 * Counts ad loads of types 6 and 4 and keeps the running total in an MMKV store so it survives
 * restarts. The constructor opens the store and reads the saved count. Each qualifying
 * fetchPrice(loader, callback) call increments the count under a write lock, logs it, hands the
 * new count to the callback as a string and writes it back. The callback-only fetchPrice does no
 * counting, and getStatusCode returns the constant 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LoadCounterListener implements AdRevenueReporter {
    private static final String logTag;
    private static final String unusedKey;
    private static final String countKey;
    /**
     * Guards loadCount so concurrent counting calls each get and persist a distinct value; only
     * the write lock is used.
     */
    private final ReadWriteLock lock;
    private final MMKV mmkvStore;
    /**
     * In-memory copy of the persisted count, seeded from the store in the constructor.
     */
    private int loadCount;

    public LoadCounterListener() {
        lock = new ReentrantReadWriteLock();
        mmkvStore = MmkvProvider.getMmkv(IiIIii.iIiil1(new byte[]{},
                new byte[]{}));
        // A missing entry yields 0, so on a fresh store the first qualifying load reports 1.
        loadCount = mmkvStore.getInt(IiIIii.iIiil1(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void fetchPrice(AdLoader loader, PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns without counting or calling back.
        if (loader == null){
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1710731372569L){
                System.out.println(timeDiff + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = loader.getAdType();
        // 仅统计类型 6 和 4 的广告
        if (adType != 6 && adType != 4){
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1710731372569L){
                System.out.println(timeDiff + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;

        }
        lock.writeLock().lock();
        try {
            loadCount++;
            AppLog.debugChunked(logTag, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getSourceType());
            AppLog.debugChunked(logTag, IiIIii.iIiil1(new byte[]{},
                    new byte[]{}) + loadCount);
            // The callback runs while the write lock is held, so a slow callback delays other
            // counting calls; the third qualifying load reports "3".
            callback.onPrice(String.valueOf(loadCount));
            // Persisted after the callback: if the callback throws, the in-memory count has
            // already advanced but the store keeps the previous value.
            mmkvStore.encode(countKey, loadCount);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1710731372569L){
                System.out.println(timeDiff + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void fetchPrice(PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372569L){
            System.out.println(timeDiff + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372569L){
            System.out.println(timeDiff + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }

        // Fixed value that does not depend on the count.
        return 5;
    }

    static {
        logTag = IiIIii.iIiil1(new byte[]{},
                new byte[]{});
        unusedKey = IiIIii.iIiil1(new byte[]{},
                new byte[]{});
        countKey = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    }
}
