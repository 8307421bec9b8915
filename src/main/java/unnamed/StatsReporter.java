package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the stages of the permission check as analytics events; the flag sent by
 * {@link #sendFlagEvent3(boolean)} is kept and added to the app's other reports.
 */
public final class StatsReporter {
    private static volatile boolean enabled;

    private StatsReporter() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void sendFlagEvent3(boolean flag) {
        enabled = flag;
        send(3, flag);
    }

    public static void sendProbeStage21() {
        send(21, true);
    }

    public static void sendProbeStage22() {
        send(22, true);
    }

    public static void sendBoolProbeStage211(boolean granted) {
        send(211, granted);
    }

    public static void sendBoolProbeStage221(boolean granted) {
        send(221, granted);
    }

    private static void send(int stage, boolean value) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stage);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }
}
