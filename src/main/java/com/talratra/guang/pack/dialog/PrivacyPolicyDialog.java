/*
 * Builds a non-cancelable AlertDialog whose message is a string read from an MMKV store, with
 * agree and disagree buttons that run the caller's callbacks. The instance keeps the dialog so
 * that dismiss can close it later.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

import unnamed.MmkvProvider;
import unnamed.StringDecoder;

/**
 * Asks the user to agree to the privacy policy; shows the policy text that PrivacyConfigWriter cached.
 */
public class PrivacyPolicyDialog {
    private final Activity activity;
    private AlertDialog dialog;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final Runnable onAgree, final Runnable onDisagree) {
        // When the key holds nothing, the default given here is used and the dialog still shows.
        String content = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Not cancelable, so back presses do nothing and only the two buttons close it; each
        // button also closes the dialog, as AlertDialog buttons do by default.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.sdk_privacy_title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.sdk_privacy_agree, (d, which) -> onAgree.run())
                .setNegativeButton(R.string.sdk_privacy_disagree, (d, which) -> onDisagree.run())
                .create();
        dialog.show();
    }

    public void dismiss() {
        // Does nothing if show was never called or the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
