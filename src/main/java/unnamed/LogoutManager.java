/*
 * Decides whether a logout is required. It first checks a flag cached in preferences, and
 * otherwise runs a remote query whose JSON answer is saved back to preferences before the caller
 * is told. showLogoutTip chains through LoginGate: unless that callback reports isOwn, it runs
 * checkLogout and opens LogoutTipActivity when a logout is required. A single lazily created
 * instance holds the request helper built from the application context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile LogoutManager instance;

    private final DataRequestHelper configStore;

    private LogoutManager(Context context) {
        // Uses the application context so the singleton does not keep the caller's Activity alive.
        configStore = new DataRequestHelper(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; contexts passed on later calls are ignored.
     */
    public static LogoutManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogoutManager.class) {
                if (instance == null) {
                    instance = new LogoutManager(context);
                }
            }
        }
        return instance;
    }

    public boolean isLogoutRequired() {
        PreferenceStore2 store = new PreferenceStore2(MainSdkFacade.getApplicationContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void checkLogout(final LogoutCallback callback) {
        // A stored true returns at once with no network request. A false or missing flag always
        // triggers a query.
        if (isLogoutRequired()) {
            callback.onResult(true);
            return;
        }

        configStore.queryPrimary(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(callback, response);
            }
        }, null);
    }

    private void handleResponse(LogoutCallback callback, JSONObject response) {
        boolean isRequired = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean isClosed = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The time is read only when the required flag is true. For example, a response with
        // required false saves time 0 even if it carries a time value.
        long time = isRequired ? response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0L;
        // The flags are saved before the callback runs, so the stored state is updated by the time
        // the caller reacts.
        saveFlags(isRequired, isClosed, time);
        callback.onResult(isRequired);
    }

    /**
     * Passes both listeners straight to the helper and stores nothing from the result.
     */
    public void fetchConfig(Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        configStore.querySecondary(onSuccess, onError);
    }

    public void showLogoutTip(final Activity activity) {
        LoginGate.getInstance().handleCallback(new LogoutListener() {
            @Override
            public void onResult(boolean isOwn) {
                // When isOwn is true, the chain ends here without any logout check.
                if (isOwn) {
                    return;
                }

                checkLogout(new LogoutCallback() {
                    @Override
                    public void onResult(boolean required) {
                        if (required) {
                            // The tip screen opens only when the check reports that a logout is
                            // required.
                            LogoutTipActivity.start(activity);
                        }
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Each call opens the preference store again and overwrites all three values together.
     */
    public void saveFlags(boolean required, boolean selected, long time) {
        PreferenceStore2 store = new PreferenceStore2(MainSdkFacade.getApplicationContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), required);
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), selected);
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
    }

    public interface LogoutCallback {
        void onResult(boolean isRequired);
    }
}
