/*
 * Static facade that passes each status bar, navigation bar and window call to StatusBarUtil2 or
 * NavBarHelper, adding no logic of its own. Several wrappers call a helper method with a different
 * name, so check the target before relying on a wrapper's name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarHelper {

    public static int getStatusBarHeight(Resources res) {
        return StatusBarUtil2.getStatusBarHeightIfSupported(res);
    }

    public static int getNavigationBarHeight(Resources res) {
        // Looks up the dimension resource named navigation_bar_height through NavBarHelper.dimen.
        return NavBarHelper.dimen(res, "navigation_bar_height");
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        // Calls setStatusBarOverlay, passing the dark flag through.
        StatusBarUtil2.setStatusBarOverlay(activity, dark);
    }

    public static void setTransparentStatusBar(Activity activity) {
        // Calls the helper's setLightStatusBar, not a transparency method.
        StatusBarUtil2.setLightStatusBar(activity);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean lightColor, int color, int alpha) {
        StatusBarUtil2.setStatusBarColor(activity, lightColor, color, alpha);
    }

    public static void enableImmersiveMode(Activity activity) {
        // Calls the helper's setTransparentStatusBar.
        StatusBarUtil2.setTransparentStatusBar(activity);
    }


    public static void setTranslucentWindow(Window window) {
        StatusBarUtil2.setWindowTranslucent(window);
    }

    public static void setStatusBarPadding(Context context, View container) {
        StatusBarUtil2.fitViewToStatusBar(context, container);
    }

}
