/*
 * Scheduler contract for a queue of AdItem loaders: it takes the list, then dispatches, retries
 * and ranks loads by priority until stopped, cleared or destroyed; log names and a source name are
 * set separately.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;

/**
 * AdLoaderCallback
 */
public interface AdLoaderCallback {


    void setAdLoaders(List<AdItem> list);

    boolean dispatchLoad(AdLoader loader);

    void stop();

    boolean isHigherPriority(AdLoader loader1, AdLoader loader2);

    void retryLoad(AdLoader loader, boolean fromNewSource);

    void retryLoading();

    void clearAll();

    void destroy();

    void onLoadFailed(AdLoader loader, int position);

    void requestLoad(AdLoader loader, boolean priority);

    String getLoaderState(AdLoader loader);

    void setSourceName(String sourceName);

    void setTags(String logTag, String logPrefix, String debugTag);

    boolean isStopped();
}
