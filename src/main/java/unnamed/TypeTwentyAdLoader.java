/*
 * Adds nothing to ExpressBannerAd: the constructor forwards its six arguments in the same order,
 * so all banner loading and showing come from the parent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲 Banner（广告类型 23）：以模板 Banner 加载和展示
 */
public class TypeTwentyAdLoader extends ExpressBannerAd {

    public TypeTwentyAdLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState slotState, String positionId) {
        super(context, dataSource, configItem, listener, slotState, positionId);
    }
}
