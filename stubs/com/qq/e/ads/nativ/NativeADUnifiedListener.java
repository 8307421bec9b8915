// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.nativ.NativeADUnifiedListener: a self-rendered ad load's callbacks.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
