/*
 * Strategy hooks whose defaults chain names into one last step: ensureStarted to requestAd to
 * cancelLoad, requestAds to loadAds to onPrepare, shouldProceed to shouldRetry, createBeginTask to
 * createLoadTask to createRetryTask, finishRequest to finishLoad, and refreshLoaderState to
 * checkLoaded to retryLoad. Override the last name, or an earlier one to cut the chain there.
 */
package unnamed;

/**
 * 加载策略：控制器（AdLoadController）到本组超时时按策略起步、决定是否接着做、跑开始任务。
 * 三个策略给同一步起了不同的名字（AdLoadController4 / AdLoadManager2 / AdRequestScheduler），默认实现把各名字接到同一步上。
 */
public interface AdLoadStrategy {

    /** 起步（只做一次）：requestAd / cancelLoad / ensureStarted */
    default void ensureStarted() {
        requestAd();
    }

    default void requestAd() {
        cancelLoad();
    }

    default void cancelLoad() {
    }

    /** 收集报价去请求：onPrepare / loadAds / requestAds */
    default void requestAds() {
        loadAds();
    }

    default void loadAds() {
        onPrepare();
    }

    default void onPrepare() {
    }

    /** 是否接着做（不做时策略自己收尾）：shouldRetry / shouldProceed */
    default boolean shouldProceed() {
        return shouldRetry();
    }

    default boolean shouldRetry() {
        // With no override, the controller always goes on to run the begin task.
        return true;
    }

    /** 开始任务：createLoadTask / createBeginTask / createRetryTask */
    default Runnable createBeginTask() {
        return createLoadTask();
    }

    default Runnable createLoadTask() {
        return createRetryTask();
    }

    default Runnable createRetryTask() {
        // The default task is empty, so the controller's run call does nothing.
        return () -> {
        };
    }

    /** 收尾：有结果交给后备层级或报给位置 */
    default void finishRequest() {
        finishLoad();
    }

    default void finishLoad() {
    }

    /** 重新看本组有没有可用广告：retryLoad / checkLoaded / refreshLoaderState */
    default void refreshLoaderState() {
        checkLoaded();
    }

    default void checkLoaded() {
        retryLoad();
    }

    default void retryLoad() {
    }
}
