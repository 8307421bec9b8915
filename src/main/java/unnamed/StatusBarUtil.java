/*
 * Adjusts the status bar and the views beneath it across Android versions. Lollipop and later set
 * the window flags and setStatusBarColor directly, KitKat falls back to WindowBarTinter, and older
 * versions are left unchanged. Layout helpers size, pad or shift views by the status bar height.
 * That height is measured once and cached in a static field shared by every activity. Light-icon
 * mode is toggled by a system UI visibility bit that only Marshmallow and later support.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 状态栏高度
     */
    private static int statusBarHeight;

    public static void setTranslucentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
                // setStatusBarColor take effect. The layout flags let content draw under the now
                // transparent bar.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // setSystemUiVisibility replaces the whole bit set, so any light-status-bar flag
                // set earlier is dropped here.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    WindowBarTinter tinter = new WindowBarTinter(activity);
                    tinter.setStatusBarVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setPaddingTopWithStatusBar(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // The top padding is replaced, not increased: with a 72 px status bar and 16 px of
            // padding, the result is 72 px.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将view的高度设置为指定高度加上状态栏高度
     */
    public static void setHeightWithStatusBar(Activity activity, View view, int height) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Example: 120 + 72 = 192 px. Passing MATCH_PARENT (-1) or WRAP_CONTENT (-2) gives a
            // fixed height of 71 or 70 px. Null layout params end in a caught exception.
            lp.height = height + statusBarHeight;
            view.setLayoutParams(lp);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param view 需要设置的view，其layoutParams必须是MarginLayoutParams的子类
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setMarginTopWithStatusBar(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // The cast is erased to MarginLayoutParams, so any other params type raises a
            // ClassCastException, which is caught. No setLayoutParams or requestLayout follows, so
            // the new margin only shows at the next layout pass.
            T lp = (T) view.getLayoutParams();
            lp.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setHeightToStatusBar(Activity activity, View view) {
        // A height of 0 plus the status bar height makes the view exactly as tall as the bar.
        setHeightWithStatusBar(activity, view, 0);
    }

    /**
     * 获取状态栏的高度
     *
     * @param context 上下文
     * @return 返回状态栏的高度
     */
    public static int getStatusBarHeight(Activity context) {
        // Zero or less means not yet measured. The first call with a laid-out activity fixes the
        // value for every later caller.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(context);
        }
        return statusBarHeight;
    }


    /**
     * 设置顶部状态栏的背景颜色 兼容方法
     *
     * @param activity 上下文
     * @param color    状态颜色
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only the color is set here; the window flags are left as they are.
                Window window = activity.getWindow();
                //设置状态栏颜色
                window.setStatusBarColor(color);
            } else {
                try {
                    WindowBarTinter tinter = new WindowBarTinter(activity);
                    tinter.setStatusBarVisible(true);
                    tinter.setBarResource(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将content的上边距设为状态栏高度
     */
    public static void setContentMarginTop(Activity activity) {
        if (activity == null) {
            return;
        }
        // This call sits outside any try, so an exception from the resource fallback in
        // initStatusBarHeight reaches the caller.
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View child = ((ViewGroup) contentView).getChildAt(0);
            if (child != null) {
                // The first child of the content container is assumed to carry
                // FrameLayout.LayoutParams. The margin is set, not added, so repeated calls do not
                // stack.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                lp.topMargin = statusBarHeight;
                child.setLayoutParams(lp);
            }
        }
    }

    /**
     * 从content的上边距中去掉状态栏高度
     */
    public static void resetContentMarginTop(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View child = ((ViewGroup) contentView).getChildAt(0);
            if (child != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                // Subtracts only when the margin is at least the bar height, so it never goes
                // negative. With a 72 px bar, a 72 px margin becomes 0, while a 50 px margin stays
                // 50.
                if (lp != null && lp.topMargin >= statusBarHeight) {
                    lp.topMargin = lp.topMargin - statusBarHeight;
                    child.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * 设置状态栏图标为深色
     * 需要android设备版本 >= 6.0
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            // OR keeps the other visibility bits and only adds the dark-icon flag.
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
    }

    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        if (statusBarHeight <= 0) {
            // frame.top equals the status bar height only when the window is attached and laid out
            // with the bar visible. Otherwise it is 0 and the resource fallback runs.
            Rect frame = new Rect();
            //通过窗口可见区域测量状态栏高度
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            //状态栏的高度 偏移量
            statusBarHeight = frame.top;
            //若未获取到 则从系统资源获取
            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                int identifier = resources.getIdentifier(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                // getIdentifier returns 0 when no such resource exists. getDimensionPixelSize then
                // throws Resources.NotFoundException, which this method does not catch.
                statusBarHeight = resources.getDimensionPixelSize(identifier);
            }
        }
    }

    /**
     * 是否是浅色状态栏
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Below Marshmallow the flag does not exist, so the result there is false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 设置状态栏颜色
     *
     * @param useLightMode   Android 6.0以下 该属性不生效
     * @param appBarColor    Android 6.0及以上使用的状态栏颜色
     * @param statusBarColor Android 6.0以下使用的状态栏颜色
     */
    public static void setStatusBarColorCompat(Activity activity, boolean useLightMode, int appBarColor, int statusBarColor) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        // Same flag sequence as setTranslucentStatusBar, so content also draws under the bar here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 可以设置状态栏颜色
                window.setStatusBarColor(appBarColor);
                //设置状态栏模式
                if (useLightMode) {
                    // Called after the setSystemUiVisibility above, which would otherwise wipe the
                    // light flag.
                    setLightStatusBar(activity);
                }
            } else {
                // Before Marshmallow dark icons cannot be requested, so statusBarColor is used
                // instead of appBarColor.
                window.setStatusBarColor(statusBarColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no setStatusBarColor, so the bar is made translucent and the tinter
            // paints the color; any tinter failure is silently ignored.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                WindowBarTinter tinter = new WindowBarTinter(activity);
                tinter.setStatusBarVisible(true);
                //设置修改状态栏颜色
                tinter.setBarColor(statusBarColor);
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * 清除浅色状态栏模式
     */
    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            // AND with the inverted flag removes only the dark-icon bit.
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(vis);
        }
    }

}
