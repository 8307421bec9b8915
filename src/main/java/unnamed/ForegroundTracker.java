/*
 * Reports an activity-start event through ReportManager when enough time has passed since the last
 * activity pause. onActivityPaused stores the pause moment in a TimedPreference. onActivityStarted
 * then asks isReportDue whether the gap since that moment exceeds the stored duration. When the
 * report is due, it saves a formatted timestamp once, switches the FeatureToggle off and sends an
 * event with the startReported flag and the activity class name. The other lifecycle callbacks do
 * no work beyond timing themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * The flag is sent in each report before being set, so this instance's first report carries
     * false and every later one carries true.
     */
    private boolean startReported = false;
    private SettingsStore installTracker = new SettingsStore();
    private FeatureToggle flagStore = new FeatureToggle();
    /**
     * Holds both the last pause time and the interval length that isReportDue compares against.
     */
    private TimedPreference intervalTimer = new TimedPreference();

    /**
     * The current time is saved, formatted with a decoded pattern, only when the stored string is
     * null or empty. As a result the first value ever saved is kept across later starts.
     */
    private void recordInstallTimeIfMissing() {
        long startTime = System.currentTimeMillis();
        String installTime = installTracker.readString();
        if (TextUtils.isEmpty(installTime)) {
            String formatted = DateFormatUtils.formatMillis(
                    System.currentTimeMillis(),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            installTracker.saveString(formatted);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Records the pause moment that the next onActivityStarted measures from. Pausing one
        // activity and starting another within the interval therefore sends no report.
        intervalTimer.setCachedTime(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            if (isReportDue()) {
                recordInstallTimeIfMissing();

                // Turns the toggle off on any due start. The check skips the write when the toggle
                // is already off.
                if (flagStore.isEnabled()) {
                    flagStore.setEnabled(false);
                }
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), startReported);

                // The inner try lets the report go out even if adding the class name fails.
                try {
                    data.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                }
                // The event key and name are decoded at call time. The payload carries the
                // startReported value from before this report.
                ReportManager.getInstance().trackEvent(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), data);

                // Set only after trackEvent returns. A JSONException at the first put jumps to the
                // catch, skipping both the report and this update.
                startReported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // True when the time since the last pause exceeds the configured interval.
    private boolean isReportDue() {
        // Suppose the cached time is 1,000,000 and the clock reads 1,030,000 with a duration of
        // 20,000. The gap of 30,000 is greater, so the report is due. A gap exactly equal to the
        // duration is not due.
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        long safeCurrentTime = Math.max(currentTimeMillis, 946656000000L); // 2000-01-01 (UTC+8)
        // Math.abs makes a cached time later than now count by its distance too. For example,
        // cached 10,000 and now 4,000 gives a gap of 6,000.
        long longTime = Math.abs(safeCurrentTime - intervalTimer.getCachedTime());
        boolean result = longTime > intervalTimer.getCacheDuration();
        AppLog.debugChunked(LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
