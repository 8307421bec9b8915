/*
 * Builds the loading pipeline for one ad position from its configuration. buildLoadChain first
 * turns each bid config item into a platform loader and collects the accepted ones in one
 * controller, a BiddingAdLoader or an AdChainLoader depending on request.bidMode. It then turns
 * the regular ad config items into groups chained by setNext: consecutive items with the same
 * priority share a group, and automatic or bidding strategies collapse everything into one group.
 * Per-item checks run in loadSingleItem, loaders come from createPlatformLoader, and
 * createAdLoader falls back from two factories to a PositionAdView. The class keeps no state
 * between calls; everything flows through the LoadRequest and the objects returned.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Holds static helpers and three nested types only; no instance or static fields, so concurrent
 * calls share nothing here beyond the singletons they look up.
 */
public class AdLoadDispatcher {
    /**
     * Input bundle read by buildLoadChain and loadSingleItem. Both call methods on requestInfo
     * without a null check, and buildLoadChain does the same on positionConfig, so those two must
     * be set before either call.
     */
    public static final class LoadRequest {
        public String positionKey;
        /**
         * Selects the bid-mode variant everywhere: which controller collects bid loaders, which
         * group class is built, and whether loaders lacking bid support are dropped with event
         * 508.
         */
        public boolean bidMode;
        public Context appContext;
        public String sceneId;
        public PositionConfigBean positionConfig;
        public AdLoadController3 requestInfo;
        /**
         * Handed to every loader through setEventSink and set as owner of the one Tracker shared
         * by all groups of a chain.
         */
        public StringHolder eventSink;
        /**
         * Passed to each loader through setTimeoutMillis and stored as the Tracker timestamp.
         */
        public long timeoutMillis;
    }

    /**
     * Outcome of loadSingleItem. loader is non-null only when the item passed every check; message
     * carries the reason on each rejection path.
     */
    public static final class LoadResult {
        public AdLoader loader;
        /**
         * True only when the debug position filter matched the item; buildLoadChain ORs it into
         * its filtered flag, which decides whether a toast is shown.
         */
        public boolean handled;
        public String message;
    }

    /**
     * Stateless per-item platform checks; the private constructor limits creation to this class,
     * which makes a fresh instance for each item.
     */
    public static final class PlatformFilter {
        private PlatformFilter() {
        }

