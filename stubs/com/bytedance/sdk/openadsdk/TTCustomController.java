// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTCustomController: the app's privacy switches for the SDK.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean alist() {
        return true;
    }
}
