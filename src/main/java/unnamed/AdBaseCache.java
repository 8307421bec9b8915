/*
 * Caches ad loaders in named groups, each a ConcurrentSkipListSet of CachedAdLoader wrappers held
 * in the loaderGroups map, and answers availability queries and hands loaders out of those groups.
 * addLoader3 filters and inserts a loader, adjusts its retry state, may cap the group through
 * trimToLimit and renumbers the group. Several readers first purge expired and invalid entries
 * through removeExpired, which reports each removal and calls onGroupEmpty when a purge empties a
 * group. takeLoader and takeLoaderPair walk a group in set order, refine the pick among equal-eCPM
 * entries with pickBestLoader and mark picks used outside test mode.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存基类。
 * <p>按分组 key 管理缓存的广告加载器，提供存入、取用、清理和日志输出等通用能力。
 */
public abstract class AdBaseCache {
    // 日志标签
    public String logTag = StringCipher.decode(new byte[]{},
            new byte[]{});

    // 为 true 时跳过缓存数量裁剪
    public boolean disabled = false;

    // 按分组 key 存放的广告加载器有序集合
    public final Map<String, ConcurrentSkipListSet<CachedAdLoader>> loaderGroups = new ConcurrentHashMap<>();

    /**
     * loaderGroups maps a group key to a ConcurrentSkipListSet whose order comes from
     * CachedAdLoader's own comparison, so first(), iteration order and duplicate detection all
     * follow that ordering; ConcurrentHashMap stores no null values, so a null from get only means
     * the key was removed in between. disabled only gates trimToLimit. This constructor keeps
     * logTag at its initial value.
     */
    public AdBaseCache() {
    }

    /**
     * 带自定义 tag 的构造，tag 追加到日志标签之后。
     */
    public AdBaseCache(String tag) {
        // Appends a separator and the given tag to the initial label, so log lines from this
        // instance can be told apart; logTag stays a public field, and a later assignment replaces
        // this value.
        logTag = logTag
                + StringCipher.decode(new byte[]{}, new byte[]{}) + tag;
    }

