// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsDrawAd: a draw (full-height video) ad built from its KsScene; its view
// reports its show when attached to a window and its click when clicked.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class KsDrawAd {
    private final KsScene scene;
    private final View drawView;
    private AdInteractionListener listener;

    KsDrawAd(Context context, KsScene scene) {
        this.scene = scene;
        this.drawView = scene.newView(context);
        // Show and video start fire on every attach, with no video playing, while the real SDK
        // plays the ad's video in this view.
        drawView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        drawView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        return drawView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return scene.mediaExtra();
    }
}
