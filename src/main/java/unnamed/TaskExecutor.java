/*
 * Runs Runnables on one process-wide cached thread pool, reached through a holder-class singleton.
 * postTask fetches the instance through getInstance, which reads InstanceHolder, and then hands
 * the task to execute.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    /**
     * A cached pool starts a new thread when none is idle and reuses idle ones, so tasks run
     * concurrently, with no queue limit and in no guaranteed order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Private, so the holder's instance is the only one and every caller shares one pool.
     */
    private TaskExecutor() {}

    public static void postTask(Runnable task) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor result = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // Lazily initialised singleton holder
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which happens on the first get();
         * class initialisation ensures this runs once even under concurrent calls.
         */
        private static final TaskExecutor instance = new TaskExecutor();

        private InstanceHolder() {}

        public static TaskExecutor get() {
            long startTime = System.currentTimeMillis();
            TaskExecutor result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    public void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        executor.execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
