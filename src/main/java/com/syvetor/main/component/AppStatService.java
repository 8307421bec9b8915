package com.syvetor.main.component;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.StatService;

import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.EventReporter;
import unnamed.SettingsStore2;

/**
 * The app's usage statistics, kept in Sensors: the app launch (once a process), the signed-in user's login (once;
 * SettingsStore2 keeps that it was reported) and the SDK's events that EventReporterImpl hands on.
 */
public class AppStatService implements StatService {

    @Override
    public void openApp() {
        EventReporter.INSTANCE.reportLaunch();
    }

    @Override
    public void reportLogin() {
        SensorsDataAPI.sharedInstance().login(ComponentManager.getInstance().getAccountService().getUserId());
        SettingsStore2.getInstance().setMmkvBoolean(true);
    }

    @Override
    public void onEvent(String event, JSONObject params) {
        AnalyticsTracker.trackEvent(event, params);
    }
}
