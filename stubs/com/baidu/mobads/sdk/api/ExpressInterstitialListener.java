// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.ExpressInterstitialListener: the template interstitial's callbacks.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int code, String message);

    void onNoAd(int code, String message);

    void onADExposed();

    void onADExposureFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
