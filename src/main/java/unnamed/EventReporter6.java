/*
 * Each public method builds a JSONObject from its arguments and passes it, with an event name, to
 * sendReport, which forwards it to the EventTracker2 of the SDK's application context. toJson
 * turns beans into JSON. A JSONObject passes through as is, and other objects are serialized with
 * fastjson and parsed back. Anything that does not give a JSON object is wrapped under a single
 * decoded key. Extra fields are added with put, which swallows JSONException, so a bad value drops
 * only that field and the report still goes out.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static reporter of the ad engine's events: each call turns its arguments (beans through fastjson)
 * into one JSON payload and hands it to the SDK event pipeline {@link EventTracker2}.
 */
public final class EventReporter6 {
    /**
     * Tag used when toJson logs a conversion failure.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private EventReporter6() {
    }

    /**
     * A new token that ties the reports of one load together.
     */
    public static String lookupString() {
        return IdGenerator.generateUniqueId();
    }

    public static void sendReport(String eventName, JSONObject payload) {
        // Each report looks up the tracker again through the facade's application context, so that
        // context is needed on every call.
        EventTracker2.getInstance(MainSdkFacade.getApplicationContext()).reportEvent(eventName, payload);
    }

    public static void sendReport(AdRequestInfo2 state) {
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(state));
    }

    public static void uploadBean(Object bean) {
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(bean));
    }

    public static void uploadDetail(RequestConfig report) {
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(report));
    }

    public static void uploadAction(AdRequestInfo2 state) {
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(state));
    }

    public static void reportSessionEvent(AdRequestInfo2 state) {
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(state));
    }

    /**
     * Copies the position's display limit and local-strategy reason into the report.
     */
    public static void applyPositionLimits(RequestConfig report, PositionConfigBean bean) {
        // If either argument is null, the report is left unchanged and the method returns
        // silently.
        if (report == null || bean == null) {
            return;
        }
        report.setDisplayCap(bean.getShowLimit());
        report.setLocale(bean.getUseLocalStgReason());
    }

    public static void report(RequestConfig config) {
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(config));
    }

    public static void reportSession(RequestConfig config) {
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(config));
    }

    public static void reportDeviceEvent(RequestConfig config) {
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(config));
    }

    public static void reportStatus(Object key, int status) {
        // The status is added to the bean's JSON. When key is itself a JSONObject, that same
        // object is changed in place, because toJson returns it without copying.
        JSONObject payload = toJson(key);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public static void reportFilterType(Object statistics, int filterType) {
        JSONObject payload = toJson(statistics);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), filterType);
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public static void reportEvent(Object statistics, int code, String message) {
        JSONObject payload = toJson(statistics);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public static void reportEvent(Object statistics, boolean bidding, int ecpm) {
        JSONObject payload = toJson(statistics);
        // The bidding flag and ecpm go in as separate fields after the bean's own fields,
        // overwriting any bean field with the same key.
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), bidding);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public static void reportEvent(RequestConfig config, String requestKey, int type, Object positionId) {
        JSONObject payload = toJson(config);
        // The three extra fields are added to the config's JSON. With Android's JSONObject, a null
        // value removes that key instead of storing null.
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), requestKey);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public static void reportDetailed(RequestConfig config, long start, long end, long duration) {
        JSONObject payload = toJson(config);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), start);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), end);
        // duration comes from the caller and is not computed from start and end, so all three
        // numbers are stored as given.
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public static void reportDetailed(RequestConfig config, long start, long end, JSONObject extra) {
        JSONObject payload = toJson(config);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), start);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), end);
        // extra is nested as one object under its own key, not merged into the payload.
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public static void reportNetworkResult(RequestConfig config, Object record, int code, String message) {
        JSONObject payload = toJson(config);
        // The record is converted separately and nested as its own object inside the config's
        // payload.
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(record));
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public static void reportIntAndText(int code, String text) {
        // Starts from an empty object, so only the two given fields are sent.
        JSONObject payload = new JSONObject();
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public static void reportKeyValue(String key, String value) {
        JSONObject payload = new JSONObject();
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public static void reportStrings(String code, String eventName, String version, String eventType) {
        JSONObject payload = new JSONObject();
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
        sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    private static JSONObject toJson(Object bean) {
        // A null bean gives an empty object, so callers can always add fields to the result.
        if (bean == null) {
            return new JSONObject();
        }
        if (bean instanceof JSONObject) {
            return (JSONObject) bean;
        }
        try {
            // Strings and other CharSequences skip fastjson and end up wrapped as text. For
            // example, "abc" becomes a single field holding "abc".
            String text = bean instanceof CharSequence ? null : JSON.toJSONString(bean);
            // Only output that starts like a JSON object is parsed. A bean that serializes to
            // something else, such as a list giving "[1,2]", falls through to the wrapper.
            if (text != null && text.startsWith("{")) {
                return new JSONObject(text);
            }
        } catch (Exception e) {
            // A serialization or parse failure is logged, and the bean's string form is wrapped
            // instead.
            AppLog.error(logTag, String.valueOf(e));
        }
        JSONObject payload = new JSONObject();
        put(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bean));
        return payload;
    }

    private static void put(JSONObject payload, String key, Object value) {
        try {
            payload.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
