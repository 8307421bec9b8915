/*
 * Keeps one bid record per ad position in a concurrent map, restores it from MMKV when the
 * singleton is first built, and rewrites the whole map as JSON after each change made by the
 * public methods. saveBid decides whether an incoming bid replaces the stored one. getBidInfo
 * turns a live record into a string map built from its source type, price, a VIP flag and its
 * shown flag. markShowed sets the shown flag for a matching session. Records older than a day are
 * dropped lazily, only when getBidInfo reads them, and every save is handed to
 * ThreadHelper.runOnMain through scheduleSave.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 *  作用：单例，按广告位缓存出价记录，并持久化到 MMKV
 *  功能：
 * 1. 持久化存储出价记录
 * 2. 提供获取出价信息的方法，超过一天的记录视为过期并被移除
 * 3. 新记录的 ecpm 更高、会话不同或旧记录过期时，替换旧的出价记录
 */
public class BidRecordCache {
    /**
     * Tag passed to every AppLog.verbose call in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String unusedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key under which persist writes, and restore reads, the JSON of the whole map.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Position id to its latest bid. ConcurrentSkipListMap allows reads and writes from different
     * threads without locking, and its iteration is weakly consistent, so a write racing with
     * persist may or may not appear in that save.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * Storage instance obtained from MmkvFactory; the serialized map lives in it under storageKey.
     */
    private final MMKV storage = MmkvFactory.getStorage(StringDecoder.decode(new byte[]{}, new byte[]{}));


    /**
     * Private, so instances come only from Holder; the map is filled from storage before the
     * instance is handed out.
     */
    private BidRecordCache() {
        restore();
    }

    /**
     * Returns true when AdLoaderFactory4.createAdForPosition yields a non-null ad for the decoded
     * position name; no state of this cache is read.
     */
    private boolean hasStoredCache() {
        long startTime = System.currentTimeMillis();
        boolean result = AdLoaderFactory4.createAdForPosition(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710731372575L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to Holder, whose class initialisation builds the instance on the first call; the
     * JVM runs that initialisation once, even with concurrent callers.
     */
    public static BidRecordCache getInstance() {
        long startTime = System.currentTimeMillis();
        BidRecordCache instance = Holder.get();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710731372575L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Serializes the entire map, not just the changed entry, and overwrites the previous value, so
     * the stored copy mirrors the map as it was at serialization time.
     */
    private void persist() {
        long startTime = System.currentTimeMillis();
        String value = JSON.toJSONString(bidRecords);
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        storage.encode(storageKey, value);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710731372575L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the stored JSON back into the map. The empty default and the isEmpty check skip
     * parsing when nothing was saved, and a null or empty parse adds nothing. Expired records are
     * restored too; they are removed only when getBidInfo reads them.
     */
    private void restore() {
        long startTime = System.currentTimeMillis();
        String json = storage.decodeString(storageKey, "");
        if (!TextUtils.isEmpty(json)) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            Map<Integer, BidRecordBean> loadedRecords = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (loadedRecords != null && !loadedRecords.isEmpty()) {
                bidRecords.putAll(loadedRecords);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710731372575L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the write to ThreadHelper.runOnMain instead of writing on the caller's thread, so
     * callers see the map change at once while the stored copy may lag behind.
     */
    private void scheduleSave() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMain(this::persist);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710731372575L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A record expires once more than 86,400,000 ms (24 h, computed in int without overflow) have
     * passed since requestTime; a record exactly 24 h old is still valid. Example: requestTime 25
     * h ago gives 90,000,000 > 86,400,000, so it is expired.
     */
    private boolean isExpired(BidRecordBean record) {
        long startTime = System.currentTimeMillis();
        boolean result = System.currentTimeMillis() - record.requestTime > 24 * 60 * 60 * 1000;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710731372575L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores a bid for positionId when it should replace the current one. The decision uses
     * oldSessionId and priceRatio, and every argument except callPriceCallback is passed into the
     * new BidRecordBean; callPriceCallback is only logged.
     */
    public void saveBid(boolean callPriceCallback, String oldSessionId, String newSessionId, String newAdSource, String unused, int positionId, double priceRatio, String adType, boolean isAdClicked, long timestamp) {
        long startTime = System.currentTimeMillis();
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newSessionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceRatio
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdSource
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + unused
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + callPriceCallback
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldSessionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAdClicked
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);

        // Both values are required; a null in either returns before the map is touched, so nothing
        // is stored or saved.
        if (newSessionId == null || unused == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710731372575L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        BidRecordBean existingRecord = bidRecords.get(positionId);

        // Guarded by isLoggingEnabled so the previous record is serialized to JSON only when
        // logging is on.
        if (existingRecord != null && AppLog.isLoggingEnabled()) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(existingRecord));
        }

        // Replaces when there is no record, the record has expired, its sessionId differs from
        // oldSessionId, or the new price is strictly higher. Example: stored ecpm 2.0 in the same
        // live session; priceRatio 2.5 replaces it, while 2.0 or 1.5 keeps it. oldSessionId must
        // be non-null whenever a live record exists, since equals is called on it.
        if (existingRecord == null || isExpired(existingRecord) || !oldSessionId.equals(existingRecord.sessionId) || existingRecord.ecpm < priceRatio) {
            bidRecords.put(positionId, new BidRecordBean(oldSessionId, newSessionId, newAdSource, unused, positionId, priceRatio, adType, isAdClicked, timestamp));
            scheduleSave();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710731372575L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no record exists or it has expired; otherwise a new ArrayMap filled by
     * four put calls. An expired record is removed and the removal saved, so the next call finds
     * nothing for that position.
     */
    public ArrayMap<String, String> getBidInfo(int positionId, boolean isVip) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, String> bidInfo = null;
        BidRecordBean bidRecord = bidRecords.get(positionId);
        if (bidRecord != null) {
            if (!isExpired(bidRecord)) {
                bidInfo = new ArrayMap<>();
                // Source type is matched against four known values in order; anything else,
                // including a null sourceType, falls to the last branch.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Price is the stored ecpm plus the configured price ratio, scaled by 100 and
                // truncated by the int cast. Example: ecpm 1.234 with ratio 0.0 gives 123.4 and so
                // "123"; ecpm 1.5 with ratio 0.25 gives "175".
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int) ((bidRecord.ecpm + AdConfigManager.getInstance().getPriceRatio().doubleValue()) * 100.0));
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isVip ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reflects markShowed: once it has matched this record's sourceSessionId, this
                // entry takes the value for true.
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecord.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                bidRecords.remove(positionId);
                scheduleSave();
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710731372575L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidInfo;
    }

    /**
     * Marks the record for positionId as shown when sessionId equals its sourceSessionId, a
     * different field from the sessionId that saveBid compares. A null or non-matching session, or
     * no record, changes nothing. The record is changed in place, so the flag lasts until saveBid
     * replaces the record; the unused argument is only logged.
     */
    public void markShowed(String unused, String sessionId, int positionId) {
        long startTime = System.currentTimeMillis();
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + unused);
        BidRecordBean record = bidRecords.get(positionId);
        if (record != null && sessionId != null && sessionId.equals(record.sourceSessionId)) {
            record.isShowed = true;
            scheduleSave();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710731372575L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazy holder: INSTANCE, and with it the restore from MMKV, is created when Holder is first
     * initialised, either through getInstance or through a direct call to get.
     */
    public static final class Holder {
        private static final BidRecordCache INSTANCE = new BidRecordCache();

        private Holder() {
        }

        public static BidRecordCache get() {
            long startTime = System.currentTimeMillis();
            BidRecordCache result = INSTANCE;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710731372574L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
