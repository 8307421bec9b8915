// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsRewardVideoAd: a reward video built from its KsScene. show reports the
// start of play to the listener the code registered.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public class KsRewardVideoAd {
    private final KsScene scene;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(KsScene scene) {
        this.scene = scene;
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    public boolean isAdEnable() {
        return true;
    }

    public int getECPM() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return scene.mediaExtra();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Only reports play start: no player opens and no reward callback fires, unlike the real SDK,
     * which plays the video full screen.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener != null) {
            listener.onVideoPlayStart();
        }
    }



    public void skip(long playDuration) {
        if (listener != null) {
            listener.onVideoSkipToEnd(playDuration);
        }
    }

}
