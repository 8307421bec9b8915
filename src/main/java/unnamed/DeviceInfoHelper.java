/*
 * Collects device, app and environment attributes into a JSONObject for requests, and builds
 * parameter strings from a prefix, flags and the current time. buildDeviceInfo fills a new object
 * on each call, unless setCacheEnabled(true) routes it to getCachedDeviceInfo, which keeps the
 * fixed fields in the static cachedInfo, refreshes the per-call fields and hands back a copy. Both
 * builders finish by hashing a string made of decoded fragments, a config value, the device ID
 * when it is included, and the same timestamp they store, so the signature matches that stored
 * timestamp. The wrapper methods nest that object, or a ParamBundle, under a decoded key next to
 * two int flags. The prefix methods pick between a stored settings value and config constants by a
 * flag, often DebugFlags.isDebug().
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息辅助类，负责收集设备基本信息（可缓存）并拼接请求参数。
 */
public class DeviceInfoHelper {

    /**
     * Starts false, so buildDeviceInfo builds a new object on every call until
     * setCacheEnabled(true) is called.
     */
    private static boolean cacheEnabled = false;
    /**
     * Encrypted device ID kept across cached builds; it is computed only while it is empty and the
     * IMEI is not, and resetCache sets it to "" so the next cached build with includeExtra
     * encrypts again.
     */
    private static String cachedEncryptedId;
    /**
     * Created on the first cached build with a non-null context and then changed in place under
     * the class lock; no method here clears it, so its fixed fields stay as first read for the
     * life of the process.
     */
    private static JSONObject cachedInfo = null;
    private static StringBuilder sharedBuilder;

    // 开启/关闭内部缓存
    public static void setCacheEnabled(boolean enabled) {
        // Takes effect on the next buildDeviceInfo call; turning it off leaves cachedInfo and
        // cachedEncryptedId as they are, and they are used again if it is turned back on.
        cacheEnabled = enabled;
    }

    public static JSONObject getDeviceInfo(Context context) {
        // Passes simpleMode false and includeExtra true, so the encrypted device ID is added but
        // the raw IMEI field is not.
        return getDeviceInfoWithFlags(context, false);
    }

    public static JSONObject getDeviceInfoWithFlags(Context context, boolean simpleMode) {
        return buildDeviceInfo(context, simpleMode, true);
    }

