package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the host data waiting for upload as one JSON object in the preferences.
 */
public class AdConfigStore {
    private final PreferenceStore2 prefs;
    private final String key = AdConfigStore.class.getName();

    public AdConfigStore() {
        // its own file: the hidden names of the other stores are all "" and their values are of other types
        this.prefs = new PreferenceStore2(MainSdkFacade.getApplicationContext(), AdConfigStore.class.getName());
    }

    public JSONObject loadConfig() {
        String saved = prefs.getString(key);
        if (saved != null && !saved.isEmpty()) {
            try {
                return new JSONObject(saved);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }

    public void saveConfig(JSONObject config) {
        prefs.putString(key, config == null ? null : config.toString());
    }
}
