/*
 * Adds no code of its own: a separately named NativeAdLoader whose constructor passes all six
 * arguments on unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲自渲染插屏（广告类型 6）：加载原生广告，以插屏样式渲染
 */
public class NativeAdLoader3 extends NativeAdLoader {

    public NativeAdLoader3(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState slotState, String positionId) {
        super(context, dataSource, configItem, listener, slotState, positionId);
    }
}
