/*
 * Turns an exception into a short toast message and reports whether it was a Volley network error.
 * showError and showErrorIfAny both delegate to showErrorToast with no default message. The text
 * is chosen by the exception's Volley subtype, and a null or blank result falls back to a fixed
 * decoded text. The toast is shown directly on the main thread or posted to it from any other
 * thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToastHelper {

    public static boolean showError(Context context, Exception e) {
        return showErrorToast(context, e, null);
    }

    /**
     * A null argument or any object that is not an Exception becomes e = null, so the fallback
     * text is shown and the method returns false.
     */
    public static boolean showErrorIfAny(Context context, Object errorObj) {
        Exception e = null;
        if (errorObj != null && errorObj instanceof Exception) {
            e = (Exception) errorObj;
        }
        return showErrorToast(context, e, null);
    }

    public static boolean showErrorToast(final Context context, Exception e, String defaultMsg) {
        if (context == null) {
            return false;
        }
        boolean isVolley = false;
        String msg;
        // StarbabaServerError is tested first, so it shows its own message while every other
        // Volley subtype gets a fixed per-type text.
        if (e != null && e instanceof VolleyError) {
            isVolley = true;
            if (e instanceof StarbabaServerError) {
                msg = ((StarbabaServerError) e).getMessage();
            } else if (e instanceof TimeoutError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ServerError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ParseError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof NetworkError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof AuthFailureError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Non-Volley exceptions never show their own message; the two wrapper methods pass
            // null here, which then falls through to the fallback below.
            msg = defaultMsg;
        }
        // Trimming first means a whitespace-only message such as "  " also gets the fallback text.
        if (msg == null || TextUtils.isEmpty(msg.trim())) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Toasts are created on the main thread; from other threads the message is copied into a
        // final local so the posted Runnable can capture it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeToast(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            final String finalMsg = msg;
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils.makeToast(context, finalMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // The result reflects only the exception type, not whether a toast appeared, and it is
        // false when context is null.
        return isVolley;
    }
}
