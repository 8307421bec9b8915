package unnamed;

/**
 * 加载策略：控制器（AdLoadController）按策略发起加载、重试与收尾。各策略只实现自己用到的步骤。
 */
public interface AdLoadStrategy {

    default void requestAd() {
    }

    default void requestAds() {
        requestAd();
    }

    default void onPrepare() {
    }

    default void ensureStarted() {
    }

    default boolean shouldProceed() {
        return true;
    }

    default boolean shouldRetry() {
        return false;
    }

    default Runnable createBeginTask() {
        return createLoadTask();
    }

    default Runnable createLoadTask() {
        return this::loadAds;
    }

    default Runnable createRetryTask() {
        return this::retryLoad;
    }

    default void loadAds() {
        requestAd();
    }

    default void checkLoaded() {
    }

    default void refreshLoaderState() {
    }

    default void finishLoad() {
    }

    default void finishRequest() {
        finishLoad();
    }

    default void retryLoad() {
    }

    default void cancelLoad() {
    }
}
