/*
 * Holds one shared map from ad source key to AdSourceIDConfig, loaded from
 * AdConfigCache.loadSourceConfigs. init creates the instance if needed and installs a newly loaded
 * map, reload simply calls init, and reset empties the current map before reloading. getInstance
 * throws IllegalStateException until init has run, while getAdSourceMap and getConfig tolerate a
 * null map.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigCache {
    /**
     * Keyed by the ad source string that getConfig looks up; init replaces this reference
     * wholesale rather than merging entries into it.
     */
    private Map<String, AdSourceIDConfig> adSourceMap = new HashMap<>();

    private static AdSourceConfigCache instance;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 返回单例，未初始化时抛出异常
     */
    public static AdSourceConfigCache getInstance() {
        // Each method here measures its own elapsed milliseconds and prints only when that exceeds
        // the fixed constant.
        long j = System.currentTimeMillis();

        // There is no lazy creation here: callers must run init or reload first, otherwise this
        // throws.
        if (instance == null) {
            IllegalStateException illegalStateException =
                    new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - j;
            if (time > 1710731372456L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        }

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372456L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 初始化，加载广告源配置写入map
     */
    @Deprecated
    public static void init(Context context) {
        long j = System.currentTimeMillis();

        if (instance == null) {
            // The instance is created once; later calls reuse it and only swap in a new map.
            instance = new AdSourceConfigCache();
        }

        // The context argument is never read, which is why reload can pass null.
        instance.adSourceMap = AdConfigCache.loadSourceConfigs();
        AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.adSourceMap.toString());

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372456L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空内存广告源配置，并重新加载
     */
    public static void reset() {
        long j = System.currentTimeMillis();

        if (instance != null) {
            // Clearing mutates the old map object, so any reference earlier returned by
            // getAdSourceMap is emptied too, before init installs the fresh map.
            instance.adSourceMap.clear();
        }
        reload();

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372456L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新加载广告源配置
     */
    public static void reload() {
        long j = System.currentTimeMillis();

        init(null);

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372456L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Map<String, AdSourceIDConfig> getAdSourceMap() {
        long j = System.currentTimeMillis();

        Map<String, AdSourceIDConfig> configMap;
        // Never returns null: with no map a new empty HashMap is handed out, otherwise the live
        // field itself is returned, so edits through it change the cache.
        if (adSourceMap == null) {
            configMap = new HashMap<>();
            long time = System.currentTimeMillis() - j;
            if (time > 1710731372456L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return configMap;
        }

        configMap = adSourceMap;
        long time = System.currentTimeMillis() - j;
        if (time > 1710731372456L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configMap;
    }

    public AdSourceIDConfig getConfig(String adSource) {
        long j = System.currentTimeMillis();

        if (adSourceMap == null) {
            long time = System.currentTimeMillis() - j;
            if (time > 1710731372456L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A missing key and a null map both yield null, so callers cannot tell them apart.
        if (!adSourceMap.containsKey(adSource)) {
            long time = System.currentTimeMillis() - j;
            if (time > 1710731372456L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdSourceIDConfig config = adSourceMap.get(adSource);
        long time = System.currentTimeMillis() - j;
        if (time > 1710731372456L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
