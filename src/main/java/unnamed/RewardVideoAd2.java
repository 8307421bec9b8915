/*
 * Reward video variant of GdtRewardVideoAd that passes every constructor argument unchanged to the
 * parent and only overrides the reported ad source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAd2 extends GdtRewardVideoAd {
    public RewardVideoAd2(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState adSlotState, String actionSource) {
        super(context, dataSource, positionConfigItem, adListener, adSlotState, actionSource);
    }

    /**
     * 获取广告源类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        long _st = System.currentTimeMillis();
        // Always reports REWARD_VIDEO, regardless of the data source or slot state given to the
        // constructor.
        AdSourceType r = AdSourceType.REWARD_VIDEO;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1710731372765L) {
            System.out.println((_cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
