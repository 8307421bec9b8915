// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTNativeAd: a self-rendered ad built from its AdSlot.
// The request carries no creative, so texts and images are empty; registerViewForInteraction reports the show when
// the container is attached to a window and the clicks of the given views.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    final Context context;
    final AdSlot adSlot;
    private View adView;
    private TTAppDownloadListener downloadListener;

    TTNativeAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    /**
     * Fixed at 3 here; the Pangle SDK reports each ad's own interaction type.
     */
    public int getInteractionType() {
        return 3;
    }

    public View getAdView() {
        if (adView == null) {
            adView = new FrameLayout(context);
            adView.setLayoutParams(new ViewGroup.LayoutParams(adSlot.widthPx(context), adSlot.heightPx(context)));
        }
        return adView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return adSlot.mediaExtra();
    }

    /**
     * Stored but never called here, unlike the Pangle SDK, which reports download progress for
     * app-download ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        for (View v : creativeViews) {
            if (!clickViews.contains(v)) {
                v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
            }
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(TTNativeAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /**
     * Empty here; the Pangle SDK releases the ad's resources.
     */
    public void destroy() {
    }
}
