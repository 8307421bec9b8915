// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTAdManager: makes ad loaders and bidding tokens from the request.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return adSlot.codeId + ":" + adType + ":" + (isExpress ? 1 : 0);
    }
}
