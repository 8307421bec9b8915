/*
 * Resolves an ad loader to an AdSourceType using a static two-level table. The outer key is a
 * string produced by StringDecoder and matched against the URL of the loader's source; the inner
 * key is the loader's ad type code. The static block fills the table once at class load, and
 * resolveSourceType only reads it. Any case the table does not cover, including a missing source
 * or a GdtNativeAdSource, falls back to AdSourceType.OTHER.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver {
    /**
     * Shared by every resolveSourceType call. The static block is the only writer shown, but
     * because the map is public and mutable, any outside change affects all later lookups.
     */
    public static final Map<String, Map<Integer, AdSourceType>> AD_SOURCE_MAP = new HashMap<>();

    static {
        Map<Integer, AdSourceType> type1Map = new HashMap<>();
        // The inner map is registered before it is filled. This works because the outer map stores
        // the same reference, so the puts that follow are visible through AD_SOURCE_MAP. In this
        // table codes 3, 5 and 7 all give FEED, while an absent code such as 4 ends up as OTHER.
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type1Map);
        type1Map.put(3, AdSourceType.FEED);
        type1Map.put(5, AdSourceType.FEED);
        type1Map.put(6, AdSourceType.REWARD_VIDEO);
        type1Map.put(7, AdSourceType.FEED);
        type1Map.put(8, AdSourceType.SPLASH);
        type1Map.put(9, AdSourceType.INTERACTION);
        type1Map.put(10, AdSourceType.BANNER);
        type1Map.put(11, AdSourceType.INTERACTION);
        type1Map.put(12, AdSourceType.FULL_VIDEO);


        // Each source numbers its ad types differently. Code 5 means FEED in the table above but
        // FULL_VIDEO here, so a code only has meaning together with its source key.
        Map<Integer, AdSourceType> type2Map = new HashMap<>();
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type2Map);
        type2Map.put(1, AdSourceType.INTERACTION);
        type2Map.put(2, AdSourceType.REWARD_VIDEO);
        type2Map.put(4, AdSourceType.FEED);
        type2Map.put(5, AdSourceType.FULL_VIDEO);
        type2Map.put(6, AdSourceType.INTERACTION);
        type2Map.put(7, AdSourceType.SPLASH);
        type2Map.put(8, AdSourceType.FEED);
        type2Map.put(12, AdSourceType.INTERACTION);
        type2Map.put(15, AdSourceType.INTERACTION);
        type2Map.put(16, AdSourceType.FEED);
        type2Map.put(17, AdSourceType.FEED);
        type2Map.put(20, AdSourceType.BANNER);
        type2Map.put(21, AdSourceType.BANNER);
        type2Map.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> type3Map = new HashMap<>();
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type3Map);
        type3Map.put(2, AdSourceType.SPLASH);
        type3Map.put(3, AdSourceType.FEED);
        // Key 9 is out of numeric order, which has no effect because a HashMap lookup does not
        // depend on insertion order.
        type3Map.put(9, AdSourceType.FEED);
        type3Map.put(4, AdSourceType.FEED);
        type3Map.put(5, AdSourceType.FEED);
        type3Map.put(6, AdSourceType.REWARD_VIDEO);
        type3Map.put(7, AdSourceType.BANNER);
        type3Map.put(8, AdSourceType.INTERACTION);
        type3Map.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> type4Map = new HashMap<>();
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type4Map);
        type4Map.put(1, AdSourceType.REWARD_VIDEO);
        type4Map.put(2, AdSourceType.FEED);
        type4Map.put(3, AdSourceType.INTERACTION);
        type4Map.put(4, AdSourceType.BANNER);
        type4Map.put(5, AdSourceType.FULL_VIDEO);
        type4Map.put(6, AdSourceType.SPLASH);
        type4Map.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> type5Map = new HashMap<>();
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type5Map);
        type5Map.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> type6Map = new HashMap<>();
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type6Map);
        type6Map.put(1, AdSourceType.FEED);
        type6Map.put(2, AdSourceType.INTERACTION);
        type6Map.put(3, AdSourceType.FEED);
        type6Map.put(4, AdSourceType.SPLASH);
        type6Map.put(5, AdSourceType.REWARD_VIDEO);
        type6Map.put(6, AdSourceType.FULL_VIDEO);


        Map<Integer, AdSourceType> type7Map = new HashMap<>();
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type7Map);
        type7Map.put(1, AdSourceType.REWARD_VIDEO);
        type7Map.put(2, AdSourceType.FULL_VIDEO);
        type7Map.put(3, AdSourceType.FEED);
        type7Map.put(4, AdSourceType.FEED);
        type7Map.put(5, AdSourceType.FEED);
        // Code 6 is mapped explicitly to OTHER, which gives the same result resolveSourceType
        // returns for an unmapped code.
        type7Map.put(6, AdSourceType.OTHER);
        type7Map.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> type8Map = new HashMap<>();
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type8Map);
        type8Map.put(1, AdSourceType.REWARD_VIDEO);
        type8Map.put(2, AdSourceType.INTERACTION);
        type8Map.put(3, AdSourceType.FEED);
        type8Map.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> type9Map = new HashMap<>();
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type9Map);
        type9Map.put(1, AdSourceType.SPLASH);
        type9Map.put(2, AdSourceType.REWARD_VIDEO);
        type9Map.put(3, AdSourceType.FULL_VIDEO);
        type9Map.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> type10Map = new HashMap<>();
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type10Map);
        type10Map.put(1, AdSourceType.SPLASH);
        type10Map.put(2, AdSourceType.REWARD_VIDEO);
        type10Map.put(3, AdSourceType.FULL_VIDEO);
        type10Map.put(4, AdSourceType.INTERACTION);
        type10Map.put(5, AdSourceType.BANNER);
        type10Map.put(6, AdSourceType.FEED);
        type10Map.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> type11Map = new HashMap<>();
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type11Map);
        type11Map.put(1, AdSourceType.SPLASH);
        type11Map.put(2, AdSourceType.REWARD_VIDEO);
        type11Map.put(4, AdSourceType.INTERACTION);
        type11Map.put(5, AdSourceType.BANNER);
        type11Map.put(8, AdSourceType.FEED);

        // This inner map is registered but left empty, so every ad type for this source resolves
        // to null and then to OTHER.
        Map<Integer, AdSourceType> type12Map = new HashMap<>();
        AD_SOURCE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type12Map);
    }

    /**
     * Trace: if the source URL equals the key of the second table and the ad type is 20, the
     * result is BANNER. With ad type 3 that table has no entry, so the result is OTHER.
     */
    public static AdSourceType resolveSourceType(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdSourceType bmnt;
        DataSource2 dataSource = adLoader.getSource();
        Map<Integer, AdSourceType> medSlotMaps;
        // The condition short-circuits from left to right. The map lookup, and the assignment to
        // medSlotMaps inside it, run only when the source is non-null and is not a
        // GdtNativeAdSource.
        if (dataSource != null && !(dataSource instanceof GdtNativeAdSource)
                && (medSlotMaps = AD_SOURCE_MAP.get(adLoader.getSource().getUrl())) != null) {
            bmnt = medSlotMaps.get(adLoader.getAdType());
        } else {
            bmnt = null;
        }
        // A null from any path (skipped lookup, unknown URL, or unmapped ad type) becomes OTHER,
        // so callers never receive null.
        if (bmnt == null) {
            bmnt = AdSourceType.OTHER;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372496L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bmnt;
    }
}
