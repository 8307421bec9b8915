/*
 * Lists the ad platforms the SDK connects to; every constant reports version code 0 and its own
 * constant name as version name.
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * 接入的广告平台
 */
public enum AdVersion {
    CSJ,
    CSJMediation,
    GDT,
    KuaiShou,
    BAIDU,
    MOBVISTA,
    Sigmob,
    TopOn,
    OPPO,
    VIVO,
    TANX,
    ZJ,
    MUSTANG,
    Bingomobi,
    Vloveplay;

    /** 本地没有登记 SDK 版本：版本号 0，版本名取平台名 */
    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        return name();
    }
}
