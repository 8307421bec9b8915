/*
 * Adds no behaviour of its own: a separately named BaiduFeedAdLoader whose constructor passes all
 * six arguments straight to the parent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 百度信息流（广告类型 11）
 */
public class FormAdLoader extends BaiduFeedAdLoader {

    public FormAdLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState slotState, String positionId) {
        super(context, dataSource, configItem, listener, slotState, positionId);
    }
}
