// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsNativeAd: a self-rendered ad built from its KsScene. The request carries
// no creative, so texts and images are empty; registerViewForInteraction reports the show when the container is attached
// to a window and the clicks of the given views.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    private final KsScene scene;

    KsNativeAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    /**
     * This and the other text getters return an empty string, and getImageList an empty list,
     * where the real SDK returns the loaded ad's content.
     */
    public String getActionDescription() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public String getAdSource() {
        return "";
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    /**
     * A fixed 2 for every ad, where the real SDK reports each ad's own interaction type.
     */
    public int getInteractionType() {
        return 2;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return scene.mediaExtra();
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return scene.newView(context);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(KsNativeAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
