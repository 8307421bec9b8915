package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * The SDK's settings module as ModuleRegistry hands it out (SdkSettingsImpl): switches and values of the SDK's
 * config that the statistics, request and report code read.
 */
public interface AppConfig3 extends AppModule {

    String getServerUrl();

    String getSummary();

    boolean hasNoInstance();

    boolean isFlagSet();

    boolean isConsentGiven();

    boolean isAllowed();

    boolean isReady();

    boolean isDebug();

    String getSourceName();

    String getNameString();

    boolean isActive();

    String getBlankString();

    String getAppKey();

    String getAccountId();

    String getChannelName();

    String getHostName();

    String getUserAgent();

    int getAppVersionCode();

    int getSDKVersionCode();

    String getDeviceId();

    String getProviderName();

    int getIntSetting();

    int getTimeoutValue();

    Class<? extends EventReportService> getTargetClass();

    List<String> getCachedList();

    JSONObject getConfigJson();

    String getStringSetting();

    String getDefaultValue();

    void setupContext(Context ctx, String config);

    void reportEvent(String eventName, JSONObject screenInfo);

    void storeConfig(JSONObject config);

    boolean isStrategyEnabled();
}
