// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.nativ.MediaView: the view a native ad's video plays in.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
