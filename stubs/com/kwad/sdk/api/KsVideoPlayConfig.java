// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsVideoPlayConfig: how a full-screen/reward video plays.
package com.kwad.sdk.api;

/**
 * Records sound and landscape choices; sound starts enabled.
 */
public class KsVideoPlayConfig {
    boolean showLandscape;
    boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            config.showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
