/*
 * Stores ad configuration and display counters in MMKV key-value stores as fastjson strings, and
 * keeps an in-memory set of position IDs and an in-memory map of position configs alongside them.
 * Loaders read a string, parse it, and report parse failures to EventReporter6 through an
 * ErrorInfo; the three counter loaders then fill in a fresh object with empty ConcurrentHashMaps
 * so callers never see null maps. Writers serialize and encode, some on the caller's thread and
 * some through TaskExecutor.postTask or ThreadHelper.runOnMain, and ignore any exception. Several
 * methods only delegate BookIndex data to SettingsCacheStore. Every method times itself and prints
 * the elapsed milliseconds when they exceed one fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告缓存管理类
 * 管理广告配置、广告位缓存、展示次数统计等并存储至本地缓存
 */
public class AdConfigCache {
    /** 
     * MMKV 存储名称常量：广告位存储 MMKV 实例名称
     */
    private static final String positionStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 
     * MMKV 存储名称常量：广告缓存存储 MMKV 实例名称
     */
    private static final String adCacheStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 
     * 缓存键名常量：广告策略配置的缓存键
     */
    private static final String showLimitKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 
     * 缓存键名常量：上次保存时间的缓存键
     */
    private static final String lastSaveTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 
     * 缓存键名常量：广告源映射关系的缓存键
     */
    private static final String sourceMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /** 
     * 缓存键名常量：广告源配置的缓存键
     */
    private static final String sourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 缓存键名常量：高ECPM配置的缓存键
     */
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 
     * 缓存键名常量：广告位展示次数统计的缓存键
     */
    private static final String positionShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 
     * 缓存键名常量：展示次数统计的缓存键
     */

    private static final String showCountStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /** 
     * 缓存键名常量：每日源展示次数统计的缓存键
     */
    private static final String dailySourceCountsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 
     * 对外公开的字符串常量
     */
    public static final String cacheTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 
     * 广告位ID集合
     */
    private static final Set<String> positionIdSet = new HashSet<>();

    /** 
     * 广告位配置内存缓存
     */
    private static final Map<String, PositionConfigBean> memoryPositionCache = new HashMap<>();

