/*
 * Shows a permission tip screen after a short delay, on the main thread. showTip first calls
 * cancelTip, which drops any pending tip and posts a sticky close event. It then stores the text
 * and posts a message 500 ms later. When the message fires, the handler starts
 * PermissionTipActivity in a new task, with the stored text as an extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipScheduler {

    /**
     * The message code shared by showTip, cancelTip and the handler's switch.
     */
    private final int showTipWhat = 1;

    /**
     * Read when the delayed message fires, so the launched screen gets the text from the most
     * recent showTip.
     */
    private String tipText;

    public PermissionTipScheduler() {
        // The main looper makes the activity launch run on the UI thread, whichever thread calls
        // showTip.
        handler = new PermissionTipHandler(Looper.getMainLooper());
    }

    public void showTip(String text) {
        long tm = System.currentTimeMillis();
        // Cancelling first keeps at most one tip pending: two calls 100 ms apart give one launch,
        // carrying the second text.
        cancelTip();
        this.tipText = text;
        Message message = handler.obtainMessage(showTipWhat);
        // A cancelTip within these 500 ms removes the message, so no screen is launched.
        handler.sendMessageDelayed(message, 500);
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372684L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelTip() {
        long tm = System.currentTimeMillis();
        handler.removeMessages(showTipWhat);
        PermissionTipActivity.CloseTipEvent event = new PermissionTipActivity.CloseTipEvent();
        // Posted sticky, so a PermissionTipActivity that subscribes after this moment still
        // receives the close event.
        EventBus.getDefault().postSticky(event);
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372684L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTipText(PermissionTipScheduler track) {
        long tm = System.currentTimeMillis();
        String tipText = track.tipText;
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372684L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tipText;
    }

    private Handler handler;

    public class PermissionTipHandler extends Handler {
        public PermissionTipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long tm = System.currentTimeMillis();
            switch (msg.what) {
                case showTipWhat:
                    // FLAG_ACTIVITY_NEW_TASK is added because the launch uses the application
                    // context rather than an activity.
                    final Context context = MainSdkFacade.getApplicationContext();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, PermissionTipActivity.class);
                    intent.putExtra(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            PermissionTipScheduler.getTipText(PermissionTipScheduler.this));
                    context.startActivity(intent);
                    break;
            }
            long elapsed = System.currentTimeMillis() - tm;
            if (elapsed > 1710731372684L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
