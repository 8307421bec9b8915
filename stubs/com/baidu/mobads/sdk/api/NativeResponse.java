// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.NativeResponse: a self-rendered (feed) ad.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

public interface NativeResponse {
    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBaiduLogoUrl();

    String getBrandName();

    int getAdActionType();

    int getStyleType();

    String getECPMLevel();

    String getAppPermissionLink();

    String getAppPrivacyLink();

    String getAppVersion();

    int getDuration();

    String getPublisher();

    String getVideoUrl();

    void recordImpression(View view);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void biddingSuccess(String ecpm);

    void biddingFail(String reason, HashMap<String, Object> info);
}
