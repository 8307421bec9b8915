/*
 * AdLoader subclass that ties a loader to a DataSource2 platform and records the platform id and
 * name for logging. startLoading writes log entries with the position id and platform details and
 * then calls loadAd. onShow does nothing, and the source type is always reported as ERROR.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告平台信息
 */
public class PlatformAdLoader extends AdLoader {

    /**
     * 平台id
     */
    public String platformId;
    /**
     * 广告平台名称
     */
    public String adPlatformName;

    public DataSource2 platform;

    public PlatformAdLoader(Context context, DataSource2 platform, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, AdSlotState icVisibilityCheckCallback, String slotId) {
        // The superclass receives the platform argument as given, possibly null, before the
        // substitution below.
        super(context, platform, configItem, adListener, icVisibilityCheckCallback, slotId);
        // A null platform gives an empty id, while the field below falls back to a new
        // GdtNativeAdSource, so getPlatform never returns null.
        this.platformId = platform != null ? platform.getUrl() : "";
        this.adPlatformName = configItem.getAdPlatform();
        this.platform = platform == null ? new GdtNativeAdSource() : platform;
    }

    @Override
    public DataSource2 getPlatform() {
        return platform;
    }

    @Override
    public void startLoading() {
        // The position id goes to the app log, and the position, platform id and platform name go
        // to this loader's own log, before loading starts.
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd();
    }

    @Override
    public void onShow(Activity activity) {
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Every instance reports AdSourceType.ERROR.
        return AdSourceType.ERROR;
    }
}
