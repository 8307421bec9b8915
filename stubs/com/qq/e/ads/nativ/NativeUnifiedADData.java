// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.nativ.NativeUnifiedADData: a self-rendered ad built from its request.
// The request carries no creative, so texts and images are empty; bindAdToView reports the exposure when the container
// is attached to a window and the clicks of the given views.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only its request's position id and token, so every ad reads as a plain non-app ad with no
 * creative, no compliance info and no price, unlike the GDT SDK's ads.
 */
public class NativeUnifiedADData {
    private final String posId;
    private final String token;
    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;

    NativeUnifiedADData(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    public String getTitle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public int getAdPatternType() {
        return 1;
    }

    public boolean isAppAd() {
        return false;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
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

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * logoParams is ignored and no ad logo is added to the container, whereas the GDT SDK places
     * its logo there with these params.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> {
                if (eventListener != null) {
                    eventListener.onADClicked();
                }
            });
        }
        if (container.isAttachedToWindow()) {
            exposed();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    exposed();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void exposed() {
        if (eventListener != null) {
            eventListener.onADExposed();
        }
    }

    /**
     * Only onVideoInit is called and the MediaView stays empty, so no further video callbacks ever
     * come; the GDT SDK plays the video in it.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        this.mediaListener = listener;
        listener.onVideoInit();
    }

    public void resume() {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        eventListener = null;
        mediaListener = null;
    }
}
