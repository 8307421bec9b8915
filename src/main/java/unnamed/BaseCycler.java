package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A countdown of one cycle on the main thread: delay() is told the time left at each interval, tickDown() when the
 * cycle has run out. It can be halted, reset to a full cycle, or marked complete.
 */
public abstract class BaseCycler {
    private static final int MSG = 1;

    private final long cycleDuration;
    private final long interval;
    private long stopTimeInFuture;
    private boolean cancelled = false;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (BaseCycler.this) {
                if (cancelled) {
                    return;
                }
                long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    tickDown(cycleDuration);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    delay(millisLeft);
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long next = millisLeft < interval ? millisLeft - lastTickDuration : interval - lastTickDuration;
                    while (next < 0) {
                        next += interval;
                    }
                    sendMessageDelayed(obtainMessage(MSG), next);
                }
            }
        }
    };

    public BaseCycler(long cycleDuration, long interval) {
        this.cycleDuration = cycleDuration;
        this.interval = interval;
    }

    /** the time left in the running cycle, at each interval */
    public abstract void delay(long millisLeft);

    /** the cycle has run out */
    public abstract void tickDown(long cycleDuration);

    public synchronized BaseCycler start() {
        cancelled = false;
        if (cycleDuration <= 0) {
            tickDown(cycleDuration);
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + cycleDuration;
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    public synchronized BaseCycler halt() {
        cancelled = true;
        handler.removeMessages(MSG);
        return this;
    }

    /** stops the cycle so that the next start() runs a full one */
    public synchronized void reset() {
        halt();
        stopTimeInFuture = 0;
    }

    /** ends the cycle where it is, without telling tickDown() */
    public synchronized void complete() {
        halt();
        stopTimeInFuture = SystemClock.elapsedRealtime();
    }
}
