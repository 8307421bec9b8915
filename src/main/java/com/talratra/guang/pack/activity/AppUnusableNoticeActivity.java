/*
 * Shows a centred message and an exit button, built in code without a layout file. Both the button
 * and the back key close every activity through ActivityUtils.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;

/**
 * Tells the user that the app cannot be used (the account is blocked); its only way on is to leave the app.
 */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the application, and throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText(R.string.sdk_app_unusable_message);
        Button exit = new Button(this);
        exit.setText(R.string.sdk_exit);
        exit.setOnClickListener(v -> ActivityUtils.finishAllActivities());
        root.addView(message);
        root.addView(exit);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        // Back closes all activities, like the exit button, instead of finishing only this screen,
        // so the user cannot return to the app behind it.
        ActivityUtils.finishAllActivities();
    }
}
