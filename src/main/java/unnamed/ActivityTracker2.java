/*
 * Singleton list of weak references to activities, ordered so the last live entry is the most
 * recently tracked or resumed one, which getTopActivity returns. All methods lock on the instance,
 * and onResumed only reorders activities that trackActivity added earlier.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, the one last resumed on top.
 */
public class ActivityTracker2 {

    private static final ActivityTracker2 instance = new ActivityTracker2();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityTracker2 getInstance() {
        return instance;
    }

    public synchronized void trackActivity(Activity activity) {
        // Removing first keeps each activity listed once and moves it to the end.
        removeActivity(activity);
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity tracked = activities.get(i).get();
            // Entries whose activity has been garbage collected are dropped along the way.
            if (tracked == null || tracked == activity) {
                activities.remove(i);
            }
        }
    }

    public synchronized void onResumed(Activity activity) {
        for (WeakReference<Activity> reference : activities) {
            if (reference.get() == activity) {
                // The list changes inside this loop, so the method returns at once; continuing the
                // iteration would throw ConcurrentModificationException.
                trackActivity(activity);
                return;
            }
        }
    }

    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        // null when no tracked activity is still alive.
        return null;
    }
}
