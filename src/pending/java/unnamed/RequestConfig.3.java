package unnamed;

import java.util.List;

import org.json.JSONObject;

// Request settings: constants, fields and the equality check.
public class RequestConfig extends RequestInfo {

    public static final int LEVEL_LOW = 1;
    public static final int CODE_UNKNOWN = 4;
    public static final int PRIORITY_URGENT = 1;
    public static final int MODE_PAIR = 2;
    public static final int LEVEL_THREE = 3;
    public static final int MODE_THREE = 3;
    public static final int LEVEL_ZERO = 0;
    public static final int LABEL_COLOR_SECOND = 2;
    public static final int PRIORITY_HIGH = 2;
    public static final int CODE_ERROR = 2;
    public static final int ORDER_FIRST = 1;
    public static final int LEVEL_MAX = 4;
    public static final int ORDER_DEFAULT = 0;
    public static final int NOT_SPECIFIED = -1;
    public static final int MODE_FOUR = 4;

    public static final String PREFIX_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String LABEL_SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TITLE_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    private String adFormat;
    private String configVersion;
    private int attempt;
    private String abi;
    private Long updatedAt;
    private int depth;
    private boolean enabled2;
    private String category2;
    private List<String> keywords;
    private Double price;
    private String host;
    private int errorCode;
    private JSONObject extras;
    private String deviceModel;
    private long startedAt;
    private int displayCap;
    private String bidToken;
    private String description2;
    private String cpuAbiList;
    private String summary;
    private Boolean enabled;
    private boolean visible;
    private int width;
    private String title;
    private String subtitle;
    private String packageName;
    private String appName;
    private String appVersion;
    private String osVersion;
    private List<String> urls;
    private long createdAt;
    private String placementId;
    private String requestId;
    private String userAgent;
    private String language;
    private boolean muted;
    private int height;
    private String country;
    private String carrier;
    private String networkType;
    private String brand;
    private String manufacturer;
    private boolean testMode;
    private String sdkVersion;
    private int orientation;
    private long loadTime;
    private String sessionId;
    private String timezone;
    private String currency;
    private String screenSize;
    private boolean rooted;
    private long expireTime;
    private int retryCount;
    private String mediationName;
    private double batteryTemp;
    private String clickUrl;
    private int density;
    private long showTime;
    private String iconUrl;
    private String imageUrl;
    private String videoUrl;
    private int adCount;
    private String adUnitId;
    private boolean loaded;
    private String network;
    private String campaignId;
    private Boolean approved;
    private String creativeId;
    private int slotIndex;
    private Boolean cached;
    private String sourceName;
    private long clickTime;
    private int volume;
    private int apiLevel;
    private long duration;
    private String deviceId;
    private String region;
    private String city;
    private String extraData;
    @Deprecated
    private String legacyId;
    private String channel;
    private double bidPrice;
    private String templateId;
    private long deadline2 = -1L;
    private double durationSeconds = -1.0;
    private double latitude = -1.0;
    private double longitude = -1.0;
    private double ecpm = -1.0;
    private int priority = 0;
    private int positionIndex = -1;
    private boolean debugEnabled = FeatureFlags.defaultState();

