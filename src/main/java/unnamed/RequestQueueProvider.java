/*
 * Supplies shared Volley request queues, each created on first request and cached in a static
 * field. The small queue uses three network threads and hands response delivery to a serial
 * executor, which runs one callback at a time on a bounded shared thread pool. The large queue
 * uses Volley's default delivery and a network thread count derived from the CPU count. Both
 * queues keep a disk cache in a subdirectory of the app cache directory. Static fields initialize
 * in source order, but the serial executor reads the pool only when a task runs, after class setup
 * finishes.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

public class RequestQueueProvider {
  /**
   * Set on the first getLargeQueue call; the synchronized getter keeps two threads from both
   * creating it.
   */
  private static RequestQueue largeQueue;

  private RequestQueueProvider() {
  }

  private static RequestQueue smallQueue;
  /**
   * Holds at most 128 waiting tasks; once they and all maxPoolSize threads are busy,
   * ThreadPoolExecutor's default policy rejects further tasks with RejectedExecutionException.
   */
  private static final BlockingQueue<Runnable> workQueue;
  private static final int initialThreadNumber = 1;
  private static final ThreadFactory threadFactory = new ThreadFactory() {
    // Starts at one, so threads get suffixes 1, 2, 3 and so on, in creation order.
    private final AtomicInteger threadNumber = new AtomicInteger(initialThreadNumber);

    @Override
    public Thread newThread(Runnable r) {
      long short_time = System.currentTimeMillis();
      Thread result = new Thread(r,
          StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());

      long behild_times =  System.currentTimeMillis() - short_time;
      if(behild_times > 1710731372981L) {
        System.out.println(behild_times + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

  };

  static {
    workQueue = new LinkedBlockingQueue<>(128);
  }

  /**
   * Shared by every queue built through createQueue, so deliveries from all of those queues run
   * one after another.
   */
  public static final Executor serialExecutor = new RequestQueueProvider.SerialExecutor();

  // Runs submitted tasks one after another on the shared thread pool.
  public static class SerialExecutor implements Executor {
    /**
     * Holds wrapped tasks waiting their turn, in submission order.
     */
    public final ArrayDeque<Runnable> tasks;
    /**
     * The wrapper now handed to the pool, or null when nothing is running.
     */
    public Runnable active;

    private SerialExecutor() {
      tasks = new ArrayDeque<>();
    }

    @Override
    public synchronized void execute(Runnable runnable) {
      Runnable task = runnable;
      long short_time = System.currentTimeMillis();

      tasks.offer(new Runnable() {
        @Override
        public void run() {
          long short_time = System.currentTimeMillis();
          try {
            task.run();
          } finally {
            // Runs even when the task throws, so one failing callback does not stall every later
            // task.
            scheduleNext();
            long behild_times =  System.currentTimeMillis() - short_time;
            if(behild_times > 1710731372981L) {
              System.out.println(behild_times + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }
      });
      // When a task is already running, its finally block schedules this one later; starting it
      // here too would break the one-at-a-time order.
      if (active == null) {
        scheduleNext();
      }

      long behild_times =  System.currentTimeMillis() - short_time;
      if(behild_times > 1710731372981L) {
        System.out.println(behild_times + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    public synchronized void scheduleNext() {
      long short_time = System.currentTimeMillis();
      // On an empty deque poll returns null and active becomes null, so the next execute call
      // restarts the chain.
      if ((active = tasks.poll()) != null) {
        RequestQueueProvider.getThreadPool().execute(active);
      }

      long behild_times =  System.currentTimeMillis() - short_time;
      if(behild_times > 1710731372981L) {
        System.out.println(behild_times + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Number of network dispatcher threads in the small queue.
   */
  private static int smallQueueThreads = 3;

  private static final int cpuCount = Runtime.getRuntime().availableProcessors();
  private static final int corePoolSize = cpuCount + 1;
  /**
   * With 4 CPUs, corePoolSize is 5 and maxPoolSize is 9.
   */
  private static final int maxPoolSize = cpuCount * 2 + 1;

  private static final Executor threadPool;

  /**
   * The context is used only on the first call; later calls return the existing queue whatever
   * context they pass.
   */
  public static synchronized RequestQueue getSmallQueue(Context context) {
    long short_time = System.currentTimeMillis();
    if (smallQueue == null) {
      smallQueue = createQueue(context, smallQueueThreads);
    }
    RequestQueue result = smallQueue;

    long behild_times =  System.currentTimeMillis() - short_time;
    if(behild_times > 1710731372981L) {
      System.out.println(behild_times + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Builds and starts a new queue on every call without caching it; delivery goes through
   * serialExecutor, so callbacks run on pool threads rather than the main thread.
   */
  public static RequestQueue createQueue(Context context, int threads) {
    long short_time = System.currentTimeMillis();
    File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    HurlStack packet_nor = new HurlStack();
    BasicNetwork network = new BasicNetwork((HttpStack) packet_nor);
    RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threads,
        new ExecutorDelivery(serialExecutor));
    // Starts the cache and network dispatcher threads, so requests added after return are
    // processed.
    queue.start();

    long behild_times =  System.currentTimeMillis() - short_time;
    if(behild_times > 1710731372981L) {
      System.out.println(behild_times + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return queue;
  }

  private static void touchMarkerFile(File dir) {
    long short_time = System.currentTimeMillis();
    ThreadHelper.runOnMain(() -> {
      long short_time2 = System.currentTimeMillis();
      File marker = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (marker.exists()) {
        marker.delete();
      } else {
        try {
          marker.createNewFile();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      long behild_times2 = System.currentTimeMillis() - short_time2;
      if (behild_times2 > 1710731372981L) {
        System.out.println(behild_times2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });

    long behild_times =  System.currentTimeMillis() - short_time;
    if(behild_times > 1710731372981L) {
      System.out.println(behild_times + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static Executor getThreadPool() {
    long short_time = System.currentTimeMillis();
    Executor result = threadPool;

    long behild_times =  System.currentTimeMillis() - short_time;
    if(behild_times > 1710731372981L) {
      System.out.println(behild_times + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  static {
    // Threads above corePoolSize stop after one idle second.
    threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS,
        workQueue, threadFactory);
  }

  /**
   * Uses the three-argument RequestQueue constructor, so Volley's default delivery posts responses
   * to the main thread.
   */
  private static RequestQueue createLargeQueue(Context context) {
    long short_time = System.currentTimeMillis();
    BasicNetwork network = new BasicNetwork(
        new HurlStack());

    File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network,
        StrictMath.min(6, StrictMath.max(maxPoolSize, 4)));
    queue.start();

    long behild_times =  System.currentTimeMillis() - short_time;
    if(behild_times > 1710731372981L) {
      System.out.println(behild_times + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return queue;
  }

  /**
   * Like getSmallQueue, only the first call's context is used.
   */
  public static synchronized RequestQueue getLargeQueue(Context context) {
    long short_time = System.currentTimeMillis();
    if (largeQueue == null) {
      largeQueue = createLargeQueue(context);
    }
    RequestQueue result = largeQueue;

    long behild_times =  System.currentTimeMillis() - short_time;
    if(behild_times > 1710731372981L) {
      System.out.println(behild_times + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}
