/*
 * Implements AppConfig3 by answering each setting query from static state in MainSdkFacade (its
 * config object, data store and flags), from the PrivacyPolicyGate singleton, or from the ad
 * strategy cached by AdConfigCache. Getters that read MainSdkFacade.getConfig() fall back to null,
 * false or 0 when it returns null, so they can be called before a config exists; getTargetClass
 * and the data-store getters do not check for that. Every method times itself with
 * System.currentTimeMillis. The void methods forward their arguments: attachApplication to the
 * base holder, setupContext to AdJsonHandler, and reportEvent and storeConfig to EventReporter6.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * 为调用层提供 SDK 开关与全局配置。
 */
public class SdkSettingsImpl extends BaseApplicationHolder implements AppConfig3 {
    /**
     * Builds a log string by appending a decoded prefix, then each element's toString followed by
     * a decoded separator, then a decoded suffix. So ["a","b"] gives prefix, "a", separator, "b",
     * separator, suffix, with a separator after the last item too. A null or empty list yields
     * only prefix plus suffix. Only getCachedList uses it.
     */
    private String joinItems(List<?> list) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The null check keeps the for-each from throwing NullPointerException when the cached
        // config carries no list.
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                builder.append(obj).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long cost = System.currentTimeMillis() - start;
        // Same timing guard as in every method: elapsed milliseconds are printed to standard
        // output only when they exceed this fixed long constant, and the returned value never
        // depends on it.
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }



    @Override
    public String getServerUrl() {
        long start = System.currentTimeMillis();
        String url = null;
        // getConfig() is called once to test and once to read; without the test a missing config
        // would throw NullPointerException, and here the url simply stays null.
        if (MainSdkFacade.getConfig() != null) {
            url = MainSdkFacade.getConfig().getLandingUrl();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return url;
    }



    @Override
    public String getSummary() {
        long start = System.currentTimeMillis();
        String result = null;
        // Same guard as getServerUrl: null when no config is present, otherwise the config's
        // native id.
        if (MainSdkFacade.getConfig() != null) {
            result = MainSdkFacade.getConfig().getNativeId();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean hasNoInstance() {
        long start = System.currentTimeMillis();
        // True exactly when no config object is present, the condition under which the
        // config-reading getters return their defaults.
        boolean result = MainSdkFacade.getConfig() == null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isFlagSet() {
        long start = System.currentTimeMillis();
        boolean result = MainSdkFacade.isNotDefaultEnv();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isConsentGiven() {
        long start = System.currentTimeMillis();
        // Consent is read from the PrivacyPolicyGate singleton rather than from MainSdkFacade.
        boolean result = PrivacyPolicyGate.getInstance().isPrivacyAgreed();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isAllowed() {
        long start = System.currentTimeMillis();
        boolean result = MainSdkFacade.isInitialized();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean result = MainSdkFacade.isEnabled();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isDebug() {
        long start = System.currentTimeMillis();
        boolean result = MainSdkFacade.isDebugMode();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        // Returns the facade's app version string, not a source identifier.
        String result = MainSdkFacade.getAppVersion();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getNameString() {
        long start = System.currentTimeMillis();
        String result = null;
        if (MainSdkFacade.getConfig() != null) {
            result = MainSdkFacade.getConfig().getSdkName();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isActive() {
        long start = System.currentTimeMillis();
        // Defaults to false when no config is present, so the profile switch counts as off until a
        // config is set.
        boolean result = false;
        if (MainSdkFacade.getConfig() != null) {
            result = MainSdkFacade.getConfig().isProfileEnabled();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getBlankString() {
        long start = System.currentTimeMillis();
        // The value is a decoded constant and does not depend on any config; getDefaultValue, by
        // contrast, returns the literal empty string.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAppKey() {
        long start = System.currentTimeMillis();
        // Returns the data store token, the same value getUserAgent returns; the data store is
        // dereferenced without a null check.
        String result = MainSdkFacade.getDataStore().getToken();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAccountId() {
        long start = System.currentTimeMillis();
        // Returns the facade's default channel under the name getAccountId.
        String result = MainSdkFacade.getDefaultChannel();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();
        // Returns the facade's app secret under the name getChannelName.
        String result = MainSdkFacade.getAppSecret();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getHostName() {
        long start = System.currentTimeMillis();
        // Returns the OAID held in the data store.
        String result = MainSdkFacade.getDataStore().getOaid();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getUserAgent() {
        long start = System.currentTimeMillis();
        String result = MainSdkFacade.getDataStore().getToken();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getAppVersionCode() {
        long start = System.currentTimeMillis();
        // 调试模式下优先使用外部提供的正整数版本号
        Context ctx = MainSdkFacade.getApplicationContext();
        if (isDebug()) {
            // Only a string that parses to a positive int is used: "42" returns 42, while null,
            // "0" or "-3" fall through to the installed package's version code. A non-numeric
            // string makes Integer.parseInt throw NumberFormatException out of this method.
            String str = ReflectiveBridge.fetchString();
            if (str != null && Integer.parseInt(str) > 0) {
                int result = Integer.parseInt(str);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }
        // Fallback path: the version code of this app's own package, looked up through AppUtils4.
        int result = AppUtils4.getVersionCode(ctx, ctx.getPackageName());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getSDKVersionCode() {
        long start = System.currentTimeMillis();
        // A fixed literal, not read from any configuration.
        int result = 30042;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        // The value comes from the app channel derived from the application context, not from the
        // data store.
        String result = MainSdkFacade.getAppChannel(MainSdkFacade.getApplicationContext());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getProviderName() {
        long start = System.currentTimeMillis();
        String result = null;
        if (MainSdkFacade.getConfig() != null) {
            result = MainSdkFacade.getConfig().getMediaName();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getIntSetting() {
        long start = System.currentTimeMillis();
        // Defaults to 0 when no config is present.
        int result = 0;
        if (MainSdkFacade.getConfig() != null) {
            result = MainSdkFacade.getConfig().getRetryCount();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getTimeoutValue() {
        long start = System.currentTimeMillis();
        // The facade's environment code is returned unchanged as the timeout value.
        int result = MainSdkFacade.getEnvironmentCode();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public Class<? extends EventReportService> getTargetClass() {
        long start = System.currentTimeMillis();
        // Expects a non-null config, since the result of getConfig() is dereferenced here without
        // the check used by the other getters.
        Class<? extends EventReportService> result = MainSdkFacade.getConfig().getSplashActivityClass();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public List<String> getCachedList() {
        long start = System.currentTimeMillis();
        List<String> list = null;
        // Reads the cached strategy; null means nothing is cached, and the method then returns
        // null after logging.
        AdStrategyConfig config = AdConfigCache.loadShowLimit();
        if (config == null) {
            AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The returned list is the same object the cached config holds, so callers see, and
            // can change, the cached entries.
            list = config.filterEventList;
            AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinItems(list));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    @Override
    public JSONObject getConfigJson() {
        long start = System.currentTimeMillis();
        // Built by the facade on each call rather than held here.
        JSONObject result = MainSdkFacade.buildDeviceJson();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getStringSetting() {
        long start = System.currentTimeMillis();
        // Returns the facade's app key, which differs from this class's getAppKey because that
        // method returns the data store token.
        String result = MainSdkFacade.getAppKey();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getDefaultValue() {
        long start = System.currentTimeMillis();
        // Always the empty literal, regardless of config.
        String result = "";
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void attachApplication(Application app) {
        long start = System.currentTimeMillis();
        // Defers entirely to BaseApplicationHolder's implementation, adding only the timing around
        // it.
        super.attachApplication(app);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupContext(Context ctx, String config) {
        long start = System.currentTimeMillis();
        // Passes the context and raw config string straight to AdJsonHandler.handleAdResponse;
        // nothing is parsed here.
        AdJsonHandler.handleAdResponse(ctx, config);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportEvent(String eventName, JSONObject screenInfo) {
        long start = System.currentTimeMillis();
        // Forwards the event name and screen info to EventReporter6 unchanged.
        EventReporter6.sendReport(eventName, screenInfo);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void storeConfig(JSONObject config) {
        long start = System.currentTimeMillis();
        // Packs two fields of the incoming JSON into a ConfigBundle under a decoded key before
        // uploading it. optString returns an empty string for a missing field, so absent values
        // upload as empty, while a null config throws NullPointerException.
        ConfigBundle dataBean = new ConfigBundle();
        dataBean.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String localValue = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String serverValue = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dataBean.value = localValue;
        dataBean.extra = serverValue;
        EventReporter6.uploadBean(dataBean);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 策略配置存在且开关值为 1 时返回 true
    @Override
    public boolean isStrategyEnabled() {
        long start = System.currentTimeMillis();
        AdStrategyConfig config = AdConfigCache.loadShowLimit();
        // Starts true and is cleared below unless a cached config exists with uploadMarkStatus
        // exactly 1: status 1 gives true, while 0, 2 or no cached config give false.
        boolean result = true;
        if (config == null) {
            AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The chosen label feeds only the debug log; the return value is decided separately
            // below.
            String state = config.uploadMarkStatus == 1
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
        }
        if (config == null || config.uploadMarkStatus != 1) {
            result = false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372637L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
