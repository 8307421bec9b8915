/*
 * Shows a confirm dialog whose cancel and OK buttons run the given callbacks. No reference to the
 * dialog is kept, so nothing can dismiss it from outside.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Asks the user to confirm that the privacy-policy consent is revoked.
 */
public final class RevokePrivacyPolicyDialog {
    private RevokePrivacyPolicyDialog() {
    }

    /**
     * The dialog stays cancelable, so a back press closes it without running either callback.
     */
    public static void show(Activity activity, final Runnable onCancel, final Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.sdk_revoke_title)
                .setMessage(R.string.sdk_revoke_message)
                .setNegativeButton(R.string.sdk_cancel, (d, which) -> onCancel.run())
                .setPositiveButton(R.string.sdk_ok, (d, which) -> onConfirm.run())
                .show();
    }
}
