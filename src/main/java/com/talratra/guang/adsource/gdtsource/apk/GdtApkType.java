package com.talratra.guang.adsource.gdtsource.apk;

/**
 * GDT 下载类应用的处理方式：安装 / 打开 / 无待处理应用
 */
public class GdtApkType {

    public enum Type {
        INSTALL, OPEN, NO_APP
    }
}
