/*
 * Adds nothing to ExpressInteractionAd: the constructor passes all six of its arguments to it
 * unchanged and in the same order.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲插屏（广告类型 1）：以模板插屏加载和展示
 */
public class PangleBiddingAd extends ExpressInteractionAd {

    public PangleBiddingAd(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState slotState, String positionId) {
        super(context, dataSource, configItem, listener, slotState, positionId);
    }
}
