/*
 * Holds the ad-request state for one ad position and drives loading through an AdChain. requestAd
 * destroys any existing chain, derives a bid flag from several status checks, and hands a
 * LoadRequest to AdLoadDispatcher; the chain it returns becomes adChain. That request passes this
 * holder as requestInfo and adEventListener as the event sink. Status lives as bits in flags, read
 * through hasFlag by isRequested, isPaused and isDisplayed. dispatchResult turns the config in
 * adConfig into a LoadCallback call, or reports failure to listener when there is no config. Each
 * method wraps its body in a wall-clock timer that prints the elapsed time past a fixed threshold.
 */
package unnamed;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdRequestHolder {

    /**
     * Bit value 4 in flags, tested by isRequested.
     */
    private static final int FLAG_4 = 4;
    private static final int FLAG_LOADING = 2;
    private static final int BUFFER_LIMIT = 256;
    private final String adPosition;
    /**
     * 当前状态标志位
     */
    private int flags = 0;
    /**
     * A ConcurrentHashMap lets several threads read and write entries without outside locking.
     */
    private final Map<String, CachedPage> loaderCache = new ConcurrentHashMap<>();
    private Context context;
    private BottomAdPoolHolder adConfig;
    /**
     * The loader that showAd binds to the current adChain.
     */
    private AdLoader currentLoader = null;
    /**
     * 当前的加载链
     */
    private AdChain adChain;
    private AdConfigSnapshot adCache;
    private AdSlotState adParams;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private AdChainEventListener adEventListener;
    private boolean autoReload2;
    private CompositeAdListener listener;
    private StringBuilder debugLog;
    private long createTime;
    private String logTag;
    private int adPositionType;
    private AdLoader winLoader;
    /**
     * Uptime baseline that requestAd subtracts from the current uptime to get the timeoutMillis it
     * sends with each request.
     */
    private long intervalMillis;
    private boolean destroyed;
    private String vAdPositionId;

    /**
     * Binds currentLoader to adChain and, when the loader has a linked loader, copies that
     * loader's linked state into it. Otherwise it only logs. If either the loader or the chain is
     * null, it logs both values and changes nothing.
     */
    private void showAd(PositionConfigBean positionConfig) {
        long dbgT0 = System.currentTimeMillis();
        if (this.currentLoader != null && this.adChain != null) {
            this.currentLoader.setAdChain(this.adChain);
            if (this.currentLoader.getLinkedLoader() != null) {
                this.currentLoader.applyLinkedState(this.currentLoader.getLinkedLoader().getLinkedState());
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adChain);
        }
        // The elapsed time is printed only when it exceeds this fixed threshold; the same check
        // closes every method.
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runInBackground(DebugItem item) {
        long dbgT0 = System.currentTimeMillis();
        // reportResult runs later on the main thread, so the timer here measures only the posting,
        // not the report.
        ThreadHelper.postToMain(() -> {
            reportResult(item);
        });
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd(String positionKey, PositionConfigBean config) {
        long dbgT0 = System.currentTimeMillis();
        // Nothing is loaded when the config has neither an ad config nor a bid strategy; only the
        // timer check runs.
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            long dbgDur = System.currentTimeMillis() - dbgT0;
            if (dbgDur > 1710731372554L) {
                System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // The old chain is destroyed before a new one is built, so a holder drives at most one
            // chain at a time.
            if (this.adChain != null) {
                if (MainSdkFacade.isDebugMode()) {
                    AdLoader loader = this.getCurrentLoader();
                    // In debug mode, logs twice and shows a toast when a new request would cut off
                    // a loader that has not completed, unless autoReload2 was set.
                    if (loader != null && !loader.isCompleted() && !this.autoReload2) {
                        AppLog.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Cleared so that a set autoReload2 silences the warning for just one replacement.
                this.autoReload2 = false;
                this.adChain.destroy();
            }

            // Example: with intervalMillis at 10000 and uptime at 13500, sinceLastRequest is 3500,
            // which becomes the request's timeoutMillis.
            long sinceLastRequest = SystemClock.uptimeMillis() - this.intervalMillis;
            // bidMode is true if any one of the five checks holds; the || chain stops at the first
            // check that returns true.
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
            // The returned chain replaces adChain, so showAd and the next requestAd act on it.
            this.adChain = AdLoadDispatcher.loadAllItems(request);
            long dbgDur = System.currentTimeMillis() - dbgT0;
            if (dbgDur > 1710731372554L) {
                System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void loadAsync() {
        long dbgT0 = System.currentTimeMillis();
        // Only schedules notifyLoadResult on the main thread; the result is not produced here.
        ThreadHelper.postToMain(() -> {
            notifyLoadResult();
        });
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for another class to read the private context; a null holder throws
     * NullPointerException.
     */
    public static Context getContext(AdRequestHolder holder) {
        long dbgT0 = System.currentTimeMillis();
        Context context = holder.context;
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372555L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }

    /**
     * Static accessor for the private adPosition; a null holder throws NullPointerException.
     */
    public static String getPositionId(AdRequestHolder holder) {
        long dbgT0 = System.currentTimeMillis();
        String position = holder.adPosition;
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372555L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return position;
    }

    public static void onLoaderReady(AdRequestHolder holder, PositionConfigBean config, AdLoader loader, String key) {
        long dbgT0 = System.currentTimeMillis();
        // Forwards all three arguments unchanged to the instance method dispatchLoadWithKey.
        holder.dispatchLoadWithKey(config, loader, key);
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372555L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void dispatchResult() {
        long dbgT0 = System.currentTimeMillis();
        AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.adConfig != null && this.adConfig.getConfig() != null) {
            // The slot for this key gets its expiry stamped with the current uptime before either
            // callback runs.
            String key = EventReporter6.lookupString();
            this.getOrCreateSlot(key).setExpiry(SystemClock.uptimeMillis());
            // On success the config goes to onPositionLoaded; otherwise onLog receives -1 and the
            // config's errorMsg.
            if (this.adConfig.getConfig().isSuccess()) {
                (new LoadCallback(this, key)).onPositionLoaded(this.adConfig.getConfig());
            } else {
                (new LoadCallback(this, key)).onLog(-1, this.adConfig.getConfig().errorMsg);
            }
        } else if (this.listener != null) {
            // Reached only when adConfig or its config is null; if listener is also null, no
            // failure is reported.
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372555L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 是否包含指定标志位
     */
    private boolean hasFlag(int flag) {
        long dbgT0 = System.currentTimeMillis();
        // Every bit in flag must be set. Example: flags 5 (bits 1 and 4) gives true for hasFlag(4)
        // but false for hasFlag(6), because bit 2 is clear.
        boolean result = (flags & flag) == flag;
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isRequested() {
        long dbgT0 = System.currentTimeMillis();
        // True when bit 4 (FLAG_4) is set in flags.
        boolean result = this.hasFlag(FLAG_4);
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getSequenceString() {
        long dbgT0 = System.currentTimeMillis();
        // Returns adPositionType as a decimal string, for example 3 becomes "3".
        String result = String.valueOf(this.adPositionType);
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getRequestInfo(String key) {
        long dbgT0 = System.currentTimeMillis();
        // Gets the slot for this key through getOrCreateSlot and returns that slot's own key
        // value.
        String result = getOrCreateSlot(key).getKey();
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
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

    public boolean isPaused() {
        long dbgT0 = System.currentTimeMillis();
        // True when bit 2048 is set in flags.
        boolean result = this.hasFlag(2048);
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String appendLog(String line) {
        long dbgT0 = System.currentTimeMillis();
        // Outside debug mode, returns a fixed string and leaves debugLog untouched.
        if (!MainSdkFacade.isDebugMode()) {
            String disabled = StringDecoder.decode(new byte[]{}, new byte[]{});
            long dbgDur = System.currentTimeMillis() - dbgT0;
            if (dbgDur > 1710731372554L) {
                System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return disabled;
        } else {
            // The buffer is created on the first debug-mode call only.
            if (this.debugLog == null) {
                this.debugLog = new StringBuilder("");
            }

            // Each line is followed by a newline and the whole log is returned, so appending "a"
            // then "b" returns "a\nb\n".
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

    public boolean isDisplayed() {
        long dbgT0 = System.currentTimeMillis();
        // True when bit 1 is set in flags.
        boolean result = this.hasFlag(1);
        long dbgDur = System.currentTimeMillis() - dbgT0;
        if (dbgDur > 1710731372554L) {
            System.out.println(dbgDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
