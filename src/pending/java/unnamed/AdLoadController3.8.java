package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告加载控制器类，负责管理广告加载流程
 */
public class AdLoadController3 {

    private final String positionId;
    private AdLoader currentLoader2;                // 当前使用的加载器
    private AdChain adChain;
    private final PositionAdLoader2 adReporter;
    private boolean adShown = false;
    private CompositeAdListener listener;
    private int adPositionType;
    public String adUnitId;
    private String vAdPositionId;
    private boolean autoReload2;
    private AdConfigProvider2 adStatCollector;
    private PositionConfigCallback adLoaderFactory;
    private AdPlacementParams adParams;
    private Context context;                        // 上下文
    private StringBuilder debugLog;           // 调试信息容器
    private String logTag;
    private int flags = (1 << 1) - (1 << 1);
    private long elapsedMillis;

    public String getAdId() {
        long startMillis = System.currentTimeMillis();
        String result = this.vAdPositionId;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断竞价广告的价格是否低于广告位配置的竞价底价
     * @param config 广告位配置
     * @param loader 广告加载器
     * @return 低于底价时返回 true
     */
    public boolean isBelowPriceLimit(PositionConfigBean config, AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        boolean shouldContinue = false;
        if (loader != null && loader.isBidding()) {
            double limit = -1;
            if (config == null) {
                config = AdConfigCache.getPositionConfig(this.positionId);
            }
            if (config != null) {limit = config.getBidEcpmLimit();}

            AppLog.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            limit);
            if (loader.getEcpm() < limit) {
                shouldContinue = true;
            }
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shouldContinue;
        } else {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;

        }

    }


