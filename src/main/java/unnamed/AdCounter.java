/*
 * Keeps per-slot and cumulative ad counters in memory, loading each of three records from
 * AdConfigCache on first use and saving a record back after each update to it. recordLoad is the
 * main writer: it bumps today's count and the total count for the loader's position type, a
 * filtered today count when the source name differs from a decoded constant, and per-URL counts
 * for the loader's data source. increment is the only writer of the string-keyed table read by
 * getCount and dump. The private getters hand out the cached objects, and each one first replaces
 * its daily maps with empty ones when ServerClock2 reports that the stored creation time and now
 * fall in different ad slots. One shared instance is reached through getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Callers reach it only through getInstance, because the constructor is private. All state lives
 * in the three lazily loaded records below.
 */
public class AdCounter {

    private AdCounter() {
    }

    /**
     * 按 key 的计数
     */
    private AdConfigCache.PositionShowCounts counts = null;

    /**
     * Null until getSnapshot loads it. It holds today's per-type counts, today's per-type counts
     * without the filtered source, the all-time per-type counts and a createTime.
     */
    private AdConfigCache.ShowCountStats snapshot;  // 按广告位的展示次数统计

    /**
     * Null until getStringStore loads it. sourceShowCounts is keyed by data-source URL, plus one
     * decoded key that recordLoad uses for the running total.
     */
    private AdConfigCache.DailySourceShowCounts stringStore;    // 按来源的计数

