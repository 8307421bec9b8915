package unnamed;

import android.app.Application;

/**
 * Starts the app's daily session state when the SDK starts.
 */
public final class StartupHelper {
    private StartupHelper() {
    }

    public static void setupAppState(Application application) {
        SessionTracker.checkDayChange(application);
    }
}
