// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.ExpressInterstitialAd: load answers on the main thread through
// the load listener the code set (no network); show reports the exposure.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class ExpressInterstitialAd {
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private RequestParameters params;
    private String appSid;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters params) {
        this.params = params;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        BaiduAdSdk.answer(adPlaceId, (code, message) -> {
            if (listener != null) {
                listener.onAdFailed(code, message);
            }
        }, () -> {
            ready = true;
            if (listener != null) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This stub only reports onADExposed, and only once loaded with a listener set, while the
     * Baidu SDK shows the interstitial over the given activity; onAdClose is never called here.
     */
    public void show(Activity activity) {
        if (ready && listener != null) {
            listener.onADExposed();
        }
    }



    public String getECPMLevel() {
        return null;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
