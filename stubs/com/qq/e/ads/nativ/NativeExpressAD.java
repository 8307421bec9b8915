// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.nativ.NativeExpressAD: loadAD answers on the main thread through the
// listener given at construction with template ad views of the requested ADSize (no network).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * The video option set here is stored but never read, so it changes nothing about the views,
 * whereas the GDT SDK applies it to the video ads it loads.
 */
public class NativeExpressAD {
    private final Context context;
    final ADSize adSize;
    final String posId;
    final NativeExpressADListener listener;
    final String token;
    private VideoOption videoOption;

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this(context, adSize, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener, String token) {
        this.context = context;
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void loadAD(int count) {
        GDTAdSdk.answer(posId, count, listener::onNoAD, () -> {
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                views.add(new NativeExpressADView(context, this));
            }
            listener.onADLoaded(views);
        });
    }
}
