package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The display the app's resources are laid out for.
 */
public final class ResourceInfo {

    private static final ResourceInfo INSTANCE = new ResourceInfo();

    private ResourceInfo() {
    }

    public static ResourceInfo getInstance() {
        return INSTANCE;
    }

    /** Density of the display, in dpi. */
    public int getDisplayInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.densityDpi;
    }
}
