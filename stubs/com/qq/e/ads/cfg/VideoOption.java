// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.cfg.VideoOption: how an ad's video plays.
package com.qq.e.ads.cfg;

/**
 * Records builder choices; auto-play starts muted, with policy 1.
 */
public class VideoOption {
    boolean autoPlayMuted = true;
    boolean detailPageMuted;
    int autoPlayPolicy = 1;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            option.detailPageMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
