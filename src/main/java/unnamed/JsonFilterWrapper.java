package unnamed;

import org.json.JSONObject;

public class JsonFilterWrapper implements AdInterceptor {

    private final AdInterceptor delegate;

    public JsonFilterWrapper(AdInterceptor delegate) {

        this.delegate = delegate;
    }

    @Override
    public boolean intercept(String url, JSONObject json) {

        return delegate != null && delegate.intercept(url, json);
    }
}
