// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.splash.SplashAD: fetchAdOnly answers on the main thread through the
// listener given at construction (no network); showAd puts a plain view filling the container and reports present and
// exposure; a click on it reports the click; skip() stands for the user skipping (dismissed).
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final String token;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
        this.token = token;
    }

    public void fetchAdOnly() {
        GDTAdSdk.answer(posId, 1, listener::onNoAD, () -> {
            loaded = true;
            listener.onADLoaded(Long.MAX_VALUE);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            return;
        }
        FrameLayout view = new FrameLayout(context);
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
    }

    public void skip() {
        listener.onADDismissed();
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

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
