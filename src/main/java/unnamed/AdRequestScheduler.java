/*
 * Runs one round of fetching position configuration for an ad load controller, with at most one
 * request in flight and a 5-second timeout. requestAds claims the in-flight flag and gathers the
 * best price per position from the controller's loader chain. It then resets the slot's loader
 * proxy, arms the timeout on the controller's handler, and sends a ScoreRecord to
 * PositionConfigManager with this object as the callback. The result comes back through
 * onAdConfigLoaded or onRequestFailed, and the timeout runnable also goes through onRequestFailed.
 * Both cancel the timer, clear the in-flight flag and normally end in finishRequest, which hands
 * off to delegate2 once a config is stored and otherwise schedules the next load.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求调度器：
 * 1. 收集各加载器报价
 * 2. 按位置保留最高报价
 * 3. 请求广告位配置并处理超时
 */
public class AdRequestScheduler implements AdLoadStrategy, PositionConfigCallback {
    /**
     * Delay in milliseconds passed to postDelayed for the timeout runnable, so a request gets 5
     * seconds before it is treated as failed.
     */
    public static final int TIMEOUT_MILLIS = 5000;
    /**
     * SystemClock uptime taken just before loadConfig is called. It is used as the start point for
     * the wait time on success and as the elapsed-time field of the failure report.
     */
    private long lastRequestTime;
    private final AdLoadController context;
    private final String logTag;
    private final AdLoadController3 adSlot;
    /**
     * Claimed with compareAndSet in requestAds and cleared by both result callbacks, so a second
     * requestAds call while one is pending does nothing.
     */
    private final AtomicBoolean requestInFlight;
    /**
     * Set by onTimeout and cleared at the start of each request. While it is true, late success or
     * failure callbacks return early. It is volatile, so writes are visible across threads.
     */
    private volatile boolean timeoutReached;
    /**
     * A single instance is kept so that removeCallbacks can cancel exactly the runnable that was
     * posted.
     */
    private final Runnable timeoutRunnable;
    /**
     * Becomes true only when an accepted config has been passed to the PositionAdBase delegate.
     * finishRequest reads it to decide whether to hand off.
     */
    private volatile boolean resultReady;
    private String logPrefix;

    public AdRequestScheduler(AdLoadController controller) {
        this.context = controller;
        this.logTag = controller.logTag;
        this.adSlot = controller.source;
        this.requestInFlight = new AtomicBoolean(false);
        this.timeoutReached = false;
        // Wraps onTimeout so the handler can post it and remove it by identity.
        this.timeoutRunnable = () -> {
            onTimeout();
        };
    }

