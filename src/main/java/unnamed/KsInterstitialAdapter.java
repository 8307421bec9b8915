/*
 * Reuses FullScreenVideoAdImpl unchanged for loading and showing; the only difference is that it
 * reports its source type as INTERACTION instead of the parent's.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 快手插屏（广告类型 11）：全屏视频以插屏展示
 */
public class KsInterstitialAdapter extends FullScreenVideoAdImpl {

    public KsInterstitialAdapter(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState slotState, String positionId) {
        super(context, dataSource, configItem, listener, slotState, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
