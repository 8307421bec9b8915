/*
 * Loads ad position configurations and hands them to the callback carried on each ScoreRecord.
 * loadConfig uses a preset local configuration when the position manager allows it, and otherwise
 * asks AdConfigRequester over the network. On success, loadPositionConfig may swap in a stored
 * configuration. dispatchConfig then validates it, fills in the IP and copies position-level
 * fields into every ad and bid item, and the success callback decides whether the result becomes
 * the latest saved cache or is only cached. On failure, handleLoadError tries stored or repository
 * configurations before reporting an error code from buildErrorInfo; other public methods fetch
 * preload data, product-to-position mappings and high-eCPM pool configs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigManager {
    private final Context appContext;
    private final AdConfigRequester configFetcher;
    private final BottomAdPoolLoader configStore;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * partly constructed manager.
     */
    private static volatile PositionConfigManager instance;

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private PositionConfigManager(Context context) {
        // Keeps the application context rather than the caller's, so the process-wide singleton
        // holds no shorter-lived context; the requester is built on the same context.
        this.appContext = context.getApplicationContext();
        this.configFetcher = new AdConfigRequester(this.appContext);
        this.configStore = new BottomAdPoolLoader();
    }

    /**
     * 单例工厂，确保全局唯一实例
     */
    public static PositionConfigManager getInstance(Context appContext) {
        long t = System.currentTimeMillis();
        // First check runs without the lock so calls after initialization skip synchronization;
        // the second check inside the lock stops two threads that both saw null from creating two
        // instances. The context argument matters only on the call that creates the instance.
        if (instance == null) {
            synchronized (PositionConfigManager.class) {
                try {
                    if (instance == null) {
                        instance = new PositionConfigManager(appContext);
                    }
                } catch (Throwable e) {
                    // Records elapsed time even when construction throws, then rethrows so the
                    // failure still reaches the caller.
                    printStack(t, 1710731372328L);
                    throw e;
                }
            }
        }
        PositionConfigManager res = instance;
        printStack(t, 1710731372328L);
        return res;
    }

    /**
     * 预加载接口
     */
    public void preloadConfig(ResultCallback2<PreLoadBean> callback) {
        long t = System.currentTimeMillis();
        // The request completes later; exactly one of the two listeners reports to the callback,
        // and each times itself separately.
        this.configFetcher.requestSimple(
                result -> {
                    long t2 = System.currentTimeMillis();
                    PreLoadBean configModel = JSON.parseObject(result.toString(), PreLoadBean.class);
                    // A null parse result is reported as a failure with a fixed message instead of
                    // passing null to onSuccess.
                    if (configModel != null) {
                        callback.onSuccess(configModel);
                    } else {
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    printStack(t2, 1710731372329L);
                },
                error -> {
                    long t2 = System.currentTimeMillis();
                    callback.onFailure(error.getMessage());
                    printStack(t2, 1710731372329L);
                }
        );
        // Measures only the time taken to issue the request, not the response handling.
        printStack(t, 1710731372329L);
    }

    /**
     * 执行广告配置加载
     *
     * @param scoreRecord 广告配置项
     */
    public void loadConfig(ScoreRecord scoreRecord) {
        long t = System.currentTimeMillis();
        // 定义异步回调处理器
        Response.Listener<PositionConfigBean> successListener = response -> loadPositionConfig(scoreRecord, response);
        Response.ErrorListener errorListener = error -> handleLoadError(scoreRecord, error);

        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 从广告管理器中检查广告配置
        PositionConfigHolder adResult = AdPositionManager.getInstance()
                .checkAd(scoreRecord.getTitle(), scoreRecord.isEnabled());
        // 预设缓存可用且存在本地配置时，直接使用本地配置
        PositionConfigBean localConfig;
        // The assignment to localConfig runs only when presetCacheEnabled is true, because &&
        // short-circuits; a holder with the flag set but no configuration still falls through to
        // the network.
        if (adResult.presetCacheEnabled && (localConfig = adResult.getPositionConfig()) != null) {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreRecord.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            localConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Marking usePresetCache makes checkStrategyFlags return false later, so a preset
            // configuration is only cached and never saved as the latest configuration.
            localConfig.setUsePresetCache(true);
            // Unlike the network path, this delivers the result synchronously on the caller's
            // thread.
            successListener.onResponse(localConfig);
        } else {
            // 执行异步网络请求，加载广告配置
            this.configFetcher.requestAdConfig(scoreRecord, successListener, errorListener);
        }
        printStack(t, 1710731372328L);
    }

    /**
     * 加载真实的配置
     *
     * @param meta 广告配置项
     * @param configBean 广告配置模型
     */
    private void loadPositionConfig(ScoreRecord meta, PositionConfigBean configBean) {
        long t = System.currentTimeMillis();

        // 保存广告坑位ID
        AdConfigCache.addPositionId(meta.getTitle());
        PositionConfigBean cachedConfig = null;

        // 检查是否使用预设配置
        if (configBean != null) {
            // 更新配置参数
            configBean.setLocalCacheConfig(false);
            // When the server response asks for the pre-strategy, a configuration stored earlier
            // for this position replaces the fresh one, provided one exists.
            if (configBean.isUsePreStg()) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + meta.getTitle());
                cachedConfig = AdConfigCache.loadPositionConfig(meta.getTitle());
                if (cachedConfig != null) {
                    if (MainSdkFacade.isDebugMode()) {
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(cachedConfig));
                    }
                    cachedConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        // 异步处理配置分发
        this.dispatchConfig(meta, new PositionConfigCallback() {
            @Override
            public void onSuccess(PositionConfigBean configBean) {
                long t2 = System.currentTimeMillis();

                // This configBean is the dispatched bean, either the stored one or the original,
                // and it shadows the outer parameter.
                if (configBean != null) {
                    // 判断是否可保存为最新的配置缓存
                    if (isNetworkAllowed(PositionConfigManager.this, meta, configBean)) {
                        // 保存最新的配置缓存
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + meta.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Saved as the latest configuration only when checkStrategyFlags allows
                        // it, for example a fresh bean with no pre-strategy, no preset cache and
                        // no empty bid scores; otherwise the bean is cached without replacing the
                        // latest.
                        AdConfigCache.saveCachedPosition(meta.getTitle(), configBean);
                    } else {
                        // 否则仅缓存该配置
                        AdConfigCache.cachePositionConfig(meta.getTitle(), configBean);
                    }
                }

                // 通知成功
                if (meta.getMeta() != null) {
                    // The record's own callback is optional; when it is null the configuration is
                    // still cached but nobody is notified.
                    meta.getMeta().onSuccess(configBean);
                }

                printStack(t2, 1710731372328L);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                long t2 = System.currentTimeMillis();
                // 回调失败通知
                if (meta.getMeta() != null) {
                    meta.getMeta().onError(errorCode, errorMessage);
                }
                printStack(t2, 1710731372328L);
            }
        }, cachedConfig != null ? cachedConfig : configBean); // 使用缓存配置或原始配置
        printStack(t, 1710731372329L);
    }

    /**
     * 广告配置分发器
     *
     * @param scoreRecord    广告配置项
     * @param callback       配置回调接口
     * @param configBean     广告配置模型
     */
    private void dispatchConfig(ScoreRecord scoreRecord, PositionConfigCallback callback, PositionConfigBean configBean) {
        long t2 = System.currentTimeMillis();

        // 对于算法策略，启动配置同步
        if (configBean != null && configBean.isAlgStrategy()) {
            // The sync request is issued before the callback null check, so an algorithm strategy
            // triggers it even when nobody listens.
            SyncState.getInstance().requestSync();
        }

        // 如果回调为空，直接返回
        if (callback == null) {
            printStack(t2, 1710731372328L);
            return;
        }

        // 如果广告配置无效，则回调失败消息
        if (configBean == null || configBean.isEmpty()) {
            // A null or empty configuration is reported with code -1, and nothing is filled in.
            callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStack(t2, 1710731372328L);
            return;
        }

        // 填充广告配置数据
        if (TextUtils.isEmpty(configBean.getIp())) {
            // An empty IP falls back to the policy note from AdConfigManager.
            configBean.setIp(AdConfigManager.getInstance().getPolicyNote());
        }
        // Both the ad list and the bid list receive the same position-level fields, with the
        // record's label as product ID and its title as position ID.
        applyPositionParams(scoreRecord.getLabel(), scoreRecord.getTitle(), configBean, configBean.getAdConfig());
        applyPositionParams(scoreRecord.getLabel(), scoreRecord.getTitle(), configBean, configBean.getBidConfigs());

        // 成功回调
        callback.onSuccess(configBean);
        printStack(t2, 1710731372328L);
    }

    /**
     * 填充广告配置数据
     *
     * @param productId      广告产品ID
     * @param positionId     广告位ID
     * @param configItem     广告配置项
     * @param configList     配置数据列表
     */
    private void applyPositionParams(String productId,
                                 String positionId,
                                 PositionConfigBean configItem,
                                 ArrayList<PositionConfigBean.PositionConfigItem> configList) {
        // Mutates each item in place; a null list returns immediately, and an empty list changes
        // nothing.
        long t2 = System.currentTimeMillis();

        // 如果配置数据列表为空，直接返回
        if (configList == null) {
            printStack(t2, 1710731372328L);
            return;
        }

        // 遍历配置数据，填充广告数据
        for (PositionConfigBean.PositionConfigItem adConfig : configList) {
            adConfig.setVAdPosId(configItem.getVAdPosId());
            adConfig.setVadPosName(configItem.getVadPosName());
            // productId may be null when called from fillPoolConfigs.
            adConfig.setAdProductID(productId);
            adConfig.setAdPositionID(positionId);
            adConfig.setStgId(configItem.getStgId());
            adConfig.setStgName(configItem.getStgName());
            adConfig.setCrowdId(configItem.getCrowdId());
            adConfig.setModuleId(configItem.getModuleId());
            adConfig.setModuleName(configItem.getModuleName());
            adConfig.setCpAdPosId(configItem.getCpAdPosId());
            adConfig.setAdPosName(configItem.getAdPosName());
            adConfig.setAdPositionType(configItem.getAdPositionType());
            adConfig.setAdPositionTypeName(configItem.getAdPositionTypeName());
            // The item's maximum show count is taken from the parent's show limit.
            adConfig.setMaxShowCount(configItem.getShowLimit());
            adConfig.setEcpmLimit(configItem.getEcpmLimit());
            adConfig.setMuted(configItem.getMuted());
            adConfig.setIp(configItem.getIp());
            adConfig.setAutoStrategyId(configItem.getAutoStrategyId());
            adConfig.setAutoStrategyType(configItem.getAutoStrategyType());
            adConfig.setBidStrategyType(configItem.getBidStrategyType());
            adConfig.setUsePresetCache(configItem.isUsePresetCache());
            adConfig.setUseLocalStgReason(configItem.getUseLocalStgReason());
        }

        printStack(t2, 1710731372328L);
    }

    /**
     * 拉取广告产品ID与广告位ID的映射列表
     *
     * @param callback 映射列表回调
     */
    public void fetchProdIdMappings(ResultCallback2<List<AdProdID2PosAdIDBean>> callback) {
        long t = System.currentTimeMillis();
        this.configFetcher.requestConfig(result -> {
            long t2 = System.currentTimeMillis();
            // The mappings are read from one array field of the response; a missing or non-array
            // field is reported as failure.
            JSONArray data = result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data == null) {
                // Both failure paths here pass null, so the callback cannot tell a missing field
                // from a network error.
                callback.onFailure(null);
            } else {
                // Each array element is parsed by fastjson into an AdProdID2PosAdIDBean.
                List<AdProdID2PosAdIDBean> adProdID2PosAdIDList = JSON.parseArray(data.toString(), AdProdID2PosAdIDBean.class);
                callback.onSuccess(adProdID2PosAdIDList);
            }
            printStack(t2, 1710731372329L);
        }, error -> {
            long t2 = System.currentTimeMillis();
            callback.onFailure(null);
            printStack(t2, 1710731372329L);
        });
        printStack(t, 1710731372328L);
    }

    /**
     * 拉取高Ecpm后台广告配置信息
     *
     * @param callback 回调接口
     */
    public void fetchHighEcpmConfig(ResultCallback2<HighEcpmPositionConfigBean> callback) {
        long t = System.currentTimeMillis();
        // Success parsing is delegated to parseHighEcpmConfig; errors forward only the Volley
        // message.
        this.configFetcher.requestWithTimestamp(
                result -> parseHighEcpmConfig(callback, result),
                error -> {
                    long t2 = System.currentTimeMillis();
                    callback.onFailure(error.getMessage());
                    printStack(t2, 1710731372329L);
                }
        );
        printStack(t, 1710731372329L);
    }

    /**
     * 解析高Ecpm后台广告配置信息
     *
     * @param callback 回调接口
     * @param dataObj  json数据
     */
    private void parseHighEcpmConfig(ResultCallback2<HighEcpmPositionConfigBean> callback, JSONObject dataObj) {
        long t0 = System.currentTimeMillis();
        // Parses the whole response object into one bean holding four pool lists.
        HighEcpmPositionConfigBean bean = JSON.parseObject(dataObj.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            fillPoolConfigs(bean.poolConfigs);
            fillPoolConfigs(bean.errorPoolConfigs);
            fillPoolConfigs(bean.bottomAdPoolConfigs);
            fillPoolConfigs(bean.errorBottomAdPoolConfigs);
        }
        // onSuccess is called even when parsing yields null, so the callback must handle a null
        // bean.
        callback.onSuccess(bean);
        printStack(t0, 1710731372329L);
    }

    private void fillPoolConfigs(List<? extends PositionConfigBean> configs) {
        long t2 = System.currentTimeMillis();
        if (configs != null) {
            for (PositionConfigBean bean : configs) {
                // The pool ID is written into the CP and virtual position IDs before
                // applyPositionParams runs, so every child item copies the pool ID rather than an
                // earlier value; the pool name likewise becomes the position name.
                bean.setCpAdPosId(bean.getAdPoolId());
                bean.setVAdPosId(bean.getAdPoolId());
                bean.setAdPosName(bean.getAdPoolName());
                // The pool ID doubles as the position ID, and no product ID applies to pools.
                applyPositionParams(null, bean.getAdPoolId(), bean, bean.getAdConfig());
                applyPositionParams(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
            }
        }
        printStack(t2, 1710731372329L);
    }

    // 判断配置是否可保存为最新的配置缓存
    public static boolean isNetworkAllowed(PositionConfigManager factory, ScoreRecord scoreRecord, PositionConfigBean configBean) {
        long t2 = System.currentTimeMillis();
        // Static entry point used from the anonymous callback; it delegates to the instance check,
        // so factory must not be null.
        boolean should = factory.checkStrategyFlags(scoreRecord, configBean);
        printStack(t2, 1710731372329L);
        return should;
    }

    private boolean checkStrategyFlags(ScoreRecord scoreRecord, PositionConfigBean configBean) {
        long t2 = System.currentTimeMillis();
        // Counts as empty only for bid strategies: for example, a bid strategy with an empty or
        // null scores list gives true, while a non-bid strategy with no scores gives false.
        boolean bidStrategyEmpty = configBean.isBidStrategy()
                && (scoreRecord.getScores() == null || scoreRecord.getScores().size() == 0);
        boolean isPreStg = configBean.isUsePreStg();
        boolean localCache = configBean.isUsePresetCache();

        // Any one of the three flags blocks saving; for example, usePresetCache set by loadConfig
        // gives should = !(false || false || true) = false.
        boolean should = !(isPreStg || bidStrategyEmpty || localCache);

        // 输出异常日志
        if (AppLog.isLoggingEnabled() && !should) {
            if (isPreStg) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreRecord.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (bidStrategyEmpty) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreRecord.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        printStack(t2, 1710731372328L);
        return should;
    }

    /**
     * 处理加载失败，尝试使用本地缓存的广告配置信息
     */
    private void handleLoadError(ScoreRecord scoreRecord, VolleyError error) {
        // A fallback configuration is sought only for errors other than NoConnectionError and only
        // for records without scores; everything else goes straight to the error report.
        long t2 = System.currentTimeMillis();
        PositionConfigBean cachedConfig = null;

        // 尝试从本地存储中加载广告配置项
        if (!(error instanceof NoConnectionError)) {
            // Records that carry scores skip every fallback and only log a warning.
            if (!scoreRecord.hasScores()) {

                // 先从仓储中获取已缓存的广告配置
                cachedConfig = AdConfigCache.loadPositionConfig(
                        scoreRecord.getTitle());

                // 再次从仓储中获取本地配置
                if (cachedConfig == null) {
                    // The first lookup in AdConfigCache failed, so the code tries the position
                    // manager's stored result with argument 0.
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());

                    PositionConfigHolder adResult = AdPositionManager.getInstance()
                            .getAdResult(scoreRecord.getTitle(), 0);

                    // 仓储中的广告配置仍为空
                    cachedConfig = adResult.getPositionConfig();
                    if (cachedConfig == null) {
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreRecord.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // 记录错误日志
                AppLog.warnBlock(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        }

        // Built in every case, because it supplies either the fallback reason or the reported
        // error.
        Pair<Integer, String> errorInfo = buildErrorInfo(error);

        // 如果有缓存的广告配置，则使用缓存配置
        if (cachedConfig != null) {
            // 应用缓存配置
            cachedConfig.setLocalCacheConfig(true);
            // The reason combines the numeric code and the message, for example 500 and the
            // timeout text for a TimeoutError.
            cachedConfig.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);

            // 调用配置分发器
            this.dispatchConfig(scoreRecord, scoreRecord.getMeta(), cachedConfig);
            // Cached after dispatch, which has already filled the IP and item fields on this same
            // object, so the cached copy carries them.
            AdConfigCache.cachePositionConfig(scoreRecord.getTitle(), cachedConfig);

            printStack(t2, 1710731372329L);
            return;
        }

        // 如果没有缓存配置，则执行回调
        if (scoreRecord.getMeta() != null) {
            // With no fallback, the error code and message from buildErrorInfo go to the record's
            // callback if it has one.
            scoreRecord.getMeta().onError(errorInfo.first, errorInfo.second);
        }
        printStack(t2, 1710731372329L);
    }

    /**
     * @return number和message
     */
    private Pair<Integer, String> buildErrorInfo(VolleyError error) {
        long t2 = System.currentTimeMillis();
        // 构建错误描述信息
        String errorMessage = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // The default code -500 remains for NoConnectionError, and for ParseError, which only
        // gains stack lines.
        int number = -500;

        // 根据不同类型，生成不同的描述
        if (error instanceof YGServerError) {
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
            // Server errors carry their own code, which replaces -500.
            number = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            // 解析错误，输出更具体的堆栈信息
            StringBuilder stackTrace = new StringBuilder();
            stackTrace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 逐行输出堆栈信息
            for (StackTraceElement element : error.getStackTrace()) {
                stackTrace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stackTrace.append(element.toString());
            }
            errorMessage = errorMessage + stackTrace.toString();
        } else if (error instanceof TimeoutError) {
            // A TimeoutError yields code 500 and a fixed message that drops the class name and
            // original text.
            number = 500;
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error instanceof NoConnectionError) {
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Any other Volley error type gets code -1 and keeps the class name plus message.
            number = -1;
        }
        Pair<Integer, String> errorInfo = new Pair<>(number, errorMessage);
        printStack(t2, 1710731372328L);
        return errorInfo;
    }

    /**
     * 执行耗时超过阈值时打印耗时
     * @param t 开始时间
     * @param threshold 耗时阈值
     */
    private static void printStack(long t, long threshold) {
        // Elapsed wall-clock milliseconds since t; output appears only when this exceeds the
        // threshold passed by the caller.
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
