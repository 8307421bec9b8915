/*
 * Loads one banner view from the ad SDK, relays its callbacks to the listener and takes part in
 * bidding. onPrepare must run first, since it alone creates bannerView and the other methods skip
 * work while it is null. When there is no Activity or the SDK reports no ad, control goes to
 * loadNext and setError. On a received ad the eCPM and extras are recorded before onAdLoaded, and
 * onShow later attaches the view once to the container from adParams, with destroy tied to its
 * removal.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class BannerAdAdapter extends RewardVideoBiddingSource {
    /**
     * Created only in onPrepare; requestAd, setBidResult, onShow and destroy check it for null.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set by the first onNoAD so a repeated no-ad callback cannot call loadNext or setError a
     * second time.
     */
    private boolean errorReported;

    public BannerAdAdapter(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState slotState, String placementId) {
        super(context, dataSource, configItem, listener, slotState, placementId);
    }

    @Override
    public void onPrepare() {
        // The view is built with an Activity, not the plain context; without one the adapter logs,
        // moves on with loadNext, records the error, and shows a toast only when the config's
        // native flag is on.
        if (getActivity() == null) {
            String errorMessage = IiIIii.iIiil1(new byte[]{}, new byte[]{});
            AppLog.info(logTag, errorMessage);
            loadNext();
            setError(errorMessage);
            if (MainSdkFacade.getConfig().isNativeEnabled()) {
                Toast.makeText(context, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + getAdType() + " " + errorMessage, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                AppLog.info(logTag, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Only the first failure runs the report, loadNext and setError; later ones are
                // just logged.
                if (!errorReported) {
                    buildAndRequest("", 0, 3);
                    loadNext();
                    setError(adError.getErrorCode() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    errorReported = true;// 避免重复
                }
            }

            @Override
            public void onADReceive() {
//                设置价格
                reportPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                handleExtras(bannerView.getExtraInfo());
//                本次请求结束：加载完成
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        };
        Activity context = getActivity();
        // With no positionId the short constructor is used; otherwise positionId is passed as the
        // last argument, with null before it.
        if (TextUtils.isEmpty(positionId)) {
            bannerView = new UnifiedBannerView(context, placementId, bannerListener);
        } else {
            bannerView = new UnifiedBannerView(context, placementId, bannerListener, null, positionId);
        }
        bannerView.setRefresh(0);
        // Starts the request; the result arrives later through bannerListener.
        bannerView.loadAD();
    }

    @Override
    public void requestAd() {
        if (bannerView != null) {
            // Here requestAd does not load anything: it sends a win notification carrying the
            // inherited price, and does nothing before onPrepare.
            bannerView.sendWinNotification(price);
        }
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Any failure along the field chain in extractJsonData propagates to the caller as a
        // Throwable.
        return extractJsonData();
    }

    @Override
    public void destroy() {
        // Parent cleanup runs before the view is destroyed; onShow also registers this method as
        // the removal callback, so it can be reached either way.
        super.destroy();
        AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onShow(Activity activity) {
        if (bannerView != null && adParams != null && adParams.getContainer() != null) {
            // The parent check keeps a repeated onShow from adding the same view again, which
            // Android rejects with an IllegalStateException.
            if (bannerView.getParent() == null) {
                adParams.getContainer().addView(bannerView);
                ViewRemoveHelper.attachRemoveListener(adParams.getContainer(), bannerView, this::destroy);
            }
        }
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    // 通过反射沿 SDK 内部字段链取出广告数据的 JSON
    public JSONObject extractJsonData() throws Throwable {
        // Each step reads one field, sometimes declared on a superclass, so the class handed to
        // getFieldValue differs per step; a null value fails at the next getClass, and the last
        // step casts the result to JSONObject.
        Object viewMember = ReflectionUtils.getFieldValue(bannerView, this.bannerView.getClass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        Object grandparentMember = ReflectionUtils.getFieldValue(viewMember, viewMember.getClass().getSuperclass().getSuperclass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        Object nestedMember = ReflectionUtils.getFieldValue(grandparentMember, grandparentMember.getClass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        Object innerMember = ReflectionUtils.getFieldValue(nestedMember, nestedMember.getClass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        Object superMember = ReflectionUtils.getFieldValue(innerMember, innerMember.getClass().getSuperclass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        Object deepMember = ReflectionUtils.getFieldValue(superMember, superMember.getClass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        Object deeperMember = ReflectionUtils.getFieldValue(deepMember, deepMember.getClass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        Object deepestMember = ReflectionUtils.getFieldValue(deeperMember, deeperMember.getClass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        Object dataHolder = ReflectionUtils.getFieldValue(deepestMember, deepestMember.getClass().getSuperclass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectionUtils.getFieldValue(dataHolder, dataHolder.getClass().getSuperclass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        return jsonObject;
    }

    @Override
    public void setBidResult(String adId, int price) {
        if (bannerView != null) {
            AppLog.debugChunked(logTag, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + getSlotState().getCallback() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + placementId + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adId + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + price);
            // Reports a lost bid to the SDK with the given price and adId, after logging the
            // callback, placement, ad id and price.
            bannerView.sendLossNotification(price, 1, adId);
        }
    }
}
