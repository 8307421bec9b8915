// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.SplashAd: load answers on the main thread through the listener
// given at construction (no network); show puts a plain view filling the container and reports present; a click on it
// reports the click; skip() stands for the user skipping (dismissed).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

public class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final RequestParameters params;
    private final SplashInteractionListener listener;
    private String appSid;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.params = params;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        BaiduAdSdk.answer(adPlaceId, (code, message) -> listener.onAdFailed(message), () -> {
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded) {
            return;
        }
        FrameLayout view = new FrameLayout(context);
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
    }

    public void skip() {
        listener.onAdDismissed();
    }

    public String getECPMLevel() {
        return null;
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    public void destroy() {
        loaded = false;
    }
}
