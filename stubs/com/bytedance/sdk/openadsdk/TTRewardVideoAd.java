// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTRewardVideoAd: a loaded reward video built from its AdSlot.
// showRewardVideoAd reports the show to the listener the code registered.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class TTRewardVideoAd {
    private final AdSlot adSlot;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return adSlot.mediaExtra();
    }

    public long getExpirationTimestamp() {
        return Long.MAX_VALUE;
    }

    /**
     * Only onAdShow is called here; the Pangle SDK plays the video and later reports completion,
     * the reward and the close.
     */
    public void showRewardVideoAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow();
        }
    }




}