    /**
     * 请求超时处理
     */
    private void onTimeout() {
        long start = System.currentTimeMillis();
        // The timeout is reported through the normal failure path with code 500, so it is logged,
        // reported and finished like any other failure.
        onRequestFailed(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set only after onRequestFailed returns, so that call still sees false and completes the
        // report and finishRequest. Any later config or failure callback for this round is then
        // ignored.
        this.timeoutReached = true;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记请求开始
     */
    private void markRequestStarted() {
        long start = System.currentTimeMillis();
        AdLoadController controller = this.context;
        // Both controller flags are raised together whenever the request phase is considered
        // started, including on early exits.
        controller.requestStarted = true;
        controller.loadStarted = true;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重试请求
     */
    private void retryRequest() {
        long start = System.currentTimeMillis();
        // The retry flag is recorded on the controller before re-entering requestAds. requestAds
        // returns at once if a request is still in flight.
        this.context.retryTriggered = true;
        AppLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{
        }));
        requestAds();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集所有可用加载器的报价
     * @return 报价映射（每个位置的最高报价）
     */
    private Map<String, Double> collectPrices() {
        long start = System.currentTimeMillis();
        // Walks the loader chain from context.head. A loader that has finished (load success or
        // loadFinished) contributes its eCPM, while one still bidding contributes -1. Example:
        // A(p1, 2.0), B(p1, bidding), C(p2, 3.5) gives {p1: 2.0, p2: 3.5} and best p2 at 3.5.
        Map<String, Double> priceMap = new HashMap<>();
        AdLoader currentLoader = this.context.head;
        String bestPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The overall maximum starts at 0.0, so if every price is 0 or -1, the best position keeps
        // its initial value and 0.0 is reported.
        double maxEcpm = 0.0d;
        while (currentLoader != null) {
            // A loader that is neither loaded nor bidding is skipped entirely and adds no key to
            // the map.
            if (!currentLoader.isLoaded()) {
                if (!currentLoader.isBidding()) {
                    currentLoader = currentLoader.getNext();
                    continue;
                }
            }
            String position = currentLoader.getSource().getUrl();
            boolean bidReady = currentLoader.isLoadSuccess();
            double price;
            if (bidReady || currentLoader.loadFinished) {
                price = currentLoader.getEcpm();
            } else {
                price = -1.0d;
            }
            if (!priceMap.containsKey(position)) {
                priceMap.put(position, price);
            } else {
                Double existing = priceMap.get(position);
                // A null stored value counts as -1, so any real price replaces it.
                double existingPrice = existing != null ? existing.doubleValue() : -1.0d;
                if (price > existingPrice) {
                    priceMap.put(position, price);
                }
            }
            if (price > maxEcpm) {
                maxEcpm = price;
                bestPosition = position;
            }
            currentLoader = currentLoader.getNext();
        }
        // The single best price across all positions is reported through a fresh LoaderProxy
        // around the slot, separately from the per-position map that is returned.
        reportBestPrice(maxEcpm, bestPosition, this.context.placementKey);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    /**
     * 将Map序列化为JSON字符串（用于日志）
     */
    private String serializeMap(Map<?, ?> data) {
        long start = System.currentTimeMillis();
        // Returns an empty string when there is nothing to serialize or logging is off, which
        // avoids the cost of JSON serialization.
        if (data == null || !AppLog.isLoggingEnabled()) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1710731372498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Uses fastjson to turn the price map into a JSON object string for the debug log.
        String json = JSON.toJSONString(data);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * 更新最优报价
     */
    private void reportBestPrice(double ecpm, String position, String positionTypeName) {
        long start = System.currentTimeMillis();
        new AdLoadController3.LoaderProxy(this.adSlot).updateReport(ecpm, position, positionTypeName);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否已获取广告位配置
     */
    private boolean isResultReady() {
        long start = System.currentTimeMillis();
        boolean ready = this.resultReady;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void onAdConfigLoaded(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{
        }));
        // The timer is cancelled and the in-flight flag cleared before any branch runs, so every
        // outcome below leaves the scheduler ready for a new request.
        this.context.loadHandler.removeCallbacks(this.timeoutRunnable);
        this.requestInFlight.set(false);
        // A response that arrives after the timeout is dropped, because onTimeout has already
        // reported the failure and finished.
        if (this.timeoutReached) {
            AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1710731372498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config, a missing ad config or an empty ad config list is turned into a -500
        // failure.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onRequestFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        } else {
            // The config can only be delivered to a PositionAdBase delegate. Any other delegate,
            // or none, is treated as a -500 failure.
            if (!(this.context.delegate2 instanceof PositionAdBase)) {
                AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onRequestFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            } else {
                AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.resultReady = true;
                // Wait time is the current uptime minus the send time. For example, sent at 10,000
                // and received at 11,200 gives 1,200 ms.
                long uptimeMillis = SystemClock.uptimeMillis() - this.lastRequestTime;
                PositionAdBase positionAdBase = (PositionAdBase) this.context.delegate2;
                positionAdBase.setWaitTime(uptimeMillis);
                positionAdBase.setPositionConfig(config);
                // resultReady is now true and delegate2 is non-null, so finishRequest takes the
                // hand-off branch.
                finishRequest();
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void ensureStarted() {
        long start = System.currentTimeMillis();
        // isInitialized makes this one-shot: only the first call starts a request.
        if (!this.context.isInitialized) {
            this.context.isInitialized = true;
            AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestAds();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAds() {
        long start = System.currentTimeMillis();
        // If another request already holds the flag, this call returns without collecting prices
        // or arming a timer.
        if (!this.requestInFlight.compareAndSet(false, true)) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1710731372498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Cleared so that callbacks for this new round are not rejected because of an earlier
        // timeout.
        this.timeoutReached = false;
        // Prices are read and the best price reported before the proxy reset on the next line, so
        // the report reflects the loaders' state as it was.
        Map<String, Double> map = collectPrices();
        new AdLoadController3.LoaderProxy(this.context.source).reset();
        // The timeout is posted before dispatch. If loadConfig calls back synchronously, its
        // removeCallbacks then cancels a runnable that is already posted.
        this.context.loadHandler.postDelayed(this.timeoutRunnable, TIMEOUT_MILLIS);
        dispatchBidRequest(map, this);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMessage) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(this.logPrefix);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(errorCode);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(errorMessage);
        AppLog.debugChunked(this.logTag, sb.toString());
        // Same cleanup as on success. On the timeout path, removing the runnable that is currently
        // running has no further effect.
        this.context.loadHandler.removeCallbacks(this.timeoutRunnable);
        this.requestInFlight.set(false);
        // No report and no finishRequest when the timeout was already handled, the slot is
        // missing, or the slot reports itself busy.
        if (this.timeoutReached || this.adSlot == null || this.adSlot.isBusy()) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1710731372498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        RequestConfig requestConfig = new RequestConfig();
        // The slot's hashCode serves as the position value, and the send time and the current
        // uptime go in as the elapsed-time and load-time fields.
        requestConfig.setPosition(this.adSlot.hashCode());
        requestConfig.setPlacementKey(this.context.placementKey);
        requestConfig.setPositionId(this.adSlot.getPositionId());
        requestConfig.setElapsedTime(this.lastRequestTime);
        requestConfig.setLoadTime(uptimeMillis);
        requestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The error code and message are carried in the display-cap and source2 fields, and level
        // 4 is fixed for this failure report.
        requestConfig.setDisplayCap(errorCode);
        requestConfig.setSource2(errorMessage);
        requestConfig.setLabel2(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestConfig.setFormat(this.adSlot.getStateBits());
        requestConfig.setLevel2(4);
        EventReporter6.reportSession(requestConfig);
        // After reporting, finishRequest runs. With resultReady false, it takes the branch that
        // schedules the next load.
        finishRequest();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldProceed() {
        long start = System.currentTimeMillis();
        // The controller's log prefix is cached here, so the other methods only log with it after
        // this has run.
        this.logPrefix = this.context.logPrefix;
        // With no delegate, nothing can receive a config, so the request phase is marked started
        // right away.
        if (this.context.delegate2 == null) {
            markRequestStarted();
        }
        AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty controller ends the phase immediately through finishRequest and returns false,
        // telling the caller not to proceed.
        if (this.context.isEmpty()) {
            AppLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            markRequestStarted();
            finishRequest();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1710731372498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable createRetryTask() {
        long start = System.currentTimeMillis();
        // The retry task flags the retry on the controller and starts a new request when it is
        // run.
        Runnable runnable = () -> {
            retryRequest();
        };
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    /**
     * Builds a ScoreRecord from the controller's ad position, ad id, placement key, source price
     * and loader state, using mode 1, the price map and the callback, then submits it through the
     * context-scoped PositionConfigManager.
     */
    public void dispatchBidRequest(Map<String, Double> map, PositionConfigCallback positionConfigCallback) {
        long start = System.currentTimeMillis();
        // In debug mode the price map is logged as JSON, subject to serializeMap's own logging
        // check.
        if (MainSdkFacade.isDebugMode()) {
            AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + serializeMap(map));
        }
        ScoreRecord build = ScoreRecord.builder().withLabel(this.context.adPosition).withTitle(this.context.adId).withOwner(this.context.placementKey).withThreshold(this.context.source.getPrice()).withPriority(this.context.source.getLoaderState()).withMode(1).withScores(map).withMeta(positionConfigCallback).build();
        // The send time is taken right before loadConfig, so the measured wait excludes the cost
        // of building the record.
        this.lastRequestTime = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(this.context.context).loadConfig(build);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishRequest() {
        long start = System.currentTimeMillis();
        // A hand-off needs both a delegate and a stored config. In that case the delegate finishes
        // loading and the controller is not rescheduled.
        if (this.context.delegate2 != null && isResultReady()) {
            AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            this.context.delegate2.finishLoading();
        } else {
            if (isResultReady()) {
                AppLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            } else {
                AppLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
            // Otherwise the controller is marked unfilled and started. The next load is scheduled
            // with scheduleLoad when the SDK flag is on and with scheduleLoad2 when it is off.
            this.context.filled = false;
            markRequestStarted();
            if (this.context.sdkEnabled) {
                this.context.scheduleLoad();
            } else {
                this.context.scheduleLoad2();
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refreshLoaderState() {
        long start = System.currentTimeMillis();
        // filled is true exactly when the controller finds a best loader. When none is found, the
        // head is released with true before scheduleLoad runs, and scheduleLoad runs in both
        // cases.
        AdLoader loader = this.context.findBestLoader();
        this.context.filled = loader != null;
        if (!this.context.filled) {
            this.context.releaseHead(true);
        }
        this.context.scheduleLoad();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710731372498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
