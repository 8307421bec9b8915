/*
 * Base for event sinks. track and flush go to an EventBatchSender built with this sink, and
 * sendPayload POSTs a JSON object to getEndpoint() through a Volley queue created on first use.
 * Settings given to loadFromJson are stored as strings in SharedPreferences named after the
 * concrete class, so each subclass keeps its own and they persist across restarts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Event sink that queues tracked events (through {@link EventBatchSender}) and posts each batch to the
 * endpoint its subclass names; its settings are kept from the JSON it is given.
 */
public abstract class AbstractEventSink implements EventSink {
    protected final Context context;
    private final SharedPreferences store;
    private final EventBatchSender sender;
    private RequestQueue requestQueue;

    protected AbstractEventSink(Context context) {
        // The application context is kept so this long-lived sink does not hold on to an Activity.
        this.context = context.getApplicationContext();
        // getClass() is the runtime subclass, so two sink types never share one preference file.
        this.store = this.context.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
        this.sender = new EventBatchSender(this);
    }

    public abstract String getEndpoint();

    public void loadFromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        SharedPreferences.Editor editor = store.edit();
        // Each top-level value is stored with optString, so numbers and nested objects become
        // their string form. Keys that are already stored but absent from json are kept.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            editor.putString(key, json.optString(key));
        }
        editor.apply();
    }

    public String getString(String key) {
        // Keys never stored read as the empty string, not null.
        return store.getString(key, "");
    }

    @Override
    public void track(String event, JSONObject properties) {
        sender.track(event, properties);
    }

    @Override
    public void flush() {
        sender.flush();
    }

    public void sendPayload(JSONObject payload) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        // Both listeners are null, so the response and any error are ignored.
        requestQueue.add(new JsonObjectRequest(Request.Method.POST, getEndpoint(), payload, null, null));
    }
}
