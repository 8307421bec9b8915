// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.nativ.NativeExpressADView: a template ad's plain view of the requested
// size; render() reports success; attaching it to a window reports its exposure, a click on it its click; close() stands
// for the user closing it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

/**
 * The view stays empty: render lays out nothing yet always reports success, and the win and loss
 * notifications are dropped, whereas the GDT SDK renders the template creative and reports bidding
 * results to its server.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD ad;

    NativeExpressADView(Context context, NativeExpressAD ad) {
        super(context);
        this.ad = ad;
        float density = context.getResources().getDisplayMetrics().density;
        int w = ad.adSize.width > 0 ? Math.round(ad.adSize.width * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ad.adSize.height > 0 ? Math.round(ad.adSize.height * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(new ViewGroup.LayoutParams(w, h));
        setOnClickListener(v -> ad.listener.onADClicked(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ad.listener.onADExposure(this);
    }

    public void render() {
        GDTAdSdk.post(() -> ad.listener.onRenderSuccess(this));
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return -1;
            }

            @Override
            public String getECPMLevel() {
                return null;
            }
        };
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("posId", ad.posId);
        if (ad.token != null) {
            extra.put("token", ad.token);
        }
        return extra;
    }

    public void close() {
        ad.listener.onADClosed(this);
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
