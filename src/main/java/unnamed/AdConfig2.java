/*
 * Holds the ad SDK's settings as one object, produced by the nested AdConfigBuilder and read back
 * through getters. The builder collects values through chained setters, and for some fields it
 * also records a flag that the setter ran; build() replaces each such field whose flag is unset
 * with the value of a static default method, calls the all-argument constructor, and then copies
 * startupBlocked in separately. Many string getters do not return their field directly but pass it
 * as the fallback to resolveConfigValue, which prefers a non-empty appId or appKey found in the
 * AdSourceConfigCache map under an upper-cased source name. toBuilder reverses the path, feeding
 * every raw field into a new builder, and a few setters change an existing instance in place.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告SDK配置类
 */
public class AdConfig2 {
    /**
     * Has the same value, 1, that defaultSourceTypeValue returns for build() when setSourceType
     * was never called; the two are written as separate literals, so editing one leaves the other
     * unchanged.
     */
    public static final int SOURCE_TYPE_DEFAULT = 1;
    // 按广告源取配置值时的键类型
    public static final int KEY_TYPE_APP_ID = 0;
    /**
     * resolveConfigValue switches on the literals 0, 1 and 2 rather than on these constants, so
     * the constants document the mapping to appId, appKey and appSecret, but renumbering one would
     * not change which value the lookup reads.
     */
    public static final int KEY_TYPE_APP_KEY = 1;
    public static final int KEY_TYPE_APP_SECRET = 2;
    /**
     * Any int is stored without a range check; when the builder's setSourceType was not called,
     * build() supplies 1 here.
     */
    private int sourceType;
    private boolean debugEnabled;
    private String appDomain;
    private String appId;
    private String userAgreementUrl;
    private String appName;
    private String appVersion;
    private String customUserAgent;
    private String channel;
    private String splashId;
    private String feedSlot;
    private String rewardSlot;
    private String nativeId;
    private String packageName;
    private String privacyUrl;
    /**
     * maxAdCount and retryCount have no set-flag in the builder, so a config built without their
     * setters carries the int default 0; neither value is range-checked.
     */
    private int maxAdCount;
    private int retryCount;
    private String subtitleText;
    private String sdkName;
    /**
     * Stored and returned as given, and null when the builder's setEnvironment was not called;
     * toBuilder hands the same reference to the new builder.
     */
    private MainSdkFacade.ActionCallback environment;
    private String bannerLayout;
    private String privacyPolicy;
    private String interstitialId;
    private String adSlotCode;
    private String landingUrl;
    private String sdkChannel;
    private String nativeSlot;
    private String ksId;
    private String mediaId;
    private String sdkVersion;
    private boolean bannerEnabled;
    private String deviceId;
    private String rewardId;
    /**
     * The constructor keeps the caller's list reference, so later changes made to that list
     * through another holder show through getAllowedChannels and through any config made with
     * toBuilder.
     */
    private List<String> allowedChannels;
    private boolean autoDownload;
    private boolean verbose;
    private String termsUrl;
    private String countryCode;
    private String crashReportPath;
    private String mediaName;
    /**
     * Read directly by getAppSecret with no cache lookup; getConfigSource does not read this field
     * at all.
     */
    private String appSecret;
    private String splashSlot;
    private String ttId;
    private boolean splashTrack;
    private boolean httpsEnabled;
    /**
     * Marked deprecated but still carried through build() and toBuilder; it falls back to false
     * when setTestMode was not called.
     */
    @Deprecated
    private boolean testMode;
    private String pluginVersion;
    private String ipAddress;
    private String region;
    private String adSource;
    private String bannerSlot;
    private boolean splashEnabled;
    private boolean profileEnabled;
    /**
     * When setAdFormat was not called, build() stores -1 here rather than the int default 0, so
     * after build() a 0 can only come from an explicit setAdFormat(0).
     */
    private int adFormat;
    private boolean rewardEnabled;
    private boolean nativeEnabled;
    private String landingSlot;
    private boolean cacheEnabled;
    /**
     * Bounded by EventReportService rather than by Activity, unlike landingActivityClass; the
     * class token is stored and returned unchanged and may be null.
     */
    private Class<? extends EventReportService> splashActivityClass;
    private Class<? extends RewardAdActivity> rewardActivityClass;
    private AdEventListener adListener;
    private AdCallback2 adCallback;
    private Class<? extends Activity> landingActivityClass;
    private AdStyle adStyle;
    private String iconUrl;
    private String analyticsId;
    private boolean interstitialEnabled;
    /**
     * Null unless setLogConfigs ran, because the default supplier returns null; readers of
     * getLogConfigs have to handle null as well as an empty array.
     */
    private LogConfigE[] logConfigs;
    private boolean clickTrackEnabled;
    /**
     * Takes 0 through build() when setSplashTimeout was not called; negative values are stored as
     * given.
     */
    private int splashTimeout;
    private List<String> tagList;
    private int orientation;
    private ParamResolver analyticsTracker;
    private boolean mediaEnabled;
    private boolean networkCacheEnabled;
    private boolean adSlotAutoLoad;
    /**
     * Not a constructor parameter: within this class only the builder's build() writes it, after
     * construction, so a config made by calling the constructor directly holds false.
     */
    private boolean startupBlocked;
    /**
     * Through build() this is a fresh empty HashMap when setExtraParams was not called, but an
     * explicit setExtraParams(null) stores null, after which getExtraParam throws
     * NullPointerException.
     */
    private Map<String, List<String>> extraParams;

