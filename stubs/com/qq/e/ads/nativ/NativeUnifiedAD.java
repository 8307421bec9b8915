// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.nativ.NativeUnifiedAD: loadData answers on the main thread through the
// listener given at construction with self-rendered ad data built from the request (no network).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;
    private final String token;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void loadData(int count) {
        GDTAdSdk.answer(posId, count, listener::onNoAD, () -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData(posId, token));
            }
            listener.onADLoaded(ads);
        });
    }
}
