package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The listeners the SDK's requests answer through. They are Volley's own listeners, so they can be handed to any
 * Volley request; Volley's onResponse/onErrorResponse reach onSuccess/onError.
 */
public final class Callbacks {

    private Callbacks() {
    }

    public interface SuccessListener<T> extends Response.Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
