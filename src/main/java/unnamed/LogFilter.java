/*
 * Decides whether a log tag string is enabled by testing it against a set of LogConfigE values.
 * One shared LogFilter is created lazily through the nested Holder class. A static default set,
 * filled once in the static block, seeds the instance's enabled set in the constructor.
 * disableTags rebuilds the enabled set from those defaults on every call.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LogFilter {
    /**
     * Filled only by the static block; the constructor and disableTags both read it as the
     * starting point.
     */
    private static final Set<LogConfigE> defaultTags = new HashSet();
    private final Set<LogConfigE> enabledTags = new HashSet();

    /**
     * Defers to Holder, so INSTANCE is created when Holder is first initialized, which the JVM
     * does once under its class-initialization lock.
     */
    public static LogFilter getInstance() {
        long time1 = System.currentTimeMillis();
        LogFilter logFilter = Holder.getInstance();
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372977L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return logFilter;
    }

    /**
     * Matches by substring: it returns true as soon as the given string contains the getValue()
     * text of any enabled tag. It returns false for null or when no enabled tag matches. HashSet
     * order leaves open which tag is tested first, but that does not change the result.
     */
    public boolean isTagEnabled(String str) {
        long time1 = System.currentTimeMillis();
        if (str == null) {
            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1710731372977L) {
                System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Iterator<LogConfigE> iterator = this.enabledTags.iterator();
        while (true) {
            if (iterator.hasNext()) {
                if (str.contains(iterator.next().getValue())) {
                    long time22 = System.currentTimeMillis();
                    if (time22 - time1 > 1710731372977L) {
                        System.out.println((time22 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else {
                break;
            }
        }
        long time23 = System.currentTimeMillis();
        if (time23 - time1 > 1710731372977L) {
            System.out.println((time23 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static class Holder {
        private static final LogFilter INSTANCE = new LogFilter();

        private Holder() {
        }

        public static LogFilter getInstance() {
            long time1 = System.currentTimeMillis();
            LogFilter logFilter = INSTANCE;
            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1710731372976L) {
                System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return logFilter;
        }
    }

    /**
     * Copies the defaults; the static block has already run, because class initialization finishes
     * before any instance is built.
     */
    private LogFilter() {
        this.enabledTags.addAll(defaultTags);
    }

    static {
        defaultTags.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Each call starts over from the defaults, so disables do not add up: disableTags({PUSH})
     * followed by disableTags({BEHAVIOR}) leaves PUSH enabled again. Null or an empty array
     * restores all defaults. Values outside the defaults change nothing, since removing them has
     * no effect.
     */
    public void disableTags(LogConfigE[] logConfigEArr) {
        long time1 = System.currentTimeMillis();
        this.enabledTags.clear();
        this.enabledTags.addAll(defaultTags);
        if (logConfigEArr != null) {
            for (LogConfigE logConfigE : logConfigEArr) {
                this.enabledTags.remove(logConfigE);
            }
        }
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372977L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
