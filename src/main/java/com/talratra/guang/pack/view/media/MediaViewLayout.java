/*
 * FrameLayout that holds an ad's video view and treats its first child as the media view.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 包着广告视频控件的容器
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 里面的视频控件，没有时是容器自己
    public View getMediaView() {
        // Returns the container itself when it has no child, so callers get a view even before one
        // is added.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
