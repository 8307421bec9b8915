// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTFullScreenVideoAd: a loaded full-screen video built from
// its AdSlot. show reports the show to the listener the code
// registered.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public class TTFullScreenVideoAd {
    private final AdSlot adSlot;
    private FullScreenVideoAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTFullScreenVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return adSlot.mediaExtra();
    }

    /**
     * Showing only calls onAdShow here; the Pangle SDK opens a full-screen video and later reports
     * completion, skip and close.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        showFullScreenVideoAd(activity);
    }




}
