package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    private final PreferenceStore2 storage = new PreferenceStore2(MainSdkFacade.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public JSONObject loadConfig() {
        long startTime = System.currentTimeMillis();
        String json = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = null;
        if (TextUtils.isEmpty(json)) {
            result = new JSONObject();
        } else {
            try {
                result = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372680L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void saveConfig(JSONObject adUnitsObject) {
        long startTime = System.currentTimeMillis();
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitsObject.toString());
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372680L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
