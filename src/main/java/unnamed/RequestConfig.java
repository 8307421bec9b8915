/*
 * Holds one ad request's configuration as a mutable record built on AdRequestInfo: fromBean copies
 * a PositionConfigBean into it through setters, and callers read it back through getters, equals,
 * hashCode and toString. Many accessors store into or read from a field whose name differs from
 * their own, so the field a method touches, not its name, decides which getter sees a setter's
 * value. Most accessors wrap their work in a pair of System.currentTimeMillis reads and print the
 * span only past a fixed threshold; the value they return does not depend on that guard. Several
 * getters derive durations from pairs of timestamp fields, returning 0 while the start mark is
 * unset and clamping negative spans to 0. Construction and getInitialized consult
 * AdConfigManager.isAdEnabled(), so some flags follow that global switch.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Inherits from AdRequestInfo; equals and hashCode both start by delegating to the superclass, so
 * superclass state takes part in equality and hashing alongside the fields declared here.
 */
public class RequestConfig extends AdRequestInfo {

    /**
     * The LEVEL_, MODE_, STATE_, TYPE_ and FLAG_ groups are plain int codes, each running from 0
     * or 1 up to at most 4, with UNSET holding -1.
     */
    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_FOUR = 4;

    public static final int MODE_ONE = 1;

    public static final int STATE_ONE = 1;

    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_THREE = 3;

    public static final int TYPE_ONE = 1;

    public static final int MODE_THREE = 3;

    public static final int LEVEL_ZERO = 0;

    public static final int MODE_TWO = 2;

    public static final int STATE_THREE = 3;

    public static final int STATE_TWO = 2;

    public static final int MODE_FOUR = 4;

    public static final int TYPE_TWO = 2;

    public static final int FLAG_ONE = 1;

    public static final int STATE_FOUR = 4;

    public static final int FLAG_TWO = 2;

    public static final int MODE_ZERO = 0;

    public static final int UNSET = -1;

    public static final int TYPE_FOUR = 4;

    public static final int TYPE_THREE = 3;

    public static final int STATE_ZERO = 0;

