// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsScene: the ad request (position id, count, width, bid response, reward extras).
package com.kwad.sdk.api;

import java.util.Map;

/**
 * Stores request fields; helpers build a local ad view and an extras map.
 */
public class KsScene {
    long posId;
    int adNum = 1;
    int width;
    String bidResponse;
    Map<String, String> rewardCallbackExtraData;

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            scene.bidResponse = bidResponse;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            scene.rewardCallbackExtraData = extraData;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }

    android.view.View newView(android.content.Context context) {
        android.widget.FrameLayout view = new android.widget.FrameLayout(context);
        // Width 0 or less gives -1, MATCH_PARENT; height is always -2, WRAP_CONTENT.
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(width > 0 ? width : -1, -2));
        return view;
    }

    java.util.Map<String, Object> mediaExtra() {
        java.util.Map<String, Object> extra = new java.util.HashMap<>();
        extra.put("posId", posId);
        if (bidResponse != null) {
            extra.put("bidResponse", bidResponse);
        }
        return extra;
    }
}
