/*
 * Creates and shows Android toasts, keeping one shared Toast in a static field. showToast and
 * showToastDuration reuse that toast across calls and swap only its text. Both post their work to
 * the main thread through ThreadHelper.dispatchOnMain and create the shared toast lazily with
 * double-checked locking on the class. On API level 25 (N_MR1) the new toast is also passed to
 * HookedToast.replaceHandler. makeToast and makeToastFromRes build a fresh toast on each call and
 * never touch the shared field.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast 统一管理类
 */
public class ToastUtils {

    /**
     * Null until the first show call or a setToast call; read and written only through getToast
     * and setToast.
     */
    private static Toast toast;//全局唯一的Toast

    /**
     * Resolves the resource text through the context, then delegates to makeToast so the same API
     * 25 handling applies.
     */
    public static Toast makeToastFromRes(Context context, @StringRes int resId, int duration) {
        long startTime = System.currentTimeMillis();
        Toast toast = makeToast(context, context.getResources().getText(resId), duration);
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731373005L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Replaces the shared toast and returns the argument; passing null makes the next show call
     * build a new one.
     */
    public static Toast setToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        ToastUtils.toast = toast;
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731373005L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast getToast() {
        long startTime = System.currentTimeMillis();
        Toast toast = ToastUtils.toast;
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731373005L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * 显示Toast
     * @param context 上下文
     * @param msg  msg
     */
    public static void showToast(final Context context, final String msg) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.dispatchOnMain(new Runnable() {

            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // The outer check skips the lock once the toast exists; the inner check under the
                // class lock keeps two concurrent first calls from each creating a toast.
                if (ToastUtils.getToast() == null) {
                    try {
                        synchronized (ToastUtils.class) {
                            if (ToastUtils.getToast() == null) {
                                // Built from the application context because the shared toast
                                // outlives the calling context; the text starts empty since it is
                                // set just before every show.
                                setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                // The handler replacement is applied only when running exactly on
                                // API 25.
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) HookedToast.replaceHandler(getToast());
                            }
                        }
                    } catch (Throwable e) {
                        // A failure while creating the toast is rethrown after timing, so nothing
                        // is shown for that call.
                        long ms = System.currentTimeMillis() - startTime;
                        if (ms > 1710731373005L) {
                            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                // Reusing one toast means a new message updates the shared instance instead of
                // creating another.
                getToast().setText(msg);
                getToast().show();
                long endTime = System.currentTimeMillis();
                long ms = endTime - startTime;
                if (ms > 1710731373005L) {
                    System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731373005L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示Toast
     * @param context 上下文
     * @param msg     msg
     * @param isLong  是否长时间显示
     */
    public static void showToastDuration(final Context context, final String msg, final boolean isLong) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.dispatchOnMain(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if (ToastUtils.getToast() == null) {
                    try {
                        synchronized (ToastUtils.class) {
                            if (ToastUtils.getToast() == null) {
                                // isLong matters only for the call that creates the shared toast;
                                // later calls keep its first duration, so after showToast creates
                                // it with LENGTH_LONG, showToastDuration(ctx, msg, false) still
                                // shows a long toast.
                                setToast(Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) HookedToast.replaceHandler(getToast());
                            }
                        }
                    } catch (Throwable e) {
                        long ms = System.currentTimeMillis() - startTime;
                        if (ms > 1710731373005L) {
                            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                getToast().setText(msg);
                getToast().show();
                long endTime = System.currentTimeMillis();
                long ms = endTime - startTime;
                if (ms > 1710731373005L) {
                    System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731373005L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new, unshown toast that the caller must show; it is never stored in the shared
     * field.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) HookedToast.replaceHandler(toast);
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731373005L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }
}