    /**
     * 获取广告位统计，首次使用时加载；时间段变化时清零今日统计
     * @return 广告统计数据
     */
    private AdConfigCache.ShowCountStats getSnapshot() {
        // Start time for the elapsed-time check at the end of the method. The same
        // measure-and-compare pattern closes every method in this class.
        long currentTimeMillis = System.currentTimeMillis();

        if (snapshot == null) {
            // Loaded only once. Later calls reuse this same object, so changes that callers make
            // in place stay in memory between calls.
            snapshot = AdConfigCache.loadShowCountStats();
        }

        // 与创建时间不在同一时段时，清零今日的展示统计
        long createTime = snapshot.createTime;
        long now = System.currentTimeMillis();
        // When the slot differs, createTime moves to now and both today maps are replaced with
        // empty ones. totalTypeShowCounts is kept, so getShowCount keeps growing across slots. The
        // reset lives only in memory until recordLoad next calls saveShowCountStats.
        if (!ServerClock2.isSameAdSlot(now, createTime)) {
            snapshot.createTime = System.currentTimeMillis();
            snapshot.todayTypeShowCounts = new ConcurrentHashMap<>();
            snapshot.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is the same reference, not a duplicate, so callers update the cached stats
        // directly.
        AdConfigCache.ShowCountStats copy = snapshot;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        // Prints the elapsed milliseconds with a decoded suffix, but only when they exceed the
        // fixed threshold.
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return copy;
    }

    /**
     * 获取按来源的计数，首次使用时加载；时间段变化时清零
     * @return    来源计数
     */
    private AdConfigCache.DailySourceShowCounts getStringStore() {
        long currentTimeMillis = System.currentTimeMillis();
        if (stringStore == null) {
            // Same lazy load as getSnapshot. This record is written back only by recordLoad
            // through saveDailySourceCounts.
            stringStore = AdConfigCache.loadDailySourceCounts();
        }
        long createTime = stringStore.createTime;
        long now = System.currentTimeMillis();
        // Clearing sourceShowCounts also drops the decoded total key, so getTotal and every
        // getNamedCount return 0 again after a slot change.
        if (!ServerClock2.isSameAdSlot(now, createTime)) {  //与创建时间不在同一时段时清空
            stringStore.createTime = System.currentTimeMillis();
            stringStore.sourceShowCounts = new ConcurrentHashMap<>();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        AdConfigCache.DailySourceShowCounts result = stringStore;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取按 key 的计数表
     * @return    计数表
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getCounts() {
        long currentTimeMillis = System.currentTimeMillis();

        if (counts == null) {
            counts = AdConfigCache.loadPositionShowCounts();
        }

        // 与创建时间不在同一时段时清空
        long createTime = counts.createTime;
        long now = System.currentTimeMillis();
        // The string-keyed table follows the same slot rule, so increment starts again from 1 in a
        // new slot.
        if (!ServerClock2.isSameAdSlot(now, createTime)) {
            counts.createTime = System.currentTimeMillis();
            counts.positionShowCounts = new ConcurrentHashMap<>();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A record loaded from the cache may carry no map. Without this guard the @NonNull result
        // would be null, and isEmpty in the callers would throw.
        if (counts.positionShowCounts == null) {
            counts.positionShowCounts = new ConcurrentHashMap<>();
        }
        // Returns the map held inside counts, so increment's puts land in the object that
        // savePositionShowCounts writes.
        ConcurrentHashMap<String, Integer> result = counts.positionShowCounts;

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取展示统计单例
     */
    public static AdCounter getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to the holder, whose static field is created when the holder class is first
        // initialized. The JVM runs that initialization once, even when threads race.
        AdCounter result = InstanceHolder.getInstance();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 单例的 holder
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, not when AdCounter loads.
         */
        private static final AdCounter instance = new AdCounter();

        private InstanceHolder() {
        }

        public static AdCounter getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdCounter result = instance;
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1710731372495L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 输出计数表，每项为 key、分隔符和计数
     * @return 计数表的字符串
     */
    public String dump() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> counts = getCounts();
        // Iteration over a ConcurrentHashMap key set is weakly consistent and does not throw
        // ConcurrentModificationException if entries change during the loop.
        for (String key : ((AbstractMap<String, Integer>) counts).keySet()) {
            Integer count = counts.get(key);
            // Skips a key whose entry was removed between keySet and get.
            if (null != count) {
                builder.append(key);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(count);
                // Each entry is followed by two newlines. For key "a" with count 3 the text is a,
                // the decoded separator, 3, then a blank line.
                builder.append("\n");
                builder.append("\n");
            }
        }

        String result = builder.toString();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取给定 key 的计数
     * @param key    计数的key
     * @return    计数，不存在时返回0
     */
    public int getCount(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> counts = getCounts();
        // Missing key or empty map gives 0. ConcurrentHashMap stores no null values, so the null
        // check only matters if the key is removed between containsKey and get.
        if (!counts.isEmpty()) {
            if (counts.containsKey(key)) {
                Integer integer = counts.get(key);
                if (integer != null) {
                    int i = integer;
                    long costTime = System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1710731372495L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return i;
                }
            }
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 获取广告位的今日计数
     * @param type    广告位id
     * @return    今日计数
     */
    public int getLoadCount(int type) {
        long currentTimeMillis = System.currentTimeMillis();

        // getSnapshot may first reset today's maps, so a new slot reads 0 here.
        AdConfigCache.ShowCountStats fromServer = getSnapshot();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = fromServer.todayTypeShowCounts;

        // For type 3 with a stored 5 this returns 5; for an unseen type it returns 0.
        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(type)) {
            Integer count = todayTypeShowCounts.get(type);
            if (null != count) {
                int i = count;
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1710731372495L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 获取广告位的累计计数
     * @param type    广告位类型
     * @return    累计计数
     */
    public int getShowCount(int type) {
        long currentTimeMillis = System.currentTimeMillis();

        AdConfigCache.ShowCountStats stats = getSnapshot();
        // Totals are never cleared by getSnapshot, so this is the count across all slots.
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = stats.totalTypeShowCounts;
        if (!totalTypeShowCounts.isEmpty()) {
            if (totalTypeShowCounts.containsKey(type)) {
                Integer count = totalTypeShowCounts.get(type);
                if (null != count) {
                    int i = count;
                    long costTime = System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1710731372495L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return i;
                }
            }

        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 增加给定 key 的计数并保存
     * @param key    计数的key
     */
    public void increment(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null key returns without effect; ConcurrentHashMap would reject it in containsKey and
        // put.
        if (key == null) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1710731372495L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ConcurrentHashMap<String, Integer> counts = getCounts();
        // Starts at 1 for a new key. A stored 4 becomes 5.
        int count = 1;
        if (!counts.isEmpty()) {
            if (counts.containsKey(key)) {
                Integer integer = counts.get(key);
                if (integer != null) {
                    count = 1 + integer;
                }
            }
        }

        counts.put(key, count);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // Saves the field this.counts, not the local map, so the updated createTime is persisted
        // along with the counts.
        AdConfigCache.savePositionShowCounts(this.counts);

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取总计数
     * @return    总计数
     */
    public int getTotal() {
        long currentTimeMillis = System.currentTimeMillis();
        // The total is whatever getNamedCount finds under this decoded key, and 0 when it is
        // absent.
        int namedCount = getNamedCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return namedCount;
    }

    /**
     * 获取广告位的今日计数（不含被排除的来源）
     * @param type    广告类型
     * @return    计数
     */
    public int getClickCount(int type) {
        long currentTimeMillis = System.currentTimeMillis();

        AdConfigCache.ShowCountStats stats = getSnapshot();
        // Reads the map that recordLoad fills only for loaders whose source name differs from the
        // decoded constant.
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = stats.todayTypeShowCountsExcludeBingo;
        if (!todayTypeShowCounts.isEmpty()) {
            if (todayTypeShowCounts.containsKey(type)) {
                Integer count = todayTypeShowCounts.get(type);
                if (null != count) {
                    int i = count;
                    long costTime = System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1710731372495L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return i;
                }
            }

        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 获取给定来源的计数
     * @param id    来源
     * @return    计数
     */
    public int getNamedCount(String id) {
        long currentTimeMillis = System.currentTimeMillis();

        // getStringStore applies the slot reset first, so a new slot returns 0 for every id.
        ConcurrentHashMap<String, Integer> dailyStringCounts = getStringStore().sourceShowCounts;
        if (!dailyStringCounts.isEmpty()) {
            if (dailyStringCounts.containsKey(id)) {
                Integer count = dailyStringCounts.get(id);
                if (null != count) {
                    int i = count;
                    long costTime = System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1710731372495L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return i;
                }
            }

        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 统计广告加载次数
     * @param loader    广告加载器
     */
    public void recordLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // loader must be non-null, since its position type is read at once and becomes the key for
        // all three per-type maps.
        int position = loader.getAdPosType();

        AdConfigCache.ShowCountStats fromServer = getSnapshot();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = fromServer.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountsFiltered = fromServer.todayTypeShowCountsExcludeBingo;

        // Read-then-put increment: absent gives 1, a stored 2 gives 3.
        int count = 1;
        if (!todayTypeShowCounts.isEmpty()) {
            if (todayTypeShowCounts.containsKey(position)) {
                Integer integer = todayTypeShowCounts.get(position);
                if (integer != null) {
                    count = 1 + integer;
                }
            }
        }
        todayTypeShowCounts.put(position, count);
        // equals is called on the decoded string, so a null source name counts as different and is
        // still recorded in the filtered map.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getSourceName())) {
            int count2 = 1;
            if (!todayTypeShowCountsFiltered.isEmpty()) {
                if (todayTypeShowCountsFiltered.containsKey(position)) {
                    Integer integer2 = todayTypeShowCountsFiltered.get(position);
                    if (integer2 != null) {
                        count2 = 1 + integer2;
                    }
                }
            }
            todayTypeShowCountsFiltered.put(position, count2);
        }

        // The all-time map is bumped on every call, whatever the source name.
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = fromServer.totalTypeShowCounts;
        int countTotal = 1;
        if (!totalTypeShowCounts.isEmpty()) {
            if (totalTypeShowCounts.containsKey(position)) {
                Integer integer = totalTypeShowCounts.get(position);
                if (integer != null) {
                    countTotal = 1 + integer;
                }
            }
        }
        totalTypeShowCounts.put(position, countTotal);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + countTotal);
        // One save persists all three per-type maps together with any slot reset that getSnapshot
        // made.
        AdConfigCache.saveShowCountStats(fromServer);

        // 更新按来源的计数
        DataSource2 dataSource = loader.getSource();
        // Without a data source, the per-URL counts are left alone, and the per-type counts above
        // have already been saved.
        if (dataSource != null) {
            // The URL must be non-null, because it becomes a ConcurrentHashMap key below.
            String url = dataSource.getUrl();
            AdConfigCache.DailySourceShowCounts stats = getStringStore();
            ConcurrentHashMap<String, Integer> dailyStringCounts = stats.sourceShowCounts;
            int referenceCount = 1;
            int totalReferenceCount = 1;

            // When the map is empty, both counters stay at 1 for the first record of the slot.
            if (!dailyStringCounts.isEmpty()) {
                if (dailyStringCounts.containsKey(url)) {
                    Integer integer3 = dailyStringCounts.get(url);
                    if (integer3 != null) {
                        referenceCount = 1 + integer3;
                    }
                }

                if (dailyStringCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer integer4 = dailyStringCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (integer4 != null) {
                        totalReferenceCount = 1 + integer4;
                    }
                }
            }

            // Worked case: URL count 2 and total 7 become 3 and 8. The total key gains one on
            // every call that has a data source.
            dailyStringCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalReferenceCount); // 总次数
            dailyStringCounts.put(url, referenceCount);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + totalReferenceCount);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + referenceCount);
            // Writes the whole store, including a createTime that getStringStore may have just
            // moved.
            AdConfigCache.saveDailySourceCounts(stats);
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710731372495L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
