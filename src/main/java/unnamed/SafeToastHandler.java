package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Wraps a Toast's inner Handler: a message that throws while the toast's window shows (a BadTokenException on
 * Android 7.1 when the window token is gone) is dropped instead of crashing the app.
 */
public class SafeToastHandler extends Handler {
    private final Handler impl;

    public SafeToastHandler(Handler impl) {
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        impl.handleMessage(msg);
    }
}
