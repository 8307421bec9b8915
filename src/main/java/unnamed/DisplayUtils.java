/*
 * Static helpers for screen size, density conversion, navigation bar and status bar sizing,
 * locale, system settings and fullscreen window flags. Setting keys are resolved once in the
 * static initializer. Density is captured from system resources at class load. The feature check
 * is cached on first use. Usable width and height start from the raw screen size, which is found
 * by a chain of fallbacks. They then subtract status bar or navigation bar space, depending on
 * orientation, fullscreen state, SDK level and the brand and ROM checks in DeviceRomChecker.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Utility helpers for display metrics, navigation bar detection, and fullscreen toggling.
 */
public class DisplayUtils {
    /**
     * Setting names resolved once at class load and reused by each Settings lookup below, so the
     * lookups do no per-call decoding.
     */
    private static final String extraKey;
    private static final String secureSettingKey;
    private static final String secureFlagKey;
    private static final String globalSettingKey;
    private static final String globalNavBarKey;
    /**
     * Fixed at class load from system resources; dpToPx and pxToDip use this value, while
     * getDensity and dpToPxScaled read the given context's current metrics instead.
     */
    public static final float displayDensity;
    /**
     * Null means not yet computed; hasSystemFeatures fills it on its first call and returns it
     * from then on.
     */
    private static Boolean cachedHasFeature;

    static {
        extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        secureSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        secureFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        globalSettingKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        globalNavBarKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        displayDensity = Resources.getSystem().getDisplayMetrics().density;
        cachedHasFeature = null;
    }

    /**
     * A missing package makes getPackageInfo throw NameNotFoundException, which is mapped to
     * false.
     */
    public static boolean isPackageInstalled(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0) != null;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    public static int[] getScreenSize(Context context) {
        return readScreenSize(context);
    }

    /**
     * Adds the navigation bar resource height only when both the manufacturer check and the global
     * navigation setting hold, e.g. 2274 + 126 = 2400; otherwise returns the metrics height
     * unchanged.
     */
    public static int getScreenHeightWithNavBar(Context context) {
        DisplayMetrics metrics = getDisplayMetrics2(context);
        int height = metrics.heightPixels;
        return DeviceRomChecker.isManufacturerMatch() && hasNavBarEnabled(context)
                ? height + getNavBarHeightResource(context)
                : height;
    }

    /**
     * Adding 0.5 before truncation rounds to nearest, e.g. 100 px at density 3 gives 33.33 + 0.5 =
     * 33.83, returned as 33.
     */
    public static int pxToDp(Context context, int px) {
        return (int) (px / getDensity(context) + 0.5);
    }

