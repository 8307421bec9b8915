/*
 * Keeps configuration as text in two key-value stores. The instance methods save and load a
 * JSONObject through a PreferenceStore2 opened with the application context, returning an empty
 * object when nothing is stored and null when the stored text is not valid JSON. The static
 * methods write and read a raw string in an MMKV instance obtained from MMKVManager, and
 * getRewardStats parses that raw string into RewardStats with fastjson, giving null when parsing
 * throws.
 */
package unnamed;

import android.text.TextUtils;
import org.json.JSONException;
import org.json.JSONObject;
import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore {
    /**
     * Created when each ConfigStore is constructed, so MainSdkFacade must already be able to
     * supply the application context by then.
     */
    private final PreferenceStore2 storage = new PreferenceStore2(MainSdkFacade.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));


    public JSONObject loadConfig() {
        long startTime = System.currentTimeMillis();
        String json = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = null;
        // TextUtils.isEmpty treats both null and "" as empty, so a missing entry yields a new
        // empty JSONObject rather than null.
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
        // A null argument throws NullPointerException from toString before anything is written.
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitsObject.toString());
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1710731372680L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String VALUE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static void save(String config) {

        // When MMKVManager returns no instance the config is silently not written and the caller
        // is not told.
        MMKV mmkv = MMKVManager.getInstance().getMmkv(STORE_KEY);
        if (mmkv != null) {
            mmkv.encode(VALUE_KEY, config);

        }
    }


    public static String loadRaw() {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(STORE_KEY);
        // Defaults to the empty string both when no MMKV instance is available and when the key
        // holds nothing, so callers cannot tell the two cases apart.
        String config = "";
        if (mmkv != null) {
            config = mmkv.decodeString(VALUE_KEY, "");
        }
        return config;
    }

    /** 存下的奖励统计（ConfigStore.2 的 loadConfig，与实例方法 loadConfig 同名，按调用方的名字保留） */
    public static RewardStats getRewardStats() {
        RewardStats ret = null;

        String configStr = loadRaw();
        try {
            // Any exception thrown while parsing is swallowed and the method falls through to
            // return null.
            return JSON.parseObject(configStr, RewardStats.class);
        } catch (Exception e) {
        }
        return ret;
    }
}
