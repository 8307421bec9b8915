// Stand-in for Kuaishou SDK com.kwad.sdk.api.SdkConfig: the SDK's init settings.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    String appName;
    boolean debug;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        /**
         * The flag is ignored in this stub, while the real builder keeps it.
         */
        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
