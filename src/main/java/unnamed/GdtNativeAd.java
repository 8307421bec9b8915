package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends RewardVideoBiddingSource {

    private NativeUnifiedADData nativeAdData;

    public GdtNativeAd(Context context, DataSource2 sourceConfig, PositionConfigBean.PositionConfigItem positionId, AdListener2 adListener, AdSlotState adPoolContext, String adId) {
        super(context,sourceConfig,positionId,adListener,adPoolContext,adId);
    }

    @Override
    public void onPrepare() {
        long before = System.currentTimeMillis();
        NativeADUnifiedListener nativeAdUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long before = System.currentTimeMillis();


                if (list == null || list.isEmpty()) {
                    loadNext();
                    long after = System.currentTimeMillis();
                    long cost = after - before;
                    if (cost > 1710731372763L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                nativeAdData = list.get(0);

                int price = nativeAdData.getECPM();
                String ecpmLevel = nativeAdData.getECPMLevel();
                reportPrice(price, ecpmLevel);
                handleExtras(nativeAdData.getExtraInfo());

                VideoOption videoOption = null;
                if (adConfig.getMuted() != 0) {
                    boolean mute = adConfig.getMuted() == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(mute)
                            .setDetailPageMuted(mute)
                            .build();
                }
                adShowHandler = new NativeUnifiedAdItem(nativeAdData, videoOption, adUnitId, getSource().getSourceKey(), placementId, adListener);
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long after = System.currentTimeMillis();
                long cost = after - before;
                if (cost > 1710731372763L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long before = System.currentTimeMillis();
                buildAndRequest("", 0,3);
                AppLog.error(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorMsg());
                loadNext();
                setError(adError.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorMsg());
                long after = System.currentTimeMillis();
                long cost = after - before;
                if (cost > 1710731372763L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };
        NativeUnifiedAD nativeAD;
        if (TextUtils.isEmpty(positionId)) {
            nativeAD = new NativeUnifiedAD(context, placementId, nativeAdUnifiedListener);
        } else {
            nativeAD = new NativeUnifiedAD(context, placementId, nativeAdUnifiedListener, positionId);
        }
        nativeAD.loadData(1);
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long before = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.sendWinNotification(this.price);
        }
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        long before = System.currentTimeMillis();
        Object adDataJson = getAdDataJson();
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adDataJson;
    }

    public JSONObject getAdDataJson() throws Throwable {
        long before = System.currentTimeMillis();
        // Walks the SDK's internal fields by reflection down to the raw ad JSON
        Object innerAd = ReflectionUtils.getFieldValue(nativeAdData, nativeAdData.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        Object adModel = ReflectionUtils.getFieldValue(innerAd, innerAd.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));

        Object json = ReflectionUtils.getFieldValue(adModel, adModel.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},new byte[]{}));

        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return (JSONObject)json;
    }

    @Override
    public void onShow(Activity activity) {
        long before = System.currentTimeMillis();
        if (adShowHandler != null) {
            adShowHandler.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdImpression() {
                    long before = System.currentTimeMillis();
                    super.onAdImpression();
                    long after = System.currentTimeMillis();
                    long cost = after - before;
                    if (cost > 1710731372764L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        renderAd();
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean hasActivity() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    public void destroy() {
        long before = System.currentTimeMillis();
        super.destroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    public void setBidResult(String winNoticeUrl, int loseReason) {
        long before = System.currentTimeMillis();
        if (nativeAdData != null) {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getSource().getSourceKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + placementId + StringDecoder.decode(new byte[]{},new byte[]{}) + winNoticeUrl + StringDecoder.decode(new byte[]{},new byte[]{}) + loseReason);
            nativeAdData.sendLossNotification(loseReason, 1, winNoticeUrl);
        }
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long before = System.currentTimeMillis();
        super.resume();
        if (nativeAdData != null) {
            nativeAdData.resume();
        }
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