    /**
     * simpleMode only matters together with includeExtra: (false, true) adds the encrypted ID,
     * (true, true) also adds the raw IMEI, and includeExtra false adds neither and leaves the IMEI
     * out of the signature input.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean simpleMode, boolean includeExtra) {
        if (cacheEnabled) {
            // The cached path skips the fresh build below and returns a copy of the shared cached
            // object.
            return getCachedDeviceInfo(context, simpleMode, includeExtra);
        }
        long timingStart = SystemClock.elapsedRealtime();
        JSONObject result = new JSONObject();
        // A null context skips every put, so the caller gets an empty object and no exception.
        if (context != null) {
            try {
                // getAppVersionCode returns a config constant in release builds and a stored int
                // in debug builds.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppVersionCode());
                if (simpleMode && includeExtra) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImei(context));
                }
                if (includeExtra) {
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ComponentManager.Companion.getInstance().getDeviceIdService().encryptDeviceId(getImei(context)));
                    } catch (Exception ex) {
                        // If encryption throws, the raw IMEI goes under the same key, so the field
                        // is present either way.
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImei(context));
                    }
                }
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelManager.getChannel(context));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppInfoService().getClientId());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four separate keys always get the fixed value -1.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants2.configText42);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getBoardInfo());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getRomInfo());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EnvInfoUtils.getScreenInfo(context));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkVersion());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EnvInfoUtils.getNetworkType(context));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EnvInfoUtils.getOperatorName(context));
                // getMdidInfo may return null; OAID and CDID are each added only when non-null,
                // and the OAID value comes from getOaidValue, which can return "" or a debug
                // override instead of the mdid value.
                MdidInfoBean mdid = ComponentManager.Companion.getInstance().getDeviceIdService().getMdidInfo();
                if (mdid != null) {
                    if (mdid.getOaid() != null) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    if (mdid.getCdid() != null) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdid.getCdid());
                    }
                }
                // Display info is read from the application's resources, not from the passed
                // context.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ResourceInfo.getInstance().getDisplayInfo(AppHelper.getApplication().getResources()));
                // One timestamp is stored and also fed into the signature; reading the clock twice
                // could make the two disagree.
                long timestamp = System.currentTimeMillis();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                // 签名：固定串、配置值、设备标识与时间戳拼接后取哈希
                StringBuilder sb = new StringBuilder();
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                sb.append(key);
                sb.append(ConfigConstants2.configText42);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeExtra) {
                    sb.append(getImei(context));
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(timestamp);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The hash is lowercased so the stored value doesn't depend on the letter case the
                // hash helper uses.
                String signValue = HashUtils.hashString(sb.toString()).toLowerCase();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signValue);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logContent = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - timingStart);
        return result;
    }

    // 静态字段只在首次构建，之后每次刷新动态字段并返回副本
    public static synchronized JSONObject getCachedDeviceInfo(Context context, boolean simpleMode, boolean includeExtra) {
        long timingStart = SystemClock.elapsedRealtime();
        // With a null context nothing is refreshed, and the copy reflects whatever an earlier call
        // left in cachedInfo.
        if (context != null) {
            try {
                // Fixed fields such as model, versions, channel, board, ROM and screen are read
                // only on the first build.
                if (cachedInfo == null) {
                    cachedInfo = new JSONObject();
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppVersionCode());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelManager.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants2.configText42);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getBoardInfo());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getRomInfo());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EnvInfoUtils.getScreenInfo(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // The key is removed before the conditional put so an IMEI stored by an earlier
                // simpleMode call does not carry into a call without it.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String imei = "";
                if (simpleMode && includeExtra) {
                    imei = getImei(context);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
                }
                // Same removal for the encrypted ID key, so it is absent when includeExtra is
                // false.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeExtra) {
                    imei = getImei(context);
                    try {
                        // Encryption runs at most once while cachedEncryptedId holds a value; an
                        // empty IMEI leaves it unset and the stored value as it was.
                        if (TextUtils.isEmpty(cachedEncryptedId) && !TextUtils.isEmpty(imei)) {
                            cachedEncryptedId = ComponentManager.Companion.getInstance().getDeviceIdService().encryptDeviceId(imei);
                        }
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedEncryptedId);
                    } catch (Exception ex) {
                        // On an encryption failure the raw IMEI is stored under the encrypted-ID
                        // key, as in buildDeviceInfo.
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
                    }
                }
                // Client ID and SDK version are fetched only while the stored value is missing or
                // empty, so once a service returns a non-empty value, later calls skip it.
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppInfoService().getClientId());
                }
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkVersion());
                }
                // Network type and operator name are removed and replaced on every call, since
                // they can change between requests.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EnvInfoUtils.getNetworkType(context));
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EnvInfoUtils.getOperatorName(context));
                // OAID and CDID are not removed first, so values from an earlier call stay when
                // mdid or its fields are null now.
                MdidInfoBean mdid = ComponentManager.Companion.getInstance().getDeviceIdService().getMdidInfo();
                if (mdid != null) {
                    if (mdid.getOaid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    if (mdid.getCdid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdid.getCdid());
                    }
                }
                // Display info is replaced on each call.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ResourceInfo.getInstance().getDisplayInfo(AppHelper.getApplication().getResources()));
                // One timestamp serves both the stored field and the signature input, as in
                // buildDeviceInfo.
                long timestamp = System.currentTimeMillis();
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ConfigConstants2.configText42
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeExtra) {
                    sb.append(getImei(context));
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(timestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String signValue = HashUtils.hashString(sb.toString()).toLowerCase();
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signValue);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        long timingDuration = SystemClock.elapsedRealtime();
        try {
            // The object is copied by a round trip through its JSON text, so callers can change
            // the result without touching cachedInfo.
            JSONObject clone = new JSONObject(cachedInfo.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{}) + (timingDuration - timingStart);
            return clone;
        } catch (JSONException ex) {
            // If the copy fails to parse, the shared instance itself is returned, and changes to
            // it will persist in the cache.
            return cachedInfo;
        }
    }

    /**
     * The boolean is passed as includeExtra while simpleMode is fixed to false, so the raw IMEI
     * field is never added here and the flag only controls the encrypted ID and the IMEI in the
     * signature.
     */
    public static JSONObject wrapDeviceInfo(Context context, boolean simpleMode) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, simpleMode));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return payload;
    }

    public static JSONObject getWrappedDeviceInfo(Context context) {
        // Passes true, so the wrapped object includes the encrypted device ID.
        return wrapDeviceInfo(context, true);
    }

    /**
     * When the checked key exists, the value read from one decoded key is AES-encrypted, stored
     * under a decoded key, and a decoded key is removed; any exception is swallowed and the object
     * is returned as it stands at that point.
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject info = getDeviceInfo(context);
        try {
            if (info.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AESUtils.encrypt(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                info.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ex) {
            // ignore
        }
        return info;
    }

    public static String getSdkVersion() {
        // Delegated to the app info service; both builders store this value, and the cached one
        // only while it is empty.
        return ComponentManager.Companion.getInstance().getAppInfoService().getSdkVersion();
    }

    /**
     * Wraps mainParams next to a constant 0 and the flag mapped true to 0 and false to 1; if any
     * put throws, mainParams comes back unwrapped, so callers can receive either shape.
     */
    public static ParamBundle createParamBundle(ParamBundle mainParams, boolean flag) {
        ParamBundle outerBundle = new ParamBundle();
        try {
            outerBundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            outerBundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? 0 : 1);
            outerBundle.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), mainParams);
        } catch (Exception ex) {
            ex.printStackTrace();
            return mainParams;
        }
        return outerBundle;
    }

    /**
     * JSON form of createParamBundle: for flag false the second int is 1, and on failure mainJson
     * itself is returned.
     */
    public static JSONObject wrapJson(JSONObject mainJson, boolean flag) {
        JSONObject outerJson = new JSONObject();
        try {
            outerJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            outerJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? 0 : 1);
            outerJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mainJson);
        } catch (Exception ex) {
            ex.printStackTrace();
            return mainJson;
        }
        return outerJson;
    }

    /**
     * With flag true and a non-empty stored value, three decoded substrings are tested in order
     * and the first match picks the tag; no match, an empty value or flag false gives
     * configText46.
     */
    public static String getBrandTag(boolean flag) {
        if (flag) {
            String stored = SettingsStore3.getInstance().getValue();
            if (!stored.isEmpty()) {
                return stored.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : stored.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : stored.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : ConfigConstants2.configText46;
            }
        }
        return ConfigConstants2.configText46;
    }

    /**
     * flagMode both chooses the prefix through getPrefix and is written into the string as 0 or 1.
     */
    public static String buildRequestParam(int flag, String extra, boolean flagMode) {
        return buildSignedParamWithPrefix(flag, extra, getPrefix(flagMode), flagMode);
    }

    /**
     * Ignores flagMode and always returns the same decoded value.
     */
    public static String getDefaultPrefix(boolean flagMode) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildDefaultParam(int flag, String extra, boolean flagMode) {
        return buildSignedParamWithPrefix(flag, extra, getDefaultPrefix(flagMode), flagMode);
    }

    /**
     * The prefix here is the brand tag chosen by getBrandTag rather than the getPrefix value.
     */
    public static String buildSignedParamByTag(int flag, String extra, boolean flagMode) {
        return buildSignedParamWithPrefix(flag, extra, getBrandTag(flagMode), flagMode);
    }

    public static boolean isTestMode() {
        // Outside debug builds getPrefix returns configText45, so the result then depends only on
        // that constant.
        return getPrefix(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * With flag true a non-empty stored value wins, otherwise a decoded default; with flag false
     * the config constant is used and the store is not read.
     */
    public static String getPrefix(boolean flag) {
        if (flag) {
            String stored = SettingsStore3.getInstance().getValue();
            if (!stored.isEmpty()) {
                return stored;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return ConfigConstants2.configText45;
    }

    public static boolean isPrimaryMode() {
        // Same check as isTestMode, compared against a different decoded constant.
        return getPrefix(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getPrefixOrDefault(boolean flag) {
        if (flag) {
            String stored = SettingsStore3.getInstance().getValue();
            // A stored value equal to a decoded marker is swapped for another decoded string
            // before the emptiness check.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stored)) {
                stored = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!stored.isEmpty()) {
                return stored;
            }
        }
        // Unlike getPrefix, an empty stored value falls back to configText45 here.
        return ConfigConstants2.configText45;
    }

    /**
     * Builds prefix + extra, two fragments, flag, a fragment, 0 for flagMode true or 1 for false,
     * a fragment, the literal "0", a fragment and the current millis; for example flag 3 with
     * flagMode true gives ...3...0...0... then the time, so no two calls give the same string.
     */
    public static String buildSignedParamWithPrefix(int flag, String extra, String prefix, boolean flagMode) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(extra)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(flag)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(flagMode ? 0 : 1)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append("0")
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * Order is prefix, input, then extra, followed by the flagMode digit, "0" and the current
     * millis; there is no int flag part.
     */
    public static String buildSignString(String prefix, String extra, String input, boolean flagMode) {
        return prefix + input + extra + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (flagMode ? 0 : 1)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    public static String buildSignedParamWithSuffix(String extra, String input, boolean flagMode) {
        // Arguments are handed on so that input comes before extra in the result.
        return buildSignString(getPrefix(flagMode), extra, input, flagMode);
    }

    public static String prependPrefix(String extra, boolean flag) {
        // No separator is added; extra follows the prefix directly.
        return getPrefix(flag) + extra;
    }

    /**
     * The prefix follows the debug flag, and the result carries only the int flag and the
     * timestamp, without the flagMode and "0" parts.
     */
    public static String buildPlainParam(int flag, String extra) {
        StringBuilder sb = new StringBuilder(getPrefix(DebugFlags.isDebug()));
        sb.append(extra)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(flag)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis());
        return sb.toString();
    }

    public static boolean isReleaseMode() {
        // Third comparison against a decoded constant on the same debug-based prefix.
        return getPrefix(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null is returned as is, and a string already holding the marker is left unchanged, so
     * repeated calls add only one timestamp.
     */
    public static String appendTimestamp(String input) {
        return input == null || input.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? input : input + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static void resetCache() {
        // Clears only the encrypted ID; the rest of cachedInfo stays.
        DeviceInfoHelper.cachedEncryptedId = "";
    }

    public static int getAppVersionCode() {
        // Release builds use configInt1; debug builds read a stored int that can be set apart from
        // the build config.
        if (!DebugFlags.isDebug()) {
            return ConfigConstants2.configInt1;
        }
        return SettingsStore2.getInstance().getStoredInt();
    }

    public static String getOaidValue(Context context) {
        // Unless the SettingsStore2 flag is set, the OAID is "" and the device ID service is never
        // asked.
        if (SettingsStore2.getInstance().isFlagSet()) {
            if (DebugFlags.isDebug()) {
                // In debug builds a non-empty value saved in MediaStorePrefs overrides the real
                // OAID.
                String saved = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(saved)) {
                    return saved;
                }
            }
            return ComponentManager.Companion.getInstance().getDeviceIdService().getMdidInfo().getOaid();
        } else {
            return "";
        }
    }

    public static String getImei(Context context) {
        // Same rule as getOaidValue: without the flag the IMEI is "", which also leaves it out of
        // the signature input.
        if (SettingsStore2.getInstance().isFlagSet()) {
            if (DebugFlags.isDebug()) {
                String saved = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(saved)) {
                    return saved;
                }
            }
            // Falls back to DeviceUtils2 when no debug override is saved.
            return DeviceUtils2.getDeviceId(context);
        } else {
            return "";
        }
    }

    public static String getStoredToken() {
        // Passes a null default, so callers get null when nothing is saved.
        return MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }
}
