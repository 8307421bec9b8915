/*
 * Forwards intercept to the wrapped interceptor; with a null delegate every event returns false.
 */
package unnamed;

import org.json.JSONObject;

public class JsonFilterWrapper implements EventInterceptor {

    private final EventInterceptor delegate;

    public JsonFilterWrapper(EventInterceptor delegate) {

        this.delegate = delegate;
    }

    @Override
    public boolean intercept(String url, JSONObject json) {

        return delegate != null && delegate.intercept(url, json);
    }
}
