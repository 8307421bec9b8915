/*
 * Volley request that sends a GET or posts a JSON body, parses the raw bytes into a JSONObject in
 * parseNetworkResponse, and routes delivery through an overridable onResponse hook.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A Volley JSON request that keeps the path it was made with (subclasses put their host in front of it) and hands
 * each parsed answer to onResponse before the listener gets it.
 */
public class BaseJsonRequest extends JsonRequest<JSONObject> {

    private final String apiPath;

    public BaseJsonRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // A null body picks GET, and any non-null body picks POST.
        this(body == null ? Method.GET : Method.POST, url, body, listener, errorListener);
    }

    public BaseJsonRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, body == null ? null : body.toString(), listener, errorListener);
        this.apiPath = url;
    }

    public String getApiPath() {
        return apiPath;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with UTF-8 when the header names
            // none.
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name()));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Unreadable bytes or invalid JSON become a ParseError, which Volley hands to the
            // error listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        onResponse(response);
    }

    /**
     * A subclass overriding this must call super.onResponse, or the success listener is never
     * told, because deliverResponse reaches the listener only through here.
     */
    public void onResponse(JSONObject response) {
        super.deliverResponse(response);
    }
}
