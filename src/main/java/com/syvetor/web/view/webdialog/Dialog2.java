/*
 * Shows a message dialog with one OK button over the activity given at construction. For a
 * non-negative delay it posts a main-thread task that dismisses the dialog later. Nothing is shown
 * if the activity is already finishing.
 */
package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A message dialog over an activity; it closes itself after Config.autoDismissMillis (a negative value keeps it
 * until the user closes it).
 */
public class Dialog2 {

    public static class Config {
        public String message;
        public long autoDismissMillis;
    }

    private final Activity activity;

    public Dialog2(Activity activity) {
        this.activity = activity;
    }

    public void show(Config config) {
        if (activity.isFinishing()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(config.message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        // Zero is allowed and dismisses on the main looper's next pass; only negative values skip
        // the timer.
        if (config.autoDismissMillis >= 0) {
            // The delayed task holds only weak references, so it does not keep the dialog or
            // activity reachable. It does nothing if either is gone, the dialog is closed, or the
            // activity is finishing or destroyed.
            final WeakReference<AlertDialog> dialogRef = new WeakReference<>(dialog);
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                AlertDialog shown = dialogRef.get();
                Activity owner = activityRef.get();
                if (shown != null && shown.isShowing() && owner != null
                        && !owner.isFinishing() && !owner.isDestroyed()) {
                    shown.dismiss();
                }
            }, config.autoDismissMillis);
        }
    }
}
