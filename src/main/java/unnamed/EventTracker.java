/*
 * Reports small analytics payloads. Each payload is a JSON object holding an event name and either
 * a boolean flag or a long value, passed to MainSdkFacade.reportEventJson under a fixed decoded
 * event key. trackLegacyValue and trackCombined supply fixed decoded names and delegate to
 * trackValue and trackFlag. getStatusLabel maps a status code to one of two decoded labels. Every
 * method is static and none shares state.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    public static void trackFlag(String eventName, boolean status) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        // If a put fails, the stack trace is printed and the object is still reported, possibly
        // missing one or both fields.
        try {
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainSdkFacade.reportEventJson(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372675L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    public static void trackValue(String eventName, long duration) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            // The long is stored as a JSON number, so values such as durations keep full
            // precision.
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainSdkFacade.reportEventJson(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372675L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    public static String getStatusLabel(int status) {
        long startTime = System.currentTimeMillis();
        // Only status 1 gets the first label. 0, negative values and every other code get the
        // second.
        String label = status == 1 ? StringDecoder.decode(new byte[]{},new byte[]{}): StringDecoder.decode(new byte[]{},new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372675L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return label;
    }

    /**
     * status and type are unused. Only duration is forwarded, reported under a fixed name through
     * trackValue.
     */
    public static void trackLegacyValue(boolean status, long duration, int type) {
        long startTime = System.currentTimeMillis();
        String eventName = StringDecoder.decode(new byte[]{},new byte[]{});
        trackValue(eventName, duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372675L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    public static void trackCombined(boolean status, int duration, long type) {
        long startTime = System.currentTimeMillis();
        // All three arguments go to the log line, but only status reaches the report. duration and
        // type appear only in the log.
        AppLog.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + status + StringDecoder.decode(new byte[]{},new byte[]{}) + duration + StringDecoder.decode(new byte[]{},new byte[]{}) + type);
        String flagEventName = StringDecoder.decode(new byte[]{},new byte[]{});
        // trackFlag builds and sends its own payload, so each call to trackCombined produces one
        // report.
        trackFlag(flagEventName, status);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372675L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }
}
