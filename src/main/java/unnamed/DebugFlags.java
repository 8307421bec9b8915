package unnamed;

import com.blankj.utilcode.util.AppUtils;

/**
 * Whether the app runs as a debug build: the app's debuggable flag.
 */
public class DebugFlags {

    public static boolean isDebug() {
        return AppUtils.isAppDebug();
    }
}
