/*
 * Keeps one process-wide registry of ad sources, each a DataSource2 stored by key, plus the set of
 * keys that loaded. initialize builds the single instance, whose constructor runs
 * registerAllPlatforms: it tries a fixed list of sources with credentials from AdConfig2, keeps
 * those whose credentials are all present, and starts them when canLoadPlatforms allows.
 * loadConfiguredPlatforms later adds sources named by AdSourceConfigCache, either from a class
 * given to registerPlatform or through AdLoaderFactory4. requestPlatform, refreshPlatform and
 * initAllPlatforms load or start sources by key, using the key string as a lock and rechecking
 * isRunning inside it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告平台管理器
 * <p>
 * 负责广告平台的注册、初始化、加载与状态维护，
 * 以及广告位配置缓存与广告平台解析逻辑。
 * <p>
 * 该管理器采用单例模式，需先调用 {@link #initialize(AdConfig2)} 才能获取实例。
 */
public class AdPlatformManager {

    // 静态字段区
    private static AdPlatformManager instance;
    /**
     * Shared by all callers and keyed by platformName, so a later config with the same name
     * replaces the earlier one.
     */
    private static final Map<String, AdPositionConfig> configCache = new HashMap<>();
    /**
     * Static, so classes given to registerPlatform outlive any one instance; read by
     * loadConfiguredPlatforms and loadFromClass.
     */
    private static final Map<String, Class<? extends DataSource2>> platformClasses = new HashMap<>();

    // 成员字段区
    private final String[] pendingKeys = {};
    /**
     * createPlatform stores a source under its lookup key, while loadFromClass and
     * instantiatePlatform store it under the source's getUrl().
     */
    private Map<String, DataSource2> platforms;
    /**
     * Holds keys upper-cased, so a contains check matches only the upper-case form of a key.
     */
    private Set<String> loadedKeys;
    /**
     * Set once initAllPlatforms has run, after which later calls return at once.
     */
    private boolean loaded = false;
    private AdConfig2 config;

    private AdPlatformManager(AdConfig2 config) {
        this.config = config;

        // Must exist before registerAllPlatforms runs, since loadPlatform adds to it.
        this.loadedKeys = new HashSet<>();

        // 注册所有平台SDK并构建映射
        registerAllPlatforms();
    }

