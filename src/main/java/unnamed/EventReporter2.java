/*
 * Builds single-field JSON payloads and hands each one to AnalyticsTracker.uploadProfile with
 * false as the second argument. Every method is static and no state is shared between them. In
 * every case the field key comes from StringDecoder.decode, and exceptions are caught inside each
 * method.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {

    /**
     * The flag is stored as a JSON boolean. Only JSONException is caught here, so any other
     * exception thrown by decoding or uploading reaches the caller.
     */
    public static void reportFlag(boolean flag) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), flag);
            AnalyticsTracker.uploadProfile(payload, false);
        } catch (JSONException ignored) { }
    }

    /**
     * Unlike reportFlag, this catches every Exception, so a failure in decoding or uploading is
     * dropped. A null message makes JSONObject.put remove the key rather than add it, so an empty
     * payload is still uploaded.
     */
    public static void reportMessage(String message) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), message);
            AnalyticsTracker.uploadProfile(payload, false);
        } catch (Exception ignored) { }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, and either one returns before any
     * payload is built or uploaded.
     */
    public static void reportIfNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), value);
            AnalyticsTracker.uploadProfile(payload, false);
        } catch (Exception ignored) { }
    }

    /**
     * Chooses one of three decoded status values. The first is used whenever
     * ChannelChecker.isEligible holds for the application, so that check takes priority. Otherwise
     * SettingsStore2's isAvailable picks between the second and third.
     */
    public static void reportDeviceState() {
        try {
            String status;
            if (ChannelChecker.isEligible(AppHelper.getApplication())) {
                status = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
            } else {
                status = SettingsStore2.getInstance().isAvailable()
                        ? StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        : StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
            }
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), status);
            AnalyticsTracker.uploadProfile(payload, false);
        } catch (Exception ignored) { }
    }

    /**
     * Has the same shape as reportFlag but takes a string value. Only JSONException is caught, so
     * other exceptions propagate.
     */
    public static void reportEvent(String event) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), event);
            AnalyticsTracker.uploadProfile(payload, false);
        } catch (JSONException ignored) { }
    }
}
