/*
 * Replaces the Handler inside a Toast's inner object with a SafeToastHandler that is given the
 * original Handler. Reflection finds a decoded field on Toast and a decoded Handler field on that
 * field's type.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook extends Toast {

    private static Field toastInnerField;
    private static Field innerHandlerField;

    static {
        // The lookups run once at class load. If either fails, the exception is dropped and the
        // field stays null. wrapHandler then fails inside its own try and only prints the trace.
        try {
            toastInnerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastInnerField.setAccessible(true);
            innerHandlerField = toastInnerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerHandlerField.setAccessible(true);
        } catch (Exception e) {
            // ignored
        }
    }


    public ToastHook (Context context) {
        super(context);
    }

    public static void wrapHandler(Toast toast) {
        try {
            Object inner = toastInnerField.get(toast);
            Handler preHandler = (Handler) innerHandlerField.get(inner);
            // The previous Handler is handed to the new SafeToastHandler, and only this toast's
            // inner object is changed.
            innerHandlerField.set(inner, new SafeToastHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
