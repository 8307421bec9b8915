/*
 * Maps platform keys to AdVersion constants and builds AdVersionInfo records that hold a target
 * name and a target code for a key. getLocalAdInfo fills a fresh record straight from the
 * AdVersion constant. loadAdInfo instead fills one from AdPlatformManager's config and memoizes it
 * in adInfoCache, and preloadAdInfos calls loadAdInfo for every registered key to warm that cache.
 * Both maps are static and shared, and the static initializer fills the key map when the class
 * loads. Each method times itself and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告版本信息注册表。
 *
 * <p>维护 String key -&gt; {@link AdVersion} 映射表，并提供从 {@link AdPlatformManager} 获取广告目标信息的能力。</p>
 */
public class AdInfoRegistry {

    /**
     * key -&gt; AdVersion 映射
     */
    public static final Map<String, AdVersion> adVersionByKey = new HashMap<>();

    /**
     * 缓存 key -&gt; AdVersionInfo
     */
    public static final Map<String, AdVersionInfo> adInfoCache = new HashMap<>();

    /**
     * Decrypted once, when the class is initialized.
     */
    public static final String logTag = StringEncryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String logSuffix = StringEncryptor.decrypt(new byte[]{}, new byte[]{});

    static {
        // 平台标识 -> 广告版本
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        // Each key is decrypted at class load. If two keys decrypt to the same string, the later
        // put replaces the earlier version.
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.GDT);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.TANX);
        // The keys registered here are the only keys for which either lookup returns data, and
        // they are the keys preloadAdInfos walks.
        adVersionByKey.put(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * 预加载所有已注册广告版本的信息到缓存。
     */
    public static void preloadAdInfos() {
        long time = System.currentTimeMillis();
        // HashMap key order is unspecified and the results are discarded. A key with no config
        // returns null and is not cached, so a later loadAdInfo call asks AdPlatformManager again.
        for (String key : adVersionByKey.keySet()) {
            loadAdInfo(key);
        }
        long end = System.currentTimeMillis();
        // The elapsed milliseconds are compared with a fixed threshold, and the message is printed
        // only when the threshold is exceeded.
        if (end - time > 1710731372494L) {
            System.out.println(end - time + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从本地注册表获取广告目标信息。
     *
     * @param key 版本标识
     */
    @NonNull
    public static AdVersionInfo getLocalAdInfo(String key) {
        long time = System.currentTimeMillis();
        // The record is created before the lookup so that an unknown key yields an empty record
        // (targetName null, targetCode 0) instead of null, which keeps the @NonNull contract.
        AdVersionInfo info = new AdVersionInfo();
        AdVersion version = adVersionByKey.get(key);
        if (version == null) {
            long end = System.currentTimeMillis();
            if (end - time > 1710731372494L) {
                System.out.println(end - time + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        // The values come from the enum constant itself, so this path never reads or writes
        // adInfoCache or AdPlatformManager.
        info.targetCode = version.getTargetCode();
        info.targetName = version.getTargetName();
        long end = System.currentTimeMillis();
        if (end - time > 1710731372494L) {
            System.out.println(end - time + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * 从 {@link AdPlatformManager} 获取广告目标信息。
     *
     * @param key 版本标识
     */
    public static AdVersionInfo loadAdInfo(String key) {
        long time = System.currentTimeMillis();
        // Unknown keys return null before the cache is checked, so the cache only ever holds
        // registered keys.
        AdVersion version = adVersionByKey.get(key);
        if (version == null) {
            long end = System.currentTimeMillis();
            if (end - time > 1710731372494L) {
                System.out.println(end - time + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 读缓存
        if (adInfoCache.containsKey(key)) {
            // Only non-null records are ever put into the cache, so this value is non-null.
            AdVersionInfo cached = adInfoCache.get(key);
            long end = System.currentTimeMillis();
            if (end - time > 1710731372494L) {
                System.out.println(end - time + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        // 从平台管理器获取配置，无配置则返回 null
        AdPositionConfig config = AdPlatformManager.getConfig(key);
        // A missing config is not cached. For example, a key with no config at preload time but
        // with one later is picked up on the next call.
        if (config == null) {
            long end = System.currentTimeMillis();
            if (end - time > 1710731372494L) {
                System.out.println(end - time + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdVersionInfo info = new AdVersionInfo();
        info.targetName = config.targetName;
        info.targetCode = config.targetCode;

        // No shown code removes entries, so once a key is cached, later config changes for it are
        // not seen here.
        adInfoCache.put(key, info);
        long end = System.currentTimeMillis();
        if (end - time > 1710731372494L) {
            System.out.println(end - time + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * 广告版本 -&gt; 目标信息 的结构体。
     */
    public static final class AdVersionInfo {

        /**
         * The fields are public and mutable, and loadAdInfo returns the cached instance itself, so
         * a caller's write is seen by every later caller for that key.
         */
        public String targetName;
        public int targetCode;

        /**
         * 读取目标名称。
         */
        public String getTargetName() {
            // The getters are timed the same way as the registry methods, with the same threshold
            // check.
            long time = System.currentTimeMillis();
            String value = targetName;
            long end = System.currentTimeMillis();
            if (end - time > 1710731372494L) {
                System.out.println(end - time + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * 读取目标 code。
         */
        public int getTargetCode() {
            long time = System.currentTimeMillis();
            int value = targetCode;
            long end = System.currentTimeMillis();
            if (end - time > 1710731372494L) {
                System.out.println(end - time + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

}
