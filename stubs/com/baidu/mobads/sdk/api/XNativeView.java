// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.XNativeView: the view a feed ad's video plays in.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse nativeItem;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        this.nativeItem = item;
    }

    /**
     * These four progress-bar settings do nothing here, unlike in the Baidu SDK.
     */
    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int dp) {
    }

    public void render() {
        if (nativeItem != null) {
            nativeItem.recordImpression(this);
        }
    }
}
