// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.AdSlot: the ad request (code id, sizes, count, bid markup).
package com.bytedance.sdk.openadsdk;

/**
 * Stores request fields; helpers found only in this stub turn them into an extras map and pixel
 * sizes.
 */
public class AdSlot {
    String codeId;
    int imgAcceptedWidth;
    int imgAcceptedHeight;
    float expressViewAcceptedWidth;
    float expressViewAcceptedHeight;
    int adCount = 1;
    int orientation;
    String bidAdm;
    String primeRit;
    int adloadSeq;
    boolean renderControl;
    boolean supportDeepLink;
    String userId;
    String mediaExtra;
    int nativeAdType;

    java.util.Map<String, Object> mediaExtra() {
        java.util.Map<String, Object> extra = new java.util.HashMap<>();
        extra.put("code_id", codeId);
        if (bidAdm != null) {
            extra.put("bid_adm", bidAdm);
        }
        if (mediaExtra != null) {
            extra.put("media_extra", mediaExtra);
        }
        return extra;
    }

    /**
     * Express width is in dp and is scaled by screen density, so 300 at density 2.0 gives 600 px;
     * otherwise the image width in px is used, otherwise -1, MATCH_PARENT; heightPx falls back to
     * -2, WRAP_CONTENT.
     */
    int widthPx(android.content.Context context) {
        return expressViewAcceptedWidth > 0 ? dp(context, expressViewAcceptedWidth) : imgAcceptedWidth > 0 ? imgAcceptedWidth : -1;
    }

    int heightPx(android.content.Context context) {
        return expressViewAcceptedHeight > 0 ? dp(context, expressViewAcceptedHeight) : imgAcceptedHeight > 0 ? imgAcceptedHeight : -2;
    }

    private static int dp(android.content.Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            slot.supportDeepLink = support;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder withBid(String adm) {
            slot.bidAdm = adm;
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            slot.primeRit = primeRit;
            return this;
        }

        public Builder setAdloadSeq(int seq) {
            slot.adloadSeq = seq;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setNativeAdType(int type) {
            slot.nativeAdType = type;
            return this;
        }

        public Builder supportRenderControl() {
            slot.renderControl = true;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
