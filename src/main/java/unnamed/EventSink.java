package unnamed;

import org.json.JSONObject;

/**
 * Receives tracked events and sends out what it holds on flush.
 */
public interface EventSink {
    void track(String event, JSONObject properties);

    void flush();
}
