package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;

    @Deprecated
    public static final String LEGACY_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public String adUnitId;

    private final String adPosition;

    private final String positionId;

    private Context context;

    private int adPositionType;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private String adPositionTypeName;

    public static long timeoutMillis = 5000L;
    private AdChain adChain;
    private long createTime;
    private long requestTime;
    private long loadStartTime;
    private boolean ready;
    private AdLoader adLoader;
    private LoadTracker loadTracker;
    private String vAdPositionId;

    private final AtomicBoolean initialized = new AtomicBoolean();

    public static class LoadCallback implements PositionConfigCallback {

        private final String adPosId;
        private final AdLoadController3 owner;

        private LoadCallback(AdLoadController3 owner, String adPosId) {
            this.owner = owner;
            this.adPosId = adPosId;
        }

        @Override
        public void onPositionLoaded(PositionConfigBean positionConfigBean) {

            final long t0 = System.currentTimeMillis();
            if (owner == null || owner.isBusy()) {
                final long time1 = System.currentTimeMillis()-t0;
                if(time1>1710731372552L){
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if(AdLoadController3.getAdChain(owner) != null){
                AdLoadController3.getAdChain(owner).handleConfig(positionConfigBean);
            }

            AdLoadController3.setVAdPosId(owner, positionConfigBean.getVAdPosId());
            AdLoadController3.setAdPositionType(owner, positionConfigBean.getAdPositionType());
            AdLoadController3.setAdPositionTypeName(owner, positionConfigBean.getAdPositionTypeName());

            AdLoadController3.getReporter(owner).reportConfigLoaded(positionConfigBean,adPosId);

            final boolean isNonPreset =  owner.isNonPreset();

            if(isNonPreset || owner.isPositionTypeRequest()){
                owner.adUnitId = String.valueOf(positionConfigBean.getAdPositionType());
            } else {
                owner.adUnitId = owner.getDefaultAdUnitId();
            }

            if (positionConfigBean.isAutoStrategy() || positionConfigBean.isBidStrategy()) {
                AppLog.info(EventReporter6.logTag, owner.getLogPrefix()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().refreshStrategy();
            }

            if (owner.isCacheReuseEnabled()) {

                final String l2cId = AdLoadController3.getLoaderKey(owner);
                if(!TextUtils.isEmpty(l2cId)){
                    final boolean enqueued = AdLoadQueue.getInstance().enqueueRequest(l2cId,owner);
                    if (enqueued) {
                        AppLog.verbose(AdLoadController3.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner)+StringDecoder.decode(new byte[]{}, new byte[]{})+l2cId+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long time2 = System.currentTimeMillis()-t0;
                        if(time2>1710731372552L){
                            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.verbose(AdLoadController3.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{})+l2cId+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                AdLoader adLoader = AdLoadController3.obtainLoader(owner, positionConfigBean, false);
                if (adLoader != null) {
                    AdLoadController3.startWithLoader(owner, positionConfigBean, adLoader,adPosId);

                    final long time2 = System.currentTimeMillis()-t0;
                    if(time2>1710731372552L){
                        System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            if (owner.canUseFallback() && AdLoadController3.getFallbackSource(owner) != null) {
                AdLoadController3.loadFromFallback(owner, positionConfigBean, AdLoadController3.getFallbackSource(owner));
                AppLog.verbose(AdLoadController3.getLogTag(owner), AdLoadController3.getAdKey(owner) + " " + AdLoadController3.getLoaderKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long time1 = System.currentTimeMillis()-t0;
                if(time1>1710731372552L){
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (owner.canLoadDirectly()) {
                AdLoader selfLoader = AdLoadController3.obtainLoader(owner, positionConfigBean, true);

                if (selfLoader != null) {
                    AppLog.debugChunked(AdLoadController3.getLogTag(owner), AdLoadController3.getAdKey(owner) + " " + AdLoadController3.getLoaderKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    AdLoadController3.getReporter(owner).reportSelfLoad(positionConfigBean);
                    if (AdLoadController3.getAdListener(owner) != null) {
                        AdLoadController3.getAdListener(owner).onAdLoaded();
                    }

                    final long time1 = System.currentTimeMillis()-t0;
                    if(time1>1710731372552L){
                        System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            AdLoadController3.getReporter(owner).reportLoadStart(positionConfigBean);

            int positionType = positionConfigBean.getAdPositionType();
            PositionDisplayLimit posLimit = AdConfigManager.getInstance().getDisplayLimit(positionType);
            int largestTimeInterval = posLimit.largestTimeInterval;

            final CachedPage cachedPage = owner.getCachedPage(adPosId);
            long lastLoadTime = cachedPage.getLastLoadTime();
            // 策略为空：只上报，不发起加载
            if(positionConfigBean.isEmpty() && !TextUtils.isEmpty(positionConfigBean.getStgId())){
                final ReportData emptyReport = ReportData.fromBean(positionConfigBean);
                emptyReport.setPosition(owner.hashCode());
                EventReporter6.applyPositionLimits(emptyReport,positionConfigBean);
                emptyReport.setAdPosId(adPosId);
                emptyReport.setAdKey(AdLoadController3.getAdKey(owner));
                emptyReport.setElapsedTime(SystemClock.uptimeMillis());
                if (owner.isPreloadRequest()) {
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isNonPreset()) {
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if(owner.isPositionTypeRequest()){
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if(owner.isRefreshRequest()) {
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if(owner.isRetryRequest()) {
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if(owner.isBackupRequest()) {
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    emptyReport.setMessage(positionConfigBean.isConfigFromCache() ? StringDecoder.decode(new byte[]{2}, new byte[]{}) : StringDecoder.decode(new byte[]{3}, new byte[]{}));
                }
                emptyReport.setRunning(positionConfigBean.isConfigFromCache());
                if (owner.isNonPreset()) {
                    emptyReport.setLoadTime(AdLoadController3.getStartTime(owner));
                } else {
                    emptyReport.setLoadTime(SystemClock.uptimeMillis());
                }
                emptyReport.setDisplayCap(0);
                emptyReport.setOffset(largestTimeInterval);
                emptyReport.setState(owner.getLoadState());
                if(AdLoadController3.getAdParams(owner)!=null){
                    emptyReport.setPayload(AdLoadController3.getAdParams(owner).getPayload());
                }
                EventReporter6.uploadDetail(emptyReport);

                AppLog.verbose(AdLoadController3.getLogTag(owner), AdLoadController3.getAdKey(owner) + " " + AdLoadController3.getLoaderKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                ThreadHelper.postToMain(() -> notifyEmptyConfig(positionConfigBean));

                final long time1 = System.currentTimeMillis()-t0;
                if(time1>1710731372552L){
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long uptimeMillis = SystemClock.uptimeMillis();
            cachedPage.setLastLoadTime(uptimeMillis);
            final ReportData loadReport = ReportData.fromBean(positionConfigBean);
            loadReport.setAdPosId(adPosId);
            loadReport.setAdKey(AdLoadController3.getAdKey(owner));
            loadReport.setPageIndex(positionConfigBean.getFillAdTargetNum());
            loadReport.setElapsedTime(uptimeMillis);
            if (owner.isPreloadRequest()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isNonPreset()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isPositionTypeRequest()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isRefreshRequest()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isRetryRequest()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isBackupRequest()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                loadReport.setMessage(positionConfigBean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            loadReport.setOffset(largestTimeInterval);
            loadReport.setRunning(positionConfigBean.isConfigFromCache());
            loadReport.setActive2(positionConfigBean.isUsePresetCache());
            loadReport.setLocale(positionConfigBean.getUseLocalStgReason());

            loadReport.setState(owner.getLoadState());
            if(AdLoadController3.getAdParams(owner)!=null){
                loadReport.setPayload(AdLoadController3.getAdParams(owner).getPayload());
            }

            loadReport.setScore(owner.getScore());

            EventReporter6.applyPositionLimits(loadReport,positionConfigBean);

            cachedPage.setReport(loadReport);

            final ReportData startReport = ReportData.fromBean(positionConfigBean);

            EventReporter6.applyPositionLimits(startReport,positionConfigBean);

            startReport.setAdPosId(adPosId);
            startReport.setPosition(owner.hashCode());
            startReport.setAdKey(AdLoadController3.getAdKey(owner));
            startReport.setElapsedTime(lastLoadTime);
            if (owner.isPreloadRequest()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isNonPreset()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isPositionTypeRequest()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isRefreshRequest()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isRetryRequest()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isBackupRequest()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                startReport.setMessage(positionConfigBean.isConfigFromCache() ? StringDecoder.decode(new byte[]{2}, new byte[]{}) : StringDecoder.decode(new byte[]{3}, new byte[]{}));
            }
            startReport.setRunning(positionConfigBean.isConfigFromCache());
            startReport.setLocale(positionConfigBean.getUseLocalStgReason());
            if (owner.isNonPreset()) {
                startReport.setLoadTime(AdLoadController3.getStartTime(owner));
            } else {
                startReport.setLoadTime(SystemClock.uptimeMillis());
            }
            startReport.setDisplayCap(0);
            startReport.setOffset(largestTimeInterval);
            startReport.setState(owner.getLoadState());
            if(AdLoadController3.getAdParams(owner)!=null){
                startReport.setPayload(AdLoadController3.getAdParams(owner).getPayload());
            }
            EventReporter6.uploadDetail(startReport);

            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getPositionLabel(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+positionConfigBean.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+positionConfigBean.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+positionConfigBean.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+positionConfigBean.getStgId());

            AppLog.debugChunked(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getPositionLabel(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            AppLog.debugChunked(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getPositionLabel(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{})+positionConfigBean.getVAdPosId());

            AdLoadController3.buildLoaders(owner, adPosId, positionConfigBean);

            if(AdLoadController3.getFirstLoader(owner)==null){
                AppLog.error(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getPositionLabel(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadHelper.postToMain(()->owner.handleLoadFailure());

                final long time1 = System.currentTimeMillis()-t0;
                if(time1>1710731372552L){
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AdLoadController3.startTimedLoad(owner, adPosId);
            AppLog.debugChunked(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getAdKey(owner));
            AdLoadController3.setReady(owner, false);
            AdLoadController3.getFirstLoader(owner).startLoad();
            int delayMultiplier = owner.getDelayMultiplier();
            AdLoadController3.getHandler(owner).removeCallbacksAndMessages(null);
            AdLoadController3.getHandler(owner).postDelayed(() -> {
                long t1 = System.currentTimeMillis();
                AdLoadController3.flushState(owner);
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1710731372552L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, AdLoadController3.getFirstLoader(owner).getTimeoutMillis() * delayMultiplier);

            final long time1 = System.currentTimeMillis()-t0;
            if(time1>1710731372552L){
                System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
