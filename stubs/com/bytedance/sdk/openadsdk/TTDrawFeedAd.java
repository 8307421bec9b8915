// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTDrawFeedAd: a draw (full-height video) feed ad built from its AdSlot.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot adSlot) {
        super(context, adSlot);
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }
}
