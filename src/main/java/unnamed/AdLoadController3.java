/*
 * Drives ad loading for one ad position. The constructor resolves the position id. An entry point
 * such as reload, reloadAll, release, reset, setConfig, startLoad or setLoader zeroes the int bit
 * field flags, sets one or two request-kind bits and calls the private loadAd(), which branches on
 * those bits. Depending on the bits, loadAd() reuses a loader from the AdBaseCache pools, replays
 * a high-eCPM or bottom-pool config, or asks PositionConfigManager for the position config. That
 * answer arrives in LoadCallback, which builds a waterfall AdChain through requestAd and
 * AdLoadDispatcher and arms a main-thread timeout. The paths share the flags word, the loadingFlag
 * guard, the per-key CachedPage map and the CompositeAdListener from startLoading, and destroy()
 * makes isBusy() stop them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Handler;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Work moves between threads here. loadAsync and postDispatchResult are handed to TaskExecutor and
 * then post their work to the main thread, timeouts run on mainHandler, and requestAd(String) is
 * synchronized. The flags word and most other fields are plain fields without volatile or locking.
 */
public class AdLoadController3 {

    /**
     * Bit values of the flags word, which hasFlag tests. Each entry point sets its own bits: for
     * example setConfig sets 64 (isClosed), startLoad sets 1024 (isBitSet1024 and isBackupRequest)
     * and reloadAll sets 2048 together with 2.
     */
    private static final int FLAG_1024 = 0x00000400;

    private static final int FLAG_2 = 2;

    private static final int FLAG_2048 = 0x00000800;

    private static final int FLAG_1 = 0x00000001;

    private static final int FLAG_32 = 0x00000020;

    private static final int FLAG_512 = 512;

    private static final int FLAG_8 = 0x00000008;

    private static final int FLAG_16 = 16;

    private static final int FLAG_128 = 0x00000080;

    private static final int FLAG_64 = 0x00000040;

    private static final int FLAG_256 = 256;

    private static final int FLAG_4 = 0x00000004;

    @Deprecated
    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Fixed delay after which startTimedLoad posts onLoadTimeout. The field is static and public,
     * so changing it affects every controller. When LoadCallback.onPositionLoaded calls
     * startTimedLoad, it removes this timeout right away and posts one scaled by the chain's layer
     * count. Under loadFromFallback the fixed delay stays.
     */
    public static long timeoutMillis = 5000L;

    /**
     * High-eCPM config item handed in by setConfig. notifyLoadResult replays it through a
     * LoadCallback, and getBidLimitEcpm reads its floor. It is null outside that path.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    /**
     * Callback that showAd(Activity, int) stores while the position config is not cached yet.
     * LoadCallback.onLog forwards each result code and message to it whenever it is set.
     */
    private PositionConfigCallback adLoaderFactory;

    /**
     * Wall-clock millis at construction, but setConfig overwrites it with its size argument.
     * LoadCallback.onLog reports it as the load time when the closed bit 64 is set, and
     * getStartTime returns it.
     */
    private long createTime;

    /**
     * TAG followed by the position id, used as the tag for most AppLog calls. setLogTag can
     * replace it.
     */
    private String logTag;

    /**
     * Head of the current waterfall. requestAd(String, PositionConfigBean), dispatchLoad and
     * dispatchLoadWithKey replace it. getCurrentLoader, isAllLoadersReady, getDelayMultiplier and
     * containsLoader walk it, and it is null until one of the replacing methods runs.
     */
    private AdChain adChain;

    /**
     * Source label set by setAdSource. It is passed to createLoader as the placement id, serves as
     * the slot key when no chain exists, and is copied into log lines and exposure reports.
     */
    private String adSource;

    /**
     * Loader handed to setLoader. getScore falls back to it, and the static
     * getCurrentLoader(AdLoadController3) returns it, whereas the instance getCurrentLoader asks
     * the chain.
     */
    private AdLoader currentLoader2 = null;

    /**
     * Slot state from the constructor or from the three-argument loadAd. When it reports closed,
     * pickBestLoader skips the high-eCPM pool and canLoadDirectly returns false. destroy() sets it
     * to null.
     */
    private AdSlotState adParams;

    /**
     * Base time subtracted from the current uptime in requestAd(String, PositionConfigBean) to
     * fill the load request's timeoutMillis.
     */
    private long intervalMillis;

    /**
     * When true, loadAd(Activity, int, PositionConfigBean) reshows the existing loader instead of
     * picking a new one, and finishLoading keeps the PlacementManager registration. cancelTimeout
     * turns it on, setReady writes it, and LoadCallback.onPositionLoaded turns it off before a
     * fresh chain starts.
     */
    private boolean autoReload;

    /**
     * Composite listener built by startLoading around the caller's AdListener2 and the listeners
     * list. It stays null until startLoading runs, so call sites null-check it before forwarding.
     */
    private CompositeAdListener listener;

    /**
     * Config snapshot given to setListener. getPrice reads its eCPM, and requestAd(String) copies
     * its platform, placement id, eCPM, app source and create time into reports while bit 4 is
     * set.
     */
    private AdConfigSnapshot adCache;

    /**
     * Group key under which loaders are cached and stats are collected. pickBestLoader sets it to
     * the key of the cache its winner came from, and LoadCallback.onPositionLoaded sets it from
     * the position type or the id. getConfig, saveConfig, findBestLoader and the four key getters
     * read it.
     */
    public String adUnitId;

    /**
     * Set by the listener's onAdClosed and cleared each time requestAd(String, PositionConfigBean)
     * rebuilds the chain. While it is false in debug mode, rebuilding over an unfinished loader
     * logs errors and shows a toast.
     */
    private boolean autoReload2;

    /**
     * Debug-mode text log that appendLog fills and getDebugLog reads; both create it lazily.
     */
    private StringBuilder debugLog;

    /**
     * Version value from setConfig. notifyLoadResult stores it as the replay slot's expiry, which
     * LoadCallback.onLog treats as the start time of the load.
     */
    private long elapsedMillis;

    /**
     * Numeric position type from the position config. getRequestCount, getPriority and
     * getSequenceString expose it as a decimal string that serves as a cache key, and getLoadCount
     * returns it as is.
     */
    private int adPositionType;

    private long lastLoadTime;

    /**
     * Set once a loader is shown or loaded through loadAd(Activity, int, PositionConfigBean). From
     * then on getCurrentLoader replaces a missing or already-shown chain loader with
     * getBackupLoader.
     */
    private boolean adShown = false;

    /**
     * Set by the composite listener's onAdClicked and read by isClicked.
     */
    private boolean adClicked = false;

    /**
     * Bottom-pool holder stored by startLoad. dispatchResult replays its config, and
     * canUseFallback and getFallbackSource expose it to LoadCallback.
     */
    private BottomAdPoolHolder adConfig;

    /**
     * Sub-position id from the position config. When it is non-empty, getEffectiveAdId prefers it
     * over positionId.
     */
    private String vAdPositionId;

    /**
     * Extra listeners added by addListener; the same list object is handed to the
     * CompositeAdListener in startLoading. CopyOnWriteArrayList lets listeners be added while the
     * list is being iterated without a ConcurrentModificationException.
     */
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    /**
     * True while a load is in flight. startTimedLoad and the bit-1 path of loadAd set it;
     * finishLoading, cancelTimeout, onLoadTimeout and handleLoadFailure clear it. Because
     * onLoadTimeout uses compareAndSet, the timeout fails the load only when nothing has cleared
     * the flag first.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean();

    /**
     * (1 << 1) - (1 << 1) is 2 - 2 = 0, so no request bit is set until an entry point runs.
     * loadAd(Activity, int, PositionConfigBean) and showAd(Activity, int) return early while flags
     * is 0.
     */
    private int flags = (1 << 1) - (1 << 1);

    /**
     * Per-key CachedPage slots, created on demand by getOrCreateSlot. Keys are load keys from
     * EventReporter6.lookupString, chain placement keys, adSource, or ids passed in by callers.
     * ConcurrentHashMap rejects null keys, so every key must be non-null.
     */
    private final Map<String, CachedPage> loaderCache = new ConcurrentHashMap<>();

    /**
     * Set by dispatchLoadWithKey on this controller and on the controller that produced the reused
     * loader. isDestroyed, isEnabled and isLoaded report it.
     */
    private boolean destroyed = false;

    /**
     * Loader chosen for this position. loadAd(Activity, int, PositionConfigBean), buildLoaders
     * (the chain head) and startWithLoader set it; getFirstLoader and getPendingLoader return it
     * without consulting the chain.
     */
    private AdLoader currentLoader = null;

    private Context context;

    /**
     * Handler on the main looper, used here for load timeouts. removeCallbacksAndMessages(null) on
     * it drops every pending runnable, not only the timeout.
     */
    private final Handler mainHandler;

    /**
     * Product key when AdConfigManager knows the caller's content, otherwise null. A null value
     * marks the position as non-preset (isNonPreset).
     */
    private final String adPosition;

    /**
     * Id this controller loads for: the mapped id for a known product, otherwise the caller's
     * content itself.
     */
    private final String positionId;

    /**
     * Stats collector created lazily by getConfig. Its kind is fixed by the flags at that first
     * call.
     */
    private AdConfigProvider2 adStatCollector;

    /**
     * Holder whose content names the position. recreate reuses it to build a twin controller, and
     * requestAd passes it on as the event sink.
     */
    private StringHolder adEventListener;

    /**
     * Request key. When it is non-empty, isCacheReuseEnabled lets LoadCallback queue this
     * controller through AdLoadQueue under it.
     */
    private String requestTag;

    /**
     * Set only by destroy(); isBusy() returns it and the load paths stop once it is true. Nothing
     * here clears it again, so a destroyed controller stays inert and recreate builds a new one
     * instead.
     */
    private final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * Per-position reporter created in the constructor. It receives strategy, request and failure
     * events, and it supplies getRecord and getCacheTimeout.
     */
    private final PositionAdLoader2 adReporter;

    /**
     * Volatile so that readers on other threads see a failure. handleLoadFailure sets it, and so
     * does onAdFailed for one specific message; only the constructor clears it.
     */
    public volatile boolean adFailed;

    /**
     * Delegates with no slot state and no listener, so the composite listener is not built until
     * startLoading is called.
     */
    public AdLoadController3(Context context, @NonNull StringHolder adEventListener) {
        this(context, adEventListener, null, null);
    }

    public AdLoadController3(Context context, @NonNull StringHolder adEventListener, AdSlotState adParams) {
        this(context, adEventListener, adParams, null);
    }

    /**
     * Resolves the ids first because logTag and the reporter depend on positionId. The m-prefixed
     * fields mirror the same values. A non-null listener only builds the composite listener
     * through startLoading; no load starts from the constructor.
     */
    public AdLoadController3(Context context, @NonNull StringHolder adEventListener, AdSlotState adParams, AdListener2 listener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // a known product maps to its own position id
        if (AdConfigManager.getInstance().containsProduct(adEventListener.getContent())) {
            adPosition = adEventListener.getContent();
            positionId = AdConfigManager.getInstance().getPositionId(adPosition);
        } else {
            adPosition = null;
            // Unknown content is taken as a raw position id, which leaves adPosition null.
            positionId = adEventListener.getContent();
        }
        mAdPosition = adPosition;
        mPositionId = positionId;
        this.adParams = adParams;
        mAdSlotState = adParams;
        this.adEventListener = adEventListener;
        logTag = TAG + positionId;
        mLogTag = logTag;
        // This aliases rather than copies: compareAndSet on mLoading in loadAd() and the timeout
        // code on loadingFlag act on one AtomicBoolean.
        mLoading = loadingFlag;
        adReporter = new PositionAdLoader2(positionId);
        mPositionAdCallback = adReporter;
        adFailed = false;
        createTime = System.currentTimeMillis();
        mCreateTime = createTime;
        if (listener != null) {
            startLoading(listener);
        }
    }

