package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the host data waiting for upload as one JSON object in the preferences.
 */
public class AdConfigStore {
    private final PreferenceStore2 prefs;
    private final String key = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigStore() {
        this.prefs = new PreferenceStore2(MainSdkFacade.getApplicationContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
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
