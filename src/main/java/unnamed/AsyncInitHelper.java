/*
 * Double-checked singleton. start() queues a job with TaskExecutor that calls
 * SSLContext.getDefault() and then posts onReady to the main looper, so onReady runs on the main
 * thread only after that call returns or fails.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import javax.net.ssl.SSLContext;

/**
 * Prepares the HTTPS stack off the main thread, then runs the given task on the main thread.
 */
public final class AsyncInitHelper {
    private static volatile AsyncInitHelper instance;

    private final Application application;

    private AsyncInitHelper(Application application) {
        this.application = application;
    }

    /**
     * Only the first call's application is kept, and later arguments are ignored; volatile makes
     * the published instance visible to other threads.
     */
    public static AsyncInitHelper getInstance(Application application) {
        if (instance == null) {
            synchronized (AsyncInitHelper.class) {
                if (instance == null) {
                    instance = new AsyncInitHelper(application);
                }
            }
        }
        return instance;
    }

    public void start(Application app, final Runnable onReady) {
        TaskExecutor.postTask(new Runnable() {
            @Override
            public void run() {
                try {
                    SSLContext.getDefault();
                } catch (Exception e) {
                    // A failure is only logged, and onReady is still posted below.
                    AppLog.error(AsyncInitHelper.class.getSimpleName(), String.valueOf(e));
                }
                new Handler(Looper.getMainLooper()).post(onReady);
            }
        });
    }
}
