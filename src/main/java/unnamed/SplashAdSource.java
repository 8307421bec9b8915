/*
 * Reuses the parent loader's behaviour unchanged and differs from it only by reporting itself as a
 * splash ad source.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * description : 开屏广告
 */
public class SplashAdSource extends BaiduExpressInterstitialLoader {
    /**
     * Passes every argument to the parent constructor in the same order and adds no state.
     */
    public SplashAdSource(Context context, DataSource2 tbe, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState adSlotState, String channel) {
        super(context, tbe, item, listener, adSlotState, channel);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Fixed to SPLASH on every call; this override is the only behaviour the class changes.
        final AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
