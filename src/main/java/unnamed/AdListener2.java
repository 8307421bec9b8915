/*
 * Defaults are empty or forward to one primary callback: impression names go to onAdImpression,
 * video-complete names to onAdCompleted, onVideoPlayStart to onAdStarted, onAdSkipped to
 * onSkippedVideo, argument-free failures to onAdFailed with an empty message, and onRewardVerify
 * to onReward. Override the primary callbacks; overriding an alias as well cuts off its
 * forwarding.
 */
package unnamed;

/**
 * 广告回调：加载、展示、点击、关闭、奖励等。回调的其它名称都交给同一件事的主回调；网络关闭时在 onAdClosed 之前
 * 报的 onDismiss/onDismissed/onPageDismiss/markClosed/onRewardFinish 是各自的回调（不是关闭，也不是奖励）。
 */
public interface AdListener2 {



    default void onAdInit() {
    }

    default void onAdRequest() {
    }

    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    default void onAdStarted() {
    }

    default void onAdCompleted() {
    }

    default void onAdDestroyed() {
    }

    default void onReward() {
    }

    default void onAdTick() {
    }

    default void onAdShow() {
        onAdImpression();
    }

    default void onAdShowed() {
        onAdImpression();
    }

    default void onAdShown() {
        onAdImpression();
    }

    default void onShow() {
        onAdImpression();
    }

    default void onExposure() {
        onAdImpression();
    }

    default void onAdPresent() {
        onAdImpression();
    }

    default void onVideoComplete() {
        onAdCompleted();
    }

    default void onVideoFinished() {
        onAdCompleted();
    }

    default void onVideoFinish() {
        onAdCompleted();
    }

    default void onVideoPlayComplete() {
        onAdCompleted();
    }

    default void onVideoPlayEnd() {
        onAdCompleted();
    }

    default void onVideoPlayStart() {
        onAdStarted();
    }

    /**
     * These dismissal callbacks stay empty and never forward to onAdClosed, so a host that
     * overrides only onAdClosed hears nothing from them.
     */
    default void onDismiss() {
    }

    default void onDismissed() {
    }

    default void onPageDismiss() {
    }

    default void markClosed() {
    }

    default void onAdSkipped() {
        onSkippedVideo();
    }

    /**
     * Each argument-free failure form passes an empty string, so onAdFailed(String) cannot tell
     * which of them fired.
     */
    default void onAdFailed() {
        onAdFailed("");
    }

    default void onAdError() {
        onAdFailed("");
    }

    default void onAdShowFailed() {
        onAdFailed("");
    }

    /**
     * onRewardVerify counts as a reward, while onRewardFinish below does not forward anywhere.
     */
    default void onRewardVerify() {
        onReward();
    }

    default void onRewardFinish() {
    }
}
