package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.main.MainActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;

import unnamed.AdLoader3;
import unnamed.AdParams;
import unnamed.AppBootstrap;
import unnamed.DebugFlags;
import unnamed.SettingsStore2;
import unnamed.SplashConfigStore;

/**
 * The launcher activity. It starts AppBootstrap's first stage (storage, Umeng pre-init, the log printer, the activity
 * lifecycle hooks), then takes the privacy agreement: a user who agreed before (SettingsStore2 keeps it once the main
 * screen has started data collection) goes on at once, anyone else is asked with the privacy dialog. The agreement
 * hands the launch config to AppBootstrap, then the splash ad (AdLoader3, at the positions SplashConfigStore keeps)
 * shows before the main screen.
 */
public class SplashScreen extends AppCompatActivity {

    private AdLoader3 splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBootstrap.getInstance().initialize();
        if (SettingsStore2.getInstance().isFlagSet()) {
            onPrivacyAgreed();
        } else {
            new PrivacyPolicyDialog(this).show(this::onPrivacyAgreed, this::finish);
        }
    }

    private void onPrivacyAgreed() {
        AdParams params = new AdParams();
        params.debugEnabled = DebugFlags.isDebug();
        params.mainActivityClass = MainActivity.class;
        AppBootstrap.getInstance().onPrivacyAgreed(params);
        showSplash();
    }

    private void showSplash() {
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        splashAd = new AdLoader3();
        splashAd.setCallback(new AdLoader3.LoadCallback() {
            @Override
            public void onBackupRequested() {
                openMain();
            }

            @Override
            public void onDismissed() {
                openMain();
            }

            @Override
            public void onSwitchRequested() {
                openMain();
            }

            @Override
            public void onVisibilityChanged(boolean success) {
                openMain();
            }

            @Override
            public void onTimeout() {
                openMain();
            }

            @Override
            public void onAdLoaded() {
                splashAd.show(SplashScreen.this);
            }
        });
        SplashConfigStore store = SplashConfigStore.getInstance();
        splashAd.load(this, store.getResolvedSource(), store.getResolvedBackup(), container);
    }

    private void openMain() {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }
}
