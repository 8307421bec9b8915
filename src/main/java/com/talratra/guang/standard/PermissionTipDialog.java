/*
 * Shows a dialog with the given title and message, whose go-to-settings and cancel buttons run the
 * caller's callbacks.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Explains a permission the user denied and offers to open the app's settings.
 */
public class PermissionTipDialog {
    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog stays cancelable, so a back press closes it without running onCancel. Callers
     * cannot treat onCancel as the only way the dialog ends.
     */
    public void show(String title, String message, final Runnable onGoSettings, final Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.sdk_permission_go_settings, (d, which) -> onGoSettings.run())
                .setNegativeButton(R.string.sdk_cancel, (d, which) -> onCancel.run())
                .show();
    }
}
