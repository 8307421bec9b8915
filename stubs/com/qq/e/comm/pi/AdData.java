// Stand-in for Tencent GDT (YLH) SDK com.qq.e.comm.pi.AdData: the data bound to a template ad view.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
