// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.XAdNativeResponse: the SDK's NativeResponse, built from the
// request. The request carries no creative, so texts and images are empty; registerViewForInteraction reports the
// exposure (once per ad, as recordImpression does) when the container is attached to a window and the clicks of the given views.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the listener from registration and a one-shot exposed flag. An exposure is dropped, not
 * kept for later, if recordImpression runs before any listener is registered, because expose needs
 * a listener.
 */
public class XAdNativeResponse implements NativeResponse {
    final String adPlaceId;
    private AdInteractionListener listener;
    private boolean exposed;

    XAdNativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public void recordImpression(View view) {
        expose();
    }

    private void expose() {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposed();
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        this.listener = listener;
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClick());
            }
        }
        if (container.isAttachedToWindow()) {
            expose();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    expose();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /**
     * Empty here, so no bidding result is reported, unlike the SDK, which sends win and loss
     * notices.
     */
    @Override
    public void biddingSuccess(String ecpm) {
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
