package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layer over a web page holding the feed ads the page places: each ad container is laid at the window position the
 * page gives and shown or hidden as the page asks.
 */
public class FeedAdContainerView extends FrameLayout {

    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAdView(int width, ViewGroup adContainer) {
        if (adContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        addView(adContainer, new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width, LayoutParams.WRAP_CONTENT));
    }

    /** Lays the ad container at window position (x, y). */
    public void moveAdView(ViewGroup adContainer, int x, int y, boolean isOverScrolling, boolean isAnimating) {
        getLocationInWindow(location);
        ViewGroup.LayoutParams params = adContainer.getLayoutParams();
        if (params instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) params;
            lp.leftMargin = x - location[0];
            lp.topMargin = y - location[1];
            adContainer.setLayoutParams(lp);
        }
    }

    public void updateAdVisibility(ViewGroup adContainer, boolean visible) {
        if (adContainer != null) {
            adContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
