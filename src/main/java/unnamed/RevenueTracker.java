/*
 * Keeps a running count of ad shows and a running revenue total, derives an eCPM figure from the
 * total, and saves all three to MMKV as JSON. fetchPrice reads the source type and eCPM from the
 * loader. recordRevenue drops the event when login was more than 24 hours ago. Otherwise it passes
 * a lambda to AdRevenueTracker.deliverDecimal, and that lambda feeds the BigDecimal value into
 * recordAdRevenue. recordAdRevenue updates the state under a write lock, reports a changed eCPM
 * through the PriceCallback and saves the new state. The constructor restores the saved state.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueTracker implements AdRevenueReporter {

    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String configKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * The write lock is held while showCount, totalRevenue and lastEcpm change and are saved, so
     * the saved JSON matches the order of the updates.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage;
    /**
     * The sum of every value passed to recordAdRevenue. It is restored from the accumulativeEcpm
     * field.
     */
    private BigDecimal totalRevenue;
    /**
     * The eCPM derived on the previous record. It is restored from the accumulativeARPU field and
     * used to detect a change.
     */
    private BigDecimal lastEcpm;
    private int showCount = 0;

    public RevenueTracker() {
        storage = MmkvFactory.getStorage(
                StringDecoder.decode(new byte[]{},
                new byte[]{}
        ));

        String raw = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(raw)) {
            // Both stored figures go straight into new BigDecimal(String), so they must hold
            // decimal text.
            StoredState cached = JSON.parseObject(raw, StoredState.class);
            if (cached != null) {
                showCount = cached.currentAdShowCount;
                totalRevenue = new BigDecimal(cached.accumulativeEcpm);
                lastEcpm = new BigDecimal(cached.accumulativeArpu);
            }
        }
        // Zero is used when nothing was stored or when parsing returned null.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * Receives the BigDecimal that deliverDecimal hands to the lambda from recordRevenue.
     */
    private void recordAdRevenue(String adSourceType, UserInfoService module, PriceCallback retainCallback, BigDecimal value) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+adSourceType);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+value);

            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+showCount);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+totalRevenue.toString());
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+lastEcpm.toString());

            // The count and total grow before the eCPM is derived, so the figure includes this
            // show.
            this.showCount++;
            this.totalRevenue = this.totalRevenue.add(value);

            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+showCount);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+totalRevenue.toString());

            // The eCPM is the total times 100 divided by 1000, rounded away from zero to three
            // decimals. For example, a total of 12.345 gives 1234.5 / 1000 = 1.2345, which rounds
            // to 1.235.
            BigDecimal ecpm = this.totalRevenue.multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);

            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ecpm.toString());


            // The callback fires only when a user module exists, login was within 24 hours and the
            // eCPM differs from the last one. compareTo ignores scale, so 1.20 and 1.2 count as
            // equal.
            if (module != null) {
                long launchTs = module.getLoginTime();
                // The clock is read again here, so a delivery that arrives after the window closes
                // still records the revenue but sends no callback.
                long elapsed = System.currentTimeMillis() - launchTs;
                if (elapsed > 86400000) { // longer than 24*60*60*1000
                    AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    if (ecpm.compareTo(this.lastEcpm) != 0) {
                        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (retainCallback != null) {
                            retainCallback.onPrice(ecpm.toString());
                        }
                    }
                }
            }

            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));

            // lastEcpm is updated whether or not the callback fired, so the next comparison uses
            // this value.
            this.lastEcpm = ecpm;
            String json = StoredState.toJson(this.showCount, this.totalRevenue.toString(),this.lastEcpm.toString());
            storage.encode(configKey, json);
        } finally {
            // The lock is released even if logging or saving throws.
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372567L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }


    /**
     * A user module more than 24 hours past login ends the call without recording anything. For
     * example, 90,000,000 ms is greater than 86,400,000. When there is no user module, the price
     * is still delivered.
     */
    private void recordRevenue(String adSourceType, double price, PriceCallback retainCallback) {
        long start = System.currentTimeMillis();
        UserInfoService module = ModuleRegistry.getModule(UserInfoService.class);
        if (module != null) {
            long launchTs = module.getLoginTime();
            long elapsed = System.currentTimeMillis() - launchTs;
            if (elapsed > 86400000) { // longer than 24*60*60*1000
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1710731372567L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }

        AdRevenueTracker.getInstance().deliverDecimal(price, v -> {
            recordAdRevenue(adSourceType, module, retainCallback, v);
        });

        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372567L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void fetchPrice(AdLoader adLoader, PriceCallback retainCallback) {
        long start = System.currentTimeMillis();
        String adSourceType = adLoader.getSourceType();
        double price = adLoader.getEcpm();
        recordRevenue(adSourceType, price, retainCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372567L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void fetchPrice(PriceCallback retainCallback) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372567L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    @Override
    public int getStatusCode() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372567L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 10029;
    }


    /**
     * JSON shape of the saved state. accumulativeEcpm holds the revenue total, and
     * accumulativeARPU holds the last eCPM.
     */
    public static class StoredState {


        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private StoredState() {
        }

        /**
         * Packs the three values into a new instance and serializes it with fastjson under the
         * annotated field names.
         */
        public static String toJson(int showCount, String totalRevenue, String lastEcpm) {
            long start = System.currentTimeMillis();
            StoredState state = new StoredState();
            state.currentAdShowCount = showCount;
            state.accumulativeEcpm = totalRevenue;
            state.accumulativeArpu = lastEcpm;

            String json = JSON.toJSONString(state);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372567L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return json;
        }

    }


}
