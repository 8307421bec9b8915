package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Tells the user that the privacy policy has changed and shows what changed.
 */
public final class PrivacyPolicyVChangeDialog {
    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String content) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.sdk_privacy_changed_title)
                .setMessage(content)
                .setPositiveButton(R.string.sdk_ok, null)
                .show();
    }
}
