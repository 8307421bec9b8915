/*
 * Keeps one lazily created settings object that yields a display duration in milliseconds, chosen
 * from a JSON list of rules kept in an MMKV store. updateFromJson parses the rules into the
 * in-memory duration and then writes the raw JSON on a background executor. getDuration reparses
 * the persisted JSON only while no rule has matched, and falls back to 12000 ms. A separate stored
 * duration is read once into a field and written through on every set.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class AdSettings2 {
    /**
     * Returned by getDuration whenever no rule has matched, i.e. 12000 ms.
     */
    private static final int defaultDuration = 12000;
    private static final String legacyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String durationKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final String cacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final MMKV storage;
    /**
     * -1 means no rule has matched yet; getDuration uses this to decide whether to reload the
     * persisted list.
     */
    private int duration;
    /**
     * Null until the first read, so the store is read at most once unless setStoredDuration
     * replaces the value.
     */
    private Integer storedDuration;

    private AdSettings2() {
        this.duration = -1;
        this.storedDuration = null;
        this.storage = MMKVManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdSettings2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Every rule is checked in list order and a match overwrites duration, so the last matching
     * rule wins. The break only skips the remaining keys of the same rule. Example: two matching
     * rules with seconds 5 then 8 leave 8000.
     */
    private void applyRules(List<RuleResponse.Rule> rules) {
        for (RuleResponse.Rule rule : rules) {
            String[] keys = rule.getKeys();
            for (String key : keys) {
                if (ChecksumUtils.containsCheckValue(key)) {
                    // Seconds become milliseconds; a matching rule of 0 seconds gives 0, which is
                    // not -1 and therefore counts as set.
                    this.duration = rule.seconds * 1000;
                    break;
                }
            }
        }
    }

    private void saveJson(String json) {
        try {
            // Write failures are swallowed, so a failed save keeps whatever list was stored
            // before.
            this.storage.encode(listKey, json);
        } catch (Exception e) {
        }
    }

    public int getStoredDuration() {
        if (this.storedDuration == null) {
            // Yields -1 when nothing was ever stored.
            this.storedDuration = storage.decodeInt(durationKey, -1);
        }
        return this.storedDuration;
    }

    public void setStoredDuration(int duration) {
        this.storedDuration = duration;
        this.storage.encode(durationKey, duration);
    }

    /**
     * Null or empty input is ignored entirely. A parse failure is swallowed, but the raw string is
     * still saved.
     */
    public void updateFromJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                List<RuleResponse.Rule> rules = JSON.parseArray(json, RuleResponse.Rule.class);
                if (rules != null) {
                    applyRules(rules);
                }
            } catch (Exception e) {
            }
            // The in-memory duration is already updated before this write, so callers do not wait
            // on storage.
            BackgroundExecutor.getInstance().submit(() -> saveJson(json));
        }
    }

    public int getDuration() {
        // If the stored list matches no rule, it is parsed again on every call.
        if (duration == -1) {
            String json = this.storage.decodeString(listKey, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<RuleResponse.Rule> rules = JSON.parseArray(json, RuleResponse.Rule.class);
                    if (rules != null) {
                        applyRules(rules);
                    }
                } catch (Exception e) {
                }
            }
        }

        // Still -1 here means there is no stored list, it failed to parse, or no rule matched.
        if (duration == -1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return defaultDuration;
        }

        String summary = StringDecoder.decode(new byte[]{}, new byte[]{}) + (duration)
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return duration;
    }

    public static final class SingletonHolder {
        private static final AdSettings2 INSTANCE = new AdSettings2();

        private SingletonHolder() {
        }

        public static AdSettings2 getInstance() {
            return INSTANCE;
        }
    }
}
