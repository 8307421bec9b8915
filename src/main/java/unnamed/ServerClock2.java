/*
 * Estimates server time by storing one server timestamp together with the device's time-since-boot
 * clock, then moving it forward by the time elapsed since that sync. setServerTime must be called
 * first; until then getServerTime falls back to the device wall clock. isSameAdSlot groups
 * timestamps into day slots.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerClock2 {
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    /**
     * Integer.MIN_VALUE marks that no sync has happened yet; getServerTime checks both fields
     * against it.
     */
    private static long serverTimeMillis = Integer.MIN_VALUE;
    private static long bootTimeAtSync = Integer.MIN_VALUE;

    public static void setServerTime(long serverTime) {
        long time1 = System.currentTimeMillis();
        serverTimeMillis = serverTime;
        // elapsedRealtime only moves forward and keeps counting during deep sleep, so later
        // estimates ignore any change the user makes to the wall clock.
        bootTimeAtSync = SystemClock.elapsedRealtime();
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372999L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isSameAdSlot(long dataTime1, long dataTime2) {
        long time1 = System.currentTimeMillis();
        // Floors each epoch time to the start of its UTC day; day and hour are both worked out in
        // UTC, not local time, and the arithmetic expects non-negative times.
        long dayStart1 = (dataTime1 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        long dayStart2 = (dataTime2 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        // From hour 16 on, the time counts towards the next day
        if ((dataTime1 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            dayStart1 += ONE_DAY_MILLIS;
        }
        if ((dataTime2 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            dayStart2 += ONE_DAY_MILLIS;
        }
        // Example: 15:59 on day D stays on D, while 16:00 on D moves to D+1, so that pair gives
        // false; 16:00 on D and 10:00 on D+1 both land on D+1 and give true.
        boolean z = dayStart1 == dayStart2;
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372999L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static long getServerTime() {
        long time1 = System.currentTimeMillis();
        if (serverTimeMillis == Integer.MIN_VALUE || bootTimeAtSync == Integer.MIN_VALUE) {
            long time_millis = System.currentTimeMillis();
            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1710731372999L) {
                System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return time_millis;
        }
        // Example: synced with server time 1,000,000 at elapsed 5,000; at elapsed 65,000 the delta
        // is 60,000, so 1,060,000 is returned.
        long delta = SystemClock.elapsedRealtime() - bootTimeAtSync;
        long serverTime = serverTimeMillis + delta;
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372999L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return serverTime;
    }
}
