/*
 * Resolves dimension resource ids against the app held by Utils. dimenToPx gives whole pixels, and
 * getDimension gives the scaled float value.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * Reads dimension resources of the app.
 */
public class DimensionConverter {

    public static int dimenToPx(int dimenRes) {
        return Utils.getApp().getResources().getDimensionPixelSize(dimenRes);
    }

    public static float getDimension(int dimenRes) {
        return Utils.getApp().getResources().getDimension(dimenRes);
    }
}
