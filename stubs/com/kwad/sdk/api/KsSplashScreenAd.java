// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsSplashScreenAd: a splash ad built from its KsScene. getView makes a plain
// View that reports its show when attached to a window and its click when clicked; skip()/finish() stand for the user
// skipping and the countdown ending.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class KsSplashScreenAd {
    private final KsScene scene;
    private SplashScreenAdInteractionListener listener;

    KsSplashScreenAd(KsScene scene) {
        this.scene = scene;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        this.listener = listener;
        View view = scene.newView(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShowStart();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> listener.onAdClicked());
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return scene.mediaExtra();
    }

    public void skip() {
        if (listener != null) {
            listener.onSkippedAd();
        }
    }

    public void finish() {
        if (listener != null) {
            listener.onAdShowEnd();
        }
    }
}
