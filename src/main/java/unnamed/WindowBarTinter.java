/*
 * Places tint views behind the translucent status and navigation bars of an Activity. The
 * constructor decides, on KitKat and later, which bars are translucent from theme attributes and
 * window flags, and measures bar sizes through BarConfig. It then adds one view per translucent
 * bar to the decor view, hidden at first and filled with SHADOW_COLOR. Every color, drawable,
 * resource, alpha and visibility setter touches a bar's view only when that bar is translucent,
 * since otherwise the view was never created. A static initializer caches a String obtained by
 * reflection, which BarConfig uses to override its navigation-bar detection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class WindowBarTinter {

    /**
     * ARGB with alpha 0x99 = 153 of 255, so black at about 60% opacity.
     */
    public static final int SHADOW_COLOR = 0x99000000;
    /**
     * Null below KitKat or when the reflective call throws; read by BarConfig.detectNavBar.
     */
    private static String sysPropValue;

    private final BarConfig barConfig;
    private View statusBarView;
    private View navBarView;
    private boolean statusBarTranslucent;
    private boolean navBarTranslucent;
    /**
     * The visibility flags record the last request even for a bar that has no view, so the getters
     * can report true while nothing is shown.
     */
    private boolean statusBarVisible;
    private boolean navBarVisible;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 通过反射调用静态方法获取值
            try {
                // Looks up a static method taking one String and calls it with a null receiver;
                // setAccessible allows a non-public method.
                Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        .getDeclaredMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), String.class);
                declaredMethod.setAccessible(true);
                sysPropValue = (String) declaredMethod.invoke(null,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } catch (Throwable e) {
                // Throwable is caught so a missing class or a linkage error leaves the value null
                // instead of failing class initialization.
                sysPropValue = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public WindowBarTinter(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorView = (ViewGroup) win.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The two attributes are read by position: index 0 is the status bar and index 1 the
            // navigation bar, each defaulting to false. The recycle in finally returns the array
            // even if a read throws.
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                statusBarTranslucent = a.getBoolean(0, false);
                navBarTranslucent = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }
            WindowManager.LayoutParams winParams = win.getAttributes();
            int statusBarFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            int navBarFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            // A flag set on the window in code also counts, so a bar is translucent if either the
            // theme or the window flags say so.
            if ((winParams.flags & statusBarFlag) != 0) {
                statusBarTranslucent = true;
            }
            if ((winParams.flags & navBarFlag) != 0) {
                navBarTranslucent = true;
            }
        }
        // BarConfig receives the flags before the correction below, so its translucentNav can stay
        // true on a device without a navigation bar.
        barConfig = new BarConfig(activity, statusBarTranslucent, navBarTranslucent);
        // Without a navigation bar no nav view is made. This must happen before addStatusBarView,
        // which reads navBarTranslucent to decide on its right margin.
        if (!barConfig.hasNavBar()) {
            navBarTranslucent = false;
        }
        if (statusBarTranslucent) {
            addStatusBarView(activity, decorView);
        }
        if (navBarTranslucent) {
            addNavBarView(activity, decorView);
        }
    }

    // 状态栏
    private void addStatusBarView(Context context, ViewGroup decorView) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barConfig.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When the navigation bar sits on the right (not isLargeScreen), the status tint stops
        // short of it by the bar's width so the two do not overlap.
        if (navBarTranslucent && !barConfig.isLargeScreen()) {
            params.rightMargin = barConfig.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(SHADOW_COLOR);
        // Hidden until setStatusBarVisible(true); the shadow color stays until a setter replaces
        // it.
        statusBarView.setVisibility(View.GONE);
        decorView.addView(statusBarView);
    }

    // 获取属性
    public static String getSysPropValue() {
        return sysPropValue;
    }

    // 导航栏
    private void addNavBarView(Context context, ViewGroup decorView) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // A bottom bar across the full width when isLargeScreen, otherwise a full-height column on
        // the right: a phone whose smallest width is 360 dp gets the right column in landscape.
        if (barConfig.isLargeScreen()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barConfig.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(barConfig.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(SHADOW_COLOR);
        navBarView.setVisibility(View.GONE);
        decorView.addView(navBarView);
    }

    // 通知栏drawable
    public void setStatusBarDrawable(Drawable barDrawable) {
        // statusBarView is null unless the status bar is translucent, so the call is ignored in
        // that case.
        if (statusBarTranslucent) {
            statusBarView.setBackgroundDrawable(barDrawable);
        }
    }

    // 通知栏res
    public void setStatusBarResource(int resource) {
        if (statusBarTranslucent) {
            statusBarView.setBackgroundResource(resource);
        }
    }

    // 获取导航栏是否显示
    public boolean isNavBarVisible() {
        return navBarVisible;
    }

    // 设置通知栏是否显示
    public void setStatusBarVisible(boolean visible) {
        statusBarVisible = visible;
        if (statusBarTranslucent) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // 获取状态栏配置
    public BarConfig getConfig() {
        return barConfig;
    }

    // 设置状态栏透明度
    public void setBarAlpha(float alpha) {
        // Each half is skipped for a bar that isn't translucent.
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    // 导航栏drawable
    public void setNavBarDrawable(Drawable barDrawable) {
        if (navBarTranslucent) {
            navBarView.setBackgroundDrawable(barDrawable);
        }
    }

    // 通知栏color
    public void setStatusBarColor(int color) {
        if (statusBarTranslucent) {
            statusBarView.setBackgroundColor(color);
        }
    }

    // 导航栏Alpha
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        if (navBarTranslucent) {
            // View.setAlpha needs API 11; older versions keep the current alpha.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                navBarView.setAlpha(alpha);
            }
        }
    }

    // 导航栏color
    public void setNavBarColor(int color) {
        if (navBarTranslucent) {
            navBarView.setBackgroundColor(color);
        }
    }

    // 导航栏res
    public void setNavBarResource(int resource) {
        if (navBarTranslucent) {
            navBarView.setBackgroundResource(resource);
        }
    }

    // 状态栏drawable
    public void setBarDrawable(Drawable barDrawable) {
        setStatusBarDrawable(barDrawable);
        setNavBarDrawable(barDrawable);
    }

    // 状态栏color
    public void setBarColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    // 导航栏是否显示
    public void setNavBarVisible(boolean visible) {
        navBarVisible = visible;
        if (navBarTranslucent) {
            navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // 状态栏res
    public void setBarResource(int resource) {
        setStatusBarResource(resource);
        setNavBarResource(resource);
    }

    // 状态栏Alpha
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        if (statusBarTranslucent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                statusBarView.setAlpha(alpha);
            }
        }
    }

    // 状态栏是否显示
    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    /**
     * Snapshot of bar sizes taken once, when the tinter is built. All fields are final, so a later
     * rotation or configuration change is not reflected. Sizes are in pixels, looked up by
     * resource name, with 0 for anything not found.
     */
    public static class BarConfig {

        private final boolean translucentStatus;
        private final boolean translucentNav;
        private final boolean hasNavBar;
        private final int statusBarHeight;
        private final int navBarHeight;
        private final int actionBarHeight;
        private final boolean isPortrait;
        private final float smallestWidthDp;
        private final int navBarWidth;

        private static final String hasNavBarKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarWidthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHeightLandscapeKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        private static final String navBarHeightPortraitKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHiddenMarker = StringDecoder.decode(new byte[]{}, new byte[]{});

        private BarConfig(Activity activity, boolean status, boolean nav) {
            Resources res = activity.getResources();
            // isPortrait is set first because readNavBarHeight picks its resource key from it.
            isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = readSmallestWidthDp(activity);
            statusBarHeight = getDimenByName(res,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            actionBarHeight = readActionBarHeight(activity);
            navBarHeight = readNavBarHeight(activity);
            navBarWidth = readNavBarWidth(activity);
            // A zero height, whether from an old API level, an undetected bar or a missing
            // resource, means no navigation bar.
            hasNavBar = (navBarHeight > 0);
            translucentStatus = status;
            translucentNav = nav;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Width stays 0 below ICE_CREAM_SANDWICH or when detectNavBar returns false.
                if (detectNavBar(context)) {
                    result = getDimenByName(res, navBarWidthKey);
                }
            }
            return result;
        }

        @SuppressLint("NewApi")
        private float readSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Real metrics include the areas covered by system bars. Example: 1080 x 1920 px
                // at density 3.0 gives 360 x 640 dp, so 360 is returned.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            float widthDp = metrics.widthPixels / metrics.density;
            float heightDp = metrics.heightPixels / metrics.density;
            return Math.min(widthDp, heightDp);
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (detectNavBar(context)) {
                    // Portrait and landscape heights come from separate resources; the choice is
                    // fixed at construction.
                    String key = isPortrait ? navBarHeightPortraitKey : navBarHeightLandscapeKey;
                    result = getDimenByName(res, key);
                }
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean detectNavBar(Context context) {
            Resources res = context.getResources();
            boolean hasMenuKey = true;
            int resourceId = res.getIdentifier(hasNavBarKey,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // When the boolean resource exists, its value is used. The cached reflective String
            // forces the result to false or to true when it matches one of two fixed strings; any
            // other value, including null, leaves the resource value.
            if (resourceId != 0) {
                boolean hasNavBarByRes = res.getBoolean(resourceId);
                String sNavBarOverride = WindowBarTinter.getSysPropValue();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sNavBarOverride)) {
                    hasNavBarByRes = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sNavBarOverride)) {
                    hasNavBarByRes = true;
                }
                return hasNavBarByRes;
            } else {
                // Without the resource, a bar is assumed present exactly when the device has no
                // permanent menu key.
                hasMenuKey = !ViewConfiguration.get(context).hasPermanentMenuKey();
                return hasMenuKey;
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                final TypedValue atv = new TypedValue();
                // Resolves the theme's actionBarSize and converts the complex dimension to pixels
                // with the current display metrics.
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, atv, true);
                result = TypedValue.complexToDimensionPixelSize(atv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        private int getDimenByName(Resources res, String name) {
            int resourceId = res.getIdentifier(name,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // getIdentifier returns 0 for an unknown name, so a missing dimension yields 0 rather
            // than an exception.
            if (resourceId > 0) {
                return res.getDimensionPixelSize(resourceId);
            } else {
                return 0;
            }
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public boolean hasNavBar() {
            return hasNavBar;
        }

        public boolean isLargeScreen() {
            // True in any portrait orientation, and in landscape only when the smallest width is
            // at least 600 dp: a 360 dp phone in landscape gives false, a 600 dp tablet gives
            // true.
            return (smallestWidthDp >= 600) || isPortrait;
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        public int getSideNavBarWidth() {
            // Non-zero only for a translucent nav bar on the right side. getBottomNavBarHeight
            // covers the bottom case, so at most one of the two is non-zero.
            return (translucentNav && !isLargeScreen()) ? navBarWidth : 0;
        }

        public int getBottomNavBarHeight() {
            return (translucentNav && isLargeScreen()) ? navBarHeight : 0;
        }

        public int getTopInset(boolean hasActionBar) {
            // Example: with translucent status, statusBarHeight 72 and actionBarHeight 168, the
            // result is 240 with an action bar and 72 without; without translucent status only the
            // action bar height counts.
            return (translucentStatus ? statusBarHeight : 0) + (hasActionBar ? actionBarHeight : 0);
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

    }

}
