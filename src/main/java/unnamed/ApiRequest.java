package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/**
 * A Volley request whose body is already encoded by the caller; the parsed answer goes to its success listener.
 */
public abstract class ApiRequest<T> extends Request<T> {

    private final Response.Listener<T> listener;
    private final byte[] body;

    public ApiRequest(int method, String url, byte[] body, Response.Listener<T> listener,
                      Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    public ApiRequest(int method, String url, String body, Response.Listener<T> listener,
                      Response.ErrorListener errorListener) {
        this(method, url, body == null ? null : body.getBytes(StandardCharsets.UTF_8), listener, errorListener);
    }

    /** The address this request was made with, before a subclass puts its host in front. */
    public String getQueryString() {
        return super.getUrl();
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    /** Requests made without a method (DEPRECATED_GET_OR_POST) post this body too, as Volley's JsonRequest does. */
    @Override
    @Deprecated
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    public void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
