/*
 * Holds one ad position's configuration as plain fields. These are two lists of per-code-position
 * items, ids and names for the position, pool, strategy, crowd and module, numeric limits, and
 * boolean flags. Only three methods compute anything: isAutoStrategy and isBidStrategy test their
 * type fields for a positive value, and isEmpty checks both item lists. PositionConfigItem repeats
 * many of the same fields per item and adds platform, ecpm, priority and weight fields, a price
 * getter and a show-count key.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广告位配置：一个广告位的策略、瀑布流代码位（adConfig）与竞价代码位（bidConfigs）
 */
public class PositionConfigBean {

    /**
     * Both lists start empty rather than null, but their setters accept null, which is why isEmpty
     * checks for null too.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    /**
     * A plain int with no range check; the nested item class has its own field of the same name
     * and type.
     */
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * vAdPosId and cpAdPosId are separate ids, each paired with its own name field; the getter
     * keeps the field's spelling, as in getVAdPosId.
     */
    private String vAdPosId;
    private String vadPosName;
    private String cpAdPosId;
    private String adPosName;
    /**
     * adPoolId and adPoolName have getters but no setters, so no method of this class assigns
     * them.
     */
    private String adPoolId;
    private String adPoolName;
    /**
     * stgId and stgName each have their own setter; limitStg further down is a separate string.
     */
    private String stgId;
    private String stgName;
    private String crowdId;
    /**
     * audienceId has a setter but no getter, so its value cannot be read back through this class.
     */
    private String audienceId;
    private String moduleId;
    private String moduleName;
    private String ip;
    private int autoStrategyType;
    /**
     * A string kept apart from autoStrategyType; isAutoStrategy does not read it.
     */
    private String autoStrategyId;
    private int bidStrategyType;
    /**
     * ecpmLimit is an int while bidEcpmLimit is a double, so a bid limit of 1.5 is kept as is, but
     * the plain limit holds whole numbers only.
     */
    private int ecpmLimit;
    private double bidEcpmLimit;
    private int showLimit;
    /**
     * An int, not a boolean; its getter returns the raw number.
     */
    private int muted;
    /**
     * Stored as given, with no check against the sizes of the item lists.
     */
    private int fillAdTargetNum;
    /**
     * intervalTime, limitAdId and limitPlatform can be set but have no getters here.
     */
    private int intervalTime;
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    private String limitStg;
    /**
     * Maps String keys to Double values; null until set, and the getter returns this same map, not
     * a copy.
     */
    private HashMap<String,Double> predictEcpmMap;
    private String predictId;
    /**
     * Free text, null until set.
     */
    private String useLocalStgReason;
    /**
     * The nine boolean flags from here down are all false until set, and none of them is read by
     * this class's own methods.
     */
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean usePresetCache;
    private boolean usePreStg;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean algStrategy;

    /**
     * Returns the list itself, so adding to it changes this configuration.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        // Null is accepted; isEmpty then counts this list as having no items.
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public HashMap<String,Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(HashMap<String,Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    /**
     * This flag has no getter in this class.
     */
    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }


    /** 自动策略（按人群下发） */
    public boolean isAutoStrategy() {
        // Example: autoStrategyType 2 gives true, while the default 0 or any negative value gives
        // false.
        return autoStrategyType > 0;
    }

    /** 实时竞价策略 */
    public boolean isBidStrategy() {
        // Uses the same rule on bidStrategyType, independently of autoStrategyType, so both tests
        // can be true at once.
        return bidStrategyType > 0;
    }

    /** 没有任何代码位 */
    public boolean isEmpty() {
        // Example: adConfig empty and bidConfigs holding one item gives false; both null, or both
        // empty, gives true.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * 一个代码位的配置
     */
    public static class PositionConfigItem {

        /**
         * adPlatform and adId together make the show-count key further down.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        /**
         * adStyle and adType are int codes with getters; adTypeName has only a setter.
         */
        private int adStyle;
        private int adType;
        private String adTypeName;
        private int openShare;
        /**
         * priorityS has a getter, while weightL has only a setter.
         */
        private int priorityS;
        private String property;
        private int revealEcpm;
        private int shakeStatus;
        /**
         * The value behind both getThirdEcpm and getEcpmPrice.
         */
        private double thirdEcpm;
        private boolean useIcon;
        private long weightL;
        /**
         * Each item carries its own copies of the outer class's position, strategy and module
         * fields, and neither class copies values between them.
         */
        private String adPositionID;
        private String adProductID;
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * Stored as given; nothing in this class compares it with any count.
         */
        private int maxShowCount;
        private int ecpmLimit;
        /**
         * muted and ip are among the few repeated fields that have getters here.
         */
        private int muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        /**
         * usePresetCache and useLocalStgReason are set-only here, unlike the same-named fields of
         * the outer class.
         */
        private boolean usePresetCache;
        private String useLocalStgReason;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public void setOpenShare(int openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public void setRevealEcpm(int revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public void setWeightL(long weightL) {
            this.weightL = weightL;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getMuted() {
            return muted;
        }

        public String getIp() {
            return ip;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }


        /** 代码位的价格：下发的 ecpm */
        public double getEcpmPrice() {
            // Returns the same double as getThirdEcpm, which is 0.0 when never set.
            return thirdEcpm;
        }

        /** 记录展示次数用的键：平台 + 代码位 */
        public String getRecordShowCountKey() {
            // Joins platform and id with an underscore: platform "p" and id "7" give "p_7". A null
            // part becomes the text "null", and items with the same platform and id share one key.
            return adPlatform + "_" + adId;
        }
    }
}
