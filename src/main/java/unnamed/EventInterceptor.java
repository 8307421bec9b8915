package unnamed;

import org.json.JSONObject;

/**
 * Decides whether a tracked event is held back (true) instead of being sent.
 */
public interface EventInterceptor {
    boolean intercept(String event, JSONObject properties);
}
