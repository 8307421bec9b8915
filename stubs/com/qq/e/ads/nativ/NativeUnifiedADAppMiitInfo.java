// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo: an app ad's compliance info.
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    public String getAppName() {
        return "";
    }

    public String getAuthorName() {
        return "";
    }

    public String getPermissionsUrl() {
        return "";
    }

    public String getPrivacyAgreement() {
        return "";
    }

    public String getVersionName() {
        return "";
    }
}
