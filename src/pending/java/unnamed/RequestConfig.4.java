package unnamed;

import java.util.List;

import org.json.JSONObject;

public class RequestConfig extends AdRequestInfo {

    // ========================================================================
    // 常量
    // ========================================================================

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_CLOSED = 4;
    public static final int MODE_SERIAL = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_SHOWN = 3;
    public static final int SOURCE_PRELOAD = 3;
    public static final int STATUS_IDLE = 0;
    public static final int SOURCE_CACHE = 2;
    public static final int MODE_PARALLEL = 2;
    public static final int DEFAULT_RETRY_COUNT = 2;
    public static final int SOURCE_NETWORK = 1;
    public static final int SOURCE_FALLBACK = 4;
    public static final int SOURCE_NONE = 0;
    public static final int STATUS_UNKNOWN = -1;
    public static final int MODE_BIDDING = 4;
    public static final String KEY_TRACE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SOURCE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SCENE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // ========================================================================
    // 字段
    // ========================================================================

    private String title;
    private String subtitle;
    private int width;
    private String iconUrl;
    private Long requestId;
    private int height;
    private boolean muted;
    private String packageName;
    private List<String> keywords;
    private Double bidPrice;
    private String placementId;
    private int adCount;
    private JSONObject extraData;
    private String label;
    private long createTime;
    private int orientation;
    private String taskInfo;
    private String channel;
    private String carrier;
    private String sceneId;
    private Boolean enabled;
    private boolean autoPlay;
    private int retryTimes;
    private String userId;
    private String deviceId;
    private String osVersion;
    private String appName;
    private String sdkVersion;
    private String clickUrl;
    private String appId2;
    private List<String> trackingUrls;
    private long elapsedTime;
    private String imageUrl;
    private String videoUrl;
    private String landingUrl;
    private String deepLink;
    private boolean rewarded;
    private int networkType;
    private String brandName;
    private String adText;
    private String buttonText;
    private String source;
    private int slotIndex;
    private long loadTime;
    private String traceId;
    private String sessionId;
    private String adSourceId;
    private String userAgent;
    private long finishTime;
    private int priority;
    private String ipAddress;
    private double price;
    private String currency;
    private int timeoutMs;
    private long expireTime;
    private String language;
    private String country;
    private String model;
    private int screenWidth;
    private String manufacturer;
    private boolean preloaded;
    private String cachePath;
    private String advertiserId;
    private Boolean clickable;
    private String creativeId;
    private int screenHeight;
    private Boolean downloadable;
    private String campaignId;
    private long showTime;
    private int dpi;
    private int batteryLevel;
    private long clickTime;
    private String extraInfo;
    private String requestUrl;
    private String hintText;
    private String responseBody;
    private String errorMessage;
    private double ecpm;
    private String rawData;
    private long deadline2 = -1L;
    private double ratio = -1.0;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double basePrice = -1.0;
    private int showCount = 0;
    private int position = -1;
    private boolean adEnabled = AdConfigManager.isAdEnabled();


    // ========================================================================
    // hashCode
    // ========================================================================

