/*
 * Keeps a weak, process-wide reference to the most recently created, started or resumed activity,
 * and counts started activities to tell when the app as a whole becomes visible or hidden. Each
 * callback that records an activity goes through recordActivity, which swaps the static reference.
 * onActivityDestroyed clears that reference only for the activity it holds. The started count
 * drives the visibility events and the one-off refresh work on the first start, and is handed to
 * the optional reporter after each change. Code outside the lifecycle reads the tracked activity
 * through getCurrentActivity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static so that getCurrentActivity works without an instance, and weak so a finished activity
     * can still be garbage collected, after which get() yields null.
     */
    private static WeakReference<Activity> currentActivity;
    private boolean firstLaunch = true;
    private final AppUsageTracker reporter;
    /**
     * Number of activities between onActivityStarted and onActivityStopped, so 0 means none is
     * started.
     */
    private int startedCount;

    public ActivityTracker(AdConfig2 config) {
        // The reporter is built only when a config with a landing activity class is given and that
        // class has a non-empty name; otherwise it stays null and every reporter call below is
        // skipped.
        String mainActivityName = config == null || config.getLandingActivityClass() == null ? null : config.getLandingActivityClass().getName();
        this.reporter = TextUtils.isEmpty(mainActivityName) ? null : new AppUsageTracker(mainActivityName);
    }

    private void recordActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Clearing the old reference when a different activity arrives makes get() return null, so
        // the next check replaces it; recording the same activity again changes nothing.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        // Null when nothing has been recorded yet, when the reference was cleared, or when the
        // activity was collected.
        Activity activity = currentActivity == null ? null : currentActivity.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        recordActivity(activity);
        // Each created activity, whatever its class, is passed to the reporter when one exists.
        if (this.reporter != null) {
            this.reporter.onMainActivityReady(activity);
        }
        if (this.firstLaunch) {
            this.firstLaunch = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only the held activity is cleared, so destroying an older activity after a newer one was
        // recorded leaves the newer reference in place.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        // Resuming records the activity again, so the reference follows the foreground one before
        // it is handed to StandardChecker.
        recordActivity(activity);
        StandardChecker.checkActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        recordActivity(activity);
        int count = this.startedCount + 1;
        this.startedCount = count;
        // The step from 0 to 1 marks the first started activity. Launching from the home screen
        // takes the count from 0 to 1, which schedules the daily refresh, posts an
        // AppVisibilityEvent with code 1 and refreshes user info. Moving between two activities
        // starts the new one before stopping the old, so the count goes 1, 2, 1 and nothing fires
        // again.
        if (count == 1) {
            AppConfigManager.getInstance().scheduleDailyRefresh();
            EventBus.getDefault().post(new AppVisibilityEvent(1));
            ModuleRegistry.getModule(UserInfoService.class).refresh();
        }
        if (this.reporter != null) {
            // The reporter receives the count after the increment.
            this.reporter.onActivityResumed(activity, this.startedCount);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        int count = this.startedCount - 1;
        this.startedCount = count;
        // When the last started activity stops, the count reaches 0 and an AppVisibilityEvent with
        // code 2 is posted; the reporter then gets the decremented count.
        if (count == 0) {
            EventBus.getDefault().post(new AppVisibilityEvent(2));
        }
        if (this.reporter != null) {
            this.reporter.onActivityPaused(activity, this.startedCount);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