    // Each exit prints the elapsed time if the comparison took implausibly long.
    @Override
    public boolean equals(Object o) {
        long millis = System.currentTimeMillis();
        if (o == this) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }
        if (!(o instanceof RequestConfig)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final RequestConfig other = (RequestConfig) o;
        if (!other.isSameClass(this)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (!super.equals(o)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getLevel2() != other.getLevel2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getDeadline() != other.getDeadline()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getRetryCount() != other.getRetryCount()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getRank() != other.getRank()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getRetryLimit() != other.getRetryLimit()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getSize() != other.getSize()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getRetryCount2() != other.getRetryCount2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (Double.compare(this.getRatio4(), other.getRatio4()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getStartTime() != other.getStartTime()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getTimeout() != other.getTimeout()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getTimestamp2() != other.getTimestamp2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getEndedAt() != other.getEndedAt()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getStartedAt() != other.getStartedAt()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (Double.compare(this.getPriceFloor(), other.getPriceFloor()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getStatusCode() != other.getStatusCode()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getPageCount() != other.getPageCount()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getCacheTime() != other.getCacheTime()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (Double.compare(this.getRate(), other.getRate()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (Double.compare(this.getFactor(), other.getFactor()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getCount2() != other.getCount2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getTimeout2() != other.getTimeout2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.isReady() != other.isReady()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.isReady3() != other.isReady3()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getLevel3() != other.getLevel3()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getCount() != other.getCount()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getAttemptCount() != other.getAttemptCount()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.isReady2() != other.isReady2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.isDirty() != other.isDirty()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getLimit() != other.getLimit()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getInitialized() != other.getInitialized()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getVisible() != other.getVisible()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.isVerbose() != other.isVerbose()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (Double.compare(this.getRatio3(), other.getRatio3()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getSortOrder() != other.getSortOrder()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getIndex2() != other.getIndex2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getLayerIndex() != other.getLayerIndex()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getPriority3() != other.getPriority3()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getPriority2() != other.getPriority2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$lastModified = this.getLastModified();
        final Object other$lastModified = other.getLastModified();
        if (this$lastModified == null ? other$lastModified != null
                : !this$lastModified.equals(other$lastModified)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$score = this.getScore();
        final Object other$score = other.getScore();
        if (this$score == null ? other$score != null : !this$score.equals(other$score)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$verified = this.getVerified();
        final Object other$verified = other.getVerified();
        if (this$verified == null ? other$verified != null : !this$verified.equals(other$verified)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$enabled = this.getEnabled();
        final Object other$enabled = other.getEnabled();
        if (this$enabled == null ? other$enabled != null : !this$enabled.equals(other$enabled)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$starred = this.getStarred();
        final Object other$starred = other.getStarred();
        if (this$starred == null ? other$starred != null : !this$starred.equals(other$starred)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$scale = this.getScale();
        final Object other$scale = other.getScale();
        if (this$scale == null ? other$scale != null : !this$scale.equals(other$scale)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$preloadFlag = this.getPreloadFlag();
        final Object other$preloadFlag = other.getPreloadFlag();
        if (this$preloadFlag == null ? other$preloadFlag != null
                : !this$preloadFlag.equals(other$preloadFlag)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null
                : !this$description.equals(other$description)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        if (this$category == null ? other$category != null
                : !this$category.equals(other$category)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$hint = this.getHint();
        final Object other$hint = other.getHint();
        if (this$hint == null ? other$hint != null : !this$hint.equals(other$hint)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$location = this.getLocation();
        final Object other$location = other.getLocation();
        if (this$location == null ? other$location != null : !this$location.equals(other$location)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$key = this.getKey();
        final Object other$key = other.getKey();
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$nickname = this.getNickname();
        final Object other$nickname = other.getNickname();
        if (this$nickname == null ? other$nickname != null
                : !this$nickname.equals(other$nickname)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$label2 = this.getLabel2();
        final Object other$label2 = other.getLabel2();
        if (this$label2 == null ? other$label2 != null : !this$label2.equals(other$label2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$adSourceId = this.getAdSourceId();
        final Object other$adSourceId = other.getAdSourceId();
        if (this$adSourceId == null ? other$adSourceId != null
                : !this$adSourceId.equals(other$adSourceId)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$link = this.getLink();
        final Object other$link = other.getLink();
        if (this$link == null ? other$link != null : !this$link.equals(other$link)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$note = this.getNote();
        final Object other$note = other.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$baseUrl = this.getBaseUrl();
        final Object other$baseUrl = other.getBaseUrl();
        if (this$baseUrl == null ? other$baseUrl != null : !this$baseUrl.equals(other$baseUrl)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$secret = this.getSecret();
        final Object other$secret = other.getSecret();
        if (this$secret == null ? other$secret != null : !this$secret.equals(other$secret)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$host2 = this.getHost2();
        final Object other$host2 = other.getHost2();
        if (this$host2 == null ? other$host2 != null : !this$host2.equals(other$host2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$path = this.getPath();
        final Object other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$strategyId = this.getStrategyId();
        final Object other$strategyId = other.getStrategyId();
        if (this$strategyId == null ? other$strategyId != null
                : !this$strategyId.equals(other$strategyId)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$message = this.getMessage();
        final Object other$message = other.getMessage();
        if (this$message == null ? other$message != null : !this$message.equals(other$message)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$secret2 = this.getSecret2();
        final Object other$secret2 = other.getSecret2();
        if (this$secret2 == null ? other$secret2 != null : !this$secret2.equals(other$secret2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$digest = this.getDigest();
        final Object other$digest = other.getDigest();
        if (this$digest == null ? other$digest != null : !this$digest.equals(other$digest)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$subject = this.getSubject();
        final Object other$subject = other.getSubject();
        if (this$subject == null ? other$subject != null : !this$subject.equals(other$subject)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$appKey = this.getAppKey();
        final Object other$appKey = other.getAppKey();
        if (this$appKey == null ? other$appKey != null : !this$appKey.equals(other$appKey)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$host3 = this.getHost3();
        final Object other$host3 = other.getHost3();
        if (this$host3 == null ? other$host3 != null : !this$host3.equals(other$host3)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$sourceTag = this.getSourceTag();
        final Object other$sourceTag = other.getSourceTag();
        if (this$sourceTag == null ? other$sourceTag != null : !this$sourceTag.equals(other$sourceTag)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$category2 = this.getCategory2();
        final Object other$category2 = other.getCategory2();
        if (this$category2 == null ? other$category2 != null
                : !this$category2.equals(other$category2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$host = this.getHost();
        final Object other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$locale = this.getLocale();
        final Object other$locale = other.getLocale();
        if (this$locale == null ? other$locale != null : !this$locale.equals(other$locale)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$mimeType = this.getMimeType();
        final Object other$mimeType = other.getMimeType();
        if (this$mimeType == null ? other$mimeType != null
                : !this$mimeType.equals(other$mimeType)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$fileName = this.getFileName();
        final Object other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null
                : !this$fileName.equals(other$fileName)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$caption = this.getCaption();
        final Object other$caption = other.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$language = this.getLanguage();
        final Object other$language = other.getLanguage();
        if (this$language == null ? other$language != null : !this$language.equals(other$language)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$description2 = this.getDescription2();
        final Object other$description2 = other.getDescription2();
        if (this$description2 == null ? other$description2 != null
                : !this$description2.equals(other$description2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$summary = this.getSummary();
        final Object other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$tag = this.getTag();
        final Object other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$summary2 = this.getSummary2();
        final Object other$summary2 = other.getSummary2();
        if (this$summary2 == null ? other$summary2 != null
                : !this$summary2.equals(other$summary2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$author = this.getAuthor();
        final Object other$author = other.getAuthor();
        if (this$author == null ? other$author != null : !this$author.equals(other$author)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$note2 = this.getNote2();
        final Object other$note2 = other.getNote2();
        if (this$note2 == null ? other$note2 != null : !this$note2.equals(other$note2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$sessionId = this.getSessionId();
        final Object other$sessionId = other.getSessionId();
        if (this$sessionId == null ? other$sessionId != null
                : !this$sessionId.equals(other$sessionId)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$payload = this.getPayload();
        final Object other$payload = other.getPayload();
        if (this$payload == null ? other$payload != null : !this$payload.equals(other$payload)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$charset = this.getCharset();
        final Object other$charset = other.getCharset();
        if (this$charset == null ? other$charset != null : !this$charset.equals(other$charset)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$cookie = this.getCookie();
        final Object other$cookie = other.getCookie();
        if (this$cookie == null ? other$cookie != null : !this$cookie.equals(other$cookie)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$token2 = this.getToken2();
        final Object other$token2 = other.getToken2();
        if (this$token2 == null ? other$token2 != null : !this$token2.equals(other$token2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$ownerName = this.getOwnerName();
        final Object other$ownerName = other.getOwnerName();
        if (this$ownerName == null ? other$ownerName != null
                : !this$ownerName.equals(other$ownerName)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$tags2 = this.getTags2();
        final Object other$tags2 = other.getTags2();
        if (this$tags2 == null ? other$tags2 != null : !this$tags2.equals(other$tags2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$tags = this.getTags();
        final Object other$tags = other.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$group = this.getGroup();
        final Object other$group = other.getGroup();
        if (this$group == null ? other$group != null : !this$group.equals(other$group)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$body = this.getBody();
        final Object other$body = other.getBody();
        if (this$body == null ? other$body != null : !this$body.equals(other$body)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$requestId2 = this.getRequestId2();
        final Object other$requestId2 = other.getRequestId2();
        if (this$requestId2 == null ? other$requestId2 != null
                : !this$requestId2.equals(other$requestId2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$extra2 = this.getExtra2();
        final Object other$extra2 = other.getExtra2();
        if (this$extra2 == null ? other$extra2 != null : !this$extra2.equals(other$extra2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$heading = this.getHeading();
        final Object other$heading = other.getHeading();
        if (this$heading == null ? other$heading != null : !this$heading.equals(other$heading)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$alias = this.getAlias();
        final Object other$alias = other.getAlias();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$baseUrl2 = this.getBaseUrl2();
        final Object other$baseUrl2 = other.getBaseUrl2();
        if (this$baseUrl2 == null ? other$baseUrl2 != null
                : !this$baseUrl2.equals(other$baseUrl2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$prefix = this.getPrefix();
        final Object other$prefix = other.getPrefix();
        if (this$prefix == null ? other$prefix != null : !this$prefix.equals(other$prefix)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710731372542L)
            System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

}
