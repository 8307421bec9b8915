/*
 * Decides whether an ad placement may be shown, from a JSON list of placement records kept in
 * MMKV. The record map is built lazily by getPlacements from the stored string, or at once by
 * updatePlacements, which parses new JSON on the calling thread and persists it on a background
 * executor. isAllowed looks up a placement, reads its day window and count limit, and compares
 * them with the days since the user's creation time and a stored counter. One shared instance
 * holds the map, so each successful parse replaces it for every caller.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告位展示控制器
 *
 */
public class AdDisplayLimiter {

    private static final String PLACEMENT_PREFIX = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String PLACEMENT_KEY = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    private static final String logTag = StringDecoder.decode(
        new byte[]{},
        new byte[]{}) + AdDisplayLimiter.class.getSimpleName();

    /**
     * Stays null until a parse builds a map; while null, isAllowed answers false and getPlacements
     * rereads storage on each call.
     */
    private Map<String, PlacementRecord> adPlacements = null;
    private final MMKV storage = MMKVManager.getInstance().getMmkv(StringDecoder.decode(
        new byte[]{},
        new byte[]{}));
    private AdDisplayLimiter() {
    }

    private  Map<String, PlacementRecord> getPlacements() {
        if (adPlacements == null) {
            // Storage is read only while the map is null, so after one successful parse later
            // calls reuse the map without touching MMKV.
            String conf = storage.decodeString(PLACEMENT_KEY, "");
            parsePlacements(conf);
        }
        return adPlacements;
    }

    public static AdDisplayLimiter getInstance() {
        return SingletonHolder.getInstance();
    }

    private void parsePlacements(String json) {
        // Without a device IMEI no map is built, so adPlacements keeps its previous value, null on
        // first use, and isAllowed answers false.
        if (TextUtils.isEmpty(DeviceInfoHelper.getImei(AppHelper.getApplication()))) {
            return;
        }
        if (json != null) {
            try {
                List<PlacementRecord> array = JSON.parseArray(json, PlacementRecord.class);
                if (array != null) {
                    // A fresh map replaces the old one only once parseArray returns a list; a
                    // parse exception is swallowed and leaves the previous map in place.
                    adPlacements = new HashMap<>();
                    for (PlacementRecord item : array) {
                        String[] groups = item.getUserGroups();
                        if (groups == null) {
                            continue;
                        }
                        for (String group : groups) {
                            // A record is kept when any of its groups passes the checksum test;
                            // records without groups are skipped, and a later record with the same
                            // placement overwrites an earlier one.
                            if (ChecksumUtils.containsCheckValue(group)) {
                                adPlacements.put(item.adPlacement, item);
                            }
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    private void savePlacements(String json) {
        try {
            storage.encode(PLACEMENT_KEY, json);
        } catch (Exception ignore) {

        }
    }

    public void updatePlacements(final String json) {
        if (!TextUtils.isEmpty(json)) {
            parsePlacements(json);
            // Parsing first means isAllowed sees the new map immediately while the MMKV write
            // happens later; an empty string changes nothing.
            BackgroundExecutor.getInstance().submit(() -> savePlacements(json));
        }
    }

    public boolean isAllowed(String adPlacement) {
        Map<String, PlacementRecord> placements = getPlacements();
        if (placements == null) {
            return false;
        }
        if (placements.isEmpty()) {
            return false;
        }

        if (placements.containsKey(adPlacement)) {
            PlacementRecord config = placements.get(adPlacement);
            if (config != null) {
                String rawTimes = config.dayAndTimes;
                try {
                    // dayAndTimes must split into a day window followed by a count limit; a
                    // missing part or non-number throws and is caught below as not allowed.
                    String[] times = rawTimes.split(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                    int day = Integer.parseInt(times[0]);
                    int count = Integer.parseInt(times[1]);
                    UserDetails userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
                    // Without user info the creation time is now, so zero days have passed and any
                    // positive day window lets the ad through.
                    long createTime = System.currentTimeMillis();
                    if(userInfo!=null){
                        createTime = userInfo.createTime;
                    }

                    // With a day window of 3, a user created two calendar days ago passes this
                    // check and one created three days ago is refused.
                    long jxDays = DateUtil.calendarDaysBetween(createTime, System.currentTimeMillis());
                    // Only shown while fewer than the configured number of days have passed
                    if (jxDays >= day) {
                        return false;
                    }

                    if (count == -1) {
                        return true; // -1: no limit on the count
                    } else {
                        long used = SettingsStore2.getCounter();
                        // The comparison is inclusive: with a limit of 5, a counter of 5 still
                        // allows the ad and 6 refuses it.
                        if (used <= count) {
                            return true;
                        } else {
                            return false;
                        }
                    }

                } catch (Exception e) {
                    // Any failure while reading the record, the user service or the counter makes
                    // the placement not allowed.
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public static class PlacementRecord {
        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits the raw userGroup field into the group names that parsePlacements checks, or
         * returns null when the field is absent.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
    }

    /**
     * The nested holder defers creating the single instance until getInstance first loads this
     * class.
     */
    private static final class SingletonHolder {
        private static final AdDisplayLimiter INSTANCE = new AdDisplayLimiter();
        public static AdDisplayLimiter getInstance() {
            return INSTANCE;
        }
    }
}
