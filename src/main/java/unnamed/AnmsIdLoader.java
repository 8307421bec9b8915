/*
 * Fetches an anonymous device ID through the Main SDK and reports it once through ResultCallback.
 * init arms a timeout on the main thread and configures Main. After INIT_DELAY_MS it resets both
 * ID fields to the UNKNOWN_ID sentinel on a background task, then requests the open ID, and also
 * the HMS ID when DeviceInfo.isManufacturerOne() holds. Each listener stores its result and calls
 * notifyCallback, which waits until every requested ID has arrived, prefers a valid HMS ID,
 * cancels the timeout and reports success or ERROR_CODE.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class AnmsIdLoader {

    public interface ResultCallback {
        void onSuccess(@NonNull String anmsId);

        void onError(int errorCode);
    }

    /**
     * Passed to onError when the chosen ID fails isInvalid.
     */
    public final static int ERROR_CODE = -1;

    /**
     * Passed to onError by onTimeout; it is an error code, not a duration.
     */
    public final static int TIMEOUT_CODE = 500;

    public final static int INIT_DELAY_MS = 200;

    private final static long TIMEOUT_MS = 3000;

    /**
     * notifyCallback compares the ID fields against this sentinel to tell whether a listener has
     * reported yet.
     */
    private static final String UNKNOWN_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Handler handler;
    private Runnable timeoutTask;

    /**
     * True only when the HMS ID was also requested, so notifyCallback must wait for it as well.
     */
    private boolean hmsMode = false;
    private String openAnmsId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String hmsAnmsId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private ResultCallback callback;

    public AnmsIdLoader(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * An ID counts as invalid when it is empty or equals any of three decoded placeholder strings.
     */
    private boolean isInvalid(String anmsId) {
        return TextUtils.isEmpty(anmsId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(anmsId)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(anmsId)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(anmsId);
    }

    /**
     * Clearing callback makes the timeout report at most once and silences a later notifyCallback,
     * which checks callback for null.
     */
    private void onTimeout() {
        if (callback != null) {
            callback.onError(TIMEOUT_CODE);
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback = null;
        }
    }

    public void init(Context context, String appId) {
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = this::onTimeout;
        // The timeout is armed before Main starts, so a stalled SDK still produces
        // onError(TIMEOUT_CODE) after TIMEOUT_MS.
        handler.postDelayed(timeoutTask, TIMEOUT_MS);

        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        ThreadHelper.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting both IDs before any request lets notifyCallback tell received values
                // from pending ones.
                setOpenAnmsId(AnmsIdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setHmsAnmsId(AnmsIdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // HMS mode is set before getOpenAnmsID is called, so an early open-ID reply still
                // waits for the HMS one.
                if (DeviceInfo.isManufacturerOne()) {
                    setHmsMode(AnmsIdLoader.this, true);

                    // 华为平台
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String anmsId) {
                            setHmsAnmsId(AnmsIdLoader.this, anmsId);
                            notifyCallbackFor(AnmsIdLoader.this);
                        }
                    });
                } else {
                    setHmsMode(AnmsIdLoader.this, false);
                }

                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String anmsId) {
                        setOpenAnmsId(AnmsIdLoader.this, anmsId);
                        notifyCallbackFor(AnmsIdLoader.this);
                    }
                });
            }
        }, INIT_DELAY_MS);
    }

    public static void notifyCallbackFor(AnmsIdLoader loader) {
        loader.notifyCallback();
    }

    // Reports only once the open ID and, in HMS mode, the HMS ID have both arrived
    private void notifyCallback() {
        if (UNKNOWN_ID.equals(openAnmsId)) {
            return;
        }
        if (hmsMode && UNKNOWN_ID.equals(hmsAnmsId)) {
            return;
        }

        String anmsId;

        // Example: in HMS mode with an invalid HMS ID but a valid open ID, the open ID wins.
        // Outside HMS mode the HMS field keeps the sentinel, so the open ID is always used.
        if (UNKNOWN_ID.equals(hmsAnmsId) || isInvalid(hmsAnmsId)) {
            anmsId = openAnmsId;
        } else {
            anmsId = hmsAnmsId;
        }

        // Cancelling here stops the timeout from reporting after a real result; a later reply
        // finds handler null and skips this step.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }

        if (isInvalid(anmsId)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + anmsId);
            if (callback != null) {
                callback.onError(ERROR_CODE);
            }
        } else {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + anmsId);
            if (callback != null) {
                callback.onSuccess(anmsId);
            }
        }
    }

    public static boolean setHmsMode(AnmsIdLoader loader, boolean newHmsMode) {
        loader.hmsMode = newHmsMode;
        return newHmsMode;
    }

    public static String setHmsAnmsId(AnmsIdLoader loader, String newHmsAnmsId) {
        loader.hmsAnmsId = newHmsAnmsId;
        return newHmsAnmsId;
    }

    public static String setOpenAnmsId(AnmsIdLoader loader, String newOpenAnmsId) {
        loader.openAnmsId = newOpenAnmsId;
        return newOpenAnmsId;
    }
}
