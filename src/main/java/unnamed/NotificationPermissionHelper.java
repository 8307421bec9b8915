/*
 * Opens the system notification settings for this app and reports whether its notifications are
 * allowed, choosing the route by device model and Android API level. openNotificationSettings
 * builds one Intent whose action, data or extras depend on isTargetModel() and SDK_INT, then
 * starts it. areNotificationsEnabled2 returns true below API 19. From API 19 to 23 it queries
 * AppOpsManager through reflection, using the method and field names held in two static strings.
 * From API 24 on it uses NotificationManagerCompat. All action, extra and scheme strings come from
 * StringDecoder.decode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {

    /**
     * Name of the AppOpsManager method looked up by reflection. It must take (int, int, String),
     * or getMethod throws NoSuchMethodException and the check returns false.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name of the AppOpsManager field whose int value is passed as the op code to that method; a
     * missing field also ends in a false result.
     */
    private static final String checkOpFieldName =  StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is an application or
            // service context rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The model check comes before the API check, so a matching model takes the
            // package-URI route even on API 26 and later.
            if (isTargetModel()) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
                } else {
                    // The test is strictly greater than LOLLIPOP, so API 22 to 25 take the extras
                    // route while API 21 and below fall to the URI route; e.g. SDK_INT 23 lands
                    // here, 21 does not.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
                    } else {
                        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
                    }
                }
            }
            // The call is not wrapped in try, so an ActivityNotFoundException from a device with
            // no handler for the chosen action reaches the caller.
            context.startActivity(intent);
        // elapsed-time trace; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class appOpsClass = null;
                int mode;
                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField(checkOpFieldName);
                    // Field.get ignores its argument for a static field. If the field is an
                    // instance field, get throws IllegalArgumentException and the catch returns
                    // false.
                    int value = (int) opPostNotificationValue.get(Integer.class);
                    // invoke returns a boxed Integer that the cast unboxes; a null result would
                    // throw NullPointerException inside the try and also yield false.
                    mode = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
                } catch (Exception e) {
                    e.printStackTrace();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372586L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Only MODE_ALLOWED counts as enabled; MODE_IGNORED, MODE_ERRORED or any other
                // mode gives false.
                boolean allowed = mode == AppOpsManager.MODE_ALLOWED;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372586L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            } else {
                // From API 24 the compat call answers directly, so no reflection is needed.
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                boolean enabled = notificationManager.areNotificationsEnabled();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372586L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return enabled;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Below API 19 nothing is checked, and notifications are reported as enabled.
        return true;
    }

    public static boolean isTargetModel() {
        long startTime = System.currentTimeMillis();
        // equals is called on the decoded string, so a null Build.MODEL simply gives false; the
        // match is exact and case-sensitive.
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }
}
