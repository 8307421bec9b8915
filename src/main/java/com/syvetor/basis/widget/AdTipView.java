/*
 * Puts a clickable text tip over the whole activity window. The constructor places one TextView at
 * the top center of this frame, bind sets its text and makes the whole frame the click target, and
 * show adds the frame to the window's decor view at full width and content height.
 */
package com.syvetor.basis.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tip shown over the ad that is showing (AdLoader2.showWithTip).
 */
public class AdTipView extends FrameLayout {

    private final Activity activity;
    private final TextView tipText;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        tipText = new TextView(activity);
        // The frame's own size decides where the tip ends up, because gravity centers it
        // horizontally within this frame.
        addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void bind(Context context, String text, View.OnClickListener onClick) {
        tipText.setText(text);
        setOnClickListener(onClick);
    }

    /**
     * The frame can have only one parent, so a second call without removing it first makes addView
     * throw.
     */
    public void show(Context context) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
