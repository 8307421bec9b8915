// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.BaiduNativeManager: loadFeedAd/loadExpressAd answer on the main
// thread through the listener the code passed, with ads built from the request (no network).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private String appSid;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean isCacheVideo) {
        this.context = context.getApplicationContext();
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * No request leaves the device here: one ad built from the place id is answered on the main
     * thread, whereas the Baidu SDK fetches its ads from its servers.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        BaiduAdSdk.answer(adPlaceId, listener::onNativeFail, () -> {
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse(adPlaceId));
            listener.onNativeLoad(ads);
        });
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        BaiduAdSdk.answer(adPlaceId, listener::onNativeFail, () -> {
            List<ExpressResponse> ads = new ArrayList<>();
            ads.add(new ExpressResponse(context, params == null ? new RequestParameters() : params));
            listener.onNativeLoad(ads);
        });
    }
}
