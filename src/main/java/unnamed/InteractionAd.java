/*
 * Native ad loader for interaction ads: showing it renders the ad directly, without using the
 * passed activity, and it reports INTERACTION as its source type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends NativeAdLoader2 {

    public InteractionAd(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem adPositionItem, AdListener2 adLoadListener, AdSlotState adSlotState, String welfareCode) {
        super(context, dataSource, adPositionItem, adLoadListener, adSlotState, welfareCode);
    }

    @Override
    public void onShow(Activity activity) {
        renderAd();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
