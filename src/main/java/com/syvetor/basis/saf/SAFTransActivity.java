package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

/**
 * A window-less activity that asks the user for access to a media file the app may not change (scoped storage):
 * it shows the system's consent screen of the RecoverableSecurityException and, once the user grants it, runs the
 * action that was refused.
 */
public class SAFTransActivity extends Activity {
    private static final int REQUEST_CODE = 1;
    private static IntentSender pendingSender;
    private static Runnable pendingAction;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void startIntentSenderForResult(Context context, RecoverableSecurityException e, Runnable onGranted) {
        pendingSender = e.getUserAction().getActionIntent().getIntentSender();
        pendingAction = onGranted;
        Intent intent = new Intent(context, SAFTransActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pendingSender == null) {
            finish();
            return;
        }
        try {
            startIntentSenderForResult(pendingSender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            pendingAction = null;
            finish();
        }
        pendingSender = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Runnable action = pendingAction;
        pendingAction = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && action != null) {
            action.run();
        }
        finish();
    }
}
