/*
 * Funnels Runnables onto a shared single-thread executor, so tasks passed to execute run one at a
 * time, in submission order, off the caller's thread. execute reaches the shared instance through
 * getInstance, which reads it from InstanceHolder. The holder, and with it the executor, is
 * created only on first use.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** @noinspection ALL*/
public class BackgroundExecutor {
    /**
     * If a task throws, the executor replaces its worker thread, so later tasks still run.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();


    public static void execute(Runnable runnable) {
        long startMillis = System.currentTimeMillis();

        getInstance().submit(runnable);

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731373004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BackgroundExecutor getInstance() {
        long startMillis = System.currentTimeMillis();


        BackgroundExecutor instance = InstanceHolder.getInstance();

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731373004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void submit(Runnable runnable) {
        long startMillis = System.currentTimeMillis();

        // A null runnable makes the executor throw NullPointerException on the caller's thread.
        executor.execute(runnable);

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731373004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized; JVM class initialization makes that
         * happen once, even with concurrent first callers.
         */
        private static final BackgroundExecutor instance = new BackgroundExecutor();


        private InstanceHolder() {
        }

        public static BackgroundExecutor getInstance() {
            long startMillis = System.currentTimeMillis();


            BackgroundExecutor holderInstance = instance;

            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710731373004L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holderInstance;
        }
    }

}