    /**
     * 添加广告加载器到缓存组。
     *
     * @param requestId 缓存分组 key
     * @param adLoader  广告加载器
     */
    public void addLoader3(String requestId, AdLoader adLoader) {
        // Every method here stores a start time and, before each return, prints the elapsed
        // milliseconds only if they exceed a fixed constant; that check never alters a result, so
        // the early-return branches below differ only in what work they skip.
        long start = System.currentTimeMillis();
        // A null loader is ignored outright: no group is created for requestId and nothing is
        // logged.
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 未开启缓存的加载器不入缓存
        if (!adLoader.isCacheEnabled()) {
            if (AppLog.isLoggingEnabled()) {
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + (adLoader.getController() == null ? "" : adLoader.getController().getCacheKey())
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 已失效的加载器不入缓存
        if (adLoader.isInvalid()) {
            if (AppLog.isLoggingEnabled()) {
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + (adLoader.getController() == null ? "" : adLoader.getController().getCacheKey())
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoadController3 adLoadController3 = adLoader.getController();
        // 为 false 时不做数量裁剪
        boolean canRetry = true;
        // The request kind decides both the retry call and whether trimming runs: preload or
        // refresh resets retry and keeps canRetry true; retry disables it and backup skips it,
        // both setting canRetry false so trimToLimit is bypassed; any other kind, or no
        // controller, leaves retry alone and trims. The checks are ordered, so a request that
        // reports both preload and retry takes only the first branch.
        if (adLoadController3 != null) {
            if (adLoadController3.isPreloadRequest() || adLoadController3.isRefreshRequest()) {
                adLoader.resetRetry();
            } else if (adLoadController3.isRetryRequest()) {
                adLoader.disableRetry();
                canRetry = false;
            } else if (adLoadController3.isBackupRequest()) {
                adLoader.skipRetry();
                canRetry = false;
            }
        }
        // 获取实际入缓存的加载器实例
        AdLoader targetLoader = adLoader.getCacheTarget();
        ConcurrentSkipListSet<CachedAdLoader> loaderSet;
        // containsKey and get are separate calls, so a concurrent removal in between yields null;
        // the fresh set built in that case is attached only by the put near the end of the method.
        if (loaderGroups.containsKey(requestId)) {
            // 已有缓存组，获取现有集合
            loaderSet = loaderGroups.get(requestId);
            if (loaderSet == null) {
                // 若为空则新建
                loaderSet = new ConcurrentSkipListSet<>();
            }
        } else {
            // 不存在则新建集合并放入缓存分组
            loaderSet = new ConcurrentSkipListSet<>();
            loaderGroups.put(requestId, loaderSet);
        }
        // 将广告加载器封装为CachedAdLoader并加入集合
        loaderSet.add(CachedAdLoader.createNow(targetLoader));
        if (AppLog.isLoggingEnabled()) {
            AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + targetLoader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + targetLoader.getEcpm()
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + (targetLoader.getController() == null ? "" : targetLoader.getController().getCacheKey())
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        if (canRetry) {
            // 超出数量上限时裁剪集合
            trimToLimit(loaderSet, adLoader);
        }
        // 重新设置组内索引
        reindexGroup(loaderSet, adLoadController3 != null && adLoadController3.checkTimeoutExpired() && adLoader.getLinkedLoader() != null ? 1 : 0);
        // 更新缓存分组
        loaderGroups.put(requestId, loaderSet);
        if (AppLog.isLoggingEnabled()) {
            AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取共享的配置实例。
     */
    public static AdLoaderRegistry getConfigInstance() {
        // Reads the object held by Instances, so every caller gets the same AdLoaderRegistry; the
        // logger, factory and pool getters below follow the same pattern for their types.
        long start = System.currentTimeMillis();
        AdLoaderRegistry instance = Instances.getConfig();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 获取共享的日志缓存实例。
     */
    public static AdLoaderCache2 getLoggerInstance() {
        long start = System.currentTimeMillis();
        AdLoaderCache2 instance = Instances.getLogger();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 获取共享的加载器管理实例。
     */
    public static LoaderManager getFactoryInstance() {
        long start = System.currentTimeMillis();
        LoaderManager instance = Instances.getFactory();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 获取共享的加载器池实例。
     */
    public static AdLoaderStore getPoolInstance() {
        long start = System.currentTimeMillis();
        AdLoaderStore instance = Instances.getPool();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 根据tag创建LoaderManager实例。
     */
    public static LoaderManager createCounter(String tag) {
        long start = System.currentTimeMillis();
        // Builds a new LoaderManagerImpl on every call, unlike getFactoryInstance which returns
        // the shared one; the second constructor argument is always true here.
        LoaderManager instance = new LoaderManagerImpl(tag, true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 根据tag创建AdLoaderStore实例。
     */
    public static AdLoaderStore createTagSet(String tag) {
        long start = System.currentTimeMillis();
        // Also a new object per call; the tag is prefixed with a fixed string before it reaches
        // the AdLoaderCache constructor, and createLogger below does the same for AdCacheManager4.
        AdLoaderCache instance = new AdLoaderCache(StringCipher.decode(new byte[]{}, new byte[]{}) + tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 根据tag创建AdLoaderCache2实例。
     */
    public static AdLoaderCache2 createLogger(String tag) {
        long start = System.currentTimeMillis();
        AdCacheManager4 instance = new AdCacheManager4(StringCipher.decode(new byte[]{}, new byte[]{}) + tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 查询分组是否存在可用广告加载器。
     *
     * @param requestId     缓存分组key
     * @param ignoreUsable  为 true 时不校验可用次数
     * @return 是否存在可用加载器
     */
    public boolean hasLoaderFor(String requestId, boolean ignoreUsable) {
        long start = System.currentTimeMillis();
        // Passes null ad and position ids; when the id-matching branch of hasMatchingLoader is
        // taken, no entry can equal a null id, so only groups outside that branch can yield true.
        boolean result = hasMatchingLoader(requestId, null, null, ignoreUsable);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据分组key、广告条id和广告位id判断是否存在可用广告加载器。
     *
     * @param requestId    缓存分组key
     * @param spaceId      广告条id
     * @param posId        广告位id
     * @param ignoreUsable 为 true 时不校验可用次数
     * @return 是否存在可用加载器
     */
    public boolean hasMatchingLoader(String requestId, String spaceId, String posId, boolean ignoreUsable) {
        long start = System.currentTimeMillis();
        // A null key returns false before the map is consulted, since ConcurrentHashMap rejects
        // null keys.
        if (requestId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loaderGroups.containsKey(requestId)) {
            ConcurrentSkipListSet<CachedAdLoader> loaderSet = loaderGroups.get(requestId);
            // Purging first means the emptiness test below sees the group after expired and
            // invalid entries are dropped; as a side effect this query may remove entries, send
            // reports and fire onGroupEmpty.
            if (loaderSet != null && !loaderSet.isEmpty()) {
                // 移除过期缓存
                removeExpired(loaderSet);
            }
            if (loaderSet != null && !loaderSet.isEmpty()) {
                // Id matching applies only to keys starting with a fixed prefix whose spaceId
                // AdConfigManager lists; every other group is judged on usability alone.
                if (requestId.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))
                        && AdConfigManager.getInstance().isSourceListed(spaceId)) {
                    // 需要按广告条id或广告位id匹配
                    for (CachedAdLoader entry : loaderSet) {
                        AdLoader loader = entry.loader;
                        // Java binds && before ||, so an entry is skipped when it is unusable
                        // while usage is being checked, or when neither its ad id equals spaceId
                        // nor its position id equals posId; the first entry that survives both
                        // tests makes the answer true.
                        if (!ignoreUsable && isUnusable(loader)
                                || !((!TextUtils.isEmpty(loader.getAdId()) && loader.getAdId().equals(spaceId))
                                || (!TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(posId)))) {
                            continue;
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1710731372515L) {
                            System.out.println(cost + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // With usage ignored, any non-empty group counts, whatever state its remaining
                    // entries are in.
                    if (ignoreUsable) {
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1710731372515L) {
                            System.out.println(cost + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                    // Here a loader needs a usable count above zero; isExempt is not consulted, so
                    // an exempt loader with a count of zero does not count in this branch, whereas
                    // in the id-matching branch isUnusable lets it through.
                    for (CachedAdLoader entry : loaderSet) {
                        if (entry.loader.getUsableCount() > 0) {
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1710731372515L) {
                                System.out.println(cost + StringCipher.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 判断分组中是否存在可用次数大于零的广告加载器。
     *
     * @param requestId 缓存分组key
     * @return 是否存在
     */
    private boolean hasAvailableLoader(String requestId) {
        // Same purge-then-scan shape as the plain branch of hasMatchingLoader, but it skips
        // entries whose loader is null and never applies id matching; a null requestId or missing
        // key yields false.
        long start = System.currentTimeMillis();
        if (requestId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loaderGroups.containsKey(requestId)) {
            ConcurrentSkipListSet<CachedAdLoader> loaderSet = loaderGroups.get(requestId);
            if (loaderSet != null && !loaderSet.isEmpty()) {
                // 移除过期缓存
                removeExpired(loaderSet);
            }
            // The list is built only to test for emptiness; its size and contents are not used
            // further.
            List<CachedAdLoader> available = new ArrayList<>();
            if (loaderSet != null) {
                for (CachedAdLoader entry : loaderSet) {
                    AdLoader loader = entry.loader;
                    if (loader != null && loader.getUsableCount() > 0) {
                        available.add(entry);
                    }
                }
            }
            boolean result = !available.isEmpty();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 检查分组是否有可用广告加载器。
     *
     * @param requestId 缓存分组key
     * @return 是否存在可用加载器
     */
    public boolean hasUsableLoader(String requestId) {
        long start = System.currentTimeMillis();
        // 配置开关未开启时不校验可用次数
        boolean result = hasMatchingLoader(requestId, null, null, !isConfigEnabled());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查指定广告条id和广告位id是否有可用广告加载器。
     *
     * @param requestId 缓存分组key
     * @param spaceId   广告条id
     * @param posId     广告位id
     * @return 广告加载器是否可用
     */
    public boolean hasLoaderByKeys(String requestId, String spaceId, String posId) {
        long start = System.currentTimeMillis();
        // Same switch handling as hasUsableLoader, but the ids take part when the group key and
        // spaceId select the matching branch.
        boolean result = hasMatchingLoader(requestId, spaceId, posId, !isConfigEnabled());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 清空指定缓存组。
     *
     * @param requestId 缓存分组key
     */
    public void clearGroup(String requestId) {
        long start = System.currentTimeMillis();
        if (requestId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Logs unconditionally, unlike most logging here which is guarded by isLoggingEnabled.
        AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                + StringCipher.decode(new byte[]{}, new byte[]{}));
        if (loaderGroups.containsKey(requestId)) {
            ConcurrentSkipListSet<CachedAdLoader> loaderSet = loaderGroups.get(requestId);
            if (loaderSet != null) {
                // Empties the set in place but leaves the key mapped, so containsKey stays true
                // and later queries see an empty group with no loader; onGroupEmpty is not called
                // on this path.
                loaderSet.clear();
                if (AppLog.isLoggingEnabled()) {
                    AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按广告位id获取缓存的广告加载器。
     *
     * @param requestId   缓存分组key
     * @param placementId 广告位id
     * @param mode        为 1 时要求加载器处于活跃或绑定状态，否则要求两者都不是
     * @return 广告加载器或null
     */
    public AdLoader pollLoader(String requestId, String placementId, int mode) {
        // Read-only lookup: it neither purges nor removes the returned entry and does not mark the
        // loader used, so the same loader can be returned again by a later call.
        long start = System.currentTimeMillis();
        if (placementId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372514L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // requestId must be non-null here, because ConcurrentHashMap.containsKey throws
        // NullPointerException for a null key; only placementId is null-checked above.
        if (!loaderGroups.containsKey(requestId)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372514L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedAdLoader> loaderSet = loaderGroups.get(requestId);
        if (loaderSet == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372514L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Returns the first entry in set order that is unexpired, holds a valid loader, matches
        // placementId exactly and satisfies matchesState.
        for (CachedAdLoader entry : loaderSet) {
            if (!entry.isExpired()) {
                AdLoader loader = entry.loader;
                if (loader != null && !loader.isInvalid() && placementId.equals(loader.getPlacementId())
                        && matchesState(loader, mode)) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1710731372514L) {
                        System.out.println(cost
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return loader;
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Mode 1 accepts a loader that is active or bound; every other mode value accepts only a
     * loader that is neither. Example: an inactive but bound loader passes for mode 1 and fails
     * for mode 0 or 2.
     */
    private boolean matchesState(AdLoader adLoader, int mode) {
        long start = System.currentTimeMillis();
        boolean result = false;
        if (mode == 1) {
            // 活跃或绑定状态
            if (adLoader.isActive() || adLoader.isBound()) {
                result = true;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372514L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 非活跃且未绑定状态
        if (!adLoader.isActive() && !adLoader.isBound()) {
            result = true;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 移除指定广告加载器实例。
     *
     * @param requestId 缓存分组key
     * @param adLoader  广告加载器
     */
    public void removeLoader(String requestId, AdLoader adLoader) {
        // Removes one loader from a group, first by comparison-based removal and, if that misses,
        // by an identity search that rebuilds the group.
        long start = System.currentTimeMillis();
        // This log runs before the null check, so a null requestId is still logged.
        AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + requestId);
        if (requestId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loaderGroups.containsKey(requestId)) {
            ConcurrentSkipListSet<CachedAdLoader> loaderSet = loaderGroups.get(requestId);
            if (AppLog.isLoggingEnabled()) {
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
            }
            if (!loaderSet.isEmpty()) {
                // 创建待移除项
                CachedAdLoader target = CachedAdLoader.createNow(adLoader);
                boolean removed = loaderSet.remove(target);
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + removed);
                if (removed) {
                    AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + (adLoader.getController() == null ? "" : adLoader.getController().getCacheKey())
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (AppLog.isLoggingEnabled()) {
                        AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
                    }
                } else {
                    // 按加载器实例逐项查找后移除
                    removeEntryFromGroup(requestId, loaderSet, target);
                    // Reads the map again so the log shows the replacement set rather than the
                    // stale local one.
                    if (AppLog.isLoggingEnabled()) {
                        AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                                + StringCipher.decode(new byte[]{}, new byte[]{})
                                + loaderGroups.get(requestId).toString());
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回配置中的强制开关状态。
     */
    public boolean isConfigEnabled() {
        long start = System.currentTimeMillis();
        // Reads AdConfigManager on each call, so a change of the force switch takes effect on the
        // next query; nothing is cached here.
        boolean result = AdConfigManager.getInstance().isForceEnabled();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回所有缓存组。
     *
     * @return 缓存组集合
     */
    public Collection<? extends SortedSet<CachedAdLoader>> getAllGroups() {
        long start = System.currentTimeMillis();
        // Returns ConcurrentHashMap's live values view, not a copy: groups added or removed later
        // show through, and the sets inside are the cache's own.
        Collection<ConcurrentSkipListSet<CachedAdLoader>> groups = loaderGroups.values();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return groups;
    }

    /**
     * 移除集合中已过期和已失效的缓存项；集合因此变空时回调 onGroupEmpty。
     *
     * @param elements 缓存项集合
     */
    public void removeExpired(ConcurrentSkipListSet<CachedAdLoader> elements) {
        // Purges one group in place. Removing while iterating a ConcurrentSkipListSet is allowed,
        // since its iterator is weakly consistent and throws no ConcurrentModificationException.
        // Expired entries are reported with type 1 and passed to logLoaderDiscard with a related
        // loader; unexpired but invalid ones are reported with type 2 and removed.
        long start = System.currentTimeMillis();
        if (elements == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372514L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean changed = false;
        // 最后一项的逻辑等级
        int logicLevel = -1;
        for (CachedAdLoader entry : elements) {
            AdLoader loader = entry.loader;
            // logicLevel is overwritten on every visited entry, kept or not, so onGroupEmpty
            // receives the level of the last entry seen in set order.
            logicLevel = loader.getLogicLevel();
            if (entry.isExpired()) {
                reportLoaderState(loader, 1);
                // 查找相关分组中的最佳项
                CachedAdLoader related = findRelatedLoader(entry);
                boolean removed = elements.remove(entry);
                AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + removed);
                AdLoader relatedLoader = related != null ? related.loader : null;
                // relatedLoader is null when no related group has entries, and logLoaderDiscard
                // then receives null as its reference loader.
                logLoaderDiscard(entry.loader, relatedLoader);
            } else {
                // Unexpired and valid entries are kept and do not set changed.
                if (!loader.isInvalid()) {
                    continue;
                }
                // 不可用，上报并移除
                reportLoaderState(loader, 2);
                elements.remove(entry);
            }
            changed = true;
        }
        // onGroupEmpty fires only when this call removed something and the set is now empty; a
        // group that was already empty on entry does not trigger it.
        if (changed && elements.size() == 0) {
            onGroupEmpty(logicLevel);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在与指定缓存项相关的分组中，选出首项出价最高的缓存项。
     *
     * @param cachedAdLoader 广告缓存项
     * @return 相关缓存项或null
     */
    private CachedAdLoader findRelatedLoader(CachedAdLoader cachedAdLoader) {
        // Scans every group and compares the heads of those whose key equals one of three keys
        // derived from the loader's controller, returning the head with the highest price, or null
        // if none.
        long start = System.currentTimeMillis();
        AdLoadController3 controller = cachedAdLoader.loader.getController();
        String cacheKey = "";
        // 构建相关分组key
        String positionKey = controller != null
                ? StringCipher.decode(new byte[]{}, new byte[]{})
                + cachedAdLoader.loader.getController().getAdPositionId() : "";
        String subPositionKey = cachedAdLoader.loader.getController() != null
                ? StringCipher.decode(new byte[]{}, new byte[]{})
                + cachedAdLoader.loader.getController().getSubPositionId() : "";
        if (cachedAdLoader.loader.getController() != null) {
            cacheKey = cachedAdLoader.loader.getController().getCacheKey();
        }
        CachedAdLoader best = null;
        try {
            for (String groupKey : loaderGroups.keySet()) {
                // 跳过不相关分组
                if (!groupKey.equals(positionKey) && !groupKey.equals(subPositionKey) && !groupKey.equals(cacheKey)) {
                    continue;
                }
                ConcurrentSkipListSet<CachedAdLoader> group = loaderGroups.get(groupKey);
                if (group != null && group.size() != 0) {
                    if (best == null) {
                        best = group.first();
                        continue;
                    }
                    // Only a strictly higher price replaces the candidate, so on a tie the group
                    // met first wins; ConcurrentHashMap keySet order is unspecified, so tie
                    // results can vary. Example: heads priced 4.0, 6.0 and 6.0 give whichever 6.0
                    // head is met first.
                    if (best.loader.getPrice() < group.first().loader.getPrice()) {
                        // 选择出价更高的项
                        best = group.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * 返回两个加载器中出价较高的一个，任一为空时返回另一个。
     */
    private AdLoader pickHigherPriced(AdLoader first, AdLoader second) {
        // Null-tolerant maximum by price that favours first on ties. Example: prices 2.0 and 2.0
        // return first; 1.5 and 3.0 return second; with both null the result is null.
        long start = System.currentTimeMillis();
        if (first == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        if (second == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        // Negating >= also sends a NaN comparison to second, since every comparison involving NaN
        // is false.
        if (!(first.getPrice() >= second.getPrice())) {
            first = second;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * 上报广告加载器状态。
     *
     * @param adLoader 广告加载器
     * @param type     上报类型
     */
    private void reportLoaderState(AdLoader adLoader, int type) {
        // Sends a state report for the loader: this class uses type 1 on expiry paths and type 2
        // on invalid-loader paths; a null loader sends nothing.
        long start = System.currentTimeMillis();
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372514L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RequestConfig requestConfig = adLoader.getRequestConfig();
        String requestKey = null;
        if (adLoader.getController() != null) {
            requestKey = adLoader.getController().getRequestId();
        }
        // The group description is attached only when the controller supplies a non-empty request
        // id, and that same id is used as the group key given to describeGroup.
        if (!TextUtils.isEmpty(requestKey)) {
            // 附带缓存组描述
            requestConfig.setCacheGroupInfo(describeGroup(requestKey));
        }
        EventReporter6.reportEvent(requestConfig, requestKey, type, adLoader.getPositionId());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372514L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回缓存组描述字符串。
     *
     * @param cacheGroup 缓存分组key
     * @return 组描述
     */
    public String describeGroup(String cacheGroup) {
        long start = System.currentTimeMillis();
        // Builds a fixed header and, if the group exists, its key followed by each entry's
        // position id with a separator after each, in set order; an absent group yields the header
        // alone.
        StringBuilder builder = new StringBuilder(StringCipher.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAdLoader> group = loaderGroups.get(cacheGroup);
        if (group != null) {
            builder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            builder.append(cacheGroup);
            builder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            for (CachedAdLoader entry : group) {
                builder.append(entry.loader.getPositionId());
                builder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = builder.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * 统计分组中的缓存项数量。
     *
     * @param groupId         缓存分组key
     * @param includeUnusable 为 true 时也统计不可用的加载器
     * @return 数量
     */
    public int countLoaders(String groupId, boolean includeUnusable) {
        // Counts a group after purging it; entries with a null loader are never counted. Example:
        // three entries, one of whose loaders has count 0 and no exemption, give 3 with
        // includeUnusable true and 2 with it false.
        long start = System.currentTimeMillis();
        if (groupId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (loaderGroups.containsKey(groupId)) {
            ConcurrentSkipListSet<CachedAdLoader> loaderSet = loaderGroups.get(groupId);
            // 集合不为空，移除过期缓存
            if (loaderSet != null && !loaderSet.isEmpty()) {
                removeExpired(loaderSet);
            }
            List<CachedAdLoader> counted = new ArrayList<>();
            if (loaderSet != null) {
                for (CachedAdLoader entry : loaderSet) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        if (includeUnusable) {
                            counted.add(entry);
                            continue;
                        }
                        if (isUnusable(loader)) {
                            continue;
                        }
                        counted.add(entry);
                    }
                }
            }
            int size = counted.size();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 返回指定分组的缓存项集合。
     *
     * @param requestId 缓存分组key
     * @param clean     是否先移除过期项
     */
    public Set<CachedAdLoader> getLoaders(String requestId, boolean clean) {
        // Returns the cache's own set rather than a copy, so callers see later changes and any
        // change they make reaches the cache; null means a null or unknown key. Purging runs only
        // when clean is true and the set is non-empty.
        long start = System.currentTimeMillis();
        if (requestId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!loaderGroups.containsKey(requestId)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedAdLoader> loaderSet = loaderGroups.get(requestId);
        if (clean && loaderSet != null && loaderSet.size() > 0) {
            removeExpired(loaderSet);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    /**
     * 按请求从缓存中取出一个可用广告加载器。
     *
     * @param request 广告请求
     * @return 广告加载器或null
     */
    public AdLoader takeLoader(AdRequest request) {
        // Walks the request's group in set order and returns the first usable pick, refined among
        // equal-eCPM entries by pickBestLoader, removing expired and invalid entries it meets and
        // reporting auto-play loaders it passes over. The group key is request.getAppId(), which
        // must be non-null for ConcurrentHashMap.containsKey.
        long start = System.currentTimeMillis();
        String appId = request.getAppId();
        boolean testMode = request.isTestMode();
        String spaceId = request.getSpaceId();
        String posId = request.getPosId();
        AdLoader currentLoader = request.getLoader();
        boolean autoPlay = request.isAutoPlay();
        boolean debugMode = request.isDebugMode();
        if (!loaderGroups.containsKey(appId)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372514L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedAdLoader> loaderSet = loaderGroups.get(appId);
        // Purging first lets an all-stale group return null without a walk; the loop still
        // rechecks expiry because entries can expire after this purge.
        if (loaderSet != null && !loaderSet.isEmpty()) {
            // 移除过期缓存
            removeExpired(loaderSet);
            if (loaderSet.isEmpty()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1710731372514L) {
                    System.out.println(cost
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // 是否需要按广告条id或广告位id匹配
            boolean matchKeys = appId.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isSourceListed(spaceId);
            Iterator<CachedAdLoader> iterator = loaderSet.iterator();
            int logicLevel = -1;
            boolean removed = false;
            // 当前加载器因自动播放被跳过
            boolean currentSkipped = false;
            while (iterator.hasNext()) {
                CachedAdLoader entry = iterator.next();
                AdLoader loader = entry.loader;
                logicLevel = loader.getLogicLevel();
                if (!matchKeys || (!TextUtils.isEmpty(loader.getAdId()) && loader.getAdId().equals(spaceId))
                        || (!TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(posId))) {
                    if (entry.isExpired()) {
                        if (AppLog.isLoggingEnabled()) {
                            if (testMode) {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getCacheKey())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            } else {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getCacheKey())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        reportLoaderState(loader, 1);
                        iterator.remove();
                        logLoaderDiscard(loader, null);
                    } else {
                        if (!loader.isInvalid()) {
                            AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + spaceId
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + posId);
                            // With debug mode off and the force switch on, a loader with no usable
                            // count and no exemption is passed over but left in the set, and it
                            // does not set removed.
                            if (!debugMode && isConfigEnabled() && isUnusable(loader)) {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getCacheKey())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                                continue;
                            }
                            // 在同价缓存项中选出最优项
                            AdLoader chosen = pickBestLoader(request, entry, loaderSet).loader;
                            // Auto-play requests pass over loaders whose cache AdCacheManager
                            // deems valid; each such chosen loader other than the request's
                            // current one gets status report 1, and the walk moves on to the next
                            // entry.
                            if (autoPlay && AdCacheManager.isCacheValid(chosen)) {
                                AppLog.debugChunked(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + chosen.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + chosen.getLogicLevel()
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + chosen.getPlacementId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                                if (currentLoader != null && chosen == currentLoader) {
                                    currentSkipped = true;
                                    continue;
                                }
                                EventReporter6.reportStatus(chosen.getRequestConfig(), 1);
                                continue;
                            }
                            // currentLoader is non-null whenever currentSkipped is true, since the
                            // flag is set only after that null check.
                            if (currentSkipped && chosen != currentLoader) {
                                EventReporter6.reportStatus(currentLoader.getRequestConfig(), 1);
                            }
                            if (AppLog.isLoggingEnabled()) {
                                if (testMode) {
                                    AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                            + StringCipher.decode(new byte[]{}, new byte[]{}) + chosen.getPositionId()
                                            + StringCipher.decode(new byte[]{}, new byte[]{})
                                            + (chosen.getController() == null ? "" : chosen.getController().getCacheKey())
                                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                                } else {
                                    AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                            + StringCipher.decode(new byte[]{}, new byte[]{}) + chosen.getPositionId()
                                            + StringCipher.decode(new byte[]{}, new byte[]{})
                                            + (chosen.getController() == null ? "" : chosen.getController().getCacheKey())
                                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                            if (AppLog.isLoggingEnabled()) {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
                            }
                            // Test mode returns the loader without consuming a use; otherwise
                            // markUsed runs before the return. The threshold is reset to -1.0 in
                            // both modes.
                            if (!testMode) {
                                chosen.markUsed();
                            }
                            chosen.getRequestConfig().setThreshold2(-1.0);
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1710731372515L) {
                                System.out.println(cost + StringCipher.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return chosen;
                        }
                        if (AppLog.isLoggingEnabled()) {
                            if (testMode) {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getCacheKey())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            } else {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getCacheKey())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // Unexpired but invalid entries are reported with type 2 and removed
                        // through the iterator, which a ConcurrentSkipListSet iterator supports.
                        reportLoaderState(loader, 2);
                        iterator.remove();
                    }
                    // removed is set only by the expiry and invalid branches; entries passed over
                    // for usability or auto-play leave it false.
                    removed = true;
                }
            }
            // If this walk removed entries and left the group empty, onGroupEmpty gets the logic
            // level of the last entry visited; the method then returns null because nothing was
            // picked.
            if (removed && loaderSet.size() == 0) {
                onGroupEmpty(logicLevel);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 在与当前项价格相同的缓存项中，按广告条id、广告位id和入缓存时间排序，选取最优项。
     *
     * @param request        广告请求
     * @param cachedAdLoader 当前缓存项
     * @param entries        缓存项集合
     * @return 最优缓存项
     */
    private CachedAdLoader pickBestLoader(AdRequest request, CachedAdLoader cachedAdLoader, ConcurrentSkipListSet<CachedAdLoader> entries) {
        // Refines a pick among entries with exactly the same eCPM as the current one. Nothing
        // changes unless the request carries a space or position id, and the current entry is
        // returned when no other entry qualifies.
        CachedAdLoader best = cachedAdLoader;
        long start = System.currentTimeMillis();
        String appId = request.getAppId();
        String spaceId = request.getSpaceId();
        String posId = request.getPosId();
        boolean debugMode = request.isDebugMode();
        boolean autoPlay = request.isAutoPlay();
        if (!TextUtils.isEmpty(spaceId) || !TextUtils.isEmpty(posId)) {
            List<CachedAdLoader> samePrice = new ArrayList<>();
            double ecpm = cachedAdLoader.loader.getEcpm();
            // The scan starts at the head of the set, not at the current entry, and applies
            // takeLoader's expiry, validity, usability and auto-play filters but no id filter.
            for (CachedAdLoader other : entries) {
                AdLoader otherLoader = other.loader;
                if (otherLoader == null || other.isExpired() || otherLoader.isInvalid() || other == cachedAdLoader) {
                    continue;
                }
                if (!debugMode && isConfigEnabled() && isUnusable(otherLoader)) {
                    AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + otherLoader.getPositionId()
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + (otherLoader.getController() == null ? "" : otherLoader.getController().getCacheKey())
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (autoPlay && AdCacheManager.isCacheValid(otherLoader)) {
                    continue;
                }
                // 只收集与当前项价格相同的连续项，遇到价格不同即停止
                if (ecpm != otherLoader.getEcpm()) {
                    break;
                }
                // The current entry joins the list only together with the first match, so
                // samePrice is either empty or holds at least two entries.
                if (samePrice.size() == 0) {
                    samePrice.add(cachedAdLoader);
                }
                samePrice.add(other);
            }
            if (samePrice.size() > 0) {
                // Order: entries whose ad id equals spaceId first, then those whose position id
                // equals posId, each group by earlier loadedAt; equal loadedAt values return 1
                // rather than 0. Example with spaceId S: A (ad S, loaded 200), B (position match,
                // loaded 100) and C (ad S, loaded 150) sort to C, A, B, so C is chosen.
                Collections.sort(samePrice, (first, second) -> {
                    long sortStart = System.currentTimeMillis();
                    // 优先比较广告条id
                    boolean firstSpace = first.loader.getAdId().equals(spaceId);
                    boolean secondSpace = second.loader.getAdId().equals(spaceId);
                    // 其次比较广告位id
                    boolean firstPos = first.loader.getPositionId() != null && first.loader.getPositionId().equals(posId);
                    boolean secondPos = second.loader.getPositionId() != null && second.loader.getPositionId().equals(posId);
                    if (firstSpace && secondSpace) {
                        // 同一广告条，按入缓存时间排序
                        int order = first.getLoadedAt() < second.getLoadedAt() ? -1 : 1;
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1710731372515L) {
                            System.out.println(sortCost + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return order;
                    } else if (firstSpace) {
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1710731372515L) {
                            System.out.println(sortCost + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return -1;
                    } else if (secondSpace) {
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1710731372515L) {
                            System.out.println(sortCost + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return 1;
                    } else if (firstPos && secondPos) {
                        // 同一广告位，按入缓存时间排序
                        int order = first.getLoadedAt() < second.getLoadedAt() ? -1 : 1;
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1710731372515L) {
                            System.out.println(sortCost + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return order;
                    } else if (firstPos) {
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1710731372515L) {
                            System.out.println(sortCost + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return -1;
                    } else if (secondPos) {
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1710731372515L) {
                            System.out.println(sortCost + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return 1;
                    } else {
                        // 按入缓存时间排序
                        int order = first.getLoadedAt() < second.getLoadedAt() ? -1 : 1;
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1710731372515L) {
                            System.out.println(sortCost + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return order;
                    }
                });
                logSortedLoaders(samePrice, appId, spaceId, posId);
                // 选中排序后的第一项
                best = samePrice.get(0);
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + best.loader.getAdId()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + best.loader.getPositionId());
            } else {
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + cachedAdLoader.loader.getPositionId());
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * 广告分组因移除而变空时的扩展点，子类可重写。
     *
     * @param logicLevel 最后一项的逻辑等级
     */
    public void onGroupEmpty(int logicLevel) {
        // Hook called by removeExpired and takeLoader when their removals leave a group empty,
        // with the logic level of the last entry visited; this base version does nothing, so
        // subclasses override it to react.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告加载器是否已无可用次数。
     *
     * @param adLoader 广告加载器
     * @return 是否不可用
     */
    public boolean isUnusable(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // A null loader counts as usable. Example: usable count 0 and no exemption gives true;
        // count 0 with exemption, or count 1, gives false.
        boolean result = adLoader != null && adLoader.getUsableCount() == 0 && !adLoader.isExempt();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 记录被丢弃的广告加载器，满足条件时交由加载链处理。
     *
     * @param oldLoader 被丢弃的广告加载器
     * @param newLoader 参考的广告加载器
     */
    private void logLoaderDiscard(AdLoader oldLoader, AdLoader newLoader) {
        // Logs a discarded loader and, when the force switch is on and the loader has no usable
        // count left, hands it with the reference loader to AdLoadChain.loadAdChain if it has a
        // controller; newLoader may be null.
        long start = System.currentTimeMillis();
        // With the force switch off the method only logs and returns, so no chain call happens.
        if (!AdConfigManager.getInstance().isForceEnabled()) {
            AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + oldLoader.getSource().getName()
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + oldLoader.getAdId() + " " + oldLoader.getPositionId() + " " + oldLoader.getEcpm()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + oldLoader.getAdId() + " " + oldLoader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        // A loader with a usable count above zero is only logged; the chain path needs a count of
        // exactly zero.
        if (oldLoader != null && oldLoader.getUsableCount() == 0) {
            AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + oldLoader.getSource().getName()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + oldLoader.getAdId() + " " + oldLoader.getPositionId() + " "
                    + oldLoader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (oldLoader.getController() != null) {
                AdLoadChain.loadAdChain(oldLoader, newLoader);
            } else {
                // Without a controller the chain call is replaced by a warning and the loader is
                // not passed on.
                AppLog.warnBlock(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + oldLoader.getSource().getName()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + oldLoader.getAdId() + " " + oldLoader.getPositionId() + " "
                    + oldLoader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + oldLoader.getSource().getName()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + oldLoader.getAdId() + " " + oldLoader.getPositionId() + " "
                + oldLoader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按请求从缓存中取出至多两个广告加载器。
     *
     * @param request 广告请求
     * @return 广告加载器数组，未取到的位置为null
     */
    public AdLoader[] takeLoaderPair(AdRequest request) {
        // Collects up to two loaders in set order into a two-slot array, may reorder or replace
        // them using pickBestLoader, and marks the returned ones used outside test mode. Unlike
        // takeLoader it does not check usable counts, and the entries its loop removes are not
        // reported through reportLoaderState.
        long start = System.currentTimeMillis();
        String appId = request.getAppId();
        boolean testMode = request.isTestMode();
        String spaceId = request.getSpaceId();
        String posId = request.getPosId();
        AdLoader currentLoader = request.getLoader();
        boolean autoPlay = request.isAutoPlay();
        // 返回的广告加载器最大数量
        int maxCount = 2;
        // Slots left unfilled stay null, so callers must check each element; a missing group
        // returns both slots null.
        AdLoader[] loaders = new AdLoader[maxCount];
        if (!loaderGroups.containsKey(appId)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
        ConcurrentSkipListSet<CachedAdLoader> loaderSet = loaderGroups.get(appId);
        CachedAdLoader lastPicked;
        int pickedCount;
        if (loaderSet != null && !loaderSet.isEmpty()) {
            removeExpired(loaderSet);
            if (loaderSet.isEmpty()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1710731372515L) {
                    System.out.println(cost
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return loaders;
            }
            Iterator<CachedAdLoader> iterator = loaderSet.iterator();
            AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
            boolean matchKeys = appId.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isSourceListed(spaceId);
            int index = 0;
            pickedCount = 0;
            lastPicked = null;
            // index advances only when a loader is picked, so the walk goes on past skipped and
            // removed entries until two are picked or the set runs out.
            while (iterator.hasNext() && index < maxCount) {
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + index);
                CachedAdLoader entry = iterator.next();
                AdLoader loader = entry.loader;
                if (!matchKeys || (!TextUtils.isEmpty(loader.getAdId()) && loader.getAdId().equals(spaceId))
                        || (!TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(posId))) {
                    if (entry.isExpired()) {
                        if (AppLog.isLoggingEnabled()) {
                            if (testMode) {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getCacheKey())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            } else {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getCacheKey())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // Expired entries are removed and passed to logLoaderDiscard with no
                        // reference loader.
                        iterator.remove();
                        logLoaderDiscard(loader, null);
                    } else if (loader.isInvalid()) {
                        if (AppLog.isLoggingEnabled()) {
                            if (testMode) {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getCacheKey())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            } else {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getCacheKey())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        iterator.remove();
                    } else if (autoPlay && AdCacheManager.isCacheValid(loader)) {
                        AppLog.debugChunked(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLogicLevel()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId()
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (currentLoader != null && loader == currentLoader) {
                            // 当前加载器正在使用，不上报
                            AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter6.reportStatus(loader.getRequestConfig(), 1);
                        }
                    } else {
                        if (AppLog.isLoggingEnabled()) {
                            if (testMode) {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getCacheKey())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            } else {
                                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getCacheKey())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        if (AppLog.isLoggingEnabled()) {
                            AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
                        }
                        // Picking resets the threshold at once, before the reordering below might
                        // drop this loader from the result.
                        loader.getRequestConfig().setThreshold2(-1.0);
                        pickedCount = index + 1;
                        loaders[index] = loader;
                        index = pickedCount;
                        lastPicked = entry;
                    }
                }
            }
        } else {
            pickedCount = 0;
            lastPicked = null;
        }
        // Refinement runs only when something was picked and the request has a space or position
        // id; pickBestLoader starts from the last picked entry, which is the second pick when two
        // were taken.
        if (pickedCount > 0 && (!TextUtils.isEmpty(spaceId) || !TextUtils.isEmpty(posId))) {
            // 按广告条id和广告位id选出最优项并调整顺序
            AdLoader best = pickBestLoader(request, lastPicked, loaderSet).loader;
            // Two picks: if best is neither, it goes first and the old first second when their
            // eCPMs are equal, else it replaces the second. Example: A 5.0 and B 5.0 with best C
            // give C, A; A 6.0 and B 5.0 with best C give A, C. If best is the second and eCPMs
            // are equal, the two swap.
            if (pickedCount == maxCount) {
                AdLoader first = loaders[0];
                AdLoader second = loaders[1];
                if (best != first && best != second) {
                    if (first.getEcpm() == second.getEcpm()) {
                        loaders[0] = best;
                        loaders[1] = first;
                    } else {
                        loaders[1] = best;
                    }
                } else if (first.getEcpm() == second.getEcpm() && second == best) {
                    AdLoader temp = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = temp;
                }
            } else {
                // One pick: the refined best takes its slot, which may be the same loader.
                loaders[0] = best;
            }
        }
        // Marking runs after reordering, so a loader dropped by a replacement is not consumed,
        // while a substituted best is marked although its threshold was not reset above.
        if (!testMode) {
            for (int i = 0; i < maxCount; i++) {
                AdLoader loader = loaders[i];
                if (loader != null) {
                    loader.markUsed();
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 从分组中移除与指定缓存项持有同一加载器的项，并以新集合替换原分组。
     *
     * @param cacheGroup         缓存分组key
     * @param loaderSet          原集合
     * @param tempCachedAdLoader 待移除项
     */
    private void removeEntryFromGroup(String cacheGroup, ConcurrentSkipListSet<CachedAdLoader> loaderSet, CachedAdLoader tempCachedAdLoader) {
        // Removes the entry holding the same loader instance as the temporary wrapper and replaces
        // the whole group with a new set built from the remaining entries.
        long start = System.currentTimeMillis();
        if (tempCachedAdLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.warnBlock(logTag,
                StringCipher.decode(new byte[]{}, new byte[]{})
                + tempCachedAdLoader.loader.getPositionId());
        // Works on a snapshot, so entries added to the old set after this copy do not reach the
        // replacement set.
        List<CachedAdLoader> entries = new ArrayList<>(loaderSet);
        CachedAdLoader matched = null;
        for (CachedAdLoader entry : entries) {
            // Identity comparison bypasses CachedAdLoader's ordering, which is what missed the
            // entry in removeLoader; only the first holder found is removed.
            if (entry.loader == tempCachedAdLoader.loader) {
                matched = entry;
                break;
            }
        }
        if (matched != null) {
            entries.remove(matched);
        }
        // 重新创建集合
        loaderGroups.put(cacheGroup, new ConcurrentSkipListSet<>(entries));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从指定起始值开始为同组广告加载器依次编号。
     *
     * @param loaderSet  广告加载器集合
     * @param startIndex 起始编号
     */
    private void reindexGroup(ConcurrentSkipListSet<CachedAdLoader> loaderSet, int startIndex) {
        // Assigns consecutive cache indices in set order, starting at startIndex; a null set is
        // ignored.
        long start = System.currentTimeMillis();
        if (loaderSet == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (CachedAdLoader entry : loaderSet) {
            entry.loader.setCacheIndex(startIndex);
            startIndex++;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 集合超过配置的数量上限时，清理过期项并裁剪多余的自动加载项。
     *
     * @param cachedAdLoaders 缓存项集合
     * @param adLoader        参考的广告加载器，为空时取集合首项
     */
    private void trimToLimit(ConcurrentSkipListSet<CachedAdLoader> cachedAdLoaders, AdLoader adLoader) {
        // Caps a group only when it holds more entries than the configured maximum.
        // Non-auto-loaded entries are always kept; auto-loaded expired ones are removed at once;
        // auto-loaded ones with no usable count that are still valid become candidates; other
        // auto-loaded ones are kept. Candidates beyond the maximum are removed unless a controller
        // still contains them or they hold references.
        long start = System.currentTimeMillis();
        if (disabled) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (cachedAdLoaders != null && cachedAdLoaders.size() >= 1) {
            if (adLoader == null) {
                // With no reference loader the group's current head serves; its controller is the
                // one used below to protect surplus candidates.
                adLoader = cachedAdLoaders.first().loader;
            }
            // 获取最大数量限制
            int maxCount = AdConfigManager.getInstance().getMaxRetry();
            if (cachedAdLoaders.size() > maxCount) {
                ConcurrentSkipListSet<CachedAdLoader> kept = new ConcurrentSkipListSet<>();
                AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + maxCount
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + cachedAdLoaders.size());
                // 记录首项
                CachedAdLoader firstEntry = cachedAdLoaders.first();
                // 可被裁剪的候选项
                ArrayList<CachedAdLoader> candidates = new ArrayList<>();
                for (CachedAdLoader entry : cachedAdLoaders) {
                    AdLoader loader = entry.loader;
                    if (!loader.isAutoLoaded()) {
                        // 非自动加载的项直接保留
                        kept.add(entry);
                        continue;
                    }
                    // These removals act on the live set immediately while the iteration continues
                    // over it.
                    if (entry.isExpired()) {
                        boolean removed = cachedAdLoaders.remove(entry);
                        AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + removed
                                + StringCipher.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(entry.hashCode()));
                        logLoaderDiscard(loader, firstEntry.loader);
                    } else if (loader.getUsableCount() == 0 && !loader.isInvalid()) {
                        candidates.add(entry);
                    } else {
                        kept.add(entry);
                    }
                }
                // 按出价从高到低排序，同价时后入缓存的在前
                Collections.sort(candidates, (first, second) -> {
                    long sortStart = System.currentTimeMillis();
                    double firstPrice = first.loader.getPrice();
                    double secondPrice = second.loader.getPrice();
                    int order = -1;
                    if (firstPrice > secondPrice) {
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1710731372515L) {
                            System.out.println(sortCost + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return -1;
                    }
                    if (first.loader.getPrice() < second.loader.getPrice()) {
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1710731372515L) {
                            System.out.println(sortCost + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return 1;
                    }
                    if (first.getLoadedAt() <= second.getLoadedAt()) {
                        order = 1;
                    }
                    long sortCost = System.currentTimeMillis() - sortStart;
                    if (sortCost > 1710731372515L) {
                        System.out.println(sortCost
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return order;
                });
                AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{})
                        + candidates.size());
                // The limit applies to the candidate count, not the whole group, so the group can
                // stay above it. Example: limit 2, one non-auto entry and the four candidates
                // above keep both 5.0 entries, while the 3 and 1 go only if unprotected, leaving
                // three entries.
                if (candidates.size() > maxCount) {
                    int position = 0;
                    for (CachedAdLoader entry : candidates) {
                        if (++position <= maxCount) {
                            // 上限以内的直接保留
                            kept.add(entry);
                            continue;
                        }
                        AdLoader loader = entry.loader;
                        boolean inReference = adLoader.getController() != null && adLoader.getController().containsLoader(loader);
                        boolean inOwn = loader.getParentController() != null && loader.getParentController().containsLoader(loader);
                        // A surplus candidate is removed only when neither the reference loader's
                        // controller nor its own parent controller contains it and its reference
                        // count is zero or less; otherwise it is kept and logged.
                        if (!inReference && !inOwn && loader.getReferenceCount() <= 0) {
                            boolean removed = cachedAdLoaders.remove(entry);
                            AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + removed
                                    + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + Integer.toHexString(entry.hashCode()));
                            logLoaderDiscard(loader, firstEntry.loader);
                            continue;
                        }
                        kept.add(entry);
                        AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                + StringCipher.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(entry.hashCode()));
                    }
                } else {
                    kept.addAll(candidates);
                }
                // The set is rebuilt from kept only when kept is non-empty and differs in size
                // from the current set; clear and addAll are separate steps, so a concurrent
                // reader can briefly see the group empty or partly filled.
                if (kept.size() > 0 && kept.size() != cachedAdLoaders.size()) {
                    cachedAdLoaders.clear();
                    cachedAdLoaders.addAll(kept);
                }
                if (AppLog.isLoggingEnabled()) {
                    for (CachedAdLoader entry : cachedAdLoaders) {
                        AdLoader loader = entry.loader;
                        AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringCipher.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(entry.hashCode())
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + (loader.getUsableCount() == 0)
                                + StringCipher.decode(new byte[]{}, new byte[]{})
                                + (SystemClock.elapsedRealtime() - entry.getLoadedAt()) / 1000L
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                    }
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372515L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 汇总展示不带特定前缀的缓存组。
     *
     * @return 汇总信息字符串
     */
    public String dumpGroups() {
        // Lists every group whose key does not start with a fixed prefix, one key and its set per
        // block followed by a blank line; dumpPrefixedGroups lists exactly the remaining keys, so
        // together they cover every group.
        long start = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringCipher.decode(new byte[]{}, new byte[]{}));
        for (String groupKey : loaderGroups.keySet()) {
            if (groupKey.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<CachedAdLoader> group = loaderGroups.get(groupKey);
            if (group != null) {
                buffer.append(groupKey);
                buffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                buffer.append(group.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        String result = buffer.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 汇总展示带特定前缀的缓存组。
     *
     * @return 汇总信息字符串
     */
    public String dumpPrefixedGroups() {
        long start = System.currentTimeMillis();
        // Mirror of dumpGroups for keys that do start with that prefix, in the same block format.
        StringBuffer buffer = new StringBuffer(StringCipher.decode(new byte[]{}, new byte[]{}));
        for (String groupKey : loaderGroups.keySet()) {
            if (groupKey.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CachedAdLoader> group = loaderGroups.get(groupKey);
                if (group != null) {
                    buffer.append(groupKey);
                    buffer.append(StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    buffer.append(group.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String result = buffer.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回指定分组的缓存项集合，不清理过期项。
     *
     * @param requestId 缓存分组key
     * @return Set<CachedAdLoader> 或 null
     */
    public Set<CachedAdLoader> getLoaderSet(String requestId) {
        long start = System.currentTimeMillis();
        // Never purges, so the returned live set may still hold expired or invalid entries.
        Set<CachedAdLoader> result = getLoaders(requestId, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将一批缓存项并入指定分组。
     *
     * @param requestId 缓存分组key
     * @param entries   待并入的缓存项
     */
    public void mergeGroup(String requestId, Set<CachedAdLoader> entries) {
        long start = System.currentTimeMillis();
        // Merges without an exclusion set, so invalid entries are merged too and the source set is
        // emptied afterwards.
        mergeGroupExcept(requestId, entries, null);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将一批缓存项并入指定分组，排除集合中的项不并入；已失效的项会加入排除集合。
     * 并入后裁剪分组并清空来源集合。
     *
     * @param requestId 缓存分组key
     * @param entries   待并入的缓存项
     * @param excluded  排除集合，可为null
     */
    public void mergeGroupExcept(String requestId, Set<CachedAdLoader> entries, Set<CachedAdLoader> excluded) {
        // Adds a batch to a group, creating the group if absent, then caps it with trimToLimit and
        // clears the caller's set. Invalid entries are moved into excluded only when excluded is
        // non-null; with a null excluded they are merged like any other.
        long start = System.currentTimeMillis();
        AppLog.info(logTag,
                StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                + StringCipher.decode(new byte[]{}, new byte[]{}));
        if (entries != null && !entries.isEmpty()) {
            for (CachedAdLoader entry : entries) {
                if (entry != null && entry.loader.isInvalid() && excluded != null) {
                    excluded.add(entry);
                }
            }
            AppLog.info(logTag,
                    StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + entries.toString());
            ConcurrentSkipListSet<CachedAdLoader> group = loaderGroups.get(requestId);
            if (group == null) {
                group = new ConcurrentSkipListSet<>();
                loaderGroups.put(requestId, group);
            }
            // Filtering uses excluded.contains, so entries the caller excluded beforehand are
            // skipped and logged as well; an empty excluded set merges everything through addAll.
            if (excluded != null && excluded.size() != 0) {
                for (CachedAdLoader entry : entries) {
                    if (!excluded.contains(entry)) {
                        group.add(entry);
                        continue;
                    }
                    AppLog.warnBlock(logTag,
                            StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionId()
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                group.addAll(entries);
            }
            // The reference loader for trimming is whichever entry the source set's iterator
            // yields first; the source is known to be non-empty here.
            trimToLimit(group, entries.iterator().next().loader);
            AppLog.info(logTag,
                    StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + group.toString());
            // Clearing mutates the caller's set, so the caller's batch does not survive the merge;
            // the merged entries remain in the group.
            entries.clear();
            AppLog.info(logTag,
                    StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + entries.toString());
        } else {
            AppLog.info(logTag,
                    StringCipher.decode(new byte[]{}, new byte[]{}) + requestId
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 共享的默认实例。
     */
    public static class Instances {
        /**
         * Holder of the shared objects behind the static get*Instance methods; the private
         * constructor keeps it from being instantiated.
         */
        private Instances() {
        }

        /**
         * The four objects are created when this nested class is initialized and never reassigned,
         * so every getter call returns the same instance.
         */
        private static final AdLoaderRegistry config = new AdLoaderCache3();
        private static final AdLoaderCache2 logger = new AdCacheManager4();
        private static final LoaderManager factory = new LoaderManagerImpl();
        private static final AdLoaderStore pool = new AdLoaderCache();

        /**
         * 获取配置单例。
         *
         * @return AdLoaderRegistry 实例
         */
        public static AdLoaderRegistry getConfig() {
            // Returns the field directly; apart from the timing check the getter does nothing
            // else.
            long start = System.currentTimeMillis();
            AdLoaderRegistry instance = config;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372514L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        /**
         * 获取日志缓存单例。
         *
         * @return AdLoaderCache2 实例
         */
        public static AdLoaderCache2 getLogger() {
            long start = System.currentTimeMillis();
            AdLoaderCache2 instance = logger;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372514L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        /**
         * 获取加载器管理单例。
         *
         * @return LoaderManager 实例
         */
        public static LoaderManager getFactory() {
            long start = System.currentTimeMillis();
            LoaderManager instance = factory;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372514L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        /**
         * 获取加载器池单例。
         *
         * @return AdLoaderStore 实例
         */
        public static AdLoaderStore getPool() {
            long start = System.currentTimeMillis();
            AdLoaderStore instance = pool;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372514L) {
                System.out.println(cost
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Builds one log line for a sorted same-price list: a header with the source, space and
     * position ids, then per entry its ad id, position id, source name, price and loadedAt,
     * written through AppLog.info under logTag.
     */
    private void logSortedLoaders(List<CachedAdLoader> cachedAdLoaderList, String sourceId, String spaceOperatorId, String posId) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringCipher.decode(new byte[]{},
                new byte[]{}));
        sb.append(sourceId);
        sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        sb.append(StringCipher.decode(new byte[]{},
                new byte[]{}));
        sb.append(spaceOperatorId);
        sb.append(StringCipher.decode(new byte[]{},
                new byte[]{}));
        sb.append(posId);
        sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringCipher.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        // Entries appear in list order, which after pickBestLoader's sort is the ranking used to
        // make the choice.
        for (CachedAdLoader entry : cachedAdLoaderList) {
            sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            sb.append(StringCipher.decode(new byte[]{},
                    new byte[]{}));
            sb.append(entry.loader.getAdId());
            sb.append(StringCipher.decode(new byte[]{},
                    new byte[]{}));
            sb.append(entry.loader.getAdId());
            sb.append(StringCipher.decode(new byte[]{},
                    new byte[]{}));
            sb.append(entry.loader.getPositionId());
            sb.append(StringCipher.decode(new byte[]{},
                    new byte[]{}));
            sb.append(entry.loader.getSource().getName());
            sb.append(StringCipher.decode(new byte[]{},
                    new byte[]{}));
            sb.append(entry.loader.getPrice());
            sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.getLoadedAt());
            sb.append(StringCipher.decode(new byte[]{},
                    new byte[]{}));
            sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringCipher.decode(new byte[]{},
                new byte[]{}));
        AppLog.info(logTag, sb.toString());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372515L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
