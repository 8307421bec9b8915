package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RequestConfig extends AdRequestInfo {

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

    public static RequestConfig fromBean(PositionConfigBean positionBean) {

        long start = System.currentTimeMillis();
        RequestConfig config = new RequestConfig();
        config.setAppId(positionBean.getCpAdPosId());
        config.setSource(positionBean.getVAdPosId());
        config.setImageUrl(positionBean.getVadPosName());
        config.setAdUnitId(positionBean.getAdPosName());
        config.setPriority(positionBean.getAdPositionType());
        config.setToken(positionBean.getAdPositionTypeName());
        config.setRegion2(positionBean.getStgId());
        config.setHint(positionBean.getStgName());
        config.setSource3(positionBean.getCrowdId());
        config.setFileName(positionBean.getModuleId());
        config.setModuleName(positionBean.getModuleName());
        config.setMaxSize(positionBean.getEcpmLimit());
        config.setBatchSize(positionBean.getShowLimit());
        config.setRunning(positionBean.isConfigFromCache());
        config.setActive2(positionBean.isUsePresetCache());
        config.setLocale(positionBean.getUseLocalStgReason());
        config.setPaused(positionBean.isAlgStrategy());
        config.setPredictEcpmMap(positionBean.getPredictEcpmMap());
        config.setSessionKey(positionBean.getPredictId());
        config.setLevel2(positionBean.getAutoStrategyType());
        config.setPosition2(positionBean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return config;
    }

    private String adId;

    private String sourceName;

    private int requestCount;

    private String placementId;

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

    private int weight;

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

    private int index;

    private String caption;

    private String region2;

    private String displayName;

    private double ratio;

    private String displayName2;

    private String alias2;

    private int attempts;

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

    private int level;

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

    private int ecpmLimit;

    private Double maxPrice;

    private Boolean enabled3;

    private String message;

    private long timeout;

    private int rank;

    private boolean running;

    private String heading;

    private int displayCap;

    private long startedAt;

    private String endpoint;

    private String gpuVendor;

    private String source;

    private String landingUrl;

    @Deprecated
    private String legacyId;

    private String language;

    private double durationSeconds;

    private String source3;

    private long lastShowTime = -1L;

    private double minPrice = -1.0;

    private double memoryPressure = -1.0;

    private double diskPressure = -1.0;

    private double diskPressure2 = -1.0;

    private int failCount = 0;

    private int maxSize = Integer.MAX_VALUE;

    private int limit = -1;

    private int capacity = -1;

    private Boolean overridden = null;

    private boolean active = AdConfigManager.isAdEnabled();

    public void setPositionTag(String positionTag) {

        long start = System.currentTimeMillis();

        this.heading = positionTag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setModuleName(String moduleName) {

        long start = System.currentTimeMillis();

        this.gpuVendor = moduleName;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSortOrder(int sortOrder) {

        long start = System.currentTimeMillis();

        this.mode = sortOrder;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getPriceFloor() {

        long start = System.currentTimeMillis();

        double localVariable = this.memoryPressure;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    public void setLoadTime(long loadTime) {

        long start = System.currentTimeMillis();

        this.loadTime = loadTime;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getLayerIndex() {

        long start = System.currentTimeMillis();

        int localVariable = this.layerIndex;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    public void setBidFactor(double adWeight) {

        long start = System.currentTimeMillis();

        this.bidFactor = adWeight;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getCacheTime() {

        long start = System.currentTimeMillis();

        long localVariable = this.cacheSize;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    public void setPriceFloor(double priceFloor) {

        long start = System.currentTimeMillis();

        this.memoryPressure = priceFloor;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdSourceId() {

        long start = System.currentTimeMillis();

        String localVariable = this.adSourceId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    public String getStrategyId() {

        long start = System.currentTimeMillis();

        String localVariable = this.apiKey;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    public void setGroupName(String groupName) {

        long start = System.currentTimeMillis();

        this.countryCode = groupName;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDisplayCap(int displayCap) {

        long start = System.currentTimeMillis();

        this.displayCap = displayCap;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {

        long start = System.currentTimeMillis();

        // Flattens the map into one string of key/value entries
        StringBuilder objectParam = new StringBuilder();
        if (predictEcpmMap != null) {
            for (Map.Entry<String, Double> entry : predictEcpmMap.entrySet()) {
                objectParam.append(entry.getKey())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(entry.getValue())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.description = objectParam.toString();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getRequestId2() {

        long start = System.currentTimeMillis();

        String localVariable = this.endpoint;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    public void setLoaded(boolean localVariable) {

        long start = System.currentTimeMillis();

        this.active2 = localVariable;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Boolean getPreloadFlag() {

        long start = System.currentTimeMillis();

        Boolean localVariable = this.overridden;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    public String getAppKey() {

        long start = System.currentTimeMillis();

        String localVariable = this.accountName;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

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

        if (this.startedAt <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        long localVariable = Math.max(0L, SystemClock.uptimeMillis() - this.startedAt);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    public int getSortOrder() {

        long start = System.currentTimeMillis();

        int localVariable = this.mode;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return localVariable;
    }

    public void setCacheTime(long cacheTime) {

        long start = System.currentTimeMillis();

        this.cacheSize = cacheTime;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDisplayLabel(String displayTag) {

        long start = System.currentTimeMillis();

        this.alias = displayTag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372543L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDeadline(long timeout) {

        long start = System.currentTimeMillis();

        this.duration = timeout;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372542L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
