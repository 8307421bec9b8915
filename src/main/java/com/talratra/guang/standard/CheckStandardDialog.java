package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Shows which compliance items of the integration (StandardChecker) are not done yet.
 */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showContent(String content) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.sdk_standard_title)
                .setMessage(content)
                .setPositiveButton(R.string.sdk_ok, null)
                .show();
    }
}
