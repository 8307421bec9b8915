package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController3 {

    private static final int FLAG_8 = 8;

    private AdConfigSnapshot adCache;
    public String adUnitId;

    private final String positionId;
    private final PositionAdLoader2 adReporter;

    private int adPositionType;
    private boolean destroyed;
    private AdLoader currentLoader = null;
    private BottomAdPoolHolder adConfig;
    private AdLoader currentLoader2;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdChain adChain;

    public void startLoad(BottomAdPoolHolder adReq) {
        long start = System.currentTimeMillis();
        clearState();
        this.adConfig = adReq;
        addFlags(1024);
        loadAd();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1710731372554L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean checkTimeoutExpired() {
        long start = System.currentTimeMillis();
        boolean diff1 = hasFlag(4);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1710731372554L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff1;
    }

    public synchronized void requestAd(String url) {
        long diff;
        long start = System.currentTimeMillis();

        boolean shouldSaveConfig;

        CachedPage slot = getOrCreateSlot(url);
        boolean isRunning = slot.isRunning();
        int size = slot.getSize();
        int capacity = slot.getCapacity();
        int version = slot.getVersion();
        String key = slot.getKey();
        RequestConfig cache = slot.getSlot();

        int level = cache.getLevel();
        boolean isReady2 = cache.isReady2();
        String extra2 = cache.getExtra2();

        cache.setUrl2(adReporter.getUrl2());

        if (!isRunning) {
            AdLoader bottomAd = getCurrentLoader();
            long requestTime = cache.getTimestamp();
            long now = SystemClock.uptimeMillis();

            // 同一广告位的 currentLoader 数值更高时改用它
            if (currentLoader != null && currentLoader.getPositionId().equals(url)) {
                if (bottomAd == null || bottomAd.getEcpm() < currentLoader.getEcpm()) {
                    bottomAd = currentLoader;
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomAd.getSourceType());
                }
            }
            RequestConfig newRequestConfig;
            if (bottomAd != null) {
                if (bottomAd.isCache() && !bottomAd.getPositionId().equals(url)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    newRequestConfig = cache;
                    if (checkTimeoutExpired()) {
                        newRequestConfig.setUrl(cache.getSecret());
                        newRequestConfig.setTitle2(cache.getBaseUrl());
                        newRequestConfig.setPriceFloor(cache.getRatio4());
                        newRequestConfig.setPath(cache.getUrl());
                        newRequestConfig.setCacheTime(SystemClock.elapsedRealtime() - adCache.getCreateTime());
                    }
                } else {
                    newRequestConfig = bottomAd.getRequestConfig();
                    newRequestConfig.setAlias(bottomAd.getSourceType());
                    if (checkTimeoutExpired()) {
                        newRequestConfig.setUrl(bottomAd.getSourceType());
                        newRequestConfig.setTitle2(bottomAd.getSourceInfo().getName());
                        newRequestConfig.setPriceFloor(bottomAd.getEcpm());

                        newRequestConfig.setPath(bottomAd.getRequestConfig().getUrl());
                        newRequestConfig.setCacheTime(bottomAd.getLoadFinishTime() - adCache.getCreateTime());
                    }
                }

                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + newRequestConfig.getSecret()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + newRequestConfig.getAdUnit()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + newRequestConfig.getRatio4());

                applyRecord(newRequestConfig, getRecord());
                if (checkTimeoutExpired()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    newRequestConfig.setGroupName(this.adCache.getPlatform());
                    newRequestConfig.setOwner2(this.adCache.getPlacementId());
                    newRequestConfig.setScale(this.adCache.getEcpm());
                    newRequestConfig.setNote(this.adCache.getAppSource());
                } else if (isClosed()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBitSet1024()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBitSet256()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInvalidated()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPaused()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (bottomAd.getAdInstance() != null) {
                    newRequestConfig.setPosition(bottomAd.getAdInstance().hashCode());
                }
                newRequestConfig.setOverridden(cache.getPreloadFlag());
                newRequestConfig.setOffset(size);
                newRequestConfig.setThreadCount(capacity);
                newRequestConfig.setDepth(version);
                newRequestConfig.setOrigin(key);
                newRequestConfig.setPageIndex(level);
                newRequestConfig.setRunning(isReady2);
                newRequestConfig.setLocale(extra2);

                long loadTime = slot.getLoadedAt();
                diff = now - loadTime;
                if (diff <= 0) {
                    // 时间差不为正时改用当前时间重新计算
                    diff = SystemClock.uptimeMillis() - loadTime;
                }

                adReporter.setTimeoutMillis(diff);
                AppLog.debug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + newRequestConfig.getSecret()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + diff);
                AppLog.debug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter6.reportDetailed(newRequestConfig, loadTime, now, diff);

                slot.setRunning(true);
                if (slot.isDirty()) {
                    slot.setDirty(false);
                    adReporter.onAdReady(adChain);
                }

                RequestConfig requestConfig = bottomAd.getRequestConfig();
                BidRecordCache.getInstance().saveBid(true, requestConfig.getSourceName(), bottomAd.getAdType(), requestConfig.getAdUnit(),
                        bottomAd.getSourceType(), bottomAd.getLoaderLevel(), requestConfig.getEffectiveRatio(), requestConfig.getBaseUrl(), false, System.currentTimeMillis());

            } else {

                newRequestConfig = cache;

                applyRecord(newRequestConfig, getRecord());

                if (checkTimeoutExpired()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isClosed()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBitSet1024()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBitSet256()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInvalidated()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPaused()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                newRequestConfig.setPosition(hashCode());
                newRequestConfig.setOffset(size);
                newRequestConfig.setThreadCount(capacity);
                newRequestConfig.setDepth(version);
                newRequestConfig.setOrigin(key);
                newRequestConfig.setCaption(SystemClock.uptimeMillis());

                EventReporter6.reportDetailed(newRequestConfig, requestTime, now, newRequestConfig.getPayload());

                AppLog.debug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + newRequestConfig.getPayload());
                AppLog.debug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                adReporter.setTimeoutMillis(newRequestConfig.getPayload());

                slot.setRunning(true);
                if (slot.isDirty()) {
                    slot.setDirty(false);
                    adReporter.onAdReady(adChain);
                }
            }
            shouldSaveConfig = true;
        } else {
            AppLog.debug(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            shouldSaveConfig = false;
        }

        saveConfig(adUnitId);
        if (shouldSaveConfig) {
            showAd(null);
        }

        diff = System.currentTimeMillis() - start;
        if (diff > 1710731372554L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestCount() {
        long start = System.currentTimeMillis();
        String valueOf = String.valueOf(adPositionType);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1710731372554L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }
}
