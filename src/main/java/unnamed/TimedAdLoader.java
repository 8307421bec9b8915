/*
 * Adds no behaviour of its own: the constructor hands every argument unchanged to
 * PlatformAdLoader, so loading, showing and listener calls all follow that class.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 由 AdLoaderFactory3 为其平台的第 1 类广告建的加载器：平台信息加载器，不接平台 SDK
 */
public class TimedAdLoader extends PlatformAdLoader {

    public TimedAdLoader(Context context, DataSource2 platform, PositionConfigBean.PositionConfigItem configItem,
                         AdListener2 adListener, AdSlotState slotState, String positionId) {
        super(context, platform, configItem, adListener, slotState, positionId);
    }
}
