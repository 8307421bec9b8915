/*
 * Wraps Baidu's native feed ad SDK as one loader in a chain of ad sources. loadAd sets the app sid
 * from the global config and requests a feed ad. Failure callbacks record an error and hand
 * control to the next source through loadNext. A successful load keeps the first response, prices
 * it when status five applies, builds a BaiduNativeAd2 show handler and notifies the listener. The
 * nativeResponse field is set only on a successful load and is read later by onShow's impression
 * hook, onLost and createReflectTarget.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告
 */
public class BaiduFeedAd extends ReportingAdLoader {

    /**
     * Built once from the superclass's adUnitId and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * First response from the last non-empty load; null until onNativeLoad receives at least one
     * item.
     */
    private NativeResponse nativeResponse;

    /**
     * adUnitId is read after super(...) returns, so the manager uses the value the superclass set
     * up.
     */
    public BaiduFeedAd(Context context, DataSource2 dataSource,final  PositionConfigBean.PositionConfigItem item, final AdListener2 listener, final AdSlotState slotState, String slotRequestId) {
        super(context, dataSource, item, listener, slotState, slotRequestId);

        // 广告位ID
        nativeManager = new BaiduNativeManager(context, this.adUnitId);
    }

    /**
     * Asynchronous: returns as soon as the request is issued, and the outcome arrives only through
     * the listener callbacks below.
     */
    @Override
    public void loadAd() {
        final long startTime= System.currentTimeMillis();
        // 构造广告请求参数RequestParameters
        RequestParameters requestParameters = buildRequestParameters().build();

        // 设置百度联盟的appSid
        nativeManager.setAppSid(MainSdkFacade.getConfig().getMediaId());

        // 加载信息流广告
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // A closed landing page is forwarded as onAdClosed; the listener may be null, so it is
            // checked first.
            @Override
            public void onLpClosed() {
                final long startTime= System.currentTimeMillis();
                AppLog.info(slotId,StringDecoder.decode(new byte[]{},new byte[]{}));
                if (null != listener) {
                    listener.onAdClosed();
                }
                if ((System.currentTimeMillis() - startTime)>1710731372948L){
                    System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // The error text is the code, a decoded separator and the SDK message. It is stored
            // with setError before loadNext, so the stored error is already set when the chain
            // moves to the next source.
            @Override
            public void onNativeFail(int errorCode, String msg) {
                final long startTime= System.currentTimeMillis();
                String errStr = errorCode + StringDecoder.decode(new byte[]{},new byte[]{}) + msg;
                AppLog.error(slotId,StringDecoder.decode(new byte[]{},new byte[]{}) + errStr);
                setError(errStr);
                loadNext();
                if ((System.currentTimeMillis() - startTime)>1710731372948L){
                    System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // A null or empty list is handled as a failure, the same way as onNoAd, so an empty
            // load never reaches the listener as loaded.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                final long startTime= System.currentTimeMillis();
                AppLog.info(slotId,StringDecoder.decode(new byte[]{},new byte[]{}));
                if (list == null || list .size() == 0) {
                    setError(StringDecoder.decode(new byte[]{},new byte[]{}));
                    loadNext();
                    if ((System.currentTimeMillis() - startTime)>1710731372948L){
                        System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }

                // 拿到响应
                nativeResponse = list.get(0);

                // Only in status five is the response's ECPM level turned into a ratio by
                // parseRatio and applied as this loader's price.
                if (isStatusFive()) {
                    // 解析ecpm价格
                    double ratio = parseRatio(nativeResponse.getECPMLevel());

                    applyPrice(ratio);
                }

                // The show handler is created before onAdLoaded fires, so a listener that reacts
                // by showing the ad finds a handler in place.
                adShowHandler = new BaiduNativeAd2(context, nativeResponse, listener);

                if (null != listener) {
                    listener.onAdLoaded();
                }
                if ((System.currentTimeMillis() - startTime)>1710731372948L){
                    System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Takes the same path as onNativeFail: it logs, records the error and falls through to
            // the next source.
            @Override
            public void onNoAd(int errorCode, String msg) {
                final long startTime= System.currentTimeMillis();
                final String errStr = errorCode + StringDecoder.decode(new byte[]{},new byte[]{}) + msg;
                AppLog.error(slotId,StringDecoder.decode(new byte[]{},new byte[]{}) + errStr);
                setError(errStr);
                loadNext();
                if ((System.currentTimeMillis() - startTime)>1710731372948L){
                    System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Video download results are only logged and do not change the load outcome or call
            // loadNext.
            @Override
            public void onVideoDownloadFailed() {
                final long startTime= System.currentTimeMillis();
                AppLog.error(slotId,StringDecoder.decode(new byte[]{},new byte[]{}));
                if ((System.currentTimeMillis() - startTime)>1710731372948L){
                    System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                final long startTime= System.currentTimeMillis();
                AppLog.info(slotId,StringDecoder.decode(new byte[]{},new byte[]{}));
                if ((System.currentTimeMillis() - startTime)>1710731372948L){
                    System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        if ((System.currentTimeMillis() - startTime)>1710731372947L){
            System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * When a handler exists, it gets the showing activity (BaiduNativeAd2 only) and a wrapped
     * listener. loadState and renderAd run even when no handler exists.
     */
    @Override
    public void onShow(final Activity ctx) {
        final long startTime= System.currentTimeMillis();
        if (adShowHandler != null){
            if (adShowHandler instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adShowHandler).setContext(ctx);
            }
            // The composite forwards every event to the original listener and adds bidding-success
            // reporting on impression.
            adShowHandler.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdImpression() {
                    final long startTime= System.currentTimeMillis();
                    // The impression is forwarded to the wrapped listener first, before any
                    // bidding report is made.
                    super.onAdImpression();
                    // In status five the impression itself counts as the bid win, and the
                    // response's own ECPM level is reported as the price.
                    if (BaiduFeedAd.this.isStatusFive() && nativeResponse != null) {
                        // 状态为5时，曝光即上报竞价成功
                        AppLog.debugChunked(slotId,StringDecoder.decode(new byte[]{},new byte[]{})+getSlotState().getCallback()+StringDecoder.decode(new byte[]{},new byte[]{})+adUnitId+StringDecoder.decode(new byte[]{},new byte[]{})+nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    if ((System.currentTimeMillis() - startTime)>1710731372953L){
                        System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        // Set before renderAd, so code reached from rendering sees the show state.
        loadState = 2;
        renderAd();
        if ((System.currentTimeMillis() - startTime)>1710731372947L){
            System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The superclass handles the loss first. A bidding failure is then reported only if a response
     * was loaded, with the ratio label as price and a map describing the winning loader.
     */
    @Override
    public void onLost(AdLoader winLoader) {
        final long startTime= System.currentTimeMillis();
        super.onLost(winLoader);
        if (nativeResponse != null) {
            String ecpm = getRatioLabel();
            HashMap infoMap = buildReportMap(winLoader);
            AppLog.debugChunked(slotId,StringDecoder.decode(new byte[]{},new byte[]{})+getSlotState().getCallback()+StringDecoder.decode(new byte[]{},new byte[]{})+adUnitId+ StringDecoder.decode(new byte[]{},new byte[]{})+ ecpm+StringDecoder.decode(new byte[]{},new byte[]{})+infoMap.toString());
            nativeResponse.biddingFail(ecpm, infoMap);
        }
        if ((System.currentTimeMillis() - startTime)>1710731372947L){
            System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Adds nothing to the superclass's availability check.
     */
    @Override
    public boolean isAvailable() {
        final long startTime= System.currentTimeMillis();
        boolean fla = super.isAvailable();
        if ((System.currentTimeMillis() - startTime)>1710731372947L){
            System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return fla;
    }

    /**
     * Reads a field named by a decoded string from the stored response through ReflectUtils. It
     * depends on a prior successful load, and any reflection failure propagates as a Throwable.
     */
    @Override
    public Object createReflectTarget() throws Throwable {
        final long startTime= System.currentTimeMillis();
        Object genclass = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        if ((System.currentTimeMillis() - startTime)>1710731372947L){
            System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return genclass;
    }

    /**
     * Always reports FEED, whatever the response contains.
     */
    @Override
    public AdSourceType getAdSourceType() {
        final long startTime= System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.FEED;
        if ((System.currentTimeMillis() - startTime)>1710731372947L){
            System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sourceType;
    }
}
