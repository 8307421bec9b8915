/*
 * Loads one native unified ad, reports its eCPM for bidding and wraps it in a NativeUnifiedAdItem
 * that later renders it. onPrepare starts the request. A successful callback stores the first ad
 * in nativeAdData, reports the price, creates adShowHandler and sets loaded before notifying
 * adListener; an empty result or a failure moves on through loadNext. After bidding, requestAd
 * sends a win notification and setBidResult sends a loss notification. Every method that reads
 * nativeAdData except extractBiddingJson checks it for null first, so those methods do nothing
 * before a load succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdLoader extends RewardVideoBiddingSource {

    /**
     * Null until onADLoaded receives a non-empty list.
     */
    private NativeUnifiedADData nativeAdData;

    public NativeUnifiedAdLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem bean, AdListener2 callback, AdSlotState extras, String appId) {
        super(context, dataSource, bean, callback, extras, appId);
    }

    @Override
    public void onPrepare() {
        NativeADUnifiedListener loadListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list != null && !list.isEmpty()) {
                    // Only the first item is used, matching the single ad requested by
                    // loadData(1).
                    nativeAdData = list.get(0);
                    // The price and extras are recorded before loaded is set and onAdLoaded fires,
                    // so they are already in place when listeners hear about the load.
                    reportPrice(nativeAdData.getECPM(), nativeAdData.getECPMLevel());
                    handleExtras(nativeAdData.getExtraInfo());
                    adShowHandler = new NativeUnifiedAdItem(nativeAdData, adUnitId, getSource().getSourceKey(), placementId, adListener);
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list counts as no fill: the next source is tried without
                    // recording an error.
                    loadNext();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                buildAndRequest("", 0, 3);
                AppLog.error(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // loadNext runs before setError records the code and message for this source.
                loadNext();
                setError(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // A null or empty positionId selects the constructor overload without it.
        if (TextUtils.isEmpty(positionId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, adId, loadListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, adId, loadListener, positionId);
        }
        // The result arrives asynchronously in loadListener.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public void requestAd() {
        if (nativeAdData != null) {
            // Sends the price currently held by the bidding base class; nothing is sent if no ad
            // loaded.
            nativeAdData.sendWinNotification(price);
        }
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        return extractBiddingJson();
    }

    // Reads the bidding JSON out of the SDK's internal ad data via reflection.
    public JSONObject extractBiddingJson() throws Throwable {
        // Walks three reflective steps: a field on the ad's own class, then a field on that
        // value's class, then a field declared on the superclass of the second value. nativeAdData
        // is used without a null check, so this must only run after a successful load.
        Object obj1 = ReflectionUtils.getFieldValue(nativeAdData, nativeAdData.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj2 = ReflectionUtils.getFieldValue(obj1,
                obj1.getClass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(obj2,
                obj2.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onShow(Activity activity) {
        if (adShowHandler != null) {
            // Replaces the handler's listener with a CompositeAdListener around adListener; the
            // impression override only delegates to super.
            adShowHandler.setAdListener(new CompositeAdListener(adListener, null) {

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

            });
        }
        // Called whether or not adShowHandler exists.
        renderAd();
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public AdView2 wrapAdListener(AdView2 view) {
        // Only NativeAdStyle29 views receive the app details before the base wrapping.
        if (view instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) view);
        }
        return super.wrapAdListener(view);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the SDK ad data is released.
        super.onDestroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
    }

    public boolean isReportingEnabled() {
        return true;
    }

    public void applyAppInfo(NativeAdStyle29 nativeAdStyle2) {
        // Copies version, author, privacy and permissions details; the view is left untouched when
        // the ad or its app info is missing.
        if (nativeAdData != null && nativeAdData.getAppMiitInfo() != null) {
            nativeAdStyle2.setVersionName(nativeAdData.getAppMiitInfo().getVersionName());
            nativeAdStyle2.setAuthorName(nativeAdData.getAppMiitInfo().getAuthorName());
            nativeAdStyle2.setPrivacyAgreement(nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle2.setPermissionsUrl(nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    public void setBidResult(String appId, int price) {

        if (nativeAdData != null) {
            AppLog.debugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + getSource().getSourceKey() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adId +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + placementId +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + price);
            // Passes the given price, a fixed code 1 and the given appId to the SDK.
            nativeAdData.sendLossNotification(price, 1, appId);
        }
    }

    @Override
    public void resume() {
        super.resume();
        // Forwards resume to the ad data after the base class resumes.
        if (nativeAdData != null) {
            nativeAdData.resume();
        }
    }
}
