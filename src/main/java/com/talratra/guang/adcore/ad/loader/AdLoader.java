/*
 * Base loader for one ad platform code slot. It keeps per-attempt load state, price, timing and
 * statistics, and reports each result either straight to the position listener or, once an AdChain
 * is set, to that chain. load() clears the attempt flags and stamps the start time, then passes
 * through requestBid, startLoad, startLoading and loadAd, where subclasses plug in the platform
 * SDK. Platform callbacks end in onLoaded, onLoadFailed or notifyLoadFailure, directly or through
 * the proxy listener built in setPositionListener. Loaders link through prev/next and share one
 * controller, and cloneLoader either hands out this loaded instance or builds a fresh one. Many
 * getters and setters read or write the same field.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAdManager;
import unnamed.AdBaseView;
import unnamed.AdCallback5;
import unnamed.AdChain;
import unnamed.AdConfigManager;
import unnamed.BookIndex;
import unnamed.RangeLookup;
import unnamed.StringHolder;
import unnamed.StringDecoder;
import unnamed.AdListener;
import unnamed.AdInfoHolder;
import unnamed.AdListener2;
import unnamed.AdLoadController3;
import unnamed.AdLoadDispatcher;
import unnamed.AdSlotState;
import unnamed.AdView2;
import unnamed.AdViewFactory;
import unnamed.AppLog;
import unnamed.DataSource2;
import unnamed.DebugItem;
import unnamed.MainSdkFacade;
import unnamed.RequestConfig;
import unnamed.ShowCountStore;

/**
 * 广告加载器的基类：一个广告平台的一个代码位。保存加载状态、价格与统计，串在广告链（prev/next）里，
 * 由 AdLoadController3 按位置调度；子类接各家 SDK 的加载与展示。
 */
public abstract class AdLoader implements AdInfoHolder {

    /**
     * TAG is the base of logTag and is copied into tag for every loader.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 加载状态：空闲 / 加载中 / 加载成功 / 加载失败 / 已展示 */
    public static final int STATE_IDLE = 0;
    /**
     * LOADING is set by load. LOADED is set by onLoaded. FAILED is set by onLoadFailed,
     * notifyLoadFailure and markFailed, and SHOWN by show. cancelLoad moves only LOADING back to
     * IDLE, and resetState always returns to IDLE.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SHOWN = 4;

    public Context context;
    public String logTag;
    public String tag;
    /** 广告平台 */
    public DataSource2 source;
    /** 代码位配置 */
    public PositionConfigBean.PositionConfigItem adConfig;
    /** 本加载器的监听：网络类报的加载成功经 onLoaded（在组里交给组），其余回调原样转给位置的监听 positionListener */
    public AdListener2 listener;
    /**
     * Always the same object as listener: setPositionListener assigns both from one proxy.
     */
    public AdListener2 adListener;
    /**
     * The listener as the caller passed it; results reach it only while no chain is set.
     */
    private AdListener2 positionListener;
    public AdSlotState adParams;
    /** 应用侧的广告位 id */
    public String positionId;
    /** 平台代码位 id */
    public String adId;
    public String slotId;
    public String codeId;
    public String adSlotId;
    public String adUnitId;
    public String placementId;
    public String adName;
    public String requestId;
    /** 统计 */
    public RequestConfig statistics;

    public int priority;
    public int loadState = STATE_IDLE;
    public int statusFlag;
    /**
     * Starts from the config's third-party ecpm and is replaced only by applyPrice with a non-null
     * price.
     */
    public double ecpm;
    public boolean started;
    public boolean loaded;
    public boolean loadFinished;
    public boolean loadAttempted;
    /** 本次加载已有结果（成功或失败）：组按它排先后（AdChain.canInsert / isAllLoaded） */
    public boolean available;
    public boolean expired;
    public boolean shown;
    public boolean used;
    public boolean released;
    public boolean biddingEnabled;
    public int rank;
    public int cacheIndex;
    /**
     * Zero or a negative value disables the time-based expiry in isAdExpired.
     */
    public int expireMinutes;
    public long timeoutMillis;
    /**
     * Uses uptimeMillis, while loadedAt uses elapsedRealtime and createTime/requestTime use
     * wall-clock time, so these stamps cannot be compared with each other.
     */
    public long loadTime;
    public long loadedAt;
    public long createTime = System.currentTimeMillis();
    public String positionKey;
    public String errorMsg;
    public boolean showCountTracked;

