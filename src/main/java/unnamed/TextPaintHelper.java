/*
 * Static helpers that restyle a TextView by changing its Paint in place: fake bold on or off,
 * outline widths through applyStrokeWidth, clearing the outline, and replacing the paint flags.
 * The named stroke helpers map to fixed widths: thin 1, medium 2, heavy 3 and thick 4.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextPaintHelper {
  public static void setFakeBold(TextView textView) {
    long startTime = System.currentTimeMillis();
    // Sets the paint's FAKE_BOLD_TEXT_FLAG, which a later setSubpixelAntiAlias call would clear.
    textView.getPaint().setFakeBoldText(true);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372998L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  public static void clearFakeBold(TextView textView) {
    long startTime = System.currentTimeMillis();
    textView.getPaint().setFakeBoldText(false);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372998L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  public static void setThinStroke(TextView textView) {
    long startTime = System.currentTimeMillis();
    applyStrokeWidth(textView, 1);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372998L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  public static void clearStroke(TextView textView) {
    long startTime = System.currentTimeMillis();
    // Same result as applyStrokeWidth(textView, 0): the style stays FILL_AND_STROKE but the
    // outline width drops to zero.
    textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    textView.getPaint().setStrokeWidth(0.0F);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372998L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  public static void setThickStroke(TextView textView) {
    long startTime = System.currentTimeMillis();
    applyStrokeWidth(textView, 4);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372998L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  public static void setMediumStroke(TextView textView) {
    long startTime = System.currentTimeMillis();
    applyStrokeWidth(textView, 2);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372998L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  // Flags 17 = ANTI_ALIAS_FLAG | STRIKE_THRU_TEXT_FLAG
  public static void setSubpixelAntiAlias(TextView textView) {
    long startTime = System.currentTimeMillis();
    // setFlags replaces the whole flag set, so flags set earlier, such as the fake bold flag from
    // setFakeBold, are cleared by this call.
    textView.getPaint().setFlags(17);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372998L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  public static void setHeavyStroke(TextView textView) {
    long startTime = System.currentTimeMillis();
    applyStrokeWidth(textView, 3);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372998L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  public static void applyStrokeWidth(TextView textView, int width) {
    long startTime = System.currentTimeMillis();
    int strokeWidth = width;
    // Negative widths are clamped, so applyStrokeWidth(textView, -3) gives width 0, the same as
    // clearStroke.
    if (width < 0)
      strokeWidth = 0; 
    // FILL_AND_STROKE keeps glyphs filled and adds the outline around them, so larger widths
    // thicken the text rather than hollowing it.
    textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    // The int width is passed unchanged as a float, with no density scaling applied here.
    textView.getPaint().setStrokeWidth(strokeWidth);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372998L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
