/*
 * Gathers memory statistics for the current process and offers a helper that dismisses the soft
 * keyboard for an activity. The constructor resolves a reflective method once; getMemoryInfo later
 * invokes it on the ActivityManager with this process's pid array. getMemoryReport combines that
 * result with Java runtime and native heap figures into one string. A failure during setup leaves
 * the method null, and then getMemoryInfo and getMemoryReport return null instead of throwing.
 * hideKeyboard is static and uses none of that state.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {
    private ActivityManager activityManager = null;
    /**
     * Resolved by reflection in the constructor; null if the lookup failed, which turns off the
     * report.
     */
    private Method getProcessMemoryInfoMethod = null;
    /**
     * Holds only this process's pid, so the reflective call yields a single entry.
     */
    private int[] processIds = null;

    public MemoryMonitor(Context context) {
        // All steps share one catch that swallows failures, so a failure at any step leaves the
        // later fields unset: a failed class lookup, for example, leaves processIds set but the
        // method null.
        try {
            this.activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.processIds = new int[]{android.os.Process.myPid()};
            this.getProcessMemoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class});
        } catch (Exception e) {
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            // At most four tries: nextAttempt runs 1 to 4 through the body, and when it reaches 5
            // the method returns. A null manager or any exception just moves on to the next try,
            // and the first pass that finds the field returns.
            int attempt = 0;
            while (true) {
                int nextAttempt = attempt + 1;
                if (nextAttempt != 5) {
                    try {
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (inputMethodManager != null) {
                            // Invokes the looked-up method with the decor view's window token,
                            // then makes a declared field of the manager accessible and sets it to
                            // null.
                            Method declaredMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{IBinder.class});
                            if (declaredMethod != null) {
                                declaredMethod.invoke(inputMethodManager, new Object[]{activity.getWindow().getDecorView().getWindowToken()});
                            }
                            Field declaredField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (declaredField != null) {
                                declaredField.setAccessible(true);
                                declaredField.set(inputMethodManager, (Object) null);
                                return;
                            }
                        }
                    } catch (Exception e) {
                    }
                    attempt = nextAttempt;
                } else {
                    return;
                }
            }
        }
    }

    private Debug.MemoryInfo getMemoryInfo() {
        if (this.getProcessMemoryInfoMethod != null) {
            try {
                // Takes element 0 because processIds holds one pid; any reflective failure falls
                // through to null.
                return ((Debug.MemoryInfo[]) this.getProcessMemoryInfoMethod.invoke(this.activityManager, new Object[]{this.processIds}))[0];
            } catch (Exception e) {
            }
        }
        return null;
    }

    public String getMemoryReport() {
        Debug.MemoryInfo memoryInfo = getMemoryInfo();
        if (memoryInfo == null) {
            return null;
        }
        // Begins with nine Debug.MemoryInfo values, PSS, shared dirty and private dirty, for the
        // Dalvik, native and other categories in that order.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty;
        String str2 = str + StringDecoder.decode(new byte[]{}, new byte[]{});
        long totalMemory = Runtime.getRuntime().totalMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        // Total and used Java heap are divided by 1024 twice, giving mebibytes: a totalMemory of
        // 8388608 bytes prints as 8.0.
        String str3 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((((float) totalMemory) / 1024.0f) / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{});
        String str4 = str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((((float) (totalMemory - freeMemory)) / 1024.0f) / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Free heap is divided by 1024 only once, so it is in kibibytes: 2097152 bytes prints as
        // 2048.0.
        String str5 = str4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + (((float) freeMemory) / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Shifting right by 10 divides by 1024, giving the native heap figures in kibibytes:
        // 4194304 bytes becomes 4096.
        long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
        long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
        long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
        String str6 = str5 + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocatedSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFreeSize + StringDecoder.decode(new byte[]{}, new byte[]{});
        return str6;
    }
}
