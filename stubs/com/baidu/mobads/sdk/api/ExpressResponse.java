// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.ExpressResponse: a template feed ad built from the request;
// render() makes a plain View of the requested size and reports it; the view reports its exposure when attached to a
// window and its click when clicked.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

public class ExpressResponse {
    private final FrameLayout view;
    private final RequestParameters params;
    private ExpressInteractionListener listener;

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    ExpressResponse(Context context, RequestParameters params) {
        this.params = params;
        this.view = new FrameLayout(context);
        int w = params.width > 0 ? BaiduAdSdk.dp(context, params.width) : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = params.height > 0 ? BaiduAdSdk.dp(context, params.height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(w, h));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public void render() {
        BaiduAdSdk.post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(view, params.width, params.height);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Always true in this stub, while the Baidu SDK answers here whether the loaded ad is still
     * valid and gives false once it has expired.
     */
    public boolean isAdAvailable() {
        return true;
    }

    public int getStyleType() {
        return 0;
    }

    public String getECPMLevel() {
        return null;
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
