package unnamed;

import com.android.volley.Request;

/**
 * What a client hands back for a request it put on the queue.
 */
public final class RequestHandle {

    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle of(Request<?> request) {
        return new RequestHandle(request);
    }

    public static RequestHandle wrap(Request<?> request) {
        return new RequestHandle(request);
    }

    public static RequestHandle create(Request<?> request) {
        return new RequestHandle(request);
    }
}
