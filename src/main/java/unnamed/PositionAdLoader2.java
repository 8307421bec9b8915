/*
 * Keeps one ad position's request lifecycle in a single AdRequestInfo2 record and hands that
 * record to EventReporter6 at three points: sendReport when beginLoad opens a session,
 * uploadAction at the end of loadAd, and reportSessionEvent in finishWithAd. Callers first feed
 * configuration through setPositionConfig, applyAutoStrategy or applyManualStrategy, setAdId and
 * setTimeoutMillis. recordRequest then drives ensureReady, startLoad and loadAd, and loadAd may
 * open a session through startSession and beginLoad. Load outcomes arrive through onFreshAd and
 * onAdFailed, which fill result fields and pass through handleRetry. The initialized and loading
 * flags decide whether a request starts a new load pass, and reset clears per-request fields but
 * keeps the reason id.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载器
 *
 */
public class PositionAdLoader2 {
    // 日志标签
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 手动策略 */
    public static final int STRATEGY_MANUAL = 0;
    /** 自动策略 */
    public static final int STRATEGY_AUTO = 1;
    // 广告位id
    private final String adPosId;
    // 广告位信息 广告的阶段信息
    private final AdRequestInfo2 positionState;
    /**
     * Set true by initState and cleared by handleRetry when a session finishes; ensureReady reads
     * it to decide whether a new reason id must be generated before loading.
     */
    private final AtomicBoolean initialized;
    /**
     * Set true by loadAd only after the reason and target checks pass, and cleared by handleRetry;
     * while this and initialized are both true, ensureReady skips loading.
     */
    private final AtomicBoolean loading;

    /**
     * Boxed so that null means no request has been recorded since construction or the last reset;
     * recordRequest fills it once and logRequestTime returns it.
     */
    private Long firstRequestUptime;

    /**
     * The path is set to adPosId at once so that events carry the position id even before
     * setPositionConfig runs; both flags start false, so the first recordRequest always runs a
     * load pass.
     */
    public PositionAdLoader2(String adPosId) {
        this.adPosId = adPosId;
        positionState = new AdRequestInfo2();
        positionState.setPath(adPosId);
        initialized = new AtomicBoolean(false);
        loading = new AtomicBoolean(false);
    }

