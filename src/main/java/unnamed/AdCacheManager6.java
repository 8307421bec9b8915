/*
 * Picks one cached ad loader per ad position from two cache sources and reports it either for
 * display (loadAd) or for a cache refresh (refreshCache). A chain of filters decides whether a
 * cached loader qualifies. Each filter first asks the filter it wraps, so the expiry check runs
 * before the price check, which runs before the validity check. Two selectors each take at most
 * one qualifying loader per cache group from their own cache. A composite selector merges their
 * maps by position, keeping the higher eCPM and settling ties by the preLoad flag that
 * distinguishes the two entry points.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdCacheManager6 {
    public static final int ONE_SECOND_MS = 1000;
    /**
     * Minutes used as the expiry window when no request-frequency config is present; ExpiryFilter
     * multiplies it by ONE_MINUTE_MS, so 10 becomes 600000 ms.
     */
    public static final int DEFAULT_EXPIRY_MINUTES = 10;
    /**
     * 60 * 1000 = 60000 ms, kept as int; ExpiryFilter casts it to long before multiplying, so a
     * large configured minute count does not overflow int arithmetic.
     */
    public static final int ONE_MINUTE_MS = 60 * ONE_SECOND_MS;

    private static final String LOG_TAG = IiIIii.iIiil1(new byte[]{}, new byte[]{});

    /**
     * Receives the merged map after refreshCache; when null, refreshCache still runs the full
     * selection but reports nothing.
     */
    private final AdLoadListener listener;
    /**
     * One chain shared by both selectors through CompositeSelector; it reads config on each accept
     * call rather than caching it.
     */
    private final AdFilter filter;
    private final AdSelector selector;

    public AdCacheManager6(AdLoadListener listener) {
        this.listener = listener;

        // The outermost filter decides last: UnusedFilter calls MinPriceFilter, which calls
        // ExpiryFilter, and each applies its own test only when the inner one accepted, so a
        // loader must pass expiry, then price, then validity.
        filter = new UnusedFilter(
                    new MinPriceFilter(
                        new ExpiryFilter(null)
                    )
                );

        // Order matters for ties: BackupSelector's results are merged first, so on equal eCPM its
        // entry is the one already in the map when DefaultSelector's candidate arrives.
        selector = new CompositeSelector(
                new BackupSelector(),
                new DefaultSelector()
        );
    }

    /**
     * 输出缓存队列内容调试
     */
    public static void dumpCache(HashMap hashMap) {
        // Wall-clock time around the body is measured and printed only when it exceeds the fixed
        // threshold below, a pattern most methods here repeat.
        long st = System.currentTimeMillis();

        // The raw map is passed on unchecked; its keys must be Integer and its values
        // CachedAdLoader, or the casts inside dumpEntries throw ClassCastException.
        dumpEntries(hashMap);

        long tt = System.currentTimeMillis() - st;
        if (tt > 1710731372316L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }
    /**
     * Logs one line per position with the bidding kind (client bidding checked first, then server
     * bidding, else the remaining kind), source name, id and eCPM; null holders or loaders are
     * skipped, and an empty map logs a single line instead.
     */
    private static void dumpEntries(HashMap<Integer, CachedAdLoader> toProcess) {
        long st = System.currentTimeMillis();

        if (toProcess.size() > 0) {
            for (Integer positionType : toProcess.keySet()) {
                CachedAdLoader holder = toProcess.get(positionType);
                AdLoader loader = holder != null ? holder.loader : null;
                if (loader != null) {
                    String type = loader.isBidding() ? IiIIii.iIiil1(new byte[]{}, new byte[]{}) : (loader.isServerBidding() ? IiIIii.iIiil1(new byte[]{}, new byte[]{}) : IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    AppLog.debugChunked(LOG_TAG, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + type + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + positionType +
                                    IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getSourceName() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getSourceId() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            AppLog.debugChunked(LOG_TAG, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }

        long tt = System.currentTimeMillis() - st;
        if (tt > 1710731372316L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }

    /**
     * Looks up the best cached loader for one position with preLoad false, so consumed flags play
     * no part in selection and equal-eCPM ties go to the later-loaded loader. The callback
     * parameter shadows the listener field and is always invoked on the main thread, receiving
     * null when the position has no qualifying loader.
     */
    @WorkerThread
    public void loadAd(int positionType, AdCallback3 listener) {
        long st = System.currentTimeMillis();

        // Walks both caches on the calling thread, which the WorkerThread annotation marks as not
        // the main thread.
        HashMap<Integer, CachedAdLoader> filteredMap = selector.select(filter, false);

        // An absent position means no loader in either cache passed all three filters for it.
        CachedAdLoader holder = filteredMap.get(positionType);
        if (holder == null) {
            AppLog.debugChunked(LOG_TAG, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + positionType + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            ThreadHelper.postToMain(() -> {
                long st1 = System.currentTimeMillis();

                listener.onResult(null);

                long tt1 = System.currentTimeMillis() - st1;
                if (tt1 > 1710731372316L) System.out.println(tt1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            });
        } else {
            ThreadHelper.postToMain(() -> {
                long st1 = System.currentTimeMillis();

                // The holder is captured by the lambda, so the remaining lifetime is read when the
                // main thread runs the callback, not when the lookup happened.
                listener.onResult(new TimedValueHolder(
                        holder.loader.getAdPosType(),
                        holder.loader.getEcpm(),
                        holder.getRemainingMillis()
                ));

                long tt1 = System.currentTimeMillis() - st1;
                if (tt1 > 1710731372316L) System.out.println(tt1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            });
        }

        long tt = System.currentTimeMillis() - st;
        if (tt > 1710731372316L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }

    /**
     * Selects with preLoad true: selectors keep consumed first matches, merging spreads the
     * consumed flag across equal-eCPM ties, and CompositeSelector then drops every consumed entry,
     * so the listener receives only unconsumed winners per position.
     */
    @WorkerThread
    public void refreshCache() {
        long st = System.currentTimeMillis();

        HashMap<Integer, CachedAdLoader> toProcess = selector.select(filter, true);

        if (listener != null) {
            // Ensures the listener is handed a map, never null, even if a selector returned none.
            if (toProcess == null) {
                toProcess = new HashMap<>();
            }

            listener.onCacheRefreshed(toProcess);
        }

        long tt = System.currentTimeMillis() - st;
        if (tt > 1710731372316L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }

    /**
     * 过滤选择器
     */
    public interface AdFilter {
        /**
         * 过滤判断方法,若为true则通过,为false则不通过
         */
        boolean accept(CachedAdLoader key);
    }
    public interface AdSelector {
        /**
         * 从缓存集合中挑选出符合条件的
         * @param filter 过滤规则
         */
        HashMap<Integer, CachedAdLoader> select(AdFilter filter, boolean preLoad);
    }
    /**
     * 过滤规则基类
     */
    public static abstract class BaseAdFilter implements AdFilter {
        /**
         * Inner filter consulted before this one; null ends the chain and counts as acceptance.
         */
        public AdFilter next;

        public BaseAdFilter(AdFilter next) {
            this.next = next;
        }

        /**
         * Reads the show-limit config on every call, so filters see config changes without
         * rebuilding the chain; returns null when no show-limit config is loaded.
         */
        public AdStrategyConfig.AdReqFreqConfig getConfig() {
            long st = System.currentTimeMillis();

            AdStrategyConfig.AdReqFreqConfig config = AdConfigCache.loadShowLimit() != null ? AdConfigCache.loadShowLimit().adReqFreqConfig : null;

            long tt = System.currentTimeMillis() - st;
            if (tt > 1710731372314L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

            return config;
        }
    }

    /**
     * 根据时间是否过期判断
     */
    public static final class ExpiryFilter extends BaseAdFilter {
        public ExpiryFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAdLoader key) {
            long st = System.currentTimeMillis();

            boolean accepted;
            // Inner filter decides first; as built in the constructor, next is null here, so this
            // is the first real test in the chain.
            boolean passed = next == null || next.accept(key);
            if (!passed) {
                accepted = false;
            } else {
                // Window in minutes from highPriceCacheTime, or the 10-minute default when there
                // is no config; the configured value is used as given, so zero accepts any
                // non-negative age.
                int sizeLimit = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_EXPIRY_MINUTES; // 广告的缓存时长
                long startTime = key.getLoadedAt();
                // Age in ms on the boot-time clock, so loadedAt must be taken from
                // SystemClock.elapsedRealtime as well; wall-clock changes do not shift it.
                long duration = SystemClock.elapsedRealtime() - startTime;

                int positionType = key.loader.getAdPosType();
                String adSource = key.loader.getSourceId();
                // The loader's own expired flag wins outright: an expired loader is rejected
                // whatever its age.
                if (key.isExpired()) {
                    AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + positionType + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adSource + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + (duration / ONE_SECOND_MS) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    accepted = false;
                } else {
                    // Otherwise accepted only once the age reaches the window: with 10 minutes, a
                    // loader loaded 12 minutes ago (720000 ms ≥ 600000 ms) passes, while one
                    // loaded 5 minutes ago (300000 ms) does not.
                    accepted = duration >= (sizeLimit * (long)ONE_MINUTE_MS);
                    AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + positionType + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adSource + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + (duration / ONE_SECOND_MS) + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + sizeLimit + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + (accepted ? IiIIii.iIiil1(new byte[]{}, new byte[]{}) : IiIIii.iIiil1(new byte[]{}, new byte[]{})));
                }
            }

            long tt = System.currentTimeMillis() - st;
            if (tt > 1710731372316L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

            return accepted;
        }
    }

    /**
     * 根据价格过滤
     */
    public static final class MinPriceFilter extends BaseAdFilter {
        public MinPriceFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAdLoader key) {
            long st = System.currentTimeMillis();

            // ExpiryFilter decides first; the price test runs only on loaders it accepted.
            boolean accepted = next == null || next.accept(key);
            if (accepted) {
                int positionType = key.loader.getAdPosType();
                String str = key.loader.getSourceId();
                // The loader's current eCPM, compared below against the configured threshold for
                // its position.
                double minPrice = key.loader.getEcpm();
                AdStrategyConfig.EcpmItem item;
                // Threshold list from config; a missing config or list means no position has a
                // threshold.
                List<AdStrategyConfig.EcpmItem> list = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;

                boolean hasConfig = false;
                if (list != null) {
                    // 只取该位置的第一条配置
                    for (AdStrategyConfig.EcpmItem config : list) {
                        // Only the first entry for this position counts; later duplicates are
                        // ignored. Example: threshold 3.0 lets eCPM 5.0 and exactly 3.0 pass and
                        // rejects 2.5.
                        if (positionType == config.positionType) {
                            item = config;
                            accepted = minPrice >= item.ecpm;
                            AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + positionType + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + str + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + minPrice + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + item.ecpm + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + (accepted ? IiIIii.iIiil1(new byte[]{}, new byte[]{}) : IiIIii.iIiil1(new byte[]{}, new byte[]{})));
                            hasConfig = true;
                            break;
                        }
                    }
                }

                // No matching threshold rejects the loader, so a position missing from the config
                // never yields a cached ad through this chain.
                if (!hasConfig) {
                    AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + positionType + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + str + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + minPrice + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    accepted = false;
                }
            }

            long tt = System.currentTimeMillis() - st;
            if (tt > 1710731372314L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

            return accepted;
        }
    }

    /**
     * 根据广告是否被使用过滤
     */
    public static final class UnusedFilter extends BaseAdFilter {
        public UnusedFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAdLoader key) {
            long st = System.currentTimeMillis();

            // Price and expiry run first; validity is only checked and logged for loaders they
            // accepted.
            boolean accepted = next == null || next.accept(key);
            if (accepted) {
                // A loader reporting itself invalid is dropped regardless of price or age.
                accepted = !key.loader.isInvalid();

                AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + key.loader.getAdPosType() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + key.loader.getSourceId() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + key.loader.isInvalid() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + (accepted ? IiIIii.iIiil1(new byte[]{}, new byte[]{}) : IiIIii.iIiil1(new byte[]{}, new byte[]{})));
            }

            long tt = System.currentTimeMillis() - st;
            if (tt > 1710731372315L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

            return accepted;
        }
    }

    /**
     * 合并选择器(合并各个选择器的结果)
     */
    public static final class CompositeSelector implements AdCacheManager6.AdSelector {
        /**
         * Fixed-size list over the constructor arguments, iterated in the order given.
         */
        private final List<AdSelector> selectors;

        private CompositeSelector(AdSelector... selectors) {
            this.selectors = Arrays.asList(selectors);
        }

        @Override
        public HashMap<Integer, CachedAdLoader> select(AdFilter filter, boolean preLoad) {
            long st = System.currentTimeMillis();

            // A new map on each call, so a caller may keep or modify the result without affecting
            // later selections.
            HashMap<Integer, CachedAdLoader> out = new HashMap<>();

            for (AdSelector selector : selectors) {
                // 分别从不同的选择器里面，根据过滤规则，挑选出符合条件的广告loader
                HashMap<Integer, CachedAdLoader> hashMap = selector.select(filter, preLoad);
                // A selector returning null contributes nothing instead of failing the merge.
                if (hashMap != null) {
                    for (Map.Entry<Integer, CachedAdLoader> holder : hashMap.entrySet()) {
                        mergeEntry(out, holder.getKey(), holder.getValue(), preLoad);
                    }
                }
            }

            // Removal waits until all sources are merged, so a consumed candidate can first mark
            // an equal-priced rival consumed and then both are gone from the result.
            if (preLoad) {
                removeExpired(out);
            }

            // Every selection is logged through dumpCache, for both loadAd and refreshCache.
            dumpCache(out);

            long tt = System.currentTimeMillis() - st;
            if (tt > 1710731372314L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

            return out;
        }

        /**
         * Resolves one candidate against the map: a new position is stored; otherwise a strictly
         * higher eCPM replaces the entry, a lower one is ignored, and an equal one is settled by
         * preLoad.
         */
        private void mergeEntry(HashMap<Integer, CachedAdLoader> out, Integer positionType, CachedAdLoader checkValue, boolean preLoad) {
            long st = System.currentTimeMillis();

            if (!out.containsKey(positionType)) {
                // 直接put
                out.put(positionType, checkValue);
            } else {
                CachedAdLoader outHolder = out.get(positionType);

                // 开始比较广告的价格
                int compare = Double.compare(checkValue.loader.getEcpm(), outHolder != null && outHolder.loader != null ? outHolder.loader.getEcpm() : 0.0d);
                if (compare > 0) {
                    // 若checkValue价格预期更大
                    out.put(positionType, checkValue);
                } else if (compare == 0) {
                    // On refresh the stored entry stays and only inherits the consumed flag; e.g.
                    // stored A (4.0, unconsumed) against candidate B (4.0, consumed) leaves A
                    // marked consumed, and removeExpired then drops the position.
                    if (preLoad) {
                        // 两者任一已被消费，则标记为已消费
                        if (outHolder.getConsumed() || checkValue.getConsumed()) {
                            outHolder.setConsumed(true);
                        }
                    } else {
                        //真正获取缓存加载逻辑，取较晚加载的
                        if (outHolder.getLoadedAt() < checkValue.getLoadedAt()) {
                            out.put(positionType, checkValue);
                        }
                    }
                }
            }

            long tt = System.currentTimeMillis() - st;
            if (tt > 1710731372314L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        /**
         * Checks only the consumed flag, not age, and drops each consumed entry, logging its kind,
         * position, source and eCPM.
         */
        private void removeExpired(HashMap<Integer, CachedAdLoader> out) {
            long st = System.currentTimeMillis();

            if (out != null && out.size() > 0) {
                // Keys are gathered first and removed afterwards, because removing from a HashMap
                // while iterating its entry set throws ConcurrentModificationException.
                List<Integer> toRemove = new ArrayList<>();

                for (Map.Entry<Integer, CachedAdLoader> holder : out.entrySet()) {
                    if (holder.getValue().getConsumed()) {
                        toRemove.add(holder.getKey());
                    }
                }

                if (toRemove.size() > 0) {
                    for (Integer positionType : toRemove) {
                        CachedAdLoader holder = out.remove(positionType);
                        if (holder != null) {
                            AdLoader loader = holder.loader;

                            String type = loader.isBidding() ? IiIIii.iIiil1(new byte[]{}, new byte[]{}) : (loader.isServerBidding() ? IiIIii.iIiil1(new byte[]{}, new byte[]{}) : IiIIii.iIiil1(new byte[]{}, new byte[]{}));

                            AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + type + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + positionType +
                                            IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getSourceName() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getSourceId() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getEcpm() + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }

            long tt = System.currentTimeMillis() - st;
            if (tt > 1710731372314L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从缓存中为每个位置挑选出首个符合过滤规则的广告loader
     */
    public static final class DefaultSelector implements AdCacheManager6.AdSelector {
        private DefaultSelector() {}

        @Override
        public HashMap<Integer, CachedAdLoader> select(AdFilter filter, boolean preLoad) {
            long st = System.currentTimeMillis();

            // Groups come from the config instance of AdBaseCache; BackupSelector reads the logger
            // instance instead and otherwise selects the same way.
            Collection<? extends SortedSet<CachedAdLoader>> values = AdBaseCache.getConfigInstance().getAllGroups();

            if (values.size() == 0) {
                // cache of ad is empty
                AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, CachedAdLoader> out = new HashMap<>();
            for (SortedSet<CachedAdLoader> value : values) {
                // Iteration follows each SortedSet's comparator, so which loader counts as first
                // depends on how the cache orders its entries.
                for (CachedAdLoader v : value) {
                    // Rejected loaders are skipped, so a group yields nothing only when none of
                    // its loaders passes.
                    boolean accepted = filter.accept(v);
                    if (!accepted) {
                        continue;
                    }

                    AdLoader loader = v.loader;
                    int positionType = loader.getAdPosType();
                    // On refresh a consumed first match overwrites any entry for its position.
                    // E.g. group 1 gives unconsumed X and group 2 consumed Y for the same
                    // position: Y replaces X, and CompositeSelector later clears the position.
                    if (preLoad && v.getConsumed()) {
                        // 刷新时已被消费的广告也放入结果，合并后再剔除
                        AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getAdPosType() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getSourceId() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getEcpm() + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        out.put(positionType, v);
                        break;
                    }

                    // 若对应位置为null则put
                    if (out.get(positionType) == null) {
                        AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getAdPosType() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getSourceId() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getEcpm());
                        out.put(positionType, v);
                    }

                    // Stop at the first accepted loader of the group, whether or not it was
                    // stored.
                    break;
                }
            }

            if (out.size() > 0) {
                for (Integer positionType : out.keySet()) {
                    CachedAdLoader holder = out.get(positionType);
                    AdLoader loader = holder != null ? holder.loader : null;
                    if (loader != null) {
                        AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + positionType + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getSourceId() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                // map of ad is empty
                AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }

            long tt = System.currentTimeMillis() - st;
            if (tt > 1710731372316L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

            return out;
        }
    }

    /**
     * 从另一份缓存中为每个位置挑选出首个符合过滤规则的广告loader
     */
    public static final class BackupSelector implements AdSelector {
        private BackupSelector() {}

        @Override
        public HashMap<Integer, CachedAdLoader> select(AdFilter filter, boolean preLoad) {
            long st = System.currentTimeMillis();

            Collection<? extends SortedSet<CachedAdLoader>> values = AdBaseCache.getLoggerInstance().getAllGroups();

            if (values.size() == 0) {
                // cache of ad is empty
                AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, CachedAdLoader> out = new HashMap<>();
            for (SortedSet<CachedAdLoader> value : values) {
                for (CachedAdLoader v : value) {
                    boolean accepted = filter.accept(v);
                    if (!accepted) {
                        continue;
                    }

                    AdLoader loader = v.loader;
                    int positionType = loader.getAdPosType();
                    // As in DefaultSelector, a consumed match overwrites on refresh so the merge
                    // can remove the position afterwards.
                    if (preLoad && v.getConsumed()) {
                        AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getAdPosType() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getSourceId() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getEcpm() + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        out.put(positionType, v);
                        break;
                    }

                    if (out.get(positionType) == null) {
                        AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getAdPosType() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getSourceId() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getEcpm());
                        out.put(positionType, v);
                    }

                    break;
                }
            }

            if (out.size() > 0) {
                for (Integer positionType : out.keySet()) {
                    CachedAdLoader holder = out.get(positionType);
                    AdLoader loader = holder != null ? holder.loader : null;
                    if (loader != null) {
                        AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + positionType + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getSourceId() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                // map of ad is empty
                AppLog.debugChunked(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }

            long tt = System.currentTimeMillis() - st;
            if (tt > 1710731372315L) System.out.println(tt + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

            return out;
        }
    }
}
