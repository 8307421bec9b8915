/*
 * Converts server-delivered protobuf configuration messages into the SDK's own config objects: a
 * global ad strategy response becomes an AdStrategyConfig, and a per-position ad config response
 * becomes a PositionConfigBean. The two public entry points, convertResp and convertAdConfigResp,
 * copy scalar fields directly and hand each nested message or repeated field to a private helper
 * that builds the matching nested object. No state is shared between calls; every method is
 * static, returns null when given null, and otherwise returns a newly built object. Each method
 * also measures its own wall-clock duration and prints it only when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless holder of static converters; callers need no instance and no particular call order,
 * since each entry point builds its whole result from the message passed in.
 */
public class GlobalConfigConverter {

    /**
     * Maps the five per-network parallel counts onto the generic ReqCounters fields in a fixed
     * pairing: Csj to clickCount, Gdt to showCount, Baidu to reqCount, Ks to errorCount and all
     * other platforms to fillCount. Anyone reading ReqCounters must use this pairing, not the
     * field names, to know which network a count belongs to.
     */
    private static AdStrategyConfig.ReqCounters convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        // The start time feeds the elapsed check, which runs on both the null return and the
        // normal return, so every exit path reports the same way; this pattern repeats in every
        // method below.
        long startTime = System.currentTimeMillis();
        if (waterfallParallel == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig.ReqCounters reqCounters = new AdStrategyConfig.ReqCounters();
        reqCounters.clickCount = waterfallParallel.getCsjParallelNum();
        reqCounters.showCount = waterfallParallel.getGdtParallelNum();
        reqCounters.reqCount = waterfallParallel.getBaiduParallelNum();
        reqCounters.errorCount = waterfallParallel.getKsParallelNum();
        reqCounters.fillCount = waterfallParallel.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reqCounters;
    }

