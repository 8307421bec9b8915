/*
 * Static helpers that keep session times, counters and flags in a preference store, with no shared
 * state beyond that store and the firstLaunch field. Each method that touches the store builds a
 * fresh PreferenceStore2 from a decoded name, then reads or writes one value under a decoded key.
 * Some methods build on others: checkDayChange reads through getLastUpdateTime and may call
 * recordSession, which calls saveTimestamp. decrementCount and isCountEmpty go through
 * getDayCount, and getHoursSince goes through getNonNegativeTime. Every method ends by timing its
 * own body.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

/**
 * Tracks timestamps, counters and flags kept in a preference store.
 */
public class SessionTracker {

    /**
     * Starts false when the class loads and is set true only in initOnFirstLaunch; nothing in this
     * class sets it back, so once true it stays true for the rest of the process.
     */
    public static boolean firstLaunch = false;

    /** Stores the given flag and saves the current timestamp. */
    public static void recordSession(Context context, boolean hasTimer) {
        // Writes the flag before delegating the time write to saveTimestamp, so one call opens two
        // PreferenceStore2 instances; checkDayChange always passes false.
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), hasTimer);
        saveTimestamp(context);
        long end = System.currentTimeMillis();
        // The elapsed time of the body is compared with a fixed constant and printed only when
        // larger; the same block closes every method and never changes a result.
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Records the current timestamp. */
    public static void recordTimestamp(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The stored time is read from the clock at write time, separately from the start value
        // used for timing.
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Returns the last recorded timestamp. */
    public static long getLastTimestamp(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns whatever the store yields for this key, with no clamping or default applied
        // here.
        return result;
    }

    /** Saves the current timestamp. */
    public static void saveTimestamp(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Returns the timestamp of the last update. */
    public static long getLastUpdateTime(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Updates the cached timestamp. */
    public static void touchTimestamp(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Returns the current day count from stored preferences. */
    public static int getDayCount(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Records a session if no update time is stored or the stored one falls on another day. */
    public static void checkDayChange(Context context) {
        long start = System.currentTimeMillis();
        // Goes through getLastUpdateTime, so this check sees exactly the value that method reads.
        long lastUpdateMs = getLastUpdateTime(context);
        // A zero or negative value counts as no stored time, so a session is recorded at once
        // without any formatting.
        if (lastUpdateMs <= 0) {
            recordSession(context, false);
        } else {
            try {
                // Both instants are formatted with the same decoded pattern, and a session is
                // recorded whenever the two strings differ, so how coarse the pattern is decides
                // what counts as a change. If the formatter rejects the pattern, the exception is
                // swallowed below and no session is recorded.
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String lastDate = sdf.format(lastUpdateMs);
                String todayDate = sdf.format(System.currentTimeMillis());
                if (!lastDate.equals(todayDate)) {
                    recordSession(context, false);
                }
            } catch (Exception e) {
                // date comparison failed, ignore
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Decrements the daily count by 1. */
    public static void decrementCount(Context context) {
        long start = System.currentTimeMillis();
        // Read and write are separate calls with no lower bound: a count of 0 becomes -1, which
        // isCountEmpty still reports as empty.
        int current = getDayCount(context);
        setCount(context, current - 1);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Returns the stored timestamp clamped to non-negative. */
    public static long getNonNegativeTime(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long rawTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clamps below at zero: a stored -5 gives 0, while a stored 1000 stays 1000.
        long result = Math.max(rawTime, 0);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Returns hours since the last recorded timestamp, or 0 if none is stored. */
    public static int getHoursSince(Context context) {
        long start = System.currentTimeMillis();
        long timestamp = getNonNegativeTime(context);
        // The value is already clamped, so only zero reaches this branch, and that zero also
        // stands for any negative stored value.
        if (timestamp <= 0) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1710731372582L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The difference is negative when the stored time lies after the current clock.
        long diff = System.currentTimeMillis() - timestamp;
        // Integer division truncates toward zero. A diff of 9,000,000 ms becomes 9000 s and then 2
        // hours, not 2.5. A diff of -1,800,000 ms becomes -1800 s and then 0.
        int hours = (int) (diff / 1000 / 3600);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hours;
    }

    /** Returns true if a boolean flag is set. */
    public static boolean getBooleanFlag(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes false as the default, which is returned when the store has no value to give.
        boolean result = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Sets the daily count to the given value. */
    public static void setCount(Context context, int count) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stores the given value as is, negative values included; decrementCount relies on this to
        // write its result.
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Marks the first launch and stores its time when no timestamp is stored yet. */
    public static void initOnFirstLaunch(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long lastTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Zero or negative counts as no stored time; only then is the flag raised, a log line
        // written and the current time stored.
        if (lastTime <= 0) {
            firstLaunch = true;
            AppLog.infoBlock(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else {
            // This branch only logs; it leaves both the stored time and firstLaunch untouched.
            AppLog.infoBlock(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Returns the check interval in seconds, one day if none is stored. */
    public static int getIntervalSeconds(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Zero or negative is replaced by 86400, which is 24 × 60 × 60 seconds; a stored 3600 is
        // returned unchanged.
        if (result <= 0) {
            result = 86400;
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Saves an integer counter. */
    public static void setCounter(Context context, int value) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Writes the value unchanged under a key decoded separately from the one setCount uses.
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Returns true if the daily count is zero or negative. */
    public static boolean isCountEmpty(Context context) {
        long start = System.currentTimeMillis();
        int count = getDayCount(context);
        // Zero and negative both count as empty: 0 and -1 give true, while 1 gives false.
        boolean result = count <= 0;
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Returns the last update time in millis. */
    public static long getLastUpdateTimeMillis(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore2 prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns the raw stored value without the clamp that getNonNegativeTime applies, so a
        // negative stored time comes back as is.
        long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if ((end - start) > 1710731372582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