    /**
     * 设置广告缓存状态
     * @param adSpaceId 广告位ID
     * @param shouldCache 是否缓存
     */
    public void setAdCacheFlag(String adSpaceId, boolean shouldCache) {
        long startMillis = System.currentTimeMillis();
        AdSlotState slotHelper = getOrCreateSlot(adSpaceId);
        slotHelper.getSlot().setCacheEnabled(shouldCache);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 设置广告缓存等级
     * @param adSpaceId 广告位容器ID
     * @param cacheLevel 缓存等级（决定缓存数量）
     */
    public void setAdCacheLevel(String adSpaceId, int cacheLevel) {
        long startMillis = System.currentTimeMillis();
        AdSlotState slot = getOrCreateSlot(adSpaceId);
        slot.setCapacity(cacheLevel);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告加载器
     * @return 广告加载器实例
     */
    public AdLoader getCurrentLoader() {
        long startMillis = System.currentTimeMillis();
        AdChain adChain = this.adChain;
        AdLoader loader = null;
        if (adChain != null) {loader = adChain.takeLoader();}
        if (loader != null) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getLoaderName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getAdType() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.isBidding() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getCacheState() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adChain.getPlacementKey());
        }

        // 已展示过且当前没有可用加载器时，改用备用加载器
        if (adShown && (loader == null || loader.isShown())) {loader = getBackupLoader();}
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取 adPositionType 的值
     */
    public int getLoadCount() {
        long startMillis = System.currentTimeMillis();
        int count = this.adPositionType;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 刷新状态
     */
    public void refreshState() {
        long startMillis = System.currentTimeMillis();
        clearState();
        addFlags(1 << 5);
        loadAd();
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取请求ID
     */
    public String getRequestId() {
        long startMillis = System.currentTimeMillis();
        String result = this.adUnitId;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 关闭广告
     */
    public void notifyAdClosed() {
        long startMillis = System.currentTimeMillis();
        if (this.listener != null) {listener.onAdClosed();}

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (loader.isShown()) {destroyLoader(loader);}
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372555L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 更新加载器的状态
     */
    public void updateLoaderState() {
        long startMillis = System.currentTimeMillis();
        addFlags(1 << 4);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置加载器状态
     */
    public void resetLoaderState() {
        long startMillis = System.currentTimeMillis();
        clearState();

        addFlags(1 << 8);
        addFlags(1 << 5);
        loadAd();
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断所有加载器是否都已准备好
     * @return 是否所有加载器都已准备好
     */
    public boolean isAllLoadersReady() {
        long startMillis = System.currentTimeMillis();
        AdChain currentChain = this.adChain;
        boolean result;

        if (currentChain == null) {result = true;}
        else {
            boolean allLoaded = true;
            while (currentChain != null) {
                if (!currentChain.isAllLoaded()) {
                    allLoaded = false;
                    break;
                }
                currentChain = currentChain.getParent();
            }
            result = allLoaded;
        }

        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置加载器
     * @param loader 广告加载器
     */
    public void setLoader(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        clearState();
        addFlags(1 << 3);
        this.currentLoader2 = loader;
        loadAd();

        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取有效的广告位ID
     * @return 广告位ID
     */
    public String getEffectiveAdId() {
        long startMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.vAdPositionId)) {
            String result = this.positionId;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372554L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        String result = this.vAdPositionId;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 调试模式下弹出提示，并上报当前广告位参数
     */
    @Deprecated
    public void showDebugAndReport() {
        long startMillis = System.currentTimeMillis();
        if (MainSdkFacade.isDebugMode()) {
            Toast.makeText(this.context, StringDecoder.decode(new byte[]{},
                    new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        adReporter.reportError(this.adParams != null ? this.adParams.getPlacementId() : null);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372555L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告源日志
     * @param logTag 源日志
     */
    public void setAdSource(String logTag) {
        long startMillis = System.currentTimeMillis();
        this.logTag = logTag;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     * @param activity 活动上下文
     * @param container 容器视图
     * @param placementParams 广告位参数
     */
    public void loadAd(Activity activity, int container, AdPlacementParams placementParams) {
        long startMillis = System.currentTimeMillis();
        if (placementParams != null) {this.adParams = placementParams;}
        ThreadHelper.postToMain(() -> {showAd2(activity, container);});

        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取调试日志
     * @return 调试日志内容
     */
    public String getDebugLog() {
        long startMillis = System.currentTimeMillis();
        if (debugLog == null) {this.debugLog = new StringBuilder("");}
        String result = this.debugLog.toString();
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 选择最佳加载器（核心拍卖逻辑）
     * @param needVideoOptimization 是否需要视频优化
     * @param forceRefresh 是否强制刷新
     * @return 最佳广告加载器（可能为null）
     */
    public AdLoader selectBestLoader(boolean needVideoOptimization, boolean forceRefresh) {
        long startMillis = System.currentTimeMillis();

        String positionId = getEffectiveAdId();
        String bidKey = getBidKey();
        String traceId = getTraceId();
        String globalKey = getSequenceString();

        List<AdLoader> candidateLoaders = new ArrayList<>();
        if (needVideoOptimization) {
            candidateLoaders.add(
                    AdBaseCache.getLoggerInstance().getCachedLoader(bidKey, forceRefresh));
        }
        candidateLoaders.add(
                AdBaseCache.getConfigInstance().getConfigLoader(traceId, getPositionId(),
                        getAdId(), forceRefresh));
        candidateLoaders.add(
                AdBaseCache.getFactoryInstance().getFactoryLoader(positionId, forceRefresh));

        PositionConfigBean posConfig = AdConfigCache.getPositionConfig(this.positionId);
        if (BottomAdPoolManager.getInstance().isAllowedForPosition(this.positionId, posConfig)) {
            candidateLoaders.add(AdBaseCache.getPoolInstance().getPoolLoader(globalKey));
        }
        Collections.sort(candidateLoaders, new AdLoaderPriceComparator());

        AdLoader bestLoader = candidateLoaders.get(0);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * 检查标志位 32 是否已设置
     */
    public boolean isFlag32Set() {
        long startMillis = System.currentTimeMillis();
        boolean result = hasFlag(1 << 5);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前加载器状态码
     * @return 状态码
     */
    public int getLoaderState() {
        long startMillis = System.currentTimeMillis();
        if (isRequested()) {
            int state = 2;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else if (checkTimeoutExpired()) {
            int state = 3;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else if (isBitSet256()) {
            int state = 4;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else if (isInvalidated()) {
            int state = 5;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else if (isBitSet1024()) {
            int state = 6;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else if (isPaused()) {
            int state = 7;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }
}
