package unnamed;

import android.util.Log;

/**
 * Decides which priorities LogUtil2 prints: all of them in a debug build, none in a release build.
 */
public class LogLevelController {

    public boolean atLeast(int level) {
        return isEnabled() && level >= Log.VERBOSE;
    }

    public boolean isEnabled() {
        return DebugFlags.isDebug();
    }
}