    /** 竞价平台给的来源 id / 实例 id */
    public String sourceId;
    public int instanceId;
    public StringHolder eventSink;
    public PositionConfigBean positionConfig;
    public int loadType;
    /**
     * Starts at 1; markUsed lowers it and never below 0.
     */
    public int usableCount = 1;
    /**
     * Only ever raised here: by onAdded, prepare and reserve. Nothing in this class lowers it.
     */
    public int referenceCount;
    public int cacheMode;
    public int resultCode;
    public long requestTime;
    public long loadFinishTime;
    public boolean bidModeSupported = true;
    public boolean cached;
    public boolean highEcpmCache;
    public boolean sharedCache;
    public boolean persistent;
    public boolean autoLoaded;
    public boolean cancelled;
    public boolean renderFailed;
    public boolean clickError;
    public boolean clickIntercepted;
    public boolean timedOut;
    public boolean secondaryBidding;
    public boolean fixedPrice;
    public boolean whitelisted;
    public boolean preferred;
    public boolean highPriority;
    public boolean exempt;
    public boolean closed;
    /** 展示用的原生广告视图（平台原生广告填进它） */
    public AdBaseView<?> adShowHandler;
    public RangeLookup.LookupResult lookup;
    public BookIndex.Metrics metrics;
    /**
     * Set only by bindTo and read only by isBound.
     */
    private AbstractAdManager owner;
    /**
     * Changed only by setRequestInfo, unlike controller, which setController, loadNext and
     * loadChild also overwrite.
     */
    private AdLoadController3 lastController;
    /**
     * Set on a child by loadChild; when non-null, isProxy is true and getCacheTarget returns the
     * parent.
     */
    private AdLoader linkedLoader;

    private AdLoadController3 controller;
    private AdChain chain;
    private AdLoader next;
    private AdLoader prev;

