/*
 * Supplies one process-wide background executor. getInstance lazily creates the manager.
 * getExecutor then lazily creates one ManagedExecutor sized from the CPU count, and that wrapper
 * builds its ThreadPoolExecutor only on the first execute. Every pool thread comes from the shared
 * static factory and is named with a decoded prefix plus a running number. Calls go in the order
 * getInstance, getExecutor, then execute; remove only affects tasks that execute has queued and
 * that have not yet started.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    /**
     * The field is volatile for the double-checked creation in getExecutor.
     */
    private volatile ManagedExecutor executor;
    /**
     * This zero-length array serves only as the monitor for creating the executor. It is separate
     * from the class lock used for the instance.
     */
    private final Byte[] lock = new Byte[0];

    private ThreadPoolManager() {
    }

    private static volatile ThreadPoolManager instance;

    public static ThreadPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        ThreadPoolManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373005L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return manager;
    }

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // The counter starts at 1 and is shared by every thread this factory makes in every pool
        // that uses it. getAndIncrement is atomic, so concurrent creations still get distinct
        // numbers.
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{},new byte[]{}) + threadCounter.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373004L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
            }
            return thread;
        }
    };

    public static ThreadFactory getThreadFactory() {
        long startTime = System.currentTimeMillis();
        ThreadFactory factory = threadFactory;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373005L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return factory;
    }

    public ManagedExecutor getExecutor() {
        long startTime = System.currentTimeMillis();
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    // Example: with 4 CPUs the pool has 5 core threads and up to 9 threads in
                    // total, and idle threads above the core count end after 30000 ms.
                    int threadNum = DeviceInfo.getCpuCount();
                    executor = new ManagedExecutor(threadNum + 1, 2 * threadNum + 1, 30000);
                }
            }
        }
        ManagedExecutor managedExecutor = executor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373005L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return managedExecutor;
    }

    /**
     * Both execute and remove are synchronized on the wrapper. The pool is therefore created at
     * most once, and remove cannot run while the pool is being created.
     */
    public static class ManagedExecutor {
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveMillis;
        private volatile ThreadPoolExecutor pool;

        public ManagedExecutor(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        public synchronized void execute(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            if (pool == null) {
                // The queue holds at most 128 tasks, and threads above the core count start only
                // once it is full. With 4 CPUs: tasks 1 to 5 start core threads, the next 128 are
                // queued, the next 4 add threads up to 9, and after that DiscardOldestPolicy drops
                // the oldest queued task to make room for the new one.
                pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(128), ThreadPoolManager.getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            pool.execute(runnable);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373004L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
            }
        }

        public synchronized void remove(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            // Returns early when there is nothing to remove from: a null task, a pool that execute
            // has not yet created, or a pool that is shut down.
            if (runnable == null || pool == null || pool.isShutdown() || pool.isTerminated()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731373004L) {
                    System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
                }
                return;
            }
            // Only tasks still waiting in the queue are removed; a running task keeps running. The
            // same Runnable reference passed to execute matches, because execute queues it
            // unwrapped.
            pool.remove(runnable);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373004L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
            }
        }
    }

}
