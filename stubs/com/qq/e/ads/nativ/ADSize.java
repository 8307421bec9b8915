// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.nativ.ADSize: a template ad's requested size in dp.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
