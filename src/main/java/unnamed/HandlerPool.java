/*
 * Spreads Runnables across POOL_SIZE background HandlerThreads, sending each to the handler with
 * the fewest pending messages. TrackedHandler counts messages up in sendMessageAtTime and down
 * after dispatch, and pickLeastBusyHandler compares those counts. startThreads must run first to
 * fill the handlers array that post, postDelayed, dispatch and cancel all read.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {

    private static final int POOL_SIZE = 2;
    private static final String LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final TrackedHandler[] handlers = new TrackedHandler[POOL_SIZE];

    public static class TrackedHandler extends Handler {
        /**
         * Counts messages queued on this handler and not yet dispatched.
         */
        private int pendingCount = 0;

        public TrackedHandler(Looper looper) {
            super(looper);
        }

        public static int getPendingCount(TrackedHandler handler) {
            return handler.pendingCount;
        }

        @Override
        public void dispatchMessage(Message message) {
            super.dispatchMessage(message);
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message message, long when) {
            // Handler.post and postDelayed both end in sendMessageAtTime, so every posted Runnable
            // is counted here.
            pendingCount++;
            return super.sendMessageAtTime(message,when);
        }
    }


    /**
     * Linear scan where ties keep the earlier handler: counts {0,0} pick pool[0], counts {3,1}
     * pick pool[1].
     */
    private TrackedHandler pickLeastBusyHandler() {
        TrackedHandler[] pool = this.handlers;
        TrackedHandler leastBusy = null;
        if(pool.length > 0) {
            leastBusy = pool[0];
            for (TrackedHandler candidate: pool) {
                if (TrackedHandler.getPendingCount(candidate)
                        < TrackedHandler.getPendingCount(leastBusy)) {
                    leastBusy = candidate;
                }
            }
        }
        return leastBusy;
    }


    public void post(Runnable runnable) {
        dispatch(runnable, false);
    }


    public void cancel(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Which handler received a Runnable is not recorded, so it is removed from every handler.
        for (TrackedHandler handler : this.handlers) {
            handler.removeCallbacks(runnable);
        }
    }


    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        Handler handler = pickLeastBusyHandler();
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }


    public void startThreads() {
        for (int i = 0; i < POOL_SIZE; i++) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i);
            // The thread must be started before getLooper, which waits for the looper to exist and
            // returns null for an unstarted thread.
            thread.start();
            this.handlers[i] = new TrackedHandler(thread.getLooper());
        }
    }


    public void dispatch(Runnable runnable,boolean forcePost) {
        if (runnable == null) {
            return;
        }
        Handler leastBusy = pickLeastBusyHandler();
        if (leastBusy != null) {
            // When the caller already runs on the chosen handler's looper and forcePost is false,
            // the Runnable runs synchronously; a caller on the other pool thread still gets a
            // post.
            if (Looper.myLooper() == leastBusy.getLooper() && !forcePost) {
                runnable.run();
            } else {
                leastBusy.post(runnable);
            }
        }
    }

}
