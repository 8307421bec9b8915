/*
 * A plain Dialog that only stores the OnResultListener passed to setListener; the role constructor
 * argument is not kept, and nothing in this class invokes the stored listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CallbackDialog extends Dialog {

    private OnResultListener listener;

    public interface OnResultListener {
        void onResult(String selectResult);
    }

    public CallbackDialog(Context context, String role) {
        super(context);
    }

    public void setListener(OnResultListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373442L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
    }
}
