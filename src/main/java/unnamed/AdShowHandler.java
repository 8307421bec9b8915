/*
 * Feed ad whose show step re-renders the ad. The constructor hands every argument straight to the
 * superclass, and each onShow call runs the inherited renderAd on the current ad state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Feed ad that shows itself again when the activity resumes.
 */
public class AdShowHandler extends ByteDanceFeedAd {

    public AdShowHandler(Context context, DataSource2 ad, PositionConfigBean.PositionConfigItem adInfo, AdListener2 listener, AdSlotState adSlot, String userInput) {
        super(context, ad, adInfo, listener, adSlot, userInput);
    }

    @Override
    public void onShow(Activity activity) {
        long start1 = System.currentTimeMillis();
        renderAd();
        long d2 = System.currentTimeMillis() - start1;
        if (d2 > 1710731372817L)
            System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
