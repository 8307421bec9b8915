// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.rewardvideo.ServerSideVerificationOptions: the reward's server check data.
package com.qq.e.ads.rewardvideo;

/**
 * Values built here reach no server, as RewardVideoAD stores them but never reads them.
 */
public class ServerSideVerificationOptions {
    String userId;
    String customData;

    public static class Builder {
        private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setUserId(String userId) {
            options.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            options.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return options;
        }
    }
}
