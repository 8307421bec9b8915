/*
 * Hands out one lazily created, process-wide instance of this holder. The context passed to the
 * first successful getInstance call goes to a constructor that keeps nothing, and later context
 * arguments are ignored. logEvent and flush do no work beyond timing themselves.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class AppContextHolder2 {

    /**
     * The field is volatile so a thread that reads it outside the lock sees a fully constructed
     * object once another thread has published it.
     */
    private static volatile AppContextHolder2 instance;

    private AppContextHolder2(Context context) {}

    public static AppContextHolder2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The outer check skips locking after creation. The inner check, made under the class
        // lock, stops two racing first callers from each building an instance.
        if (instance == null) {
            synchronized (AppContextHolder2.class) {
                if (instance == null) {
                    instance = new AppContextHolder2(context);
                }
            }
        }
        AppContextHolder2 holder = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372332L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return holder;
    }

    /**
     * The message argument is never read.
     */
    public void logEvent(String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372332L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    public void flush() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372332L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }
}
