/*
 * Listener with one abstract callback per step of an ad's life, from preload and request to data,
 * show, click, close and failure.
 */
package unnamed;


/**
 * AdEventListener2
 */
public interface AdEventListener2 {

    void onAdPreload();

    void onAdRequested();

    void onAdDataReceived(Object data);

    void onAdPrepared();

    void onAdStarted();

    void onAdFinished();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String message);

    void onAdLoaded();

    void onSkippedVideo();
}
