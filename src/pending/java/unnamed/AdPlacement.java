package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
// Holds the ad placement's loading, reporting and state-handling members.
// Members declared elsewhere in this class that are used here:
//   private void dispatchLoad(PositionConfigBean bean, AdLoader loader)
//   private void runInBackground(DebugItem item)
//   private void dispatchResult()
//   public CachedPage getOrCreateSlot(String s)
//   public boolean isBusy()
//   public AdRequestInfo2 getRecord()
public class AdPlacement {
    private static final int FLAG_8 = 8;

    private static final int FLAG_16 = 16;

    private static final int FLAG_128 = 128;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final String positionId;

    private final PositionAdLoader2 adReporter;

    private final AtomicBoolean loadingFlag;

    private AdSlotState adParams;

    private String vAdPositionId;

    private int adPositionType;

    private String logTag;

    private CompositeAdListener listener;

    private long lastLoadTime;

    private boolean autoReload;

    private AdLoader currentLoader2;

    private AdChain adChain;

    private Context context;

    private String adSource;

    private int flags = 0;


    private void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadingFlag.compareAndSet(true, false);
        if (!this.autoReload) {
            PlacementManager.getInstance().release(this);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void postDispatchResult() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> dispatchResult());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static int setAdPositionType(AdPlacement placement, int adPositionType) {
        long currentTimeMillis = System.currentTimeMillis();
        placement.adPositionType = adPositionType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }


    private void clearFlag(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.flags = ~i & this.flags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String getLogTag(AdPlacement placement) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = placement.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }


