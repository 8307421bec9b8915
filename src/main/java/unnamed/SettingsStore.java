package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * One stored text value (kept in MMKV), read back across launches.
 */
public class SettingsStore {

    private static final String STORE_ID = "settings_store";
    private static final String KEY = "value";

    public String readString() {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(STORE_ID);
        return mmkv.decodeString(KEY, "");
    }

    public void saveString(String value) {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(STORE_ID);
        mmkv.encode(KEY, value);
    }
}
