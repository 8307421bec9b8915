/*
 * Loads a single feed ad from the Ks ad SDK for one configured position, keeps it, and attaches
 * its view to the container held in adParams when shown. onPrepare builds a scene asking for one
 * ad, sized to the container width when known, and passes the request to runWhenSdkReady as a
 * lambda. The load callback either stores the first ad, mutes its video, installs an interaction
 * listener that forwards click, show and dislike events to adListener and reports onAdLoaded, or
 * cancels the load and reports failure through onLoadFailed. onShow and createReflectTarget depend
 * on feedAd, which only a successful load sets. The static helpers read or write the loader's
 * fields for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdLoader extends KsBiddingAd {

    /**
     * Hands every argument to KsBiddingAd unchanged; feedAd and interactionListener stay null
     * until a load succeeds.
     */
    public KsFeedAdLoader(Context context, DataSource2 ksDataSource,
                          PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState adParams, String viewTag) {
        super(context, ksDataSource, configItem, listener, adParams, viewTag);
    }

    /**
     * Null until onFeedAdLoad gets a list whose first element is non-null; onShow checks for null,
     * but createReflectTarget dereferences it directly.
     */
    private KsFeedAd feedAd;
    /**
     * Built in onFeedAdLoad and set on feedAd there, then set again in onShow right before the
     * view is added.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * Returns the loader's logTag, the same value that getErrorTag, getShowTag, getClickTag and
     * getDislikeTag return; they differ only in where they are called.
     */
    public static String getLoadTag(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener; the load callback uses it as a null guard and then fetches the same
     * field again through getLoadCallback to call onAdLoaded.
     */
    public static AdListener2 getLoadGuardCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reads feedAd from the given loader, which may be null before a successful load.
     */
    public static KsFeedAd getFeedAd(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd ad = loader.feedAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Stores the ad on the loader and returns that same reference, so the assignment can be used
     * as an expression.
     */
    public static KsFeedAd setFeedAd(KsFeedAdLoader loader, KsFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.feedAd = ad;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Same adListener as getShowGuardCallback; onAdShow checks that one and calls onAdShow on this
     * one.
     */
    public static AdListener2 getShowCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards the message to the base class's onLoadFailed; the SDK error path calls it after
     * cancelLoadOnError.
     */
    public static void reportError(KsFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; the dislike handler calls onAdClosed on it after the
     * getCloseGuardCallback null check.
     */
    public static AdListener2 getCloseCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for the SDK error branch; same logTag value as the other tag helpers.
     */
    public static String getErrorTag(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Assigns the listener and returns it unchanged, mirroring setFeedAd.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdLoader loader, KsFeedAd.AdInteractionListener interactionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.interactionListener = interactionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Reads the stored interaction listener, null until a load succeeds.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener interactionListener = loader.interactionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Builds the scene and defers the request; nothing reaches the SDK until runWhenSdkReady runs
     * the lambda.
     */
    @Override
    public void onPrepare() {
        long currentTimeMillis = System.currentTimeMillis();
        KsScene.Builder ksSceneBuilder = buildSceneBuilder();
        // Only one ad is requested, and onFeedAdLoad only uses index 0 of the result.
        ksSceneBuilder.adNum(1);
        // Width is set only when a container exists and has a nonzero width; a container that has
        // not been laid out yet reports 0, so the builder keeps whatever buildSceneBuilder set.
        if (adParams != null && adParams.getContainer() != null) {
            int width = adParams.getContainer().getWidth();
            if (width != 0) {
                ksSceneBuilder.width(width);
            }
        }
        // The lambda captures the configured builder, so any width set above goes into the request
        // whenever it runs.
        runWhenSdkReady(() -> requestFeedAd(ksSceneBuilder));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the scene and starts the feed ad load; the outcome arrives only through the listener
     * below, onError or onFeedAdLoad.
     */
    private void requestFeedAd(KsScene.Builder sceneBuilder) {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {
            // SDK error path: logs code and message, cancels the load, then reports failure with a
            // message made from the code, a decoded separator and the SDK message.
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(getErrorTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + code + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg);
                // Cancelling comes before onLoadFailed, so the base class sees the load cancelled
                // by the time the failure is reported.
                cancelLoadOnError(KsFeedAdLoader.this);
                reportError(KsFeedAdLoader.this, code + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + msg);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372899L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }
            }

            // A null list, an empty list or a null first element all take the empty branch; for
            // example [null, ad] still fails, because only index 0 is checked.
            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(getLoadTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);
                    // Passes the ad's media extra info to the base class before any listener is
                    // notified.
                    handleExtras(feedAd.getMediaExtraInfo());
                    // The ad's video starts muted.
                    feedAd.setVideoSoundEnable(false);
                    // The listener forwards SDK events to adListener, each behind its own null
                    // check.
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppLog.info(getClickTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // The guard and the call each read adListener separately, so both see
                            // the same field on the loader.
                            if (getClickGuardCallback(KsFeedAdLoader.this) != null) {
                                getClickCallback(KsFeedAdLoader.this).onAdClicked();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1710731372899L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        // Impression from the SDK is reported to adListener as onAdShow.
                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppLog.info(getShowTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            if (getShowGuardCallback(KsFeedAdLoader.this) != null) {
                                getShowCallback(KsFeedAdLoader.this).onAdShow();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1710731372899L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        // A dislike click is reported to adListener as onAdClosed, not as a
                        // separate event.
                        @Override
                        public void onDislikeClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppLog.info(getDislikeTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            if (getCloseGuardCallback(KsFeedAdLoader.this) != null) {
                                getCloseCallback(KsFeedAdLoader.this).onAdClosed();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1710731372899L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        // Download tips dialog events are received but not forwarded.
                        @Override
                        public void onDownloadTipsDialogShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1710731372899L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        // Dismissal of the download tips dialog is likewise not forwarded.
                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long currentTimeMillis = System.currentTimeMillis();
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1710731372899L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    };
                    // The listener is attached at load time; onShow attaches it again before
                    // adding the view.
                    feedAd.setAdInteractionListener(interactionListener);
                    // onAdLoaded is skipped when adListener is null, while feedAd stays stored.
                    if (getLoadGuardCallback(KsFeedAdLoader.this) != null) {
                        getLoadCallback(KsFeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    // Empty result: the load is cancelled and then reported failed with a decoded
                    // message, in the same order as the error path.
                    cancelLoadOnEmpty(KsFeedAdLoader.this);
                    reportEmptyResult(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372902L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }
    }

    /**
     * Null guard for the click handler; returns the same adListener as getClickCallback.
     */
    public static AdListener2 getClickGuardCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null guard for the dislike handler; paired with getCloseCallback.
     */
    public static AdListener2 getCloseGuardCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for the show event; same logTag as the other tag helpers.
     */
    public static String getShowTag(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Null guard for onAdShow forwarding; paired with getShowCallback.
     */
    public static AdListener2 getShowGuardCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for the click event.
     */
    public static String getClickTag(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same body as reportError; kept for the empty-result branch so each path has its own helper.
     */
    public static void reportEmptyResult(KsFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for the dislike event.
     */
    public static String getDislikeTag(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener for the onAdLoaded call after getLoadGuardCallback's check.
     */
    public static AdListener2 getLoadCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls cancelLoad on the loader; used before reportEmptyResult.
     */
    public static void cancelLoadOnEmpty(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.cancelLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls cancelLoad on the loader; used before reportError in the SDK error path.
     */
    public static void cancelLoadOnError(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.cancelLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the onAdClicked call after getClickGuardCallback's check.
     */
    public static AdListener2 getClickCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // Reads the SDK's internal ad info from the feed ad via reflection.
    @Override
    public Object createReflectTarget() throws Throwable {
        // getDeclaredField searches only feedAd's runtime class, not its superclasses; a missing
        // field, a null feedAd or a value that is not AdInfo all throw out of this method.
        long currentTimeMillis = System.currentTimeMillis();
        Field declaredField = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Makes a private field readable by reflection before the read below.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(feedAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Adds the ad's view to the container only when an ad is loaded, an activity is given and the
     * view has no parent yet.
     */
    @Override
    public void onShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent check keeps a second onShow from adding an already attached view, which
        // Android's addView rejects with an exception.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (adParams != null && adParams.getContainer() != null) {
                // Re-attaches the stored listener so SDK events reach adListener once the view is
                // visible.
                feedAd.setAdInteractionListener(interactionListener);
                // getFeedView is called a second time here with the same activity; the view it
                // returns is the one added to the container.
                adParams.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Always returns true, whether or not feedAd has been loaded.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }
}
