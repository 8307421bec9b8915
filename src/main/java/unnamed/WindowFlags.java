/*
 * Adjusts window attributes for screens with a display cutout and answers notch queries for
 * activities. On Android 9 and later, enableCutoutMode lets content extend into the cutout. On
 * Android 8.0 and 8.1, applyWindowFlagWorkaround checks the brand and a system property read
 * through reflection, and only on a match calls a Window method, also found by reflection, with
 * flag value 768. Notch height is read once through NavBarHelper and cached for the process.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Display cutout helpers and a vendor-specific window flag workaround
 * for Android 8.x.
 */
public class WindowFlags {
  public static final int FULLSCREEN_FLAG = 1024;
  public static final int LAYOUT_FULLSCREEN_FLAG = 512;
  public static final int LAYOUT_STABLE_FLAG = 256;

  private static int cachedNotchState = -1;

  public static void enableCutoutMode(Window window) {
    if (Build.VERSION.SDK_INT >= 28) {
      WindowManager.LayoutParams windowParams = window.getAttributes();
      // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; below API 28 the field does not exist,
      // hence the version check.
      windowParams.layoutInDisplayCutoutMode = 1;
      window.setAttributes(windowParams);
    }
  }

  public static void enableCutoutForActivity(Activity activity) {
    enableCutoutMode(activity.getWindow());
  }

  /**
   * Looks up a class and a two-String method by name and invokes it with key and defVal; any
   * reflective failure prints the stack trace and returns defVal instead.
   */
  private static String reflectStringCall(String key, String defVal) {
    try {
      Class<?> sysPropsClass =
          Class.forName(
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
      Method getMethod =
          sysPropsClass.getMethod(
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}),
              String.class,
              String.class);
      return (String) getMethod.invoke(sysPropsClass, key, defVal);
    } catch (Exception e) {
      e.printStackTrace();
      return defVal;
    }
  }

  public static void applyCutoutSettings(Activity activity) {
    enableCutoutForActivity(activity);
    applyActivityWorkaround(activity);
  }

  public static void applyWindowFix(Window window) {
    applyWindowFlagWorkaround(window);
  }

  public static void applyWindowFlagWorkaround(Window window) {
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt != 26 && sdkInt != 27) {
      // no action
    } else {
      if (!Build.BRAND.equals(
          StringDecoder.decode(
              new byte[] {},
              new byte[] {}))) {
        // no action
      } else {
        String vendor =
            reflectStringCall(
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}),
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        if (!vendor.equals(
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}))) {
          // no action
        } else {
          try {
            Method setExtraFlags =
                Window.class.getMethod(
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                    Integer.TYPE);
            // 768 is 512 + 256, the values of LAYOUT_FULLSCREEN_FLAG and LAYOUT_STABLE_FLAG
            // combined.
            setExtraFlags.invoke(window, 768);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * The first non-null activity's value is cached for all later callers. A null activity returns 0
   * without touching the cache, and a read result of -1 is read again on the next call.
   */
  public static int getNotchHeight(Activity activity) {
    if (activity == null) {
      return 0;
    }
    if (cachedNotchState == -1) {
      cachedNotchState = NavBarHelper.readNotchHeight(activity);
    }
    return cachedNotchState;
  }

  public static boolean hasNotch(Activity activity) {
    return NavBarHelper.hasNotchCutout(activity);
  }

  public static void applyActivityWorkaround(Activity activity) {
    applyWindowFlagWorkaround(activity.getWindow());
  }
}
