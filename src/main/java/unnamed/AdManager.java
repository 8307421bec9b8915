/*
 * Wraps one AdLoadController3 and fans its ad callbacks out to a single replaceable primary
 * listener plus any number of added listeners, using an inner listener built in the constructor.
 * Nearly every public method delegates straight to the controller. loadAd and loadAdWithFallback
 * ask the shared AdPreloadManager to preload this manager asynchronously. When the preload reports
 * false they post the controller's release or resetState, respectively, to the main thread. The
 * refreshing flag records which of the two load calls ran last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager {

    /**
     * Added listeners. Copy-on-write iteration walks a snapshot, so a listener added during a
     * dispatch first hears the next event. Adding the same listener twice makes it receive every
     * event twice.
     */
    private final List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final AdLoadController3 loader;
    /**
     * Primary listener. It may be null, is replaced (not appended) by setListener, and is always
     * notified before the added listeners.
     */
    private AdListener listener;
    /**
     * Set false by loadAd and true by loadAdWithFallback, and read back through isRefreshing;
     * nothing else changes it.
     */
    private boolean refreshing = false;

    /**
     * No primary listener is set, so events reach only listeners added later.
     */
    public AdManager(Context context, @NonNull StringHolder name, AdSlotState settings) {
        this(context, name, settings, null);
    }

    public AdManager(Context context, @NonNull StringHolder name) {
        this(context, name, new AdSlotState(), null);
    }

    /**
     * The controller only ever sees the inner listener, never adListener itself, so later
     * setListener and addListener calls take effect without rebuilding the controller.
     */
    public AdManager(Context context, @NonNull StringHolder name, AdSlotState adSlotSettings, AdListener adListener) {
        this.listener = adListener;
        // Forwards every event to the current listener and to all added listeners
        AdListener innerListener = new AdListener() {

            // Debug and state-change callbacks stop here and reach neither the primary nor the
            // added listeners; a DebugItem is forwarded only through onAdEvent.
            @Override
            public void onAdDebug(DebugItem item) {
            }

            @Override
            public void onAdStateChanged(AdEvent state) {
            }

            @Override
            public void onAdImpression() {
                if (listener != null) {
                    listener.onAdImpression();
                }
                for (AdListener l : listeners) {
                    l.onAdImpression();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
                for (AdListener l : listeners) {
                    l.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
                for (AdListener l : listeners) {
                    l.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String logKey = loader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});

                if (listener != null) {
                    listener.onAdFailed(errorMessage);
                }

                for (AdListener l : listeners) {
                    l.onAdFailed(errorMessage);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String logKey = loader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});

                if (listener != null) {
                    listener.onAdLoaded();
                }

                for (AdListener l : listeners) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onAdPreloaded() {
                if (listener != null) {
                    listener.onAdPreloaded();
                }
                for (AdListener l : listeners) {
                    l.onAdPreloaded();
                }
            }

            @Override
            public void onAdStarted() {
                if (listener != null) {
                    listener.onAdStarted();
                }
                for (AdListener l : listeners) {
                    l.onAdStarted();
                }
            }

            @Override
            public void onReward() {
                if (listener != null) {
                    listener.onReward();
                }
                for (AdListener l : listeners) {
                    l.onReward();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                for (AdListener l : listeners) {
                    l.onSkippedVideo();
                }
            }

            @Override
            public void onAdShown() {
                if (listener != null) {
                    listener.onAdShown();
                }
                for (AdListener l : listeners) {
                    l.onAdShown();
                }
            }

            @Override
            public void onAdOpened() {
                if (listener != null) {
                    listener.onAdOpened();
                }
                for (AdListener l : listeners) {
                    l.onAdOpened();
                }
            }

            @Override
            public void onAdCompleted() {
                if (listener != null) {
                    listener.onAdCompleted();
                }
                for (AdListener l : listeners) {
                    l.onAdCompleted();
                }
            }

            @Override
            public void onAdEvent(DebugItem item) {
                if (listener != null) {
                    listener.onAdEvent(item);
                }

                for (AdListener l : listeners) {
                    l.onAdEvent(item);
                }
            }
        };
        // The inner listener reads loader in onAdFailed and onAdLoaded, but loader is assigned
        // only after this constructor returns, so the controller must not fire those two callbacks
        // from inside its own constructor.
        loader = new AdLoadController3(context, name, adSlotSettings, innerListener);
    }

    /**
     * Clears refreshing before starting the preload. The outcome is handled in the callback rather
     * than returned, and only a false result touches the controller.
     */
    public void loadAd() {
        refreshing = false;
        StringDecoder.decode(new byte[]{},new byte[]{});
        String logKey = loader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});

        AdPreloadManager.getInstance().preloadAsync(this, new AdCallback<Boolean>() {
            @Override
            public void onResult(Boolean isPreloaded) {
                if (isPreloaded) {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String logKey = loader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String logKey = loader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});

                    // A failed preload runs the controller's release on the main thread, the same
                    // call pause makes directly.
                    ThreadHelper.postToMain(loader::release);
                }
            }
        });
    }

    /**
     * Same flow as loadAd, but it marks refreshing true and, on a failed preload, resets the
     * controller's state instead of releasing it.
     */
    public void loadAdWithFallback() {
        refreshing = true;
        StringDecoder.decode(new byte[]{},new byte[]{});
        String logKey = loader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});

        AdPreloadManager.getInstance().preloadAsync(this, new AdCallback<Boolean>() {
            @Override
            public void onResult(Boolean isPreloaded) {
                if (isPreloaded) {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String logKey = loader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String logKey = loader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});

                    // Posted to the main thread like the release step in loadAd, so both failure
                    // paths change the controller from the same thread.
                    ThreadHelper.postToMain(loader::resetState);
                }
            }
        });
    }

    /**
     * Delegates to the controller's release, the call loadAd posts after a failed preload.
     */
    public void pause() {
        loader.release();
    }

    public void resume() {
        loader.showDebugAndReport();
    }

    /**
     * Added listeners are unaffected; passing null stops delivery to the primary slot only.
     */
    public void setListener(AdListener adListener) {
        this.listener = adListener;
    }

    /**
     * There is no null check: a null entry would make the next dispatched event throw
     * NullPointerException when the loop reaches it.
     */
    public void addListener(AdListener adListener) {
        listeners.add(adListener);
    }

    public AdInfoHolder getAdInfo() {
        return loader.getAdInfo();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void release() {
        loader.notifyAdClosed();
    }

    public void reset() {
        loader.scheduleLoad();
    }

    public AdSlotState getSettings() {
        return loader.getAdParams();
    }

    /**
     * Passes -1 as the controller's second argument, as showInterstitial does, along with the
     * settings for this call.
     */
    public void showAd(Activity activity, AdSlotState settings) {
        loader.loadAd(activity, -1, settings);
    }

    public void bindActivity(Activity activity) {
        loader.loadForActivity(activity);
    }

    public String getAdId() {
        return loader.getPositionId();
    }

    public void clearAd() {
        loader.bindLoader();
    }

    public void showInterstitial(Activity activity) {
        loader.showAd(activity, -1);
    }

    public AdLoader getAdLoader() {
        return loader.getCurrentLoader();
    }
}