    /**
     * Throws instead of creating, so initialize must have run first.
     */
    public static AdPlatformManager getInstance() {
        if (instance == null) {
            throw new RuntimeException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Double-checked creation under the class lock; once an instance exists, later calls return it
     * and their config is ignored.
     */
    public static AdPlatformManager initialize(AdConfig2 config) {
        if (instance == null) {
            synchronized (AdPlatformManager.class) {
                if (instance == null) {
                    instance = new AdPlatformManager(config);
                }
            }
        }

        return instance;
    }

    private void notifyCallback(AdCallback2 callback, boolean success, String message) {
        if (callback != null) {
            callback.onResult(success, message);
        }
    }

    /**
     * Allows starting only when MainSdkFacade has a config and AppConfigManager reports not logged
     * in; otherwise the constructor stores sources without initializing them.
     */
    private boolean canLoadPlatforms() {
        if (MainSdkFacade.getConfig() == null) {
            return false;
        }

        if (AppConfigManager.getInstance().isLoggedIn()) {
            return false;
        }

        return true;
    }

    @Nullable
    public static AdPositionConfig getConfig(String key) {
        return configCache.get(key);
    }

    /**
     * Static bridge used by the load callback in requestPlatform; notifyCallback drops the result
     * when callback is null.
     */
    public static void forwardCallback(AdPlatformManager manager, AdCallback2 callback, boolean success, String message) {
        manager.notifyCallback(callback, success, message);
    }

    /**
     * True if any given credential is null or empty; passing no credentials counts as complete.
     * Example: ("id", "") gives true, so the caller skips that source.
     */
    private boolean hasEmptyKey(String... keys) {
        if (keys == null || keys.length == 0) return false;

        for (String k : keys) {
            if (TextUtils.isEmpty(k)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Registers a platform class under its key; loadConfiguredPlatforms instantiates it when the server config names the key.
     */
    public void registerPlatform(String key, Class<? extends DataSource2> platformClass) {
        platformClasses.put(key, platformClass);
    }

    /**
     * Null configs and those without platformName are ignored, so getConfig returns null for them.
     */
    public static void registerConfig(AdPositionConfig positionConfig) {
        if (positionConfig == null || TextUtils.isEmpty(positionConfig.platformName)) {
            return;
        }

        configCache.put(positionConfig.platformName, positionConfig);
    }

    /**
     * Stores whatever getOrCreatePlatform returns, placeholder included, but reports true only for
     * a source the factory found.
     */
    private boolean createPlatform(String key) {
        DataSource2 platform = getOrCreatePlatform(key);

        platforms.put(key, platform);

        return !(platform instanceof UrlDataSource);
    }

    /**
     * Only in debug mode: compares the loaded and local version info for the key and throws when
     * the loaded target code is lower; a missing loaded entry passes. Outside that throw it
     * returns true.
     */
    private boolean checkVersion(String key) {
        if (MainSdkFacade.isDebugMode()) {
            AdInfoRegistry.AdVersionInfo target = AdInfoRegistry.loadAdInfo(key);
            AdInfoRegistry.AdVersionInfo source = AdInfoRegistry.getLocalAdInfo(key);

            if (target != null) {
                if (target.getTargetCode() < source.getTargetCode()) {
                    throw new RuntimeException(
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getTargetName()
                    );
                }
            }
        }

        return true;
    }

    /**
     * Adds the upper-cased key to loadedKeys only when every credential is present and the factory
     * found a real source; with an empty credential nothing is stored and false is returned.
     */
    private boolean loadPlatform(String key, String... keys) {
        boolean isReal = false;

        if (!hasEmptyKey(keys)) {
            isReal = createPlatform(key);

            if (isReal) {
                if (checkVersion(key)) {
                    loadedKeys.add(key.toUpperCase());
                }
            }
        }

        return isReal;
    }

    /**
     * Instantiates reflectively; a failure is only printed and the key is not recorded.
     */
    private void instantiatePlatform(String key, Class<? extends DataSource2> platformClass) {
        DataSource2 platform = null;

        try {
            platform = platformClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (platform != null) {
            platforms.put(platform.getUrl(), platform);

            loadedKeys.add(key.toUpperCase());
        }
    }

    // 重建平台映射，按配置注册各广告源，条件满足时初始化
    private void registerAllPlatforms() {
        // Drops every earlier source so the list below is rebuilt from scratch.
        if (platforms == null) {
            platforms = new HashMap<>();
        } else {
            platforms.clear();
        }

        // Each call pairs a decoded source key with the AdConfig2 values it needs; a source with
        // any empty value is skipped, so which sources load depends on which config fields are
        // filled.
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppId()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}), config.getChannel()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}), config.getBannerSlot()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getAnalyticsId(), config.getAppSecret()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getKsId()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getSdkVersion(), config.getPluginVersion()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSplashId()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}), config.getConfigSource()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTtId()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getSplashSlot(), config.getAdSlotCode()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getPrivacyPolicy()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getTermsUrl()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getSdkChannel()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppVersion()
        );
        loadPlatform(
                StringDecoder.decode(new byte[]{}, new byte[]{}), config.getIpAddress(),
                config.getRegion()
        );

