// Stand-in for Kuaishou SDK com.kwad.sdk.core.response.model.AdInfo: an ad's info (base info with app/product names).
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
