// Stand-in for Tencent GDT (YLH) SDK com.qq.e.comm.managers.GDTAdSdk: init records that it ran (and with which app id);
// the manager answers locally, with no network.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.function.Consumer;

public class GDTAdSdk {
    static String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void init(Context context, String id) {
        appId = id;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    /** Posts to the main thread, where the SDK answers its listeners. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Posts a load's answer: a request the network refuses (no position id, no ad asked for) gets the error callback
     * the code passed, any other gets its ad.
     */
    public static void answer(String posId, int count, Consumer<AdError> refuse, Runnable load) {
        post(() -> {
            if (posId == null || posId.isEmpty() || count <= 0) {
                refuse.accept(new AdError(4001, "invalid request: posId=" + posId + " count=" + count));
            } else {
                load.run();
            }
        });
    }

    public static class GDTAdManager {
        /** The buyer id for S2S bidding: made from the app id the SDK was started with. */
        public String getBuyerId(Map<String, Object> params) {
            return appId == null ? null : "buyer-" + appId;
        }

        /** No app download waits to be opened or installed, so no dialog shows (0). */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