    /**
     * Builds one PositionConfigItem from a single ad rule. convertAdConfigResp calls it for both
     * the regular and the bid rule lists, so a change here affects both lists.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long startTime = System.currentTimeMillis();
        if (adRuleConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        // String fields are copied only when non-empty, so an empty id, name or platform from the
        // server leaves whatever default the item already holds rather than overwriting it with
        // "".
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            positionConfigItem.setAdId(adRuleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            positionConfigItem.setAdName(adRuleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            positionConfigItem.setAdPlatform(adRuleConfig.getAdPlatform());
        }
        // An adStyle of 0 is treated as unset and skipped, so the item keeps its own default; any
        // other value, for example 3, is copied.
        if (adRuleConfig.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(adRuleConfig.getAdStyle());
        }
        // From here the remaining fields are copied unconditionally, zeros included. Note the
        // renames: outSort becomes priorityS, inSort becomes weightL and ecpm becomes thirdEcpm.
        positionConfigItem.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            positionConfigItem.setAdTypeName(adRuleConfig.getAdTypeName());
        }
        positionConfigItem.setOpenShare(adRuleConfig.getOpenShare());
        positionConfigItem.setPriorityS(adRuleConfig.getOutSort());
        positionConfigItem.setProperty(adRuleConfig.getProperty());
        positionConfigItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
        positionConfigItem.setShakeStatus(adRuleConfig.getShakeStatus());
        positionConfigItem.setThirdEcpm(adRuleConfig.getEcpm());
        positionConfigItem.setUseIcon(adRuleConfig.getUseIcon());
        positionConfigItem.setWeightL(adRuleConfig.getInSort());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigItem;
    }

    /**
     * Public entry point for a single ad position's configuration. It converts the rule lists
     * through convertAdRuleConfig, then copies the position-level settings, skipping empty
     * strings, empty collections and a zero module id so that the bean's defaults stay in place.
     */
    public static PositionConfigBean convertAdConfigResp(AdConfigProto.AdConfigResp adConfigResp) {
        long startTime = System.currentTimeMillis();
        if (adConfigResp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // The setter is called only for a non-empty list. With zero rules, adConfig keeps the
        // bean's initial value instead of being set to an empty list.
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> arrayList = new ArrayList<>();
            // Each rule is converted in server order, so list position is preserved.
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getConfigsList()) {
                arrayList.add(convertAdRuleConfig(adRuleConfig));
            }
            positionConfigBean.setAdConfig(arrayList);
        }
        positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
        }
        // The crowd id is written to audienceId here and again to crowdId further down, so both
        // bean fields end up holding the same value.
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
        }
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> arrayList2 = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getBidConfigsList()) {
                arrayList2.add(convertAdRuleConfig(adRuleConfig));
            }
            positionConfigBean.setBidConfigs(arrayList2);
        }
        // These two setters take differently named source fields: cacheAfterShow feeds
        // cacheEmptyAutoPush, and priceRatioStatus feeds cacheNotEmptyAutoBidding.
        positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
        }
        positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());
        positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        // The long interval is narrowed to int. Values beyond the int range wrap, so 3000000000
        // would become a negative number.
        positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());
        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            // The list is copied into a new ArrayList, so the bean holds its own mutable list
            // instead of the message's list.
            positionConfigBean.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }
        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
        }
        // A module id of 0 is treated as absent; otherwise it is stored as text, so 42 becomes
        // "42".
        if (adConfigResp.getModuleId() != 0) {
            positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfigBean.setModuleName(adConfigResp.getModuleName());
        }
        positionConfigBean.setMuted(adConfigResp.getMuted());
        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfigBean.setStgId(adConfigResp.getStgId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfigBean.setStgName(adConfigResp.getStgName());
        }
        positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());
        // The vr-prefixed fields are stored under the setters named VAdPosId and VadPosName.
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
        }
        positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
        // The map is copied into a new HashMap only when it has entries; an empty map leaves
        // predictEcpmMap at its default.
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            positionConfigBean.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(adConfigResp.getPredictId());
        // The fill target is clamped to at least 1: a server value of 0 or -2 becomes 1, while 3
        // stays 3.
        positionConfigBean.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));
        positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
        positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());
        positionConfigBean.setIp(adConfigResp.getIp());
        positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    private static List<AdStrategyConfig.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig.ImpressionLimit> arrayList = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVO : list) {
            AdStrategyConfig.ImpressionLimit impressionLimit = new AdStrategyConfig.ImpressionLimit();
            impressionLimit.adPositionType = impressionLimitVO.getAdPositionType();
            impressionLimit.platformLimits = convertPlatformLimits(impressionLimitVO.getPlatformLimitsList());
            arrayList.add(impressionLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    private static AdStrategyConfig.RiskEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long startTime = System.currentTimeMillis();
        if (riskShowVo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig.RiskEcpmConfig riskEcpmConfig = new AdStrategyConfig.RiskEcpmConfig();
        riskEcpmConfig.riskEcpm = riskShowVo.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskEcpmConfig;
    }

    /**
     * Public entry point for the global ad strategy. It copies top-level scalars and lists, then
     * fills each nested section through its helper: position ad types, impression limits,
     * request-frequency settings, the base and high pool lists, the risk ecpm and the waterfall
     * counters.
     */
    public static AdStrategyConfig convertResp(GlobalConfigBeanPb.Resp resp) {
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig adStrategyConfig = new AdStrategyConfig();
        adStrategyConfig.appSourceConfig = resp.getAppSourceConfig();
        adStrategyConfig.userMustang = resp.getUserMustang();
        adStrategyConfig.projectId = resp.getProjectId();
        // Both prices are stored as strings through String.valueOf, so a numeric 1.5 becomes
        // "1.5".
        adStrategyConfig.wiPrice = String.valueOf(resp.getWiPrice());
        adStrategyConfig.faPrice = String.valueOf(resp.getFaPrice());
        adStrategyConfig.uploadRate = resp.getUploadRate();
        // These three lists are stored exactly as the getters return them, with no new ArrayList
        // around them, unlike fillAudience in convertAdReqFreqConfig.
        adStrategyConfig.uploadMissPosition = resp.getUploadMissPositionList();
        adStrategyConfig.closePositionList = resp.getClosePositionListList();
        adStrategyConfig.filterEventList = resp.getFilterEventListList();
        adStrategyConfig.cacheExpire = resp.getBidCacheTime();
        // A non-numeric adType in any position config makes the helper throw a RuntimeException,
        // which escapes this method, so no AdStrategyConfig is returned at all.
        adStrategyConfig.positionAdTypeConfigs = convertPositionAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        adStrategyConfig.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        adStrategyConfig.adReqFreqConfig = convertAdReqFreqConfig(resp.getAdReqFreqConfigDto());
        // The base and high pools go through the same converter, so both lists hold BasePoolConfig
        // elements.
        adStrategyConfig.basePoolConfigList = convertPoolConfigs(resp.getBasePoolConfigListList());
        adStrategyConfig.highPoolConfigList = convertPoolConfigs(resp.getHighPoolConfigListList());
        adStrategyConfig.ip = resp.getIp();
        adStrategyConfig.ksMediaId = resp.getKsMediaId();
        adStrategyConfig.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        // sortOrder receives the waterfall drop count and priority receives the preset strategy
        // timeout.
        adStrategyConfig.sortOrder = resp.getWaterfallDropNum();
        adStrategyConfig.counters = convertWaterfallParallel(resp.getWaterfallParallelNum());
        adStrategyConfig.cacheLimit = resp.getBidCacheLimit();
        adStrategyConfig.priority = resp.getPresetStrategyTimeout();
        adStrategyConfig.sortOrder = resp.getWaterfallDropNum();
        adStrategyConfig.counters = convertWaterfallParallel(resp.getWaterfallParallelNum());
        // Only in debug mode, a task is posted to dump the finished config. The JSON string is
        // built inside the task rather than here, so the serialization cost stays off this call.
        if (MainSdkFacade.isDebugMode()) {
            TaskExecutor.postTask(() -> {
                long taskStartTime = System.currentTimeMillis();
                // The whole config is serialized with fastjson and passed to the chunked logger,
                // which takes a tag and a message.
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adStrategyConfig));
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1710731372326L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategyConfig;
    }

    /**
     * Converts the request-frequency settings. It copies the scalar flags and times, widens
     * shareEcpm to double and converts the high-price recycle entries through
     * convertHighPriceRecycleFields.
     */
    private static AdStrategyConfig.AdReqFreqConfig convertAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long startTime = System.currentTimeMillis();
        if (adReqFreqConfigDto == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig.AdReqFreqConfig adReqFreqConfig = new AdStrategyConfig.AdReqFreqConfig();
        adReqFreqConfig.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        // fillAudience is always a fresh ArrayList, even when the source list is empty, so it is
        // never left null once the message is present.
        adReqFreqConfig.fillAudience = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
        adReqFreqConfig.freqTime = adReqFreqConfigDto.getFreqTime();
        adReqFreqConfig.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        adReqFreqConfig.shareEcpm = (double) adReqFreqConfigDto.getShareEcpm();
        adReqFreqConfig.shareStatus = adReqFreqConfigDto.getShareStatus();
        adReqFreqConfig.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        adReqFreqConfig.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        adReqFreqConfig.highPriceUnShowRecycleFields = convertHighPriceRecycleFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        adReqFreqConfig.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        adReqFreqConfig.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        adReqFreqConfig.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        adReqFreqConfig.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
        // The unused share-pool position list is assigned only when it has entries; with zero
        // entries the field keeps its default.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            adReqFreqConfig.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        }
        adReqFreqConfig.clientBid = adReqFreqConfigDto.getClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReqFreqConfig;
    }

    /**
     * Turns each position ad-type entry into a PositionConfig that starts from createDefault
     * values. Server values override the defaults only where the code below accepts them.
     */
    private static List<AdStrategyConfig.PositionConfig> convertPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig.PositionConfig> arrayList = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfig : list) {
            // static factory invoked through a typed null reference
            AdStrategyConfig.PositionConfig defaultValue = ((AdStrategyConfig.PositionConfig) null).createDefault();
            try {
                // adType arrives as a string and is parsed, so "5" gives 5. Text such as "abc"
                // makes the NumberFormatException get wrapped in a RuntimeException and rethrown
                // after the timing check, which aborts the whole list.
                defaultValue.adType = Integer.parseInt(positionAdTypeConfig.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException e2 = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372326L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e2;
            }
            // Only positive times override the defaults: an expireTime of 0 or -1 keeps the
            // default value, while 600 replaces it. overTime follows the same rule.
            if (positionAdTypeConfig.getExpireTime() > 0) {
                defaultValue.expireTime = positionAdTypeConfig.getExpireTime();
            }
            if (positionAdTypeConfig.getOverTime() > 0) {
                defaultValue.overTime = positionAdTypeConfig.getOverTime();
            }
            arrayList.add(defaultValue);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Converts each high-price recycle field into an EcpmItem, widening the ecpm to double and
     * keeping the position type. An empty input list gives an empty list, not null.
     */
    private static List<AdStrategyConfig.EcpmItem> convertHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig.EcpmItem> arrayList = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceUnShowRecycleField : list) {
            AdStrategyConfig.EcpmItem ecpmItem = new AdStrategyConfig.EcpmItem();
            ecpmItem.ecpm = (double) highPriceUnShowRecycleField.getEcpm();
            ecpmItem.positionType = highPriceUnShowRecycleField.getPositionType();
            arrayList.add(ecpmItem);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Converts per-platform limits one to one. convertImpressionLimits calls it once for each
     * impression limit, so every ImpressionLimit gets its own list.
     */
    private static List<AdStrategyConfig.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig.PlatformLimit> arrayList = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : list) {
            AdStrategyConfig.PlatformLimit platformLimit = new AdStrategyConfig.PlatformLimit();
            platformLimit.limitedBidding = platformLimitVO.getLimitedBidding();
            platformLimit.limitedPlatform = platformLimitVO.getLimitedPlatform();
            platformLimit.limitedTime = platformLimitVO.getLimitedTime();
            arrayList.add(platformLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Used for both the base and the high pool lists. Each pool keeps its adType and poolId, and
     * positionIds holds the list returned by the getter without a copy.
     */
    private static List<AdStrategyConfig.BasePoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig.BasePoolConfig> arrayList = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : list) {
            AdStrategyConfig.BasePoolConfig basePoolConfig = new AdStrategyConfig.BasePoolConfig();
            // Elements are appended in source order, so a pool's index in the result matches its
            // index in the message.
            basePoolConfig.adType = poolConfig.getAdType();
            basePoolConfig.poolId = poolConfig.getPoolId();
            basePoolConfig.positionIds = poolConfig.getPositionIdList();
            arrayList.add(basePoolConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }
}
