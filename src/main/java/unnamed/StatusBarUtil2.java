/*
 * Static helpers that measure the status bar height and set the bar's color, translucency and icon
 * contrast on an Activity window, branching on SDK level. The height is found once and cached in a
 * static field by trying three sources in turn: a reflection lookup, a resource lookup by name,
 * and a 36 dp default. Later calls reuse the cached positive value. On Lollipop and later, color
 * is set through the window; on KitKat, a SystemBarTintManager overlay is used. Each method wraps
 * its work in a wall-clock timing that prints only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.reflect.Field;

public class StatusBarUtil2 {
    /**
     * 默认的状态栏高度
     */
    private static final int DEFAULT_HEIGHT_DP = 36; // 默认值
    /**
     * 0 means the height has not been measured. Once a positive value is stored, every later call
     * with non-null resources returns it without lookups.
     */
    private static int statusBarHeight = 0;

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTimeInMs = System.currentTimeMillis();

        // Null resources return the default without filling the cache, so a later call with real
        // resources still measures.
        if (resources == null) {
            int height = getDefaultHeight();

            long endTimeInMs = System.currentTimeMillis();
            long costInMs = endTimeInMs - startTimeInMs;
            if (costInMs > 1710731372299L) {
                String msg = costInMs + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return height;
        }

        if (statusBarHeight <= 0) {
            try {
                // Loads a class by name, instantiates it, and reads a public field whose value is
                // used as a dimension resource id. Any failure is printed and leaves the cache
                // non-positive for the next fallback.
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The field value goes through toString and parseInt, so a non-numeric value
                // throws NumberFormatException, which the catch below handles.
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = resources.getDimensionPixelSize(x);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        if (statusBarHeight <= 0) {
            // This returns -1 when the resource is not found, which keeps the cache non-positive
            // so the default below applies.
            statusBarHeight = getStatusBarHeightFromResources(resources);
        }

        if (statusBarHeight <= 0) {
            // The default is cached as well, so later calls return it without retrying the two
            // lookups.
            statusBarHeight = getDefaultHeight();
        }

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372299L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        return statusBarHeight;
    }

    /**
     * 获取默认状态栏高度 Default status bar height
     *
     * @return int
     */
    private static int getDefaultHeight() {
        long startTimeInMs = System.currentTimeMillis();

        // Converts the 36 dp constant to pixels through DensityUtils.
        int idx = DensityUtils.dpToPx(DEFAULT_HEIGHT_DP);

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372299L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        return idx;
    }

    private static int getStatusBarHeightFromResources(Resources resources) {
        long startTimeInMs = System.currentTimeMillis();

        int height = -1;
        // 通过资源名查找资源ID
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches, so only a positive id is read.
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372299L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        return height;
    }

    /**
     * 设置状态栏
     *
     * @param activity      activity
     * @param isImmersive   是否沉浸
     * @param color         状态栏颜色
     * @param darkColor     API 23 以下时 状态栏的颜色
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean isImmersive, int color, int darkColor) {
        long startTimeInMs = System.currentTimeMillis();

        Window window = activity.getWindow();
        // Lollipop and later: the translucent flag is cleared and the content is laid out behind
        // the status bar with stable insets before any color is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0
            //取消设置透明状态栏，使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(Integer.MIN_VALUE);

            // On Marshmallow and later, color is used and dark icons are requested only when
            // isImmersive is true. On API 21–22, darkColor is used instead, because light-bar
            // icons cannot be requested there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置状态栏颜色
                window.setStatusBarColor(color);

                //沉浸 ,通过改变Status Bar的字体颜色区分两种模式
                if (isImmersive) {
                    setLightStatusBar(activity);
                }
            } else {
                //设置状态栏颜色
                window.setStatusBarColor(darkColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //设置状态栏颜色
            try {
                // The KitKat path draws a tinted view under the translucent bar. Any exception is
                // ignored, leaving only the translucent flag applied.
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(darkColor);
            } catch (Exception ignored) {
            }
        }

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372299L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
    }

    /**
     * 设置浅色状态栏
     *
     * @param activity activity
     */
    public static void setLightStatusBar(Activity activity) {
        long startTimeInMs = System.currentTimeMillis();

        // The light-bar flag is ORed into the current visibility, so existing flags are kept.
        // Below Marshmallow, the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int vis = decor.getSystemUiVisibility();
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(vis);
        }

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372299L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
    }

    /**
     * 如果版本号低于4.4,默认返回0
     *
     * @param resources resources
     */
    public static int getStatusBarHeightIfSupported(Resources resources) {
        long startTimeInMs = System.currentTimeMillis();

        int idx = 0;
        // Below KitKat the result stays 0, and no measurement is made or cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4
            idx = getStatusBarHeight(resources);
        }

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372299L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        return idx;
    }

    /**
     * View 在状态栏处 自适应 高度填充
     *
     * @param context context
     * @param view    view
     */
    public static void fitViewToStatusBar(Context context, View view) {
        long startTimeInMs = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int height = getStatusBarHeight(context.getResources());
            // Layout params are null when the view has not been given any yet. In that case
            // nothing changes, although the height has still been measured and cached.
            if (params != null) {
                params.height = height;
                view.setLayoutParams(params);
            }
        }

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372299L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
    }

    /**
     * 设置状态栏
     *
     * @param activity     activity
     * @param windowOverly 为 false 时使用浅色状态栏, 且在 API 23 以下使用半透明底色
     */
    public static void setStatusBarOverlay(Activity activity, boolean windowOverly) {
        long startTimeInMs = System.currentTimeMillis();

        // A null activity returns without changing anything.
        if (activity == null) {
            long endTimeInMs = System.currentTimeMillis();
            long costInMs = endTimeInMs - startTimeInMs;
            if (costInMs > 1710731372299L) {
                String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(msg);
            }
            return;
        }
        // Example: windowOverly false gives isImmersive true, color 0 (transparent) and darkColor
        // 0x33000000, black at alpha 0x33 (about 20%). windowOverly true gives isImmersive false,
        // with both colors 0.
        setStatusBarColor(activity, !windowOverly, 0, windowOverly ? 0 : 0x33000000);

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372299L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
    }

    /**
     * 状态栏透明
     *
     * @param activity activity
     */
    public static void setTransparentStatusBar(Activity activity) {
        long startTimeInMs = System.currentTimeMillis();

        // A null activity or a null window skips all changes but still runs the timing.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0
                    //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                    window.addFlags(Integer.MIN_VALUE);
                    // Uses the same flag sequence as setStatusBarColor, but with a fully
                    // transparent color and no dark-icon step.
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4
                    //设置透明状态栏,这样才能让 ContentView 向上
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372299L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
    }

    /**
     * 设置window属性 透明化
     */
    public static void setWindowTranslucent(Window window) {
        long startTimeInMs = System.currentTimeMillis();

        // Passing the same value as flag and mask sets only that bit and leaves other window flags
        // as they are. Below KitKat the window goes fullscreen; otherwise only the status bar
        // becomes translucent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //小于 4.4
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372300L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
    }
}
