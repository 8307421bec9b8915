package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告聚合
 */
public class AdLoadController3 {

    @Deprecated
    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final int FLAG_1 = 0x00000001;

    private static final int FLAG_4 = 0x00000004;

    private static final int FLAG_8 = 0x00000008;

    private static final int FLAG_32 = 0x00000020;

    private static final int FLAG_64 = 0x00000040;

    private static final int FLAG_128 = 0x00000080;

    private static final int FLAG_1024 = 0x00000400;

    private static final int FLAG_2048 = 0x00000800;

    private final PositionAdLoader2 adReporter;
    private AdChain adChain;
    public String adUnitId;
    private final String positionId;
    /**
     * 事件分发
     */
    private CompositeAdListener listener;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private String logTag;
    private boolean autoReload;
    public volatile boolean adFailed;

    private final Map<String, CachedPage> loaderCache = new ConcurrentHashMap<>();
    private AdConfigSnapshot adCache;
    private AdSlotState adParams;
    private AdConfigProvider2 adStatCollector;
    private AdLoader loader;
    private AdLoader currentLoader2 = null;
    private long lastLoadTime;
    private String adSource;
    private StringHolder adEventListener;

    public AdConfigProvider2 getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adStatCollector != null) {
            AdConfigProvider2 provider2 = adStatCollector;
            long end = System.currentTimeMillis() - currentTimeMillis;
            if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                    new byte[]{}
            ));
            return provider2;
        }
        if (isClosed()) {
            adStatCollector = AdBaseCache.primaryConfig(adUnitId);
        } else if (isBitSet1024()) {
            adStatCollector = AdBaseCache.secondaryConfig(adUnitId);
        } else {
            adStatCollector = AdBaseCache.defaultConfig(adUnitId);
        }
        AdConfigProvider2 provider2 = adStatCollector;
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return provider2;
    }

    public CachedPage getOrCreateSlot(String slotKey) {
        long currentTimeMillis = System.currentTimeMillis();
        CachedPage slot;
        if (loaderCache.containsKey(slotKey)) {
            slot = loaderCache.get(slotKey);
        } else {
            slot = new CachedPage();
            slot.setReady(AdConfigManager.getInstance().shouldLoadAd(positionId));
            loaderCache.put(slotKey, slot);
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return slot;
    }

    public void saveConfig(String slotKey) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigProvider2 con = getConfig();
        if (isClosed()) {
            AdBaseCache.primaryCache().storeConfig(slotKey,con);
        } else if (isBitSet1024()) {
            AdBaseCache.secondaryCache().storeConfig(slotKey,con);
        } else {
            AdBaseCache.defaultCache().storeConfig(slotKey,con);
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    public void addListener(AdListener2 adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        listeners.add(adListener);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    public AdInfoHolder getAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = getCurrentLoader();
        if (adLoader != null) {
            AdInfoHolder adInfo = adLoader.getAdInfo();
            long end = System.currentTimeMillis() - currentTimeMillis;
            if(end>1710731372555L)System.out.println(end+StringDecoder.decode(new byte[]{},
                    new byte[]{}
            ));
            return adInfo;
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372555L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return null;
    }

    public Double getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adCache == null) {
            long end = System.currentTimeMillis() - currentTimeMillis;
            if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                    new byte[]{}
            ));
            return null;
        }
        Double ecpm = adCache.getEcpm();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return ecpm;
    }

    public boolean isBitSet256() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(256);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return hasFlag;
    }

    public boolean isAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean adReady = getCurrentLoader() != null && getCurrentLoader().isReady();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372555L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return adReady;
    }

    public boolean isSlotReady(String slotKey) {
        long currentTimeMillis = System.currentTimeMillis();
        CachedPage slot = getOrCreateSlot(slotKey);
        boolean ready = slot.isReady();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return ready;
    }

    public void reloadAll() {
        long currentTimeMillis = System.currentTimeMillis();
        clearState();
        addFlags(FLAG_2048);
        addFlags(2);
        loadAd();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    public void reload() {
        long currentTimeMillis = System.currentTimeMillis();
        clearState();
        addFlags(2);
        loadAd();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    public boolean isSlotCached(String slotKey) {
        long currentTimeMillis = System.currentTimeMillis();
        CachedPage slot = getOrCreateSlot(slotKey);
        boolean running = slot.isRunning();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return running;
    }

    public boolean isBitSet1024() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(FLAG_1024);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return hasFlag;
    }

    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debugChunked(logTag,this+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        clearState();
        addFlags(FLAG_1);
        loadAd();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    public void loadAd(Activity activity, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAd(activity, count,null);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    public void applyRequest(String slotKey, RangeLookup.LookupResult config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long end = System.currentTimeMillis() - currentTimeMillis;
            if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                    new byte[]{}
            ));
            return;
        }
        CachedPage slot = getOrCreateSlot(slotKey);
        RequestConfig reqConfig = slot.getSlot();
        if (reqConfig != null) {
            reqConfig.setPositionTag(config.name);
            reqConfig.setDisplayLabel(config.alias);
            reqConfig.setThreshold(config.offset);
            reqConfig.setBidFactor(config.scale);
            reqConfig.setTag(config.key);
            reqConfig.setLevel2(2);
            if (reqConfig.getPriority3() > 0) {
                reqConfig.setLevel2(reqConfig.getPriority3());
            } else {
                reqConfig.setLevel2(2);
            }
            if(config.range!=null){
                reqConfig.setSortOrder(config.range.getLevel());
                reqConfig.buildSummary(config.range.getRank(), config.range.getCount());
            }
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    public AdChain getCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        AdChain adChain2 = adChain;
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return adChain2;
    }

    public boolean isBitSet128() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(FLAG_128);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return hasFlag;
    }

    public void startLoading(final AdListener2 adListener2) {
        long currentTimeMillis = System.currentTimeMillis();
        listener = new CompositeAdListener(adListener2, listeners) {
            @Override
            public void onAdImpression() {
                long currentTimeMillis = System.currentTimeMillis();
                AdTrackLogger.reportMessage(getSlotKey(AdLoadController3.this));
                ThreadHelper.postToMain(() -> {
                    notifyFreshAd();
                });
                super.onAdImpression();
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }

            /**
             * 通知刷新广告
             */
            private void notifyFreshAd() {
                long currentTimeMillis = System.currentTimeMillis();
                PositionAdLoader2 reporter = getAdReporter(AdLoadController3.this);
                AdLoadController3 controller = AdLoadController3.this;
                reporter.onFreshAd(controller, controller.getCurrentLoader());
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }

            @Override
            public void onAdRequestFinished(DebugItem debugInfo) {
                long currentTimeMillis = System.currentTimeMillis();
                AdTrackLogger.reportResult(getSlotKey(AdLoadController3.this), debugInfo);
                handleError(AdLoadController3.this, debugInfo);
                super.onAdRequestFinished(debugInfo);
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }

            @Override
            public void onAdClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                setClosedFlag(AdLoadController3.this, true);
                super.onAdClosed();
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debugChunked(getTag(AdLoadController3.this), AdLoadController3.this+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
                if(AdLoadController3.this.isDisplayed())AdTrackLogger.reportAdPosition(getSlotKey(AdLoadController3.this),errorMsg);
                finishRequest(AdLoadController3.this);
                if(StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ).equals(errorMsg)){
                    AdLoadController3.this.adFailed = true;
                }
                super.onAdFailed(errorMsg);
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoader adLoader = getCurrentLoader();
                AppLog.debugChunked(getTag(AdLoadController3.this), AdLoadController3.this+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                )+(adLoader!=null?adLoader.getIndex():-1));
                if (isBelowPriceLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}
                    ));
                    long end = System.currentTimeMillis() - currentTimeMillis;
                    if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                            new byte[]{}
                    ));
                    return;
                }
                if(AdLoadController3.this.isDisplayed())AdTrackLogger.reportLoaderEvent(getSlotKey(AdLoadController3.this),getCurrentLoader());
                finishRequest(AdLoadController3.this);
                super.onAdLoaded();
                if (AdLoadController3.this.isBusy() && adLoader != null && !adLoader.isConsumed() && !adLoader.isDisposed() && adLoader.getCacheMode() != 0) {
                    if (AdLoadController3.this.isClosed()) {
                        AdBaseCache.primaryCache().registerLoader(AdLoadController3.this.adUnitId, adLoader);
                    } else {
                        AdBaseCache.defaultCache().storeLoader(AdLoadController3.this.adUnitId, adLoader);
                    }
                }
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }
        };
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }
}
