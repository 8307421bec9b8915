package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore {

    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String VALUE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void save(String config) {

        MMKV mmkv = MMKVManager.getInstance().getMmkv(STORE_KEY);
        if (mmkv != null) {
            mmkv.encode(VALUE_KEY, config);

        }
    }

    public static RewardStats loadConfig() {
        RewardStats ret = null;

        String configStr = loadRaw();
        try {
            return JSON.parseObject(configStr, RewardStats.class);
        } catch (Exception e) {
        }
        return ret;
    }

    public static String loadRaw() {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(STORE_KEY);
        String config = "";
        if (mmkv != null) {
            config = mmkv.decodeString(VALUE_KEY, "");
        }
        return config;
    }

}
