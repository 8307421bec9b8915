/*
 * Converts between pixels and density-independent pixels, using the display density read once from
 * the system resources when the class loads.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {

    private static float density = 1;

    // Keeps a density of 1 when system resources are unavailable
    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(float pxValue) {
        long startTime = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds to the nearest whole number for positive values:
        // at density 2.75, 100 px gives 36.36 + 0.5 = 36.86, which is cast to 36.
        int result = (int) (pxValue / density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372299L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static int dpToPx(float dpValue) {
        long startTime = System.currentTimeMillis();
        // At density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        int result = (int) (dpValue * density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372299L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
