/*
 * Extends PlatformAdLoader with its own error logging and an info log entry when loading starts.
 * It reuses the inherited fields platformId, adPlatformName, placementId, requestId and logTag.
 * The constructor passes all its arguments straight to the superclass.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class PositionAdView extends PlatformAdLoader {

    public PositionAdView(Context context,
                          DataSource2 ad,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener2 adListener,
                          AdSlotState adState,
                          String appId) {
        super(context, ad, positionConfigItem, adListener, adState, appId);
    }

    @Override
    public void logError(String code) {
        final long startTime =  System.currentTimeMillis();
        // Falls back to adPlatformName when platformId is empty or equals a decoded marker string,
        // so an empty platformId is replaced in the message.
        String platformTag = platformId;
        if (TextUtils.isEmpty(platformId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformId)) {
            platformTag = adPlatformName;
        }
        // Locale.CHINA fixes formatting regardless of the device locale; the class simple name,
        // placementId, requestId and the platform tag fill the placeholders in that order.
        String logMsg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}),
                PositionAdView.class.getSimpleName(),
                placementId, requestId, platformTag);
        AppLog.error(logTag, logMsg);
        final long endTime =  System.currentTimeMillis();
        if ((endTime - startTime) > 1710731372506L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoading() {
        final long startTime =  System.currentTimeMillis();
        // Superclass loading starts before the info log is written, so the log entry follows the
        // start of the load.
        super.startLoading();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId);
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformName + StringDecoder.decode(new byte[]{}, new byte[]{});
        final long endTime =  System.currentTimeMillis();
        if ((endTime - startTime) > 1710731372506L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
