/*
 * Reads the app's version name from PackageManager and caches it, along with its numeric major,
 * minor and patch parts, in static fields. Each part is parsed lazily on its first request. The
 * sentinels are -1 for numbers and null for strings, and a value that cannot be found stays at its
 * sentinel, so the lookup runs again on the next call. getVersionKey joins major and minor with a
 * decoded separator.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {

    private static String versionKey = null;
    private static String versionName = null;
    private static int major = -1;
    private static int minor = -1;
    private static int patch = -1;

    /**
     * An empty cached key is rebuilt just like a missing one. If the version name has only one
     * part, minor stays -1 and that -1 appears in the key.
     */
    public static String getVersionKey(Context context) {
        if (versionKey == null || versionKey.equals("")) {
            versionKey = getMajor(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinor(context);
        }
        return versionKey;
    }

    public static int getPatch(Context context) {
        if (patch == -1) {
            String[] verNames = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Fewer than three parts leaves patch at -1. A non-numeric part makes Integer.parseInt
            // throw NumberFormatException out to the caller.
            if (verNames.length >= 3) {
                patch = Integer.parseInt(verNames[2]);
            }
        }
        return patch;
    }

    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                // Flag 0 requests only the basic PackageInfo. If the lookup throws, versionName
                // stays null and is tried again on the next call, while callers receive an empty
                // string.
                PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionName = packInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }

    private static int getMinor(Context context) {
        if (minor == -1) {
            String[] verNames = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (verNames.length >= 2) {
                minor = Integer.parseInt(verNames[1]);
            }
        }
        return minor;
    }

    private static int getMajor(Context context) {
        if (major == -1) {
            String[] verNames = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (verNames.length != 0) {
                major = Integer.parseInt(verNames[0]);
            }
        }
        return major;
    }
}
