// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTFeedAd: a feed ad (a native ad) built from its AdSlot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot adSlot) {
        super(context, adSlot);
    }
}
