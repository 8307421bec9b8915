/*
 * Static helpers that read window state: whether a window is full screen, the system's navigation
 * bar dimensions, and the height of a display cutout. They only read flags, resources and insets,
 * and change nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Full-screen, navigation bar and display cutout (notch) facts of a window.
 */
public class NavBarHelper {

    public static boolean checkFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean checkViewFullscreen(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until an Activity is found, so a view created with a
        // wrapped theme context still resolves to its activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return checkFullscreen((Activity) context);
        }
        // Without an Activity, falls back to the view's system UI visibility flags.
        return (view.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
    }

    /** the navigation bar's {width, height} as the system lays it out, in pixels */
    public static int[] getNavBarSize(Context context) {
        Resources res = context.getResources();
        // These are the system's configured dimensions, returned even when no bar is shown; a
        // resource that does not exist gives 0.
        return new int[]{dimen(res, "navigation_bar_width"), dimen(res, "navigation_bar_height")};
    }

    static int dimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** the height the display cutout takes from the top of the window, 0 without one */
    public static int readNotchHeight(Activity activity) {
        // Cutout insets exist only from Android P on; older versions report 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Root insets are null until the decor view is attached, so an early call returns 0.
        if (insets == null) {
            return 0;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public static boolean hasNotchCutout(Activity activity) {
        return readNotchHeight(activity) > 0;
    }
}