    /**
     * Each stage overwrites the previous one only if it completes without throwing. The first
     * stage uses getMetrics, the second uses two reflected no-arg getters, and on API 17+ the
     * third uses getRealSize followed by a reflected call on the same Point.
     */
    private static int[] readScreenSize(Context context) {
        int width;
        int height;
        WindowManager windowManager = (WindowManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        try {
            Class<Display> displayClass = Display.class;
            // If this getter succeeds but the next one throws, width keeps the reflected value
            // while height keeps the metrics value.
            width = ((Integer) displayClass.getMethod(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})).invoke(display)).intValue();
            height = ((Integer) displayClass.getMethod(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})).invoke(display)).intValue();
        } catch (Exception ignored) {
        }
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point point = new Point();
                // getRealSize fills the point first, but if the reflected call afterwards throws,
                // the point is discarded and the earlier width and height stand.
                display.getRealSize(point);
                Class<Display> displayClass = Display.class;
                displayClass.getMethod(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        Point.class).invoke(display, point);
                width = point.x;
                height = point.y;
            } catch (Exception ignored) {
            }
        }
        return new int[]{width, height};
    }

    /**
     * Returns -1 when the identifier lookup finds nothing (0). This lets getNavBarHeight tell a
     * missing resource apart from a real height of zero through its >= 0 test.
     */
    private static int getNavBarHeightResource(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : -1;
    }

    public static boolean isAndroidLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static int getActivityUsableWidth(Activity activity) {
        // Fullscreen state comes from NavBarHelper for this activity, then the shared width logic
        // applies.
        return getUsableWidth(activity, NavBarHelper.checkFullscreen(activity));
    }

    /**
     * Below API 11 a menu key is assumed present. API 11 to 13 always yields false. From API 14
     * the ViewConfiguration answer is used.
     */
    public static boolean hasMenuKey(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 11) {
            return true;
        }
        return sdkInt >= 14 && ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * Calls a static no-arg method on a class named at runtime to get an instance, then invokes a
     * declared no-arg boolean method on that instance. Any failure prints the trace and yields
     * false: a missing class or method, a null instance or a non-Boolean result.
     */
    private static boolean readReflectedFlag() {
        try {
            Class<?> cls = Class.forName(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            Method getterMethod = cls.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            getterMethod.setAccessible(true);
            Object instance = getterMethod.invoke(null);
            Method flagMethod = instance.getClass().getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            return ((Boolean) flagMethod.invoke(instance)).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An absent setting reads as 0, so a missing key counts as off and returns true.
     */
    public static boolean isSecureFlagOff(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureFlagKey, 0) == 0;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = getDisplayMetrics2(context);
        return metrics.widthPixels;
    }

    /**
     * On API 24+ the first entry of the locale list is used. If the locale has no country, the
     * result ends with the separator.
     */
    public static String getLocaleTag(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return language + StringDecoder.decode(new byte[]{}, new byte[]{}) + country;
    }

    /**
     * Orientation 2 is landscape. When not fullscreen, landscape on brand D below API 26 loses
     * twice the status bar height, e.g. 2340 - 2*80 = 2180. When fullscreen, landscape on brand B
     * with the secure flag set loses the second entry of NavBarHelper.getNavBarSize.
     */
    public static int getUsableWidth(Context context, boolean isFullscreen) {
        int[] screenSize = getScreenSize(context);
        int width = screenSize[0];
        Configuration configuration = context.getResources().getConfiguration();
        boolean isLandscape = configuration.orientation == 2;
        if (!isFullscreen) {
            if (isLandscape && DeviceRomChecker.isBrandMatchD() && Build.VERSION.SDK_INT < 26) {
                width -= StatusBarHelper.getStatusBarHeight(context.getResources()) * 2;
            }
        } else if (isLandscape && DeviceRomChecker.isBrandMatchB() && !isSecureFlagOff(context)) {
            width -= NavBarHelper.getNavBarSize(context)[1];
        }
        return width;
    }

    /**
     * Any nonzero value means enabled; an absent setting reads as 0 and gives false.
     */
    public static boolean hasNavBarEnabled(Context context) {
        int value = Settings.Global.getInt(context.getContentResolver(), globalNavBarKey, 0);
        return value != 0;
    }

    /**
     * Returns 0 when the device has a permanent menu key or a back key. Otherwise it uses the
     * dimension resource. Only if that is missing does it fall back to real screen height minus
     * metrics-based height, e.g. 2400 - 2274 = 126.
     */
    public static int getNavBarHeight(Context context) {
        if (!needsNavBar(context)) {
            return 0;
        }
        int resourceHeight = getNavBarHeightResource(context);
        if (resourceHeight >= 0) {
            return resourceHeight;
        } else {
            int[] screenSize = getScreenSize(context);
            int screenHeight = screenSize[1];
            int screenHeightWithNavBar = getScreenHeightWithNavBar(context);
            return screenHeight - screenHeightWithNavBar;
        }
    }

    public static boolean needsNavBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        // Key code 4 is KEYCODE_BACK; a device with a hardware back key is treated as having no
        // on-screen bar.
        boolean deviceHasBackKey = KeyCharacterMap.deviceHasKey(4);
        return !hasMenuKey && !deviceHasBackKey;
    }

    public static boolean isExternalStorageStateMatch() {
        String state = StringDecoder.decode(new byte[]{}, new byte[]{});
        return state.equals(Environment.getExternalStorageState());
    }

    /**
     * 1024 is FLAG_FULLSCREEN; contexts that are not activities are always reported as not
     * fullscreen.
     */
    public static boolean isNotFullscreen(Context context) {
        if (context instanceof Activity) {
            int flags = ((Activity) context).getWindow().getAttributes().flags;
            return (flags & 1024) != 1024;
        } else {
            return true;
        }
    }

    /**
     * Clears FLAG_FULLSCREEN (1024) and FLAG_LAYOUT_NO_LIMITS (512), undoing setFullscreenFlags.
     */
    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(1024);
        window.clearFlags(512);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * displayDensity + 0.5f);
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels with the context's metrics; returns 0
     * when the theme does not define it.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        Resources.Theme theme = context.getTheme();
        boolean resolved = theme.resolveAttribute(android.R.attr.actionBarSize, tv, true);
        return resolved
                ? TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics())
                : 0;
    }

    public static int getViewUsableWidth(View view) {
        Context context = view.getContext();
        boolean fullscreen = NavBarHelper.checkViewFullscreen(view);
        return getUsableWidth(context, fullscreen);
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }

    /**
     * Returns true whenever an active NetworkInfo exists, without asking whether it is connected
     * or available.
     */
    @SuppressLint({"MissingPermission"})
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null;
    }

    public static int getUsableHeightOfActivity(Activity activity) {
        return readUsableHeight(activity, NavBarHelper.checkFullscreen(activity));
    }

    /**
     * Computed once from two feature names; later calls return the cached value whatever context
     * they pass.
     */
    public static final boolean hasSystemFeatures(Context context) {
        if (cachedHasFeature == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFirstFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            boolean hasSecondFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            cachedHasFeature = hasFirstFeature || hasSecondFeature;
        }
        return cachedHasFeature;
    }

    /**
     * Two paths. On a manufacturer match it looks up a named dimension resource. Otherwise it
     * instantiates a class named at runtime, reads a public field, parses it as a resource id and
     * reads that dimension. Any failure or non-positive id leaves 0.
     */
    public static int getRomDimension(Context context) {
        int size = 0;
        if (DeviceRomChecker.isManufacturerMatch()) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            if (resourceId > 0) {
                size = resources.getDimensionPixelSize(resourceId);
            }
        } else {
            try {
                Class<?> reflectedClass = Class.forName(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                Object obj = reflectedClass.newInstance();
                Field field = reflectedClass.getField(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object fieldValue = field.get(obj);
                int resourceId = Integer.parseInt(fieldValue.toString());
                if (resourceId > 0) {
                    Resources resources = context.getResources();
                    size = resources.getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * Inverse sense to isUserSecureEnabled: true when the global setting is absent or 0.
     */
    @TargetApi(17)
    public static boolean isGlobalSettingOff(Context context) {
        int value = Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0);
        return value == 0;
    }

    public static boolean isUserSecureEnabled(Context context) {
        int value = Settings.Secure.getInt(context.getContentResolver(), secureSettingKey, 0);
        return value != 0;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Compares only the country code, ignoring case; the language is not consulted.
     */
    public static boolean isCountryMatch(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        String country = locale.getCountry();
        return country.equalsIgnoreCase(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getViewUsableHeight(View view) {
        Context context = view.getContext();
        boolean fullscreen = NavBarHelper.checkViewFullscreen(view);
        return readUsableHeight(context, fullscreen);
    }

    /**
     * The reflected flag gates everything. When it holds, brand C also needs the user secure
     * setting, and every other brand returns true.
     */
    public static boolean shouldUseFullscreenLayout(Context context) {
        boolean enabled = readReflectedFlag();
        if (!enabled) {
            return false;
        }
        if (DeviceRomChecker.isBrandMatchC()) {
            return isUserSecureEnabled(context);
        }
        return true;
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, e.g. 46 px at 3.3 gives 13.94 +
     * 0.5, returned as 14.
     */
    public static int pxToSp(Context context, int px) {
        return (int) (px / getScaledDensity(context) + 0.5);
    }

    /**
     * Example: 14 sp at scaledDensity 3.3 gives 46.2 + 0.5 = 46.7, returned as 46.
     */
    public static int spToPx(Context context, int sp) {
        return (int) (sp * getScaledDensity(context) + 0.5);
    }

    public static boolean isFullscreen(Activity activity) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        int flags = attrs.flags;
        return (flags & 1024) == 1024;
    }

    /**
     * Adds FLAG_LAYOUT_NO_LIMITS then FLAG_FULLSCREEN, the two flags clearFullscreenFlags removes.
     */
    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(512);
        window.addFlags(1024);
    }

    /**
     * Uses the class-load system density rather than a context, rounding to nearest as in pxToDp.
     */
    public static int pxToDip(float px) {
        return (int) (px / displayDensity + 0.5f);
    }

    /**
     * Orientation 1 is portrait. The height is cut by twice the status bar height only when not
     * fullscreen, in portrait, on brand D below API 26; otherwise the raw screen height is
     * returned.
     */
    private static int readUsableHeight(Context context, boolean isFullscreen) {
        int screenHeight = getScreenSize(context)[1];
        Configuration configuration = context.getResources().getConfiguration();
        boolean isPortrait = configuration.orientation == 1;
        if (!isFullscreen && isPortrait && DeviceRomChecker.isBrandMatchD() && Build.VERSION.SDK_INT < 26) {
            screenHeight -= StatusBarHelper.getStatusBarHeight(context.getResources()) * 2;
        }
        return screenHeight;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Same rounding as dpToPx, but with the given context's density in double arithmetic.
     */
    public static int dpToPxScaled(Context context, int dp) {
        return (int) (dp * getDensity(context) + 0.5);
    }
}
