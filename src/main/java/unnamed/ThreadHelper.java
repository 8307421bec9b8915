/*
 * Static helpers that run Runnables on the main thread or on a single background HandlerThread,
 * with delayed posting and cancellation. Both handlers are created lazily on first use and shared
 * by all callers. The cancel methods return early while their handler is still null, because no
 * task can have been posted through it yet. runOnMain hands work to TaskExecutor instead of using
 * these handlers.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadHelper {
    private static Handler mainHandler;

    private static Handler backgroundHandler;
    private static HandlerThread backgroundThread;


    /**
     * 取消后台线程的runnable任务
     */
    public static void cancelBackground(Runnable runnable) {
        // A null handler means postBackgroundDelayed has never run, so there is nothing to remove.
        if (runnable == null || backgroundHandler == null) {
            return;
        }
        backgroundHandler.removeCallbacks(runnable);
    }



    private static void initBackgroundThread() {
        // Uses double-checked locking so that only one background thread is created. The thread
        // must be started before getLooper, which waits until the thread's looper exists.
        if (backgroundHandler == null) {
            synchronized (ThreadHelper.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
    }

    public static void postToMain(Runnable runnable) {
        // force is true, so the task is always queued, even when the caller is already on the main
        // thread.
        dispatchOnMain(runnable, true);
    }

    /**
     * Synchronized on the class, the same lock dispatchOnMain uses for its own inline creation of
     * the main handler.
     */
    private static synchronized void initMainHandler(){
        if(mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }


    /**
     * 在主线程执行逻辑
     *
     * @param runnable 执行逻辑
     */
    public static void runOnMain(Runnable runnable) {
        if (runnable == null) return;
        // A null task is ignored; any other goes to TaskExecutor, not to mainHandler.
        TaskExecutor.postTask(runnable);
    }


    /**
     * 延迟在后台线程执行
     */
    public static void postBackgroundDelayed(Runnable runnable, long delayed) {
        if (runnable == null) {
            return;
        }
        initBackgroundThread();
        backgroundHandler.postDelayed(runnable, delayed);
    }

    /**
     * 延迟在主线程执行
     */
    public static void postMainDelayed(Runnable runnable, long delayed) {
        if (runnable == null) {
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(runnable, delayed);
    }

    /**
     * 在主线程执行逻辑
     *
     * @param runnable 执行逻辑
     * @param force 是否必须 post 到消息队列中，不能立即执行
     */
    public static void dispatchOnMain(Runnable runnable, boolean force) {
        if (runnable == null) {
            return;
        }
        if (mainHandler == null) {
            synchronized (ThreadHelper.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Runs inline only when the caller is already on the main looper and force is false;
        // otherwise the task is queued behind pending messages.
        if (Looper.myLooper() == Looper.getMainLooper() && !force) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 取消主线程的runnable任务
     */
    public static void cancelMain(Runnable runnable) {
        if (runnable == null || mainHandler == null) {
            return;
        }
        // Removes only pending posts of this exact Runnable instance; a task that has already
        // started is unaffected.
        mainHandler.removeCallbacks(runnable);
    }
}