    /**
     * Runs a load pass unless both flags are already true. If not initialized, initState generates
     * a new reason and then startLoad runs. If initialized but not loading, only startLoad runs
     * and the existing reason is kept. If both are true, nothing happens, so repeated requests
     * during an active load do not upload again.
     */
    private void ensureReady(AdLoadController3 placement) {
        long start = System.currentTimeMillis();

        boolean initializedValue = initialized.get();
        boolean loadingValue = loading.get();
        if (!initializedValue || !loadingValue) {
            if (!initializedValue) {
                unnamed.AppLog.debugChunked(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                initState();
            } else {
                unnamed.AppLog.debugChunked(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            startLoad(placement);
        }
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取父级广告组
    private AdChain unwrapAd(AdChain ad) {
        // Only an AdLoadController whose ad type is 0 is replaced by its delegate2; any other
        // chain comes back unchanged, so the callers' null checks after this call can only see
        // null through delegate2.
        long start = System.currentTimeMillis();
        if (ad.getAdType() == 0 && ad instanceof AdLoadController) {
            // 返回父级广告广告组
            ad = ((AdLoadController) ad).delegate2;
        }

        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    // 初始化广告阶段
    private void initState() {
        // Each call stores a fresh unique id as the reason. loadAd, onFreshAd and onAdFailed all
        // return early or only log while the reason is null, so this call is what makes a position
        // report at all.
        long start = System.currentTimeMillis();
        // 设置广告原因
        positionState.setReason(IdGenerator.generateUniqueId());
        unnamed.AppLog.debugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionState.getReason());
        initialized.set(true);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only does anything when a config exists and the SDK reports ready. In that case it turns the
     * network cache flag on. Then, for STRATEGY_AUTO only, it opens a session through beginLoad
     * when no reason exists yet. reportError passes STRATEGY_MANUAL, so from there it only sets
     * the flag.
     */
    private void startSession(int adPlayType, String adIdName) {
        long start = System.currentTimeMillis();
        AdConfig2 config = MainSdkFacade.getConfig();
        if (config != null && MainSdkFacade.isReady()) {
            // 设置广告功能没有被关闭
            config.setNetworkCacheEnabled(true);
            // isEmpty treats null and an empty string alike; once any reason exists, a later load
            // does not restart the session or replace the reason.
            if (adPlayType == STRATEGY_AUTO && TextUtils.isEmpty(positionState.getReason())) {
                beginLoad(adIdName);
            }
        }
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String extractAdId(AdSlotState adParams) {
        // A null argument yields null, which beginLoad treats as empty, so the label stays
        // unchanged.
        long start = System.currentTimeMillis();
        // 如果广告参数信息存在的情况下  获取广告位id
        String adIdName = (adParams != null) ? adParams.getPlacementId() : null;
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adIdName;
    }

    /**
     * 处理重试
     *
     * @param controller 广告加载控制器
     */
    private void handleRetry(AdLoadController3 controller) {
        // Decides whether the current outcome ends the session. Only when the index is 500, the
        // source key is non-empty and that slot is not running does it mark the slot dirty and
        // leave both flags as they are, keeping the session open. Otherwise it clears both flags
        // and reports. Example: onFreshAd sets index 200, so isReplay is false and the session
        // always finishes.
        long start = System.currentTimeMillis();
        boolean isReplay = positionState.getIndex() == 500;
        boolean shouldFinish = true;
        if (isReplay) {
            String key = positionState.getSource();
            if (!TextUtils.isEmpty(key)) {
                CachedPage slot = controller.getOrCreateSlot(key);
                // 如果当前是会话加载中则不处理
                if (!slot.isRunning()) {
                    slot.setDirty(true);
                    shouldFinish = false;
                }
            }
        }
        // Attempts are stored before the finish branch so that the event sent by finishWithAd
        // already carries them, and they are also kept when the session stays open.
        positionState.setAttempts(resolveResultCode(controller.getCallback()));
        if (shouldFinish) {
            // Both flags are cleared before reporting, so the next recordRequest goes through
            // initState in ensureReady and starts a new reason id.
            loading.set(false);
            initialized.set(false);
            finishWithAd(controller.getCallback());
        } else {
            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoad(AdLoadController3 controller) {
        // Logs and then delegates to loadAd; all the load work and the upload happen there.
        long start = System.currentTimeMillis();
        unnamed.AppLog.debugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(controller);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks upward from the unwrapped chain through getParent. Results: -1 for null input or for
     * reaching a null parent; -2 for a null unwrap, a filled level, or a root with nothing
     * decided; 0 for an empty level when the input is active or the level is a PositionAdBase; for
     * an invalid level, the first available loader's code if the level is active, else its ad
     * type. Example: level A is valid, non-empty and unfilled, and its parent B is filled, so the
     * result is -2.
     */
    private int resolveResultCode(AdChain state) {
        long start = System.currentTimeMillis();
        unnamed.AppLog.verbose(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (state == null) {
            unnamed.AppLog.verbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long sub = end - start;
            if (sub > 1710731372547L) {
                System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // 获取父级广告组
        AdChain unwrapped = unwrapAd(state);
        if (unwrapped == null) {
            unnamed.AppLog.verbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long sub = end - start;
            if (sub > 1710731372547L) {
                System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        AdChain current = unwrapped;

     // The loop leaves only through the returns, so it ends once it reaches a decided level, a
     // root or a null parent.
     while (true) {
            unnamed.AppLog.verbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdType());
            // 是否由该层级广告
            boolean hasAd = current.isFilled();
            // Tracking levels are only stepped over toward the parent; their emptiness and
            // validity are never examined.
            boolean segmented = current.isTracking();

            if (hasAd) {
                unnamed.AppLog.verbose(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdType());
                long end = System.currentTimeMillis();
                long sub = end - start;
                if (sub > 1710731372547L) {
                    System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -2;
            } else if (segmented) {
                if (current.getParent() == null) {
                    unnamed.AppLog.debugChunked(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long end = System.currentTimeMillis();
                    long sub = end - start;
                    if (sub > 1710731372547L) {
                        System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -2;
                }
                current = current.getParent();
                if (current == null) {
                    long end = System.currentTimeMillis();
                    long sub = end - start;
                    if (sub > 1710731372547L) {
                        System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }
            } else {
                boolean invalid = !current.validateChain();
                boolean idle = current.isEmpty();
                // The active test uses the original input state, not the unwrapped level, while
                // the PositionAdBase test uses the current level.
                if (idle && (state.isActive() || current instanceof PositionAdBase)) {
                    unnamed.AppLog.verbose(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + 0);
                    long end = System.currentTimeMillis();
                    long sub = end - start;
                    if (sub > 1710731372547L) {
                        System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                } else if (invalid) {
                    if (current.isActive()) {
                        AdLoader loader = current.firstAvailable();
                        // An active, invalid level with no available loader reports -2.
                        int code = (loader != null) ? loader.getResultCode() : -2;
                        unnamed.AppLog.verbose(LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                        long end = System.currentTimeMillis();
                        long sub = end - start;
                        if (sub > 1710731372547L) {
                            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return code;
                    } else {
                        int code = current.getAdType();
                        unnamed.AppLog.verbose(LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                        long end = System.currentTimeMillis();
                        long sub = end - start;
                        if (sub > 1710731372547L) {
                            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return code;
                    }
                } else if (current.getParent() == null) {
                    unnamed.AppLog.debugChunked(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long end = System.currentTimeMillis();
                    long sub = end - start;
                    if (sub > 1710731372547L) {
                        System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -2;
                } else {
                    current = current.getParent();
                    if (current == null) {
                        long end = System.currentTimeMillis();
                        long sub = end - start;
                        if (sub > 1710731372547L) {
                            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                }
            }
        }
    }

    private void finishWithAd(AdChain rootState) {
        // The kind comes from findResultCode on the given root, not from resolveResultCode. This
        // method is called from handleRetry after the flags are cleared and from onAdReady without
        // touching them.
        long start = System.currentTimeMillis();
        positionState.setKind(findResultCode(rootState));
        unnamed.AppLog.debugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter6.reportSessionEvent(positionState);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用自动策略配置
     */
    public void applyAutoStrategy(PositionConfigBean positionCfg) {
        // Writes offset STRATEGY_AUTO and takes host and depth from the config's auto-strategy id
        // and type. retryCount becomes 1 when the config has at least one ad item, otherwise 2,
        // and loadAd reads that value when the slot has no alias.
        long start = System.currentTimeMillis();
        positionState.setOffset(STRATEGY_AUTO);
        positionState.setHost(positionCfg.getAutoStrategyId());
        positionState.setDepth(positionCfg.getAutoStrategyType());
        boolean isNotEmpty = positionCfg.getAdConfig() != null && positionCfg.getAdConfig().size() > 0;
        if (isNotEmpty) {
            setAutoMode();
        } else {
            setManualMode();
        }
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimeoutMillis(long timeoutMillis) {
        // Stored as the record's deadline; reset sets it back to 0.
        long start = System.currentTimeMillis();
        positionState.setDeadline(timeoutMillis);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onAdReady(AdChain state) {
        // Unlike handleRetry, this leaves both flags and attempts untouched, so a session reported
        // from here can still be followed by further outcome callbacks.
        long start = System.currentTimeMillis();
        unnamed.AppLog.debugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        finishWithAd(state);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用手动策略配置
     */
    public void applyManualStrategy(PositionConfigBean positionCfg) {
        // Differs from applyAutoStrategy only in the offset value written; host, depth and the
        // retryCount rule come from the same config fields.
        long start = System.currentTimeMillis();
        // 设置广告开关
        positionState.setOffset(STRATEGY_MANUAL);
        // 设置广告host id
        positionState.setHost(positionCfg.getAutoStrategyId());
        // 设置广告类型
        positionState.setDepth(positionCfg.getAutoStrategyType());
        boolean isNotEmpty = positionCfg.getAdConfig() != null && positionCfg.getAdConfig().size() > 0;
        if (isNotEmpty) {
            setAutoMode();
        } else {
            setManualMode();
        }
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordRequest(AdLoadController3 controller, String channel, String source) {
        // Does nothing while the network cache flag is off, so no load pass runs until
        // startSession has turned that flag on. Otherwise it runs ensureReady and keeps the uptime
        // of the first request only; channel and source are used only in logging.
        long start = System.currentTimeMillis();
        AdConfig2 config = MainSdkFacade.getConfig();
        if (!config.isNetworkCacheEnabled()) {
            long end = System.currentTimeMillis();
            long sub = end - start;
            if (sub > 1710731372547L) {
                System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureReady(controller);

        if (firstRequestUptime == null) {
            // Uses uptimeMillis, the same clock beginLoad uses for startTime, so the two values
            // can be compared.
            long currentTime = SystemClock.uptimeMillis();
            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + source +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTime);
            firstRequestUptime = currentTime;
        } else {
            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + source +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRequestUptime);
        }
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportError(String adIdName) {
        // With STRATEGY_MANUAL, startSession never calls beginLoad, so this call only turns the
        // network cache flag on and logs.
        long start = System.currentTimeMillis();
        startSession(STRATEGY_MANUAL, adIdName);
        unnamed.AppLog.debugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载失败
     *
     * @param controller 广告加载控制器
     */
    public void onAdFailed(AdLoadController3 controller, AdLoader loader, DebugItem error) {
        // Error code 701 is dropped entirely: no fields change and handleRetry is not called.
        // Otherwise the outcome is recorded only when a reason exists and the cache flag is on,
        // and in any other case it is only logged.
        long start = System.currentTimeMillis();
        // 错误码 701 不处理
        if (error != null && error.getCode() == 701) {
            long end = System.currentTimeMillis();
            long sub = end - start;
            if (sub > 1710731372547L) {
                System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (positionState.getReason() != null && MainSdkFacade.getConfig().isNetworkCacheEnabled()) {
            if (loader != null) {
                // Weight and ratio are refreshed only when a loader is given; without one, the
                // values from the earlier loadAd pass remain.
                positionState.setWeight(loader.getStatistics().getRatio4());
                positionState.setRatio(loader.getStatistics().getRatio2());
            }
            positionState.setReady(false);
            // The error code becomes the index that handleRetry checks, so code 500 can keep the
            // session open instead of finishing it.
            positionState.setIndex(error.getCode());
            positionState.setToken(error.getLabel());

            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleRetry(controller);
        } else {
            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载成功
     *
     * @param controller 广告加载信息
     */
    public void onFreshAd(AdLoadController3 controller, AdLoader loader) {
        // Records a success when a reason exists and the cache flag is on. Index 200 never matches
        // the 500 test in handleRetry, so a success always clears both flags and reports the
        // session.
        long start = System.currentTimeMillis();
        if (positionState.getReason() != null && MainSdkFacade.getConfig().isNetworkCacheEnabled()) {
            if (loader != null) {
                positionState.setWeight(loader.getStatistics().getRatio4());
                positionState.setRatio(loader.getStatistics().getRatio2());
            }
            positionState.setReady(true);
            positionState.setPriority(0);
            positionState.setIndex(200);
            positionState.setToken("");

            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleRetry(controller);
        } else {
            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdId(RangeLookup.LookupResult matchResult) {
        // A null result or an empty key leaves the host as it is; otherwise the host equals the
        // policy key after the call.
        long start = System.currentTimeMillis();
        String policyId = matchResult != null ? matchResult.key : null;
        if (TextUtils.isEmpty(policyId)) {
            long end = System.currentTimeMillis();
            long sub = end - start;
            if (sub > 1710731372547L) {
                System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String current = positionState.getHost();
        if (TextUtils.isEmpty(current) || !policyId.equals(current)) {
            positionState.setHost(policyId);
        }
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告位置配置
     *
     * @param adPositionCfg 广告位置配置
     */
    // 将服务器接口数据换成自己的数据模型
    public void setPositionConfig(PositionConfigBean adPositionCfg, String sourceKey) {
        // Copies the server-side position config into the event record. Path is re-set to adPosId,
        // the strategy and crowd ids are copied, and sourceKey becomes the source that handleRetry
        // later uses to find the slot.
        long start = System.currentTimeMillis();
        // 构建上报事件的参数
        positionState.setPath(adPosId);
        positionState.setMessage(adPositionCfg.getAdPosName());
        positionState.setCode(adPositionCfg.getAdPositionType());
        positionState.setSuggestion(adPositionCfg.getAdPositionTypeName());
        positionState.setQuery(adPositionCfg.getVAdPosId());
        positionState.setOwner(adPositionCfg.getVadPosName());

        // 策略id
        positionState.setDescription(adPositionCfg.getStgId());
        positionState.setDetail(adPositionCfg.getStgName());
        // 人群包id
        positionState.setPayload(adPositionCfg.getCrowdId());

        // 广告key
        positionState.setSource(sourceKey);
        // Takes the last item of the ad config list; with three items that is index 2. A null or
        // empty list gives null.
        PositionConfigBean.PositionConfigItem lastAdItem = adPositionCfg.getAdConfig() != null && adPositionCfg.getAdConfig().size() > 0 ?
                adPositionCfg.getAdConfig().get(adPositionCfg.getAdConfig().size() - 1)
                : null;

        // The count falls back to 0 when there is no last item.
        int result = lastAdItem != null ? lastAdItem.getPriorityS() : 0;
        positionState.setCount(result);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取广告结果
    public int findResultCode(AdChain adContainer) {
        // Returns -1 for null input or a ChainAdLoader2, and -2 for a null unwrap. It then walks
        // upward: a closed level gives its ad type, a requested root gives -1, and a filled level
        // gives its ad type. Walking past the top leaves -1. Closed is tested first, so a closed
        // root still gives its type. Example: A is neither closed nor filled and its parent B is
        // closed with type 3, so the result is 3.
        long start = System.currentTimeMillis();
        unnamed.AppLog.verbose(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adContainer == null) {
            unnamed.AppLog.verbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long sub = end - start;
            if (sub > 1710731372547L) {
                System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // 获取父级广告组
        AdChain target = unwrapAd(adContainer);
        if (target == null) {
            unnamed.AppLog.verbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long sub = end - start;
            if (sub > 1710731372547L) {
                System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        if (target instanceof ChainAdLoader2) {
            unnamed.AppLog.verbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long sub = end - start;
            if (sub > 1710731372547L) {
                System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int result = -1;
        AdChain current = target;
        do {
            unnamed.AppLog.verbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdType());
            if (current.isClosed()) {
                result = current.getAdType();
                unnamed.AppLog.verbose(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }
            boolean noParent = current.getParent() == null;
            boolean requested = current.isRequested();
            if (noParent && requested) {
                unnamed.AppLog.verbose(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                long sub = end - start;
                if (sub > 1710731372547L) {
                    System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (current.isFilled()) {
                result = current.getAdType();
                unnamed.AppLog.verbose(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }
            current = current.getParent();
        } while (current != null);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long logRequestTime(String channel) {
        long start = System.currentTimeMillis();
        // The current uptime is only returned when no request was recorded; it is not stored, so
        // repeated calls before any recordRequest return different values.
        long currentTime = firstRequestUptime != null ? firstRequestUptime : SystemClock.uptimeMillis();
        unnamed.AppLog.debugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTime);

        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentTime;
    }

    /**
     * 广告加载
     *
     * @param controller 广告加载控制器
     */
    public void loadAd(AdLoadController3 controller) {
        // Runs one load pass and uploads the record. startSession runs first because, for auto
        // strategy, it may create the reason that the next check needs. After the checks, the pass
        // stamps times, copies slot data, sets size and retry count from the loader proxy, and
        // then uploads.
        long start = System.currentTimeMillis();
        AdLoader loader = controller.getCurrentLoader();
        AdSlotState adParam = controller.getAdParams();
        // Without a callback the target is empty, so the method returns after startSession without
        // setting loading.
        String target = controller.getCallback() != null ? controller.getCallback().getPlacementKey() : "";
        startSession(STRATEGY_AUTO, extractAdId(adParam));

        // Returning here leaves loading false, so the next recordRequest tries this pass again.
        if (this.positionState.getReason() == null) {
            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long sub = end - start;
            if (sub > 1710731372547L) {
                System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(target)) {
            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long sub = end - start;
            if (sub > 1710731372547L) {
                System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marked loading only after both checks pass, which makes ensureReady skip further passes
        // until handleRetry finishes the session.
        loading.set(true);
        long currentTime = SystemClock.uptimeMillis();
        // 设置结束时间
        this.positionState.setEndTime(currentTime);
        // 设置时间戳
        if (this.positionState.getTimestamp() == null) {
            this.positionState.setTimestamp(currentTime);
        }
        long duration = this.positionState.getEndTime() - this.positionState.getStartTime();
        long interval = this.positionState.getTimeSinceStart();
        unnamed.AppLog.debugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + interval);
        // 获取槽位信息
        RequestConfig slot = controller.getOrCreateSlot(target).getSlot();
        if (slot != null && !TextUtils.isEmpty(slot.getAlias())) {
            this.positionState.setWeight(slot.getRatio4());
            this.positionState.setRatio(slot.getRatio2());
            this.positionState.setScore(slot.getRatio3());
            this.positionState.setTitle(slot.getAlias());
            this.positionState.setUrl(slot.getBaseUrl2());
        } else {
            // retryCount 1 comes from setAutoMode; in that case score becomes -1 and title and url
            // are blanked. Any other value sets score 0 and keeps the previous title and url.
            if (this.positionState.getRetryCount() == 1) {
                this.positionState.setScore(-1.0);
                this.positionState.setTitle("");
                this.positionState.setUrl("");
            } else {
                this.positionState.setScore(0.0);
            }
        }
        // retryCount is overwritten below, so the mode value set by setAutoMode or setManualMode
        // only affects the slot branch above, which must therefore read it first.
        this.positionState.setActive(false);
        AdLoadController3.LoaderProxy chain = new AdLoadController3.LoaderProxy(controller);
        // A ready proxy with a loader gives active true and retryCount 4, and without a loader it
        // gives retryCount 3; size is -2 either way. A proxy that is not ready takes its size from
        // resolveResultCode.
        if (chain.isReady()) {
            if (loader != null) {
                this.positionState.setActive(true);
                this.positionState.setRetryCount(4);
            } else {
                this.positionState.setRetryCount(3);
            }
            this.positionState.setSize(-2);
        } else {
            long trackingStartTime = System.currentTimeMillis();
            int resultCode = resolveResultCode(controller.getCallback());
            this.positionState.setSize(resultCode);
            long trackingEndTime = System.currentTimeMillis();
            long trackingDuration = trackingEndTime - trackingStartTime;
            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionState.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Enabled keeps the active value of the first pass since reset, because reset sets it back
        // to null.
        if (this.positionState.getEnabled() == null) {
            this.positionState.setEnabled(this.positionState.getActive());
        }

        // When initialized is still false here, for example when loadAd is called directly, the
        // flag is set and initState replaces the reason with a new id before the upload.
        if (this.initialized.compareAndSet(false, true)) {
            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            initState();
        }
        unnamed.AppLog.debugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The upload comes last so that it carries every field written in this pass.
        EventReporter6.uploadAction(positionState);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 重置相关状态信息（请求id除外）
    public void reset() {
        // Clears per-request fields but keeps the reason and both flags, so a later loadAd
        // continues under the same reason id. Offset 2 matches neither strategy constant; attempts
        // and score return to -1 and retryCount to 0.
        long start = System.currentTimeMillis();
        positionState.setDeadline(0L);
        firstRequestUptime = null;
        // 广告位策略开关
        positionState.setOffset(2);
        positionState.setEnabled(null);
        positionState.setTimestamp(null);
        positionState.setAttempts(-1);
        positionState.setWeight(0.0);
        positionState.setRatio(0.0);
        positionState.setScore(-1.0);
        positionState.setUrl("");
        positionState.setTitle("");
        positionState.setRetryCount(0);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置自动模式
    public void setAutoMode() {
        // retryCount 1 is the value that loadAd tests when the slot has no alias.
        long start = System.currentTimeMillis();
        positionState.setRetryCount(1);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void beginLoad(String adIdName) {
        // The label changes only for a non-empty id. While the cache flag is off it returns before
        // a reason exists, so loadAd then stops at its reason check. Otherwise it stamps
        // startTime, replaces the reason through initState and sends the start report.
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adIdName)) {
            positionState.setLabel(adIdName);
        }

        AdConfig2 config = MainSdkFacade.getConfig();
        if (!config.isNetworkCacheEnabled()) {
            unnamed.AppLog.debugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long sub = end - start;
            if (sub > 1710731372547L) {
                System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 记录UptimeMillis（开机时间，不包括深度睡眠）到启动时间字段
        positionState.setStartTime(SystemClock.uptimeMillis());
        unnamed.AppLog.debugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 初始化广告阶段
        initState();
        EventReporter6.sendReport(positionState);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置手动模式
    public void setManualMode() {
        long start = System.currentTimeMillis();
        // retryCount 2 makes loadAd set score 0 when the slot has no alias.
        positionState.setRetryCount(2);
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取广告id
    public String getAdId() {
        long start = System.currentTimeMillis();
        // Returns the reason id created by initState; it stays null until the first session starts
        // and survives reset.
        String reason = positionState.getReason();
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reason;
    }

    public AdRequestInfo2 getPositionState() {
        long start = System.currentTimeMillis();
        // Returns the live record held in the field, so any change a caller makes to it appears in
        // later reports.
        AdRequestInfo2 state = positionState;
        long end = System.currentTimeMillis();
        long sub = end - start;
        if (sub > 1710731372547L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }
}
