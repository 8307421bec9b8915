/*
 * Wraps a Kuaishou splash-screen ad inside the shared bidding-ad base class, loading it through
 * the KsAdSDK load manager and attaching it to a caller-supplied container. Loading starts in
 * onPrepare, which stores the result in splashAd and reports success or failure. onShow later
 * reads that stored ad to build and add the view. The SDK's display callbacks are forwarded to
 * adListener, and the first AdInfo can be pulled out by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsSplashAdapter extends KsBiddingAd {

    /**
     * Null until onSplashScreenAdLoad delivers a non-null ad; onShow checks it, but
     * createReflectTarget needs it set or it throws NullPointerException.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdapter(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState adParams, String tag) {
        super(context, dataSource, configItem, listener, adParams, tag);
    }

    @Override
    public void onPrepare() {
        // The request is handed to runWhenSdkReady rather than issued directly from onPrepare.
        runWhenSdkReady(this::requestSplashAd);
    }

    private void showSplashView(final Activity activity, final ViewGroup container) {
        // Each callback logs, then forwards to adListener only when one is set, so a missing
        // listener just drops events.
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowError(int code, String msg) {
                AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                if (adListener != null) {
                    adListener.onAdFailed(code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                }
            }

            @Override
            public void onAdClicked() {
                AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowStart() {
                AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onAdShowEnd() {
                AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
                // 统一把广告关闭事件回调上去
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            // Skipping reports the same onAdClosed event as a normal end.
            @Override
            public void onSkippedAd() {
                AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        });
        // When getView returns null nothing is added and no failure is reported to the listener.
        if (splashView != null) {
            container.addView(splashView);
        }
    }

    private void requestSplashAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + splashScreenAd);
                // A successful callback with no ad counts as a failure: loadNext runs before
                // setError, and splashAd keeps its previous value.
                if (splashScreenAd == null) {
                    loadNext();
                    setError(StringCipher.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                splashAd = splashScreenAd;
                // Extras from the ad are handled before onAdLoaded fires, so they are processed by
                // the time the listener hears of the load.
                handleExtras(splashAd.getMediaExtraInfo());

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onError(int code, String msg) {
                AppLog.error(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                // Same failure order as the null-ad case: move on with loadNext, then record the
                // code and message through setError.
                loadNext();
                setError(code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // 先拿到私有对象
        Field objField = splashAd.getClass().getDeclaredField(StringCipher.decode(new byte[]{}, new byte[]{}));
        objField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) objField.get(splashAd);
        AdInfo adInfo = null;
        // Yields the first AdInfo, or null when the template is null or its list is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    public boolean isAvailable() {
        // Returns true even before any ad has loaded; the null checks in onShow cover that case.
        return true;
    }

    @Override
    public void onShow(Activity activity) {
        // Returns silently when the ad, the slot state or its container is missing.
        if (splashAd == null || adParams == null || adParams.getContainer() == null) {
            return;
        }
        showSplashView(activity, adParams.getContainer());
    }
}
