// Part of the stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): what init recorded, and the main-thread
// hand-off through which the SDK answers its listeners.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class BaiduAdSdk {
    static BDAdConfig config;

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static int dp(android.content.Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
