/*
 * Carries the statistics of one ad request as plain fields: placement and code-position ids,
 * platform, prices and timing, plus a long run of creative and device strings. Each field goes
 * only one way. The request-side fields are mostly written through setters and never read, while
 * the creative, device and leading numeric fields are only read through getters. getAdSourceKey
 * and getAdType are the only way back to the values that setAdSource and setAdPositionTypeName
 * store. No method checks or copies a value, so nulls and any numbers pass through unchanged.
 */
package unnamed;

/**
 * 广告请求统计的公共部分：广告位、代码位、平台、价格与耗时等字段（RequestConfig 在其上扩展）
 */
public class AdRequestInfo {

    /**
     * The six fields are read back by getRate, isReady2, getPriority3, getSize, getLevel3 and
     * getSummary2. No method in this class assigns them, and the class declares no constructor, so
     * a new instance holds the Java defaults: 0.0, false, 0 and null.
     */
    private double rate;
    private boolean ready2Flag;
    private int priority3Value;
    private int sizeValue;
    private int level3Value;
    private String summary2;
    /**
     * From here to installed, each field except sourceTag has a setter and no getter of its own.
     * sourceTag has only a getter. adSource and adPositionTypeName are read back through
     * getAdSourceKey and getAdType at the end of the class.
     */
    private String adPosId;
    private int overTime;
    private String positionKey;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String cacheSource;
    private String positionId;
    private String appId;
    private String moduleId;
    /**
     * Both prices are doubles with no range check; one that is never set stays 0.0.
     */
    private double cacheEcpm;
    private double winnerEcpm;
    private String requestToken;
    private String cacheGroupInfo;
    private String placementKey;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adSource;
    private String sourceTag;
    private boolean installed;

    public double getRate() {
        return rate;
    }

    public boolean isReady2() {
        return ready2Flag;
    }

    public int getPriority3() {
        return priority3Value;
    }

    public int getSize() {
        return sizeValue;
    }

    public int getLevel3() {
        return level3Value;
    }

    public String getSummary2() {
        return summary2;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    /**
     * Nothing ties this int to the name set by setAdPositionTypeName, so a caller that wants both
     * kept consistent must set both.
     */
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setCacheSource(String cacheSource) {
        this.cacheSource = cacheSource;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setCacheEcpm(double cacheEcpm) {
        this.cacheEcpm = cacheEcpm;
    }

    public void setWinnerEcpm(double winnerEcpm) {
        this.winnerEcpm = winnerEcpm;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public void setCacheGroupInfo(String cacheGroupInfo) {
        this.cacheGroupInfo = cacheGroupInfo;
    }

    public void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    /**
     * No setter in this class writes sourceTag, so a new instance returns null here.
     */
    public String getSourceTag() {
        return sourceTag;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }


    // 素材与设备字段（RequestConfig 的 hashCode 读它们）
    private String sequenceId;
    /**
     * bidFloor is kept as a String rather than a number, so any price comparison on it needs
     * parsing first.
     */
    private String bidFloor;
    private String completed;
    private String skippable;
    private String clicked;
    private String headline;
    private String providerName;
    private String logoUrl;
    private String coverUrl;
    private String mediaUrl;
    private String targetUrl;
    private String schemeUrl;
    private String shareUrl;
    private String bundleId;
    private String productName;
    private String publisher;
    private String actionText;
    private String pageName;
    private String accountId;
    private String installId;
    private String visitId;
    private String logId;
    private String unitId;
    private String materialId;
    private String planId;
    private String sponsor;
    private String priceUnit;
    private String distributor;
    private String vendor;
    private String systemVersion;
    private String libraryVersion;
    private String browserAgent;
    private String hostAddress;
    private String reply;
    private String failReason;
    private String styleId;
    private String remark;
    private String impressionTrackers;
    private String clickTrackers;
    private String networkName;
    private String bidId;
    private String orderId;
    private String dealId;
    private String sceneName;
    private String operator;

    /**
     * Each getter from here to getOperator returns its field as is. None of these fields has a
     * setter, so every one of them reads null on a new instance.
     */
    public String getSequenceId() {
        return sequenceId;
    }

    public String getBidFloor() {
        return bidFloor;
    }

    public String getCompleted() {
        return completed;
    }

    public String getSkippable() {
        return skippable;
    }

    public String getClicked() {
        return clicked;
    }

    public String getHeadline() {
        return headline;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getActionText() {
        return actionText;
    }

    public String getPageName() {
        return pageName;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getInstallId() {
        return installId;
    }

    public String getVisitId() {
        return visitId;
    }

    public String getLogId() {
        return logId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getDistributor() {
        return distributor;
    }

    public String getVendor() {
        return vendor;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getLibraryVersion() {
        return libraryVersion;
    }

    public String getBrowserAgent() {
        return browserAgent;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public String getReply() {
        return reply;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The trackers are one String, not a list, so splitting them into separate addresses is left
     * to the reader.
     */
    public String getImpressionTrackers() {
        return impressionTrackers;
    }

    public String getClickTrackers() {
        return clickTrackers;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getBidId() {
        return bidId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDealId() {
        return dealId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getOperator() {
        return operator;
    }


    /** 平台键（setAdSource 设下的） */
    public String getAdSourceKey() {
        // Returns the same field that setAdSource writes; no other method reads adSource.
        return adSource;
    }

    /** 广告位类型名 */
    public String getAdType() {
        // Returns the name stored by setAdPositionTypeName, not the numeric adPositionType, which
        // has no getter.
        return adPositionTypeName;
    }
}
