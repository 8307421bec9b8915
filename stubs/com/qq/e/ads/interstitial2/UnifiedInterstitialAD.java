// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.interstitial2.UnifiedInterstitialAD: loadAD/loadFullScreenAD answer on
// the main thread through the listener given at construction (no network); show/showFullScreenAD report open and
// exposure (and the video's start).
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final String token;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    /**
     * The activity and params are ignored in this stub.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void loadAD() {
        GDTAdSdk.answer(posId, 1, listener::onNoAD, () -> {
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        GDTAdSdk.answer(posId, 1, listener::onNoAD, () -> {
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    /**
     * Shows nothing and only reports open and exposure once loaded, where the real SDK displays
     * the interstitial over the activity.
     */
    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        if (!loaded) {
            return;
        }
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }




    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("posId", posId);
        if (token != null) {
            extra.put("token", token);
        }
        return extra;
    }

    /**
     * Win and loss notices are dropped here, while the real SDK reports them for bidding.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        loaded = false;
    }
}
