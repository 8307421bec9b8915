// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.FullScreenVideoAd: load answers on the main thread through the
// listener given at construction (no network); show reports the show.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

public class FullScreenVideoAd {
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private RequestParameters params;
    private String appSid;
    private boolean loaded;

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdLoaded();
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setRequestParameters(RequestParameters params) {
        this.params = params;
    }

    public void load() {
        BaiduAdSdk.answer(adPlaceId, (code, message) -> listener.onAdFailed(message), () -> {
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /**
     * This stub only reports onAdShow, and only after a successful load, while the Baidu SDK plays
     * the ad full screen; playCompletion is never called here by the stub itself.
     */
    public void show() {
        if (loaded) {
            listener.onAdShow();
        }
    }



    public void skip(float playScale) {
        listener.onAdSkip(playScale);
    }

    public void close(float playScale) {
        listener.onAdClose(playScale);
    }

    public String getECPMLevel() {
        return null;
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
