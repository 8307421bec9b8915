/*
 * Sets the status bar color and the light or dark status-bar style for an Activity or Window,
 * using reflection lookups made once in the static block. setStatusBarColor tries a reflected
 * Activity method first. If that method is missing, it computes the color's luminance and falls
 * back to the light-status handling and the window layout flags. A lookup that fails leaves its
 * field null, or the flag 0, and callers check for null and skip that path. Reflection failures
 * are printed, not thrown.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarHelper3 {

   /**
    * Public Activity method with one int parameter; null sends setStatusBarColor to its luminance
    * fallback.
    */
   private static Method colorSetterMethod;
   /**
    * Public Activity method with one boolean parameter; null makes setLightStatusBarCompat use
    * window flags, or do nothing.
    */
   private static Method lightStatusSetterMethod;
   /**
    * Public int field of WindowManager.LayoutParams; null makes setLayoutFlag a no-op and changes
    * which branch setStatusBarColor takes.
    */
   private static Field layoutFlagsField;
   /**
    * Read from a static View field; stays 0 if the lookup fails, so setSystemUiLightFlag then
    * leaves the flags unchanged.
    */
   private static int lightStatusBarFlag;

   static {
      try {
         colorSetterMethod = Activity.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), new Class[] {Integer.TYPE});
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

      try {
         lightStatusSetterMethod = Activity.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), new Class[] {Boolean.TYPE});
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

      try {
         layoutFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      }

      try {
         lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[] {}, new byte[] {})).getInt((Object)null);
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }

   }

   private static void setLayoutFlag(Window window, int flag) {
      WindowManager.LayoutParams windowAttributes = window.getAttributes();
      if(layoutFlagsField == null) {
         return;
      } else {
         try {
            // Attributes are written back through setAttributes only when the stored value differs
            // from flag.
            if(layoutFlagsField.getInt(windowAttributes) != flag) {
               layoutFlagsField.set(windowAttributes, flag);
               window.setAttributes(windowAttributes);
            }
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Example: pure red 0xFF0000 gives 255*38>>7 = 75, so isDarkerThan(red, 50) is false; pure blue
    * gives 255*15>>7 = 29, so it is true.
    */
   public static boolean isDarkerThan(int color, int luminanceThreshold) {
      return calculateLuminance(color) < luminanceThreshold;
   }

   private static void setSystemUiLightFlag(View decorView, boolean lightTheme) {
      int systemUiFlags = decorView.getSystemUiVisibility();
      int newFlags;
      // OR sets the flag bit and AND with its complement clears it; setSystemUiVisibility is
      // called only if the result changed.
      if(lightTheme) {
         newFlags = lightStatusBarFlag | systemUiFlags;
      } else {
         newFlags = ~lightStatusBarFlag & systemUiFlags;
      }

      if(newFlags != systemUiFlags) {
         decorView.setSystemUiVisibility(newFlags);
      }

   }

   /**
    * Reads an int mask from the declared field flagName, then ORs it into or clears it from a
    * second declared field, writing only into params. Returns true only when the value changed;
    * any exception is printed and gives false.
    */
   private static boolean setFlagByReflection(WindowManager.LayoutParams params, String flagName, boolean setFlag) {
      try {
         Field flagField = params.getClass().getDeclaredField(flagName);
         flagField.setAccessible(true);
         int flagValue = flagField.getInt(params);
         Field layoutField = params.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
         layoutField.setAccessible(true);
         int layoutFlags = layoutField.getInt(params);
         int newFlags;
         if(setFlag) {
            newFlags = layoutFlags | flagValue;
         } else {
            newFlags = layoutFlags & ~flagValue;
         }

         if(layoutFlags != newFlags) {
            layoutField.setInt(params, newFlags);
            return true;
         }
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return false;
   }

   public static void setLightStatusBar(Activity activity, boolean isLightTheme) {
      setLightStatusBarCompat(activity, isLightTheme, true);
   }

   /**
    * applyWindowFlags decides whether the window-flag path is used when the reflected setter is
    * missing.
    */
   private static void setLightStatusBarCompat(Activity activity, boolean isLightTheme, boolean applyWindowFlags) {
      if(lightStatusSetterMethod != null) {
         try {
            lightStatusSetterMethod.invoke(activity, new Object[] {Boolean.valueOf(isLightTheme)});
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         } catch (InvocationTargetException e) {
            e.printStackTrace();
         }
      } else if(applyWindowFlags) {
         setLightStatusBarForWindow(activity.getWindow(), isLightTheme);
      }

   }

   public static void setLightStatusBarForWindow(Window window, boolean isLightTheme) {
      // Below API 23 the flag is toggled reflectively on the layout params; from 23 on, the decor
      // view's system UI flag is set and the layout field is reset to 0.
      if(Build.VERSION.SDK_INT < 23) {
         setFlagByReflection(window.getAttributes(), StringDecoder.decode(new byte[] {}, new byte[] {}), isLightTheme);
      } else {
         View decorView = window.getDecorView();
         if(decorView != null) {
            setSystemUiLightFlag(decorView, isLightTheme);
            setLayoutFlag(window, 0);
         }
      }

   }

   /**
    * Writes backgroundColor itself into the reflected layout field, then on SDK_INT above 22
    * always sets the light flag; any exception is printed.
    */
   public static void applyWindowFlag(Window window, int backgroundColor) {
      try {
         setLayoutFlag(window, backgroundColor);
         if(Build.VERSION.SDK_INT > 22) {
            setSystemUiLightFlag(window.getDecorView(), true);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void setStatusBarColor(Activity activity, int backgroundColor) {
      if(colorSetterMethod != null) {
         try {
            colorSetterMethod.invoke(activity, new Object[] {Integer.valueOf(backgroundColor)});
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         } catch (InvocationTargetException e) {
            e.printStackTrace();
         }

      } else {
         // Example: 0x202020 gives (32*38+32*75+32*15)>>7 = 32, below 50, so darkBackground is
         // true and is passed on as the light-theme value.
         boolean darkBackground = isDarkerThan(backgroundColor, 50);
         if(layoutFlagsField != null) {
            // The same value fills both arguments, so the window-flag fallback runs only for dark
            // colors.
            setLightStatusBarCompat(activity, darkBackground, darkBackground);
            applyWindowFlag(activity.getWindow(), backgroundColor);
         } else {
            setLightStatusBar(activity, darkBackground);
         }

      }
   }

   // Weighted RGB luminance (weights 38/75/15 out of 128), range 0..255
   public static int calculateLuminance(int color) {
      // >> binds after the additions, so the whole weighted sum is divided by 128; white gives
      // 255*128>>7 = 255.
      return ((color & 0xff0000) >> 16) * 38 + ((0xff00 & color) >> 8) * 75 + (color & 0xff) * 15 >> 7;
   }
}
