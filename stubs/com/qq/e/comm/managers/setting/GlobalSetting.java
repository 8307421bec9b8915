// Stand-in for Tencent GDT (YLH) SDK com.qq.e.comm.managers.setting.GlobalSetting: records the app's privacy choices.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    static boolean agreePrivacyStrategy = true;
    static boolean enableCollectAppInstallStatus = true;

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }
}
