/*
 * Counts started-but-not-stopped activities across the process and calls
 * AdConfigManager.onAppStart when that count rises from zero to one. A single observer is
 * registered on the application object from MainSdkFacade, and later init calls return early.
 */
package com.talratra.guang.adcore.core.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import unnamed.AdConfigManager;
import unnamed.MainSdkFacade;

/**
 * Follows the process's foreground state through its activities and tells the ad config manager
 * each time the app comes to the foreground.
 */
public final class ProcessLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * Set under the class lock before registering, so a second init cannot add another observer
     * whose own count would fire onAppStart a second time.
     */
    private static volatile boolean registered;

    /**
     * Rises on each start and falls on each stop. For example, A started, B started, then A
     * stopped leaves 1, so moving between activities does not fire onAppStart again.
     */
    private int startedCount;

    private ProcessLifecycleObserver() {
    }

    public static synchronized void init() {
        if (registered) {
            return;
        }
        registered = true;
        MainSdkFacade.getApplicationContext().registerActivityLifecycleCallbacks(new ProcessLifecycleObserver());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            AdConfigManager.getInstance().onAppStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going negative. An activity started before registration and then
        // stopped would otherwise leave -1, and the next start would reach 0 and miss onAppStart.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
