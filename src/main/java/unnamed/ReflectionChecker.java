package unnamed;

import java.lang.reflect.Method;

/**
 * Tells whether the framework's hidden members can be reached by reflection on this device.
 */
public final class ReflectionChecker {
    private ReflectionChecker() {
    }

    public static boolean isReflectionAvailable() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method current = activityThread.getDeclaredMethod("currentActivityThread");
            current.setAccessible(true);
            return current.invoke(null) != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
