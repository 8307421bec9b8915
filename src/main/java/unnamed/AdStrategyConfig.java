/*
 * Models ad strategy settings that fastjson builds from JSON. Each @JSONField binds a JSON key to
 * a public field, and the nested static classes model the objects and lists inside it: pool
 * configs, per-platform impression limits, request-frequency settings and per-position timeouts.
 * Fields without @JSONField bind under their own names, and any key missing from the JSON leaves
 * its field at the Java default of 0, false or null. Only PositionConfig.createDefault and the
 * deprecated PositionLimitConfig contain logic; PositionLimitConfig parses two embedded JSON
 * strings on first use and caches the results.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdStrategyConfig {

    /**
     * Values for positionTypeLimitStatus. isLimited treats every value other than STATUS_OFF as
     * on, not just STATUS_ON.
     */
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
    public int sortOrder;

    /**
     * The Java name differs from the JSON key: code reads cacheLimit while the JSON carries
     * bidCacheLimit, and likewise cacheExpire is bound to bidCacheTime.
     */
    @JSONField(name = "bidCacheLimit")
    public int cacheLimit;
    @JSONField(name = "bidCacheTime")
    public int cacheExpire;
    @JSONField(name = "basePoolConfigList")
    public List<BasePoolConfig> basePoolConfigList;
    @JSONField(name = "highPoolConfigList")
    public List<BasePoolConfig> highPoolConfigList;
    @JSONField(name = "isUserMustang")
    public boolean userMustang;
    /**
     * A boxed Integer, so a missing key stays null and can be told apart from an explicit 0.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;
    @JSONField(name = "ksMediaId")
    public String ksMediaId;
    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;
    @JSONField(name = "wiPrice")
    public String wiPrice;
    @JSONField(name = "faPrice")
    public String faPrice;
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;
    @JSONField(name = "filterEventList")
    public List<String> filterEventList;
    @JSONField(name = "ip")
    public String ip;
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;
    public int priority;
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionConfig> positionAdTypeConfigs;

    @JSONField(name = "projectId")
    public String projectId;

    public ReqCounters counters;

    public static class PositionConfig {
        @Deprecated
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "overTime")
        public int overTime;
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * Builds a position config with expireTime 30 and overTime 5000; adType and id stay 0.
         */
        public static PositionConfig createDefault() {
            long startTime = System.currentTimeMillis();
            final PositionConfig config = new PositionConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372526L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * One entry of impressionLimits: the position type it applies to, plus the platform limits
     * under that type.
     */
    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;
        //平台配置列表
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;

    }

    public static final class PlatformLimit {
        //平台
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        @JSONField(name = "limitedTime")
        public int limitedTime;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

    }


    /**
     * Stores its limits as raw JSON strings and turns them into objects on first use, caching the
     * results in the two private fields below.
     */
    @Deprecated
    public static class PositionLimitConfig {
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;
        @JSONField(name = "platformLimit")
        public String platformLimit;

        private Map<Integer, Integer> parsedLimits;
        private LimitCounts parsedLimit;

        public boolean isLimited() {
            long startTime = System.currentTimeMillis();
            boolean value = positionTypeLimitStatus != STATUS_OFF;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372526L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public Map<Integer, Integer> getLimitMap() {
            long startTime = System.currentTimeMillis();
            // With no source string there is nothing to parse, so this returns null and caches
            // nothing.
            if (positionTypeLimit ==null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Parses only while the cache is empty, so once a parse succeeds, later changes to
            // positionTypeLimit are not seen. The TypeReference passes the Map<Integer, Integer>
            // type to fastjson so it builds that map. If a parse gives null, the next call parses
            // again.
            if (parsedLimits ==null) {
                parsedLimits = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            Map<Integer, Integer> value = parsedLimits;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372526L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public LimitCounts getLimitCounts() {
            long startTime = System.currentTimeMillis();
            if (platformLimit ==null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The same parse-once cache as getLimitMap, but fastjson binds the platformLimit
            // string straight into a LimitCounts object.
            if (parsedLimit ==null) {
                parsedLimit = JSON.parseObject(platformLimit, LimitCounts.class);
            }
            LimitCounts value = parsedLimit;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372526L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Limit counts per platform plus a total, read from the platformLimit string; any key that
         * is absent stays 0.
         */
        public static class LimitCounts {
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;
        }
    }

    /**
     * Plain counters with no JSON names and no methods; each one starts at zero.
     */
    public static class ReqCounters {
        public int reqCount;
        public int showCount;
        public int clickCount;
        public int fillCount;
        public int errorCount;
    }

    /**
     * Request-frequency and cache settings, read from the JSON object under adReqFreqConfigDto.
     */
    public static class AdReqFreqConfig {
        @JSONField(name = "clientBid")
        public boolean clientBid;
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        /**
         * A boxed Double, so a missing key reads as null rather than 0.0.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmItem> highPriceUnShowRecycleFields;//未展示的ecpm回收
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
    }

    /**
     * Pairs a position type with an eCPM; the eCPM is boxed, so a missing value reads as null.
     */
    public static class EcpmItem {
        //未展示的ecpm回收
        @JSONField(name = "positionType")
        public int positionType;
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    /**
     * A primitive double, so a missing riskEcpm reads as 0.0.
     */
    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * The Java field positionIds binds to the singular JSON key positionId, which holds a list of
     * strings.
     */
    public static class BasePoolConfig {
        @JSONField(name = "poolId")
        public String poolId;
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "positionId")
        public List<String> positionIds;
    }
}
