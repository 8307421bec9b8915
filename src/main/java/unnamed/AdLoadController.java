/*
 * Base controller for one position's group of loaders. finishLoading arms a timer on loadHandler
 * that starts the strategy unless a result has already been reported. onFinish hands over to the
 * strategy when the group has no usable ad but the fallback has loaders, and otherwise reports as
 * usual. pollNext falls back to delegate2 when the group gives nothing. The chain from head is
 * walked to check readiness and to pick the best unexpired loaded ad by compareLoaders.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告位的加载控制器：按加载策略（AdLoadStrategy）调度本组（竞价组或标准组）的加载器，
 * 本组没有可用广告时交给后备的瀑布流层级（delegate2）。
 */
public abstract class AdLoadController extends AbstractAdManager {

    /** 加载策略 */
    public AdLoadStrategy strategy;
    /** 后备层级：本组加载不到时由它加载 */
    public AbstractAdManager delegate2;
    /**
     * Kept apart from mainHandler, so the mainHandler clearing in finishLoading does not cancel
     * the strategy timer posted here.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper());

    public boolean isInitialized;
    public boolean cacheEnabled;
    public boolean isFallbackAllowed;
    public boolean requestStarted;
    public boolean loadStarted;
    public boolean retryTriggered;
    public boolean logEnabled;
    public String tagSuffix = "";

    public AdLoadController(ItemDetails details) {
        super(details);
    }

    public void setStrategy(AdLoadStrategy strategy) {
        this.strategy = strategy;
    }

    /** 超时（秒） */
    public int getOverTime() {
        // Integer division truncates: a 2500 ms timeout gives 2 seconds.
        return (int) (getTimeout() / 1000L);
    }

    /** 本组加载不到时用的瀑布流 */
    public void setFallbackGroup(AbstractAdManager group) {
        this.delegate2 = group;
    }

    public AdLoadController3 getAdReporter() {
        return getSourceConfig();
    }

    /** 本组已加载的加载器里最好的一个 */
    public AdLoader findBestLoader() {
        AdLoader best = null;
        // Only a strictly greater compare replaces the current best, so on a tie the earlier
        // loader in the chain wins; unloaded or expired loaders never qualify, so an empty or
        // all-expired chain gives null.
        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            if (loader.isLoaded() && !CachedAdLoader.isLoaderExpired(loader)
                    && (best == null || compareLoaders(loader, best) > 0)) {
                best = loader;
            }
        }
        return best;
    }

    public boolean hasLoader() {
        return head != null;
    }

    /** 本组的加载器都已有结果 */
    public boolean allLoadersReady() {
        // An empty chain counts as all ready and returns true.
        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            if (!loader.isFinished()) {
                return false;
            }
        }
        return true;
    }

    /** 本组没有可用广告，且后备层级也没有 */
    public boolean canRetry() {
        // True only when the group has no usable ad and the fallback is absent or empty.
        return findBestLoader() == null && (delegate2 == null || delegate2.isEmpty());
    }

    public boolean needsRetry() {
        // Once retryTriggered is set this is false, whatever the group holds.
        return !retryTriggered && findBestLoader() == null;
    }

    /** 有广告时收尾（报给位置控制器），否则交给后备层级 */
    public void scheduleLoad2() {
        // With no fill and a fallback present, the fallback is asked to load; otherwise onFinish
        // runs, which may still hand over to the strategy.
        if (!filled && delegate2 != null) {
            delegate2.loadIfNeeded();
        } else {
            onFinish();
        }
    }

    /**
     * 本组开始加载：加载器都开始加载；本组的超时归策略（它要取广告时自己 scheduleLoad），到时策略起步，要接着做就跑它的开始任务。
     * 加载器的结果已让本组报给位置（loadFinished）时策略不再起步：位置一次加载只听一个结果
     */
    @Override
    public void finishLoading() {
        super.finishLoading();
        // Drops every pending mainHandler callback and message; the strategy timer goes on
        // loadHandler, which this call does not clear.
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.postDelayed(() -> {
            // loadFinished is read when the timer fires, not when it is armed, so a result that
            // arrives during the wait keeps the strategy from starting.
            if (loadFinished) {
                return;
            }
            runStrategy();
        }, getTimeout());
    }

    /** 策略起步，要接着做就跑它的开始任务 */
    private void runStrategy() {
        // Starts the strategy first and then asks whether to proceed; when shouldProceed is false,
        // no begin task runs.
        strategy.ensureStarted();
        if (strategy.shouldProceed()) {
            strategy.createBeginTask().run();
        }
    }

    /** 本组没有可用广告、后备层级有加载器时，先不报给位置：跑策略，它启动后备层级，由后备层级报结果（到时策略不再起步） */
    @Override
    public void onFinish() {
        // Setting loadFinished before the strategy runs also keeps the pending timer from starting
        // it a second time.
        if (!loadFinished && findBestLoader() == null && delegate2 != null && !delegate2.isEmpty()) {
            loadFinished = true;
            runStrategy();
        } else {
            super.onFinish();
        }
    }

    /** 本组没有可取的广告时，取后备层级的 */
    @Override
    public AdLoader pollNext(boolean fallback) {
        // The fallback is polled only when the group itself returned null, with the same fallback
        // flag.
        AdLoader loader = super.pollNext(fallback);
        return loader == null && delegate2 != null ? delegate2.pollNext(fallback) : loader;
    }

    /**
     * filled and isInitialized are always cleared; the retry, fallback and cache flags only with
     * clearFlags; requestStarted, loadStarted and logEnabled are left as they are.
     */
    public void reset(boolean clearFlags) {
        isInitialized = false;
        filled = false;
        if (clearFlags) {
            retryTriggered = false;
            isFallbackAllowed = false;
            cacheEnabled = false;
        }
    }

    /** 用另一个加载器替换链上的加载器 */
    public abstract void replaceLoader(AdLoader load, AdLoader fill);
}