    /**
     * 交由 SettingsCacheStore 保存单项
     * @param settlementBean 设置项实体
     */
    public static void saveSettingsItem(BookIndex.Chapter settlementBean) {
        // Every method here follows the same timing pattern: take a wall-clock start, compute the
        // elapsed time after the work, and print to the console only when it exceeds the fixed
        // threshold; the measured work is not affected by it.
        long startTime = System.currentTimeMillis();

        // How the single entry is stored is left entirely to SettingsCacheStore.saveItem;
        // saveStatsEntry hands the same entry type to mergeItem instead, so callers choose between
        // the two.
        SettingsCacheStore.saveItem(settlementBean);

        long elapsed = System.currentTimeMillis() - startTime;
        // Every check in this class compares against this same constant, and the printed suffix
        // text comes from StringDecoder.
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counterpart of saveSourceMap: the MMKV instance is selected by sourceMapKey itself, not by
     * adCacheStoreName, and the reader and writer must keep that same choice for stored data to be
     * found.
     */
    public static Map<String, String> loadSourceMap() {
        Map<String, String> sourceMap = null;
        long startTime = System.currentTimeMillis();
        String data = null;
        // data is declared outside the try block so the raw text is still available to the error
        // report if parsing throws.
        try {
            data = MmkvProvider.getMmkv(sourceMapKey).decodeString(sourceMapKey, null);
            // The anonymous TypeReference subclass keeps the generic HashMap<String, String> type
            // available at runtime, so fastjson produces string values rather than untyped
            // objects.
            sourceMap = JSON.parseObject(data, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            // Failures are not rethrown: the raw stored text and a fixed message are uploaded, and
            // the caller receives a null map.
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.data = data;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter6.uploadBean(errorInfo);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceMap;
    }

    /**
     * 检查广告位ID是否存在
     * @param positionId 广告位ID
     * @return 是否存在
     */
    public static boolean containsPositionId(String positionId) {
        long
                startTime = System.currentTimeMillis();

        // A purely in-memory lookup; positionIdSet is filled only by addPositionId, and nothing in
        // this class writes it to storage, so it starts out empty whenever the class is loaded.
        boolean contains = positionIdSet.contains(positionId);

        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * 根据广告位ID加载广告位配置
     * @param positionId 广告位ID
     * @return 广告位配置实体，不存在返回null
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        long
                startTime = System.currentTimeMillis();
        String data = null;

        PositionConfigBean positionConfigBean = null;

        try {
            // The position ID is used directly as the key inside the position store, the same key
            // under which savePositionConfig and saveCachedPosition write.
            data = MmkvProvider.getMmkv(positionStoreName).decodeString(positionId, null);

            // A missing entry returns null early, so no error is reported and no from-cache flag
            // is set.
            if (data == null) {
                long missElapsed = System.currentTimeMillis() - startTime;
                if (missElapsed > 1710731372519L) {
                    System.out.println(missElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            positionConfigBean = JSON.parseObject(data, PositionConfigBean.class);
        } catch (Exception e) {

            // A parse error reports the key together with the raw text; positionConfigBean stays
            // null, so the method falls through and returns null.
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.key = positionId;
            errorInfo.data = data;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            EventReporter6.uploadBean(errorInfo);
        }

        if (positionConfigBean != null) {
            // The flag is set on every bean that parsed successfully and never on the miss or
            // failure paths.
            positionConfigBean.setConfigFromCache(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * 查询 SettingsCacheStore 的缓存状态
     * @return SettingsCacheStore 返回的结果
     */
    public static boolean hasCachedStats() {
        long
                startTime = System.currentTimeMillis();

        // The result comes straight from SettingsCacheStore.hasCache; the method only adds timing
        // around it.
        boolean hasCache = SettingsCacheStore.hasCache();

        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCache;
    }

    /**
     * 保存展示次数统计到缓存
     * @param showCountStats 展示次数统计实体
     */
    public static void saveShowCountStats(ShowCountStats showCountStats) {
        long startTime = System.currentTimeMillis();

        // The write runs later on TaskExecutor, so this method returns before anything is stored;
        // serialization also happens inside the task, so whatever state the object holds when the
        // task runs is what gets written.
        TaskExecutor.postTask(() -> {
            long
                    taskStartTime = System.currentTimeMillis();

            try {
                // Unlike the loaders, write failures here are ignored and nothing is reported.
                MmkvProvider.getMmkv(adCacheStoreName).encode(showCountStatsKey, JSON.toJSONString(showCountStats));
            } catch (Exception e) {
            }
            long
                    taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1710731372519L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // The outer timing covers only the posting of the task, not the write itself.
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告位配置到存储
     * @param positionId 广告位ID
     * @param positionConfigBean 广告位配置实体
     * @param callback 保存完成回调
     */
    public static void savePositionConfig(final String positionId, final PositionConfigBean positionConfigBean, final Runnable callback) {
        long
                startTime = System.currentTimeMillis();


        // Here the encode is scheduled through ThreadHelper.runOnMain rather than TaskExecutor,
        // and it writes to the position store under the raw position ID.
        ThreadHelper.runOnMain(() -> {
            long
                    taskStartTime = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(positionStoreName).encode(positionId, JSON.toJSONString(positionConfigBean));

            } catch (Exception e) {
            } finally {
                // Because this sits in finally, the callback is posted to the main thread whether
                // or not serialization or encoding threw, so a caller cannot tell from the
                // callback that the save succeeded.
                ThreadHelper.postToMain(callback);
                long
                        taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1710731372519L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告策略配置及保存时间到存储
     * @param adStrategyConfig 广告策略配置实体
     */
    public static void saveShowLimit(AdStrategyConfig adStrategyConfig) {
        long startTime = System.currentTimeMillis();

        // A null config, or one whose positionAdTypeConfigs is null or empty, is not stored, so an
        // earlier saved strategy and its save time remain in place.
        if (adStrategyConfig == null || adStrategyConfig.positionAdTypeConfigs == null || adStrategyConfig.positionAdTypeConfigs.isEmpty()) {
            long skipElapsed = System.currentTimeMillis() - startTime;
            if (skipElapsed > 1710731372519L) {
                System.out.println(skipElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both branches return; the print is the only difference between them.
                return;
            }
            return;
        }
        try {
            MMKV mmkv = MmkvProvider.getMmkv(adCacheStoreName);
            // The strategy is written before the time; if this encode throws, the time below is
            // not updated, so getLastSaveTime reports when the last non-empty strategy was stored
            // successfully.
            mmkv.encode(showLimitKey, JSON.toJSONString(adStrategyConfig));
            mmkv.encode(lastSaveTimeKey, System.currentTimeMillis());
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位配置（优先从本地存储加载，其次内存缓存）
     * @param positionId 广告位ID
     * @return 广告位配置实体，不存在返回null
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();

        // Storage takes precedence over memory: a stored bean for this ID overrides anything put
        // in with cachePositionConfig, and memory is checked only after a storage miss or a parse
        // failure.
        PositionConfigBean loadPositionConfig = loadPositionConfig(positionId);

        if (loadPositionConfig != null) {
            long storedElapsed = System.currentTimeMillis() - startTime;
            if (storedElapsed > 1710731372519L) {
                System.out.println(storedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadPositionConfig;
        }

        // The memory map is filled only by cachePositionConfig; a bean returned from here has not
        // had setConfigFromCache(true) applied by this class.
        PositionConfigBean positionConfigBean = memoryPositionCache.get(positionId);
        if (positionConfigBean != null) {
            long memoryElapsed = System.currentTimeMillis() - startTime;
            if (memoryElapsed > 1710731372519L) {
                System.out.println(memoryElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigBean;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reaching this point means positionConfigBean is null, so the method returns null.
        return positionConfigBean;
    }

    /**
     * 保存每日源展示次数统计到缓存
     * @param dailySourceShowCounts 每日源展示次数统计实体
     */
    public static void saveDailySourceCounts(DailySourceShowCounts dailySourceShowCounts) {
        long
                startTime = System.currentTimeMillis();

        // Same deferred pattern as saveShowCountStats: the caller returns at once, and the object
        // is serialized only when the task runs.
        TaskExecutor.postTask(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(adCacheStoreName).encode(dailySourceCountsKey, JSON.toJSONString(dailySourceShowCounts));
            } catch (Exception e) {
            }
            long
                    taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1710731372519L) {
                System.out.println(
                        taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BookIndex loadStats() {
        long
                startTime = System.currentTimeMillis();

        // Returns whatever SettingsCacheStore.getCache holds; the method adds only timing around
        // it.
        BookIndex dataFromCache = SettingsCacheStore.getCache();

        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dataFromCache;
    }

    /**
     * 缓存广告位配置到内存中
     * @param positionId 广告位ID
     * @param positionConfigBean 广告位配置实体
     */
    public static void cachePositionConfig(String positionId, PositionConfigBean positionConfigBean) {
        long
                startTime = System.currentTimeMillis();
        // This goes to memory only; a later put for the same ID replaces the earlier bean, and
        // putting null makes getPositionConfig return null for that ID unless storage has it.
        memoryPositionCache.put(positionId, positionConfigBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告位ID获取对应的策略ID
     * @param positionId 广告位ID
     * @return 策略ID，不存在返回null
     */
    public static String getStrategyIdForPosition(String positionId) {
        long startTime = System.currentTimeMillis();

        // Reads storage only through loadPositionConfig, so configs held only in memory are
        // ignored. For example, a stored bean with limitStg null and stgId "s1" yields "s1", while
        // one with limitStg "x" yields null, as does a missing bean.
        PositionConfigBean loadPositionConfig = loadPositionConfig(positionId);
        if (loadPositionConfig != null && TextUtils.isEmpty(loadPositionConfig.getLimitStg())) {
            String stgId = loadPositionConfig.getStgId();
            long foundElapsed = System.currentTimeMillis() - startTime;
            if (foundElapsed > 1710731372519L) {
                System.out.println(foundElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    /**
     * 将单项合并到 SettingsCacheStore
     * @param settlementBean 设置项实体
     */
    public static void saveStatsEntry(BookIndex.Chapter settlementBean) {
        long
                startTime = System.currentTimeMillis();

        // Merging is left to SettingsCacheStore.mergeItem, in contrast to saveSettingsItem, which
        // calls saveItem.
        SettingsCacheStore.mergeItem(settlementBean);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告位展示次数统计到缓存
     * @param positionShowCounts 广告位展示次数统计实体
     */
    public static void savePositionShowCounts(AdConfigCache.PositionShowCounts positionShowCounts) {
        long
                startTime = System.currentTimeMillis();

        // Deferred write on TaskExecutor; errors are ignored, and the caller's timing covers only
        // the posting of the task.
        TaskExecutor.postTask(() -> {
            long taskStartTime = System.currentTimeMillis();

            try {
                MmkvProvider.getMmkv(adCacheStoreName).encode(positionShowCountKey, JSON.toJSONString(positionShowCounts));
            } catch (Exception e) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1710731372519L) {
                System.out.println(
                        taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null: a missing, empty or unparsable value yields a fresh object stamped with
     * the current time and holding an empty map.
     */
    @NonNull
    public static AdConfigCache.PositionShowCounts loadPositionShowCounts() {
        long
                startTime = System.currentTimeMillis();
        String data = null;
        AdConfigCache.PositionShowCounts positionShowCounts = null;
        try {
            // decodeString is called without a default here, and an empty or missing value skips
            // parsing entirely instead of going through fastjson.
            data = MmkvProvider.getMmkv(adCacheStoreName).decodeString(positionShowCountKey);

            if (!TextUtils.isEmpty(data)) {
                positionShowCounts = JSON.parseObject(data, AdConfigCache.PositionShowCounts.class);
            }
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.data = data;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter6.uploadBean(errorInfo);
        }

        // createTime is set to now only when a new object is built; a stored object keeps its
        // original creation time.
        if (positionShowCounts == null) {
            positionShowCounts = new AdConfigCache.PositionShowCounts();
            positionShowCounts.createTime = System.currentTimeMillis();
            positionShowCounts.positionShowCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks the map field still yields an empty ConcurrentHashMap, so callers
        // can update counts without a null check.
        if (positionShowCounts.positionShowCounts == null) {
            positionShowCounts.positionShowCounts = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionShowCounts;
    }

    /**
     * Unlike loadPositionShowCounts, the raw text goes to fastjson without an emptiness check; any
     * null result falls through to the defaults below, and only an exception is reported.
     */
    public static AdConfigCache.ShowCountStats loadShowCountStats() {
        long
                startTime = System.currentTimeMillis();
        String data = null;
        AdConfigCache.ShowCountStats showCountStats = null;
        try {
            data = MmkvProvider.getMmkv(adCacheStoreName).decodeString(showCountStatsKey);
            showCountStats = JSON.parseObject(data, AdConfigCache.ShowCountStats.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.data = data;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter6.uploadBean(errorInfo);
        }

        // A fresh object gets the current time and all three maps, each empty.
        if (showCountStats == null) {
            showCountStats = new AdConfigCache.ShowCountStats();
            showCountStats.createTime = System.currentTimeMillis();
            showCountStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            showCountStats.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
            showCountStats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        // Each map is checked separately, so a stored object missing any one field is completed
        // without losing the fields it does have.
        if (showCountStats.todayTypeShowCounts == null) {
            showCountStats.todayTypeShowCounts =
                    new ConcurrentHashMap<>();
        }
        if (showCountStats.totalTypeShowCounts == null) {
            showCountStats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (showCountStats.todayTypeShowCountsExcludeBingo == null) {
            showCountStats.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showCountStats;
    }

    /**
     * 加载广告源配置列表（按平台索引）
     * @return Map<大写平台名, 广告源配置>
     */
    public static Map<String, AdSourceIDConfig> loadSourceConfigs() {
        long
                startTime = System.currentTimeMillis();
        // The map is created before the try block, so the method never returns null, even when
        // nothing is stored or parsing fails.
        Map<String, AdSourceIDConfig> sourceConfigMap = new HashMap<>();
        try {
            // Parses the text stored by saveSourceConfigJson, which is already the output of
            // AdConfigParser.decryptString, as a JSON array of AdSourceIDConfig.
            List<AdSourceIDConfig> configList = JSON.parseArray(MmkvProvider.getMmkv(adCacheStoreName).decodeString(sourceConfigKey), AdSourceIDConfig.class);
            if (configList != null) {
                for (AdSourceIDConfig config : configList) {
                    if (config.platform != null) {
                        // Keys are upper-cased platform names, so entries for "abc" and "ABC"
                        // share one key and the later one in the list wins; entries with a null
                        // platform are dropped.
                        sourceConfigMap.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceConfigMap;
    }

    /**
     * 保存设置数据到缓存
     * @param settlementBean 设置数据实体
     */
    public static void saveStatsData(BookIndex settlementBean) {
        long startTime = System.currentTimeMillis();

        // The whole BookIndex is handed to SettingsCacheStore.putCache; what happens to any
        // existing data is up to that class.
        SettingsCacheStore.putCache(settlementBean);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counterpart of saveShowLimit; returns null when nothing is stored or parsing fails, in which
     * case the failure is reported.
     */
    public static AdStrategyConfig loadShowLimit() {
        long startTime = System.currentTimeMillis();
        AdStrategyConfig adStrategyConfig = null;
        String data = null;
        try {
            data = MmkvProvider.getMmkv(adCacheStoreName).decodeString(showLimitKey, null);
            adStrategyConfig = JSON.parseObject(data, AdStrategyConfig.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.data = data;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            EventReporter6.uploadBean(errorInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategyConfig;
    }

    /**
     * 保存广告源映射关系到本地缓存
     * @param sourceMap 广告源映射Map
     */
    public static void saveSourceMap(Map<String, String> sourceMap) {
        long startTime = System.currentTimeMillis();

        try {
            // This writes synchronously on the caller's thread, using sourceMapKey as both the
            // MMKV instance name and the key, to match loadSourceMap.
            MmkvProvider.getMmkv(sourceMapKey).encode(sourceMapKey, JSON.toJSONString(sourceMap));
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存高ECPM配置到存储
     * @param highEcpmPositionConfigBean 高ECPM配置实体
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis();

        try {
            // A synchronous write; serialization or encoding errors are ignored and leave the
            // previous value in place.
            MmkvProvider.getMmkv(adCacheStoreName).encode(highEcpmConfigKey, JSON.toJSONString(highEcpmPositionConfigBean));
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载高ECPM配置
     * @return 高ECPM配置实体，不存在返回null
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long startTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        String data = null;
        try {
            // Counterpart of saveHighEcpmConfig; on a parse error the raw text is reported and
            // null is returned.
            data = MmkvProvider.getMmkv(adCacheStoreName).decodeString(highEcpmConfigKey, null);
            highEcpmPositionConfigBean = JSON.parseObject(data, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.data = data;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter6.uploadBean(errorInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highEcpmPositionConfigBean;
    }

    /**
     * 保存广告位配置到缓存
     * @param positionId 广告位ID
     * @param positionConfigBean 广告位配置实体
     */
    public static void saveCachedPosition(String positionId, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();

        // A synchronous counterpart of savePositionConfig that writes to the same store under the
        // same key, but takes no callback and does not go through ThreadHelper.
        try {
            MMKV mmkv = MmkvProvider.getMmkv(positionStoreName);
            String json = JSON.toJSONString(positionConfigBean);
            // The full JSON is logged through AppLog.debugChunked before encoding, so a large
            // config produces a correspondingly large log entry.
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            mmkv.encode(positionId, json);

        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加广告位ID到集合中
     * @param positionId 广告位ID
     */
    public static void addPositionId(String positionId) {
        long startTime = System.currentTimeMillis();
        // This is the only place that fills positionIdSet; adding an ID that is already present
        // changes nothing.
        positionIdSet.add(positionId);
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告源配置JSON到本地缓存
     * @param sourceConfigJson 广告源配置JSON字符串
     */
    public static void saveSourceConfigJson(String sourceConfigJson) {
        long
                startTime = System.currentTimeMillis();
        // Null or empty input is skipped, so any source config stored earlier stays in place.
        if (!TextUtils.isEmpty(sourceConfigJson)) {
            try {
                MMKV mmkv = MmkvProvider.getMmkv(adCacheStoreName);
                // The stored value is the result of decryption rather than the input text; if
                // decryptString or encode throws, nothing is written.
                String decryptString = AdConfigParser.decryptString(sourceConfigJson);
                mmkv.encode(sourceConfigKey, decryptString);
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取上次保存时间
     * @return 上次保存时间戳
     */
    public static long getLastSaveTime() {
        long startTime = System.currentTimeMillis();

        // decodeLong is called without a default, so MMKV returns 0 when saveShowLimit has never
        // stored a time.
        long decodeLong = MmkvProvider.getMmkv(adCacheStoreName).decodeLong(lastSaveTimeKey);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodeLong;
    }

    /**
     * 加载每日源展示次数统计，缺失时创建空统计
     * @return 每日源展示次数统计实体
     */
    public static DailySourceShowCounts loadDailySourceCounts() {
        // Follows the same pattern as loadShowCountStats: the text is parsed without an emptiness
        // check, a failure is reported, and then defaults are filled in.
        long startTime = System.currentTimeMillis();
        DailySourceShowCounts dailySourceShowCounts = null;
        String data = null;
        try {
            data = MmkvProvider.getMmkv(adCacheStoreName).decodeString(dailySourceCountsKey);
            dailySourceShowCounts = JSON.parseObject(data, DailySourceShowCounts.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.data = data;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter6.uploadBean(errorInfo);
        }

        // A new object gets the current time as createTime and an empty map.
        if (dailySourceShowCounts == null) {
            dailySourceShowCounts = new DailySourceShowCounts();
            dailySourceShowCounts.createTime = System.currentTimeMillis();
            dailySourceShowCounts.sourceShowCounts = new ConcurrentHashMap<>();
        }
        // Patches a stored object whose map field is missing, so callers always get a map.
        if (dailySourceShowCounts.sourceShowCounts == null) {
            dailySourceShowCounts.sourceShowCounts = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dailySourceShowCounts;
    }

    /**
     * The JSONField names are the keys in the stored JSON, so changing them stops existing data
     * from being read into these fields; the Java field names can differ from them.
     */
    public static class PositionShowCounts {
        @JSONField(name = "creationTime")
        public long createTime;

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
    }

    /**
     * 展示次数统计实体类
     * 封装今日/累计/排除某类广告的展示次数统计信息
     */
    public static class ShowCountStats {
        @JSONField(name = "creationTime")
        public long createTime;

        /**
         * The three maps use Integer keys, while the other two counter classes use String keys.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingo;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
    }

    /**
     * Stored under dailySourceCountsKey; both fields are matched to stored JSON by their JSONField
     * names, not by the Java field names.
     */
    public static class DailySourceShowCounts {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;
        @JSONField(name = "creationTime")
        public long createTime;
    }
}
