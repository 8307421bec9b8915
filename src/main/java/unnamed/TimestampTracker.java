/*
 * Shared, process-wide registry that records the wall-clock milliseconds of the latest
 * putTimestamp call for each ad type string and reads that value back. getInstance creates the
 * single instance lazily with double-checked locking on a volatile field. The ConcurrentHashMap
 * lets threads put and get without outside locking. A null key is skipped on write and reads back
 * as 0.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampTracker {
    private static volatile TimestampTracker instance;
    /**
     * A later put for the same key overwrites the earlier time, so only the most recent time is
     * kept.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampTracker getInstance() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // The outer check skips the lock once the instance exists. The inner check under the lock
        // stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (TimestampTracker.class) {
                try {
                    if (instance == null) {
                        instance = new TimestampTracker();
                    }
                } catch (Throwable e) {
                    // report the elapsed time before rethrowing
                    long thisFunctionEndTime = System.currentTimeMillis();
                    long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
                    if (thisFunctionDurationTime > 1710731372320L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
            }
        }
        TimestampTracker xialaTimestampTracker = instance;
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372320L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return xialaTimestampTracker;
    }

    public void putTimestamp(String adType) {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // ConcurrentHashMap throws NullPointerException on null keys, so a null adType is ignored
        // instead of stored.
        if (adType != null) {
            timestamps.put(adType, System.currentTimeMillis());
        }
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372320L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getTimestamp(String adType) {
        long thisFunctionEntryTime = System.currentTimeMillis();
        if (adType == null) {
            long thisFunctionEndTime = System.currentTimeMillis();
            long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
            if (thisFunctionDurationTime > 1710731372320L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        Long xialaLong = timestamps.get(adType);
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372320L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unboxes the stored time, or returns 0 when the key was never recorded. For example,
        // after putTimestamp("a") at 1000 ms, getTimestamp("a") is 1000 and getTimestamp("b") is
        // 0. Callers cannot tell a missing key from a null one.
        return xialaLong != null ? xialaLong : 0;
    }
}
