/*
 * Batches events into a StatQueueWorker and sends them when a size threshold is reached or when a
 * timed flush fires on a Handler. track enqueues an event, asks the queue to flush at a threshold
 * of 20, then arms a 15-second timer. run is the posted task: it clears the pending flag and
 * flushes whatever remains. The flushScheduled flag stops scheduleFlush from posting a second
 * timer while one is pending.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventBatchSender implements EventSink, Runnable, BatchFlushCallback {
    private static final int BATCH_SIZE = 20;
    /**
     * 15 seconds, i.e. 15000 ms, counted from the request that armed the timer.
     */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);
    private Handler handler;
    /**
     * Set before posting and cleared in run; volatile so the write from the handler's thread is
     * visible to threads calling track.
     */
    private volatile boolean flushScheduled;
    private final StatQueueWorker queue;

    public EventBatchSender(AbstractEventSink appConfig) {
        // The queue is given this object as its callback; the handler is assigned before the
        // scheduleFlush call below, which posts on it.
        this.queue = new StatQueueWorker(appConfig, this);
        this.handler = StatHelper.createDefaultHandler(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.queue.requestCleanup();
        this.queue.flushWithThreshold(1);
        scheduleFlush(1);
    }

    public void cancelScheduledFlush() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only an armed timer is removed. The flag stays true and the handler becomes null, so
        // later scheduleFlush calls return at the flag check and never post again.
        if (this.flushScheduled && this.handler != null) {
            this.handler.removeCallbacks(this);
            this.handler = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372872L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        // While a timer is pending, further requests are dropped, so the delay runs from the first
        // request: events tracked at 0 s and at 10 s both wait for the run posted at 0 s, due at
        // 15 s.
        if (this.flushScheduled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372872L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.flushScheduled = true;
        StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        this.handler.postDelayed(this, FLUSH_DELAY_MS);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1710731372872L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        // Flushes immediately without touching the pending timer, which still fires and flushes
        // again later.
        this.queue.flush();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372872L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void track(String str, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        // Enqueue first so the threshold check counts this event, then arm the timer so a partial
        // batch is still flushed within 15 s.
        this.queue.enqueueStat(str, json);
        this.queue.flushWithThreshold(BATCH_SIZE);
        scheduleFlush(3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372872L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueEvent(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes straight to the queue with no threshold check and no timer.
        this.queue.postJson(json);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372872L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cleared before flushing, so an event tracked during or after this flush can arm a fresh
        // timer.
        this.flushScheduled = false;
        this.queue.flush();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372872L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
