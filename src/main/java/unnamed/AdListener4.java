/*
 * Base class of app-level ad callbacks whose methods all do nothing, so a subclass overrides only
 * what it needs.
 */
package unnamed;

/**
 * The callbacks of an app-level ad; override those you need.
 */
public class AdListener4 {

    public void onAdPrepared() {
    }

    public void onAdLoaded() {
    }

    public void onAdReady() {
    }

    public void onAdStarted() {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onAdRewarded() {
    }

    public void onSkippedVideo() {
    }

    public void onAdClosed() {
    }

    /**
     * A failure carries a CodeLabel with code and label; onError carries only a message string.
     */
    public void onAdFailed(CodeLabel codeLabel) {
    }

    public void onError(String message) {
    }
}
