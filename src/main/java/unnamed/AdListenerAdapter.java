/*
 * Adapter that routes each overridden AdListener4 callback to a loader-style name: prepared to
 * requested, ready to cached, started to presented, clicked to opened, rewarded to reward, and
 * failures to AdErrorInfo or onAdError. onAdLoaded, onAdShown, onSkippedVideo and onAdClosed keep
 * their own names, and nothing in this class calls onAdCompleted or onAdDismissed.
 */
package unnamed;

/**
 * The listener of an app-level ad loader (AdLoader2): the ad's callbacks under the loader's names; override those you
 * need.
 */
public class AdListenerAdapter extends AdListener4 {

    @Override
    public void onAdPrepared() {
        onAdRequested();
    }

    @Override
    public void onAdReady() {
        onAdCached();
    }

    @Override
    public void onAdStarted() {
        onAdPresented();
    }

    @Override
    public void onAdClicked() {
        onAdOpened();
    }

    @Override
    public void onAdRewarded() {
        onAdReward();
    }

    @Override
    public void onAdFailed(CodeLabel codeLabel) {
        // Copies code and label into a new AdErrorInfo, so a null codeLabel throws
        // NullPointerException here.
        onAdFailed(new AdErrorInfo(codeLabel.getCode(), codeLabel.getLabel()));
    }

    @Override
    public void onError(String message) {
        onAdError(message);
    }

    public void onAdRequested() {
    }

    public void onAdCached() {
    }

    public void onAdPresented() {
    }

    public void onAdOpened() {
    }

    public void onAdReward() {
    }

    public void onAdCompleted() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailed(AdErrorInfo errorInfo) {
    }

    public void onAdError(String message) {
    }
}
