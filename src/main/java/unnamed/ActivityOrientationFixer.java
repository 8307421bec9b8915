/*
 * Only on API level 26 (Build.VERSION_CODES.O), asks a static method of ActivityInfo whether the
 * activity's themed attributes need a fix, and if so resets the activity's recorded screen
 * orientation to unspecified. fixOrientation is the entry point: it runs the check first and the
 * reset only if the check returns true. Both helpers find their members by names produced by
 * StringDecoder and catch every exception, printing the stack trace.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFixer {

    /**
     * 通过反射读取主题属性，并交给 ActivityInfo 的隐藏静态方法判断
     * @param activity
     * @return
     */
    private static boolean needsOrientationFix(Activity activity){
        // Stays false if any reflective step throws, so a failed lookup leaves the orientation
        // untouched.
        boolean flagged = false;
        try {
            Class<?> styleableClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field styleableField = styleableClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int[] attrIds = (int[]) styleableField.get(null);
            TypedArray a = activity.obtainStyledAttributes(attrIds);

            Method checkMethod = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            checkMethod.setAccessible(true);
            // The method is static, so it is invoked with a null receiver and the styled
            // attributes. Its Boolean result becomes the return value.
            flagged = (Boolean) checkMethod.invoke(null, a);
            checkMethod.setAccessible(false);
        }catch (Exception e){
            e.printStackTrace();
        }

        return flagged;
    }

    public static void fixOrientation(final Activity activity) {
        // The short-circuiting && means the reflective check never runs on any other API level.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && needsOrientationFix(activity)) {
            setUnspecifiedOrientation(activity);
        }

    }

    private static boolean setUnspecifiedOrientation(Activity activity){
        try {
            Field infoField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            infoField.setAccessible(true);
            ActivityInfo info = (ActivityInfo) infoField.get(activity);
            // Writes into the ActivityInfo object held by this activity instance, so only this
            // activity is affected. fixOrientation ignores the boolean returned here.
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            infoField.setAccessible(false);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


}
