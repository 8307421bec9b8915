package unnamed;

/**
 * 广告回调：加载、展示、点击、关闭、奖励等。回调的其它名称都交给同一件事的主回调。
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

    default void onAdComplete() {
        onAdCompleted();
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

    default void onDismiss() {
        onAdClosed();
    }

    default void onDismissed() {
        onAdClosed();
    }

    default void onPageDismiss() {
        onAdClosed();
    }

    default void markClosed() {
        onAdClosed();
    }

    default void onAdSkipped() {
        onSkippedVideo();
    }

    default void onAdFailed() {
        onAdFailed("");
    }

    default void onAdError() {
        onAdFailed("");
    }

    default void onAdShowFailed() {
        onAdFailed("");
    }

    default void onRewardVerify() {
        onReward();
    }

    default void onRewardFinish() {
        onReward();
    }
}
