// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.CSJSplashAd: a splash ad built from its AdSlot; its view has
// the requested size, reports its show when attached to a window and its click when clicked; skip() stands for the user
// pressing skip (close type 1).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class CSJSplashAd {
    private final AdSlot adSlot;
    private final FrameLayout splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private TTAppDownloadListener downloadListener;

    CSJSplashAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        this.splashView = new FrameLayout(context);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(adSlot.widthPx(context), adSlot.heightPx(context)));
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(CSJSplashAd.this);
            }
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    /**
     * Stored but never called here; the Pangle SDK reports download progress through it for
     * app-download ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Fixed at 3 here; the Pangle SDK reports each ad's own interaction type.
     */
    public int getInteractionType() {
        return 3;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return adSlot.mediaExtra();
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() == null) {
            container.addView(splashView);
        }
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    /**
     * Empty here; the Pangle SDK adds the small click-eye view to the container.
     */
    public void showSplashClickEyeView(ViewGroup container) {
    }

    public void skip() {
        if (listener != null) {
            listener.onSplashAdClose(this, 1);
        }
    }
}
