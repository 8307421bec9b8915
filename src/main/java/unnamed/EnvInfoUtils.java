/*
 * Describes the current network, the mobile operator and the screen as strings for request
 * parameters. Each value is read from the given context's system services or resources.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * The device's environment for the request parameters: network type, mobile operator, screen size.
 */
public final class EnvInfoUtils {

    private EnvInfoUtils() {
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, which leads to
        // the disconnected label.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Mobile networks report the subtype name in lower case, so "LTE" becomes "lte". When the
        // subtype is null or empty, the lower-cased type name is used instead.
        return info.getSubtypeName() == null || info.getSubtypeName().isEmpty()
                ? info.getTypeName().toLowerCase() : info.getSubtypeName().toLowerCase();
    }

    public static String getOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when no telephony service is available.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static String getScreenInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height in pixels, in the current orientation, joined by a decoded separator.
        return metrics.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.heightPixels;
    }
}
