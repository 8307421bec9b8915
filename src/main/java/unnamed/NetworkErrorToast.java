/*
 * Turns a failed request's exception into a short toast and reports whether the exception was a
 * Volley error. showError and showExceptionError both hand off to showNetworkError.
 * showNetworkError picks a message from the exception type, falls back to a generic network-error
 * string when the message is null or blank, and shows the toast on the main thread, posting it
 * there when called from another thread.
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
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorToast {
    /**
     * Any result that is not an Exception, including null, becomes a null exception, so the
     * generic message is shown and false is returned.
     */
    public static boolean showError(Context context, Object result) {
        Exception e = null;
        if (result != null && result instanceof Exception) {
            e = (Exception) result;
        }
        return showNetworkError(context, e, null);
    }

    public static boolean showNetworkError(final Context context, Exception exception, String tips) {
        if (context == null) {
            return false;
        }

        boolean isVolleyNetworkError = false;
        String error_message = tips;
        // Only Volley errors set the return flag; for them every branch replaces tips, while other
        // exceptions keep tips as the message.
        if (exception != null && exception instanceof VolleyError) {
            isVolleyNetworkError = true;
            // YGServerError supplies its own text; if that text is null or blank, the check below
            // swaps in the generic string.
            if (exception instanceof YGServerError) {
                error_message = ((YGServerError) exception).getMessage();
            } else if (exception instanceof TimeoutError) {
                error_message = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (exception instanceof ServerError) {
                error_message = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (exception instanceof ParseError) {
                error_message = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (exception instanceof NetworkError) {
                error_message = context.getString(R.string.yg_sdk_net_work_error);
            } else if (exception instanceof AuthFailureError) {
                error_message = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                error_message = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // Example: tips of three spaces with a non-Volley exception trims to empty and is replaced
        // by the generic network-error string.
        if (error_message == null || TextUtils.isEmpty(error_message.trim())) {
            error_message = context.getString(R.string.yg_sdk_net_work_error);
        }
        final String message = error_message;

        // A Toast needs a Looper thread, so off the main thread it is built inside a Runnable
        // posted to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast toast = ToastUtils.makeToast(context, message, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        Toast toast = ToastUtils.makeToast(context, message, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            });
        }
        // When the toast was posted, this returns before it appears, so true only means the
        // exception was a VolleyError.
        return isVolleyNetworkError;
    }

    public static boolean showExceptionError(Context context, Exception e) {
        return showNetworkError(context, e, null);
    }
}
