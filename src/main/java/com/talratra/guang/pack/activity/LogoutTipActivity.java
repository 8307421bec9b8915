/*
 * Shows a sign-out notice built in code (title, message, OK button), and whether the user taps OK
 * or presses back, it calls LoginGate's release(true) before the screen closes. start launches it
 * from any Context, and logoutOperating only shows a short toast without touching the gate.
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
import android.widget.Toast;

import com.talratra.guang.R;

import unnamed.LoginGate;

/**
 * Tells the user that the account was signed out (signed in elsewhere or cancelled); on confirm the login
 * gate lets the waiting flows go on.
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // Starting an Activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Tells the user that the sign-out is being carried out.
     */
    public static void logoutOperating(Activity activity) {
        Toast.makeText(activity, R.string.sdk_logout_operating, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(R.string.sdk_logout_tip_title);
        TextView message = new TextView(this);
        message.setText(R.string.sdk_logout_tip_message);
        Button confirm = new Button(this);
        confirm.setText(R.string.sdk_ok);
        confirm.setOnClickListener(v -> {
            // The gate is released before finish, so it opens even though this screen is going
            // away.
            LoginGate.getInstance().release(true);
            finish();
        });
        root.addView(title);
        root.addView(message);
        root.addView(confirm);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        // Back also releases the gate, so leaving this way has the same effect on LoginGate as the
        // OK button.
        LoginGate.getInstance().release(true);
        super.onBackPressed();
    }
}
