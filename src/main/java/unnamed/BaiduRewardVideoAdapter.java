/*
 * Adds nothing to FullVideoAd except its source type: loading, showing and callbacks all come from
 * the superclass, and getAdSourceType reports REWARD_VIDEO so callers can tell it apart.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 百度激励视频（广告类型 5）
 */
public class BaiduRewardVideoAdapter extends FullVideoAd {

    public BaiduRewardVideoAdapter(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState slotState, String positionId) {
        super(context, dataSource, configItem, listener, slotState, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