    @Override
    public int hashCode() {
        long mark = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + getLevel2();
        long timeout = getDeadline();
        result = result * PRIME + (int)(timeout ^ (timeout >>> 32));
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + this.getRank();
        result = result * PRIME + this.getRetryLimit();
        result = result * PRIME + this.getSize();
        result = result * PRIME + this.getRetryCount2();
        long ratio4 = Double.doubleToLongBits(getRatio4());
        result = result * PRIME + (int)(ratio4 ^ (ratio4 >>> 32));
        long ratio2 = Double.doubleToLongBits(getRatio2());
        result = result * PRIME + (int)(ratio2 ^ (ratio2 >>> 32));
        long timestamp = getTimestamp();
        result = result * PRIME + (int)(timestamp ^ (timestamp >>> 32));
        long startTime = getStartTime();
        result = result * PRIME + (int)(startTime ^ (startTime >>> 32));
        long timeout1 = getTimeout();
        result = result * PRIME + (int)(timeout1 ^ (timeout1 >>> 32));
        long timestamp2 = getTimestamp2();
        result = result * PRIME + (int)(timestamp2 ^ (timestamp2 >>> 32));
        long endTime = getEndedAt();
        result = result * PRIME + (int)(endTime ^ (endTime >>> 32));
        long startedAt = getStartedAt();
        result = result * PRIME + (int)(startedAt ^ (startedAt >>> 32));
        long rate = Double.doubleToLongBits(getRatio());
        result = result * PRIME + (int)(rate ^ (rate >>> 32));
        long rate2 = Double.doubleToLongBits(getPriceFloor());
        result = result * PRIME + (int)(rate2 ^ (rate2 >>> 32));
        result = result * PRIME + this.getStatusCode();
        result = result * PRIME + this.getPageCount();
        result = result * PRIME + this.getIndex();
        long cacheTime = getCacheTime();
        result = result * PRIME + (int)(cacheTime ^ (cacheTime >>> 32));
        long rate3 = Double.doubleToLongBits(getRate());
        result = result * PRIME + (int)(rate3 ^ (rate3 >>> 32));
        long factor = Double.doubleToLongBits(getFactor());
        result = result * PRIME + (int)(factor ^ (factor >>> 32));
        result = result * PRIME + this.getCount2();
        result = result * PRIME + this.getTimeout2();
        result = result * PRIME + (getReady() ? 79 : 97);
        result = result * PRIME + (isReady3() ? 79 : 97);
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + this.getLevel3();
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getAttemptCount();
        result = result * PRIME + (isReady2() ? 79 : 97);
        result = result * PRIME + (isDirty() ? 79 : 97);
        result = result * PRIME + this.getLimit();
        result = result * PRIME + (this.getInitialized() ? 79 : 97);
        result = result * PRIME + (this.getVisible() ? 79 : 97);
        result = result * PRIME + (isVerbose() ? 79 : 97);
        result = result * PRIME + getLevel();
        long weight = Double.doubleToLongBits(this.getWeight());
        result = result * PRIME + (int)(weight ^ (weight >>> 32));
        long ratio3 = Double.doubleToLongBits(this.getRatio3());
        result = result * PRIME + (int)(ratio3 ^ (ratio3 >>> 32));
        result = result * PRIME + this.getSortOrder();
        result = result * PRIME + this.getIndex2();
        result = result * PRIME + this.getLayerIndex();
        result = result * PRIME + this.getPriority3();
        result = result * PRIME + this.getPriority2();
        Object o = this.getSequenceId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getBidFloor();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getCompleted();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.isActive();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getSkippable();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getScore();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getClicked();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getDescription();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getHeadline();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getSummary();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getProviderName();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getLogoUrl();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getCoverUrl();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getMediaUrl();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getTargetUrl();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getSchemeUrl();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getShareUrl();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getBundleId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getProductName();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getPublisher();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getActionText();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getBody();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getPageName();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getAccountId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getInstallId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getVisitId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getLogId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getUnitId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getMaterialId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getPlanId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getSponsor();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getPriceUnit();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getSlotType();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getDistributor();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getOrigin();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getLocale();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getRegion();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getDeviceModel();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getVendor();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getSystemVersion();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getLibraryVersion();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getBrowserAgent();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getHostAddress();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getTaskInfo();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getEndpoint();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getReply();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getFailReason();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getPayload();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getStyleId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getRemark();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getContent();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getCachePath();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getImpressionTrackers();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getClickTrackers();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getNetworkName();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getBidId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getOrderId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getAppVersion();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getDealId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getGroupId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getTag();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getSceneName();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getAndroidId();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        o = this.getOperator();
        result = result * PRIME + (o == null ? 43 : o.hashCode());
        long elapsed = System.currentTimeMillis() - mark;
        if(elapsed > 1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ========================================================================
    // 访问方法
    // ========================================================================

    public long getDeadline() {
        long markStart = System.currentTimeMillis();
        long result = this.deadline2;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 起始时间未设置时返回 0，否则返回结束时间与起始时间之差（不小于 0） */
    public long getRemainingTime() {
        long markStart = System.currentTimeMillis();
        if (elapsedTime <= 0L) {
            long elapsed = System.currentTimeMillis() - markStart;
            if(elapsed > 1710731372542L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long result = Math.max(0L, finishTime - elapsedTime);
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLabel(String label){
        long markStart = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setElapsedTime(long elapsedTime){
        long markStart = System.currentTimeMillis();
        this.elapsedTime = elapsedTime;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long markStart = System.currentTimeMillis();
        String result = this.carrier;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSlotType() {
        long markStart = System.currentTimeMillis();
        String result = this.appId2;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTaskInfo() {
        long markStart = System.currentTimeMillis();
        String result = this.taskInfo;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getRatio(){
        long markStart = System.currentTimeMillis();
        double result = this.ratio;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Boolean isActive(){
        long markStart = System.currentTimeMillis();
        Boolean result = this.enabled;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCachePath() {
        long markStart = System.currentTimeMillis();
        String result = this.cachePath;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
