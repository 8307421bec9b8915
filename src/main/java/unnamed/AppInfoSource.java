/*
 * Read-only contract through which SDK code asks for facts about the host app, the device, its
 * network and locale, user and session identifiers, and keys or tokens. It holds no state or
 * logic, so each value, and whether it may be null or empty, depends entirely on the
 * implementation handed in.
 */
package unnamed;

import android.app.Application;

/**
 * What the SDK needs to know about the host app and the device it runs on (AppInfoProvider answers for this app).
 */
public interface AppInfoSource {
    String getAppId();

    String getAppSecret();

    String getSdkVersion();

    /**
     * getAppType, getPlatformType and getNetworkType return bare int codes, and the interface
     * fixes no set of allowed values, so callers must agree with the implementation on what each
     * number means.
     */
    int getAppType();

    String getChannelFromMeta();

    int getPlatformType();

    Application getApplication();

    String getAppVersion();

    String getDeviceId();

    String getDeviceName();

    String getOsVersion();

    String getModel();

    String getBrand();

    String getFallbackDeviceId();

    String getLanguage();

    int getNetworkType();

    String getCountry();

    String getTimeZone();

    String getCarrier();

    String getScreenSize();

    String getLatitude();

    String getIpAddress();

    String getUserId();

    String getSessionId();

    String getRegion();

    String getChannelCode();

    String getPushToken();

    String getOaid();

    String getGaid();

    String getImei();

    String getMacAddress();

    String getSsid();

    String getBssid();

    String getSignature();

    String getNonce();

    String getToken();

    String getSecret();

    String getFingerprint();

    String getVersionCode();

    String getVersionName();

    String getPackageName();

    String getUuid();

    String getBuildType();

    String getFlavor();

    String getProcessName();

    String getAbi();

    String getCpuModel();

    long getCacheExpiryMillis();

    int getMaxRetryCount();

    String getLocale();

    /**
     * The boxed Float return lets an implementation answer null, so callers should check for null
     * before unboxing.
     */
    Float getBatteryLevel();

    String getKernelVersion();

    String getDisplayName();

    String getDeviceType();

    String getIdfa();

    String getServerUrl();

    String getApiKey();

    String getAccessKey();

    String getRefreshToken();

    String getCarrierCode();

    String getAdId();

    String getOsName();

    String getHostName();

    String getTenantId();

    String getSecretKey();

    String getExtraInfo();

    String getUserGroup();
}