    /**
     * Each of these key strings is computed by StringDecoder.decode once, while the class
     * initializes, and is then shared as a static final by every instance and caller.
     */
    public static final String KEY_POSITION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_VIRTUAL_POSITION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_POSITION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_POSITION_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_POSITION_TYPE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_STRATEGY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_STRATEGY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_CROWD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_MODULE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_MODULE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_ECPM_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_SHOW_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MESSAGE_CONFIG_CACHE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MESSAGE_PRESET_CACHE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MESSAGE_LOCAL_STRATEGY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds a new RequestConfig by copying each bean value through one setter; the bean is only
     * read, and a null bean throws NullPointerException at the first getter call below.
     */
    public static RequestConfig fromBean(PositionConfigBean positionBean) {

        long start = System.currentTimeMillis();
        RequestConfig config = new RequestConfig();
        // setAppId comes from AdRequestInfo; every later setter in this method is declared in this
        // class and writes the field named in its body, which can differ from the setter's own
        // name.
        config.setAppId(positionBean.getCpAdPosId());
        // The virtual position id goes into source, the field getSourceName returns and setSource2
        // also writes.
        config.setSource(positionBean.getVAdPosId());
        config.setImageUrl(positionBean.getVadPosName());
        // The position name goes into adUnitId, which getAdUnit returns.
        config.setAdUnitId(positionBean.getAdPosName());
        config.setPriority(positionBean.getAdPositionType());
        // The position type name lands in token, which both getToken and getToken2 return.
        config.setToken(positionBean.getAdPositionTypeName());
        // The strategy id goes into region2.
        config.setRegion2(positionBean.getStgId());
        // setHint stores into buildFlavor, so the strategy name comes back through getHint.
        config.setHint(positionBean.getStgName());
        // The crowd id goes into alias3 and is read back by getLocation.
        config.setSource3(positionBean.getCrowdId());
        // The module id goes into bootId, which getKey returns; getFileName reads archiveName
        // instead, so it does not see this value.
        config.setFileName(positionBean.getModuleId());
        // The module name goes into gpuVendor.
        config.setModuleName(positionBean.getModuleName());
        // The bean's eCPM limit is copied into maxSize; the separate ecpmLimit field, which
        // getTimeout2 returns, keeps its Integer.MAX_VALUE default.
        config.setMaxSize(positionBean.getEcpmLimit());
        // The show limit goes into attempts.
        config.setBatchSize(positionBean.getShowLimit());
        // isConfigFromCache lands in cancelled through setRunning.
        config.setRunning(positionBean.isConfigFromCache());
        // isUsePresetCache overwrites active, replacing the AdConfigManager.isAdEnabled() value it
        // received at construction; isDirty and active() return it.
        config.setActive2(positionBean.isUsePresetCache());
        // The local-strategy reason goes into extra2, read by getExtra2 (getLocale reads channel
        // instead).
        config.setLocale(positionBean.getUseLocalStgReason());
        // isAlgStrategy goes into debuggable, which getVisible returns and equals compares.
        config.setPaused(positionBean.isAlgStrategy());
        // The predicted-eCPM map is flattened into one string in description, which getName
        // returns.
        config.setPredictEcpmMap(positionBean.getPredictEcpmMap());
        // The predict id goes into deviceModel, returned by getDeviceModel.
        config.setSessionKey(positionBean.getPredictId());
        // The auto strategy type is written twice: here into layerIndex (read by getLayerIndex)
        // and on the next line into position.
        config.setLevel2(positionBean.getAutoStrategyType());
        config.setPosition2(positionBean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - start;
        // Timing guard: the span between the two System.currentTimeMillis reads is printed with a
        // decoded suffix only when it exceeds the fixed threshold; it does not alter the config
        // that is returned.
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return config;
    }

    private String adId;

    private String sourceName;

    private int requestCount;

    private String placementId;

    /**
     * Boxed Long that stays null until setDeadline stores into it; getLastModified returns it and
     * getRemainingTime3 uses it only when it is non-null and positive.
     */
    private Long duration;

    private int cpuCores;

    private boolean cached;

    private String sessionId;

    private List<String> tags;

    private Double bidPrice;

    private String countryCode;

    private int status;

    private JSONObject extraData;

    private String traceId;

    private long loadTime;

    private int retryLimit;

    private String channel;

    private String description;

    private String title;

    private String subtitle;

    private String iconUrl;

    private Boolean bidding;

    private boolean shown;

    private double weight;

    private String packageName;

    private String groupId;

    private String apiKey;

    private String version;

    private String category;

    private String deviceModel;

    private String code;

    private List<String> urls;

    private long requestTime;

    private String summary;

    private String fileName;

    private String accountName;

    private String body;

    private boolean clickable;

    /**
     * -1 until setIndex runs; getIndex2 returns it and equals and hashCode include it.
     */
    private int index = -1;

    private String caption;

    private String region2;

    private String displayName;

    /**
     * Starts at -1.0; setThreshold(double) writes it, getRatio and getRatio4 read it, and
     * getEffectiveRatio treats any value at or below 0 as unset.
     */
    private double ratio = -1.0;

    private String displayName2;

    private String alias2;

    /**
     * Written by setBatchSize, which fromBean feeds with the bean's show limit.
     */
    private int attempts = 0;

    private double bidFactor;

    private String locale;

    private boolean debuggable;

    private String desc;

    private String category2;

    private int depth;

    private long expireTime;

    private String deviceToken;

    private String adSourceId;

    private String alias3;

    private String adFormat;

    /**
     * Written by setLoaded and read by isReady.
     */
    private boolean active2;

    private long showTime;

    private String alias;

    private int layerIndex;

    private int bannerSize;

    private String requestId;

    private double ratio2;

    private String appVersion;

    private String userId;

    private int errorCode;

    /**
     * -1 until setPosition stores into it.
     */
    private int level = -1;

    private long cacheSize;

    private String extra;

    private String hint;

    private String label;

    private int attempts2;

    private String network;

    private boolean enabled2;

    private String platform;

    private String appName;

    private int mode;

    private Boolean approved;

    private String sessionKey;

    /**
     * Starts at Integer.MAX_VALUE and is what getTimeout2 returns; when hashCode multiplies and
     * adds it, the int arithmetic simply wraps.
     */
    private int ecpmLimit = Integer.MAX_VALUE;

    private Double maxPrice;

    private Boolean enabled3;

    private String message;

    private long timeout;

    /**
     * getRank returns this value, -1 by default; setRank stores into bannerSize, so it does not
     * change this field.
     */
    private int rank = -1;

    private boolean running;

    private String heading;

    private int displayCap;

    private long startedAt;

    private String endpoint;

    private String gpuVendor;

    /**
     * Shared by setSource and setSource2, so whichever ran last wins; getSourceName reads it.
     */
    private String source;

    private String landingUrl;

    @Deprecated
    private String legacyId;

    private String language;

    /**
     * -1.0 until setDurationSeconds; getFactor returns it and equals compares it with
     * Double.compare.
     */
    private double durationSeconds = -1.0;

    private String source3;

    private long lastShowTime = -1L;

    private double minPrice = -1.0;

    /**
     * Backs getPriceFloor and setPriceFloor, -1.0 while unset.
     */
    private double memoryPressure = -1.0;

    /**
     * Backs getDiskPressure; setThreshold2 is its writer, -1.0 until then.
     */
    private double diskPressure = -1.0;

    private double diskPressure2 = -1.0;

    private int failCount = 0;

    /**
     * Integer.MAX_VALUE until setMaxSize, which fromBean feeds with the bean's eCPM limit.
     */
    private int maxSize = Integer.MAX_VALUE;

    /**
     * getLimit returns this, -1 by default.
     */
    private int limit = -1;

    private int capacity = -1;

    /**
     * Three states: null until setOverridden runs, then TRUE or FALSE; getPreloadFlag returns it
     * and equals compares it null-safely.
     */
    private Boolean overridden = null;

    /**
     * Takes AdConfigManager.isAdEnabled() when the instance is created, not when it is read;
     * setActive2 overwrites it and isDirty and active() return it.
     */
    private boolean active = AdConfigManager.isAdEnabled();

    /**
     * Stores into heading, the field getHeading returns and equals compares.
     */
    public void setPositionTag(String positionTag) {

        long start = System.currentTimeMillis();

        this.heading = positionTag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores into gpuVendor; fromBean passes the bean's module name here.
     */
    public void setModuleName(String moduleName) {

        long start = System.currentTimeMillis();

        this.gpuVendor = moduleName;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores into mode, which getSortOrder returns.
     */
    public void setSortOrder(int sortOrder) {

        long start = System.currentTimeMillis();

        this.mode = sortOrder;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns memoryPressure, -1.0 until setPriceFloor writes it; equals compares it with
     * Double.compare and hashCode folds its bit pattern.
     */
    public double getPriceFloor() {

        long start = System.currentTimeMillis();

        double localVariable = this.memoryPressure;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    /**
     * Plain store into loadTime inside the usual timing guard.
     */
    public void setLoadTime(long loadTime) {

        long start = System.currentTimeMillis();

        this.loadTime = loadTime;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns layerIndex, which setLevel2 writes; fromBean passes the bean's auto strategy type
     * there.
     */
    public int getLayerIndex() {

        long start = System.currentTimeMillis();

        int localVariable = this.layerIndex;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    /**
     * Stores into bidFactor, read back by getRatio3.
     */
    public void setBidFactor(double adWeight) {

        long start = System.currentTimeMillis();

        this.bidFactor = adWeight;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns cacheSize, written by setCacheTime; hashCode folds it as a long.
     */
    public long getCacheTime() {

        long start = System.currentTimeMillis();

        long localVariable = this.cacheSize;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    /**
     * Writes memoryPressure, the field getPriceFloor reads; the -1.0 default stays until this
     * runs.
     */
    public void setPriceFloor(double priceFloor) {

        long start = System.currentTimeMillis();

        this.memoryPressure = priceFloor;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns adSourceId, written by setLabel2.
     */
    public String getAdSourceId() {

        long start = System.currentTimeMillis();

        String localVariable = this.adSourceId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    /**
     * Returns apiKey, written by setApiKey.
     */
    public String getStrategyId() {

        long start = System.currentTimeMillis();

        String localVariable = this.apiKey;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    /**
     * Stores into countryCode, which getHost3 returns.
     */
    public void setGroupName(String groupName) {

        long start = System.currentTimeMillis();

        this.countryCode = groupName;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores into displayCap, the field getLevel2 returns.
     */
    public void setDisplayCap(int displayCap) {

        long start = System.currentTimeMillis();

        this.displayCap = displayCap;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Rebuilds description from scratch on each call, so an earlier value is replaced, not
     * appended to.
     */
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {

        long start = System.currentTimeMillis();

        // Flattens the map into one string of key/value entries
        StringBuilder objectParam = new StringBuilder();
        // A null map leaves the builder empty, so description becomes an empty string rather than
        // null.
        if (predictEcpmMap != null) {
            // The string follows the map's own iteration order, so maps of different types holding
            // the same entries can produce differently ordered strings.
            for (Map.Entry<String, Double> entry : predictEcpmMap.entrySet()) {
                // Each entry becomes key, separator, value, separator, so the result ends with a
                // separator; a null value is appended as the text null. Example: a single entry a
                // → 1.5 yields a, separator, 1.5, separator.
                objectParam.append(entry.getKey())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(entry.getValue())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // getName reads this back; setDescription writes the same field, so whichever ran last
        // wins.
        this.description = objectParam.toString();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns endpoint, the same field getEndpoint reads and setEndpoint writes.
     */
    public String getRequestId2() {

        long start = System.currentTimeMillis();

        String localVariable = this.endpoint;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    /**
     * Stores into active2, which isReady returns.
     */
    public void setLoaded(boolean localVariable) {

        long start = System.currentTimeMillis();

        this.active2 = localVariable;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns overridden, null until setOverridden runs.
     */
    public Boolean getPreloadFlag() {

        long start = System.currentTimeMillis();

        Boolean localVariable = this.overridden;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    /**
     * Returns accountName, written by setKey.
     */
    public String getAppKey() {

        long start = System.currentTimeMillis();

        String localVariable = this.accountName;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    /**
     * Returns cpuCores, written by setOffset(int).
     */
    public int getRetryCount() {

        long start = System.currentTimeMillis();

        int localVariable = this.cpuCores;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    // Milliseconds on the uptime clock since startedAt, or 0 when not started
    public long getElapsedMillis() {

        long start = System.currentTimeMillis();

        // A startedAt at or below 0 is the unset mark, so the uptime clock is not read and 0 comes
        // back.
        if (this.startedAt <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        // startedAt has to be a SystemClock.uptimeMillis reading for the difference to mean
        // anything; Math.max turns a start mark ahead of the clock into 0. Example: startedAt 5000
        // and uptime 12000 give 7000.
        long localVariable = Math.max(0L, SystemClock.uptimeMillis() - this.startedAt);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    /**
     * Returns mode, written by setSortOrder.
     */
    public int getSortOrder() {

        long start = System.currentTimeMillis();

        int localVariable = this.mode;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    /**
     * Writes cacheSize, read by getCacheTime.
     */
    public void setCacheTime(long cacheTime) {

        long start = System.currentTimeMillis();

        this.cacheSize = cacheTime;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores into alias, which getAlias returns.
     */
    public void setDisplayLabel(String displayTag) {

        long start = System.currentTimeMillis();

        this.alias = displayTag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Autoboxes timeout into the Long duration, so after any call it is non-null; getLastModified
     * returns it and getRemainingTime3 subtracts it from startedAt, while getDeadline reads
     * deadline2.
     */
    public void setDeadline(long timeout) {

        long start = System.currentTimeMillis();

        this.duration = timeout;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final int MODE_PAIR = 2;

    public static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String appId2;

    private List<String> installedApps;

    private Double ecpmValue;

    private String carrier;

    private String abi;

    /**
     * Shared by getCount and getCount2 and written by setRetryCount.
     */
    private int count = 0;

    /**
     * Written by setStartTime; getElapsedMillis2 and getRemainingDelay treat values at or below 0
     * as unset, and getRemainingTime2 uses it as its end mark.
     */
    private long startTime;

    private String author;

    private int batchSize;

    private JSONObject payload;

    private String adTypeText;

    /**
     * Seeded from AdConfigManager.isAdEnabled() at construction; setActive overwrites it, isActive
     * returns it, and getInitialized returns it only while the global switch is on.
     */
    private boolean active3 = AdConfigManager.isAdEnabled();

    private String format;

    private String referer;

    private String configVersion;

    private int priority2;

    private String bidToken;

    /**
     * Written by setElapsedTime and returned by getTimestamp; getRemainingTime and
     * getRemainingTime2 use it as a start mark and treat values at or below 0 as unset.
     */
    private long elapsedTime;

    /**
     * Written by setExpiry, returned by getEndedAt, and used as the end mark in getElapsedTime.
     */
    private long delayMillis;

    /**
     * -1 until setOffset(long) runs; getDeadline returns it.
     */
    private long deadline2 = -1L;

    private String baseUrl;

    private Boolean enabled;

    /**
     * Stores into appId2, which getSlotType returns; getNote reads displayName.
     */
    public void setNote(String note) {
        long startMillis = System.currentTimeMillis();
        this.appId2 = note;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;
        if (elapsed > 1710731372542L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns rank, -1 by default; equals and hashCode both include it.
     */
    public int getRank() {

        long startTime = System.currentTimeMillis();

        int result = rank;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adFormat; equals compares it null-safely.
     */
    public String getSubject() {

        long startMillis = System.currentTimeMillis();
        String value = this.adFormat;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns caption, the field setCaption writes.
     */
    public String getCaption() {
        long startMillis = System.currentTimeMillis();
        String value = this.caption;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return value;
    }

    /**
     * Returns heading, written by setPositionTag.
     */
    public String getHeading() {
        long startMillis = System.currentTimeMillis();
        String value = this.heading;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the title argument into caption, where getCaption and equals read it.
     */
    public void setCaption(String title) {
        long startMillis = System.currentTimeMillis();
        this.caption = title;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns enabled3, written by the setEnabled(Boolean) overload; null until then.
     */
    public Boolean getStarred() {
        long startMillis = System.currentTimeMillis();
        Boolean value = this.enabled3;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns attempts2, which setLevel writes; getIndex2 reads the separate index field.
     */
    public int getIndex() {
        long startMillis = System.currentTimeMillis();
        int value = this.attempts2;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into bidToken, which getHost returns; getUrl reads the url field.
     */
    public void setUrl(String url) {
        long startMillis = System.currentTimeMillis();
        this.bidToken = url;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns author; equals compares it null-safely.
     */
    public String getAuthor() {
        long startMillis = System.currentTimeMillis();
        String value = this.author;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns installedApps as stored: the same list reference setTags received, so the caller and
     * this object share it.
     */
    public List<String> getTags() {
        long startMillis = System.currentTimeMillis();
        List<String> value = this.installedApps;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns count, written by setRetryCount; getCount2 reads the same field, so equals compares
     * it twice.
     */
    public int getCount() {
        long startMillis = System.currentTimeMillis();
        int value = this.count;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns category, written by setCategory.
     */
    public String getCategory() {
        long startMillis = System.currentTimeMillis();
        String value = this.category;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into delayMillis, which getEndedAt returns and getElapsedTime uses as its end mark.
     */
    public void setExpiry(long expiry) {
        long startMillis = System.currentTimeMillis();
        this.delayMillis = expiry;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns elapsedTime, written by setElapsedTime; setTimestamp writes the separate timestamp
     * field.
     */
    public long getTimestamp() {
        long startMillis = System.currentTimeMillis();
        long value = this.elapsedTime;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Keeps the caller's list reference in installedApps; later changes to that list show through
     * getTags and in equals.
     */
    public void setTags(List<String> values) {
        long startMillis = System.currentTimeMillis();
        this.installedApps = values;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns summary, set directly by setSummary or assembled by buildSummary.
     */
    public String getSummary() {
        long startMillis = System.currentTimeMillis();
        String value = this.summary;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns batchSize, which setPageIndex writes; setLevel writes attempts2.
     */
    public int getLevel() {
        long startMillis = System.currentTimeMillis();
        int value = this.batchSize;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * getElapsedMillis, elapsedMillis and getElapsedTime2 subtract this from
     * SystemClock.uptimeMillis, so pass a reading from that clock; 0 or less counts as unset.
     */
    public void setStartedAt(long timestamp) {
        long startMillis = System.currentTimeMillis();
        this.startedAt = timestamp;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns channel, written by setTitle2; setLocale writes extra2.
     */
    public String getLocale() {
        long startMillis = System.currentTimeMillis();
        String value = this.channel;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into level, which stays -1 until this runs.
     */
    public void setPosition(int position) {
        long startMillis = System.currentTimeMillis();
        this.level = position;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Milliseconds on the uptime clock since startedAt, or 0 when it was never set.
    public long elapsedMillis() {
        long startMillis = System.currentTimeMillis();
        if (this.startedAt <= 0L) {
            long elapsed = (System.currentTimeMillis()) - startMillis;
            if(elapsed>1710731372542L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Same computation as getElapsedMillis and getElapsedTime2; all three read startedAt and
        // return the same value for one clock reading. Example: startedAt 20000 and uptime 19500
        // give max(0, -500) = 0.
        long sinceStart = Math.max(0L, SystemClock.uptimeMillis() - this.startedAt);
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sinceStart;
    }

    /**
     * Keeps the caller's JSONObject reference, which getPayload returns unchanged.
     */
    public void setPayload(JSONObject payload) {
        long startMillis = System.currentTimeMillis();
        this.payload = payload;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmValue; setScore(Double) writes maxPrice and setScore(double) writes score, so
     * neither changes this value.
     */
    public Double getScore() {
        long startMillis = System.currentTimeMillis();
        Double value = this.ecpmValue;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns abi, written by setUrl2.
     */
    public String getGroup() {
        long startMillis = System.currentTimeMillis();
        String value = this.abi;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns body, written by setBody.
     */
    public String getBody() {
        long startMillis = System.currentTimeMillis();
        String value = this.body;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into approved, which getVerified returns; setVerified writes enabled.
     */
    public void setApproved(Boolean checked) {
        long startMillis = System.currentTimeMillis();
        this.approved = checked;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns debuggable, which setPaused writes; fromBean passes isAlgStrategy there.
     */
    public boolean getVisible() {
        long startMillis = System.currentTimeMillis();
        boolean value = this.debuggable;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into ratio2, read by getRatio2 and used by getEffectiveRatio as its fallback.
     */
    public void setRatio(double ratio) {
        long startMillis = System.currentTimeMillis();
        this.ratio2 = ratio;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into accountName, which getAppKey returns; getKey reads bootId.
     */
    public void setKey(String key) {
        long startMillis = System.currentTimeMillis();
        this.accountName = key;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns referer, written by setReferer; setRegion writes region.
     */
    public String getRegion() {
        long startMillis = System.currentTimeMillis();
        String value = this.referer;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into priority2, which getPageCount returns; getPriority2 reads indent.
     */
    public void setPriority2(int priority) {
        long startMillis = System.currentTimeMillis();
        this.priority2 = priority;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores filterId into alias2, which getSecret returns; getAlias reads alias.
     */
    public void setAlias(String filterId) {
        long startMillis = System.currentTimeMillis();
        this.alias2 = filterId;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns format, which setOwner and setFormat both write.
     */
    public String getLink() {
        long startMillis = System.currentTimeMillis();
        String value = this.format;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns durationSeconds, -1.0 until setDurationSeconds runs.
     */
    public double getFactor() {
        long startMillis = System.currentTimeMillis();
        double value = this.durationSeconds;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads the global AdConfigManager switch on each call, so the result can change without this
     * object changing.
     */
    public boolean getInitialized() {
        long startMillis = System.currentTimeMillis();
        // With ads off globally, false comes back whatever active3 holds; in equals both sides
        // then report false and that comparison passes.
        if (!AdConfigManager.isAdEnabled()) {
            long elapsed = (System.currentTimeMillis()) - startMillis;
            if(elapsed>1710731372542L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // With ads on, the result is active3 as seeded at construction or set by setActive.
        // Example: switch on and active3 false give false.
        boolean value = this.active3;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into baseUrl, which getBaseUrl returns; getToken2 reads token.
     */
    public void setToken2(String token) {
        long startMillis = System.currentTimeMillis();
        this.baseUrl = token;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The argument type picks the overload and so the field: setOffset(5L) or any long lands here
     * in deadline2, while setOffset(5) with an int chooses the int overload and writes cpuCores.
     */
    public void setOffset(long offset) {
        long startMillis = System.currentTimeMillis();
        this.deadline2 = offset;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int LEVEL_LOW = 1;

    public static final int CODE_UNKNOWN = -1;

    public static final int PRIORITY_URGENT = 1;

    public static final int LABEL_COLOR_SECOND = 2;

    public static final int PRIORITY_HIGH = 2;

    public static final int CODE_ERROR = 2;

    public static final int ORDER_FIRST = 1;

    public static final int LEVEL_MAX = 4;

    public static final int ORDER_DEFAULT = 0;

    public static final int NOT_SPECIFIED = -1;

    public static final String PREFIX_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String LABEL_SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TITLE_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    private int attempt;

    private Long updatedAt;

    private List<String> keywords;

    private Double price;

    private String host;

    private JSONObject extras;

    private String description2;

    private String cpuAbiList;

    private boolean visible;

    private int width;

    private String osVersion;

    private long createdAt;

    private String userAgent;

    private boolean muted;

    private int height;

    private String country;

    private String networkType;

    private String brand;

    private String manufacturer;

    private boolean testMode;

    private String sdkVersion;

    private int orientation;

    private String timezone;

    private String currency;

    private String screenSize;

    private boolean rooted;

    private int retryCount;

    private String mediationName;

    private int batteryTemp;

    private String clickUrl;

    private int density;

    private String imageUrl;

    private String videoUrl;

    private int adCount;

    private String adUnitId;

    private boolean loaded;

    private String campaignId;

    private String creativeId;

    private int slotIndex;

    private long clickTime;

    private int volume;

    private int apiLevel;

    private String deviceId;

    private String region;

    private String city;

    private String templateId;

    private double latitude = -1.0;

    private double longitude = -1.0;

    private double ecpm = -1.0;

    private int priority = 0;

    private int positionIndex = -1;

    /**
     * Captured from DebugFlags.isDebug() once per instance, at construction.
     */
    private boolean debugEnabled = DebugFlags.isDebug();

    // Each exit prints the elapsed time if the comparison took implausibly long.
    @Override
    public boolean equals(Object o) {
        // millis first holds the start time and is then reused for the span at whichever exit is
        // taken.
        long millis = System.currentTimeMillis();
        // Identity shortcut: an object equals itself before any getter runs.
        if (o == this) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof RequestConfig)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final RequestConfig other = (RequestConfig) o;
        // Asking the other object's isSameClass keeps the check symmetric: a subclass that
        // overrides isSameClass can refuse equality with a plain RequestConfig, and the refusal
        // holds from either side.
        if (!other.isSameClass(this)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        // Superclass state must match before any field of this class is compared.
        if (!super.equals(o)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        // Primitive values are compared with !=; getLevel2 reads displayCap.
        if (this.getLevel2() != other.getLevel2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        // getDeadline reads deadline2; as a long comparison, two unset values of -1 match.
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
        // Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0, unlike
        // ==. Example: two unset ratios of -1.0 compare as 0 and pass.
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
        // getIndex reads attempts2, while getIndex2 further down reads index; both are compared.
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
        // isReady reads active2, whereas hashCode uses getReady, which reads the separate ready
        // field.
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
        // getCount and getCount2 both read count, so this repeats the getCount2 check above.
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
        // getInitialized consults the global switch on each side at this moment, so the outcome
        // depends on that switch as well as on active3.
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
        // From here on reference values are compared null-safely: both null counts as equal, one
        // null as different, otherwise the value's own equals decides.
        final Object this$lastModified = this.getLastModified();
        final Object other$lastModified = other.getLastModified();
        if (this$lastModified == null ? other$lastModified != null
                : !this$lastModified.equals(other$lastModified)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1710731372542L)
                System.out.println(millis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        // getScore reads ecpmValue; Double.equals also treats NaN as equal to NaN and 0.0 as
        // different from -0.0.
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
        // getDescription reads carrier, while getName further down reads description, the field
        // setPredictEcpmMap fills.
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
        // Lists compare through List.equals: same elements in the same order.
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
        // Reached only when every comparison above matched.
        return true;
    }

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

    private long createTime;

    private String taskInfo;

    private String sceneId;

    private boolean autoPlay;

    private int retryTimes;

    private List<String> trackingUrls;

    private String deepLink;

    private boolean rewarded;

    private String brandName;

    private String adText;

    private String buttonText;

    private long finishTime;

    private String ipAddress;

    private int timeoutMs;

    private String model;

    private int screenWidth;

    private boolean preloaded;

    private String cachePath;

    private String advertiserId;

    private int screenHeight;

    private Boolean downloadable;

    private int dpi;

    private int batteryLevel;

    private String extraInfo;

    private String requestUrl;

    private String hintText;

    private String responseBody;

    private String errorMessage;

    private String rawData;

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
        // The multiplier 59, 43 for null references and 79 or 97 for true or false are fixed, so
        // only the component values move the result.
        final int PRIME = 59;
        // Starts from the superclass hash, mirroring equals, which starts with super.equals.
        int result = super.hashCode();
        // Each step multiplies by 59 and adds the next component, and int overflow wraps silently.
        // Example: a superclass hash of 1 and getLevel2 of 0 give 1 * 59 + 0 = 59.
        result = result * PRIME + getLevel2();
        long timeout = getDeadline();
        // A long is folded to an int by XOR-ing its high and low halves. Example: 0x1_00000002
        // gives 2 ^ 1 = 3, and the unset -1 gives 0xFFFFFFFF ^ 0xFFFFFFFF = 0.
        result = result * PRIME + (int)(timeout ^ (timeout >>> 32));
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + this.getRank();
        result = result * PRIME + this.getRetryLimit();
        result = result * PRIME + this.getSize();
        result = result * PRIME + this.getRetryCount2();
        // Doubles are hashed through their IEEE bit pattern, which matches the Double.compare rule
        // used in equals: NaN hashes alike, while 0.0 and -0.0 hash apart.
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
        // Booleans contribute 79 for true and 97 for false; getReady reads ready, while equals
        // compares isReady, which reads active2.
        result = result * PRIME + (getReady() ? 79 : 97);
        result = result * PRIME + (isReady3() ? 79 : 97);
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + this.getLevel3();
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getAttemptCount();
        result = result * PRIME + (isReady2() ? 79 : 97);
        result = result * PRIME + (isDirty() ? 79 : 97);
        result = result * PRIME + this.getLimit();
        // getInitialized depends on the global AdConfigManager switch, so this hash can change
        // when that switch flips.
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
        // From here reference components add their own hashCode, or 43 when null; this list of
        // getters is not the same as the one equals walks.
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
        // getDescription reads carrier.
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
        // Returns deadline2, -1 until setOffset(long); setDeadline writes duration and
        // setDeadline2 writes deadline, and this reads neither.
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
        // finishTime is the end mark and elapsedTime the start mark. Example: elapsedTime 1000 and
        // finishTime 4500 give 3500; finishTime still 0 gives max(0, -1000) = 0.
        long result = Math.max(0L, finishTime - elapsedTime);
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into label, read by getLabel.
     */
    public void setLabel(String label){
        long markStart = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes elapsedTime, the start mark of getRemainingTime and getRemainingTime2 and the value
     * getTimestamp returns; 0 or less makes both derived getters return 0.
     */
    public void setElapsedTime(long elapsedTime){
        long markStart = System.currentTimeMillis();
        this.elapsedTime = elapsedTime;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns carrier; the description field is read by getName.
     */
    public String getDescription() {
        long markStart = System.currentTimeMillis();
        String result = this.carrier;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns appId2, written by setNote.
     */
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

    /**
     * Returns ratio, the same field getRatio4 reads; equals compares both.
     */
    public double getRatio(){
        long markStart = System.currentTimeMillis();
        double result = this.ratio;
        long elapsed = System.currentTimeMillis() - markStart;
        if(elapsed > 1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns active3 without the global check getInitialized applies.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean result = this.active3;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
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

    /**
     * Same value as LEVEL_TWO; as a compile-time constant it is inlined wherever it is used.
     */
    public static final int LEVEL_ALT_TWO = LEVEL_TWO;

    public static final int LEVEL_ALT_THREE = 3;

    private String bootId;

    private String buildTag;

    private String bootloader;

    private String extra2;

    private String charset;

    private String archiveName;

    private String adCode;

    private String hwRevision;

    private String creative;

    private String bidderName;

    /**
     * Written by setPort, returned by getAttemptCount.
     */
    private int attemptCount;

    private int indent;

    private boolean adbEnabled;

    private List<String> entries;

    /**
     * Written by setDeadline2, returned by getTimestamp2, and the start mark for getElapsedTime.
     */
    private long deadline;

    /**
     * Returns batteryTemp; equals and hashCode include it.
     */
    public int getRetryLimit() {
        long start = System.currentTimeMillis();
        int result = this.batteryTemp;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overload: a primitive double argument lands here in ratio, while a Double or null chooses
     * setThreshold(Double) and writes threshold. Example: setThreshold(0.5) sets ratio, but
     * setThreshold(Double.valueOf(0.5)) does not.
     */
    public void setThreshold(double threshold) {
        long start = System.currentTimeMillis();
        this.ratio = threshold;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ratio2, written by setRatio; getEffectiveRatio falls back to it.
     */
    public double getRatio2() {
        long start = System.currentTimeMillis();
        double result = this.ratio2;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into attempts2, which getIndex returns; getLevel reads batchSize.
     */
    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.attempts2 = level;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDepth(int depth) {
        long start = System.currentTimeMillis();
        this.depth = depth;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns priority2, written by setPriority2.
     */
    public int getPageCount() {
        long start = System.currentTimeMillis();
        int result = this.priority2;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The int overload writes cpuCores, which getRetryCount returns; byte, short and char
     * arguments widen to int and land here too, while a long argument goes to setOffset(long).
     */
    public void setOffset(int offset) {
        long start = System.currentTimeMillis();
        this.cpuCores = offset;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns hwRevision, written by setPath.
     */
    public String getMimeType() {
        long start = System.currentTimeMillis();
        String result = this.hwRevision;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns charset, written by setEmail.
     */
    public String getCharset() {
        long start = System.currentTimeMillis();
        String result = this.charset;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into referer, which getRegion returns.
     */
    public void setReferer(String referer) {
        long start = System.currentTimeMillis();
        this.referer = referer;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns archiveName, written by setLabel3; setFileName writes bootId.
     */
    public String getFileName() {
        long start = System.currentTimeMillis();
        String result = this.archiveName;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns bidToken, written by setUrl; setHost writes buildTag.
     */
    public String getHost() {
        long start = System.currentTimeMillis();
        String result = this.bidToken;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns active, seeded from AdConfigManager.isAdEnabled() and overwritten by setActive2.
     */
    public boolean isDirty() {
        long start = System.currentTimeMillis();
        boolean result = this.active;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Milliseconds on the uptime clock since startTime, or 0 while it is unset.
    public long getElapsedMillis2() {
        long start = System.currentTimeMillis();
        if (this.startTime <= 0L) {
            long end = System.currentTimeMillis();
            if(end - start > 1710731372542L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Uses the startTime field, written by setStartTime, which has to be an uptime-clock
        // reading as well. Example: startTime 1000 and uptime 4000 give 3000.
        long result = Math.max(0L, SystemClock.uptimeMillis() - startTime);
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns alias2, written by setAlias.
     */
    public String getSecret() {
        long start = System.currentTimeMillis();
        String result = this.alias2;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into attemptCount, returned by getAttemptCount.
     */
    public void setPort(int port) {
        long start = System.currentTimeMillis();
        this.attemptCount = port;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the version argument into deviceToken.
     */
    public void setVersion(String version) {
        long start = System.currentTimeMillis();
        this.deviceToken = version;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into adSourceId, returned by getAdSourceId.
     */
    public void setLabel2(String label) {
        long start = System.currentTimeMillis();
        this.adSourceId = label;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns createdAt; equals and hashCode fold it in as a long.
     */
    public long getTimeout() {
        long start = System.currentTimeMillis();
        long result = this.createdAt;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes format, the same field setFormat writes and getLink reads; setOwner2 writes owner.
     */
    public void setOwner(String owner) {
        long start = System.currentTimeMillis();
        this.format = owner;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the user agent argument into configVersion.
     */
    public void setUserAgent(String userAgent) {
        long start = System.currentTimeMillis();
        this.configVersion = userAgent;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into extra2, which getExtra2 returns; getLocale reads channel. fromBean passes the
     * bean's local-strategy reason here.
     */
    public void setLocale(String locale) {
        long start = System.currentTimeMillis();
        this.extra2 = locale;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into channel, which getLocale returns.
     */
    public void setTitle2(String title) {
        long start = System.currentTimeMillis();
        this.channel = title;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into description2, which getDescription2 returns; getSecret reads alias2.
     */
    public void setSecret(String secret) {
        long start = System.currentTimeMillis();
        this.description2 = secret;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes deadline, which getTimestamp2 returns and getElapsedTime uses as its start mark; a
     * value at or below 0 makes getElapsedTime return 0.
     */
    public void setDeadline2(long deadline) {
        long start = System.currentTimeMillis();
        this.deadline = deadline;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into alias3, read by getLocation; fromBean passes the crowd id.
     */
    public void setSource3(String source) {
        long start = System.currentTimeMillis();
        this.alias3 = source;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into displayName2, read by getTag.
     */
    public void setTag(String tag) {
        long start = System.currentTimeMillis();
        this.displayName2 = tag;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active2, written by setLoaded.
     */
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean result = this.active2;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Boxed overload: a Boolean argument or null lands here in enabled3, read by getStarred, while
     * a primitive true or false chooses setEnabled(boolean) and writes enabled2.
     */
    public void setEnabled(Boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled3 = enabled;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidderName, written by setReason.
     */
    public String getDigest() {
        long start = System.currentTimeMillis();
        String result = this.bidderName;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns displayName; setNote writes appId2.
     */
    public String getNote() {
        long start = System.currentTimeMillis();
        String result = this.displayName;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns errorCode, written by setMaxAttempts.
     */
    public int getStatusCode() {
        long start = System.currentTimeMillis();
        int result = this.errorCode;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the raw startedAt mark that the derived elapsed getters compute against.
     */
    public long getStartedAt() {
        long start = System.currentTimeMillis();
        long result = this.startedAt;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the raw startTime mark, written by setStartTime.
     */
    public long getStartTime() {
        long start = System.currentTimeMillis();
        long result = this.startTime;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns buildTag, written by setHost; setPath writes hwRevision.
     */
    public String getPath() {
        long start = System.currentTimeMillis();
        String result = this.buildTag;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into bootId, which getKey returns; fromBean passes the module id here.
     */
    public void setFileName(String filename) {
        long start = System.currentTimeMillis();
        this.bootId = filename;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the header argument into cpuAbiList.
     */
    public void setHeader(String header) {
        long start = System.currentTimeMillis();
        this.cpuAbiList = header;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns creative, written by setNickname.
     */
    public String getLanguage() {
        long start = System.currentTimeMillis();
        String result = this.creative;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372543L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes attempt, the same field setAttempt writes, so the later call wins.
     */
    public void setMode(int mode) {
        long start = System.currentTimeMillis();
        this.attempt = mode;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns baseUrl, written by setToken2.
     */
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        String result = this.baseUrl;
        long end = System.currentTimeMillis();
        if(end - start > 1710731372542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static final int DEFAULT_POOL_SIZE = 4;

    private String url;

    private String androidId;

    /**
     * -1.0 until setScale(double) writes it.
     */
    private double batteryHealth = -1.0;

    private boolean cancelled;

    /**
     * Stores into durationSeconds, returned by getFactor; the local startTime shadows the
     * startTime field for the rest of this method.
     */
    public void setDurationSeconds(double durationSeconds) {
        long startTime = System.currentTimeMillis();
        this.durationSeconds = durationSeconds;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into errorCode, returned by getStatusCode.
     */
    public void setMaxAttempts(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into cancelled; fromBean passes isConfigFromCache.
     */
    public void setRunning(boolean cancelled) {
        long startTime = System.currentTimeMillis();
        this.cancelled = cancelled;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adTypeText; equals compares it null-safely.
     */
    public String getBaseUrl2() {

        long startTime = System.currentTimeMillis();
        String result = adTypeText;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes batteryHealth; getScale returns the separate boxed scale field.
     */
    public void setScale(double scale) {

        long startTime = System.currentTimeMillis();
        this.batteryHealth = scale;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSONObject reference as setPayload stored it, null until then.
     */
    public JSONObject getPayload() {

        long startTime = System.currentTimeMillis();

        JSONObject result = payload;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns description2, written by setSecret.
     */
    public String getDescription2() {

        long startTime = System.currentTimeMillis();

        String result = description2;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns approved, written by setApproved; setVerified writes enabled, which getEnabled
     * returns.
     */
    public Boolean getVerified() {

        long startTime = System.currentTimeMillis();

        Boolean result = approved;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stores into apiKey, read by getStrategyId.
     */
    public void setApiKey(String apiKey) {

        long startTime = System.currentTimeMillis();
        this.apiKey = apiKey;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into batchSize, read by getLevel.
     */
    public void setPageIndex(int pageIndex) {

        long startTime = System.currentTimeMillis();
        this.batchSize = pageIndex;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns duration, written by setDeadline and null until then; the lastModified field and its
     * -1 default are not what this reads.
     */
    public Long getLastModified() {

        long startTime = System.currentTimeMillis();

        Long result = duration;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns alias3, written by setSource3.
     */
    public String getLocation() {

        long startTime = System.currentTimeMillis();

        String result = alias3;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes hwRevision, which getMimeType returns; getPath reads buildTag.
     */
    public void setPath(String hwRevision) {

        long startTime = System.currentTimeMillis();
        this.hwRevision = hwRevision;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns entries, the list reference setEntries stored.
     */
    public List<String> getTags2() {

        long startTime = System.currentTimeMillis();

        List<String> result = entries;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns delayMillis, written by setExpiry.
     */
    public long getEndedAt() {

        long startTime = System.currentTimeMillis();

        long result = delayMillis;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns ecpmLimit, Integer.MAX_VALUE by default.
     */
    public int getTimeout2() {

        long startTime = System.currentTimeMillis();

        int result = ecpmLimit;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns url; setUrl writes bidToken.
     */
    public String getUrl() {

        long startTime = System.currentTimeMillis();

        String result = url;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Primitive overload, chosen for literal true or false and for any boolean expression; writes
     * enabled2, which isEnabled returns.
     */
    public void setEnabled(boolean enabled) {

        long startTime = System.currentTimeMillis();
        this.enabled2 = enabled;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into buildTag, read by getPath; setHost2 writes host.
     */
    public void setHost(String buildTag) {

        long startTime = System.currentTimeMillis();
        this.buildTag = buildTag;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites summary, including any text buildSummary produced earlier.
     */
    public void setSummary(String summary) {

        long startTime = System.currentTimeMillis();
        this.summary = summary;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes count, read by both getCount and getCount2; getRetryCount reads cpuCores.
     */
    public void setRetryCount(int retryCount) {

        long startTime = System.currentTimeMillis();
        this.count = retryCount;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into deviceModel, read by getDeviceModel; fromBean passes the predict id.
     */
    public void setSessionKey(String sessionKey) {

        long startTime = System.currentTimeMillis();
        this.deviceModel = sessionKey;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into bannerSize; getRank reads the separate rank field.
     */
    public void setRank(int rank){

        long startTime = System.currentTimeMillis();
        this.bannerSize = rank;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * deadline is the start mark, set by setDeadline2, and delayMillis the end mark, set by
     * setExpiry; both should come from the same clock.
     */
    public long getElapsedTime() {

        long startTime = System.currentTimeMillis();
        // No start mark yet: nothing has elapsed
        if (deadline <= 0) {

            long result = 0;

            long endTime_ = System.currentTimeMillis() - startTime;

            if (endTime_ > 1710731372542l) {
                System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        // Example: deadline 2000 and delayMillis 2600 give 600; delayMillis still 0 gives max(0,
        // -2000) = 0.
        long result = Math.max(0, delayMillis - deadline);

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stores into body, read by getBody and compared in equals.
     */
    public void setBody(String body) {

        long startTime = System.currentTimeMillis();
        this.body = body;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingTime2() {

        long startTime = System.currentTimeMillis();
        // No start mark yet: nothing has elapsed
        if (elapsedTime <= 0) {

            long result = 0;

            long endTime_ = System.currentTimeMillis() - startTime;

            if (endTime_ > 1710731372542l) {
                System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        // this. is needed because the local startTime above holds the wall-clock reading for the
        // guard. Example: elapsedTime 1000 and a startTime field of 1500 give 500.
        long result = Math.max(0, this.startTime - elapsedTime);

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns attemptCount, written by setPort.
     */
    public int getAttemptCount() {

        long startTime = System.currentTimeMillis();

        int result = attemptCount;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns bidFactor, written by setBidFactor, not the ratio3 field.
     */
    public double getRatio3() {

        long startTime = System.currentTimeMillis();

        double result = bidFactor;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Boxed overload: a Double or null lands in maxPrice, while a primitive double chooses
     * setScore(double) and writes score; getScore reads ecpmValue, which neither overload writes.
     */
    public void setScore(Double score) {

        long startTime = System.currentTimeMillis();
        this.maxPrice = score;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the deprecated legacyId field, which getNote2 and getLegacyId both return.
     */
    @Deprecated
    public void setNote2(String legacyId) {

        long startTime = System.currentTimeMillis();
        this.legacyId = legacyId;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * equals calls this on the other object with this as the argument; a subclass can override it
     * to narrow which objects it accepts as equal.
     */
    public boolean isSameClass(Object o) {

        long startTime = System.currentTimeMillis();

        boolean result = o instanceof RequestConfig;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns displayCap, written by setDisplayCap; setLevel2 writes layerIndex.
     */
    public int getLevel2() {

        long startTime = System.currentTimeMillis();

        int result = displayCap;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stores into archiveName, returned by getFileName.
     */
    public void setLabel3(String archiveName) {

        long startTime = System.currentTimeMillis();
        this.archiveName = archiveName;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the email argument into charset, returned by getCharset.
     */
    public void setEmail(String email) {

        long startTime = System.currentTimeMillis();
        this.charset = email;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into indent, returned by getPriority2.
     */
    public void setThreadCount(int threadCount) {

        long startTime = System.currentTimeMillis();
        this.indent = threadCount;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns legacyId, the same value getLegacyId gives without a timing guard.
     */
    @Deprecated
    public String getNote2() {

        long startTime = System.currentTimeMillis();

        String result = legacyId;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stores into androidId, returned by getAndroidId.
     */
    public void setUserName(String userName) {

        long startTime = System.currentTimeMillis();
        this.androidId = userName;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into creative, returned by getLanguage; getNickname reads the nickname field.
     */
    public void setNickname(String nickname) {

        long startTime = System.currentTimeMillis();
        this.creative = nickname;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int LEVEL_ALT_TWO_B = 2;

    /**
     * Written by setThreshold(Double).
     */
    private Double threshold;

    private String path;

    private String token;

    private String owner;

    private boolean flagged;

    private long timestamp;

    private String origin;

    private double score;

    private String prefix;

    private String deviceBrand;

    private boolean verbose;

    /**
     * Returned by getScale; setScale(double) writes batteryHealth, not this.
     */
    private Double scale;

    private boolean available;

    private String nickname;

    public String getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.code;
        // The clock is read again for the printed value, so the printed span can be slightly
        // larger than the one compared.
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Primitive overload writing score; the threshold written as a sum is a constant expression,
     * so no addition runs at call time.
     */
    public void setScore(double score) {
        long start = System.currentTimeMillis();
        this.score = score;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into maxSize; getTimeout2 reads ecpmLimit.
     */
    public void setMaxSize(int maxSize) {
        long start = System.currentTimeMillis();
        this.maxSize = maxSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed scale field; equals compares it null-safely.
     */
    public Double getScale() {
        long start = System.currentTimeMillis();
        Double result = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns diskPressure, -1.0 until setThreshold2 writes it.
     */
    public double getDiskPressure() {
        long start = System.currentTimeMillis();
        double result = diskPressure;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the path argument into path.
     */
    public void setPath2(String path) {
        long start = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shares attempt with setMode; whichever ran last wins.
     */
    public void setAttempt(int attempt) {
        long start = System.currentTimeMillis();
        this.attempt = attempt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into host, read by getHost2; getHost reads bidToken.
     */
    public void setHost2(String host) {
        long start = System.currentTimeMillis();
        this.host = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns count, like getCount.
     */
    public int getCount2() {
        long start = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into position; fromBean passes the bean's auto strategy type here as well as to
     * setLevel2.
     */
    public void setPosition2(int position) {
        long start = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns host, written by setHost2.
     */
    public String getHost2() {
        long start = System.currentTimeMillis();
        String result = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into region; getRegion reads referer.
     */
    public void setRegion(String region) {
        long start = System.currentTimeMillis();
        this.region = region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns prefix; equals compares it null-safely.
     */
    public String getPrefix() {
        long start = System.currentTimeMillis();
        String result = prefix;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes source, the same field setSource writes and getSourceName reads.
     */
    public void setSource2(String source) {
        long start = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into verbose, read by isVerbose.
     */
    public void setVerbose(boolean verbose) {
        long start = System.currentTimeMillis();
        this.verbose = verbose;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns nickname; setNickname writes creative.
     */
    public String getNickname() {
        long start = System.currentTimeMillis();
        String result = nickname;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns active, the same field isDirty reads.
     */
    public boolean active() {
        long start = System.currentTimeMillis();
        boolean result = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites description, the string setPredictEcpmMap builds and getName returns.
     */
    public void setDescription(String description) {
        long start = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into origin, read by getOrigin.
     */
    public void setOrigin(String origin) {
        long start = System.currentTimeMillis();
        this.origin = origin;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites adEnabled, which was seeded from AdConfigManager.isAdEnabled() at construction.
     */
    public void setAdEnabled(boolean adEnabled) {
        long start = System.currentTimeMillis();
        this.adEnabled = adEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxed overload of setThreshold: a Double or null lands here in threshold, while a primitive
     * double writes ratio.
     */
    public void setThreshold(Double threshold) {
        long start = System.currentTimeMillis();
        this.threshold = threshold;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns token, like getToken; setToken2 writes baseUrl.
     */
    public String getToken2() {
        long start = System.currentTimeMillis();
        String result = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into category, read by getCategory.
     */
    public void setCategory(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.category = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns label, written by setLabel.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into message; getMessage reads kind, written by setMessage2.
     */
    public void setMessage(String message) {
        long start = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the caller's list reference, which getTags2 returns.
     */
    public void setEntries(List<String> entries) {
        long start = System.currentTimeMillis();
        this.entries = entries;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns available.
     */
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        boolean result = available;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into owner; setOwner writes format.
     */
    public void setOwner2(String owner) {
        long start = System.currentTimeMillis();
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into flagged.
     */
    public void setFlagged(boolean flagged) {
        long start = System.currentTimeMillis();
        this.flagged = flagged;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns index, -1 until setIndex runs.
     */
    public int getIndex2() {
        long start = System.currentTimeMillis();
        int result = index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns alias, written by setDisplayLabel.
     */
    public String getAlias() {
        long start = System.currentTimeMillis();
        String result = alias;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts null, which puts the flag back in the unset state getPreloadFlag reports.
     */
    public void setOverridden(Boolean overridden) {
        long start = System.currentTimeMillis();
        this.overridden = overridden;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shares format with setOwner; getLink reads it.
     */
    public void setFormat(String format) {
        long start = System.currentTimeMillis();
        this.format = format;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns limit, -1 by default.
     */
    public int getLimit() {
        long start = System.currentTimeMillis();
        int result = limit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns verbose, written by setVerbose.
     */
    public boolean isVerbose() {
        long start = System.currentTimeMillis();
        boolean result = verbose;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void buildSummary(int nativeCount, int draw_archiveCount) {
        long start = System.currentTimeMillis();
        // int + String is string concatenation, so the counts are joined as text and never added.
        // Example: 3 and 5 give 3, separator, 5, not 8.
        this.summary = nativeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + draw_archiveCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns weight; equals compares it with Double.compare.
     */
    public double getWeight() {
        long start = System.currentTimeMillis();
        double result = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns displayName2, written by setTag.
     */
    public String getTag() {
        long start = System.currentTimeMillis();
        String result = displayName2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes timestamp; getTimestamp reads elapsedTime.
     */
    public void setTimestamp(long timestamp) {
        long start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372541L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String kind;

    private String buildFlavor;

    private String installer;

    private double ratio3;

    // Uses getRatio2() when no ratio of its own is set
    public double getEffectiveRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        double ratio4 = getRatio4();
        // Any value at or below 0, including the -1.0 default, counts as unset; NaN fails this
        // test and is returned as it is. Example: ratio -1.0 and ratio2 0.8 give 0.8, while ratio
        // 1.2 gives 1.2.
        if (ratio4 <= 0.0d) {
            double ratio2 = getRatio2();
            if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ratio2;
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio4;
    }

    /**
     * Returns buildFlavor, written by setHint; fromBean passes the strategy name.
     */
    public String getHint() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.buildFlavor;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same result as getElapsedMillis and elapsedMillis: uptime minus startedAt clamped at 0, or 0
     * while startedAt is at or below 0.
     */
    public long getElapsedTime2() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.startedAt <= 0) {
            if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }

        long max = Math.max(0L, SystemClock.uptimeMillis() - this.startedAt);
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Stores into kind, returned by getMessage.
     */
    public void setMessage2(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.kind = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into bidderName, returned by getDigest.
     */
    public void setReason(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidderName = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingDelay() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.startTime <= 0) {
            if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }

        // startTime is the earlier mark and startedAt the later, both on one clock. Example:
        // startTime 1000 and startedAt 1800 give 800; startedAt still 0 gives max(0, -1000) = 0.
        long max = Math.max(0L, this.startedAt - this.startTime);
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Writes layerIndex, returned by getLayerIndex; getLevel2 reads displayCap.
     */
    public void setLevel2(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.layerIndex = i;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the server argument into title.
     */
    public void setServer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into attempts; fromBean passes the bean's show limit.
     */
    public void setBatchSize(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.attempts = i;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ratio, like getRatio; getEffectiveRatio builds on this one.
     */
    public double getRatio4() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.ratio;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Returns retryCount; getRetryCount reads cpuCores.
     */
    public int getRetryCount2() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.retryCount;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Writes enabled, which getEnabled returns; getVerified reads approved.
     */
    public void setVerified(Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = bool;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingTime3() {
        long currentTimeMillis = System.currentTimeMillis();
        Long j = this.duration;
        // duration must be non-null and positive and startedAt positive; otherwise 0 is returned
        // without logging.
        if (j != null && j > 0) {
            long j2 = this.startedAt;
            if (j2 > 0) {
                // Example: duration 300 and startedAt 1000 give 700; a duration above startedAt
                // clamps to 0.
                long max = Math.max(0L, j2 - j);
                // Logs duration, startedAt and the result through AppLog.debugChunked; only this
                // path writes that log line.
                AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startedAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + max + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
                    System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return max;
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0L;
    }

    /**
     * Returns category2, the same field getCategory2 reads.
     */
    public String getCookie() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.category2;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns countryCode, written by setGroupName.
     */
    public String getHost3() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.countryCode;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns bootId, written by setFileName.
     */
    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.bootId;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes diskPressure, read by getDiskPressure.
     */
    public void setThreshold2(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        this.diskPressure = d;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adbEnabled; equals, hashCode and toString include it.
     */
    public boolean isReady3() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.adbEnabled;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns description: the flattened eCPM map from setPredictEcpmMap or whatever
     * setDescription stored later.
     */
    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.description;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns appVersion, the same field getAppVersion reads.
     */
    public String getSecret2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.appVersion;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes active, read by isDirty and active(); setActive writes active3.
     */
    public void setActive2(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = z;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns deadline, written by setDeadline2.
     */
    public long getTimestamp2() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.deadline;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public String getBootloader() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.bootloader;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns desc; equals compares it null-safely.
     */
    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.desc;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores into index, read by getIndex2.
     */
    public void setIndex(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.index = i;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns extra2, written by setLocale.
     */
    public String getExtra2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.extra2;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns kind, written by setMessage2; setMessage writes message.
     */
    public String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.kind;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setRangeText(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        // As in buildSummary, the two ints are joined as text around a separator and stored in
        // adCode. Example: 10 and 20 give 10, separator, 20.
        this.adCode = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into buildFlavor, returned by getHint.
     */
    public void setHint(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.buildFlavor = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into debuggable, returned by getVisible.
     */
    public void setPaused(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.debuggable = z;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into abi, returned by getGroup.
     */
    public void setUrl2(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.abi = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into endpoint, returned by both getEndpoint and getRequestId2.
     */
    public void setEndpoint(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.endpoint = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns deviceBrand; equals compares it null-safely.
     */
    public String getLabel2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.deviceBrand;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns indent, written by setThreadCount; setPriority2 writes priority2.
     */
    public int getPriority2() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.indent;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static final int PRIORITY_TWO = 2;

    public static final int PRIORITY_ZERO_B = 0;

    public static final int PRIORITY_THREE = 3;

    public static final int TYPE_PRIMARY = 1;

    public static final int LEVEL_CRITICAL = 4;

    public static final int MODE_NONE = 0;

    public static final int VALUE_UNSET = -1;

    public static final String LABEL_FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String LABEL_THIRD = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Of the fields declared from here on, only ready, ownerName, content, totalCount and aliasId
     * back a getter of the same name; getPriceFloor, for one, reads memoryPressure rather than
     * priceFloor.
     */
    private double priceFloor;

    private long cacheTime;

    private List<String> tags2;

    private boolean dirty;

    private String name;

    private boolean initialized;

    private String link;

    private double factor;

    private Boolean verified;

    private int pageCount;

    private String mimeType;

    private String secret;

    private int ready2;

    private String digest;

    private String note;

    private boolean ready;

    private int index2;

    private long level3;

    private String group;

    private String location;

    private String ownerName;

    private long endedAt;

    private int timeout2;

    private String token2;

    private int level2;

    private boolean ready3;

    private String baseUrl2;

    private Boolean starred;

    private String priority3;

    private String size;

    private int count2;

    private String host2;

    private String content;

    private String enabledState;

    private int sortOrder;

    private int aliasId;

    private int retryCount2;

    private String requestId2;

    private String host3;

    private long totalCount;

    private String secret2;

    private String note2;

    private String label2;

    /**
     * Starts at -1, but getLastModified reads duration, so equals and toString see duration's
     * value rather than this default.
     */
    private Long lastModified = -1L;

    private String cookie;

    @Override
    public String toString() {
        // Builds one string of label and value pairs by calling getters in a fixed order; each
        // call runs that getter's own guard, and getInitialized consults the global switch.
        long currentTimeMillis = System.currentTimeMillis();
        // StringBuilder.append writes a null reference as the text null, so unset fields appear as
        // null instead of failing; the JSONObject from getPayload is appended through its
        // toString.
        String s = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getHint())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLocation())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getKey())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getNickname())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLevel2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdSourceId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLink())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDeadline())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRetryCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRank())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNote())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRetryLimit())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBaseUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSecret())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getHost2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPath())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSize())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStrategyId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRegion())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getMessage())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRetryCount2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRatio4())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRatio2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSecret2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDigest())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSubject())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLabel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAppKey())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimestamp())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimeout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLegacyId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEndedAt())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStartedAt())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLastModified())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHost3())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getToken())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHost())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLocale())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriceFloor())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMimeType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFileName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCaption())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStatusCode())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPageCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getIndex())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAlias())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLanguage())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDescription2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTag())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSummary2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCacheTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRate())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getFactor())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCount2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTimeout2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAuthor())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isReady())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isReady3())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNote2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSessionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLevel3())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPayload())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCharset())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTotalCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCookie())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getToken2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAttemptCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getOwnerName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTags2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTags())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isReady2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isDirty())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getGroup())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getVerified())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getEnabled())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStarred())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLimit())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getInitialized())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getVisible())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBody())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRequestId2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExtra2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVerbose())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLevel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getHeading())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAliasId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getWeight())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRatio3())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSortOrder())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getIndex2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBaseUrl2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getContent())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPrefix())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLayerIndex())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPriority3())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScale())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPriority2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710731372543L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns enabled, written by setVerified, null until then, with no timing guard.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    // setEnabled keeps it in enabled2
    public boolean isEnabled() {
        // Plain read with no timing guard, unlike most accessors above.
        return enabled2;
    }

    /**
     * Returns ready; hashCode uses this, while equals uses isReady, which reads active2.
     */
    public boolean getReady() {
        return ready;
    }

    /**
     * Returns category2, the same field getCookie reads.
     */
    public String getCategory2() {
        return category2;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns legacyId like the deprecated getNote2, without its timing guard.
     */
    public String getLegacyId() {
        return legacyId;
    }

    /**
     * Returns token, like getToken2; setToken writes it and fromBean passes the position type name
     * there.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Plain store with no timing guard; getToken and getToken2 both see the value.
        this.token = token;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public int getAliasId() {
        return aliasId;
    }

    public void setStartTime(long startTime) {
        // Start mark for getElapsedMillis2 and getRemainingDelay, where 0 or less means unset, and
        // end mark for getRemainingTime2.
        this.startTime = startTime;
    }

    public void setRegion2(String region2) {
        // Stores into region2; fromBean passes the strategy id here.
        this.region2 = region2;
    }

    public void setSource(String source) {
        // Shares source with setSource2; getSourceName reads it.
        this.source = source;
    }

    public String getSourceName() {
        return source;
    }

    public void setImageUrl(String imageUrl) {
        // Stores into imageUrl; fromBean passes the virtual position name.
        this.imageUrl = imageUrl;
    }

    public void setAdUnitId(String adUnitId) {
        // fromBean passes the position name; getAdUnit returns it.
        this.adUnitId = adUnitId;
    }

    public String getAdUnit() {
        return adUnitId;
    }

    public void setPriority(int priority) {
        // Stores into priority, 0 by default; fromBean passes the position type.
        this.priority = priority;
    }

    // the flag isActive reads (applyLoaderConfig copies one into the other)
    public void setActive(boolean active) {
        // getInitialized also returns this value, but only while AdConfigManager.isAdEnabled() is
        // true.
        this.active3 = active;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDeviceModel() {
        // Returns deviceModel, written by setSessionKey.
        return deviceModel;
    }

    public String getEndpoint() {
        // Same field as getRequestId2, written by setEndpoint.
        return endpoint;
    }

    public String getAppVersion() {
        // Same field as getSecret2.
        return appVersion;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getAndroidId() {
        // Returns androidId, written by setUserName.
        return androidId;
    }
}
