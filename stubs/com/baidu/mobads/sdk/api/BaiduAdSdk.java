// Part of the stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): what init recorded, and the main-thread
// hand-off through which the SDK answers its listeners; a load without an ad place id is refused through the error
// callback the code passed.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class BaiduAdSdk {
    static BDAdConfig config;

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    interface Refusal {
        void onError(int code, String message);
    }

    static void answer(String adPlaceId, Refusal refusal, Runnable load) {
        post(() -> {
            if (adPlaceId == null || adPlaceId.isEmpty()) {
                refusal.onError(-1001, "invalid request: adPlaceId=" + adPlaceId);
            } else {
                load.run();
            }
        });
    }

    static int dp(android.content.Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