    /**
     * Takes every field except startupBlocked, strictly by position; build() must list its
     * arguments in this same order, and because neighbouring parameters often share a type, as in
     * the long runs of String and boolean, swapping two would still compile but put values into
     * the wrong fields.
     */
    public AdConfig2(int sourceType, boolean debugEnabled, String appDomain, String appId, String userAgreementUrl,
            String appName, String appVersion, String customUserAgent, String channel, String splashId,
            String feedSlot, String rewardSlot, String nativeId, String packageName, String privacyUrl,
            int maxAdCount, int retryCount, String subtitleText, String sdkName,
            MainSdkFacade.ActionCallback environment, String bannerLayout, String privacyPolicy,
            String interstitialId, String adSlotCode, String landingUrl, String sdkChannel, String nativeSlot,
            String ksId, String mediaId, String sdkVersion, boolean bannerEnabled, String deviceId, String rewardId,
            List<String> allowedChannels, boolean autoDownload, boolean verbose, String termsUrl, String countryCode,
            String crashReportPath, String mediaName, String appSecret, String splashSlot, String ttId,
            boolean splashTrack, boolean httpsEnabled, boolean testMode, String pluginVersion, String ipAddress,
            String region, String adSource, String bannerSlot, boolean splashEnabled, boolean profileEnabled,
            int adFormat, boolean rewardEnabled, boolean nativeEnabled, String landingSlot, boolean cacheEnabled,
            Class<? extends EventReportService> splashActivityClass, Class<? extends RewardAdActivity> rewardActivityClass,
            AdEventListener adListener, AdCallback2 adCallback, Class<? extends Activity> landingActivityClass,
            AdStyle adStyle, String iconUrl, String analyticsId, boolean interstitialEnabled,
            LogConfigE[] logConfigs, boolean clickTrackEnabled, int splashTimeout, List<String> tagList,
            int orientation, ParamResolver analyticsTracker, boolean mediaEnabled, boolean networkCacheEnabled,
            boolean adSlotAutoLoad, Map<String, List<String>> extraParams) {
        // Each argument is assigned as given with no null or range checks, so any defaulting has
        // to happen in the builder before this constructor runs.
        this.sourceType = sourceType;
        this.debugEnabled = debugEnabled;
        this.appDomain = appDomain;
        this.appId = appId;
        this.userAgreementUrl = userAgreementUrl;
        this.appName = appName;
        this.appVersion = appVersion;
        this.customUserAgent = customUserAgent;
        this.channel = channel;
        this.splashId = splashId;
        this.feedSlot = feedSlot;
        this.rewardSlot = rewardSlot;
        this.nativeId = nativeId;
        this.packageName = packageName;
        this.privacyUrl = privacyUrl;
        this.maxAdCount = maxAdCount;
        this.retryCount = retryCount;
        this.subtitleText = subtitleText;
        this.sdkName = sdkName;
        this.environment = environment;
        this.bannerLayout = bannerLayout;
        this.privacyPolicy = privacyPolicy;
        this.interstitialId = interstitialId;
        this.adSlotCode = adSlotCode;
        this.landingUrl = landingUrl;
        this.sdkChannel = sdkChannel;
        this.nativeSlot = nativeSlot;
        this.ksId = ksId;
        this.mediaId = mediaId;
        this.sdkVersion = sdkVersion;
        this.bannerEnabled = bannerEnabled;
        this.deviceId = deviceId;
        this.rewardId = rewardId;
        this.allowedChannels = allowedChannels;
        this.autoDownload = autoDownload;
        this.verbose = verbose;
        this.termsUrl = termsUrl;
        this.countryCode = countryCode;
        this.crashReportPath = crashReportPath;
        this.mediaName = mediaName;
        this.appSecret = appSecret;
        this.splashSlot = splashSlot;
        this.ttId = ttId;
        this.splashTrack = splashTrack;
        this.httpsEnabled = httpsEnabled;
        this.testMode = testMode;
        this.pluginVersion = pluginVersion;
        this.ipAddress = ipAddress;
        this.region = region;
        this.adSource = adSource;
        this.bannerSlot = bannerSlot;
        this.splashEnabled = splashEnabled;
        this.profileEnabled = profileEnabled;
        this.adFormat = adFormat;
        this.rewardEnabled = rewardEnabled;
        this.nativeEnabled = nativeEnabled;
        this.landingSlot = landingSlot;
        this.cacheEnabled = cacheEnabled;
        this.splashActivityClass = splashActivityClass;
        this.rewardActivityClass = rewardActivityClass;
        this.adListener = adListener;
        this.adCallback = adCallback;
        this.landingActivityClass = landingActivityClass;
        this.adStyle = adStyle;
        this.iconUrl = iconUrl;
        this.analyticsId = analyticsId;
        this.interstitialEnabled = interstitialEnabled;
        this.logConfigs = logConfigs;
        this.clickTrackEnabled = clickTrackEnabled;
        this.splashTimeout = splashTimeout;
        this.tagList = tagList;
        this.orientation = orientation;
        this.analyticsTracker = analyticsTracker;
        this.mediaEnabled = mediaEnabled;
        this.networkCacheEnabled = networkCacheEnabled;
        this.adSlotAutoLoad = adSlotAutoLoad;
        this.extraParams = extraParams;
    }

