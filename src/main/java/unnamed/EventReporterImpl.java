/*
 * Forwards analytics events to the stat service of ComponentManager, but only events whose names
 * are in a fixed allow-list. When a reflectively checked field exists on StatusCodes, each
 * forwarded params object first gets one extra entry with the value 2.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporterImpl implements EventReportService {
    /**
     * The list from Arrays.asList is fixed-size, so the allow-list cannot grow at runtime.
     */
    private static final List<String> allowedEvents = Arrays.asList(new String[]{});
    private Boolean cachedFlagField = null;

    /**
     * The Boolean field stays null until the first check, so the reflection lookup runs at most
     * once per instance and a miss is remembered as FALSE.
     */
    private boolean hasFlagField() {
        Boolean bool = this.cachedFlagField;
        if (bool != null) {
            return bool;
        }
        try {
            StatusCodes.class.getDeclaredField(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            this.cachedFlagField = Boolean.TRUE;
            return true;
        } catch (Throwable ignored) {
            this.cachedFlagField = Boolean.FALSE;
            return false;
        }
    }

    @Override
    public void report(Context context, String event, JSONObject params) {
        if (allowedEvents.contains(event)) {
            try {
                // Errors from JSONObject.put are swallowed, so the event is still sent without the
                // extra entry.
                if (hasFlagField() && params != null) {
                    params.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable ignored) {
            }
            ComponentManager.Companion.getInstance().getStatService().onEvent(event, params);
        }
    }
}
