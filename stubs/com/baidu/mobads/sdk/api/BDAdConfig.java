// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.BDAdConfig: the SDK's init settings; init() records that it ran.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    Context context;
    String appName;
    String appsid;

    public void init() {
        BaiduAdSdk.config = this;
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            config.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            config.context = context;
            return config;
        }
    }
}