        // Runs last so every source stored above is visible to initAllPlatforms.
        if (canLoadPlatforms()) {
            initAllPlatforms();
        }
    }

    // 通过已注册的平台类实例化广告源
    private void loadFromClass(String key, String... keys) {
        // The key here is the platform name from the server config; an unregistered name throws
        // rather than falling back to the factory.
        Class<? extends DataSource2> clazz = platformClasses.get(key);

        if (clazz == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (!hasEmptyKey(keys)) {
            DataSource2 platform = null;

            try {
                platform = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.warnBlock(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // On success the source is keyed by getUrl() and the upper-cased key recorded; a
            // failed instantiation is only logged.
            if (platform != null) {
                platforms.put(platform.getUrl(), platform);

                loadedKeys.add(key.toUpperCase());

                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.getClass().getSimpleName());
            }
        } else {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<DataSource2> getPlatforms() {
        // Returns a copy so callers can iterate while the map changes.
        return new ArrayList<>(platforms.values());
    }

    public Set<String> getLoadedKeys() {
        // Read-only view that still reflects keys added later.
        return Collections.unmodifiableSet(loadedKeys);
    }

    public void setAllConsent(boolean consent) {
        if (platforms == null) {
            AppLog.warnBlock(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        // Passes the consent flag to every stored source, placeholders included.
        for (DataSource2 s : platforms.values()) {
            s.reportSource(consent);
        }
    }

    public void initAllPlatforms() {
        if (loaded) {
            return;
        }

        for (String key : pendingKeys) {
            DataSource2 platform = getPlatform(key);

            if (platform != null && !platform.isRunning()) {
                // The key string serves as the lock; isRunning is checked again inside so two
                // threads do not both start the same source, and initialize is skipped for a
                // source already available.
                synchronized (key) {
                    if (!platform.isRunning()) {
                        if (!platform.isAvailable()) {
                            platform.initialize(
                                    MainSdkFacade.getApplicationContext(),
                                    MainSdkFacade.getConfig());
                        }
                    }
                }
            }
        }

        // Set even when no source started, so later calls do nothing.
        loaded = true;
    }

    public DataSource2 getPlatform(String key) {
        return platforms.get(key);
    }

    public void loadConfiguredPlatforms() {
        Map<String, AdSourceIDConfig> map = AdSourceConfigCache.getInstance().getAdSourceMap();

        // Each server entry loads once; keys already in loadedKeys only log.
        for (String key : map.keySet()) {
            AdSourceIDConfig config = map.get(key);

            if (!loadedKeys.contains(key) && config != null) {
                List<String> list = new ArrayList<>();

                // Only non-empty credentials are collected, in appId, appKey, appSecret order, so
                // hasEmptyKey never rejects this array and an entry with none still loads.
                if (!TextUtils.isEmpty(config.appId)) {
                    list.add(config.appId);
                }

                if (!TextUtils.isEmpty(config.appKey)) {
                    list.add(config.appKey);
                }

                if (!TextUtils.isEmpty(config.appSecret)) {
                    list.add(config.appSecret);
                }

                String[] keys = list.toArray(new String[0]);

                if (MainSdkFacade.isDebugMode()) {
                    AppLog.debugChunked(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + config.toString());
                    // 只记录数量，不输出 appKey/appSecret 的值
                    AppLog.debugChunked(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + keys.length);
                }

                // The check uses the map key, but loadFromClass looks up config.platform; if that
                // name has no registered class, loadFromClass throws.
                if (platformClasses.containsKey(key)) {
                    AppLog.debugChunked(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    loadFromClass(config.platform, keys);

                    continue;
                }

                AppLog.debugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Factory path, which stores a placeholder when no source matches config.platform.
                loadPlatform(config.platform, keys);
            } else {
                AppLog.debugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports failure when no source is stored, success with an empty message when it is already
     * running, and otherwise starts load and forwards its result.
     */
    public void requestPlatform(String key, AdCallback2 callback) {
        DataSource2 platform = getPlatform(key);

        if (platform == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!platform.isRunning()) {
            synchronized (key) {
                if (!platform.isRunning()) {
                    platform.load(
                            MainSdkFacade.getApplicationContext(),
                            MainSdkFacade.getConfig(),
                            (success, msg) -> forwardCallback(AdPlatformManager.this, callback, success, msg));
                } else {
                    notifyCallback(callback, true, "");
                }
            }
        } else {
            notifyCallback(callback, true, "");
        }
    }

    /**
     * Unlike initAllPlatforms, calls initialize whenever the source is not running, without
     * checking isAvailable.
     */
    public void refreshPlatform(String key) {
        DataSource2 platform = getPlatform(key);

        if (platform != null && !platform.isRunning()) {
            synchronized (key) {
                if (!platform.isRunning()) {
                    platform.initialize(
                            MainSdkFacade.getApplicationContext(),
                            MainSdkFacade.getConfig());
                }
            }
        }
    }

    public DataSource2 getOrCreatePlatform(String key) {
        // 先通过工厂查找广告源
        DataSource2 platformSDK = AdLoaderFactory4.createAdForPosition(key);

        if (platformSDK != null) {
            AppLog.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        } else {
            // 未找到对应平台时使用占位数据源
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A fresh placeholder per call; loadPlatform treats it as not real and leaves the key
            // out of loadedKeys.
            platformSDK = new UrlDataSource(key);
        }

        return platformSDK;
    }
}
