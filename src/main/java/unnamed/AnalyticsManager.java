/*
 * Keeps one process-wide event sink that passes each tracked event through an interceptor and,
 * when the interceptor does not take it, forwards it to a delegate store created with the
 * instance. getInstance builds the single instance with double-checked locking on the class.
 * setFilter then installs the interceptor and registers activity lifecycle callbacks that count
 * started activities and flush the delegate when that count falls to zero or below. setFilter has
 * to run before track, because track calls the filter without a null check. Every method times
 * itself and prints the elapsed milliseconds with a decoded suffix when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class AnalyticsManager implements EventSink {

    /**
     * Volatile so that a thread that sees a non-null value in the unlocked first check also sees a
     * fully constructed object.
     */
    private static volatile AnalyticsManager instance;

    private final EventSink delegate;
    /**
     * Neither final nor volatile; written by setFilter and read on every track call.
     */
    private EventInterceptor filter;

    private AnalyticsManager(Context context) {
        this.delegate = new JsonConfigStore(context);
    }

    /**
     * The context is used only by the call that creates the instance; later calls return the
     * existing object and ignore their argument.
     */
    public static AnalyticsManager getInstance(Context context) {
        long threshold = 1710731372871L;
        long startTime = System.currentTimeMillis();

        // The unlocked check keeps the common path cheap, and the second check inside the lock
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            try {
                synchronized (AnalyticsManager.class) {
                    if (instance == null) {
                        instance = new AnalyticsManager(context);
                    }
                }
            } catch (Throwable e) {
                // A failure during construction still gets its timing check, then the same
                // throwable is rethrown; instance was never assigned, so a later call tries again.
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > threshold) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > threshold) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void setFilter(EventInterceptor filter) {
        long threshold = 1710731372871L;
        long startTime = System.currentTimeMillis();
        // Each call replaces the interceptor and also registers one more callback object with its
        // own counter, alongside any registered by earlier calls.
        this.filter = filter;
        // Flushes pending events once no activity of the app is started any more
        ModuleRegistry.getModule(AppConfig3.class).getApplication()
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities started minus activities stopped since this callback was
            // registered, so a stop of an activity started earlier can push it below zero.
            private int startedCount;

            private void flushIfBackground() {
                long threshold = 1710731372871L;
                long startTime = System.currentTimeMillis();
                // Uses <= 0 so a negative count still flushes. Example: two starts give 2, one
                // stop gives 1 and no flush, the second stop gives 0 and flushes.
                if (startedCount <= 0) {
                    AnalyticsManager.this.flush();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > threshold) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long threshold = 1710731372871L;
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > threshold) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long threshold = 1710731372871L;
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > threshold) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long threshold = 1710731372871L;
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > threshold) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long threshold = 1710731372871L;
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > threshold) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long threshold = 1710731372871L;
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > threshold) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long threshold = 1710731372871L;
                long startTime = System.currentTimeMillis();
                startedCount++;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > threshold) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long threshold = 1710731372871L;
                long startTime = System.currentTimeMillis();
                startedCount--;
                // The decrement must come before this call so that the last stop already sees the
                // count at zero.
                flushIfBackground();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > threshold) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > threshold) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long threshold = 1710731372871L;
        long startTime = System.currentTimeMillis();
        // Flushing is left entirely to the delegate; this method adds only the timing check.
        delegate.flush();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > threshold) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void track(String event, JSONObject properties) {
        long threshold = 1710731372871L;
        long startTime = System.currentTimeMillis();
        // A true result means the interceptor consumed the event: nothing is forwarded and only a
        // debug line containing the event name is logged. False forwards the event and its
        // properties unchanged.
        if (!filter.intercept(event, properties)) {
            delegate.track(event, properties);
        } else {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > threshold) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
