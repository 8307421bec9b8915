/*
 * Two static helpers: a conditional string suffixer and a drawable loader whose result is sized
 * and ready to draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AdUtils {
    public static String appendSuffix(String str) {
        // The suffix is added only when the string contains the first marker and neither of the
        // other two; otherwise the input comes back unchanged.
        return (!str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) ? str : str + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static Drawable getDrawableWithBounds(Context context, int resId) {
        Drawable tempIcon = context.getResources().getDrawable(resId);
        tempIcon.setBounds(0, 0, tempIcon.getIntrinsicWidth(), tempIcon.getIntrinsicHeight());
        return tempIcon;
    }
}