    public AdLoader(Context context, DataSource2 source, PositionConfigBean.PositionConfigItem adConfig,
                    AdListener2 listener, AdSlotState adParams, String positionId) {
        this.context = context;
        this.source = source;
        this.adConfig = adConfig;
        // The listener is wrapped before anything else, so a callback during construction would
        // already go through the proxy.
        setPositionListener(listener);
        this.adParams = adParams;
        this.positionId = positionId;
        // Without adConfig, adId, adName, priority and ecpm keep their defaults, so all the id
        // copies below are null.
        if (adConfig != null) {
            this.adId = adConfig.getAdId();
            this.adName = adConfig.getAdName();
            this.priority = adConfig.getPriorityS();
            this.ecpm = adConfig.getThirdEcpm();
        }
        this.slotId = adId;
        this.codeId = adId;
        this.adSlotId = adId;
        this.adUnitId = adId;
        this.placementId = adId;
        this.tag = TAG;
        // Adds the platform url to the tag when there is a source.
        this.logTag = TAG + (source != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getUrl() : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // statistics is never null after construction; setPositionConfig calls it without a check.
        this.statistics = new RequestConfig();
    }

    // ---------- 加载 ----------

    /** 开始加载：记下开始时间，交给子类；本次的结果还没交给组（started） */
    public void load() {
        // Clears timedOut and cancelled from an earlier attempt so onLoaded does not drop the new
        // result, and clears started so the chain can take this result. loaded and loadFinished
        // are not cleared here; resetState does that.
        started = false;
        available = false;
        timedOut = false;
        cancelled = false;
        loadAttempted = true;
        loadState = STATE_LOADING;
        loadTime = SystemClock.uptimeMillis();
        if (statistics != null) {
            statistics.setStartTime(loadTime);
        }
        // The attempt continues through requestBid, whose default goes straight to startLoad; a
        // loader that needs a price first overrides it.
        requestBid();
    }

    /** 服务端竞价的加载器先取价（拿到报价后 initParams 再 startLoad），其余直接加载 */
    public void requestBid() {
        // Each step below only forwards to the next, so a subclass may override at whichever level
        // suits it.
        startLoad();
    }

    /** 广告链收下本加载器的结果时调（AdChain.doLoad，随后记 started = 已交给组）：加载的开始已在 load() 记下 */
    public void beginLoad() {
    }

    public void startLoad() {
        startLoading();
    }

    /** 平台回报加载出错（TypeNineAdLoader.onError）：记下原因 */
    public void startLoad(String msg) { setError(msg); }

    /** 子类发起平台 SDK 的请求 */
    public void startLoading() {
        loadAd();
    }

    /**
     * The base does nothing, so a subclass must start the platform request here or at a level
     * above. Otherwise the attempt stays LOADING until onTimeout or cancelLoad.
     */
    public void loadAd() {
    }

    /** 加载成功（网络类的 adListener/listener.onAdLoaded 也到这里） */
    public void onLoaded() {
        // A loader with no chain that has already timed out or been cancelled ignores a late
        // success, so its listener never hears success after a failure. A chained loader still
        // passes the result on.
        if (chain == null && (timedOut || cancelled)) {
            return;
        }
        loaded = true;
        loadFinished = true;
        available = true;
        loadState = STATE_LOADED;
        loadedAt = SystemClock.elapsedRealtime();
        // Calls positionListener rather than the proxy in listener, because the proxy turns
        // onAdLoaded back into onLoaded and would loop.
        if (!answerToChain() && positionListener != null) {
            positionListener.onAdLoaded();
        }
    }

    /** 加载失败 */
    public void onLoadFailed(String msg) {
        // Has no timeout guard like onLoaded. available is set on failure too, since it only means
        // a result exists.
        loadFinished = true;
        available = true;
        loadState = STATE_FAILED;
        errorMsg = msg;
        if (!answerToChain() && positionListener != null) {
            positionListener.onAdFailed(msg);
        }
    }

    public void notifyLoadFailure(int code, String msg) {
        loadFinished = true;
        available = true;
        loadState = STATE_FAILED;
        errorMsg = msg;
        if (answerToChain()) {
            return;
        }
        // A listener that implements AdListener gets the code and message as a DebugItem. Any
        // other listener gets only the message, and the code is dropped.
        if (positionListener instanceof AdListener) {
            ((AdListener) positionListener).onLoadFailed(new DebugItem(code, msg));
        } else if (positionListener != null) {
            positionListener.onAdFailed(msg);
        }
    }

    /** 组里的加载器（有广告链）把结果交给组，由组报给位置；AdChain.doLoad 按 started 只收一次 */
    private boolean answerToChain() {
        if (chain == null) {
            return false;
        }
        // The chain receives the loader itself and reads the result from its fields (loaded,
        // loadState, errorMsg).
        chain.loadInBackground(this);
        return true;
    }

    private void setPositionListener(AdListener2 listener) {
        this.positionListener = listener;
        // A null listener leaves listener and adListener null too, so subclasses must check before
        // calling them.
        this.listener = listener != null ? answerThroughLoader(listener) : null;
        this.adListener = this.listener;
    }

    /** 位置监听的同一组接口，onAdLoaded 转到 onLoaded，其余照转 */
    private AdListener2 answerThroughLoader(AdListener2 target) {
        // Collects every interface in the class hierarchy that extends AdListener2, without
        // duplicates, so the proxy can be cast to whichever of those interfaces callers expect.
        List<Class<?>> types = new ArrayList<>();
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> face : type.getInterfaces()) {
                if (AdListener2.class.isAssignableFrom(face) && !types.contains(face)) {
                    types.add(face);
                }
            }
        }
        // Built with the target's class loader, and each collected interface extends AdListener2,
        // so the cast holds.
        return (AdListener2) Proxy.newProxyInstance(target.getClass().getClassLoader(), types.toArray(new Class<?>[0]), (proxy, method, args) -> {
            // Only the no-argument onAdLoaded is diverted. An overload with parameters, and every
            // other method including equals, hashCode and toString, goes to the target.
            if (method.getName().equals("onAdLoaded") && method.getParameterCount() == 0) {
                onLoaded();
                return null;
            }
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the listener's own exception instead of the reflective wrapper.
                throw e.getCause();
            }
        });
    }

    public void finish() {
        // Marks the attempt finished without changing loadState or notifying the chain or
        // listener.
        loadFinished = true;
    }

    // ---------- 展示 ----------

    public void show(Activity activity, int index) {
        // State is updated before onShow, so a subclass's onShow already sees SHOWN; index is not
        // used here.
        shown = true;
        loadState = STATE_SHOWN;
        onShow(activity);
        // 按展示次数限量的代码位：记下今天又展示了一次
        if (showCountTracked) {
            // Counted under adConfig's show-count key, and only after setShowCountTracked(true).
            ShowCountStore.getInstance().recordShow(adConfig.getRecordShowCountKey());
        }
    }

    public void onShow(Activity activity) {
    }

    /** 页面回到前台时恢复平台广告（视频） */
    public void resume() {
    }

    /** 子类可替换/包一层样式视图 */
    public AdView2 wrapAdListener(AdView2 view) {
        return view;
    }

    /**
     * 原生广告（adShowHandler）放进广告位容器：样式视图由宿主给的样式工厂（AdSlotState 的回调）建，没给就按代码位样式由
     * AdViewFactory 建（插屏加载器用插屏样式）；子类经 wrapAdListener 换或包一层，填上广告数据后放进容器。信息流/原生加载器在 onShow 里最后调它
     */
    public void renderAd() {
        ViewGroup container = adParams != null ? adParams.getContainer() : null;
        // Quietly does nothing when there is no native view or no container.
        if (adShowHandler == null || container == null) {
            return;
        }
        // Style 0 is used when there is no code slot config.
        int styleId = adConfig != null ? adConfig.getAdStyle() : 0;
        // A factory supplied by the host wins. Without one, interaction loaders get the default
        // style view and every other type gets createAdView.
        AdCallback5 factory = adParams.getCallback();
        AdView2 view = factory != null ? factory.createAdView(styleId, context, container, adShowHandler)
                : getAdSourceType() == AdSourceType.INTERACTION
                ? AdViewFactory.createDefaultStyleView(styleId, context, container, adShowHandler)
                : AdViewFactory.createAdView(styleId, context, container, adShowHandler);
        view = wrapAdListener(view);
        view.setNativeDate(adShowHandler);
        // Old children are removed first, so the container holds only this ad's view.
        container.removeAllViews();
        container.addView(view.getAdContainer());
    }

    // ---------- 竞价 ----------

    public void onWon(AdLoader other) {
    }

    public void onLost(AdLoader other) {
    }

    public boolean supportsBidding() {
        // With false here, setPositionConfig never enables bidding for a loader that does not
        // override this.
        return false;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isAdExpired() {
        // The expired flag forces true. Otherwise the check is by time, and only once
        // expireMinutes > 0 and loadedAt is set. Example: 30 minutes gives 1,800,000 ms, so an ad
        // loaded at 10,000 ms expires once elapsedRealtime passes 1,810,000. The 60_000L keeps the
        // product in long arithmetic.
        return expired || (expireMinutes > 0 && loadedAt > 0
                && SystemClock.elapsedRealtime() - loadedAt > expireMinutes * 60_000L);
    }

    public void reportReflectedFields() {
    }

    /** 竞价平台给的通知地址：子类请求它们 */
    public void loadPreloadUrls() {
    }

    /** 子类返回平台 SDK 的原始广告对象（反射读取其字段后上报） */
    public Object createReflectTarget() throws Throwable {
        return null;
    }

    /** 给宿主看的广告信息（名称、代码位、ecpm） */
    public AdInfoHolder getAdInfo() {
        return this;
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public DataSource2 getPlatform() {
        return source;
    }

    public void onDestroy() {
        // Only sets released, which isInvalid, isActive, canAppend and isDisposed read; destroy
        // and release both end here.
        released = true;
    }

    public void destroy() {
        onDestroy();
    }

    // ---------- 链 ----------

    public AdLoader getNext() {
        return next;
    }

    /**
     * setNext and setPrev each set one side of the link; loadNext(AdLoader) sets both.
     */
    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdChain getChain() {
        return chain;
    }

    public void setChain(AdChain chain) {
        this.chain = chain;
    }

    public AdLoadController3 getController() {
        return controller;
    }

    public void setController(AdLoadController3 controller) {
        this.controller = controller;
    }

    public AdLoadController3 getPlacement() { return controller; }
    public AdLoadController3 getPresetController() { return controller; }
    public AdLoadController3 getLoadController() { return controller; }
    public AdLoadController3 getParentController() { return controller; }

    // ---------- 取值 ----------

    public String getPositionId() {
        return positionId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getPriority() {
        return priority;
    }

    public String getAdId() {
        return adId;
    }

    public DataSource2 getSource() {
        return source;
    }

    public String getSourceName() {
        // Gives an empty string when there is no source; getSourceId, getSourceType and
        // getLoaderName build on this.
        return source != null ? source.getUrl() : "";
    }

    public RequestConfig getStatistics() {
        return statistics;
    }

    public RequestConfig getRequestConfig() { return statistics; }
    public RequestConfig getConfig() { return statistics; }
    public RequestConfig getReport() { return statistics; }

    public AdSlotState getSlotState() {
        return adParams;
    }

    public AdSlotState getPositionInfo() { return adParams; }

    public int getAdType() {
        return adConfig != null ? adConfig.getAdType() : 0;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loadState == STATE_LOADING;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean isShown() {
        return shown;
    }

    public void setStatusFlag(int flag) {
        // Bit flags: setStatusFlag ORs bits in and setOppositeStatusFlag clears them. For example,
        // 0b0101 with 0b0100 cleared leaves 0b0001.
        statusFlag |= flag;
    }

    public void setOppositeStatusFlag(int flag) {
        statusFlag &= ~flag;
    }

    public String getLogTag() {
        return logTag;
    }

    public void appendLog(String msg) {
        AppLog.debugChunked(logTag, msg);
    }

    // ---------- 价格 ----------

    public double getPrice() {
        // Goes through getEcpm, so a subclass override of getEcpm also changes getPrice,
        // getEcpmText and describe.
        return getEcpm();
    }

    public String getEcpmText() {
        return String.valueOf(getEcpm());
    }

    public int getIndex() {
        return cacheIndex;
    }

    public void setIndex(int index) {
        this.cacheIndex = index;
    }

    public void setCacheIndex(int index) {
        this.cacheIndex = index;
    }

    // ---------- 身份 ----------

    public String getSourceId() {
        // Falls back to the platform name when the bidding source id is not set.
        return sourceId != null ? sourceId : getSourceName();
    }

    public String getSourceType() {
        return getSourceName();
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdName() {
        return adName;
    }

    public String getName() { return adName; }

    public String getLoaderName() {
        return getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
    }

    public String getLoaderId() {
        return getLoaderName();
    }

    public String getLoaderTag() {
        return tag;
    }

    public String getReportId() {
        return requestId;
    }

    /** 竞价记录按它存（BidRecordCache.saveBid），ReportingAdLoader 按广告位类型取回 */
    public int getCode() {
        return getAdPosType();
    }

    public String getCacheKey() {
        // positionKey (from setPositionKey, setRequestInfo or a clone) takes precedence over the
        // constructor's positionId.
        return positionKey != null ? positionKey : positionId;
    }

    public String getPlacementKey() {
        return getCacheKey();
    }

    public int getAdPosType() {
        // The position config's type is used first, then the code slot's, then 0.
        return positionConfig != null ? positionConfig.getAdPositionType()
                : (adConfig != null ? adConfig.getAdPositionType() : 0);
    }

    public int getLogicLevel() { return getAdPosType(); }

    public int getLoadType() {
        return loadType;
    }

    public int getLoaderType() {
        return getAdType();
    }

    public boolean isTypeOneAd() {
        // getAdType is 0 without adConfig, so all three type checks are false then.
        return getAdType() == 1;
    }

    public boolean isTypeTwoAd() {
        return getAdType() == 2;
    }

    public boolean isTypeThreeAd() {
        return getAdType() == 3;
    }

    public String describe() {
        // Joins the loader name, ecpm and state label; toString and three other getters return
        // this.
        return getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderState();
    }

    public String getSummary() {
        return describe();
    }

    public String getDescription() {
        return describe();
    }

    public String getDescriptor() {
        return describe();
    }

    @Override
    public String toString() {
        return describe();
    }

    public String getLoaderState() {
        // STATE_IDLE and any unknown value share the default label.
        switch (loadState) {
            case STATE_LOADING:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case STATE_LOADED:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case STATE_FAILED:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case STATE_SHOWN:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            default:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public int getCacheState() {
        return loadState;
    }

    /** 加载到的广告：一个加载器持有一条广告，加载成功后即是它 */
    public Object getAdInstance() {
        // Does not check expiry, so an expired loaded ad is still returned; use isReady for that.
        return loaded ? this : null;
    }

    // ---------- 时间 ----------

    public long getLoadTime() {
        return loadTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getLoadedAt() {
        return loadedAt;
    }

    public void setLoadedAt(long loadedAt) {
        this.loadedAt = loadedAt;
    }

    public long getLoadFinishTime() {
        return loadFinishTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getExpireMinutes() {
        return expireMinutes;
    }

    public void setExpireTime(int minutes) {
        this.expireMinutes = minutes;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public boolean isExpired() {
        return isAdExpired();
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public void onTimeout() {
        // timedOut is set before reporting, so a later onLoaded on a loader with no chain is
        // dropped. The failure goes out with code -1.
        timedOut = true;
        notifyLoadFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ---------- 状态 ----------

    public boolean isBidding() {
        return biddingEnabled;
    }

    public boolean isBiddingLoader() {
        return biddingEnabled;
    }

    public void setBiddingEnabled(boolean enabled) {
        this.biddingEnabled = enabled;
    }

    public boolean isBidModeSupported() {
        return bidModeSupported;
    }

    /** 竞价加载器在服务端竞价模式（竞价类型 1）下先向平台取价 */
    public boolean isServerBidding() {
        // Reads the global bid type on every call, so it follows config changes between loads.
        return biddingEnabled && AdConfigManager.getInstance().getBidType() == 1;
    }

    public boolean isSecondaryBidding() {
        return secondaryBidding;
    }

    public boolean isFixedPrice() {
        return fixedPrice;
    }

    public boolean isWhitelisted() {
        return whitelisted;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public boolean isHighPriority() {
        return highPriority;
    }

    public boolean isExempt() {
        return exempt;
    }

    public boolean isLoadSuccess() {
        return loaded;
    }

    public boolean isSuccess() { return loaded; }

    public boolean isFailed() {
        return loadState == STATE_FAILED;
    }

    /** 有广告可展示：被位置取走（markUsed）的仍是取走它的位置要展示的那条 */
    public boolean isReady() {
        // shown and used are not checked, so a shown ad still counts as ready until it expires.
        return loaded && !isAdExpired();
    }

    public boolean isReadyToShow() {
        return isReady();
    }

    public boolean isOnline() {
        return !cached;
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        cached = true;
    }

    public void removeCache() {
        cached = false;
    }

    public boolean isCacheEnabled() {
        // Caching is allowed when no position config is set.
        return positionConfig == null || positionConfig.isEnableCache();
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public boolean isHighEcpmCache() {
        return highEcpmCache;
    }

    public boolean isSharedCache() {
        return sharedCache;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public boolean isAutoLoaded() {
        return autoLoaded;
    }

    public boolean isInvalid() {
        // Also true when a subclass reports isValid() false, even before release.
        return released || !isValid();
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isConsumed() { return used; }

    /** 从缓存池或加载组取走一次（isUsed/isConsumed）：可用次数减一 */
    public void markUsed() {
        used = true;
        // Example: 1 becomes 0 on the first call, and further calls stay at 0.
        usableCount = Math.max(0, usableCount - 1);
    }

    public int getUsableCount() {
        return usableCount;
    }

    public int getReferenceCount() {
        return referenceCount;
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancelLoad() {
        // The cancelled flag makes a later onLoaded on a loader with no chain be dropped. A LOADED
        // or FAILED state is left as it is.
        cancelled = true;
        if (loadState == STATE_LOADING) {
            loadState = STATE_IDLE;
        }
    }

    public void stopLoad() {
        cancelLoad();
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isDisposed() { return released; }

    public void release() {
        destroy();
    }

    public boolean isActive() {
        // started is set once a chain has taken the result, so a loader with no chain is never
        // active.
        return started && !released;
    }

    public boolean isBound() {
        return owner != null;
    }

    public void bindTo(AbstractAdManager owner) {
        this.owner = owner;
    }

    public boolean isRenderFailed() {
        return renderFailed;
    }

    public boolean isTemplateRenderFailed() { return renderFailed; }

    public boolean hasClickError() {
        return clickError;
    }

    public boolean isClickIntercepted() {
        return clickIntercepted;
    }

    /** 替别的加载器加载的子加载器（loadChild）：展示时按当前页面另建 */
    public boolean isProxy() {
        return linkedLoader != null;
    }

    public boolean isNativeLoader() {
        // The base type is OTHER, so by default isApiLoader is true and the other two are false.
        return getAdSourceType() == AdSourceType.FEED;
    }

    public boolean isExpressLoader() {
        return getAdSourceType() == AdSourceType.INTERACTION || getAdSourceType() == AdSourceType.BANNER;
    }

    public boolean isApiLoader() {
        return getAdSourceType() == AdSourceType.OTHER;
    }

    public boolean canAppend() {
        // True until any result or finish() marks the attempt finished, and false after release.
        return !loadFinished && !released;
    }

    public boolean isAppendable() {
        return canAppend();
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setError(String msg) {
        // Records the message only: loadState, loadFinished and the listeners are untouched. Every
        // alias below behaves the same.
        errorMsg = msg;
    }

    /**
     * Like a failure report, but neither the chain nor the listener is told.
     */
    public void markFailed(String msg) {
        setError(msg);
        loadState = STATE_FAILED;
        loadFinished = true;
    }

    public void recordShowFailure(String msg) {
        setError(msg);
        // Clears shown, but loadState stays SHOWN.
        shown = false;
    }

    // 首次提交各处记加载失败原因的叫法
    public void recordError(String msg) { setError(msg); }
    public void recordLoadError(String msg) { setError(msg); }
    public void setLoadFailMessage(String msg) { setError(msg); }
    public void setLoadError(String msg) { setError(msg); }
    public void loadFailed(String msg) { setError(msg); }
    public void reportErrorMessage(String msg) { setError(msg); }
    public void setErrorMessage(String msg) { setError(msg); }
    public void reportError(String msg) { setError(msg); }
    public void handleError(String msg) { setError(msg); }
    public void setBidError(String msg) { setError(msg); }
    public void dispatchErrorMessage(String msg) { setError(msg); }
    public void fail(String msg) { setError(msg); }
    public void notifyLoadFailed(String msg) { setError(msg); }
    public void reportLoadFailure(String msg) { setError(msg); }
    public void handleLoadFailure(String msg) { setError(msg); }
    public void recordPlayError(String msg) { setError(msg); }

    public void handleShowFailed(String msg) { recordShowFailure(msg); }
    public void handleFailure(String msg) { recordShowFailure(msg); }

    /**
     * Leaves timedOut, cancelled, shown, used, ecpm and usableCount as they were.
     */
    public void resetState() {
        loadState = STATE_IDLE;
        started = false;
        loaded = false;
        loadFinished = false;
        available = false;
        errorMsg = null;
    }

    /**
     * No retry logic here; these hooks do nothing unless overridden.
     */
    public void resetRetry() {
    }

    public void disableRetry() {
    }

    public void skipRetry() { disableRetry(); }

    public void setRiskMarked(boolean riskMarked) {
    }

    public void setShowCountTracked(boolean tracked) {
        this.showCountTracked = tracked;
    }

    // ---------- 配置与归属 ----------

    /** 代码位在广告位的竞价列表里、且本加载器能竞价时，按竞价加载；统计带上广告位的 vAdPosId（同 RequestConfig.fromBean） */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        // Uses the list's contains, which compares the code slot config with equals. A loader
        // whose supportsBidding is false never bids, whatever the list says.
        this.biddingEnabled = supportsBidding() && positionConfig != null && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().contains(adConfig);
        if (positionConfig != null) {
            // Statistics get the position's vAdPosId; a null config leaves the previous source.
            statistics.setSource(positionConfig.getVAdPosId());
        }
    }

    public void setEventSink(StringHolder eventSink) {
        this.eventSink = eventSink;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
        // Pushes the key into statistics too, which setRequestInfo does not.
        if (statistics != null) {
            statistics.setPositionKey(positionKey);
        }
    }

    public void setRequestInfo(AdLoadController3 controller, String positionKey) {
        this.controller = controller;
        this.lastController = controller;
        this.positionKey = positionKey;
        // requestTime is wall-clock time at the moment of the request, unlike loadTime.
        this.requestTime = System.currentTimeMillis();
    }

    public AdLoadController3 getLastController() {
        return lastController;
    }

    public void setAdChain(AdChain chain) {
        setChain(chain);
    }

    public AdLoader getLinkedLoader() {
        return linkedLoader;
    }

    public AdLoader getCacheTarget() {
        // A child started by loadChild is cached under its parent; any other loader is cached
        // under itself.
        return linkedLoader != null ? linkedLoader : this;
    }

    /** 从自己起沿链找第一个可展示的 */
    public AdLoader getReadyLoader() {
        // Walks forward through next links and returns the first ready one. Example: A (not
        // loaded) → B (loaded, fresh) → C returns B and never looks at C.
        for (AdLoader loader = this; loader != null; loader = loader.getNext()) {
            if (loader.isReady()) {
                return loader;
            }
        }
        return null;
    }

    /** 接着加载链上的下一个 */
    public void loadNext(AdLoader next) {
        // A null next is ignored. Otherwise both links are set and the controller is shared before
        // next starts, so its results reach the same controller.
        if (next != null) {
            setNext(next);
            next.setPrev(this);
            next.setController(controller);
            next.load();
        }
    }

    /** 本加载器没拿到广告：记为失败并通知监听（控制器接着加载链上的下一个） */
    public void loadNext() {
        // Reports the last recorded errorMsg, which may be null, through the same
        // chain-or-listener path as any failure.
        onLoadFailed(errorMsg);
    }

    /** 激励视频服务端校验用的用户 id */
    public String getUserId() {
        return MainSdkFacade.getUserId();
    }

    /** 激励视频服务端校验透传的数据（请求带的 extras） */
    public String getMediaExtra() {
        // Null when there are no slot params or no extras; otherwise the extras object's toString.
        return adParams != null && adParams.getExtras() != null ? adParams.getExtras().toString() : null;
    }

    public String getCustomData() { return getMediaExtra(); }

    public void loadChild(AdLoader child) {
        if (child != null) {
            // The child shares the controller but is not put into the next/prev chain.
            child.linkedLoader = this;
            child.setController(controller);
            child.load();
        }
    }

    /** 用自动策略查表的结果定竞价参考价 */
    public void applyLookup(RangeLookup.LookupResult lookup, BookIndex.Metrics metrics) {
        // Only stores the lookup and metrics; subclasses read them when bidding.
        this.lookup = lookup;
        this.metrics = metrics;
    }

    public void attach(RangeLookup.LookupResult lookup, BookIndex.Metrics metrics) {
        applyLookup(lookup, metrics);
    }

    public void onAdded() {
        referenceCount++;
    }

    public void onAddedToPool() {
        // Marks the ad cached and counts one more reference.
        markCached();
        onAdded();
    }

    /** 展示前的准备：登记为已占用 */
    public void prepare() {
        referenceCount++;
    }

    public void reserve() {
        referenceCount++;
    }

    /** 能否在竞价模式的层级里加载：由加载器自己答（isAvailable） */
    public boolean isLoadEnabled() {
        // True only once this attempt has a result, success or failure.
        return isAvailable();
    }

    /** 挂到一条广告链上 */
    public void setController(AdChain chain) {
        // This overload sets the chain, not the controller, despite the shared name.
        setChain(chain);
    }

    /** 展示用的加载器：已加载的就是要展示的广告，交出它本身（展示在要它的页面上）；没加载的按当前页面再建一个 */
    public AdLoader cloneLoader(Context context, AdLoadController3 controller, AdSlotState slotState, String positionKey, AdListener2 listener) {
        // An unloaded loader builds a fresh one for the new page. A loaded one is rebound in
        // place: new context, params, wrapped listener, controller and key. The same object is
        // returned, so an earlier holder sees these changes.
        if (!loaded) {
            return createProxyLoader(context, controller, slotState, positionKey, listener);
        }
        this.context = context;
        this.adParams = slotState;
        setPositionListener(listener);
        setRequestInfo(controller, positionKey);
        return this;
    }

    public AdLoader duplicate(Context context, AdLoadController3 controller, AdSlotState slotState, String positionKey, AdListener2 listener) { return cloneLoader(context, controller, slotState, positionKey, listener); }

    public AdLoader createLoader(Context context, AdLoadController3 controller, AdSlotState slotState, String positionKey, AdListener2 listener) {
        return cloneLoader(context, controller, slotState, positionKey, listener);
    }

    /** 按当前页面再建一个同平台同代码位的加载器（替别的加载器加载的子加载器展示时用它另建） */
    public AdLoader createProxyLoader(Context context, AdLoadController3 controller, AdSlotState slotState, String positionKey, AdListener2 listener) {
        // May return null when the dispatcher builds no loader. The copy gets the same position
        // config, so its bidding flag is worked out again from its own supportsBidding.
        AdLoader copy = AdLoadDispatcher.createAdLoader(context, source, adConfig, listener, slotState, positionKey);
        if (copy != null) {
            copy.setRequestInfo(controller, positionKey);
            copy.setPositionConfig(positionConfig);
        }
        return copy;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    public boolean isEnabled() { return biddingEnabled; }

    public void prepareLoad() {
        prepare();
    }

    public void logError(String msg) {
        setError(msg);
        AppLog.error(logTag, msg);
    }

    public void applyPrice(Double price) {
        // A null price keeps the previous ecpm; each setter below goes through this.
        if (price != null) {
            ecpm = price;
        }
    }

    public void setPrice(Double price) { applyPrice(price); }
    public void setEcpm(Double price) { applyPrice(price); }
    public void updateEcpm(Double price) { applyPrice(price); }
    public void applyEcpm(Double price) { applyPrice(price); }
    public void setBiddingEcpm(Double price) { applyPrice(price); }

    public void resetLoadState() {
        resetState();
    }
}
