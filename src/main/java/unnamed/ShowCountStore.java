/*
 * Counts how many times each type string has been shown, both within the current slot ("today")
 * and in total. The counts are kept as one JSON object in MMKV. The object is loaded lazily into
 * memory. The "today" map is replaced whenever ServerClock2 says the stored creation time is no
 * longer in the same slot as now. Every recordShow writes the whole object back on a single
 * background thread.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCountStore {
    private static final String DATA_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String STORE_FILE = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String TAG = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    /**
     * Loaded on first use and then shared by all reads and writes.
     */
    private ShowCountData cachedData;
    /**
     * A single thread runs the writes in the order they were submitted, so a later save never
     * lands before an earlier one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The JSONField names set the stored keys, so renaming these Java fields does not change the
     * saved format.
     */
    public static class ShowCountData {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayTypeCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalTypeCounts;
    }

    private ShowCountStore() {
    }

    /**
     * Missing or unparsable data falls back to an empty record stamped with the current time. Null
     * maps from partial JSON are replaced, so callers can use both maps without null checks.
     */
    private ShowCountData loadData() {
        ShowCountData showCountData = null;
        try {
            showCountData = JSON.parseObject(MMKVManager.getInstance().getMmkv(STORE_FILE).decodeString(DATA_KEY), ShowCountData.class);
        } catch (Exception ignored) {
        }
        if (showCountData == null) {
            showCountData = new ShowCountData();
            showCountData.creationTime = System.currentTimeMillis();
            showCountData.todayTypeCounts = new ConcurrentHashMap<>();
            showCountData.totalTypeCounts = new ConcurrentHashMap<>();
        }
        if (showCountData.todayTypeCounts == null) {
            showCountData.todayTypeCounts = new ConcurrentHashMap<>();
        }
        if (showCountData.totalTypeCounts == null) {
            showCountData.totalTypeCounts = new ConcurrentHashMap<>();
        }
        return showCountData;
    }

    /**
     * On a slot change only the today map and the timestamp are reset, and totals carry over. The
     * reset lives in memory until the next recordShow saves it.
     */
    private ShowCountData getData() {
        if (this.cachedData == null) {
            this.cachedData = loadData();
        }
        long creationTime = this.cachedData.creationTime;
        if (!ServerClock2.isSameAdSlot(System.currentTimeMillis(), creationTime)) {
            this.cachedData.creationTime = System.currentTimeMillis();
            this.cachedData.todayTypeCounts = new ConcurrentHashMap<>();
            IiIIii.iIiil1(new byte[]{}, new byte[]{});
        }
        return this.cachedData;
    }

    /**
     * The live shared object is serialised when the task runs, so the write holds whatever counts
     * exist at that moment. Storage and JSON errors are dropped.
     */
    private void saveData(final ShowCountData showCountData) {
        this.executor.execute(new Runnable() {
            public void run() {
                try {
                    MMKVManager.getInstance().getMmkv(ShowCountStore.STORE_FILE).encode(ShowCountStore.DATA_KEY, JSON.toJSONString(showCountData));
                } catch (Exception ignored) {
                }
            }
        });
    }

    public static ShowCountStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each map is bumped on its own and missing or null entries count from 1. For example, with
     * today 2 and total 7 for "x", the counts become today 3 and total 8.
     */
    public void recordShow(String str) {
        ShowCountData data = getData();
        ConcurrentHashMap<String, Integer> todayCounts = data.todayTypeCounts;
        int totalCount = 1;
        Integer todayValue;
        int todayCount;
        if (!todayCounts.isEmpty() && todayCounts.containsKey(str) && (todayValue = todayCounts.get(str)) != null) {
            todayCount = todayValue + 1;
        } else {
            todayCount = 1;
        }
        todayCounts.put(str, todayCount);
        ConcurrentHashMap<String, Integer> totalCounts = data.totalTypeCounts;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(str)) {
            Integer totalValue = totalCounts.get(str);
            if (totalValue != null) {
                totalCount = 1 + totalValue;
            }
        }
        totalCounts.put(str, totalCount);
        String todayMessage = IiIIii.iIiil1(new byte[]{}, new byte[]{}) + str + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + todayCount;
        String totalMessage = IiIIii.iIiil1(new byte[]{}, new byte[]{}) + str + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + totalCount;
        saveData(data);
    }

    /**
     * Returns 0 for unknown types and after a slot change.
     */
    public int getTodayCount(String str) {
        ConcurrentHashMap<String, Integer> concurrentHashMap = getData().todayTypeCounts;
        if (!concurrentHashMap.isEmpty() && concurrentHashMap.containsKey(str)) {
            Integer count = concurrentHashMap.get(str);
            if (count != null) {
                return count;
            }
        }
        return 0;
    }

    public int getTotalCount(String str) {
        ConcurrentHashMap<String, Integer> concurrentHashMap = getData().totalTypeCounts;
        if (!concurrentHashMap.isEmpty() && concurrentHashMap.containsKey(str)) {
            Integer count = concurrentHashMap.get(str);
            if (count != null) {
                return count;
            }
        }
        return 0;
    }

    /**
     * The JVM builds INSTANCE when getInstance() first touches this holder, which gives a lazy
     * singleton with no locking.
     */
    public static class InstanceHolder {
        private static final ShowCountStore INSTANCE = new ShowCountStore();

        private InstanceHolder() {
        }

        public static ShowCountStore getInstance() {
            return INSTANCE;
        }
    }
}
