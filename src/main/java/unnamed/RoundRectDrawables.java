/*
 * Builds a GradientDrawable with the same radius on every corner, either filled or outlined in one
 * color, and prints the build time only when it passes a fixed limit.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class RoundRectDrawables {

   public static GradientDrawable createRoundRect(int radius, int color, boolean isBCfg, int borderRadius) {
      long startTime = System.currentTimeMillis();
      // Eight values, an x and a y radius for each of the four corners, all set to radius.
      float[] radii = new float[] {(float)radius, (float)radius, (float)radius, (float)radius, (float)radius, (float)radius, (float)radius, (float)radius};
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setCornerRadii(radii);
      // With isBCfg true the shape is filled with color and the stroke width is 0. With false the
      // fill is 0, which is transparent, and color is drawn as a stroke borderRadius wide.
      gradientDrawable.setColor(isBCfg?color:0);
      gradientDrawable.setStroke(isBCfg?0:borderRadius, color);
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1710731373447L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return gradientDrawable;
   }
}
