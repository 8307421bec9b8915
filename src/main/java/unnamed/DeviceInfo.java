/*
 * Gathers device facts for the SDK: the Android id, the serial, the WebView user agent, the CPU
 * count, the install time, the last known position, SIM presence, the debugging settings and a
 * manufacturer match. Most readers catch failures and fall back to a fixed value ("",
 * Build.UNKNOWN, 0 or null), so callers get a value instead of an exception. The only shared state
 * is the user agent. It is read lazily, setUserAgent can overwrite it, and getUserAgent fills it
 * on demand through the app held by Utils.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * 设备信息：标识、UA、调试状态等
 */
public class DeviceInfo {
    /**
     * The cached user agent. While it is null or empty, the next getUserAgent or initUserAgent
     * call reads it again.
     */
    private static String userAgent;

    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null secure setting becomes "", and an exception also yields "", so callers can
            // compare the result without null checks.
            return androidId == null ? "" : androidId;
        } catch (Exception e) {
            return "";
        }
    }

    /** the device id the SDK keys per-device values on: the Android id */
    public static String getDeviceId(Application application) {
        return getAndroidId(application);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(Context context) {
        try {
            // Build.getSerial needs READ_PHONE_STATE. Without the grant, or if the call throws,
            // the method falls through to Build.UNKNOWN.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                return Build.getSerial();
            }
        } catch (Exception e) {
            // not readable for this app
        }
        return Build.UNKNOWN;
    }

    /** reads the WebView user agent once, when the SDK starts */
    public static void initUserAgent(Application application) {
        // Returns early once a non-empty agent is stored, so a value given to setUserAgent is not
        // replaced here.
        if (!TextUtils.isEmpty(userAgent)) {
            return;
        }
        try {
            userAgent = WebSettings.getDefaultUserAgent(application);
        } catch (Exception e) {
            // If the WebView agent cannot be read, the JVM's http.agent property is used instead,
            // and that property may itself be null.
            userAgent = System.getProperty("http.agent");
        }
    }

    /** the user agent a configured WebView reports */
    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            // A null or empty cache triggers a read through the app held by Utils.
            initUserAgent(Utils.getApp());
        }
        return userAgent;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static long getFirstInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            // 0 stands for an unknown install time when the package lookup fails.
            return 0L;
        }
    }

    /** the last known position as {longitude, latitude}, or null without permission or fix */
    @SuppressLint("MissingPermission")
    public static double[] getLocation(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        // Only enabled providers are asked, in the order the manager lists them. The first
        // non-null last-known fix wins, and its longitude comes first in the array.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return new double[]{location.getLongitude(), location.getLatitude()};
            }
        }
        return null;
    }

    public static boolean hasSimCard() {
        TelephonyManager manager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return false;
        }
        int state = manager.getSimState();
        // Any state other than absent or unknown counts as a SIM, including locked or not-ready
        // states.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static boolean isAdbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static boolean isUsbDebuggingEnabled(Context context) {
        // Both developer settings and ADB must be on. A missing setting reads as 0, which counts
        // as off.
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0 && isAdbEnabled(context);
    }

    public static boolean isManufacturerOne() {
        // True when Build.MANUFACTURER matches either of the two decoded names, ignoring case.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER);
    }
}
