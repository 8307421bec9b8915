/*
 * Writes debug-level messages to Android's log under one tag from StringDecoder.decode; logIf does
 * so only when enabled is true.
 */
package unnamed;

import android.util.Log;

public class LogUtil {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static void logIf(String info, boolean enabled) {
        if (enabled) {
            log(info);
        }
    }

    public static void log(String info) {
        Log.d(TAG, info);
    }
}
