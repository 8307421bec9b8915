/*
 * Packs and mixes ARGB color ints: it replaces or scales alpha, blends two colors channel by
 * channel, and formats a color with a decoded pattern.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {
    public static int withAlpha(@ColorInt int color, float alpha) {
        return withAlphaScaled(color, alpha, true);
    }

    /**
     * Each channel moves fraction of the way from color1 to color2, and the cast truncates toward
     * zero. Alpha going from 0 to 255 at 0.5 gives 127, while 255 to 0 gives 128.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float fraction) {
        final float fractionResult = CommonUtils.clampFloat(fraction, 0, 1);
        final int a1 = Color.alpha(color1);
        final int resultA = (int) ((Color.alpha(color2) - a1) * fractionResult) + a1;
        final int r1 = Color.red(color1);
        final int resultR = (int) ((Color.red(color2) - r1) * fractionResult) + r1;
        final int g1 = Color.green(color1);
        final int resultG = (int) ((Color.green(color2) - g1) * fractionResult) + g1;
        final int b1 = Color.blue(color1);
        final int resultB = (int) ((Color.blue(color2) - b1) * fractionResult) + b1;
        return Color.argb(resultA, resultR, resultG, resultB);
    }

    public static String toColorString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(color));
    }

    /**
     * With the flag set to true the base alpha is 255; otherwise the color's own alpha is scaled.
     * For 0x80FF0000 at 0.5 this gives 0x7FFF0000 with the flag and 0x40FF0000 without it.
     */
    public static int withAlphaScaled(@ColorInt int color, float alphaScale, boolean durationScaleDecrease) {
        int alpha = durationScaleDecrease ? 255 : (color >> 24) & 0xFF;
        return ((int) (alpha * alphaScale)) << 24 | (color & 0x00FFFFFF);
    }
}