    /**
     * Sets the request rank from the flags, and the first match wins. Bit 4 gives 3 and bit 64
     * gives 4. With bit 2 or 32 set, bit 256 gives 1, bit 512 or 2048 gives 2, and otherwise 0;
     * any other flags give 0. For example, reset() leaves 256|2 and yields 1, reloadAll leaves
     * 2048|2 and yields 2, and reload leaves 2 and yields 0.
     */
    private void applyRank(RequestConfig requestConfig, AdRequestInfo2 requestInfo2) {
        // Like most methods in this class, it times itself and prints the duration only when it
        // exceeds a fixed large constant. That print never changes the result.
        long l1 = System.currentTimeMillis();
        // The reason from the reporter's request info is recorded before the rank is chosen.
        requestConfig.setUrl2(requestInfo2.getReason());
        if (checkTimeoutExpired()) {
            requestConfig.setRank(3);
        } else if (isClosed()) {
            requestConfig.setRank(4);
        } else if (isLoading() || isFlag32Set()) {
            if (isBitSet256()) {
                requestConfig.setRank(1);
            } else if (isInvalidated()) {
                requestConfig.setRank(2);
            } else if (isPaused()) {
                requestConfig.setRank(2);
            } else {
                requestConfig.setRank(0);
            }
        } else {
            requestConfig.setRank(0);
        }

        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372554L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses between the best online loader from AdFetcher and two loaders built by the stats
     * collector for adUnitId (modes 0 and 1), logging each candidate. The mode-1 loader is kept
     * unless the mode-0 one has a higher eCPM. That local pick then wins unless the online eCPM is
     * strictly higher. Example: mode 0 at 3.0, mode 1 at 2.0 and online at 3.0 give the mode-0
     * loader, while online at 3.5 gives the online one.
     */
    private AdLoader findBestLoader() {
        long l1 = System.currentTimeMillis();
        // Only the first array entry is used; a null or empty array leaves onlineBest null.
        AdLoader[] bestLoaders = AdFetcher.fetchBestAds(positionId, this, null, true, false);
        AdLoader onlineBest = null;
        if (bestLoaders != null && bestLoaders.length > 0) {
            onlineBest = bestLoaders[0];
        }
        if (onlineBest != null) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                                             new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + onlineBest.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        onlineBest.getLoaderState() + StringDecoder.decode(new byte[]{},
                                                                           new byte[]{}) +
                        onlineBest.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        onlineBest.getPlacement() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + onlineBest.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        onlineBest.getRequestTime() + StringDecoder.decode(new byte[]{},
                                                                           new byte[]{}) +
                        onlineBest.getLoadTime() + StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}) + adSource);
        }

        AdLoader placementMatched = null;
        AdLoader ecpmMatched = null;

        // getRequestId returns adUnitId. While it is null no local candidates are built, and the
        // online loader, possibly null, is returned.
        String requestId = getRequestId();
        if (requestId != null) {
            ecpmMatched = createLoader(requestId, adSource, 0);
            if (ecpmMatched != null) {
                AppLog.info(StringDecoder.decode(new byte[]{},
                                                 new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmMatched.getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getLoaderState() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getPrice() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getPlacement() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getEcpm() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getRequestTime() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getLoadTime() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    adSource);
            }

            placementMatched = createLoader(requestId, adSource, 1);
            if (placementMatched != null) {
                AppLog.info(StringDecoder.decode(new byte[]{},
                                                 new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                                 new byte[]{}) +
                                    placementMatched.getSourceName() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) +
                                    placementMatched.getLoaderState() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) +
                                    placementMatched.getPrice() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) +
                                    placementMatched.getPlacement() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + placementMatched.getEcpm() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + placementMatched.getRequestTime() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + placementMatched.getLoadTime() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + adSource);
            }
        }

        // keep whichever cached candidate has the higher eCPM
        if (placementMatched == null || (ecpmMatched != null && ecpmMatched.getEcpm() > placementMatched.getEcpm())) {
            placementMatched = ecpmMatched;
        }

        // the cached candidate wins unless the fetched one has a strictly higher eCPM
        if (placementMatched != null && (onlineBest == null || !(onlineBest.getEcpm() > placementMatched.getEcpm()))) {
            onlineBest = placementMatched;
        }

        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372554L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return onlineBest;
    }

    /**
     * Static accessors like this one let LoadCallback, LoaderProxy and other callers read or write
     * private fields and call private methods. They only forward.
     */
    public static AdChain getAdChain(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        AdChain result = controller.adChain;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards to reportAdEvent, which labels the slot for the given key with the shape of the
     * chain.
     */
    public static void reportAdEventFor(AdLoadController3 controller, String event) {
        long l1 = System.currentTimeMillis();
        controller.reportAdEvent(event);
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to pickBestLoader, where isRetry becomes useManual; true leaves the chosen loader
     * unmarked.
     */
    public static AdLoader pickBestLoaderFor(AdLoadController3 controller, PositionConfigBean config, boolean isRetry) {
        long l1 = System.currentTimeMillis();
        AdLoader result = controller.pickBestLoader(config, isRetry);
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards to cancelTimeout, which also drops every other pending runnable on the main
     * handler.
     */
    public static void cancelTimeoutFor(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        controller.cancelTimeout();
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the private loadAd that picks a unit from a position config; index is passed as
     * its width argument.
     */
    public static void loadWithActivityFor(AdLoadController3 controller, Activity activity, int index, PositionConfigBean config) {
        long l1 = System.currentTimeMillis();
        controller.loadAd(activity, index, config);
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh controller for the same position. destroy() nulls context and adParams, so
     * after a destroy the context falls back to ContextHolder and the new controller gets a null
     * adParams. The listener is not carried over, because the three-argument constructor does not
     * call startLoading.
     */
    public static AdLoadController3 recreate(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        Context context = controller.context;
        if (context == null) {
            context = ContextHolder.getContext();
        }
        AdConfigProvider2 statCollector = controller.adStatCollector;
        if (statCollector != null) {
            // The old collector is told about the recreation before the new controller exists.
            statCollector.onRecreate();
        }
        AdLoadController3 result = new AdLoadController3(context, controller.adEventListener, controller.adParams);
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372554L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static PositionConfigCallback getAdLoaderFactory(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        PositionConfigCallback result = controller.adLoaderFactory;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPositionId(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        String result = controller.positionId;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns its argument so a caller can assign and use the tag in one expression;
     * setAutoReload2, setVAdPositionId and setReady follow the same pattern.
     */
    public static String setLogTag(AdLoadController3 controller, String tag) {
        long l1 = System.currentTimeMillis();
        controller.logTag = tag;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Closed path of loadAd (bit 64, from setConfig), run on the main thread through loadAsync. It
     * replays the stored high-eCPM item through a LoadCallback under a fresh load key, choosing
     * onPositionLoaded on success and onLog(-1, errorMsg) otherwise. Without an item, the listener
     * gets a failure.
     */
    private void notifyLoadResult() {
        long l1 = System.currentTimeMillis();

        if (highEcpmItem != null) {
            String type = EventReporter6.lookupString();
            // The slot's expiry becomes the version passed to setConfig. LoadCallback.onLog later
            // subtracts it from uptime to get the load duration.
            getOrCreateSlot(type).setExpiry(elapsedMillis);
            if (highEcpmItem.isSuccess()) {
                new LoadCallback(this, type).onPositionLoaded(highEcpmItem);
            } else {
                new LoadCallback(this, type).onLog(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isAutoReload(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        boolean result = controller.autoReload;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static CompositeAdListener getListener(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        CompositeAdListener result = controller.listener;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(String.valueOf(curTime) +
                               StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean setAutoReload2(AdLoadController3 controller, boolean flag) {
        long l1 = System.currentTimeMillis();
        controller.autoReload2 = flag;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Wraps one loader in a new chain through ChainAdLoader2.createChain, replacing adChain. It
     * logs the source type, load type, ad id and tag to the debug log, applies the reporter's
     * manual strategy and then starts loading the chain. loadAd() uses it for bit 8, and
     * callDispatchLoad exposes it.
     */
    private void dispatchLoad(PositionConfigBean config, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        ItemDetails itemDetails = new ItemDetails();
        itemDetails.setSource(this);
        itemDetails.setLabel(adPosition);
        itemDetails.setImage(listener);
        itemDetails.setContext(context);
        itemDetails.setParent(adParams);
        itemDetails.setUrl(config.getStgId());
        itemDetails.setOrder(config.getAdPositionType());
        // Load type 0 maps to index 0, and any other load type maps to 1.
        itemDetails.setIndex(adLoader.getLoadType() == 0 ? 0 : 1);
        itemDetails.setLoggerKey(adLoader.getLogTag());
        this.adChain = ChainAdLoader2.createChain(itemDetails, adLoader);
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadType());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}));
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderTag());
        this.adReporter.applyManualStrategy(config);
        this.adChain.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counterpart of dispatchLoad for a loader reused from a cache. The item details carry the
     * load key as logger key, whereas dispatchLoad uses the loader's own log tag. It updates the
     * statistics according to the producing controller's flags, marks both controllers destroyed
     * and applies the auto strategy. Called from the bit-1 path of loadAd and through
     * onLoaderReady.
     */
    private void dispatchLoadWithKey(PositionConfigBean config, AdLoader adLoader, String loggerKey) {
        long startTime = System.currentTimeMillis();
        ItemDetails itemDetails = new ItemDetails();
        itemDetails.setSource(this);
        itemDetails.setLabel(adPosition);
        itemDetails.setImage(listener);
        itemDetails.setContext(context);
        itemDetails.setParent(adParams);
        itemDetails.setUrl(config.getStgId());
        itemDetails.setOrder(config.getAdPositionType());
        itemDetails.setLoggerKey(loggerKey);
        itemDetails.setIndex(adLoader.getLoadType() == 0 ? 0 : 1);
        // The controller that produced the loader is marked destroyed, so its isEnabled turns
        // false; its flags decide which statistics get filled.
        AdLoadController3 controller = adLoader.getController();
        if (controller != null) {
            controller.destroyed = true;
            // With bit 4 or 64 on the old controller, only the closed case (64) copies module and
            // position fields. Without either bit, the cache source records whether the config
            // came from the local cache.
            if (controller.checkTimeoutExpired() || controller.isClosed()) {
                if (controller.isClosed()) {
                    adLoader.getStatistics().setModuleId(config.getModuleId());
                    adLoader.getStatistics().setModuleName(config.getModuleName());
                    adLoader.getStatistics().setAdPosName(config.getAdPosName());
                    adLoader.getStatistics().setAdPositionType(config.getAdPositionType());
                    adLoader.getStatistics().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            }
            else if (config.isLocalCacheConfig()) {
                adLoader.getStatistics().setCacheSource(ReflectUtil.decode(new byte[]{}, new byte[]{}));
            }
            else {
                adLoader.getStatistics().setCacheSource(ReflectUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.adChain = ChainAdLoader2.createChain(itemDetails, adLoader);
        // This controller is marked destroyed too, so isDestroyed and isLoaded are true right
        // after a cached loader is dispatched.
        this.destroyed = true;
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadType());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}));
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderTag());
        this.adReporter.applyAutoStrategy(config);
        this.adChain.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to requestAd(String, PositionConfigBean), which rebuilds the chain; buildLoaders
     * relies on it.
     */
    public static void runTimedLoad(AdLoadController3 controller, String adId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        controller.requestAd(adId, configBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372555L) {
            System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Picks a ready loader from the high-eCPM pool, the shared pool and the local cache
    private AdLoader pickBestLoader(PositionConfigBean config, boolean useManual) {
        // Keys differ per cache. adUnitId is the effective ad id, vAdPositionId or positionId. The
        // local positionId and positionKey both come from String.valueOf(adPositionType), so type
        // 3 gives "3" for both the high-eCPM lookup and the shared lookup.
        long startTime = System.currentTimeMillis();
        String adUnitId = getEffectiveAdId();
        String positionId = getRequestCount();
        String positionKey = getPriority();
        // A closed slot state skips the high-eCPM pool entirely, and only a log line records that.
        boolean isClosed = getAdParams() != null && getAdParams().isClosed();
        AdLoader highEcpmLoader = null;
        if (!isClosed && AdPoolManager.getInstance().checkPositionAllowed(this.adPosition, config)) {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
            // On a miss, AdPoolManager.loadPosition is asked to load that pool; this call carries
            // on without it.
            highEcpmLoader = AdBaseCache.getLoggerInstance().getLoader(positionId, false);
            if (highEcpmLoader != null) {
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getLoaderTag());
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getEcpm());
            }
            else {
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
                AdPoolManager.getInstance().loadPosition(positionId);
            }
        }
        else if (isClosed) {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
        else {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader sharedLoader = AdBaseCache.getConfigInstance().requestAd(positionKey, getPositionId(), getAdId(), false);
        // sharedAvailable is separate from sharedLoader. When neither the high-eCPM loader nor the
        // local-cache loader exists, a shared loader is discarded unless isLoaderCached confirms
        // it for adUnitId and positionKey.
        boolean sharedAvailable = AdBaseCache.getConfigInstance().isLoaderCached(adUnitId, positionKey);
        if (sharedLoader != null) {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + sharedLoader.getLoaderTag());
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + sharedLoader.getEcpm());
        }
        else {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cacheLoader = null;
        if (config.isEnableCache()) {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
            // The local cache is consulted only when the position config enables caching.
            cacheLoader = AdBaseCache.getFactoryInstance().takeCachedLoader(adUnitId);
            if (cacheLoader != null) {
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + cacheLoader.getLoaderTag());
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + cacheLoader.getEcpm());
            }
            else {
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
        // pickBetterLoader keeps its first argument on equal priority. So the high-eCPM loader
        // beats the shared one at a tie, and the local-cache loader beats that winner at a tie.
        AdLoader betterLoader = pickBetterLoader(highEcpmLoader, sharedLoader);
        AdLoader bestLoader = pickBetterLoader(cacheLoader, betterLoader);
        AdLoader chosenLoader = bestLoader;
        if (highEcpmLoader == null && cacheLoader == null && !sharedAvailable) {
            AppLog.debugChunked(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
            chosenLoader = null;
        }
        if (chosenLoader != null) {
            // When the high-eCPM loader loses, its statistics record its own eCPM and the
            // winner's, for example 1.2 against 1.8.
            if (highEcpmLoader != null && chosenLoader != highEcpmLoader) {
                highEcpmLoader.getStatistics().setCacheEcpm(highEcpmLoader.getEcpm());
                highEcpmLoader.getStatistics().setWinnerEcpm(chosenLoader.getEcpm());
            }
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + chosenLoader.getLoaderTag());
            // useManual true leaves the loader unmarked. loadAd's bit-128 path and LoadCallback's
            // direct path pass true and only report the load.
            if (!useManual) {
                chosenLoader.markUsed();
            }
            // adUnitId switches to the key of the cache the winner came from, so later saveConfig,
            // putLoader and getConfig calls use that group.
            if (chosenLoader.isHighEcpmCache()) {
                this.adUnitId = positionId;
            } else if (chosenLoader.isSharedCache()) {
                this.adUnitId = positionKey;
            } else {
                this.adUnitId = adUnitId;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372554L) {
                System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
            }
            return chosenLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * ORs bits in and never removes any, so the entry points call clearState first. Example: flags
     * 2 followed by addFlags(128) gives 130.
     */
    private void addFlags(int flag) {
        long startTime = System.currentTimeMillis();
        this.flags |= flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int MAX_BUFFER_SIZE = 1024;

    private static final int FLAG_LOADING = 0x02;

    private String adId;

    private final AtomicBoolean mLoading;

    private final String mPositionId;

    private AdSlotState mAdSlotState;

    private Context mAppContext;

    private CompositeAdListener mCompositeAdListener;

    private AdConfigSnapshot adConfigSnapshot;

    private final PositionAdLoader2 mPositionAdCallback;

    private String mLogTag;

    private boolean mCanceled = false;

    private String mLoadKey;

    private final String mAdPosition;

    private long mLastAttemptTime;

    public static long POS_CFG_LOAD_TIMEOUT = 5000L;

    public String mAdUnitId;

    private long mExpiredTime;

    private long mCreateTime;

    private int mAdPositionType;

    private String mVAdId;

    private String mAdPositionName;

    public volatile boolean mLoaded;

    private AdLoader mRoundLoader;

    private AdSession mLoadSession;

    /**
     * Central load dispatcher that the entry points call after setting flags. After the readiness,
     * destroy and close-list checks, bit 64 replays the high-eCPM item and bit 1024 replays the
     * bottom-pool config. Bit 1 tries the queue and cached loaders, bit 8 redispatches
     * mRoundLoader, and bit 128 reuses a cached loader. Any case that does not return asks
     * PositionConfigManager for the config with a LoadCallback that finishes the load.
     */
    private void loadAd() {
        long currentTime = System.currentTimeMillis();

        // Without an initialized SDK the listener gets a failure and nothing else runs.
        if (!MainSdkFacade.isReady()) {
            CompositeAdListener compositeAdListener = listener;
            if (compositeAdListener != null) {
                compositeAdListener.onAdFailed(Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
            }

            long time = System.currentTimeMillis() - currentTime;
            if (time > 1710731372554L) {
                System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // isBusy is true after destroy(), so a destroyed controller only logs an error here.
        if (isBusy()) {
            AppLog.error(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{},
                    new byte[]{}));

            long time = System.currentTimeMillis() - currentTime;
            if (time > 1710731372554L) {
                System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
            }

            return;
        } else {
            // The per-attempt markers are reset before any branch can return.
            mLoaded = false;
            mCanceled = false;

            AdStrategyConfig showConfig = AdConfigCache.loadShowLimit();
            List<String> closePositionList = null;
            if (showConfig != null) {
                closePositionList = showConfig.closePositionList;
            }

            // A position on the show-limit close list fails at once through the listener.
            if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(mPositionId)) {
                Base64Util.decryptFromBase64(new byte[]{},
                        new byte[]{});
                AppLog.warnBlock(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{},
                        new byte[]{}));

                CompositeAdListener compositeAdListener = this.listener;
                if (compositeAdListener != null) {
                    compositeAdListener.onAdFailed(Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                }

                long time = System.currentTimeMillis() - currentTime;
                if (time > 1710731372554L) {
                    System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                }

                return;
            } else {

                // The reporter is reset before any branch, including the asynchronous replays
                // below.
                this.mPositionAdCallback.reset();
                // setConfig's bit 64 hands off to TaskExecutor, and loadAsync then posts
                // notifyLoadResult back to the main thread.
                if (this.isClosed()) {
                    AppLog.debugChunked(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}) + this.mPositionId);
                    TaskExecutor.getInstance().execute(this::loadAsync);

                    long time = System.currentTimeMillis() - currentTime;
                    if (time > 1710731372554L) {
                        System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }
        }

        // startLoad's bit 1024 takes the same two-step route to dispatchResult.
        if (this.isBitSet1024()) {
            AppLog.debugChunked(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}) + this.mPositionId);
            TaskExecutor.getInstance().execute(this::postDispatchResult);

            long time = System.currentTimeMillis() - currentTime;
            if (time > 1710731372554L) {
                System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
            }

            return;
        }

        this.mLastAttemptTime = SystemClock.uptimeMillis();
        // The config may not be cached yet, in which case bidStrategyType stays 0.
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(this.mPositionId);
        int bidStrategyType = 0;
        if (positionConfigBean != null) {
            bidStrategyType = positionConfigBean.getBidStrategyType();
        }

        AppLog.debugChunked(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}) + this.getPositionId()
                + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}) + ScoreRecord.nameFor(bidStrategyType));

        // A fresh load key for each attempt. It names this attempt's CachedPage slot and goes to
        // the ScoreRecord and the LoadCallback.
        String loadKey = EventReporter6.lookupString();
        this.mLoadKey = loadKey;

        // Bit 1, set by release(), first reports a device event, then tries the request queue and
        // the caches before any network config load.
        if (this.isDisplayed()) {
            RequestConfig input = new RequestConfig();
            input.setPositionId(this.mPositionId);
            input.setRequestToken(loadKey);
            EventReporter6.reportDeviceEvent(input);

            if (positionConfigBean != null) {

                this.mVAdId = positionConfigBean.getVAdPosId();
                this.mAdPositionType = positionConfigBean.getAdPositionType();
                this.mAdPositionName = positionConfigBean.getAdPositionTypeName();

                this.mPositionAdCallback.setPositionConfig(positionConfigBean, loadKey);
                this.mAdUnitId = this.getEffectiveAdId();

                if (!TextUtils.isEmpty(this.mVAdId)) {
                    // When enqueueRequest accepts this controller under the sub-position id, this
                    // attempt ends here after a log line.
                    if (AdLoadQueue.getInstance().enqueueRequest(this.mVAdId, this)) {
                        AppLog.verbose(
                                this.mLogTag,
                                this.mPositionId + " " + this.mVAdId + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{})
                        );
                        long time = System.currentTimeMillis() - currentTime;
                        if (time > 1710731372554L) {
                            System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.verbose(
                            this.mLogTag,
                            this.mPositionId + " " + this.mVAdId + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{})
                    );
                }

            }

            // compareAndSet lets only one load through. While loadingFlag is already true, the
            // attempt logs an error and stops.
            if (!this.mLoading.compareAndSet(false, true)) {
                AppLog.error(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));

                long time = System.currentTimeMillis() - currentTime;
                if (time > 1710731372554L) {
                    System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                }

                return;
            }
            // isAllLoadersReady is true without a chain, so this check runs only while an existing
            // chain still has links loading. A current loader that is unconsumed, not under the
            // floor and not expired is reported loaded at once. The listener's onAdLoaded calls
            // finishLoading, which lowers loadingFlag again.
            if (!this.isAllLoadersReady()) {
                AdLoader currentLoader = this.getCurrentLoader();
                if (currentLoader != null
                        && !currentLoader.isConsumed()
                        && !isBelowPriceLimit(positionConfigBean, currentLoader)
                        && !CachedAdLoader.isLoaderExpired(currentLoader)
                ) {
                    AppLog.error(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                    CompositeAdListener compositeAdListener = this.listener;
                    if (compositeAdListener != null) {
                        compositeAdListener.onAdLoaded();
                    }

                    long time = System.currentTimeMillis() - currentTime;
                    if (time > 1710731372554L) {
                        System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }

            String placementId = this.getAdParams() != null ? this.getAdParams().getPlacementId() : null;
            this.mPositionAdCallback.beginLoad(placementId);

            if (positionConfigBean != null) {
                this.mVAdId = positionConfigBean.getVAdPosId();
                this.mAdPositionType = positionConfigBean.getAdPositionType();
                this.mAdPositionName = positionConfigBean.getAdPositionTypeName();
                // pickBestLoader(…, false) marks the winner used. A winner that is not under the
                // bid floor is dispatched under this load key.
                AdLoader bestLoader = pickBestLoader(positionConfigBean, false);
                if (bestLoader != null && !isBelowPriceLimit(positionConfigBean, bestLoader)) {
                    dispatchLoadWithKey(positionConfigBean, bestLoader, loadKey);
                    // Except in bid strategy mode one, a config load still starts. Its ScoreRecord
                    // carries no LoadCallback meta, unlike the record built at the end of this
                    // method.
                    if (!ScoreRecord.isModeOne(bidStrategyType)) {
                        ScoreRecord build = ScoreRecord.builder()
                                .withLabel(mAdPosition)
                                .withTitle(mPositionId)
                                .withOwner(loadKey)
                                .withThreshold(getPrice())
                                .withPriority(getLoaderState())
                                .withMode(bidStrategyType)
                                .build();
                        PositionConfigManager.getInstance(this.context).loadConfig(build);
                    }

                    long time = System.currentTimeMillis() - currentTime;
                    if (time > 1710731372554L) {
                        System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }
        }

        // Bit 8, set by setLoader, with a config redispatches mRoundLoader when one exists and
        // returns either way; no network config load follows.
        if (this.isExpired() && positionConfigBean != null) {
            this.mVAdId = positionConfigBean.getVAdPosId();
            this.mAdPositionType = positionConfigBean.getAdPositionType();
            this.mAdPositionName = positionConfigBean.getAdPositionTypeName();

            this.mAdUnitId = this.getEffectiveAdId();
            AdLoader roundLoader = this.mRoundLoader;
            if (roundLoader != null) {
                this.dispatchLoad(positionConfigBean, roundLoader);
                AppLog.verbose(this.mLogTag, this.mPositionId + " " + this.mVAdId + Base64Util.decryptFromBase64(new byte[]{},
                        new byte[]{}));
            }

            long time = System.currentTimeMillis() - currentTime;
            if (time > 1710731372554L) {
                System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
            }

            return;
        } else if (this.isBitSet128() && positionConfigBean != null) {
            this.mVAdId = positionConfigBean.getVAdPosId();
            AdLoader bestLoader = this.pickBestLoader(positionConfigBean, true);
            if (bestLoader != null && !isBelowPriceLimit(positionConfigBean, bestLoader)) {
                AppLog.debugChunked(this.mLogTag, this.mPositionId + " " + this.mVAdId + Base64Util.decryptFromBase64(new byte[]{},
                        new byte[]{}));

                this.mPositionAdCallback.applyAutoStrategy(positionConfigBean);
                CompositeAdListener compositeAdListener = this.listener;
                if (compositeAdListener != null) {
                    compositeAdListener.onAdLoaded();
                }

                long time = System.currentTimeMillis() - currentTime;
                if (time > 1710731372554L) {
                    System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }

        AppLog.verbose(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{},
                new byte[]{}) + this.mPositionId + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
        // The slot's expiry marks the start time from which LoadCallback.onLog measures the load
        // duration.
        this.getOrCreateSlot(loadKey).setExpiry(SystemClock.uptimeMillis());

        // enabled is true only when slot state exists and reports finished.
        ScoreRecord build = ScoreRecord.builder()
                .withLabel(mAdPosition)
                .withTitle(mPositionId)
                .withOwner(loadKey)
                .withThreshold(getPrice())
                .withPriority(getLoaderState())
                .withMode(bidStrategyType)
                .withMeta(new LoadCallback(this, loadKey))
                .withEnabled(this.mAdSlotState != null && this.mAdSlotState.isFinished())
                .build();
        PositionConfigManager.getInstance(this.context).loadConfig(build);

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1710731372554L) {
            System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
        }
    }

    private ScoreRecord loadRecord;

   //点位类型

    private String adPositionTypeName;

    private static final int CHUNK_SIZE = 64;

    /*
     * 主要消除状态
     * */
    private void clearState() {
        // Zeroes every request bit so that the following addFlags calls alone define the request.
        // For example, after reloadAll (2050), a reload leaves exactly 2.
        long startTime = System.currentTimeMillis();
        this.flags = 0;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372554L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes a request result, with the current chain loader, to the reporter's failure handler.
     * It runs from the listener's onAdRequestFinished and through runInBackground.
     */
    private void reportResult(DebugItem event) {
        long startTime = System.currentTimeMillis();
        adReporter.onAdFailed(this, getCurrentLoader(), event);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels before releasing; a null loader is ignored.
     */
    private void destroyLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            loader.cancelLoad();
            loader.release();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372554L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tears the controller down, normally on the main thread through scheduleLoad. initialized is
     * set first, so isBusy turns true and the load paths and LoadCallback stop while teardown
     * continues.
     */
    private void destroy() {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, this + StringCipher.decode(new byte[]{}, new byte[]{}));

        initialized.set(true);
        if (listener != null) {
            listener.setDelegate(null);
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            // The loader is destroyed only when AdLoadQueue lets this controller request and the
            // loader is still loading; otherwise it is left as is.
            if (!AdLoadQueue.getInstance().canRequest(this)) {
                AppLog.debugChunked(logTag, this + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            } else if (loader.isLoading()) {
                AppLog.debugChunked(logTag, this + StringCipher.decode(new byte[]{}, new byte[]{}) + loader);
                destroyLoader(loader);
            }
        }

        // Dropping context and adParams is why recreate falls back to ContextHolder for the
        // context.
        context = null;
        adParams = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCreateTime(AdLoadController3 controller) {
        long startTime = System.currentTimeMillis();
        long result = controller.createTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String setVAdPositionId(AdLoadController3 controller, String vAdPositionId) {
        long startTime = System.currentTimeMillis();
        controller.vAdPositionId = vAdPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPositionId;
    }

    public static void invokeLoadTimeout(AdLoadController3 controller) {
        long startTime = System.currentTimeMillis();
        controller.onLoadTimeout();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Handler getHandler(AdLoadController3 controller) {
        long startTime = System.currentTimeMillis();
        Handler result = controller.mainHandler;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static PositionAdLoader2 getReporter(AdLoadController3 controller) {
        long startTime = System.currentTimeMillis();
        PositionAdLoader2 result = controller.adReporter;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void cancelTimeout() {
        // Besides clearing the main handler, it lowers loadingFlag if set and turns autoReload on.
        // As a result, the next loadAd(Activity, int, PositionConfigBean) reshows the current
        // loader, and finishLoading keeps the PlacementManager registration.
        long startTime = System.currentTimeMillis();
        // 取消之前任务
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag.compareAndSet(true, false);
        autoReload = true;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setReady(AdLoadController3 controller, boolean ready) {
        long startTime = System.currentTimeMillis();
        controller.autoReload = ready;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Returns the non-null argument when the other is null, and otherwise the one with the higher
     * priority; a tie keeps loader1. Example: priorities 5 and 5 return loader1, priorities 3 and
     * 7 return loader2, and two nulls return null.
     */
    private AdLoader pickBetterLoader(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (loader2 == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }

        if (loader1 == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }

        long duration;
        if (loader1.getPriority() >= loader2.getPriority()) {
            duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        } else {
            duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
    }

    /**
     * 按点位配置挑选广告单元并开始加载
     */
    private void loadAd(Activity activity, int adWidth, PositionConfigBean config) {
        // Stops when the controller is destroyed, when no entry point has set flags (0) or when
        // config is null. With autoReload and a current loader, it reshows that loader. Otherwise
        // it stores the position fields and loads findBestLoader's pick unless the pick is
        // missing, still loading or under the floor. When nothing fits, it reports code 701 to the
        // listener.
        long startTime = System.currentTimeMillis();
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + positionId
                + StringCipher.decode(new byte[]{}, new byte[]{}) + (adChain != null)
                + StringCipher.decode(new byte[]{}, new byte[]{}) + autoReload
                + StringCipher.decode(new byte[]{}, new byte[]{}) + this);

        if (isBusy() || flags == 0 || config == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = getCurrentLoader();
        // autoReload, set by cancelTimeout or setReady, means the current loader is reused; the
        // two-argument loadAd posts its show to the main thread.
        if (autoReload && loader != null) {
            adShown = true;
            currentLoader = loader;

            loadAd(activity, adWidth);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 上报点位信息
        vAdPositionId = config.getVAdPosId();
        adPositionType = config.getAdPositionType();
        adPositionTypeName = config.getAdPositionTypeName();

        loader = findBestLoader();
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + loader);
        // A loader that is already loading is rejected rather than shared between requests.
        if (loader == null || loader.isLoading() || isBelowPriceLimit(config, loader)) {
            // 没有合适的广告单元
            reportExposure(config, adWidth);
            if (listener != null) {
                DebugItem debugItem = new DebugItem();
                debugItem.setCode(701);
                debugItem.setLabel(StringCipher.decode(new byte[]{}, new byte[]{}));
                listener.onAdRequestFinished(debugItem);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getReportId()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.isProxy()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.isLoaded()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + adSource);

        // A proxy loader is replaced by the loader it creates for this activity, slot state and
        // listener, which is then attached to the existing chain.
        if (loader.isProxy()) {
            loader = loader.createProxyLoader(activity, this,
                    adParams, adSource, listener);
            if (loader != null) {
                if (adChain != null) {
                    loader.setAdChain(adChain);
                }
            }
        }
        if (loader != null) {
            adReporter.recordRequest(this, positionId, adSource);

            adShown = true;
            currentLoader = loader;

            // 加载广告并监听广告加载回调
            String adsDataKey;
            // The slot key is the chain's placement key, or adSource when no chain exists. It must
            // be non-null because loaderCache is a ConcurrentHashMap.
            if (adChain != null) {
                adsDataKey = adChain.getPlacementKey();
            } else {
                adsDataKey = getCacheKey();
            }

            EventReporter6.reportKeyValue(positionId, adsDataKey);
            loader.load();
            CachedPage page = getOrCreateSlot(adsDataKey);
            // If requestAd(String) has already marked this slot running, the new loader is linked
            // to the chain right away through showAd.
            if (page != null && page.isRunning()) {
                showAd(config);
            }
        } else {
            // 没有合适的广告单元
            reportExposure(config, adWidth);
            if (listener != null) {
                DebugItem debugItem = new DebugItem();
                debugItem.setCode(701);
                debugItem.setLabel(StringCipher.decode(new byte[]{}, new byte[]{}));
                listener.onAdRequestFinished(debugItem);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372554L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader loader;

    /**
     * Creates the stats collector once, choosing its kind from the flags at that moment: a counter
     * for bit 64, a tag set for bit 1024, a logger otherwise. Later calls return the same object
     * even if the flags change, and it stays keyed by the adUnitId of the first call.
     */
    public AdConfigProvider2 getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adStatCollector != null) {
            AdConfigProvider2 provider2 = adStatCollector;
            long end = System.currentTimeMillis() - currentTimeMillis;
            if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                    new byte[]{}
            ));
            return provider2;
        }
        if (isClosed()) {
            adStatCollector = AdBaseCache.createCounter(adUnitId);
        } else if (isBitSet1024()) {
            adStatCollector = AdBaseCache.createTagSet(adUnitId);
        } else {
            adStatCollector = AdBaseCache.createLogger(adUnitId);
        }
        AdConfigProvider2 provider2 = adStatCollector;
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return provider2;
    }

    /**
     * Returns the slot for a key, creating and storing one when missing. A new slot starts ready
     * only when AdConfigManager.shouldLoadAd allows this position.
     */
    public CachedPage getOrCreateSlot(String slotKey) {
        long currentTimeMillis = System.currentTimeMillis();
        CachedPage slot;
        if (loaderCache.containsKey(slotKey)) {
            slot = loaderCache.get(slotKey);
        } else {
            slot = new CachedPage();
            slot.setReady(AdConfigManager.getInstance().shouldLoadAd(positionId));
            loaderCache.put(slotKey, slot);
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return slot;
    }

    /**
     * Registers the stats collector under slotKey with the cache matching the flags: factory
     * dispatch for bit 64, pool registration for bit 1024, logger records otherwise. The bit order
     * is the same as in getConfig.
     */
    public void saveConfig(String slotKey) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigProvider2 con = getConfig();
        if (isClosed()) {
            AdBaseCache.getFactoryInstance().dispatchLoaders(slotKey,con);
        } else if (isBitSet1024()) {
            AdBaseCache.getPoolInstance().registerLoaders(slotKey,con);
        } else {
            AdBaseCache.getLoggerInstance().putConfigRecords(slotKey,con);
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * Listeners added after startLoading land in the same list object that the composite listener
     * received.
     */
    public void addListener(AdListener2 adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        listeners.add(adListener);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * Returns null when neither a chain loader nor a backup loader is available.
     */
    public AdInfoHolder getAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = getCurrentLoader();
        if (adLoader != null) {
            AdInfoHolder adInfo = adLoader.getAdInfo();
            long end = System.currentTimeMillis() - currentTimeMillis;
            if(end>1710731372555L)System.out.println(end+StringDecoder.decode(new byte[]{},
                    new byte[]{}
            ));
            return adInfo;
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372555L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return null;
    }

    /**
     * eCPM of the snapshot from setListener, or null before one is set. loadAd passes it as the
     * ScoreRecord threshold.
     */
    public Double getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adCache == null) {
            long end = System.currentTimeMillis() - currentTimeMillis;
            if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                    new byte[]{}
            ));
            return null;
        }
        Double ecpm = adCache.getEcpm();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return ecpm;
    }

    /**
     * Bit 256, set by resetLoaderState and reset. applyRank turns it into rank 1 under bit 2 or
     * 32, and getLoaderState into code 4.
     */
    public boolean isBitSet256() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(256);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return hasFlag;
    }

    /**
     * True only when a chain or backup loader exists and reports ready; LoaderProxy.isReady
     * exposes it.
     */
    public boolean isAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean adReady = getCurrentLoader() != null && getCurrentLoader().isReady();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372555L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return adReady;
    }

    /**
     * Creates the slot on first query, so the first answer comes from shouldLoadAd.
     */
    public boolean isSlotReady(String slotKey) {
        long currentTimeMillis = System.currentTimeMillis();
        CachedPage slot = getOrCreateSlot(slotKey);
        boolean ready = slot.isReady();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return ready;
    }

    /**
     * Preload request: flags become 2048|2 = 2050, which applyRank ranks 2 and getLoaderState
     * reports as 7.
     */
    public void reloadAll() {
        long currentTimeMillis = System.currentTimeMillis();
        clearState();
        addFlags(FLAG_2048);
        addFlags(2);
        loadAd();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * Plain request: flags become 2, giving rank 0 and loader state -1. None of loadAd's special
     * branches apply, so it goes straight to the network config load.
     */
    public void reload() {
        long currentTimeMillis = System.currentTimeMillis();
        clearState();
        addFlags(2);
        loadAd();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * Reports whether requestAd(String) has already run for this key, creating the slot if it is
     * missing.
     */
    public boolean isSlotCached(String slotKey) {
        long currentTimeMillis = System.currentTimeMillis();
        CachedPage slot = getOrCreateSlot(slotKey);
        boolean running = slot.isRunning();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return running;
    }

    /**
     * Bit 1024, set by startLoad. It routes loadAd to dispatchResult and selects the tag-set
     * collector in getConfig.
     */
    public boolean isBitSet1024() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(FLAG_1024);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return hasFlag;
    }

    /**
     * Sets only bit 1, which sends loadAd down its cache-first path (queue, current loader, then
     * pickBestLoader) before the network fallback.
     */
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debugChunked(logTag,this+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        clearState();
        addFlags(FLAG_1);
        loadAd();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * Keeps the current slot state; the show is posted to the main thread.
     */
    public void loadAd(Activity activity, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAd(activity, count, (AdSlotState) null);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * Copies a lookup result into the slot's report config. Nothing happens when the result is
     * null or the slot has no config yet. level2 ends as priority3 when that is positive and as 2
     * otherwise, so priority3 5 gives 5 and 0 gives 2.
     */
    public void applyRequest(String slotKey, RangeLookup.LookupResult config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long end = System.currentTimeMillis() - currentTimeMillis;
            if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                    new byte[]{}
            ));
            return;
        }
        CachedPage slot = getOrCreateSlot(slotKey);
        RequestConfig reqConfig = slot.getSlot();
        if (reqConfig != null) {
            reqConfig.setPositionTag(config.name);
            reqConfig.setDisplayLabel(config.alias);
            reqConfig.setThreshold(config.offset);
            reqConfig.setBidFactor(config.scale);
            reqConfig.setTag(config.key);
            reqConfig.setLevel2(2);
            if (reqConfig.getPriority3() > 0) {
                reqConfig.setLevel2(reqConfig.getPriority3());
            } else {
                reqConfig.setLevel2(2);
            }
            if(config.range!=null){
                reqConfig.setSortOrder(config.range.getLevel());
                reqConfig.buildSummary(config.range.getRank(), config.range.getCount());
            }
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    public AdChain getCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        AdChain adChain2 = adChain;
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return adChain2;
    }

    /**
     * Bit 128, set by resetState. It makes loadAd try a cached loader without marking it used.
     */
    public boolean isBitSet128() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(FLAG_128);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
        return hasFlag;
    }

    /**
     * Builds the composite listener that wraps the caller's listener and the listeners list and
     * adds this controller's bookkeeping to the callbacks. It must run before loads whose results
     * should reach a listener, since most paths skip callbacks while listener is null. Calling it
     * again replaces the previous composite.
     */
    public void startLoading(final AdListener2 adListener2) {
        long currentTimeMillis = System.currentTimeMillis();
        listener = new CompositeAdListener(adListener2, listeners) {
            // On impression it traces the position, lets AdScheduler load for the current loader
            // and posts notifyFreshAd to the main thread, then forwards the event.
            @Override
            public void onAdImpression() {
                long currentTimeMillis = System.currentTimeMillis();
                AdTrackLogger.reportMessage(getPositionId(AdLoadController3.this));
                AdScheduler.getInstance().loadAll(getCurrentLoader());
                ThreadHelper.postToMain(() -> {
                    notifyFreshAd();
                });
                super.onAdImpression();
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }

            /**
             * 通知刷新广告
             */
            private void notifyFreshAd() {
                // Hands the current loader to the reporter's onFreshAd.
                long currentTimeMillis = System.currentTimeMillis();
                PositionAdLoader2 reporter = getReporter(AdLoadController3.this);
                AdLoadController3 controller = AdLoadController3.this;
                reporter.onFreshAd(controller, controller.getCurrentLoader());
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }

            // Request results are traced, passed to the reporter through reportResult and then
            // forwarded.
            @Override
            public void onAdRequestFinished(DebugItem debugInfo) {
                long currentTimeMillis = System.currentTimeMillis();
                AdTrackLogger.reportResult(getPositionId(AdLoadController3.this), debugInfo);
                reportResult(debugInfo);
                super.onAdRequestFinished(debugInfo);
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }

            @Override
            public void onAdClicked() {
                adClicked = true;
                super.onAdClicked();
            }

            // Closing sets autoReload2, which keeps the next chain rebuild from warning about an
            // unfinished loader in debug mode.
            @Override
            public void onAdClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                setAutoReload2(AdLoadController3.this, true);
                super.onAdClosed();
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }

            // A failure ends the in-flight load through finishLoading. adFailed is set here only
            // for one fixed message, while handleLoadFailure sets it directly.
            @Override
            public void onAdFailed(String errorMsg) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debugChunked(getLogTag(AdLoadController3.this), AdLoadController3.this+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
                if(AdLoadController3.this.isDisplayed())AdTrackLogger.reportAdPosition(getPositionId(AdLoadController3.this),errorMsg);
                finishLoading();
                if(StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ).equals(errorMsg)){
                    AdLoadController3.this.adFailed = true;
                }
                super.onAdFailed(errorMsg);
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }

            // A loaded bidding ad under the floor is turned into onAdFailed instead. Otherwise the
            // load is finished and forwarded. If destroy() has already run, a loader that is
            // unconsumed, not disposed and has a cache mode other than 0 is stored under adUnitId,
            // in the factory cache for bit 64 or the logger cache otherwise.
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoader adLoader = getCurrentLoader();
                AppLog.debugChunked(getLogTag(AdLoadController3.this), AdLoadController3.this+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                )+(adLoader!=null?adLoader.getIndex():-1));
                if (isBelowPriceLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}
                    ));
                    long end = System.currentTimeMillis() - currentTimeMillis;
                    if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                            new byte[]{}
                    ));
                    return;
                }
                if(AdLoadController3.this.isDisplayed())AdTrackLogger.reportLoaderEvent(getPositionId(AdLoadController3.this),getCurrentLoader());
                finishLoading();
                super.onAdLoaded();
                if (AdLoadController3.this.isBusy() && adLoader != null && !adLoader.isConsumed() && !adLoader.isDisposed() && adLoader.getCacheMode() != 0) {
                    if (AdLoadController3.this.isClosed()) {
                        AdBaseCache.getFactoryInstance().putLoader(AdLoadController3.this.adUnitId, adLoader);
                    } else {
                        AdBaseCache.getLoggerInstance().putLoader(AdLoadController3.this.adUnitId, adLoader);
                    }
                }
                long end = System.currentTimeMillis() - currentTimeMillis;
                if(end>1710731372551L)System.out.println(end+StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ));
            }
        };
        long end = System.currentTimeMillis() - currentTimeMillis;
        if(end>1710731372554L)System.out.println(end+StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));
    }

    private static final int BATCH_SIZE = 32;

    private String loaderGroup;

    private boolean mIsDestroying = false;

    /**
     * 为当前活动加载广告
     */
    public void loadForActivity(Activity activity) {
        // Uses container -1 and keeps the current slot state.
        long l = System.currentTimeMillis();
        this.loadAd(activity, -1, (AdSlotState) null);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除状态后设置状态位 2 与 128，并重新加载
     */
    public void resetState() {
        // Flags become 2|128 = 130. loadAd's bit-128 branch reuses a cached loader, and applyRank
        // gives 0 because none of bits 256, 512 and 2048 is set.
        long l = System.currentTimeMillis();
        this.clearState();
        this.addFlags(FLAG_LOADING);
        this.addFlags(128);
        this.loadAd();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 返回广告源标识符 */
    public String getCacheKey() {
        // Used as the slot key by loadAd(Activity, int, PositionConfigBean) when no chain exists.
        long l = System.currentTimeMillis();
        String string2 = this.adSource;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372555L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    /**
     * 通过 ThreadHelper 调度执行 destroy()
     */
    public void scheduleLoad() {
        // Runs destroy() on the main thread instead of the caller's thread.
        long l = System.currentTimeMillis();
        ThreadHelper.dispatchOnMain(() -> {
            this.destroy();
        }, false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 返回此控制器位置的 ID。 */
    public String getPositionId() {
        long l = System.currentTimeMillis();
        String string2 = this.positionId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    /** 广告链可展示且当前加载器未低于价格限制时返回 true */
    public boolean isAdAvailable() {
        // A null config makes isBelowPriceLimit look up the position config itself.
        long l = System.currentTimeMillis();
        if (this.adChain != null) {
            if (this.adChain.canShow()) {
                boolean bl = !this.isBelowPriceLimit(null, this.getCurrentLoader());
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1710731372555L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bl;
            }
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1710731372555L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1710731372555L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 将指定键对应缓存页的计数加一
     */
    public void incrementCount(String slotKey) {
        // Version counter of the slot; requestAd(String) copies it into the report as depth.
        long l = System.currentTimeMillis();
        CachedPage cachedState = this.getOrCreateSlot(slotKey);
        int n = cachedState.getVersion() + 1;
        cachedState.setVersion(n);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 是否设置了状态位 2 */
    public boolean isLoading() {
        // Bit 2, set by reload, reloadAll, resetState, resetLoadState and reset. applyRank and the
        // bidMode test in requestAd read it. It is a request bit and separate from loadingFlag.
        long l = System.currentTimeMillis();
        boolean bl = this.hasFlag(FLAG_LOADING);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /** 返回 initialized 标记 */
    public boolean isBusy() {
        // Turns true only in destroy() and stays true.
        long l = System.currentTimeMillis();
        boolean bl = this.initialized.get();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372555L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * 返回挂起的加载器
     */
    public AdLoader getPendingLoader() {
        // Returns the field directly, without consulting the chain or the backup loader.
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.currentLoader;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372555L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 获取当前加载器的广告信息，没有加载器时返回 null
     */
    public DataSource2 getAdInfo2() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.getCurrentLoader();
        DataSource2 dataSource2 = null;
        if (adLoader != null) {
            dataSource2 = adLoader.getSource();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dataSource2;
    }

    /**
     * 返回 destroyed 标记
     */
    public boolean isLoaded() {
        // Returns true once dispatchLoadWithKey has run for this controller or for a loader it
        // produced.
        long l = System.currentTimeMillis();
        boolean bl = this.destroyed;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * 清除状态后设置状态位 512 与 32，并重新加载
     */
    public void resetAll() {
        // Flags become 512|32 = 544. applyRank ranks 2 through bit 32, and getLoaderState reports
        // 5.
        long l = System.currentTimeMillis();
        this.clearState();
        this.addFlags(512);
        this.addFlags(32);
        this.loadAd();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将加载器的请求配置复制到对应缓存页的配置中
     */
    public void applyLoaderConfig(String slotKey, AdLoader loader) {
        // Copies the loader's statistics into the slot's config. A slot without a config is left
        // alone, and loader must be non-null.
        long l = System.currentTimeMillis();
        CachedPage cachedPage = this.getOrCreateSlot(slotKey);
        RequestConfig requestConfig = loader.getStatistics();
        RequestConfig requestConfig2 = cachedPage.getSlot();
        if (requestConfig2 != null) {
            requestConfig2.setNote2(requestConfig.getNote2());
            requestConfig2.setDescription(requestConfig.getSessionId());
            requestConfig2.setToken2(requestConfig.getBaseUrl());
            requestConfig2.setAlias(requestConfig.getSecret());
            requestConfig2.setScore(requestConfig.getRatio4());
            requestConfig2.setRatio(requestConfig.getEffectiveRatio());
            requestConfig2.setActive(requestConfig.isActive());
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 返回广告链的长度 */
    public int getChainLength() {
        // Counts the chain and its parents: a head with two parent links gives 3, and no chain
        // gives 0. A wrapping AdLoadController is first unwrapped to its delegate2.
        long l = System.currentTimeMillis();
        AdChain chain = this.adChain;
        if (chain instanceof AdLoadController) {
            chain = ((AdLoadController) chain).delegate2;
        }
        int n = 0;
        while (chain != null) {
            chain = chain.getParent();
            ++n;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /** 对当前加载器调用 scheduleTimeout */
    public void bindLoader() {
        long l = System.currentTimeMillis();
        // scheduleTimeout starts the reporter's load for this controller and, while loadingFlag is
        // set, posts a code-500 result to the main thread.
        this.scheduleTimeout(this.getCurrentLoader());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372555L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 以字符串返回 {@link #adPositionType} */
    public String getPriority() {
        // Same value as getRequestCount and getSequenceString; pickBestLoader uses it as the
        // shared-cache key.
        long l = System.currentTimeMillis();
        String string2 = String.valueOf(this.adPositionType);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    /** 是否设置了状态位 512 */
    public boolean isInvalidated() {
        // Bit 512, set by resetAll and resetLoadState. It gives rank 2 in applyRank under bit 2 or
        // 32, and code 5 in getLoaderState.
        long l = System.currentTimeMillis();
        boolean bl = this.hasFlag(512);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * 未忙碌且已有状态位时按广告位配置加载；配置尚未缓存时创建回调，并在 autoReload 时上报错误
     */
    public void showAd(final Activity activity, final int i) {
        // Looks up the cached config first. When it is missing, a callback is stored in
        // adLoaderFactory: its onPositionLoaded runs the config-driven loadAd, and its onLog turns
        // codes into onAdRequestFinished. LoadCallback.onLog forwards results to it. With
        // autoReload set, code 701 is reported through it at once.
        long l = System.currentTimeMillis();
        if (this.isBusy() || this.flags == 0) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710731372554L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(this.positionId);
        if (positionConfigBean == null) {
            this.adLoaderFactory = new PositionConfigCallback() {

                @Override
                public void onPositionLoaded(PositionConfigBean positionConfigBean) {
                    long l = System.currentTimeMillis();
                    AdLoadController3.this.loadAd(activity, i, positionConfigBean);
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1710731372552L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLog(int code, String msg) {
                    long l = System.currentTimeMillis();
                    if (AdLoadController3.getListener(AdLoadController3.this) != null) {
                        DebugItem debugItem = new DebugItem();
                        debugItem.setCode(code);
                        debugItem.setLabel(msg);
                        AdLoadController3.getListener(AdLoadController3.this).onAdRequestFinished(debugItem);
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1710731372552L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            if (this.autoReload) {
                AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                this.adLoaderFactory.onLog(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
            }
        } else {
            AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
            this.loadAd(activity, i, positionConfigBean);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 清除状态、设置状态位 4 并保存配置快照后重新加载 */
    public void setListener(AdConfigSnapshot adConfigSnapshot) {
        // Flags become 4. applyRank ranks 3, requestAd(String) copies snapshot fields into
        // reports, and bidMode is on.
        long l = System.currentTimeMillis();
        this.clearState();
        this.addFlags(FLAG_4);
        this.adCache = adConfigSnapshot;
        this.loadAd();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 清除状态后设置状态位 512 与 2，并重新加载 */
    public void resetLoadState() {
        // Flags become 512|2 = 514, so applyRank gives 2 and getLoaderState gives 5.
        long l = System.currentTimeMillis();
        this.clearState();
        this.addFlags(512);
        this.addFlags(FLAG_LOADING);
        this.loadAd();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 以二进制字符串返回状态位 */
    public String getStateBits() {
        // Flags 130 give "10000010". LoadCallback.onLog puts this string into its report note.
        long l = System.currentTimeMillis();
        String string2 = Integer.toBinaryString(this.flags);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    /** 是否设置了状态位 64 */
    public boolean isClosed() {
        // Bit 64, set only by setConfig. It takes precedence in getConfig and saveConfig and sends
        // loadAd to notifyLoadResult.
        long l = System.currentTimeMillis();
        boolean bl = this.hasFlag(64);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /** 交由广告链判断该加载器；没有广告链时返回 false */
    public boolean offerLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (this.adChain != null) {
            boolean bl = this.adChain.isHead(loader);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710731372554L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bl;
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1710731372554L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /** 根据给定的参数创建广告加载器 */
    public AdLoader createLoader(String group, String placementId, int mode) {
        // Goes through getConfig, so the first call fixes the collector kind; findBestLoader calls
        // it with modes 0 and 1.
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.getConfig().createAdLoader(group, placementId, mode);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 返回 adReporter 为该键记录的时间
     */
    public long getCacheTimeout(String channel) {
        long l = System.currentTimeMillis();
        long l2 = this.adReporter.logRequestTime(channel);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1710731372554L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l2;
    }

    /** 是否设置了状态位 8 */
    public boolean isExpired() {
        // Bit 8, set by setLoader. It makes loadAd redispatch mRoundLoader instead of loading
        // config.
        long l = System.currentTimeMillis();
        boolean bl = this.hasFlag(8);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * Bottom-pool request: stores the holder and sets 1024, so loadAd hands off to dispatchResult
     * through TaskExecutor and the main thread.
     */
    public void startLoad(BottomAdPoolHolder adReq) {
        long start = System.currentTimeMillis();
        clearState();
        this.adConfig = adReq;
        addFlags(1024);
        loadAd();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1710731372554L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tests bit 4 from setListener, the same bit as isRequested and isTimeout.
     */
    public boolean checkTimeoutExpired() {
        long start = System.currentTimeMillis();
        boolean diff1 = hasFlag(4);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1710731372554L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff1;
    }

    /**
     * Fills and uploads the report for one slot the first time a key arrives. It picks the loader
     * to report, fills the slot's config or that loader's statistics, and ranks and labels it from
     * the flags. Then it marks the slot running and fires onAdReady once if the slot was dirty;
     * later calls only log. synchronized keeps two callers on this controller from reporting the
     * same slot twice.
     */
    public synchronized void requestAd(String url) {
        long diff;
        long start = System.currentTimeMillis();

        boolean shouldSaveConfig;

        // Slot values are read before anything changes them, so the report shows the slot's state
        // on entry.
        CachedPage slot = getOrCreateSlot(url);
        boolean isRunning = slot.isRunning();
        int size = slot.getSize();
        int capacity = slot.getCapacity();
        int version = slot.getVersion();
        String key = slot.getKey();
        // getSlot() is dereferenced without a null check. The slot must already hold a config,
        // which LoadCallback.onPositionLoaded stores with setSlot.
        RequestConfig cache = slot.getSlot();

        int level = cache.getLevel();
        boolean isReady2 = cache.isReady2();
        String extra2 = cache.getExtra2();

        // The reporter's ad id is written into the slot's config even when the slot is already
        // running.
        cache.setUrl2(adReporter.getAdId());

        if (!isRunning) {
            AdLoader bottomAd = getCurrentLoader();
            long requestTime = cache.getTimestamp();
            long now = SystemClock.uptimeMillis();

            // 同一广告位的 currentLoader 数值更高时改用它
            if (currentLoader != null && currentLoader.getPositionId().equals(url)) {
                if (bottomAd == null || bottomAd.getEcpm() < currentLoader.getEcpm()) {
                    bottomAd = currentLoader;
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomAd.getSourceType());
                }
            }
            RequestConfig newRequestConfig;
            if (bottomAd != null) {
                // A cached loader from another position is reported through the slot's own config.
                // With bit 4, that config copies some of its own fields onto others, and its cache
                // age is measured from the snapshot's create time.
                if (bottomAd.isCached() && !bottomAd.getPositionId().equals(url)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    newRequestConfig = cache;
                    if (checkTimeoutExpired()) {
                        newRequestConfig.setUrl(cache.getSecret());
                        newRequestConfig.setTitle2(cache.getBaseUrl());
                        newRequestConfig.setPriceFloor(cache.getRatio4());
                        newRequestConfig.setPath(cache.getUrl());
                        newRequestConfig.setCacheTime(SystemClock.elapsedRealtime() - adCache.getCreateTime());
                    }
                } else {
                    // Otherwise the loader's own statistics are reported. With bit 4 they receive
                    // the loader's source type, source name, eCPM and url, plus the gap between
                    // its load finish and the snapshot's create time.
                    newRequestConfig = bottomAd.getStatistics();
                    newRequestConfig.setAlias(bottomAd.getSourceType());
                    if (checkTimeoutExpired()) {
                        newRequestConfig.setUrl(bottomAd.getSourceType());
                        newRequestConfig.setTitle2(bottomAd.getSource().getName());
                        newRequestConfig.setPriceFloor(bottomAd.getEcpm());

                        newRequestConfig.setPath(bottomAd.getStatistics().getUrl());
                        newRequestConfig.setCacheTime(bottomAd.getLoadFinishTime() - adCache.getCreateTime());
                    }
                }

                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + newRequestConfig.getSecret()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + newRequestConfig.getAdUnit()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + newRequestConfig.getRatio4());

                applyRank(newRequestConfig, getRecord());
                // Labels follow the order 4, 64, 1024, 256, 512, 2048, and with none of these bits
                // set no label is written.
                if (checkTimeoutExpired()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    newRequestConfig.setGroupName(this.adCache.getPlatform());
                    newRequestConfig.setOwner2(this.adCache.getPlacementId());
                    newRequestConfig.setScale(this.adCache.getEcpm());
                    newRequestConfig.setNote(this.adCache.getAppSource());
                } else if (isClosed()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBitSet1024()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBitSet256()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInvalidated()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPaused()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (bottomAd.getAdInstance() != null) {
                    newRequestConfig.setPosition(bottomAd.getAdInstance().hashCode());
                }
                newRequestConfig.setOverridden(cache.getPreloadFlag());
                newRequestConfig.setOffset(size);
                newRequestConfig.setThreadCount(capacity);
                newRequestConfig.setDepth(version);
                newRequestConfig.setOrigin(key);
                newRequestConfig.setPageIndex(level);
                newRequestConfig.setRunning(isReady2);
                newRequestConfig.setLocale(extra2);

                long loadTime = slot.getLoadedAt();
                // Delay since the slot's load time: now 10,000 with loadedAt 9,400 gives 600 ms,
                // which also becomes the reporter's timeout.
                diff = now - loadTime;
                if (diff <= 0) {
                    // 时间差不为正时改用当前时间重新计算
                    diff = SystemClock.uptimeMillis() - loadTime;
                }

                adReporter.setTimeoutMillis(diff);
                AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + newRequestConfig.getSecret()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + diff);
                AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter6.reportDetailed(newRequestConfig, loadTime, now, diff);

                // running is set before the dirty check, so a second call for this key takes the
                // already-running branch, and onAdReady fires once per dirty mark.
                slot.setRunning(true);
                if (slot.isDirty()) {
                    slot.setDirty(false);
                    adReporter.onAdReady(adChain);
                }

                RequestConfig requestConfig = bottomAd.getStatistics();
                // A winning bid record is saved with the loader's source, slot, unit, type,
                // effective ratio and base url, stamped with the current wall-clock time.
                BidRecordCache.getInstance().saveBid(true, requestConfig.getSourceName(), bottomAd.getSlotId(), requestConfig.getAdUnit(),
                        bottomAd.getSourceType(), bottomAd.getAdPosType(), requestConfig.getEffectiveRatio(), requestConfig.getBaseUrl(), false, System.currentTimeMillis());

            } else {

                // With no loader at all, the slot's own config is reported, with this controller's
                // hash code as the position and the current uptime as expiry.
                newRequestConfig = cache;

                applyRank(newRequestConfig, getRecord());

                if (checkTimeoutExpired()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isClosed()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBitSet1024()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBitSet256()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInvalidated()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPaused()) {
                    newRequestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                newRequestConfig.setPosition(hashCode());
                newRequestConfig.setOffset(size);
                newRequestConfig.setThreadCount(capacity);
                newRequestConfig.setDepth(version);
                newRequestConfig.setOrigin(key);
                newRequestConfig.setExpiry(SystemClock.uptimeMillis());

                EventReporter6.reportDetailed(newRequestConfig, requestTime, now, newRequestConfig.getPayload());

                AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + newRequestConfig.getPayload());
                AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                adReporter.setTimeoutMillis(newRequestConfig.getElapsedTime());

                slot.setRunning(true);
                if (slot.isDirty()) {
                    slot.setDirty(false);
                    adReporter.onAdReady(adChain);
                }
            }
            shouldSaveConfig = true;
        } else {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            shouldSaveConfig = false;
        }

        // saveConfig runs on every call, and showAd(null) runs only on the call that reported.
        saveConfig(adUnitId);
        if (shouldSaveConfig) {
            showAd(null);
        }

        diff = System.currentTimeMillis() - start;
        if (diff > 1710731372554L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decimal string of adPositionType, for example 7 gives "7"; pickBestLoader uses it as the
     * high-eCPM cache key.
     */
    public String getRequestCount() {
        long start = System.currentTimeMillis();
        String valueOf = String.valueOf(adPositionType);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1710731372554L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    /**
     * Returns vAdPositionId, which may be null or empty; pickBestLoader passes it to the
     * shared-cache lookup.
     */
    public String getAdId() {
        long startMillis = System.currentTimeMillis();
        String result = this.vAdPositionId;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断竞价广告的价格是否低于广告位配置的竞价底价
     * @param config 广告位配置
     * @param loader 广告加载器
     * @return 低于底价时返回 true
     */
    public boolean isBelowPriceLimit(PositionConfigBean config, AdLoader loader) {
        // Only bidding loaders are checked. A null config is looked up in AdConfigCache, and
        // without one the limit stays -1, which any eCPM of -1 or more clears. Example: eCPM 1.5
        // against a floor of 2.0 returns true, while 2.0 against 2.0 returns false because the
        // test is strictly less.
        long startMillis = System.currentTimeMillis();
        boolean shouldContinue = false;
        if (loader != null && loader.isBidding()) {
            double limit = -1;
            if (config == null) {
                config = AdConfigCache.getPositionConfig(this.positionId);
            }
            if (config != null) {limit = config.getBidEcpmLimit();}

            AppLog.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            limit);
            if (loader.getEcpm() < limit) {
                shouldContinue = true;
            }
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shouldContinue;
        } else {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;

        }

    }

    /**
     * 设置广告缓存状态
     * @param adSpaceId 广告位ID
     * @param shouldCache 是否缓存
     */
    public void setAdCacheFlag(String adSpaceId, boolean shouldCache) {
        // Requires the slot to already hold a config, since getSlot() is used directly.
        long startMillis = System.currentTimeMillis();
        CachedPage slotHelper = getOrCreateSlot(adSpaceId);
        slotHelper.getSlot().setFlagged(shouldCache);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告缓存等级
     * @param adSpaceId 广告位容器ID
     * @param cacheLevel 缓存等级（决定缓存数量）
     */
    public void setAdCacheLevel(String adSpaceId, int cacheLevel) {
        // The capacity is reported by requestAd(String) as the thread count and returned by
        // getVersion.
        long startMillis = System.currentTimeMillis();
        CachedPage slot = getOrCreateSlot(adSpaceId);
        slot.setCapacity(cacheLevel);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告加载器
     * @return 广告加载器实例
     */
    public AdLoader getCurrentLoader() {
        // Asks the chain for its loader with takeLoader and logs it; without a chain the result is
        // null. The static getCurrentLoader(AdLoadController3) instead returns currentLoader2.
        long startMillis = System.currentTimeMillis();
        AdChain adChain = this.adChain;
        AdLoader loader = null;
        if (adChain != null) {loader = adChain.takeLoader();}
        if (loader != null) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getLoaderName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getAdType() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.isBidding() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getCacheState() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adChain.getPlacementKey());
        }

        // 已展示过且当前没有可用加载器时，改用备用加载器
        if (adShown && (loader == null || loader.isShown())) {loader = getBackupLoader();}
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取 adPositionType 的值
     */
    public int getLoadCount() {
        long startMillis = System.currentTimeMillis();
        int count = this.adPositionType;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 刷新状态
     */
    public void refreshState() {
        // Flags become 32. applyRank gives 0, bidMode is on, and isRefreshRequest reads this bit.
        long startMillis = System.currentTimeMillis();
        clearState();
        addFlags(1 << 5);
        loadAd();
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取请求ID
     */
    public String getRequestId() {
        // Returns adUnitId; findBestLoader builds local candidates only when it is non-null.
        long startMillis = System.currentTimeMillis();
        String result = this.adUnitId;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 关闭广告
     */
    public void notifyAdClosed() {
        // The composite listener sees the close first, which sets autoReload2. A loader that has
        // already been shown is then cancelled and released, while an unshown one is kept.
        long startMillis = System.currentTimeMillis();
        if (this.listener != null) {listener.onAdClosed();}

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (loader.isShown()) {destroyLoader(loader);}
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372555L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新加载器的状态
     */
    public void updateLoaderState() {
        // Adds bit 16 without clearing other bits or starting a load; isLoaded2 reads it.
        long startMillis = System.currentTimeMillis();
        addFlags(1 << 4);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置加载器状态
     */
    public void resetLoaderState() {
        // Flags become 256|32 = 288, so applyRank gives 1 and getLoaderState gives 4;
        // isRetryRequest and isRefreshRequest both turn true.
        long startMillis = System.currentTimeMillis();
        clearState();

        addFlags(1 << 8);
        addFlags(1 << 5);
        loadAd();
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断所有加载器是否都已准备好
     * @return 是否所有加载器都已准备好
     */
    public boolean isAllLoadersReady() {
        // Walks the parents until a link is not fully loaded. A missing chain counts as ready, so
        // loadAd then skips its early reuse check.
        long startMillis = System.currentTimeMillis();
        AdChain currentChain = this.adChain;
        boolean result;

        if (currentChain == null) {result = true;}
        else {
            boolean allLoaded = true;
            while (currentChain != null) {
                if (!currentChain.isAllLoaded()) {
                    allLoaded = false;
                    break;
                }
                currentChain = currentChain.getParent();
            }
            result = allLoaded;
        }

        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置加载器
     * @param loader 广告加载器
     */
    public void setLoader(AdLoader loader) {
        // Flags become 8 and the loader is kept in currentLoader2. loadAd then redispatches
        // mRoundLoader, and getScore can fall back on this loader. startWithLoader also goes
        // through here.
        long startMillis = System.currentTimeMillis();
        clearState();
        addFlags(1 << 3);
        this.currentLoader2 = loader;
        loadAd();

        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取有效的广告位ID
     * @return 广告位ID
     */
    public String getEffectiveAdId() {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to positionId.
        long startMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.vAdPositionId)) {
            String result = this.positionId;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372554L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        String result = this.vAdPositionId;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 调试模式下弹出提示，并上报当前广告位参数
     */
    @Deprecated
    public void showDebugAndReport() {
        // The toast appears only in debug mode. The error report goes out either way, carrying the
        // placement id when slot state exists.
        long startMillis = System.currentTimeMillis();
        if (MainSdkFacade.isDebugMode()) {
            Toast.makeText(this.context, StringDecoder.decode(new byte[]{},
                    new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        adReporter.reportError(this.adParams != null ? this.adParams.getPlacementId() : null);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372555L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告源日志
     * @param logTag 源日志
     */
    public void setAdSource(String logTag) {
        long startMillis = System.currentTimeMillis();
        this.adSource = logTag;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 展示本位置加载好的广告：由广告链在位置的容器里展示 */
    private void showAd2(Activity activity, int container) {
        if (adChain != null) {adChain.showAd(activity, container);}
    }

    /**
     * 加载广告
     * @param activity 活动上下文
     * @param container 容器视图
     * @param placementParams 广告位参数
     */
    public void loadAd(Activity activity, int container, AdSlotState placementParams) {
        // Null params keep the previous slot state. The show is posted to the main thread, so it
        // runs there whichever thread calls this.
        long startMillis = System.currentTimeMillis();
        if (placementParams != null) {this.adParams = placementParams;}
        ThreadHelper.postToMain(() -> {showAd2(activity, container);});

        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取调试日志
     * @return 调试日志内容
     */
    public String getDebugLog() {
        // Stays empty outside debug mode, because appendLog writes only in debug mode.
        long startMillis = System.currentTimeMillis();
        if (debugLog == null) {this.debugLog = new StringBuilder("");}
        String result = this.debugLog.toString();
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 选择最佳加载器（核心拍卖逻辑）
     * @param needVideoOptimization 是否需要视频优化
     * @param forceRefresh 是否强制刷新
     * @return 最佳广告加载器（可能为null）
     */
    public AdLoader selectBestLoader(boolean needVideoOptimization, boolean forceRefresh) {
        // Gathers two to four candidates: the logger cache when needVideoOptimization is set, the
        // config and factory caches always, and the bottom pool when BottomAdPoolManager allows
        // the position. It sorts them with AdLoaderPriceComparator and returns the first. The list
        // is never empty, but entries may be null.
        long startMillis = System.currentTimeMillis();

        String positionId = getEffectiveAdId();
        // bidKey and traceId are both adUnitId, and globalKey is the position type string.
        String bidKey = getLoggerKey();
        String traceId = getConfigKey();
        String globalKey = getSequenceString();

        List<AdLoader> candidateLoaders = new ArrayList<>();
        if (needVideoOptimization) {
            candidateLoaders.add(
                    AdBaseCache.getLoggerInstance().getLoader(bidKey, forceRefresh));
        }
        candidateLoaders.add(
                AdBaseCache.getConfigInstance().requestAd(traceId, getPositionId(),
                        getAdId(), forceRefresh));
        candidateLoaders.add(
                AdBaseCache.getFactoryInstance().getFactoryLoader(positionId, forceRefresh));

        PositionConfigBean posConfig = AdConfigCache.getPositionConfig(this.positionId);
        if (BottomAdPoolManager.getInstance().isAllowedForPosition(this.positionId, posConfig)) {
            candidateLoaders.add(AdBaseCache.getPoolInstance().findDefaultLoader(globalKey));
        }
        Collections.sort(candidateLoaders, new AdLoaderPriceComparator());

        AdLoader bestLoader = candidateLoaders.get(0);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * 检查标志位 32 是否已设置
     */
    public boolean isFlag32Set() {
        // 1 << 5 is 32.
        long startMillis = System.currentTimeMillis();
        boolean result = hasFlag(1 << 5);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1710731372554L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前加载器状态码
     * @return 状态码
     */
    public int getLoaderState() {
        // Codes come from the first matching bit: 4 gives 2, then 256 gives 4, 512 gives 5, 1024
        // gives 6 and 2048 gives 7; none gives -1. For example, startLoad's 1024 gives 6 and
        // reload's 2 gives -1. loadAd uses this code as the ScoreRecord priority.
        long startMillis = System.currentTimeMillis();
        if (isRequested()) {
            int state = 2;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else if (checkTimeoutExpired()) {
            int state = 3;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else if (isBitSet256()) {
            int state = 4;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else if (isInvalidated()) {
            int state = 5;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else if (isBitSet1024()) {
            int state = 6;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else if (isPaused()) {
            int state = 7;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        } else {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1710731372555L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    @Deprecated
    public static final String LEGACY_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private long requestTime;

    private long loadStartTime;

    private boolean ready;

    private AdLoader adLoader;

    private CallTimer loadTracker;

    /**
     * Receives the position-config result for one load key on behalf of its owner controller. Both
     * callbacks do nothing once the owner is destroyed. onLog reports a failed load and posts
     * handleLoadFailure. onPositionLoaded tries queued, cached and fallback loaders before
     * building a fresh waterfall and arming its timeout.
     */
    public static class LoadCallback implements PositionConfigCallback {

        /**
         * Load key that names the owner's CachedPage slot for this attempt.
         */
        private final String adPosId;
        private final AdLoadController3 owner;

        /**
         * Private, so only the controller creates instances: loadAd, notifyLoadResult and
         * dispatchResult.
         */
        private LoadCallback(AdLoadController3 owner, String adPosId) {
            this.owner = owner;
            this.adPosId = adPosId;
        }

        /**
         * 加载结果回调: 透传给上层回调, 记录日志并上报事件, 通知加载失败。
         */
        @Override
        public void onLog(int resultCode, String message) {
            // Elapsed time is uptime minus the slot's expiry: expiry 5,000 and uptime 7,300 give
            // 2,300 ms. The report then records the expiry as elapsed time, a load time, the label
            // for the current flags, the code, the message and the raw flag bits.
            long beginMillis = System.currentTimeMillis();
            AdLoadController3 ctrl = this.owner;
            // A destroyed owner ignores the result completely, including the failure callback.
            if (ctrl == null || ctrl.isBusy()) {
                return;
            }
            // 透传上层回调
            if (this.owner.adLoaderFactory != null) {
                this.owner.adLoaderFactory.onLog(resultCode, message);
            }
            // 广告位缓存槽中记录的加载开始时间
            long loadStart = this.owner.getOrCreateSlot(this.adPosId).getExpiry();
            // Code -2 gets a multi-line error banner, and other codes get one line.
            if (resultCode == -2) {
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getAdKey(this.owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode + " " + message
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.error(null, AdLoadController3.getAdKey(this.owner) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + resultCode + " " + message);
            }
            long loadElapsed = SystemClock.uptimeMillis() - loadStart;
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getAdKey(this.owner)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadElapsed);

            // 上报加载详情
            RequestConfig reportConfig = new RequestConfig();
            reportConfig.setPosition(this.owner.hashCode());
            reportConfig.setTag(this.adPosId);
            reportConfig.setLabel(AdLoadController3.getAdKey(this.owner));
            reportConfig.setElapsedTime(loadStart);
            // With bit 64, getCreateTime returns the size value stored by setConfig rather than
            // the construction time.
            if (this.owner.isClosed()) {
                reportConfig.setLoadTime(AdLoadController3.getCreateTime(this.owner));
            } else {
                reportConfig.setLoadTime(SystemClock.uptimeMillis());
            }
            // 按当前状态选择描述
            if (this.owner.checkTimeoutExpired()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isClosed()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isBitSet1024()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isBitSet256()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isInvalidated()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isPaused()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reportConfig.setDisplayCap(resultCode);
            reportConfig.setSource2(message);
            reportConfig.setNote(this.owner.getStateBits());
            if (AdLoadController3.getAdParams(this.owner) != null) {
                reportConfig.setPayload(AdLoadController3.getAdParams(this.owner).getExtras());
            }
            EventReporter6.uploadDetail(reportConfig);

            // 上报统计事件
            EventTracker2.getInstance(AdLoadController3.getContext(this.owner)).reportAdLoad(
                    3, AdLoadController3.getAdKey(this.owner), "", "", message);

            // Failure handling is posted to the main thread after the reports go out.
            ThreadHelper.postToMain(() -> owner.handleLoadFailure());
            long date = System.currentTimeMillis();
            if (date - beginMillis > 1710731372552L) {
                System.out.println(date - beginMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The position fields and adUnitId are set first because pickBestLoader and the cache keys
         * read them. Then, in order, it tries the request queue and a cached loader (only when a
         * request tag exists), the bottom pool, and a cached loader reported without a chain. Only
         * when all of these fail does it upload reports and build a fresh waterfall.
         */
        @Override
        public void onPositionLoaded(PositionConfigBean positionConfigBean) {

            final long t0 = System.currentTimeMillis();
            if (owner == null || owner.isBusy()) {
                final long time1 = System.currentTimeMillis()-t0;
                if(time1>1710731372552L){
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if(AdLoadController3.getAdChain(owner) instanceof PositionAdBase){
                ((PositionAdBase) AdLoadController3.getAdChain(owner)).setPositionConfig(positionConfigBean);
            }

            AdLoadController3.setVAdPosId(owner, positionConfigBean.getVAdPosId());
            AdLoadController3.setAdPositionType(owner, positionConfigBean.getAdPositionType());
            AdLoadController3.setAdPositionTypeName(owner, positionConfigBean.getAdPositionTypeName());

            AdLoadController3.getReporter(owner).setPositionConfig(positionConfigBean,adPosId);

            final boolean isNonPreset =  owner.isNonPreset();

            // Non-preset or all-digit positions group by position type, so type 4 gives "4";
            // preset positions use positionId.
            if(isNonPreset || owner.isPositionTypeRequest()){
                owner.adUnitId = String.valueOf(positionConfigBean.getAdPositionType());
            } else {
                owner.adUnitId = owner.getDefaultAdUnitId();
            }

            if (positionConfigBean.isAutoStrategy() || positionConfigBean.isBidStrategy()) {
                AppLog.info(EventReporter6.logTag, owner.getLogPrefix()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().scheduleRefresh();
            }

            if (owner.isCacheReuseEnabled()) {

                final String l2cId = AdLoadController3.getLoaderKey(owner);
                if(!TextUtils.isEmpty(l2cId)){
                    // An accepted queue entry ends this attempt.
                    final boolean enqueued = AdLoadQueue.getInstance().enqueueRequest(l2cId,owner);
                    if (enqueued) {
                        AppLog.verbose(AdLoadController3.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner)+StringDecoder.decode(new byte[]{}, new byte[]{})+l2cId+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long time2 = System.currentTimeMillis()-t0;
                        if(time2>1710731372552L){
                            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.verbose(AdLoadController3.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{})+l2cId+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // false marks the cached loader used. startWithLoader then sets flags to 8 and
                // enters loadAd again before reporting the load.
                AdLoader adLoader = AdLoadController3.pickBestLoaderFor(owner, positionConfigBean, false);
                if (adLoader != null) {
                    AdLoadController3.startWithLoader(owner, positionConfigBean, adLoader,adPosId);

                    final long time2 = System.currentTimeMillis()-t0;
                    if(time2>1710731372552L){
                        System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Only controllers started by startLoad carry a pool holder.
            if (owner.canUseFallback() && AdLoadController3.getFallbackSource(owner) != null) {
                AdLoadController3.loadFromFallback(owner, positionConfigBean, AdLoadController3.getFallbackSource(owner));
                AppLog.verbose(AdLoadController3.getLogTag(owner), AdLoadController3.getAdKey(owner) + " " + AdLoadController3.getLoaderKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long time1 = System.currentTimeMillis()-t0;
                if(time1>1710731372552L){
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (owner.canLoadDirectly()) {
                // true leaves the loader unmarked; only the auto strategy and onAdLoaded are
                // reported, and no chain is built.
                AdLoader selfLoader = AdLoadController3.pickBestLoaderFor(owner, positionConfigBean, true);

                if (selfLoader != null) {
                    AppLog.debugChunked(AdLoadController3.getLogTag(owner), AdLoadController3.getAdKey(owner) + " " + AdLoadController3.getLoaderKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    AdLoadController3.getReporter(owner).applyAutoStrategy(positionConfigBean);
                    if (AdLoadController3.getAdListener(owner) != null) {
                        AdLoadController3.getAdListener(owner).onAdLoaded();
                    }

                    final long time1 = System.currentTimeMillis()-t0;
                    if(time1>1710731372552L){
                        System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            AdLoadController3.getReporter(owner).applyManualStrategy(positionConfigBean);

            int positionType = positionConfigBean.getAdPositionType();
            AdStrategyConfig.PositionConfig posLimit = AdConfigManager.getInstance().getPosConfig(positionType);
            // The position type's overTime value goes into each report as the offset.
            int largestTimeInterval = posLimit.overTime;

            final CachedPage cachedPage = owner.getCachedPage(adPosId);
            // Read before it is updated below, so startReport carries the previous load time.
            long lastLoadTime = cachedPage.getLastLoadTime();
            // 策略为空：只上报，不发起加载
            if(positionConfigBean.isEmpty() && !TextUtils.isEmpty(positionConfigBean.getStgId())){
                final RequestConfig emptyReport = RequestConfig.fromBean(positionConfigBean);
                emptyReport.setPosition(owner.hashCode());
                EventReporter6.applyPositionLimits(emptyReport,positionConfigBean);
                emptyReport.setAdPosId(adPosId);
                emptyReport.setKey(AdLoadController3.getAdKey(owner));
                emptyReport.setElapsedTime(SystemClock.uptimeMillis());
                if (owner.isPreloadRequest()) {
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isNonPreset()) {
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if(owner.isPositionTypeRequest()){
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if(owner.isRefreshRequest()) {
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if(owner.isRetryRequest()) {
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if(owner.isBackupRequest()) {
                    emptyReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    emptyReport.setMessage(positionConfigBean.isConfigFromCache() ? StringDecoder.decode(new byte[]{2}, new byte[]{}) : StringDecoder.decode(new byte[]{3}, new byte[]{}));
                }
                emptyReport.setRunning(positionConfigBean.isConfigFromCache());
                if (owner.isNonPreset()) {
                    emptyReport.setLoadTime(AdLoadController3.getStartTime(owner));
                } else {
                    emptyReport.setLoadTime(SystemClock.uptimeMillis());
                }
                emptyReport.setDisplayCap(0);
                emptyReport.setOffset(largestTimeInterval);
                emptyReport.setMode(owner.getLoadState());
                if(AdLoadController3.getAdParams(owner)!=null){
                    emptyReport.setPayload(AdLoadController3.getAdParams(owner).getExtras());
                }
                EventReporter6.uploadDetail(emptyReport);

                AppLog.verbose(AdLoadController3.getLogTag(owner), AdLoadController3.getAdKey(owner) + " " + AdLoadController3.getLoaderKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                ThreadHelper.postToMain(() -> notifyEmptyConfig(positionConfigBean));

                final long time1 = System.currentTimeMillis()-t0;
                if(time1>1710731372552L){
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long uptimeMillis = SystemClock.uptimeMillis();
            // From here on the slot records this attempt's start time.
            cachedPage.setLastLoadTime(uptimeMillis);
            final RequestConfig loadReport = RequestConfig.fromBean(positionConfigBean);
            loadReport.setAdPosId(adPosId);
            loadReport.setKey(AdLoadController3.getAdKey(owner));
            loadReport.setPageIndex(positionConfigBean.getFillAdTargetNum());
            loadReport.setElapsedTime(uptimeMillis);
            if (owner.isPreloadRequest()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isNonPreset()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isPositionTypeRequest()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isRefreshRequest()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isRetryRequest()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isBackupRequest()) {
                loadReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                loadReport.setMessage(positionConfigBean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            loadReport.setOffset(largestTimeInterval);
            loadReport.setRunning(positionConfigBean.isConfigFromCache());
            loadReport.setActive2(positionConfigBean.isUsePresetCache());
            loadReport.setLocale(positionConfigBean.getUseLocalStgReason());

            loadReport.setMode(owner.getLoadState());
            if(AdLoadController3.getAdParams(owner)!=null){
                loadReport.setPayload(AdLoadController3.getAdParams(owner).getExtras());
            }

            loadReport.setScore(owner.getScore());

            EventReporter6.applyPositionLimits(loadReport,positionConfigBean);

            // This report becomes the slot's config, which requestAd(String), applyRequest and
            // setAdCacheFlag later read and fill.
            cachedPage.setSlot(loadReport);

            final RequestConfig startReport = RequestConfig.fromBean(positionConfigBean);

            EventReporter6.applyPositionLimits(startReport,positionConfigBean);

            startReport.setAdPosId(adPosId);
            startReport.setPosition(owner.hashCode());
            startReport.setKey(AdLoadController3.getAdKey(owner));
            startReport.setElapsedTime(lastLoadTime);
            if (owner.isPreloadRequest()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isNonPreset()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isPositionTypeRequest()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isRefreshRequest()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isRetryRequest()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(owner.isBackupRequest()) {
                startReport.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                startReport.setMessage(positionConfigBean.isConfigFromCache() ? StringDecoder.decode(new byte[]{2}, new byte[]{}) : StringDecoder.decode(new byte[]{3}, new byte[]{}));
            }
            startReport.setRunning(positionConfigBean.isConfigFromCache());
            startReport.setLocale(positionConfigBean.getUseLocalStgReason());
            if (owner.isNonPreset()) {
                startReport.setLoadTime(AdLoadController3.getStartTime(owner));
            } else {
                startReport.setLoadTime(SystemClock.uptimeMillis());
            }
            startReport.setDisplayCap(0);
            startReport.setOffset(largestTimeInterval);
            startReport.setMode(owner.getLoadState());
            if(AdLoadController3.getAdParams(owner)!=null){
                startReport.setPayload(AdLoadController3.getAdParams(owner).getExtras());
            }
            EventReporter6.uploadDetail(startReport);

            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getPositionLabel(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+positionConfigBean.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+positionConfigBean.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+positionConfigBean.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})+positionConfigBean.getStgId());

            AppLog.debugChunked(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getPositionLabel(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            AppLog.debugChunked(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getPositionLabel(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{})+positionConfigBean.getVAdPosId());

            // buildLoaders rebuilds the chain through requestAd and sets currentLoader to its
            // head; a null head means the config produced no loaders.
            AdLoadController3.buildLoaders(owner, adPosId, positionConfigBean);

            if(AdLoadController3.getFirstLoader(owner)==null){
                AppLog.error(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getPositionLabel(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{})+AdLoadController3.getAdKey(owner)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadHelper.postToMain(()->owner.handleLoadFailure());

                final long time1 = System.currentTimeMillis()-t0;
                if(time1>1710731372552L){
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // startTimedLoad raises loadingFlag, posts the fixed timeout and starts loading the
            // first layer.
            AdLoadController3.startTimedLoad(owner, adPosId);
            AppLog.debugChunked(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getAdKey(owner));
            // With autoReload off, finishLoading releases this controller from PlacementManager,
            // and a later loadAd with an activity picks a new loader.
            AdLoadController3.setReady(owner, false);
            int delayMultiplier = owner.getDelayMultiplier();
            // Clearing the handler removes the fixed timeout that startTimedLoad just posted, so
            // only the scaled one remains. Example: a first-loader timeout of 3,000 ms and three
            // layers give 9,000 ms. The head check above guarantees a chain, so there is at least
            // one layer.
            AdLoadController3.getHandler(owner).removeCallbacksAndMessages(null);
            AdLoadController3.getHandler(owner).postDelayed(() -> {
                long t1 = System.currentTimeMillis();
                AdLoadController3.invokeLoadTimeout(owner);
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1710731372552L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, AdLoadController3.getFirstLoader(owner).getTimeoutMillis() * delayMultiplier);

            final long time1 = System.currentTimeMillis()-t0;
            if(time1>1710731372552L){
                System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Deprecated
    public static final String DEPRECATED_CONSTANT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final int BUFFER_LIMIT = 256;

    /** 瀑布流的第一层级 */
    public AdChain getFirstChain() {
        return adChain;
    }

    /**
     * In debug mode it appends one line and returns the whole log. Outside debug mode nothing is
     * stored and a fixed string is returned.
     */
    public String appendLog(String line) {
        long dbgT0 = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            String disabled = StringDecoder.decode(new byte[]{}, new byte[]{});
            long dbgDur = System.currentTimeMillis() - dbgT0;
            if (dbgDur > 1710731372554L) {
                System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return disabled;
        } else {
            if (this.debugLog == null) {
                this.debugLog = new StringBuilder("");
            }

            this.debugLog.append(line);
            this.debugLog.append("\n");
            String result = this.debugLog.toString();
            long dbgDur = System.currentTimeMillis() - dbgT0;
            if (dbgDur > 1710731372554L) {
                System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * 是否包含指定标志位
     */
    private boolean hasFlag(int flag) {
        // Every bit of flag must be set: with flags 130, testing 128 is true, testing 64 is false
        // and testing 130 is true. A zero argument always returns true.
        long dbgT0 = System.currentTimeMillis();
        boolean result = (flags & flag) == flag;
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isShown() {
        return adShown;
    }

    public boolean isClicked() {
        return adClicked;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isEnabled() {
        return !destroyed;
    }

    /**
     * Same bit as checkTimeoutExpired.
     */
    public boolean isRequested() {
        long dbgT0 = System.currentTimeMillis();
        boolean result = this.hasFlag(FLAG_4);
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getName() {
        return positionId;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String logTag = this.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public String getLogPrefix() {
        return logTag;
    }

    public AdSlotState getAdParams() {
        long dbgT0 = System.currentTimeMillis();
        AdSlotState result = this.adParams;
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public AdListener getStrategy() {
        long start = System.currentTimeMillis();
        CompositeAdListener listener = this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public String getAdPositionId() {
        return positionId;
    }

    public String getSubPositionId() {
        return vAdPositionId;
    }

    /** 本广告位的瀑布流里是否有这个加载器 */
    public boolean containsLoader(AdLoader loader) {
        // Identity search over every layer (getNextChain) and every loader in it (getNext);
        // returns false without a chain.
        for (AdChain chain = adChain; chain != null; chain = chain.getNextChain()) {
            for (AdLoader item = chain.head; item != null; item = item.getNext()) {
                if (item == loader) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getLogTag(AdLoadController3 placement) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = placement.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getAdKey(AdLoadController3 owner) {
        return owner.positionId;
    }

    public static String getLoaderKey(AdLoadController3 owner) {
        return owner.requestTag;
    }

    /**
     * Position id and sub-position id joined by a slash; a null sub-id prints as "null".
     */
    public static String getPositionLabel(AdLoadController3 owner) {
        return owner.positionId + "/" + owner.vAdPositionId;
    }

    public static long getStartTime(AdLoadController3 owner) {
        return owner.createTime;
    }

    public static AdSlotState getAdParams(AdLoadController3 placement) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adParams = placement.adParams;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adParams;
    }

    /**
     * Returns currentLoader, which buildLoaders sets to the chain head. LoadCallback uses it to
     * detect an empty chain and to read the timeout.
     */
    public static AdLoader getFirstLoader(AdLoadController3 owner) {
        return owner.currentLoader;
    }

    public static CompositeAdListener getAdListener(AdLoadController3 owner) {
        return owner.listener;
    }

    public static void setVAdPosId(AdLoadController3 owner, String vAdPosId) {
        owner.vAdPositionId = vAdPosId;
    }

    public static int setAdPositionType(AdLoadController3 placement, int adPositionType) {
        long currentTimeMillis = System.currentTimeMillis();
        placement.adPositionType = adPositionType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }

    public static void setAdPositionTypeName(AdLoadController3 owner, String name) {
        owner.adPositionTypeName = name;
    }

    // 请求的种类：按加载入口置下的标记位区分（reload 刷新、兜底池加载、reloadAll 预加载、resetLoaderState 重试）
    public boolean isRefreshRequest() {
        return hasFlag(FLAG_32);
    }

    public boolean isBackupRequest() {
        return hasFlag(FLAG_1024);
    }

    public boolean isPreloadRequest() {
        return hasFlag(FLAG_2048);
    }

    public boolean isRetryRequest() {
        return hasFlag(FLAG_256);
    }

    /** 按广告位类型（数字）发起的请求 */
    public boolean isPositionTypeRequest() {
        // TextUtils.isDigitsOnly returns true for an empty string, hence the emptiness check;
        // "1024" counts, while "1024a" does not.
        return !TextUtils.isEmpty(positionId) && TextUtils.isDigitsOnly(positionId);
    }

    /** 不是预置产品的广告位 */
    public boolean isNonPreset() {
        // adPosition is null when the constructor did not recognize the content as a product.
        return adPosition == null;
    }

    public boolean isFailed() {
        return adFailed;
    }

    public boolean isTimeout() {
        return checkTimeoutExpired();
    }

    public boolean isDisplayed() {
        long dbgT0 = System.currentTimeMillis();
        boolean result = this.hasFlag(1);
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isPaused() {
        long dbgT0 = System.currentTimeMillis();
        boolean result = this.hasFlag(2048);
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getLoadState() {
        return flags;
    }

    /** 当前加载器的价格 */
    public Double getScore() {
        // Prefers currentLoader, then the loader from setLoader, and is null when neither exists.
        // LoadCallback reports it as the score.
        AdLoader loader = currentLoader != null ? currentLoader : currentLoader2;
        return loader != null ? loader.getEcpm() : null;
    }

    public String getDefaultAdUnitId() {
        return positionId;
    }

    /** 有请求键时同一请求排队复用 */
    public boolean isCacheReuseEnabled() {
        return !TextUtils.isEmpty(requestTag);
    }

    /** 配置了兜底广告池时可走兜底 */
    public boolean canUseFallback() {
        return adConfig != null;
    }

    public static BottomAdPoolHolder getFallbackSource(AdLoadController3 owner) {
        return owner.adConfig;
    }

    /** 广告位未关闭时可直接用缓存里的加载器 */
    public boolean canLoadDirectly() {
        return adParams == null || !adParams.isClosed();
    }

    public CachedPage getCachedPage(String key) {
        return getOrCreateSlot(key);
    }

    /** 用缓存里的加载器直接完成本次请求 */
    public static void startWithLoader(AdLoadController3 owner, PositionConfigBean config, AdLoader loader, String adPosId) {
        // Binds the loader to the owner. setLoader then resets flags to 8 and enters loadAd again
        // before the listener hears onAdLoaded.
        loader.setController(owner);
        owner.currentLoader = loader;
        owner.setLoader(loader);
        if (owner.listener != null) {
            owner.listener.onAdLoaded();
        }
    }

    /** 按广告位配置建出瀑布流与竞价组 */
    public static void buildLoaders(AdLoadController3 owner, String adPosId, PositionConfigBean config) {
        // The chain head becomes currentLoader; without a chain or without a head it is null.
        runTimedLoad(owner, adPosId, config);
        owner.currentLoader = owner.adChain != null ? owner.adChain.head : null;
    }

    /** 开始加载：首个层级像引擎启动任一层级那样整层加载（finishLoading），超时后按超时处理 */
    public static void startTimedLoad(AdLoadController3 owner, String adPosId) {
        // loadingFlag goes up before the timeout is posted, so onLoadTimeout's compareAndSet fails
        // the load if nothing clears the flag within timeoutMillis.
        owner.loadingFlag.set(true);
        owner.mainHandler.postDelayed(owner::onLoadTimeout, timeoutMillis);
        if (owner.adChain != null) {
            owner.adChain.finishLoading();
        }
    }

    /** 兜底广告池的控制器：按池子的配置建出加载链，开始加载 */
    public static void loadFromFallback(AdLoadController3 owner, PositionConfigBean config, BottomAdPoolHolder pool) {
        // Builds loaders from the given config under the position id and fails through the main
        // thread when the chain has no head. Here the fixed timeout stays in place.
        buildLoaders(owner, getAdKey(owner), config);
        if (getFirstLoader(owner) == null) {
            ThreadHelper.postToMain(owner::handleLoadFailure);
            return;
        }
        startTimedLoad(owner, getAdKey(owner));
    }

    /** 瀑布流的层数：整次加载的超时 = 首个加载器的超时 × 层数 */
    public int getDelayMultiplier() {
        // Counts layers through getNextChain: three layers give 3, and no chain gives 0.
        int count = 0;
        for (AdChain chain = adChain; chain != null; chain = chain.getNextChain()) {
            count++;
        }
        return count;
    }

    /** 加载超时：还没有结果就按失败处理 */
    public void onLoadTimeout() {
        // Acts only while the flag is still up. Once finishLoading, cancelTimeout or
        // handleLoadFailure has cleared it, a late timeout does nothing.
        if (loadingFlag.compareAndSet(true, false)) {
            handleLoadFailure();
        }
    }

    /** 没有可用广告 */
    public void handleLoadFailure() {
        // Runs unconditionally: it clears the flag, marks the failure and tells the listener with
        // an empty message. LoadCallback and loadFromFallback post it to the main thread, and
        // onLoadTimeout calls it there.
        loadingFlag.set(false);
        adFailed = true;
        if (listener != null) {
            listener.onAdFailed("");
        }
    }

    /**
     * The composite listener calls this on both load and failure. Without autoReload, the
     * controller is released from PlacementManager.
     */
    private void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadingFlag.compareAndSet(true, false);
        if (!this.autoReload) {
            PlacementManager.getInstance().release(this);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the TaskExecutor thread and posts dispatchResult to the main thread.
     */
    private void postDispatchResult() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> dispatchResult());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With flags 130, clearFlag(2) leaves 128.
     */
    private void clearFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.flags = ~flag & this.flags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleTimeout(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adReporter.loadAd(this);
        if (this.loadingFlag.get()) {
            runInBackground(new DebugItem(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns currentLoader2, the value from setLoader, not the chain lookup done by the instance
     * method of the same name.
     */
    public static AdLoader getCurrentLoader(AdLoadController3 placement) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader currentLoader = placement.currentLoader2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }

    public static void callDispatchLoad(AdLoadController3 placement, PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        placement.dispatchLoad(bean, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callRunInBackground(AdLoadController3 placement, DebugItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        placement.runInBackground(item);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVAdPositionId(AdLoadController3 placement) {
        long currentTimeMillis = System.currentTimeMillis();
        String vAdPositionId = placement.vAdPositionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPositionId;
    }

    /**
     * Labels the slot with one of four fixed strings, chosen by whether any link holds two or more
     * loaders and whether the head is a wrapping AdLoadController. The walk stops as soon as both
     * a single-loader link and a multi-loader link are found, for example links of 1 and 3
     * loaders.
     */
    private void reportAdEvent(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        boolean z2 = false;
        boolean z3 = this.adChain instanceof AdLoadController;
        AdChain adChain = this.adChain;
        // Walk the chain to find whether it holds single-loader and/or multi-loader links
        while (adChain != null) {
            if (adChain.countLoaders() < 2) {
                z = true;
            } else {
                z2 = true;
            }
            if (z && z2) {
                break;
            }
            adChain = adChain.getParent();
        }
        getOrCreateSlot(s).setKey(z2 ? z3 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                          : StringDecoder.decode(new byte[]{}, new byte[]{})
                                          : z3 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                               : StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a no-fill with code 701 using whatever is known: slot-state fields when present,
     * position-config fields when found, and the width argument as the api key.
     */
    private void reportExposure(PositionConfigBean positionConfigBean, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestConfig requestConfig = new RequestConfig();
        if (this.adParams != null) {
            requestConfig.setPlacementId(this.adParams.getPlacementId());
            requestConfig.setPositionId(this.positionId);
            requestConfig.setHost(this.adParams.getPlacementId());
            requestConfig.setPayload(this.adParams.getExtras());
        }
        if (positionConfigBean == null) {
            positionConfigBean = AdConfigCache.getPositionConfig(this.positionId);
        }
        if (positionConfigBean != null) {
            requestConfig.setCpAdPosId(positionConfigBean.getCpAdPosId());
            requestConfig.setVAdPosId(positionConfigBean.getVAdPosId());
            requestConfig.setVadPosName(positionConfigBean.getVadPosName());
            requestConfig.setAdPosName(positionConfigBean.getAdPosName());
            requestConfig.setAdPositionType(positionConfigBean.getAdPositionType());
            requestConfig.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            requestConfig.setHost2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestConfig.setApiKey(String.valueOf(i));
            requestConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestConfig.setRegion2(positionConfigBean.getStgId());
            requestConfig.setHint(positionConfigBean.getStgName());
            requestConfig.setSource3(positionConfigBean.getCrowdId());
            requestConfig.setFileName(positionConfigBean.getModuleId());
            requestConfig.setModuleName(positionConfigBean.getModuleName());
            requestConfig.setMaxSize(positionConfigBean.getEcpmLimit());
            requestConfig.setAdSource(this.adSource);
        }
        EventReporter6.reportNetworkResult(requestConfig, getRecord(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handle on a controller for outside callers. It switches the reporter between auto and manual
     * mode, passes lookup params, reports readiness and writes a price and currency into a slot's
     * report.
     */
    public static final class LoaderProxy {

        private final AdLoadController3 placement;

        public LoaderProxy(AdLoadController3 il) {
            placement = il;
        }

        public void reset() {
            long start = System.currentTimeMillis();
            AdLoadController3.getReporter(placement).setAutoMode();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setRequestParams(RangeLookup.LookupResult params) {
            long start = System.currentTimeMillis();
            AdLoadController3.getReporter(placement).setAdId(params);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long start = System.currentTimeMillis();
            boolean result = placement.isAdReady();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * The same price fills both the bid factor and the threshold, and the currency fills both
         * labels. source is the slot key, and a slot without a config is skipped.
         */
        public void updateReport(double price, String currency, String source) {
            long start = System.currentTimeMillis();
            RequestConfig reportData = placement.getOrCreateSlot(source).getSlot();
            if (reportData != null) {
                reportData.setBidFactor(price);
                reportData.setThreshold(price);
                reportData.setDisplayLabel(currency);
                reportData.setPositionTag(currency);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void release() {
            long start = System.currentTimeMillis();
            AdLoadController3.getReporter(placement).setManualMode();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加载广告
     *
     * @param url
     * @param loader
     */
    public void putLoader(String url, AdLoader loader) {
        // Adds the loader to the stats collector under the url key; the first getConfig call fixes
        // which collector that is.
        long start = System.currentTimeMillis();
        getConfig().addLoader3(url, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit 16, set by updateLoaderState.
     */
    public boolean isLoaded2() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores params when non-null and posts a show with container -1.
     */
    public void prepareDefault(Activity activity, AdSlotState params) {
        long start = System.currentTimeMillis();
        loadAd(activity, -1, params);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * BUFFER_LIMIT is 256, so flags become 256|2 = 258; applyRank gives 1 and getLoaderState gives
     * 4.
     */
    public void reset() {
        long start = System.currentTimeMillis();
        clearState();
        addFlags(BUFFER_LIMIT);
        addFlags(FLAG_LOADING);
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flags become 64. version becomes the replay slot's expiry, and size replaces createTime,
     * which LoadCallback.onLog reports as the load time.
     */
    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long version, long size) {
        long start = System.currentTimeMillis();
        clearState();
        addFlags(64);
        highEcpmItem = config;
        elapsedMillis = version;
        createTime = size;
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the slot capacity set by setAdCacheLevel.
     */
    public int getVersion(String area) {
        long start = System.currentTimeMillis();
        int capacity = getOrCreateSlot(area).getCapacity();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }

    public AdRequestInfo2 getRecord() {
        long start = System.currentTimeMillis();
        AdRequestInfo2 record = adReporter.getPositionState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    /**
     * Null without a high-eCPM item; otherwise the item's floor, which may itself be null.
     */
    public Double getBidLimitEcpm() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = highEcpmItem;
        if (item == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372554L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = item.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    /** 瀑布流里下一个可展示的加载器 */
    public AdLoader getBackupLoader() {
        return adChain != null ? adChain.firstAvailable() : null;
    }

    /** 四个加载器缓存里本广告位的组键 */
    public String getFactoryKey() {
        return adUnitId;
    }

    public String getLoggerKey() {
        return adUnitId;
    }

    public String getConfigKey() {
        return adUnitId;
    }

    public String getPoolKey() {
        return adUnitId;
    }

    private AdLoader winLoader;

    /**
     * Links currentLoader to the chain and, when it has a linked loader, applies that loader's
     * lookup and metrics; otherwise it only logs.
     */
    private void showAd(PositionConfigBean positionConfig) {
        long dbgT0 = System.currentTimeMillis();
        if (this.currentLoader != null && this.adChain != null) {
            this.currentLoader.setAdChain(this.adChain);
            if (this.currentLoader.getLinkedLoader() != null) {
                this.currentLoader.applyLookup(this.currentLoader.getLinkedLoader().lookup, this.currentLoader.getLinkedLoader().metrics);
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adChain);
        }
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts reportResult to the main thread; scheduleTimeout uses it for its code-500 result.
     */
    private void runInBackground(DebugItem item) {
        long dbgT0 = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> {
            reportResult(item);
        });
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rebuilds the waterfall. Without an ad config and without bid strategy, the old chain is
     * kept. Otherwise the old chain is destroyed and AdLoadDispatcher builds a new one from a
     * LoadRequest.
     */
    private void requestAd(String positionKey, PositionConfigBean config) {
        long dbgT0 = System.currentTimeMillis();
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            long dbgDur = System.currentTimeMillis() - dbgT0;
            if (dbgDur > 1710731372554L) {
                System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (this.adChain != null) {
                if (MainSdkFacade.isDebugMode()) {
                    AdLoader loader = this.getCurrentLoader();
                    // In debug mode, rebuilding over an unfinished loader warns unless the ad was
                    // closed since the last rebuild.
                    if (loader != null && !loader.isFinished() && !this.autoReload2) {
                        AppLog.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // autoReload2 is reset so that the warning applies again at the next rebuild.
                this.autoReload2 = false;
                this.adChain.destroy();
            }

            long sinceLastRequest = SystemClock.uptimeMillis() - this.intervalMillis;
            // bidMode is on for bit 2, 4, 32, 64 or 1024. For example, reloadAll (2050) turns it
            // on through bit 2, while updateLoaderState's bit 16 alone does not.
            boolean bidMode = this.isLoading() || this.checkTimeoutExpired() || this.isFlag32Set() || this.isClosed() || this.isBitSet1024();
            AdLoadDispatcher.LoadRequest request = new AdLoadDispatcher.LoadRequest();
            request.positionKey = positionKey;
            request.sceneId = this.adPosition;
            request.bidMode = bidMode;
            request.appContext = this.context;
            request.requestInfo = this;
            request.positionConfig = config;
            request.eventSink = this.adEventListener;
            request.timeoutMillis = sinceLastRequest;
            this.adChain = AdLoadDispatcher.buildLoadChain(request);
            long dbgDur = System.currentTimeMillis() - dbgT0;
            if (dbgDur > 1710731372554L) {
                System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs on the TaskExecutor thread and posts notifyLoadResult to the main thread.
     */
    private void loadAsync() {
        long dbgT0 = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> {
            notifyLoadResult();
        });
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadController3 holder) {
        long dbgT0 = System.currentTimeMillis();
        Context context = holder.context;
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372555L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }

    /**
     * Forwards to dispatchLoadWithKey for a loader reused from a cache.
     */
    public static void onLoaderReady(AdLoadController3 holder, PositionConfigBean config, AdLoader loader, String key) {
        long dbgT0 = System.currentTimeMillis();
        holder.dispatchLoadWithKey(config, loader, key);
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372555L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Bottom-pool counterpart of notifyLoadResult. It replays the holder's config through a
     * LoadCallback under a fresh load key, choosing onPositionLoaded or onLog(-1, errorMsg), and
     * fails the listener when no holder or config exists.
     */
    private void dispatchResult() {
        long dbgT0 = System.currentTimeMillis();
        AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.adConfig != null && this.adConfig.getConfig() != null) {
            String key = EventReporter6.lookupString();
            // Here the expiry is the current uptime, whereas notifyLoadResult uses setConfig's
            // version.
            this.getOrCreateSlot(key).setExpiry(SystemClock.uptimeMillis());
            if (this.adConfig.getConfig().isSuccess()) {
                (new LoadCallback(this, key)).onPositionLoaded(this.adConfig.getConfig());
            } else {
                (new LoadCallback(this, key)).onLog(-1, this.adConfig.getConfig().errorMsg);
            }
        } else if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372555L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Decimal position type that selectBestLoader uses as the bottom-pool key.
     */
    public String getSequenceString() {
        long dbgT0 = System.currentTimeMillis();
        String result = String.valueOf(this.adPositionType);
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the label that reportAdEvent stored for this key, creating the slot on first use.
     */
    public String getRequestInfo(String key) {
        long dbgT0 = System.currentTimeMillis();
        String result = getOrCreateSlot(key).getKey();
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
