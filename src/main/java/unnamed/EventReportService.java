package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Where the SDK hands its events to the host: the host's class named in AdConfig2, else {@link AdEventReporter}.
 */
public interface EventReportService {
    void report(Context context, String event, JSONObject params);
}
