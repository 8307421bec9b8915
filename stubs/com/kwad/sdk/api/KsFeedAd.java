// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsFeedAd: a template feed ad built from its KsScene; its view has the requested
// width, reports its show when attached to a window and its click when clicked.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class KsFeedAd {
    private final KsScene scene;
    private final View feedView;
    private AdInteractionListener listener;

    KsFeedAd(Context context, KsScene scene) {
        this.scene = scene;
        this.feedView = scene.newView(context);
        feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        feedView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public View getFeedView(Context context) {
        return feedView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return scene.mediaExtra();
    }
}
