/*
 * Supplies app and device details to whatever reads an AppInfoSource, holding only the Application
 * passed to its constructor. Most getters return a fixed value: an empty string, null, a literal
 * number, or an int constant from AppConstants6 or AppConstants7. Several others return the result
 * of StringDecoder.decode on byte arrays, and getChannelFromMeta looks up a decoded key in the
 * app's manifest meta-data through MetaDataUtils. getDeviceName is the one getter that branches,
 * falling back to getFallbackDeviceId. No getter changes state, so they may be called in any
 * order.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppInfoProvider implements AppInfoSource{

    /**
     * Set only by the constructor and handed back unchanged by getApplication; no other getter
     * reads it.
     */
    private Application application;

    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public int getAppType() {
        return AppConstants6.Defaults.baseCode;
    }

    @Override
    public String getChannelFromMeta() {
        // Unlike the fixed getters, the result depends on the manifest meta-data entry under the
        // decoded key, read through MetaDataUtils.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getPlatformType() {
        // Returns AppConstants7.MAX_CACHE_BYTES, so any edit to that constant also changes the
        // reported platform type.
        return AppConstants7.MAX_CACHE_BYTES;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public String getAppVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceName() {
        // Decodes once only to test for null or empty, both of which TextUtils.isEmpty accepts.
        // When that test holds, the fallback id is returned; otherwise the same arrays are decoded
        // a second time to build the result.
        if (TextUtils.isEmpty(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return getFallbackDeviceId();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getOsVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getModel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBrand() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFallbackDeviceId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLanguage() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getNetworkType() {
        // Another AppConstants7 value, DEFAULT_SIZE, so the network type is fixed rather than read
        // from the device.
        return AppConstants7.DEFAULT_SIZE;
    }

    @Override
    public String getCountry() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTimeZone() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCarrier() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getScreenSize() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLatitude() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getIpAddress() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserId() {
        // From here to the end of the class, every getter returns a fixed literal, so none of
        // these values reflects the running device or user.
        return "";
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getChannelCode() {
        return "";
    }

    @Override
    public String getPushToken() {
        return "";
    }

    @Override
    public String getOaid() {
        // Returns null where most string getters return an empty string, so callers must
        // null-check before using the value; getBssid and getSecretKey do the same.
        return null;
    }

    @Override
    public String getGaid() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getMacAddress() {
        return "";
    }

    @Override
    public String getSsid() {
        return "";
    }

    @Override
    public String getBssid() {
        return null;
    }

    @Override
    public String getSignature() {
        return "";
    }

    @Override
    public String getNonce() {
        return "";
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getSecret() {
        return "";
    }

    @Override
    public String getFingerprint() {
        return "";
    }

    @Override
    public String getVersionCode() {
        return "";
    }

    @Override
    public String getVersionName() {
        return "";
    }

    @Override
    public String getPackageName() {
        return "";
    }

    @Override
    public String getUuid() {
        return "";
    }

    @Override
    public String getBuildType() {
        return "";
    }

    @Override
    public String getFlavor() {
        return "";
    }

    @Override
    public String getProcessName() {
        return "";
    }

    @Override
    public String getAbi() {
        return "";
    }

    @Override
    public String getCpuModel() {
        return "";
    }

    @Override
    public long getCacheExpiryMillis() {
        // 600000 ms is 10 minutes (600000 / 1000 / 60).
        return 600000L;
    }

    @Override
    public int getMaxRetryCount() {
        // A fixed count of 100, not read from any configuration.
        return 100;
    }

    @Override
    public String getLocale() {
        return "";
    }

    @Override
    public Float getBatteryLevel() {
        // The return type is a boxed Float, so a caller that unboxes this null into a float gets a
        // NullPointerException.
        return null;
    }

    @Override
    public String getKernelVersion() {
        return "";
    }

    @Override
    public String getDisplayName() {
        return "";
    }

    @Override
    public String getDeviceType() {
        return "";
    }

    @Override
    public String getIdfa() {
        return "";
    }

    @Override
    public String getServerUrl() {
        return "";
    }

    @Override
    public String getApiKey() {
        return "";
    }

    @Override
    public String getAccessKey() {
        return "";
    }

    @Override
    public String getRefreshToken() {
        return "";
    }

    @Override
    public String getCarrierCode() {
        return "";
    }

    @Override
    public String getAdId() {
        return "";
    }

    @Override
    public String getOsName() {
        return "";
    }

    @Override
    public String getHostName() {
        return "";
    }

    @Override
    public String getTenantId() {
        return "";
    }

    @Override
    public String getSecretKey() {
        return null;
    }

    @Override
    public String getExtraInfo() {
        return "";
    }

    @Override
    public String getUserGroup() {
        return "";
    }

}