        /**
         * Logs and returns false; the item argument is not read.
         */
        public boolean isSkipBidding(PositionConfigBean.PositionConfigItem item) {
            long methodStartTimestamp = System.currentTimeMillis();
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372489L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Calls equals on the item's platform, so a null platform throws. Both branches return
         * false; a match only adds an extra log line.
         */
        public boolean isPlatformBlocked(PositionConfigBean.PositionConfigItem item) {
            long methodStartTimestamp = System.currentTimeMillis();
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodEndTimestamp = System.currentTimeMillis();
                long methodDuration = methodEndTimestamp - methodStartTimestamp;
                if (methodDuration > 1710731372489L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372489L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Reads the position type but discards it; as in isPlatformBlocked, the platform
         * comparison changes only the logging and every path returns false.
         */
        public boolean isUnsupported(PositionConfigBean.PositionConfigItem item) {
            long methodStartTimestamp = System.currentTimeMillis();
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodEndTimestamp = System.currentTimeMillis();
                long methodDuration = methodEndTimestamp - methodStartTimestamp;
                if (methodDuration > 1710731372489L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long methodEndTimestamp2 = System.currentTimeMillis();
            long methodDuration2 = methodEndTimestamp2 - methodStartTimestamp;
            if (methodDuration2 > 1710731372489L) {
                System.out.println(methodDuration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Runs one regular ad config item through the checks in a fixed order: debug filter, price
     * against the controller's current price, loader creation, bid support, the three platform
     * filters, then the daily show-count cap. The first failing check returns at once with loader
     * left null; only an item passing all of them gets its overTime set and is returned.
     * buildLoadChain calls this for each item when neither automatic nor bidding strategy is
     * active.
     */
    public static LoadResult loadSingleItem(LoadRequest request, PositionConfigBean.PositionConfigItem item, AdStrategyConfig.PositionConfig posConfig, @Nullable AdPositionFilter filter) {
        long methodStartTimestamp = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String positionKey = request.positionKey;
        boolean isBidding = request.bidMode;
        Context context = request.appContext;
        PositionConfigBean positionConfig = request.positionConfig;
        AdLoadController3 loadController3 = request.requestInfo;
        String positionId = loadController3.getPositionId();
        AdListener adListener = loadController3.getStrategy();
        AdSlotState adSlotState = loadController3.getAdParams();
        StringHolder stringHolder = request.eventSink;
        long timeoutMillis = request.timeoutMillis;
        // expireTime goes to createPlatformLoader as its last argument, which that method names
        // positionType and passes to setExpireTime; it is not a position type here.
        int expireTime = posConfig.expireTime;
        int overTime = posConfig.overTime;
        // A debug-filter match returns before a loader is created and marks the result handled so
        // the caller shows the filtered toast.
        if (filter != null && filter.matches(item)) {
            result.handled = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372490L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Double price = item.getThirdEcpm();
        // Skips the item once the controller's timeout has expired and it already holds a price at
        // least as high as this item's third-party ecpm. Example: held price 12.0 and item ecpm
        // 10.0 skip the item; an item ecpm of 15.0 continues. If either price is null the item
        // continues. handled stays false here, so no toast follows.
        if (loadController3.checkTimeoutExpired() && loadController3.getPrice() != null && price != null
                && loadController3.getPrice() >= price) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadController3.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372490L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // createPlatformLoader returns null both for an unregistered platform and for one that
        // only yields the fallback view; it reports events 501 or 502 before doing so.
        AdLoader loader = createPlatformLoader(positionKey, context, item, adListener, adSlotState, stringHolder, timeoutMillis, positionId, loadController3, expireTime);
        if (loader == null) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            AppLog.error(null, result.message);
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372490L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        loader.setPositionConfig(positionConfig);
        // In bid mode a loader without bid support is switched off, reported with code 508 on its
        // own statistics, and not returned.
        if (isBidding && !loader.isBidModeSupported()) {
            loader.setBiddingEnabled(false);
            EventReporter6.reportEvent(loader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            AppLog.error(null, result.message);
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372490L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
        // The three platform checks run in this order and each rejection reports filter type 1, 2
        // or 3 to the loader's statistics before returning with no loader.
        PlatformFilter platformFilter = new PlatformFilter();
        if (platformFilter.isPlatformBlocked(item)) {
            EventReporter6.reportFilterType(loader.getStatistics(), 1);
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372490L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (platformFilter.isUnsupported(item)) {
            EventReporter6.reportFilterType(loader.getStatistics(), 2);
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372490L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (platformFilter.isSkipBidding(item)) {
            EventReporter6.reportFilterType(loader.getStatistics(), 3);
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372490L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Cleared first so the flag is true only when the show-count cap below was actually
        // evaluated for this loader.
        loader.setShowCountTracked(false);
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cap applies only when the item has a record key, the position's ecpm limit is not
        // Integer.MAX_VALUE, the price is non-null and the price reaches the limit. Example: limit
        // 50, price 60, max 3: today's count 3 rejects with filter type 4, count 2 keeps the
        // loader with tracking on.
        String recordShowCountKey = item.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = positionConfig.getEcpmLimit();
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // Integer.MAX_VALUE disables the cap entirely, so no count is read and tracking stays
            // off.
            if (ecpmLimit == Integer.MAX_VALUE) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
                if (price != null) {
                    if (price >= ecpmLimit) {
                        // only items priced above the limit are capped by their show count
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = item.getMaxShowCount();
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        // Reads today's count for this key from the shared ShowCountStore
                        // singleton; the count is only read here, never incremented.
                        int showCount = ShowCountStore.getInstance().getTodayCount(recordShowCountKey);
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                        loader.setShowCountTracked(true);
                        // Uses >=, so reaching the maximum already rejects: with max 3 the third
                        // show today blocks further loads.
                        if (showCount >= maxShowCount) {
                            EventReporter6.reportFilterType(loader.getStatistics(), 4);
                            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long methodEndTimestamp = System.currentTimeMillis();
                            long methodDuration = methodEndTimestamp - methodStartTimestamp;
                            if (methodDuration > 1710731372490L) {
                                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a loader that passed every check gets the position's overTime on its statistics.
        loader.getStatistics().setOverTime(overTime);
        result.loader = loader;
        long methodEndTimestamp = System.currentTimeMillis();
        long methodDuration = methodEndTimestamp - methodStartTimestamp;
        if (methodDuration > 1710731372490L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Assembles the chain for one request and returns its head. Bid config items become loaders
     * appended to a lazily created controller; regular items become priority groups linked by
     * setNext. When a controller exists it is returned with the first group as its fallback;
     * otherwise the first group is returned, which is null when no group was built.
     */
    public static AbstractAdManager buildLoadChain(LoadRequest request) {
        long methodStartTimestamp = System.currentTimeMillis();
        String positionKey = request.positionKey;
        boolean isBidding = request.bidMode;
        Context context = request.appContext;
        PositionConfigBean positionConfig = request.positionConfig;
        AdLoadController3 loadController3 = request.requestInfo;
        String positionId = loadController3.getPositionId();
        String sceneId = request.sceneId;
        AdListener adListener = loadController3.getStrategy();
        AdSlotState adSlotState = loadController3.getAdParams();
        StringHolder stringHolder = request.eventSink;
        long timeoutMillis = request.timeoutMillis;
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean bidStrategy = positionConfig.isBidStrategy();
        boolean biddingEnabled;
        // Bidding runs only with a bid strategy, a non-empty bid config list and a config not
        // served from cache. Example: bid strategy on with three bid configs loaded from cache
        // gives false.
        if (bidStrategy && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0
                && !positionConfig.isConfigFromCache()) {
            biddingEnabled = true;
        } else {
            biddingEnabled = false;
        }
        // Warns only when logging is on and a bid strategy was asked for but could not run; the
        // two messages separate the cached-config case from the missing-bid-config case.
        if (AppLog.isLoggingEnabled() && bidStrategy && !biddingEnabled) {
            if (positionConfig.isConfigFromCache()) {
                AppLog.warnBlock(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.warnBlock(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String autoStrategyId = positionConfig.getAutoStrategyId();
        // Gathers loaders accepted from regular items; it is bound to the controller at the end
        // unless the automatic strategy is active.
        LoaderCollector loaderCollector = new LoaderCollector(positionId);
        int adPositionType = positionConfig.getAdPositionType();
        // Timing limits come from the strategy config for the position type; posConfig is
        // dereferenced without a null check.
        AdStrategyConfig.PositionConfig posConfig = AdConfigManager.getInstance().getPosConfig(adPositionType);
        int expireTime = posConfig.expireTime;
        int overTime = posConfig.overTime;
        // A null bid config list becomes empty, so the bid loop simply does nothing.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (biddingEnabled) {
            // a single placeholder item stands for the whole bidding group
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }
        AdPositionFilter filter;
        // The debug filter exists only when the debug setting enables it; with null no item is
        // ever filtered and no toast appears.
        if (AdDebugSettings.isPositionFilterEnabled()) {
            filter = new AdPlatformPositionChecker();
        } else {
            filter = null;
        }
        // One Tracker instance is shared as meta by every group built in this call.
        ItemDetails.Tracker extras = new ItemDetails.Tracker();
        extras.setOwner(stringHolder);
        extras.setTimestamp(timeoutMillis);
        // Both controllers start null and are created on the first accepted loader; since bidMode
        // is fixed for the call, only one of the two can ever be created.
        AdChainLoader standardController = null;
        BiddingAdLoader bidModeController = null;
        boolean filtered = false;
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            // Debug-filtered bid items are skipped without a loader and only raise the toast flag.
            if (filter != null && filter.matches(item)) {
                filtered = true;
                continue;
            }
            AdLoader loader = createPlatformLoader(positionKey, context, item, adListener, adSlotState, stringHolder, timeoutMillis, positionId, loadController3, expireTime);
            // A bid item whose platform cannot produce a loader is logged twice and dropped.
            if (loader == null) {
                String adPlatform = item.getAdPlatform();
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                AppLog.error(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                loader.setPositionConfig(positionConfig);
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
                // Same platform checks as in loadSingleItem, reporting filter types 1 to 3;
                // rejected loaders are dropped rather than returned.
                PlatformFilter platformFilter = new PlatformFilter();
                if (platformFilter.isPlatformBlocked(item)) {
                    EventReporter6.reportFilterType(loader.getStatistics(), 1);
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (platformFilter.isUnsupported(item)) {
                    EventReporter6.reportFilterType(loader.getStatistics(), 2);
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (platformFilter.isSkipBidding(item)) {
                    EventReporter6.reportFilterType(loader.getStatistics(), 3);
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only loaders that report isBidding join a controller; any other loader
                    // passes the filters and is then left out.
                    if (loader.isBidding()) {
                        // Built for every bidding loader with order 0, but only the first one is
                        // used, when the controller is created.
                        ItemDetails groupConfig = new ItemDetails();
                        groupConfig.setSource(loadController3);
                        groupConfig.setOrder(0);
                        groupConfig.setLabel(positionId);
                        groupConfig.setSummary(sceneId);
                        groupConfig.setImage(adListener);
                        groupConfig.setContext(context);
                        groupConfig.setParent(adSlotState);
                        groupConfig.setUrl(positionConfig.getStgId());
                        groupConfig.setWidth(adPositionType);
                        groupConfig.setBody(positionKey);
                        groupConfig.setHeight(positionConfig.getFillAdTargetNum());
                        groupConfig.setMeta(extras);
                        groupConfig.setAutoStrategy(autoStrategy);
                        groupConfig.setAutoStrategyType(autoStrategyType);
                        groupConfig.setTitle(autoStrategyId);
                        groupConfig.setEnabled(bidStrategy);
                        if (isBidding) {
                            // Bid mode drops loaders that cannot bid, with event 508, before any
                            // controller is created for them.
                            if (!loader.isBidModeSupported()) {
                                loader.setBiddingEnabled(false);
                                EventReporter6.reportEvent(loader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                                continue;
                            }
                            // The controller takes the first accepted loader's group config, the
                            // position's overTime and a strategy from createStrategy; later
                            // loaders just append.
                            if (bidModeController == null) {
                                bidModeController = new BiddingAdLoader(groupConfig);
                                bidModeController.setOverTime(overTime);
                                bidModeController.setStrategy(createStrategy(bidModeController, autoStrategy, biddingEnabled));
                            }
                            bidModeController.appendLoader(loader);
                            // Copies the controller's overTime onto each appended loader so every
                            // loader's statistics hold the controller's timeout.
                            loader.getStatistics().setOverTime(bidModeController.getOverTime());
                        } else {
                            if (standardController == null) {
                                standardController = new AdChainLoader(groupConfig);
                                standardController.setOverTime(overTime);
                                standardController.setStrategy(createStrategy(standardController, autoStrategy, biddingEnabled));
                            }
                            standardController.appendLoader(loader);
                            loader.getStatistics().setOverTime(standardController.getOverTime());
                        }
                    }
                }
            }
        }
        // Starts at -1, so a first item with any other priority opens the first group.
        int lastPriority = -1;
        AbstractAdManager firstGroup = null;
        AbstractAdManager lastGroup = null;
        for (PositionConfigBean.PositionConfigItem item : adConfig) {
            // automatic and bidding strategies collect all items in one group
            int grouped;
            // Neither automatic strategy nor bidding means each item is loaded individually
            // through loadSingleItem.
            if (!autoStrategy && !biddingEnabled) {
                grouped = 0;
            } else {
                grouped = 1;
            }
            AdLoader itemLoader;
            if (grouped == 0) {
                // A rejected item is skipped entirely, so it neither opens a group nor breaks a
                // run of equal priorities.
                LoadResult loadResult = loadSingleItem(request, item, posConfig, filter);
                filtered |= loadResult.handled;
                itemLoader = loadResult.loader;
                if (itemLoader == null) {
                    continue;
                }
                loaderCollector.addLoader(itemLoader);
            } else {
                itemLoader = null;
            }
            // A change of priority between consecutive items opens a new group. Example:
            // priorities 1, 1, 2, 1 give three groups [a, b], [c], [d], chained in that order.
            // Grouped mode forces priority 1, so it builds exactly one group.
            int priorityS = item.getPriorityS();
            if (grouped != 0) {
                priorityS = 1;
            }
            AbstractAdManager group;
            if (lastPriority != priorityS) {
                ItemDetails groupConfig = new ItemDetails();
                groupConfig.setSource(loadController3);
                groupConfig.setOrder(priorityS);
                groupConfig.setLabel(positionId);
                groupConfig.setSummary(sceneId);
                groupConfig.setImage(adListener);
                groupConfig.setContext(context);
                groupConfig.setParent(adSlotState);
                groupConfig.setUrl(positionConfig.getStgId());
                groupConfig.setBody(positionKey);
                groupConfig.setMeta(extras);
                groupConfig.setWidth(adPositionType);
                groupConfig.setHeight(positionConfig.getFillAdTargetNum());
                groupConfig.setMeta(extras);
                groupConfig.setAutoStrategy(autoStrategy);
                groupConfig.setAutoStrategyType(autoStrategyType);
                groupConfig.setTitle(autoStrategyId);
                groupConfig.setEnabled(bidStrategy);
                // Group class follows strategy then mode: automatic gives AdLoadTask or
                // CascadeAdLoader, bidding gives TimedAdAdapter or ChainAdLoader, plain gives
                // TimedAdLoader3 or AdWaterfall, the first of each pair when bidMode is set.
                if (autoStrategy) {
                    if (isBidding) {
                        group = new AdLoadTask(groupConfig, positionConfig);
                    } else {
                        group = new CascadeAdLoader(groupConfig, positionConfig);
                    }
                } else if (biddingEnabled) {
                    if (isBidding) {
                        group = new TimedAdAdapter(groupConfig, positionConfig);
                    } else {
                        group = new ChainAdLoader(groupConfig, positionConfig);
                    }
                } else if (isBidding) {
                    group = new TimedAdLoader3(groupConfig);
                } else {
                    group = new AdWaterfall(groupConfig);
                }
                // Every new group gets the controller matching bidMode, when one was created
                // during the bid loop.
                AdLoadController controller;
                if (isBidding) {
                    controller = bidModeController;
                } else {
                    controller = standardController;
                }
                if (controller != null) {
                    group.setBidController(controller);
                }
                group.setOverTime(overTime);
                // The first group becomes the chain head; each later one is linked after the
                // previous group.
                if (firstGroup == null) {
                    firstGroup = group;
                } else {
                    lastGroup.setNext(group);
                }
                lastPriority = priorityS;
            } else {
                group = lastGroup;
            }
            // In grouped mode no loader is appended here, so those groups receive only what their
            // constructors take.
            if (grouped == 0 && itemLoader != null) {
                group.appendLoader(itemLoader);
            }
            lastGroup = group;
        }
        // One toast covers debug filtering in either loop.
        if (filtered) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoadController controller;
        if (isBidding) {
            controller = bidModeController;
        } else {
            controller = standardController;
        }
        // With the automatic strategy the collector is never bound; otherwise it is bound even
        // when controller is null.
        if (!autoStrategy) {
            loaderCollector.bind(controller, positionId);
        }
        // A controller takes precedence as the return value, holding the first group as fallback
        // when there is one.
        if (controller != null) {
            if (firstGroup != null) {
                controller.setFallbackGroup(firstGroup);
            }
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372490L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return controller;
        }
        long methodEndTimestamp = System.currentTimeMillis();
        long methodDuration = methodEndTimestamp - methodStartTimestamp;
        if (methodDuration > 1710731372490L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstGroup;
    }

    /**
     * Tries AdLoaderFactory3, then AdLoaderFactory4, and when both return null builds a
     * PositionAdView. createPlatformLoader treats that fallback type as meaning no real loader
     * exists.
     */
    public static AdLoader createAdLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState adSlot, String positionKey) {
        long methodStartTimestamp = System.currentTimeMillis();
        AdLoader adLoader3 = AdLoaderFactory3.createAdLoader(context, dataSource, positionConfigItem, adListener, adSlot, positionKey);
        if (adLoader3 != null) {
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372490L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader3;
        }
        AdLoader adLoader4 = AdLoaderFactory4.createAdLoader(context, dataSource, positionConfigItem, adListener, adSlot, positionKey);
        if (adLoader4 != null) {
            long methodEndTimestamp2 = System.currentTimeMillis();
            long methodDuration2 = methodEndTimestamp2 - methodStartTimestamp;
            if (methodDuration2 > 1710731372490L) {
                System.out.println(methodDuration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader4;
        }
        PositionAdView adLoader5 = new PositionAdView(context, dataSource, positionConfigItem, adListener, adSlot, positionKey);
        long methodEndTimestamp3 = System.currentTimeMillis();
        long methodDuration3 = methodEndTimestamp3 - methodStartTimestamp;
        if (methodDuration3 > 1710731372490L) {
            System.out.println(methodDuration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader5;
    }

    /**
     * Automatic strategy wins over bidding: true, true gives AdLoadManager2; false, true gives
     * AdRequestScheduler; false, false gives AdLoadController4.
     */
    private static AdLoadStrategy createStrategy(AdLoadController controller, boolean isAutoStrategy, boolean isBiddingEnabled) {
        long methodStartTimestamp = System.currentTimeMillis();
        AdLoadStrategy strategy = isAutoStrategy ? new AdLoadManager2(controller) : (isBiddingEnabled ? new AdRequestScheduler(controller) : new AdLoadController4(controller));
        long methodEndTimestamp = System.currentTimeMillis();
        long methodDuration = methodEndTimestamp - methodStartTimestamp;
        if (methodDuration > 1710731372490L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Resolves the item's platform, builds a loader for it and configures it with the request's
     * sink, timeout, request info, position key and expire time. It returns null when the platform
     * is not registered (event 501) or when only the fallback view could be built (event 502).
     */
    private static AdLoader createPlatformLoader(String positionKey, Context context, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adState, StringHolder stringHolder, long timeoutMillis, String positionId, AdLoadController3 loadRequest, int positionType) {
        long methodStartTimestamp = System.currentTimeMillis();
        String platform = positionConfigItem.getAdPlatform();
        DataSource2 platformInstance = AdPlatformManager.getInstance().getPlatform(platform);
        if (platformInstance == null) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
            // The view built on a UrlDataSource exists only to carry statistics for event 501 and
            // is discarded with the null return.
            UrlDataSource dataSource = new UrlDataSource(platform);
            PositionAdView adView = new PositionAdView(context, dataSource, positionConfigItem, adListener, adState, positionId);
            EventReporter6.reportEvent(adView.getStatistics(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEndTimestamp = System.currentTimeMillis();
            long methodDuration = methodEndTimestamp - methodStartTimestamp;
            if (methodDuration > 1710731372490L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // positionId, not positionKey, is passed as the factory's last argument; the key is
        // applied separately by the setters below.
        AdLoader loader = createAdLoader(context, platformInstance, positionConfigItem, adListener, adState, positionId);
        loader.setEventSink(stringHolder);
        loader.setTimeoutMillis(timeoutMillis);
        loader.setRequestInfo(loadRequest, positionKey);
        loader.setPositionKey(positionKey);
        loader.setExpireTime(positionType);
        loader.getStatistics().setPositionKey(positionKey);
        // the fallback view means no real loader exists for this platform
        if (loader instanceof PositionAdView) {
            // Event 502 is reported on the fallback's statistics before null is returned, so
            // callers see one uniform failure value.
            EventReporter6.reportEvent(loader.getStatistics(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEndTimestamp2 = System.currentTimeMillis();
            long methodDuration2 = methodEndTimestamp2 - methodStartTimestamp;
            if (methodDuration2 > 1710731372490L) {
                System.out.println(methodDuration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long methodEndTimestamp3 = System.currentTimeMillis();
        long methodDuration3 = methodEndTimestamp3 - methodStartTimestamp;
        if (methodDuration3 > 1710731372490L) {
            System.out.println(methodDuration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
