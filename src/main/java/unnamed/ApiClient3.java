package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the app's server clients: the application context, the shared request queue, and the client's service
 * path that its requests are signed and sent with.
 */
public abstract class ApiClient3 {

    public Context context;
    public RequestQueue requestQueue;

    public ApiClient3(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = RequestQueueProvider.getLargeQueue(this.context);
    }

    /** The service this client talks to, as the server names it. */
    public abstract String getServiceName();

    public String getHost() {
        return getServiceName();
    }
}
