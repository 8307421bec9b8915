/*
 * A CountDownLatch that counts each int id at most once, so waiters are released after count
 * distinct ids arrive, however often an id repeats.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class UniqueCountDownLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray seen;

    public UniqueCountDownLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.seen = new SparseBooleanArray();
    }

    private void markSeen(int id) {
        seen.put(id, true);
    }

    private boolean isSeen(int id) {
        return seen.get(id);
    }

    /**
     * Synchronized so that the check and the mark act as one step. For example, with count 2,
     * arrivals 5, 5, 7 release waiters only at 7.
     */
    public synchronized void arrive(int id) {
        if (!isSeen(id)) {
            markSeen(id);
            latch.countDown();
        }
    }

    /**
     * Returns false if the timeout elapses before the count reaches zero.
     */
    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    public void awaitAll() throws Exception {
        latch.await();
    }
}
