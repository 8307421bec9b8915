// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTAdSdk: init records that it ran, start answers on the
// main thread, getAdManager hands out the (local, network-free) ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    static Context appContext;
    static TTAdConfig config;
    static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context.getApplicationContext();
        config = adConfig;
    }

    public static void start(Callback callback) {
        post(() -> {
            if (config == null) {
                callback.fail(4000, "init not called");
                return;
            }
            started = true;
            callback.success();
        });
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null) {
            config.data = adConfig.data;
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
