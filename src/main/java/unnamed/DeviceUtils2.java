package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device's board, its ROM build and its id, as Android reports them (the app's device parameters).
 */
public final class DeviceUtils2 {

    private DeviceUtils2() {
    }

    public static String getBoardInfo() {
        return Build.BOARD;
    }

    public static String getRomInfo() {
        return Build.DISPLAY;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
