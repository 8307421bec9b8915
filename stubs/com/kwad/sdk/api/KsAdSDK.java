// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsAdSDK: init records that it ran; the load manager
// answers requests locally, with no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    static Context appContext;
    static SdkConfig config;
    private static KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        appContext = context.getApplicationContext();
        config = sdkConfig;
        loadManager = new KsLoadManager(appContext);
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
