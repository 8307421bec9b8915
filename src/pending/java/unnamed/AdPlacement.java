/*
 * Runs one ad position's load, show and reporting steps. A load is marked in flight by
 * loadingFlag. finishLoading clears that mark and, unless autoReload is set, releases the
 * placement through PlacementManager. showAd passes the call to the current AdChain only when the
 * placement is not busy, and it notifies adReporter and EventReporter6 before showing. Static
 * helpers give other classes access to private fields and private methods. reportAdEvent tags a
 * slot by the shape of the chain, and reportExposure builds a RequestConfig from slot state and
 * position config and reports it with code 701.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

// Holds the ad placement's loading, reporting and state-handling members.
// Members declared elsewhere in this class that are used here:
//   private void dispatchLoad(PositionConfigBean bean, AdLoader loader)
//   private void runInBackground(DebugItem item)
//   private void dispatchResult()
//   public CachedPage getOrCreateSlot(String s)
//   public boolean isBusy()
//   public AdRequestInfo2 getRecord()
public class AdPlacement {
    /**
     * These are single-bit values (8, 16 and 128), so they can be combined in and removed from the
     * flags bitmask that clearFlag edits.
     */
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 128;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Final key for this placement, used in show notifications and as the fallback lookup key for
     * AdConfigCache in reportExposure.
     */
    private final String positionId;
    private final PositionAdLoader2 adReporter;
    /**
     * True while a load is in flight; scheduleTimeout reads it and finishLoading resets it.
     */
    private final AtomicBoolean loadingFlag;
    private AdSlotState adParams;
    private String vAdPositionId;
    private int adPositionType;
    private String logTag;
    private CompositeAdListener listener;
    private long lastLoadTime;
    private boolean autoReload;
    private AdLoader currentLoader2;
    private AdChain adChain;
    private Context context;
    private String adSource;
    /**
     * Bitmask that starts with no bits set; clearFlag removes bits from it.
     */
    private int flags = 0;

    private void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        // compareAndSet changes the flag only if it is currently true, so calling finishLoading
        // twice, or when no load is running, leaves the flag false and does no harm.
        this.loadingFlag.compareAndSet(true, false);
        // With autoReload off, the placement is handed to PlacementManager.release once loading
        // ends; with autoReload on, release is not called here.
        if (!this.autoReload) {
            PlacementManager.getInstance().release(this);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postDispatchResult() {
        long currentTimeMillis = System.currentTimeMillis();
        // Rather than calling dispatchResult directly, this passes it to MainThreadRunner.post as
        // a lambda.
        MainThreadRunner.post(() -> dispatchResult());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter for code outside the class that returns the value it stored, so a caller can
     * use the assignment inside an expression.
     */
    public static int setAdPositionType(AdPlacement placement, int adPositionType) {
        long currentTimeMillis = System.currentTimeMillis();
        placement.adPositionType = adPositionType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }

    private void clearFlag(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // ANDing with the complement drops only the bits set in i; for example, flags 152
        // (128+16+8) with i 16 becomes 136, and bits that were already clear stay clear.
        this.flags = ~i & this.flags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read-only access to the private logTag field for code outside the class.
     */
    public static String getLogTag(AdPlacement placement) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = placement.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Asks adReporter to load for this placement, then checks loadingFlag once; if a load is still
     * marked in flight, it queues a DebugItem with code 500 through runInBackground.
     */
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
     * Static access to the loader currently held in currentLoader2; this may be null if none has
     * been set.
     */
    public static AdLoader getCurrentLoader(AdPlacement placement) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader currentLoader = placement.currentLoader2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }

    /**
     * Does nothing, without any report, when the placement is busy or no ad chain is held.
     */
    private void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isBusy()) {
            AdChain chain = this.adChain;
            if (chain != null) {
                // The order is adReporter, then EventReporter6, then the actual show, so both
                // records carry the chain's source id before the chain displays anything.
                this.adReporter.notifyShow(this, this.positionId, chain.getSourceId());
                EventReporter6.recordShow(this.positionId, this.adChain.getSourceId());
                this.adChain.show(activity, i);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridges such as this one and callRunInBackground let outside code reach private
     * methods while keeping them private.
     */
    public static void callDispatchLoad(AdPlacement placement, PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        placement.dispatchLoad(bean, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callRunInBackground(AdPlacement placement, DebugItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        placement.runInBackground(item);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSlotState getAdParams(AdPlacement placement) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adParams = placement.adParams;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adParams;
    }

    public static String getVAdPositionId(AdPlacement placement) {
        long currentTimeMillis = System.currentTimeMillis();
        String vAdPositionId = placement.vAdPositionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372555L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPositionId;
    }

    private void reportAdEvent(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        boolean z2 = false;
        // instanceof is false for null, so an empty chain counts as not being a controller.
        boolean z3 = this.adChain instanceof AdLoadController;
        AdChain adChain = this.adChain;
        // Walk the chain to find whether it holds single-loader and/or multi-loader links
        while (adChain != null) {
            // A link with fewer than two loaders marks the chain as having a single-loader link;
            // any other link marks a multi-loader link. The walk goes up through getParent and
            // stops as soon as both kinds have been seen.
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
        // One of four keys is chosen by two tests: whether any multi-loader link exists, and
        // whether the head is an AdLoadController. For example, a single link holding three
        // loaders that is not a controller takes the second key, and a null chain takes the
        // fourth.
        getOrCreateSlot(s).setKey(z2 ? z3 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                          : StringDecoder.decode(new byte[]{}, new byte[]{})
                                          : z3 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                               : StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportExposure(PositionConfigBean positionConfigBean, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestConfig requestConfig = new RequestConfig();
        // Slot fields are filled only when adParams exists, and its placement id is reused as the
        // host.
        if (this.adParams != null) {
            requestConfig.setPlacementId(this.adParams.getPlacementId());
            requestConfig.setPositionId(this.positionId);
            requestConfig.setHost(this.adParams.getPlacementId());
            requestConfig.setPayload(this.adParams.getExtras());
        }
        // A null bean falls back to the cached config for positionId; if that is also null, the
        // position fields stay unset but the report is still sent.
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
            // The int argument is stored as text in the apiKey field, so 3 becomes "3".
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
        // The report always goes out, whatever was filled in above, and it pairs the config with
        // getRecord() and the fixed code 701.
        EventReporter6.reportNetworkResult(requestConfig, getRecord(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
