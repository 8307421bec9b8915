/*
 * Static helpers that look up the input method service from a context to check, show or hide the
 * soft keyboard for a view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {
    public static boolean isKeyboardActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Reports false when the service lookup returns null.
        return imm != null && imm.isActive();
    }

    public static void hideKeyboardIfActive(Context context, View view) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Hides using the view's window token, with no flags.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Requests the keyboard for this view with no flags.
        imm.showSoftInput(view, 0);
    }
}
