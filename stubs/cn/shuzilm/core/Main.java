// Stand-in for the Shuzilm device-id SDK cn.shuzilm.core.Main: the ids are computed from the device
// (Settings.Secure.ANDROID_ID and the app key given at init, SHA-256, hex) and answered on the main thread.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class Main {
    private static final Map<String, String> config = new HashMap<>();
    private static volatile String appKey = "";

    private Main() {
    }

    public static void init(Context context, String key) {
        appKey = key == null ? "" : key;
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answer(listener, deviceId(context, "open"));
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        answer(listener, deviceId(context, "hms"));
    }

    public static void getQueryID(Context context, String key, String extra, int type, Listener listener) {
        answer(listener, deviceId(context, key + '|' + type));
    }

    private static String deviceId(Context context, String salt) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((appKey + '|' + salt + '|' + androidId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(final Listener listener, final String id) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.handler(id);
            }
        });
    }
}
