/*
 * Swaps the Handler held inside a Toast's inner object for a SafeToastHandler that wraps the
 * original. A static initializer resolves the two reflected fields once. replaceHandler then reads
 * the inner object from the given toast, reads its Handler, and writes the wrapper back into the
 * same field. Lookup failures at class load are swallowed, and failures during replacement are
 * printed, leaving the toast unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HookedToast extends Toast {
    /**
     * Reflected fields: an inner object of Toast, and the Handler field inside it.
     */
    private static Field innerField;
    private static Field handlerField;

    static {
        try {
            innerField = Toast.class.getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            innerField.setAccessible(true);

            // This lookup runs on the declared type of the first field, so it depends on
            // innerField having resolved; if the first lookup throws, this line is skipped and
            // handlerField stays null.
            handlerField = innerField.getType().getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignore) {
            // Reflection failures are ignored
        }
    }

    public HookedToast(Context context) {
        super(context);
    }

    /** Wraps the toast's inner Handler in a SafeToastHandler */
    public static void replaceHandler(Toast toast) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // If the static lookup failed, innerField is null here. The resulting exception is
            // caught below, so the toast keeps its original handler.
            Object inner = innerField.get(toast);
            Handler preHandler = (Handler) handlerField.get(inner);
            handlerField.set(inner, new SafeToastHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731373005L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