    private void scheduleTimeout(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adReporter.loadAd(this);
        if (this.loadingFlag.get()) {
            runInBackground(new DebugItem(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static AdLoader getCurrentLoader(AdPlacement placement) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader currentLoader = placement.currentLoader2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }


    private void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isBusy()) {
            AdChain chain = this.adChain;
            if (chain != null) {
                this.adReporter.notifyShow(this, this.positionId, chain.getSourceId());
                EventReporter6.recordShow(this.positionId, this.adChain.getSourceId());
                this.adChain.show(activity, i);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void callDispatchLoad(AdPlacement placement, PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        placement.dispatchLoad(bean, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void callRunInBackground(AdPlacement placement, DebugItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        placement.runInBackground(item);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static AdSlotState getAdParams(AdPlacement placement) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adParams = placement.adParams;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adParams;
    }


    public static String getVAdPositionId(AdPlacement placement) {
        long currentTimeMillis = System.currentTimeMillis();
        String vAdPositionId = placement.vAdPositionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPositionId;
    }


    private void reportAdEvent(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        boolean z2 = false;
        boolean z3 = this.adChain instanceof AdLoadController;
        AdChain adChain = this.adChain;
        // Walk the chain to find whether it holds single-loader and/or multi-loader links
        while (adChain != null) {
            if (adChain.countLoaders() < 2) {
                z = true;
            } else {
                z2 = true;
            }
            if (z && z2) {
                break;
            }
            adChain = adChain.getParent();
        }
        getOrCreateSlot(s).setKey(z2 ? z3 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                          : StringDecoder.decode(new byte[]{}, new byte[]{})
                                          : z3 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                               : StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void reportExposure(PositionConfigBean positionConfigBean, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestConfig requestConfig = new RequestConfig();
        if (this.adParams != null) {
            requestConfig.setPlacementId(this.adParams.getPlacementId());
            requestConfig.setPositionId(this.positionId);
            requestConfig.setHost(this.adParams.getPlacementId());
            requestConfig.setPayload(this.adParams.getExtras());
        }
        if (positionConfigBean == null) {
            positionConfigBean = AdConfigCache.getPositionConfig(this.positionId);
        }
        if (positionConfigBean != null) {
            requestConfig.setCpAdPosId(positionConfigBean.getCpAdPosId());
            requestConfig.setVAdPosId(positionConfigBean.getVAdPosId());
            requestConfig.setVadPosName(positionConfigBean.getVadPosName());
            requestConfig.setAdPosName(positionConfigBean.getAdPosName());
            requestConfig.setAdPositionType(positionConfigBean.getAdPositionType());
            requestConfig.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            requestConfig.setHost2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestConfig.setApiKey(String.valueOf(i));
            requestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestConfig.setRegion2(positionConfigBean.getStgId());
            requestConfig.setHint(positionConfigBean.getStgName());
            requestConfig.setSource3(positionConfigBean.getCrowdId());
            requestConfig.setFileName(positionConfigBean.getModuleId());
            requestConfig.setModuleName(positionConfigBean.getModuleName());
            requestConfig.setMaxSize(positionConfigBean.getEcpmLimit());
            requestConfig.setAdSource(this.adSource);
        }
        EventReporter6.reportNetworkResult(requestConfig, getRecord(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private static final int BUFFER_LIMIT = 256;


    private static final int BATCH_SIZE = 32;


    private static final int FLAG_1 = 1;


    private static final int FLAG_4 = 4;


    private static final int FLAG_LOADING = 2;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private long elapsedMillis;

    private long createTime;

    private AdLoaderStore adCache;

    private List<AdEventListener> listeners = new CopyOnWriteArrayList<>();

    private final String adPosition;

    private final Handler mainHandler;

    private AdRequest adEventListener;

    public volatile boolean adFailed;


    public static final class LoaderProxy {

        private final AdPlacement placement;

        public LoaderProxy(AdPlacement il) {
            placement = il;
        }

        public void reset() {
            long start = System.currentTimeMillis();
            AdPlacement.getReporter(placement).setAutoMode();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setRequestParams(RangeLookup.LookupResult params) {
            long start = System.currentTimeMillis();
            AdPlacement.getReporter(placement).setAdId(params);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long start = System.currentTimeMillis();
            boolean result = AdPlacement.isReady(placement);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void updateReport(double price, String currency, String source) {
            long start = System.currentTimeMillis();
            RequestConfig reportData = placement.getOrCreateSlot(source).getSlot();
            if (reportData != null) {
                reportData.setBidFactor(price);
                reportData.setThreshold(price);
                reportData.setDisplayLabel(currency);
                reportData.setPositionTag(currency);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void release() {
            long start = System.currentTimeMillis();
            AdPlacement.getReporter(placement).setManualMode();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public static class LoadCallback implements AdLoadCallback {

        private final AdPlacement owner;
        private final String adPosId;

        public LoadCallback(AdPlacement il, String adPosition1) {
            adPosId = adPosition1;
            owner = il;
        }

        private void onFail(String message) {
            long start = System.currentTimeMillis();
            owner.appendLog(message);
            if (AdPlacement.getListener(owner) != null) {
                AdPlacement.getListener(owner).onAdFailed(message);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void handleFailure() {
            long start = System.currentTimeMillis();
            if (owner.checkTimeoutExpired()) {
                AppLog.info(AdPlacement.getLogTag(owner), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                owner.requestAd(adPosId);
            }
            if (AdPlacement.getListener(owner) != null) {
                AdPlacement.getListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdPlacement.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdPlacement.getAdPosition(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void onPositionFail(PositionConfigBean il) {
            long start = System.currentTimeMillis();
            owner.appendLog(il.getAdPosName());
            if (AdPlacement.getListener(owner) != null) {
                AdPlacement.getListener(owner).onAdFailed(il.getAdPosName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 广告位
     *
     * @param strategy 广告位请求参数封装对象
     * @param params   参数
     */
    public AdPlacement(Context context, @NonNull AdRequest strategy, AdCallback params) {
        this(context, strategy, params, null);
    }


    public AdPlacement(Context context, @NonNull AdRequest strategy, AdCallback params, AdEventListener listener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // a known product maps to its own position id
        if (AdConfigManager.getInstance().containsProduct(strategy.getContent())) {
            adPosition = strategy.getContent();
            positionId = AdConfigManager.getInstance().getPositionId(adPosition);
        } else {
            adPosition = null;
            positionId = strategy.getContent();
        }
        adParams = params;
        startLoading(listener);
        adEventListener = strategy;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        loadingFlag = new AtomicBoolean(false);
        adReporter = new PositionAdLoader2(positionId);
        adFailed = false;
    }


    public void incrementCount(String area) {
        long start = System.currentTimeMillis();
        CachedPage entry = getOrCreateSlot(area);
        entry.setCount(entry.getCount() + 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 加载广告
     *
     * @param url
     * @param loader
     */
    public void putLoader(String url, AdLoader loader) {
        long start = System.currentTimeMillis();
        getConfig().putLoader(url, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public AdListener getStrategy() {
        long start = System.currentTimeMillis();
        CompositeAdListener listener = this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }


    public boolean isLoaded2() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void prepareDefault(Activity activity, AdCallback params) {
        long start = System.currentTimeMillis();
        prepare(activity, -1, params);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getTag() {
        long start = System.currentTimeMillis();
        String logTag = this.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }


    public void reset() {
        long start = System.currentTimeMillis();
        clearState();
        addFlags(BUFFER_LIMIT);
        addFlags(FLAG_LOADING);
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long version, long size) {
        long start = System.currentTimeMillis();
        clearState();
        addFlags(64);
        highEcpmItem = config;
        elapsedMillis = version;
        createTime = size;
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getVersion(String area) {
        long start = System.currentTimeMillis();
        int capacity = getOrCreateSlot(area).getCapacity();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }


    public AdRequestInfo2 getRecord() {
        long start = System.currentTimeMillis();
        AdRequestInfo2 record = adReporter.getPositionState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }


    public Double getBidLimitEcpm() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = highEcpmItem;
        if (item == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372554L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = item.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }
}