    /**
     * Public entry to defaultRewardIdValue, which build() calls when setRewardId was not used; it
     * returns whatever string StringDecoder.decode yields there.
     */
    public static String getDefaultRewardId() {
        long start = System.currentTimeMillis();
        String value = defaultRewardIdValue();
        long elapsed = System.currentTimeMillis() - start;
        // The branch compares the measured milliseconds with a fixed threshold and only prints;
        // the value returned is the one computed above whether or not the branch runs. The same
        // pattern surrounds the other methods of this class.
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies 0, the orientation that build() uses when setOrientation was not called; 0 also
     * equals the int default, so for now the flag changes nothing unless this value changes.
     */
    private static int defaultOrientationValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Supplies false for adSlotAutoLoad; build() reaches it through isDefaultAdSlotAutoLoad, not
     * directly.
     */
    private static boolean defaultAdSlotAutoLoadValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Public entry to defaultProfileEnabledValue, giving build() false when setProfileEnabled was
     * not called.
     */
    public static boolean isDefaultProfileEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultProfileEnabledValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies false for networkCacheEnabled, which build() reads through
     * isDefaultNetworkCacheEnabled.
     */
    private static boolean defaultNetworkCacheEnabledValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Supplies 0 as the splash timeout that build() stores when setSplashTimeout was not called.
     */
    private static int defaultSplashTimeoutValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Public entry to defaultAdSlotAutoLoadValue, used by build() when setAdSlotAutoLoad was not
     * called; the result is false.
     */
    public static boolean isDefaultAdSlotAutoLoad() {
        long start = System.currentTimeMillis();
        boolean value = defaultAdSlotAutoLoadValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public entry to defaultSourceTypeValue; build() takes its 1 only when setSourceType was
     * never called, so an explicit setSourceType(0) is kept as 0 and not replaced.
     */
    public static int getDefaultSourceType() {
        long start = System.currentTimeMillis();
        int value = defaultSourceTypeValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public entry to defaultLogConfigsValue; build() stores the null it returns when
     * setLogConfigs was not called.
     */
    public static LogConfigE[] getDefaultLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] value = defaultLogConfigsValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies false for cacheEnabled, reached through isDefaultCacheEnabled.
     */
    private static boolean defaultCacheEnabledValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Public entry to defaultNetworkCacheEnabledValue, which build() consults only when
     * networkCacheEnabledSet is false.
     */
    public static boolean isDefaultNetworkCacheEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultNetworkCacheEnabledValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies false for interstitialEnabled, reached through isDefaultInterstitialEnabled.
     */
    private static boolean defaultInterstitialEnabledValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null instead of an empty array, so a config built without setLogConfigs has no log
     * configuration array at all.
     */
    private static LogConfigE[] defaultLogConfigsValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Public entry to defaultBannerEnabledValue; unlike most boolean defaults here it yields true,
     * so leaving out setBannerEnabled keeps the banner flag on.
     */
    public static boolean isDefaultBannerEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultBannerEnabledValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies 1, the same number as SOURCE_TYPE_DEFAULT, for build() when setSourceType was not
     * called.
     */
    private static int defaultSourceTypeValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Public entry to defaultDeviceIdValue; build() uses its decoded string when setDeviceId was
     * not called, while setDeviceId(null) keeps null.
     */
    public static String getDefaultDeviceId() {
        long start = System.currentTimeMillis();
        String value = defaultDeviceIdValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public entry to defaultHttpsEnabledValue, giving build() false when setHttpsEnabled was not
     * called.
     */
    public static boolean isDefaultHttpsEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultHttpsEnabledValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public entry to defaultMediaEnabledValue; it yields true, so media stays enabled unless
     * setMediaEnabled(false) is called explicitly.
     */
    public static boolean isDefaultMediaEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultMediaEnabledValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies false for profileEnabled, reached through isDefaultProfileEnabled.
     */
    private static boolean defaultProfileEnabledValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Supplies true for mediaEnabled; bannerEnabled is the only other boolean here whose default
     * is true.
     */
    private static boolean defaultMediaEnabledValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Supplies false for httpsEnabled, reached through isDefaultHttpsEnabled.
     */
    private static boolean defaultHttpsEnabledValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Public entry to defaultCacheEnabledValue, used by build() when cacheEnabledSet is false.
     */
    public static boolean isDefaultCacheEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultCacheEnabledValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies -1 for adFormat, a value that lets an unset format be told apart from an explicit
     * 0.
     */
    private static int defaultAdFormatValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Public entry to defaultSplashTimeoutValue, giving build() 0 when no timeout was set.
     */
    public static int getDefaultSplashTimeout() {
        long start = System.currentTimeMillis();
        int value = defaultSplashTimeoutValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies false for the deprecated testMode flag, reached through isDefaultTestMode.
     */
    private static boolean defaultTestModeValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Public entry to defaultInterstitialEnabledValue, giving build() false when
     * setInterstitialEnabled was not called.
     */
    public static boolean isDefaultInterstitialEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultInterstitialEnabledValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies false for rewardEnabled, reached through isDefaultRewardEnabled.
     */
    private static boolean defaultRewardEnabledValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 按广告源名称从缓存中取配置值，取不到时返回传入的默认值。
     *
     * @param defaultValue 默认值
     * @param adSourceName 广告源名称（查找时转为大写）
     * @param keyType      0=appId，1=appKey，2=appSecret，-1 直接返回默认值
     */
    private String resolveConfigValue(String defaultValue, String adSourceName, int keyType) {
        long start = System.currentTimeMillis();
        // keyType -1 skips the cache entirely, so on this path no source name is upper-cased and a
        // null adSourceName causes no error.
        if (keyType == -1) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372563L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        // The map is fetched anew on each call rather than held in a field, so the result depends
        // on the cache's state when a getter runs, not when the config was built.
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigCache.getInstance().getAdSourceMap();
        // toUpperCase() with no argument uses the default locale, so lookups match only entries
        // stored under upper-case keys; for example "abc" looks up "ABC". A null adSourceName
        // throws NullPointerException here.
        String key = adSourceName.toUpperCase();
        // Both checks are needed because a key present with a null value passes containsKey; such
        // an entry, like an absent key, ends in the fallback below.
        if (configMap.containsKey(key)) {
            AdSourceIDConfig config = configMap.get(key);
            if (config != null) {
                String value = null;
                // keyType 0 reads appId, 1 reads appKey and 2 reads appSecret; any other value
                // except -1 leaves value null and so falls through to the default.
                switch (keyType) {
                    case 0:
                        value = config.appId;
                        break;
                    case 1:
                        value = config.appKey;
                        break;
                    case 2:
                        value = config.appSecret;
                        break;
                }
                // TextUtils.isEmpty treats null and "" alike, so a cache entry with an empty
                // appKey still yields the default. Example: the cache maps "ABC" to a config whose
                // appKey is "k1"; called with default "d", name "abc" and keyType 1, this returns
                // "k1", and with that appKey empty it returns "d".
                if (!TextUtils.isEmpty(value)) {
                    // Logs the source name and the chosen cached value before returning it; the
                    // labels come from StringDecoder.decode.
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adSourceName
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + value);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710731372563L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }
        // Reached when the key is absent, maps to null, or holds an empty value for the requested
        // key type; logs the source name with the fallback before returning it.
        AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Creates a new HashMap on every call, so each config built without setExtraParams gets its
     * own mutable map rather than one shared map.
     */
    private static Map<String, List<String>> defaultExtraParamsValue() {
        long start = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Public entry to defaultTestModeValue; build() uses its false when setTestMode was not
     * called.
     */
    public static boolean isDefaultTestMode() {
        long start = System.currentTimeMillis();
        boolean value = defaultTestModeValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the device id default as the string StringDecoder.decode returns, computed again on
     * each call.
     */
    private static String defaultDeviceIdValue() {
        long start = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public entry to defaultOrientationValue, giving build() 0.
     */
    public static int getDefaultOrientation() {
        long start = System.currentTimeMillis();
        int value = defaultOrientationValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public entry to defaultAdFormatValue; build() takes its -1 when setAdFormat was not called.
     */
    public static int getDefaultAdFormat() {
        long start = System.currentTimeMillis();
        int value = defaultAdFormatValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns a builder whose fields all hold Java defaults and whose set-flags are all false, so
     * calling build() on it at once yields every static default above and null for each reference
     * field that has no flag.
     */
    public static AdConfigBuilder newBuilder() {
        long start = System.currentTimeMillis();
        AdConfigBuilder builder = new AdConfigBuilder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Declared with the raw Map type although the value is a Map<String, List<String>>; build()
     * assigns it to a raw local as well, so the compiler checks no element types on this path.
     */
    public static Map getDefaultExtraParams() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> map = defaultExtraParamsValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Public entry to defaultNativeEnabledValue, giving build() false.
     */
    public static boolean isDefaultNativeEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultNativeEnabledValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public entry to defaultRewardEnabledValue, giving build() false.
     */
    public static boolean isDefaultRewardEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultRewardEnabledValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the reward id default as the string StringDecoder.decode returns.
     */
    private static String defaultRewardIdValue() {
        long start = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies true for bannerEnabled, reached through isDefaultBannerEnabled.
     */
    private static boolean defaultBannerEnabledValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Supplies false for nativeEnabled, reached through isDefaultNativeEnabled.
     */
    private static boolean defaultNativeEnabledValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the stored field directly; unlike getAppId, no source cache entry can override it.
     */
    public String getAnalyticsId() {
        long start = System.currentTimeMillis();
        String analyticsId = this.analyticsId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return analyticsId;
    }

    /**
     * Plain read of region, null if setRegion was not called on the builder.
     */
    public String getRegion() {
        long start = System.currentTimeMillis();
        String region = this.region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    public String getCountryCode() {
        long start = System.currentTimeMillis();
        String countryCode = this.countryCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryCode;
    }

    /**
     * Does not simply return appVersion: it passes the field as fallback to resolveConfigValue
     * with key type 0, so a non-empty appId cached under the upper-cased decoded source name is
     * returned instead. With a cached appId "x", this yields "x" even if the builder set
     * appVersion to "2".
     */
    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(appVersion,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the live map, not a copy, so a caller that modifies it changes this config and any
     * config sharing the same map through toBuilder.
     */
    public Map<String, List<String>> getExtraParams() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> extraParams = this.extraParams;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraParams;
    }

    /**
     * Resolved with key type 1, so a non-empty appKey cached for the decoded source name takes
     * precedence over bannerSlot; the field is returned only when that lookup finds nothing
     * usable.
     */
    public String getBannerSlot() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(bannerSlot,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Also uses key type 1: the cached appKey wins when non-empty, otherwise ksId is returned,
     * null included.
     */
    public String getKsId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(ksId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns retryCount as stored, 0 when the builder's setter was not called.
     */
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int value = retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Key type 0: a non-empty cached appId under the upper-cased decoded source name replaces the
     * appId given to the builder; if the cache holds nothing usable, the field is returned, even
     * when null.
     */
    public String getAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(appId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Plain read; 0 when setMaxAdCount was not called.
     */
    public int getMaxAdCount() {
        long start = System.currentTimeMillis();
        int value = maxAdCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Unlike getLandingUrl, read straight from the field without a cache lookup.
     */
    public String getLandingSlot() {
        long start = System.currentTimeMillis();
        String landingSlot = this.landingSlot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return landingSlot;
    }

    /**
     * Resolved with key type 0, so the cached appId for the decoded source name overrides
     * mediaName whenever that appId is non-empty.
     */
    public String getMediaName() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(mediaName,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False unless setNativeEnabled(true) ran, since the default supplier gives false.
     */
    public boolean isNativeEnabled() {
        long start = System.currentTimeMillis();
        boolean value = nativeEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSdkName() {
        long start = System.currentTimeMillis();
        String sdkName = this.sdkName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkName;
    }

    /**
     * Returns the stored appSecret directly, with no cache lookup.
     */
    public String getAppSecret() {
        long start = System.currentTimeMillis();
        String value = appSecret;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Changes this instance after construction; code holding the same AdConfig2 sees the new value
     * on its next isNetworkCacheEnabled call, while configs made earlier through toBuilder keep
     * theirs.
     */
    public void setNetworkCacheEnabled(boolean networkCacheEnabled) {
        long start = System.currentTimeMillis();
        this.networkCacheEnabled = networkCacheEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mutates the existing config in place; getRewardSlot reads the field directly, so the change
     * shows on the next call.
     */
    public void setRewardSlot(String rewardSlot) {
        long start = System.currentTimeMillis();
        this.rewardSlot = rewardSlot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain read of channel; sdkChannel is a separate field with its own getter.
     */
    public String getChannel() {
        long start = System.currentTimeMillis();
        String value = channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getSplashTimeout() {
        long start = System.currentTimeMillis();
        int splashTimeout = this.splashTimeout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashTimeout;
    }

    /**
     * True unless setMediaEnabled(false) was called, because the default supplier yields true.
     */
    public boolean isMediaEnabled() {
        long start = System.currentTimeMillis();
        boolean mediaEnabled = this.mediaEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaEnabled;
    }

    /**
     * Resolved with key type 0: the cached appId for the decoded source name replaces ttId
     * whenever it is non-empty.
     */
    public String getTtId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(ttId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isVerbose() {
        long start = System.currentTimeMillis();
        boolean verbose = this.verbose;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return verbose;
    }

    public Class<? extends RewardAdActivity> getRewardActivityClass() {
        long start = System.currentTimeMillis();
        Class<? extends RewardAdActivity> value = rewardActivityClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Key type 0 again; for example, a cache entry whose appId is empty falls back to mediaId,
     * while one whose appId is "m1" returns "m1".
     */
    public String getMediaId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(mediaId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Copies the raw fields, not getter results, into a new builder, so cache overrides from
     * resolveConfigValue are not baked in and the new config keeps resolving them at call time.
     * Every flagged setter is called, so each flag ends up set: a field that took its default,
     * such as adFormat -1, stays -1 in the new config even if the default supplier later changes.
     * Lists, maps, arrays, listeners and class tokens are passed by reference and end up shared by
     * both configs.
     */
    public AdConfigBuilder toBuilder() {
        long start = System.currentTimeMillis();
        AdConfigBuilder builder = new AdConfigBuilder().setSourceType(sourceType).setDebugEnabled(debugEnabled)
                .setAppDomain(appDomain).setAppId(appId).setUserAgreementUrl(userAgreementUrl)
                .setAppName(appName).setAppVersion(appVersion).setCustomUserAgent(customUserAgent)
                .setChannel(channel).setSplashId(splashId).setFeedSlot(feedSlot).setRewardSlot(rewardSlot)
                .setNativeId(nativeId).setPackageName(packageName).setPrivacyUrl(privacyUrl)
                .setMaxAdCount(maxAdCount).setRetryCount(retryCount).setSubtitleText(subtitleText)
                .setSdkName(sdkName).setEnvironment(environment).setBannerLayout(bannerLayout)
                .setPrivacyPolicy(privacyPolicy).setInterstitialId(interstitialId).setAdSlotCode(adSlotCode)
                .setLandingUrl(landingUrl).setSdkChannel(sdkChannel).setNativeSlot(nativeSlot).setKsId(ksId)
                .setMediaId(mediaId).setSdkVersion(sdkVersion).setBannerEnabled(bannerEnabled)
                .setDeviceId(deviceId).setRewardId(rewardId).setAllowedChannels(allowedChannels)
                .setAutoDownload(autoDownload).setVerbose(verbose).setTermsUrl(termsUrl)
                .setCountryCode(countryCode).setCrashReportPath(crashReportPath).setMediaName(mediaName)
                .setAppSecret(appSecret).setSplashSlot(splashSlot).setTtId(ttId).setSplashTrack(splashTrack)
                .setHttpsEnabled(httpsEnabled).setTestMode(testMode).setPluginVersion(pluginVersion)
                .setIpAddress(ipAddress).setRegion(region).setAdSource(adSource).setBannerSlot(bannerSlot)
                .setSplashEnabled(splashEnabled).setProfileEnabled(profileEnabled).setAdFormat(adFormat)
                .setRewardEnabled(rewardEnabled).setNativeEnabled(nativeEnabled).setLandingSlot(landingSlot)
                .setCacheEnabled(cacheEnabled).setSplashActivityClass(splashActivityClass)
                .setRewardActivityClass(rewardActivityClass).setAdListener(adListener).setAdCallback(adCallback)
                .setLandingActivityClass(landingActivityClass).setAdStyle(adStyle).setIconUrl(iconUrl)
                .setAnalyticsId(analyticsId).setInterstitialEnabled(interstitialEnabled)
                .setLogConfigs(logConfigs).setClickTrackEnabled(clickTrackEnabled)
                .setSplashTimeout(splashTimeout).setTagList(tagList).setOrientation(orientation)
                .setAnalyticsTracker(analyticsTracker).setMediaEnabled(mediaEnabled)
                .setNetworkCacheEnabled(networkCacheEnabled).setAdSlotAutoLoad(adSlotAutoLoad)
                .setStartupBlocked(startupBlocked).setExtraParams(extraParams);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * True after build() unless setBannerEnabled(false) was called.
     */
    public boolean isBannerEnabled() {
        long start = System.currentTimeMillis();
        boolean value = bannerEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the listener on this instance; getAdListener returns whichever listener was set
     * last.
     */
    public void setAdListener(AdEventListener adListener) {
        long start = System.currentTimeMillis();
        this.adListener = adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Key type 0: a non-empty cached appId for the decoded source name is returned in place of
     * bannerLayout.
     */
    public String getBannerLayout() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(bannerLayout,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Read straight from the field, whereas getSplashSlot is subject to the cache.
     */
    public String getSplashId() {
        long start = System.currentTimeMillis();
        String value = splashId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Class<? extends Activity> getLandingActivityClass() {
        long start = System.currentTimeMillis();
        Class<? extends Activity> landingActivityClass = this.landingActivityClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return landingActivityClass;
    }

    /**
     * Key type 1: a non-empty cached appKey takes precedence over sdkVersion.
     */
    public String getSdkVersion() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(sdkVersion,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Holds the decoded default string when setRewardId was never called, or exactly what was
     * passed to it, null included, when it was.
     */
    public String getRewardId() {
        long start = System.currentTimeMillis();
        String rewardId = this.rewardId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardId;
    }

    public Class<? extends EventReportService> getSplashActivityClass() {
        long start = System.currentTimeMillis();
        Class<? extends EventReportService> splashActivityClass = this.splashActivityClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashActivityClass;
    }

    /**
     * 0 when setOrientation was not called; any int is accepted.
     */
    public int getOrientation() {
        long start = System.currentTimeMillis();
        int value = orientation;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Key type 1; the cached appKey wins over privacyPolicy when it is non-empty.
     */
    public String getPrivacyPolicy() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(privacyPolicy,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String iconUrl = this.iconUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Returns the stored list reference itself, which is null if setAllowedChannels was not
     * called.
     */
    public List<String> getAllowedChannels() {
        long start = System.currentTimeMillis();
        List<String> allowedChannels = this.allowedChannels;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowedChannels;
    }

    public boolean isDebugEnabled() {
        long start = System.currentTimeMillis();
        boolean debugEnabled = this.debugEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugEnabled;
    }

    /**
     * splashEnabled has no set-flag in the builder, so it is false unless setSplashEnabled(true)
     * was called.
     */
    public boolean isSplashEnabled() {
        long start = System.currentTimeMillis();
        boolean value = splashEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Key type 0: a non-empty cached appId overrides splashSlot.
     */
    public String getSplashSlot() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(splashSlot,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPrivacyUrl() {
        long start = System.currentTimeMillis();
        String privacyUrl = this.privacyUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return privacyUrl;
    }

    /**
     * Key type 0 with adSource as the fallback; the source name used for the lookup comes from
     * StringDecoder.decode, not from the adSource field.
     */
    public String getAdSource() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(adSource,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Plain read of sdkChannel with no cache lookup.
     */
    public String getSdkChannel() {
        long start = System.currentTimeMillis();
        String sdkChannel = this.sdkChannel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkChannel;
    }

    /**
     * False unless setAdSlotAutoLoad(true) was called.
     */
    public boolean isAdSlotAutoLoad() {
        long start = System.currentTimeMillis();
        boolean adSlotAutoLoad = this.adSlotAutoLoad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotAutoLoad;
    }

    public boolean isProfileEnabled() {
        long start = System.currentTimeMillis();
        boolean profileEnabled = this.profileEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return profileEnabled;
    }

    /**
     * Mutates feedSlot on this instance; getFeedSlot reads the field directly, so the next call
     * returns the new value.
     */
    public void setFeedSlot(String feedSlot) {
        long start = System.currentTimeMillis();
        this.feedSlot = feedSlot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Key type 0: adSlotCode is returned only when the cache has no non-empty appId for the
     * decoded source name.
     */
    public String getAdSlotCode() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(adSlotCode,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A null or empty pluginVersion is replaced by the string StringDecoder.decode returns; any
     * other value, even one of only spaces, is returned unchanged.
     */
    public String getPluginVersion() {
        long start = System.currentTimeMillis();
        String value = TextUtils.isEmpty(pluginVersion)
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : pluginVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSubtitleText() {
        long start = System.currentTimeMillis();
        String subtitleText = this.subtitleText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleText;
    }

    /**
     * Key type 0: a non-empty cached appId replaces appName.
     */
    public String getAppName() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(appName,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public ParamResolver getAnalyticsTracker() {
        long start = System.currentTimeMillis();
        ParamResolver analyticsTracker = this.analyticsTracker;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return analyticsTracker;
    }

    public String getCustomUserAgent() {
        long start = System.currentTimeMillis();
        String value = customUserAgent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAppDomain() {
        long start = System.currentTimeMillis();
        String value = appDomain;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * No set-flag exists for autoDownload, so it is false unless setAutoDownload(true) was called.
     */
    public boolean isAutoDownload() {
        long start = System.currentTimeMillis();
        boolean autoDownload = this.autoDownload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoDownload;
    }

    public AdCallback2 getAdCallback() {
        long start = System.currentTimeMillis();
        AdCallback2 value = adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reflects the latest setNetworkCacheEnabled call on this instance, or the value fixed at
     * build time if none was made.
     */
    public boolean isNetworkCacheEnabled() {
        long start = System.currentTimeMillis();
        boolean value = networkCacheEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False by default through build() when setHttpsEnabled was not called.
     */
    public boolean isHttpsEnabled() {
        long start = System.currentTimeMillis();
        boolean value = httpsEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getNativeId() {
        long start = System.currentTimeMillis();
        String nativeId = this.nativeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeId;
    }

    /**
     * Holds the decoded default when setDeviceId was never called on the builder.
     */
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        String deviceId = this.deviceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Returns null for an absent key or a key mapped to null, and throws NullPointerException when
     * extraParams itself is null; the HashMap that build() creates by default also accepts a null
     * key.
     */
    public List<String> getExtraParam(String key) {
        long start = System.currentTimeMillis();
        List<String> list = extraParams.get(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public int getSourceType() {
        long start = System.currentTimeMillis();
        int sourceType = this.sourceType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns the caller-supplied list reference, or null when setTagList was not called.
     */
    public List<String> getTagList() {
        long start = System.currentTimeMillis();
        List<String> tagList = this.tagList;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagList;
    }

    public boolean isSplashTrack() {
        long start = System.currentTimeMillis();
        boolean value = splashTrack;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads no field of this config: the result comes from the static
     * MainSdkFacade.getAppSecret(), so it does not depend on which AdConfig2 instance is asked.
     */
    public String getConfigSource() {
        long start = System.currentTimeMillis();
        String value = MainSdkFacade.getAppSecret();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getRewardSlot() {
        long start = System.currentTimeMillis();
        String rewardSlot = this.rewardSlot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardSlot;
    }

    /**
     * Key type 0: a non-empty cached appId replaces interstitialId.
     */
    public String getInterstitialId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(interstitialId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isRewardEnabled() {
        long start = System.currentTimeMillis();
        boolean rewardEnabled = this.rewardEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardEnabled;
    }

    /**
     * Key type 1: a non-empty cached appKey replaces landingUrl.
     */
    public String getLandingUrl() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(landingUrl,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public AdStyle getAdStyle() {
        long start = System.currentTimeMillis();
        AdStyle adStyle = this.adStyle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStyle;
    }

    /**
     * Returns the stored deprecated flag, false when setTestMode was not called.
     */
    @Deprecated
    public boolean isTestMode() {
        long start = System.currentTimeMillis();
        boolean testMode = this.testMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testMode;
    }

    /**
     * Returns the stored array itself, null unless setLogConfigs ran; a caller that writes into it
     * changes this config.
     */
    public LogConfigE[] getLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] logConfigs = this.logConfigs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    public MainSdkFacade.ActionCallback getEnvironment() {
        long start = System.currentTimeMillis();
        MainSdkFacade.ActionCallback value = environment;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isCacheEnabled() {
        long start = System.currentTimeMillis();
        boolean cacheEnabled = this.cacheEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    /**
     * Whether the remote ad config fetch waits until the SDK has started (AdConfigManager.runPendingInit).
     */
    public boolean isStartupBlocked() {
        // Reads the field without the timing wrapper the other getters use; the value is false
        // unless the builder's setStartupBlocked(true) ran before build().
        return startupBlocked;
    }

    public AdEventListener getAdListener() {
        long start = System.currentTimeMillis();
        AdEventListener adListener = this.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * -1 when setAdFormat was not called on the builder.
     */
    public int getAdFormat() {
        long start = System.currentTimeMillis();
        int adFormat = this.adFormat;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adFormat;
    }

    public String getIpAddress() {
        long start = System.currentTimeMillis();
        String ipAddress = this.ipAddress;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ipAddress;
    }

    public String getPackageName() {
        long start = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    /**
     * Key type 0: a non-empty cached appId replaces nativeSlot.
     */
    public String getNativeSlot() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(nativeSlot,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Key type 0: a non-empty cached appId replaces userAgreementUrl.
     */
    public String getUserAgreementUrl() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(userAgreementUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the callback on this instance after construction; getAdCallback returns the latest
     * one.
     */
    public void setAdCallback(AdCallback2 adCallback) {
        long start = System.currentTimeMillis();
        this.adCallback = adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClickTrackEnabled() {
        long start = System.currentTimeMillis();
        boolean value = clickTrackEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isInterstitialEnabled() {
        long start = System.currentTimeMillis();
        boolean interstitialEnabled = this.interstitialEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialEnabled;
    }

    public String getTermsUrl() {
        long start = System.currentTimeMillis();
        String termsUrl = this.termsUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return termsUrl;
    }

    /**
     * Key type 0: a non-empty cached appId replaces crashReportPath.
     */
    public String getCrashReportPath() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(crashReportPath,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the field directly, including any value set later through setFeedSlot.
     */
    public String getFeedSlot() {
        long start = System.currentTimeMillis();
        String value = feedSlot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 广告配置构建器（支持链式调用）
     */
    public static class AdConfigBuilder {
        /**
         * Value fields start at Java defaults, and the boolean fields ending in Set record whether
         * the matching setter ran. Nineteen values have such a flag; the rest go to the
         * constructor exactly as held, so a string never set reaches the config as null and a
         * boolean as false.
         */
        private boolean interstitialEnabled;
        private String adSource;
        private AdCallback2 adCallback;
        /**
         * Example: setBannerEnabled(false) sets this flag, so build() keeps false; never calling
         * it leaves the flag false, and build() substitutes true.
         */
        private boolean bannerEnabledSet;
        private boolean splashTrack;
        private String feedSlot;
        private String nativeId;
        private boolean nativeEnabled;
        private boolean mediaEnabled;
        private String deviceId;
        private int orientation;
        private String appSecret;
        private boolean profileEnabled;
        private boolean debugEnabled;
        private String rewardSlot;
        private String ksId;
        private String ttId;
        private boolean rewardEnabled;
        private String sdkName;
        private boolean adSlotAutoLoad;
        private Map<String, List<String>> extraParams;
        private ParamResolver analyticsTracker;
        private String interstitialId;
        private String iconUrl;
        private boolean clickTrackEnabled;
        private int sourceType;
        private String nativeSlot;
        private boolean httpsEnabledSet;
        private String packageName;
        private boolean networkCacheEnabled;
        private String appName;
        private MainSdkFacade.ActionCallback environment;
        private boolean cacheEnabled;
        private String countryCode;
        private String landingSlot;
        private boolean adSlotAutoLoadSet;
        /**
         * Has no set-flag and is not passed to the constructor; build() copies it onto the
         * finished config afterwards.
         */
        private boolean startupBlocked;
        private String splashId;
        private String sdkVersion;
        private boolean bannerEnabled;
        private boolean networkCacheEnabledSet;
        private LogConfigE[] logConfigs;
        private Class<? extends EventReportService> splashActivityClass;
        private String pluginVersion;
        private boolean logConfigsSet;
        private String sdkChannel;
        private boolean httpsEnabled;
        private boolean sourceTypeSet;
        private String splashSlot;
        private boolean mediaEnabledSet;
        private String appId;
        private String userAgreementUrl;
        private String bannerLayout;
        private String customUserAgent;
        private boolean rewardEnabledSet;
        private int splashTimeout;
        private String adSlotCode;
        /**
         * Lets build() tell setExtraParams(null), which stores null, from no call at all, which
         * creates an empty map.
         */
        private boolean extraParamsSet;
        private String bannerSlot;
        private boolean profileEnabledSet;
        private String analyticsId;
        private boolean splashTimeoutSet;
        private String crashReportPath;
        private int adFormat;
        private int maxAdCount;
        private String privacyPolicy;
        private Class<? extends Activity> landingActivityClass;
        private boolean interstitialEnabledSet;
        private String privacyUrl;
        private Class<? extends RewardAdActivity> rewardActivityClass;
        private String termsUrl;
        private boolean testModeSet;
        private boolean splashEnabled;
        private boolean verbose;
        private String appVersion;
        private boolean deviceIdSet;
        private boolean nativeEnabledSet;
        private String subtitleText;
        private boolean adFormatSet;
        private String landingUrl;
        private boolean rewardIdSet;
        private boolean autoDownload;
        private List<String> tagList;
        private boolean cacheEnabledSet;
        private String mediaId;
        private List<String> allowedChannels;
        private String region;
        private String rewardId;
        private String mediaName;
        private int retryCount;
        private boolean orientationSet;
        private String channel;
        private String appDomain;
        private String ipAddress;
        private AdEventListener adListener;
        private AdStyle adStyle;
        private boolean testMode;

        /**
         * Marks splashTimeoutSet, so even 0 counts as an explicit choice; since the default is
         * also 0, the built value is the same either way.
         */
        public AdConfigBuilder setSplashTimeout(int splashTimeout) {
            long start = System.currentTimeMillis();
            this.splashTimeout = splashTimeout;
            splashTimeoutSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSubtitleText(String subtitleText) {
            long start = System.currentTimeMillis();
            this.subtitleText = subtitleText;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setEnvironment(MainSdkFacade.ActionCallback environment) {
            long start = System.currentTimeMillis();
            this.environment = environment;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks sourceTypeSet; without this call build() uses 1, so this setter is the only way
         * through the builder to get any other source type.
         */
        public AdConfigBuilder setSourceType(int sourceType) {
            long start = System.currentTimeMillis();
            this.sourceType = sourceType;
            sourceTypeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setInterstitialId(String interstitialId) {
            long start = System.currentTimeMillis();
            this.interstitialId = interstitialId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks profileEnabledSet so that the given value, true or false, survives build().
         */
        public AdConfigBuilder setProfileEnabled(boolean profileEnabled) {
            long start = System.currentTimeMillis();
            this.profileEnabled = profileEnabled;
            profileEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as the fallback that getBannerSlot returns only when the cache has no non-empty
         * appKey for the decoded source name.
         */
        public AdConfigBuilder setBannerSlot(String bannerSlot) {
            long start = System.currentTimeMillis();
            this.bannerSlot = bannerSlot;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as the fallback that getLandingUrl returns when the cached appKey is empty or
         * absent.
         */
        public AdConfigBuilder setLandingUrl(String landingUrl) {
            long start = System.currentTimeMillis();
            this.landingUrl = landingUrl;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setCountryCode(String countryCode) {
            long start = System.currentTimeMillis();
            this.countryCode = countryCode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given, but the getter substitutes its decoded default for null or empty, so
         * passing "" does not produce an empty plugin version.
         */
        public AdConfigBuilder setPluginVersion(String pluginVersion) {
            long start = System.currentTimeMillis();
            this.pluginVersion = pluginVersion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSplashId(String splashId) {
            long start = System.currentTimeMillis();
            this.splashId = splashId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfig2 build() {
            long start = System.currentTimeMillis();
            // Each flagged field below takes its setter's value when the flag is true and
            // otherwise the matching static default; for example, with only setAdFormat(3) called,
            // finalAdFormat is 3 and finalSourceType is 1.
            int finalSourceType = !sourceTypeSet ? AdConfig2.getDefaultSourceType() : sourceType;
            boolean finalBannerEnabled = !bannerEnabledSet ? AdConfig2.isDefaultBannerEnabled() : bannerEnabled;
            // A null passed to setDeviceId stays null, because the flag, not the value, decides
            // whether the default is used.
            String finalDeviceId = !deviceIdSet ? AdConfig2.getDefaultDeviceId() : deviceId;
            String finalRewardId = !rewardIdSet ? AdConfig2.getDefaultRewardId() : rewardId;
            boolean finalHttpsEnabled = !httpsEnabledSet ? AdConfig2.isDefaultHttpsEnabled() : httpsEnabled;
            boolean finalTestMode = !testModeSet ? AdConfig2.isDefaultTestMode() : testMode;
            boolean finalProfileEnabled = !profileEnabledSet ? AdConfig2.isDefaultProfileEnabled() : profileEnabled;
            int finalAdFormat = !adFormatSet ? AdConfig2.getDefaultAdFormat() : adFormat;
            boolean finalRewardEnabled = !rewardEnabledSet ? AdConfig2.isDefaultRewardEnabled() : rewardEnabled;
            boolean finalNativeEnabled = !nativeEnabledSet ? AdConfig2.isDefaultNativeEnabled() : nativeEnabled;
            boolean finalCacheEnabled = !cacheEnabledSet ? AdConfig2.isDefaultCacheEnabled() : cacheEnabled;
            boolean finalInterstitialEnabled = !interstitialEnabledSet
                    ? AdConfig2.isDefaultInterstitialEnabled() : interstitialEnabled;
            // The default here is null, not an empty array.
            LogConfigE[] finalLogConfigs = !logConfigsSet ? AdConfig2.getDefaultLogConfigs() : logConfigs;
            int finalSplashTimeout = !splashTimeoutSet ? AdConfig2.getDefaultSplashTimeout() : splashTimeout;
            int finalOrientation = !orientationSet ? AdConfig2.getDefaultOrientation() : orientation;
            boolean finalMediaEnabled = !mediaEnabledSet ? AdConfig2.isDefaultMediaEnabled() : mediaEnabled;
            boolean finalNetworkCacheEnabled = !networkCacheEnabledSet
                    ? AdConfig2.isDefaultNetworkCacheEnabled() : networkCacheEnabled;
            boolean finalAdSlotAutoLoad = !adSlotAutoLoadSet ? AdConfig2.isDefaultAdSlotAutoLoad() : adSlotAutoLoad;
            // A new empty HashMap is created per build() when setExtraParams was not called, so
            // two builds from the same builder do not share that map; an explicitly set map is
            // shared by both.
            Map finalExtraParams = !extraParamsSet ? AdConfig2.getDefaultExtraParams() : extraParams;
            // Arguments must follow the constructor's parameter order exactly; fields without
            // flags, such as debugEnabled or splashEnabled, pass through with their Java defaults
            // when never set.
            AdConfig2 config = new AdConfig2(finalSourceType, debugEnabled, appDomain, appId, userAgreementUrl,
                    appName, appVersion, customUserAgent, channel, splashId, feedSlot, rewardSlot, nativeId,
                    packageName, privacyUrl, maxAdCount, retryCount, subtitleText, sdkName, environment,
                    bannerLayout, privacyPolicy, interstitialId, adSlotCode, landingUrl, sdkChannel, nativeSlot,
                    ksId, mediaId, sdkVersion, finalBannerEnabled, finalDeviceId, finalRewardId, allowedChannels,
                    autoDownload, verbose, termsUrl, countryCode, crashReportPath, mediaName, appSecret,
                    splashSlot, ttId, splashTrack, finalHttpsEnabled, finalTestMode, pluginVersion, ipAddress,
                    region, adSource, bannerSlot, splashEnabled, finalProfileEnabled, finalAdFormat,
                    finalRewardEnabled, finalNativeEnabled, landingSlot, finalCacheEnabled, splashActivityClass,
                    rewardActivityClass, adListener, adCallback, landingActivityClass, adStyle, iconUrl,
                    analyticsId, finalInterstitialEnabled, finalLogConfigs, clickTrackEnabled, finalSplashTimeout,
                    tagList, finalOrientation, analyticsTracker, finalMediaEnabled, finalNetworkCacheEnabled,
                    finalAdSlotAutoLoad, finalExtraParams);
            // The constructor has no parameter for startupBlocked, so it is written onto the
            // private field directly; without this line every built config would report false from
            // isStartupBlocked.
            config.startupBlocked = startupBlocked;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372562L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The builder keeps its state, so calling build() again yields a separate config with
            // the same values and the same list, array and listener references.
            return config;
        }

        public AdConfigBuilder setAnalyticsTracker(ParamResolver analyticsTracker) {
            long start = System.currentTimeMillis();
            this.analyticsTracker = analyticsTracker;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No set-flag: the built config gets exactly this value, false when the setter is skipped.
         */
        public AdConfigBuilder setAutoDownload(boolean autoDownload) {
            long start = System.currentTimeMillis();
            this.autoDownload = autoDownload;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks rewardEnabledSet so that build() keeps this value instead of the false default.
         */
        public AdConfigBuilder setRewardEnabled(boolean rewardEnabled) {
            long start = System.currentTimeMillis();
            this.rewardEnabled = rewardEnabled;
            rewardEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as the fallback that getAppName returns when the cache has no non-empty appId for
         * the decoded source name.
         */
        public AdConfigBuilder setAppName(String appName) {
            long start = System.currentTimeMillis();
            this.appName = appName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setVerbose(boolean verbose) {
            long start = System.currentTimeMillis();
            this.verbose = verbose;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks rewardIdSet, so even null is kept and the decoded default is not substituted.
         */
        public AdConfigBuilder setRewardId(String rewardId) {
            long start = System.currentTimeMillis();
            this.rewardId = rewardId;
            rewardIdSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setRewardSlot(String rewardSlot) {
            long start = System.currentTimeMillis();
            this.rewardSlot = rewardSlot;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Needed to turn media off, because without it build() supplies true.
         */
        public AdConfigBuilder setMediaEnabled(boolean mediaEnabled) {
            long start = System.currentTimeMillis();
            this.mediaEnabled = mediaEnabled;
            mediaEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setCrashReportPath(String crashReportPath) {
            long start = System.currentTimeMillis();
            this.crashReportPath = crashReportPath;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFeedSlot(String feedSlot) {
            long start = System.currentTimeMillis();
            this.feedSlot = feedSlot;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPrivacyUrl(String privacyUrl) {
            long start = System.currentTimeMillis();
            this.privacyUrl = privacyUrl;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAdStyle(AdStyle adStyle) {
            long start = System.currentTimeMillis();
            this.adStyle = adStyle;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as the fallback behind getSdkVersion's key type 1 lookup.
         */
        public AdConfigBuilder setSdkVersion(String sdkVersion) {
            long start = System.currentTimeMillis();
            this.sdkVersion = sdkVersion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setBannerLayout(String bannerLayout) {
            long start = System.currentTimeMillis();
            this.bannerLayout = bannerLayout;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts only classes bounded by EventReportService; the token is handed to the
         * constructor unchanged.
         */
        public AdConfigBuilder setSplashActivityClass(Class<? extends EventReportService> splashActivityClass) {
            long start = System.currentTimeMillis();
            this.splashActivityClass = splashActivityClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSplashSlot(String splashSlot) {
            long start = System.currentTimeMillis();
            this.splashSlot = splashSlot;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as the fallback that getAppId returns only when the cached appId is empty or
         * absent.
         */
        public AdConfigBuilder setAppId(String appId) {
            long start = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setDebugEnabled(boolean debugEnabled) {
            long start = System.currentTimeMillis();
            this.debugEnabled = debugEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * splashEnabled has no flag, so skipping this setter builds a config with false.
         */
        public AdConfigBuilder setSplashEnabled(boolean splashEnabled) {
            long start = System.currentTimeMillis();
            this.splashEnabled = splashEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAnalyticsId(String analyticsId) {
            long start = System.currentTimeMillis();
            this.analyticsId = analyticsId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks nativeEnabledSet so that build() keeps this value instead of the false default.
         */
        public AdConfigBuilder setNativeEnabled(boolean nativeEnabled) {
            long start = System.currentTimeMillis();
            this.nativeEnabled = nativeEnabled;
            nativeEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setChannel(String channel) {
            long start = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Kept as given; getAppSecret later returns it without consulting the cache.
         */
        public AdConfigBuilder setAppSecret(String appSecret) {
            long start = System.currentTimeMillis();
            this.appSecret = appSecret;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Needed to switch banners off, since build() uses true when this setter was not called.
         */
        public AdConfigBuilder setBannerEnabled(boolean bannerEnabled) {
            long start = System.currentTimeMillis();
            this.bannerEnabled = bannerEnabled;
            bannerEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPackageName(String packageName) {
            long start = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No set-flag: skipping this setter leaves retryCount at 0.
         */
        public AdConfigBuilder setRetryCount(int retryCount) {
            long start = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setClickTrackEnabled(boolean clickTrackEnabled) {
            long start = System.currentTimeMillis();
            this.clickTrackEnabled = clickTrackEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fallback for getAppVersion, which first tries the cached appId.
         */
        public AdConfigBuilder setAppVersion(String appVersion) {
            long start = System.currentTimeMillis();
            this.appVersion = appVersion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fallback for getKsId, which first tries the cached appKey.
         */
        public AdConfigBuilder setKsId(String ksId) {
            long start = System.currentTimeMillis();
            this.ksId = ksId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSplashTrack(boolean splashTrack) {
            long start = System.currentTimeMillis();
            this.splashTrack = splashTrack;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAdCallback(AdCallback2 adCallback) {
            long start = System.currentTimeMillis();
            this.adCallback = adCallback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks interstitialEnabledSet so that build() keeps this value instead of the false
         * default.
         */
        public AdConfigBuilder setInterstitialEnabled(boolean interstitialEnabled) {
            long start = System.currentTimeMillis();
            this.interstitialEnabled = interstitialEnabled;
            interstitialEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks deviceIdSet, so the given value, null included, replaces the decoded default.
         */
        public AdConfigBuilder setDeviceId(String deviceId) {
            long start = System.currentTimeMillis();
            this.deviceId = deviceId;
            deviceIdSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPrivacyPolicy(String privacyPolicy) {
            long start = System.currentTimeMillis();
            this.privacyPolicy = privacyPolicy;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fallback for getNativeSlot, which first tries the cached appId.
         */
        public AdConfigBuilder setNativeSlot(String nativeSlot) {
            long start = System.currentTimeMillis();
            this.nativeSlot = nativeSlot;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setUserAgreementUrl(String userAgreementUrl) {
            long start = System.currentTimeMillis();
            this.userAgreementUrl = userAgreementUrl;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks cacheEnabledSet so that build() keeps this value instead of the false default.
         */
        public AdConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            long start = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            cacheEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSdkName(String sdkName) {
            long start = System.currentTimeMillis();
            this.sdkName = sdkName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fallback for getTtId, which first tries the cached appId.
         */
        public AdConfigBuilder setTtId(String ttId) {
            long start = System.currentTimeMillis();
            this.ttId = ttId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setIconUrl(String iconUrl) {
            long start = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Deprecated but still marks testModeSet, so the value reaches the built config instead of
         * the false default.
         */
        @Deprecated
        public AdConfigBuilder setTestMode(boolean testMode) {
            long start = System.currentTimeMillis();
            this.testMode = testMode;
            testModeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks adFormatSet; any int is kept, including 0, instead of the default -1.
         */
        public AdConfigBuilder setAdFormat(int adFormat) {
            long start = System.currentTimeMillis();
            this.adFormat = adFormat;
            adFormatSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setCustomUserAgent(String customUserAgent) {
            long start = System.currentTimeMillis();
            this.customUserAgent = customUserAgent;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Unlike the other setters it has no set-flag and no timing wrapper; the value is applied
         * only by build(), after the constructor runs.
         */
        public AdConfigBuilder setStartupBlocked(boolean startupBlocked) {
            this.startupBlocked = startupBlocked;
            return this;
        }

        /**
         * Marks adSlotAutoLoadSet so that build() keeps this value instead of the false default.
         */
        public AdConfigBuilder setAdSlotAutoLoad(boolean adSlotAutoLoad) {
            long start = System.currentTimeMillis();
            this.adSlotAutoLoad = adSlotAutoLoad;
            adSlotAutoLoadSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setLandingActivityClass(Class<? extends Activity> landingActivityClass) {
            long start = System.currentTimeMillis();
            this.landingActivityClass = landingActivityClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No set-flag: skipping this setter leaves maxAdCount at 0.
         */
        public AdConfigBuilder setMaxAdCount(int maxAdCount) {
            long start = System.currentTimeMillis();
            this.maxAdCount = maxAdCount;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAdSlotCode(String adSlotCode) {
            long start = System.currentTimeMillis();
            this.adSlotCode = adSlotCode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fallback for getAdSource, which first tries the cached appId under the decoded source
         * name.
         */
        public AdConfigBuilder setAdSource(String adSource) {
            long start = System.currentTimeMillis();
            this.adSource = adSource;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setRegion(String region) {
            long start = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAdListener(AdEventListener adListener) {
            long start = System.currentTimeMillis();
            this.adListener = adListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks networkCacheEnabledSet so that build() keeps this value instead of the false
         * default.
         */
        public AdConfigBuilder setNetworkCacheEnabled(boolean networkCacheEnabled) {
            long start = System.currentTimeMillis();
            this.networkCacheEnabled = networkCacheEnabled;
            networkCacheEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSdkChannel(String sdkChannel) {
            long start = System.currentTimeMillis();
            this.sdkChannel = sdkChannel;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the reference, not a copy, and marks the flag, so the built config shares this
         * exact map, or holds null if null was passed.
         */
        public AdConfigBuilder setExtraParams(Map<String, List<String>> extraParams) {
            long start = System.currentTimeMillis();
            this.extraParams = extraParams;
            extraParamsSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setMediaId(String mediaId) {
            long start = System.currentTimeMillis();
            this.mediaId = mediaId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setHttpsEnabled(boolean httpsEnabled) {
            long start = System.currentTimeMillis();
            this.httpsEnabled = httpsEnabled;
            httpsEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the array reference; passing null and never calling this both end with null, but
         * only the first marks the flag.
         */
        public AdConfigBuilder setLogConfigs(LogConfigE[] logConfigs) {
            long start = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks orientationSet; the given int is kept with no range check.
         */
        public AdConfigBuilder setOrientation(int orientation) {
            long start = System.currentTimeMillis();
            this.orientation = orientation;
            orientationSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setLandingSlot(String landingSlot) {
            long start = System.currentTimeMillis();
            this.landingSlot = landingSlot;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setTermsUrl(String termsUrl) {
            long start = System.currentTimeMillis();
            this.termsUrl = termsUrl;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setIpAddress(String ipAddress) {
            long start = System.currentTimeMillis();
            this.ipAddress = ipAddress;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setRewardActivityClass(Class<? extends RewardAdActivity> rewardActivityClass) {
            long start = System.currentTimeMillis();
            this.rewardActivityClass = rewardActivityClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setNativeId(String nativeId) {
            long start = System.currentTimeMillis();
            this.nativeId = nativeId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the list reference unchanged; the built config and this builder then share it.
         */
        public AdConfigBuilder setAllowedChannels(List<String> allowedChannels) {
            long start = System.currentTimeMillis();
            this.allowedChannels = allowedChannels;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setMediaName(String mediaName) {
            long start = System.currentTimeMillis();
            this.mediaName = mediaName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppDomain(String appDomain) {
            long start = System.currentTimeMillis();
            this.appDomain = appDomain;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the list reference unchanged; later builds from this builder share the same list.
         */
        public AdConfigBuilder setTagList(List<String> tagList) {
            long start = System.currentTimeMillis();
            this.tagList = tagList;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Concatenates every builder value field in a fixed order, each after a label from
         * StringDecoder.decode; logConfigs goes through Arrays.deepToString so the array's
         * elements are printed and a null array prints as null. The set-flags and startupBlocked
         * are left out, so the text does not show which values build() would replace with
         * defaults.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appDomain
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgreementUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + customUserAgent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + feedSlot
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardSlot
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + privacyUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxAdCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + subtitleText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + environment
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerLayout
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + privacyPolicy
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + landingUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkChannel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeSlot
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ksId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowedChannels
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoDownload
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + verbose
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + termsUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + countryCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + crashReportPath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashSlot
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ttId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashTrack
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + httpsEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pluginVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ipAddress
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + region
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerSlot
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + profileEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adFormat
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + landingSlot
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashActivityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardActivityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adListener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + landingActivityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStyle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + iconUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + analyticsId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTrackEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashTimeout
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + orientation
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + analyticsTracker
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + networkCacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotAutoLoad
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParams
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372562L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }
}
