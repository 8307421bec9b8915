/*
 * Keeps an integer counter in an MMKV store so it survives restarts, and reports each new value
 * through a price callback. The constructor loads the count from the store. The one-argument
 * fetchPrice raises the count under a write lock, passes the new value to the callback as a
 * decimal string and writes it back. It skips all of this when a registered UserInfoService
 * reports a value more than a day old. The two-argument fetchPrice and getStatusCode read no
 * state.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentCounter implements AdRevenueReporter {
    // 日志标签、键常量等
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String extraKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is used here. It serializes the increment, callback and persist steps,
     * so concurrent fetchPrice calls each see a distinct value.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvFactory.getStorage(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    private int count;

    // 初始化
    public PersistentCounter() {
        // Reads the stored count once, defaulting to 0 when the key is absent; later increments
        // work from this in-memory copy.
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void fetchPrice(AdLoader loader, PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1710731372568L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
            );
        }
    }

    // 增加计数并报告
    @Override
    public void fetchPrice(PriceCallback callback) {
        long startTime = System.currentTimeMillis();

        UserInfoService userInfoService = ModuleRegistry.getModule(UserInfoService.class);
        // When no UserInfoService is registered, the age check is skipped and counting always
        // proceeds.
        if (userInfoService != null) {
            // The returned value is compared as a millisecond timestamp; 86400000 ms is 24 × 60 ×
            // 60 × 1000, one day.
            long lastUpdateTime = userInfoService.getUid();
            // 距上次更新超过一天则不再计数
            if (System.currentTimeMillis() - lastUpdateTime > 86400000L) {
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;

                if (duration > 1710731372568L) {
                    System.out.println(duration +  StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }



        // Example: a stored count of 4 makes the callback receive "5", and 5 is written back. The
        // callback runs while the lock is held and before encode, so if it throws, the in-memory
        // count has already gone up but the store keeps the old value.
        lock.writeLock().lock();
        try {
            count += 1;
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            callback.onPrice(String.valueOf(count));
            store.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;

            if (duration > 1710731372568L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

            }
        }

    }



    // 获取占位 ID
    @Override
    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1710731372568L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            );
        }
        // Returns the fixed code 10030 whatever the state.
        return 10030;
    }
}
