/*
 * Drives the loading flags of a shared AdLoadController. doLoad, finishLoad and retryLoad write
 * fields such as filled and retryTriggered, then hand off to scheduleLoad when sdkEnabled is set
 * and to scheduleLoad2 otherwise. requestAd acts only while isInitialized is false and not all
 * loaders are ready. createLoadTask wraps doLoad in a Runnable that runs it later.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController4 implements AdLoadStrategy {

    private final AdLoadController config;

    public AdLoadController4(AdLoadController config) {
        this.config = config;
    }

    private void doLoad() {
        config.retryTriggered = true;
        AppLog.infoLogged(config.logTag, config.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.tagSuffix, config.logEnabled);

        if (config.sdkEnabled) {
            AdLoader loader = config.findBestLoader();
            // With the SDK path, filled records whether findBestLoader produced a loader;
            // otherwise it comes from hasLoader.
            config.filled = loader != null;
            config.scheduleLoad();
        } else {
            config.filled = config.hasLoader();
            config.scheduleLoad2();
        }
    }

    @Override
    public void requestAd() {
        if (!config.isInitialized) {
            // Setting isInitialized here makes any later requestAd call a no-op.
            if (!config.allLoadersReady()) {
                config.isInitialized = true;
                AppLog.debugChunked(config.logTag, config.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.scheduleLoad();
            }
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public boolean shouldRetry() {
        if (config.delegate2 != null) {
            config.delegate2.finishLoading();
        } else {
            config.isFallbackAllowed = true;
            config.cacheEnabled = true;
        }
        // When canRetry holds, the load is finished and false is returned; otherwise true.
        if (config.canRetry()) {
            finishLoad();
            return false;
        }
        return true;
    }

    @Override
    public Runnable createLoadTask() {
        return () -> doLoad();
    }

    @Override
    public void finishLoad() {
        config.filled = false;
        if (!config.sdkEnabled) {
            config.scheduleLoad2();
        } else {
            config.scheduleLoad();
        }
    }

    @Override
    public void retryLoad() {
        // The config is reset before finishLoad, so scheduling runs on the reset state.
        config.reset(true);
        finishLoad();
    }
}
