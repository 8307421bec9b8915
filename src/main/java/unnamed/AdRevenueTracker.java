/*
 * Keeps a running tally of ad revenue for the current date in one shared tracker and reports a
 * derived price to callers. fetchPrice(AdLoader, ...) takes the loader's eCPM, and deliverDecimal
 * wraps it in a BigDecimal. recordRevenue then, under a write lock, resets the tally when lastDate
 * is not today's, adds the value, derives a three-decimal average, and passes it to the
 * PriceCallback when the stored-date check passes and the value changed. The tally lives in
 * instance fields that every caller shares, and it is written to MMKV as JSON after each record.
 * The private constructor reads the saved tally back once, when the holder class first
 * initializes.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 记录广告收益
 */
public class AdRevenueTracker implements AdRevenueReporter {

    /** Tag */
    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    /** 缓存键 */
    private static final String cacheKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /** 日期键 */
    private static final String dateKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /** 状态键 */
    private static final String stateKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /** 读写锁 */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /** 日期格式 */
    private final SimpleDateFormat dateFormat =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}), Locale.getDefault());
    /** 仓库 */
    private final MMKV storage = MmkvFactory.getStorage(StringDecoder.decode(new byte[] {}, new byte[] {}));
    /** 累计广告展示次数 */
    private int showCount = 0;
    /** 累计收益 */
    private BigDecimal accumulativeRevenue;
    /** 上次计算的平均收益 */
    private BigDecimal lastEcpm;
    /** 最后日期 */
    private String lastDate;

    /**
     * 获取类的「唯一」实例
     *
     * @return 类的「唯一」实例
     */
    public static AdRevenueTracker getInstance() {
        // Delegates to the holder class, so the tracker is built and its saved state is loaded on
        // the first call to this method, not when this class loads.
        long currentTimeMillis = System.currentTimeMillis();
        AdRevenueTracker tracker = RevenueTrackerHolder.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tracker;
    }

    /**
     * 是否为今日
     *
     * @param date 待校验日期
     * @return 是否为今日
     */
    private boolean isToday(String date) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty date, which is what lastDate holds before any record or restore, never
        // counts as today, so recordRevenue resets the tally.
        if (TextUtils.isEmpty(date)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // Compares formatted strings, so "today" means whatever the dateFormat pattern produces
        // for the current time. This method is called only from recordRevenue while the write lock
        // is held, which keeps the shared SimpleDateFormat off concurrent threads.
        boolean equal = date.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return equal;
    }

    /**
     * 是否为今日首次调用
     *
     * @return 是否为今日首次调用
     */
    private boolean isFirstToday() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the date stored under dateKey, not lastDate. When none is stored, today's
        // formatted date is written and true is returned. A date that is already stored is never
        // rewritten here, so the result is true on every call made while that stored date matches
        // today's.
        String date = storage.getString(dateKey, null);
        if (TextUtils.isEmpty(date)) {
            storage.putString(dateKey, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        boolean equal = date.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return equal;
    }

    /**
     * 记录收益
     *
     * @param adUnitId ID
     * @param callback 回调
     * @param revenue  revenue
     */
    private void recordRevenue(String adUnitId, AdRevenueReporter.PriceCallback callback, BigDecimal revenue) {
        // The whole method runs under the write lock, so the read, reset, add and persist steps on
        // showCount, accumulativeRevenue, lastEcpm and lastDate never interleave with another
        // record. The callback is also invoked while the lock is held.
        long currentTimeMillis = System.currentTimeMillis();
        // 进行上锁
        lock.writeLock().lock();
        try {
            // 1. 常规日志输出
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adUnitId);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + revenue);
            // 2. 跨天则重置累计数据
            if (!isToday(lastDate)) {
                // The reset comes before the new value is added, so the first record of a new date
                // starts from this revenue alone. For example, a previous tally of 5 shows is
                // dropped and showCount becomes 1 below.
                showCount = 0;
                accumulativeRevenue = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + showCount);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + accumulativeRevenue.toString());
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + lastEcpm.toString());
            // 3. 累计当前条目
            showCount++;
            // BigDecimal addition is exact, and revenue arrives through
            // BigDecimal.valueOf(double), so 0.1 is added as 0.1 rather than as its binary
            // expansion.
            accumulativeRevenue = accumulativeRevenue.add(revenue);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + showCount);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + accumulativeRevenue.toString());
            // 4. 计算平均收益
            BigDecimal ecpm = accumulativeRevenue.multiply(
                BigDecimal.valueOf(100L))
                .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            // 5. 今日首次且数值变化时回调
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + ecpm.toString());
            // The ecpm computed above is the running total times 100, divided by 1000, kept to
            // three decimals and rounded away from zero. For example, a total of 12.345 gives
            // 1234.5 / 1000 = 1.2345, which becomes 1.235, and a total of 3 gives 0.300. The
            // callback branch runs only when the stored-date check passes.
            if (isFirstToday()) {
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // compareTo ignores scale, so 0.3 and 0.300 count as equal and do not trigger the
                // callback. Because lastEcpm is zeroed on a date change, any nonzero first value
                // of a new date differs from it.
                if (ecpm.compareTo(lastEcpm) != 0) {
                    AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // 调用提交
                    if (null != callback) {
                        // The price is sent as a plain decimal string with three decimals, such as
                        // "1.235".
                        callback.onPrice(ecpm.toString());
                    }
                }
            } else {
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // lastEcpm and lastDate are updated whether or not the callback fired, so the next
            // comparison is against this record's value.
            lastEcpm = ecpm;
            lastDate = dateFormat.format(System.currentTimeMillis());
            // 6. 写入到现有当中
            String state = RevenueState.toJson(
                showCount, accumulativeRevenue.toString(), lastEcpm.toString(), lastDate
            );
            // The full tally is persisted after every record. lastEcpm goes into the
            // accumulativeARPU JSON field and lastDate into cacheDayARPU, which is how the
            // constructor maps them back.
            storage.putString(stateKey, state);
        } finally {
            // 进行解锁
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 计算和上报
     *
     * @param adUnitId  广告 id
     * @param eCPM      广告收益
     * @param callbacks 回调
     */
    private void reportRevenue(String adUnitId, double eCPM, AdRevenueReporter.PriceCallback callbacks) {
        long currentTimeMillis = System.currentTimeMillis();
        // deliverDecimal invokes the lambda synchronously, so recordRevenue has finished, and any
        // callback has fired, before this method returns.
        deliverDecimal(
            eCPM,
            ecpm -> recordRevenue(adUnitId, callbacks, ecpm));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void fetchPrice(AdLoader ad, AdRevenueReporter.PriceCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader is ignored, and the callback is not invoked.
        if (null == ad) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Only the loader's unit id and eCPM are read. The unit id is used only for log output in
        // recordRevenue.
        reportRevenue(ad.getAdUnitId(), ad.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void fetchPrice(AdRevenueReporter.PriceCallback callback) {
        // This overload does no tracking and does not invoke the callback.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 将 eCPM 转为 BigDecimal 后交给回调
     *
     * @param eCPM     广告收益
     * @param callback 接收 BigDecimal 数值的回调
     */
    public void deliverDecimal(double eCPM, RevenueCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // BigDecimal.valueOf(double) goes through Double.toString, so the digits printed for the
        // double are kept exactly. A NaN or infinite eCPM makes it throw NumberFormatException.
        callback.onRevenue(BigDecimal.valueOf(eCPM));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 优先级
     */
    @Override
    public int getStatusCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Constant value, independent of any recorded state.
        return 10;
    }

    /**
     * 获取上次计算的平均收益
     *
     * @return 上次计算的平均收益
     */
    public BigDecimal getLastEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        // Read without taking the lock. It returns the value last assigned by recordRevenue, or
        // the restored or zero value set by the constructor.
        BigDecimal ecpm = this.lastEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ecpm;
    }

    /** 从仓库恢复已保存的状态 */
    private AdRevenueTracker() {
        // Runs once, from the holder's static initializer. A missing or empty stored string leaves
        // the fields at their defaults.
        String json = storage.getString(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
        if (!TextUtils.isEmpty(json)) {
            RevenueState state = JSON.parseObject(json, RevenueState.class);
            if (state != null) {
                // Amounts are stored as strings and rebuilt with new BigDecimal(String), which
                // keeps their scale, so "0.300" comes back with three decimals.
                showCount = state.currentAdShowCount;
                accumulativeRevenue = new BigDecimal(state.accumulativeEcpm);
                lastEcpm = new BigDecimal(state.accumulativeArpu);
                lastDate = state.cacheDayArpu;
            }
        }
        // The zero fallbacks keep recordRevenue from working on null totals when nothing was
        // restored. lastDate can stay null, which makes the first record reset the tally.
        if (accumulativeRevenue == null) {
            accumulativeRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * Receives the converted value from deliverDecimal; reportRevenue supplies a lambda that
     * forwards it to recordRevenue.
     */
    public interface RevenueCallback {
        void onRevenue(BigDecimal rev);
    }

    /**
     * The JVM initializes this nested class, and so builds the single tracker, on the first call
     * to get(). Class initialization guarantees this happens only once, even when several threads
     * call at the same time.
     */
    public static class RevenueTrackerHolder {
        /** 类的「唯一」实例 */
        private static final AdRevenueTracker instance = new AdRevenueTracker();

        /** 无法实例化 */
        private RevenueTrackerHolder() {
        }

        /**
         * 获取类的「唯一」实例
         *
         * @return 类的「唯一」实例
         */
        public static AdRevenueTracker get() {
            long currentTimeMillis = System.currentTimeMillis();
            AdRevenueTracker tracker = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372564L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return tracker;
        }
    }

    public static class RevenueState {
        /** 当前广告展示次数 */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        /** 累计 eCPM */
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        /** 累计 ARPU */
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        /** 缓存日期 */
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /** 无法实例化 */
        private RevenueState() {
        }

        /**
         * 拼接数据
         *
         * @param count        当前广告展示次数
         * @param eCPM         累计 eCPM
         * @param arpu         累计 ARPU
         * @param dayHttpBaseArpu 缓存日期
         * @return 拼接后的 JSON 字符串
         */
        public static String toJson(int count, String eCPM, String arpu, String dayHttpBaseArpu) {
            long currentTimeMillis = System.currentTimeMillis();
            // fastjson serializes the public fields under their annotated names.
            RevenueState state = new RevenueState();
            state.currentAdShowCount = count;
            state.accumulativeEcpm = eCPM;
            state.accumulativeArpu = arpu;
            state.cacheDayArpu = dayHttpBaseArpu;
            String jsonString = JSON.toJSONString(state);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372564L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return jsonString;
        }
    }
}
