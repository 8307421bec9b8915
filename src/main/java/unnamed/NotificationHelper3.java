/*
 * Checks whether the app may post notifications and opens the matching settings screen.
 * areNotificationsEnabled3 picks a check by API level, and isNotificationChannelEnabled builds on
 * it by adding a per-channel importance test from Android 8.0. openNotificationSettings picks an
 * intent by device model and API level, and falls back to the app details screen if the launch
 * fails. collapseStatusBar calls a status bar method by reflection. Every method is static, and
 * the only shared state is the two decoded reflection names.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

//
// 通知权限检测和设置跳转
//
public class NotificationHelper3 {

    /**
     * Name of the AppOpsManager method that areNotificationsEnabled3 invokes by reflection; it
     * must take (int, int, String) and return an Integer mode.
     */
    private static final String appOpsCheckMethod = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the static int field on AppOpsManager whose value is passed to that method as the op
     * code.
     */
    private static final String appOpsModeField = StringDecoder.decode(new byte[]{}, new byte[]{});

    //
    // 获取某个渠道的通知开关
    //
    public static boolean isNotificationChannelEnabled(Context context, String channelId) {
        // The app-wide switch decides first: when it is off, the channel is never looked up and
        // the result is false.
        if (!areNotificationsEnabled3(context)) {
            return false;
        } else {
            // Android 8.0以上，检测渠道通知开关
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                NotificationChannel channel = nm.getNotificationChannel(channelId);
                // A channel that does not exist (null) counts as enabled; only an importance of
                // IMPORTANCE_NONE returns false.
                if (channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                } else {
                    return true;
                }
            } else {
                // Below Android 8.0 there are no channels, so the app-wide result already decided
                // the answer.
                return true;
            }
        }
    }

    /**
     * True only when Build.MODEL equals the decoded name exactly, including case.
     */
    public static boolean isSpecialModel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    //
    // 主动隐藏通知栏
    //
    public static void collapseStatusBar(Context context) {
        // The service name comes from StringDecoder; if no service is returned there is nothing to
        // call, so the method returns quietly.
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null == service) {
            return;
        }

        // Any failure to find or invoke the method is printed and swallowed, so the call simply
        // has no effect.
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method;
            // Both branches look up a public no-argument method by name; they differ only in which
            // decoded name is used for API 16 and below and for later levels.
            if (Build.VERSION.SDK_INT <= 16) {
                method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
            } else {
                method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //
    // 打开通知设置页面
    //
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK is needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The special model is tested first, so on that model the API-level branches are never
        // reached.
        if (isSpecialModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // If the chosen screen cannot be opened, the app details settings screen is tried; an
        // exception from that second launch is not caught.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled3(Context context) {
        // AppOpsManager only exists from API 19, so below that notifications are reported as
        // enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // 19
            return true;
        }
        // For API 19 to 23 the op mode is read through reflection, using the decoded method and
        // field names.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {// 24
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(appOpsCheckMethod, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(appOpsModeField);
                // The field is static, so the object passed to get is ignored; the unboxed value
                // is the op code.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any reflection failure returns false, which
                // also makes isNotificationChannelEnabled return false.
                return (Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // From API 24 NotificationManagerCompat answers directly.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }
}
