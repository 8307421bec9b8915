/*
 * Initializes KsAdSDK from the app config and starts this data source only when that init reports
 * success.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/**
 * 快手
 */
public class KsAdInitializer extends DataSource2 {

    @Override
    public void initialize(Context context, AdConfig2 config) {
        String ksAppId = config.getKsId();
        // With no app id an error is logged and the SDK is left uninitialized; start is not
        // called.
        if (TextUtils.isEmpty(ksAppId)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        boolean ok = KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(ksAppId)
                .appName(config.getAppName())
                .showNotification(true)
                .debug(config.isDebugEnabled())
                .build());
        // A false result from KsAdSDK.init also skips start, with nothing logged.
        if (ok) {
            start();
        }
    }

    @Override
    public String getUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
