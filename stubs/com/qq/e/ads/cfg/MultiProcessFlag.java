// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.cfg.MultiProcessFlag: records the multi-process switch.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    static boolean multiProcess;

    public static void setMultiProcess(boolean enable) {
        multiProcess = enable;
    }
}
