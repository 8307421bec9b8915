// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTNativeExpressAd: a template ad built from its AdSlot.
// render() makes a plain View of the requested size and reports it; the view reports its show when attached to a
// window and its click when clicked; dismiss() stands for the user closing an interstitial.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class TTNativeExpressAd {
    private final AdSlot adSlot;
    private final FrameLayout view;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        this.view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(adSlot.widthPx(context), adSlot.heightPx(context)));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow(v, 2);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 2);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Ignored in this stub; the Pangle SDK uses the callback for the ad's dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public View getExpressAdView() {
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return adSlot.mediaExtra();
    }

    /**
     * Always succeeds here and echoes the requested dp size; the Pangle SDK renders the template
     * and may call onRenderFail or report another size.
     */
    public void render() {
        TTAdSdk.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, adSlot.expressViewAcceptedWidth, adSlot.expressViewAcceptedHeight);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (view.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        }
    }

    public void dismiss() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        }
    }

    public void destroy() {
        listener = null;
    }
}
