package unnamed;

import android.os.SystemClock;

import java.util.List;

// Accessors for request settings such as identifiers, levels, ratios and timestamps.
// Each accessor times itself and prints the duration when it exceeds a fixed bound.
public class RequestConfig extends AdRequestInfo {

    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_ALT_TWO = LEVEL_TWO;
    public static final int LEVEL_ALT_THREE = 3;

    private long startedAt;
    private long timeout;

    private String abi;
    private String bidToken;
    private String deviceToken;
    private String configVersion;
    private String bootId;
    private String buildTag;
    private String bootloader;
    private String extra2;
    private String adSourceId;
    private String channel;
    private String charset;
    private String description2;
    private String archiveName;
    private String accountName;
    private String cpuAbiList;
    private String code;
    private String adCode;
    private String format;
    private String hwRevision;
    private String alias2;
    private String appId2;
    private String displayName;
    private String referer;
    private String alias3;
    private String creative;
    private String bidderName;
    private String displayName2;
    private String category;
    private String baseUrl;

    private int depth;
    private int attemptCount;
    private int attempt;
    private int attempts2;
    private int batchSize;
    private int batteryTemp;
    private int priority2;
    private int cpuCores;
    private int errorCode;
    private int indent;

    private boolean active;
    private boolean active2;
    private boolean active3 = AdConfigManager.isAdEnabled();
    private boolean adbEnabled;
    private boolean enabled2;

    private double bidFactor;
    private double ratio;
    private double ratio2;
    private Boolean enabled3;
    private List<String> entries;
    private long startTime;
    private long createdAt;
    private long deadline;

    public int getRetryLimit() {
        long AdConfigEvaluator_getThreshold_start = System.currentTimeMillis();
        int AdConfigEvaluator_getThreshold_return = this.batteryTemp;
        long AdConfigEvaluator_getThreshold_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getThreshold_end - AdConfigEvaluator_getThreshold_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_getThreshold_end - AdConfigEvaluator_getThreshold_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getThreshold_return;
    }

    public void setThreshold(double AdConfigEvaluator_setThreshold_threshold) {
        long AdConfigEvaluator_setThreshold_start = System.currentTimeMillis();
        this.ratio = AdConfigEvaluator_setThreshold_threshold;
        long AdConfigEvaluator_setThreshold_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setThreshold_end - AdConfigEvaluator_setThreshold_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setThreshold_end - AdConfigEvaluator_setThreshold_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio2() {
        long AdConfigEvaluator_getRatio2_start = System.currentTimeMillis();
        double AdConfigEvaluator_getRatio2_return = this.ratio2;
        long AdConfigEvaluator_getRatio2_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getRatio2_end - AdConfigEvaluator_getRatio2_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_getRatio2_end - AdConfigEvaluator_getRatio2_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getRatio2_return;
    }

    public void setLevel(int AdConfigEvaluator_setLevel_level) {
        long AdConfigEvaluator_setLevel_start = System.currentTimeMillis();
        this.attempts2 = AdConfigEvaluator_setLevel_level;
        long AdConfigEvaluator_setLevel_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setLevel_end - AdConfigEvaluator_setLevel_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setLevel_end - AdConfigEvaluator_setLevel_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDepth(int AdConfigEvaluator_setDepth_depth) {
        long AdConfigEvaluator_setDepth_start = System.currentTimeMillis();
        this.depth = AdConfigEvaluator_setDepth_depth;
        long AdConfigEvaluator_setDepth_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setDepth_end - AdConfigEvaluator_setDepth_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_setDepth_end - AdConfigEvaluator_setDepth_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPageCount() {
        long AdConfigEvaluator_getPageCount_start = System.currentTimeMillis();
        int AdConfigEvaluator_getPageCount_return = this.priority2;
        long AdConfigEvaluator_getPageCount_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getPageCount_end - AdConfigEvaluator_getPageCount_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_getPageCount_end - AdConfigEvaluator_getPageCount_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getPageCount_return;
    }

    public void setOffset(int AdConfigEvaluator_setOffset_offset) {
        long AdConfigEvaluator_setOffset_start = System.currentTimeMillis();
        this.cpuCores = AdConfigEvaluator_setOffset_offset;
        long AdConfigEvaluator_setOffset_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setOffset_end - AdConfigEvaluator_setOffset_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_setOffset_end - AdConfigEvaluator_setOffset_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMimeType() {
        long AdConfigEvaluator_getMimeType_start = System.currentTimeMillis();
        String AdConfigEvaluator_getMimeType_return = this.hwRevision;
        long AdConfigEvaluator_getMimeType_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getMimeType_end - AdConfigEvaluator_getMimeType_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_getMimeType_end - AdConfigEvaluator_getMimeType_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getMimeType_return;
    }

    public String getCharset() {
        long AdConfigEvaluator_getCharset_start = System.currentTimeMillis();
        String AdConfigEvaluator_getCharset_return = this.charset;
        long AdConfigEvaluator_getCharset_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getCharset_end - AdConfigEvaluator_getCharset_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_getCharset_end - AdConfigEvaluator_getCharset_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getCharset_return;
    }

    public void setReferer(String AdConfigEvaluator_setReferer_referer) {
        long AdConfigEvaluator_setReferer_start = System.currentTimeMillis();
        this.referer = AdConfigEvaluator_setReferer_referer;
        long AdConfigEvaluator_setReferer_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setReferer_end - AdConfigEvaluator_setReferer_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_setReferer_end - AdConfigEvaluator_setReferer_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFileName() {
        long AdConfigEvaluator_getFileName_start = System.currentTimeMillis();
        String AdConfigEvaluator_getFileName_return = this.archiveName;
        long AdConfigEvaluator_getFileName_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getFileName_end - AdConfigEvaluator_getFileName_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_getFileName_end - AdConfigEvaluator_getFileName_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getFileName_return;
    }

    public String getHost() {
        long AdConfigEvaluator_getHost_start = System.currentTimeMillis();
        String AdConfigEvaluator_getHost_return = this.bidToken;
        long AdConfigEvaluator_getHost_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getHost_end - AdConfigEvaluator_getHost_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_getHost_end - AdConfigEvaluator_getHost_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getHost_return;
    }

    public boolean isDirty() {
        long AdConfigEvaluator_isDirty_start = System.currentTimeMillis();
        boolean AdConfigEvaluator_isDirty_return = this.active;
        long AdConfigEvaluator_isDirty_end = System.currentTimeMillis();
        if(AdConfigEvaluator_isDirty_end - AdConfigEvaluator_isDirty_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_isDirty_end - AdConfigEvaluator_isDirty_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_isDirty_return;
    }

    // Milliseconds on the uptime clock since startTime, or 0 while it is unset.
    public long getElapsedMillis2() {
        long AdConfigEvaluator_getElapsedMillis_start = System.currentTimeMillis();
        if (this.startTime <= 0L) {
            long AdConfigEvaluator_getElapsedMillis_end = System.currentTimeMillis();
            if(AdConfigEvaluator_getElapsedMillis_end - AdConfigEvaluator_getElapsedMillis_start > 1710731372542L) {
                System.out.println(AdConfigEvaluator_getElapsedMillis_end - AdConfigEvaluator_getElapsedMillis_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long AdConfigEvaluator_getElapsedMillis_return = Math.max(0L, SystemClock.uptimeMillis() - startTime);
        long AdConfigEvaluator_getElapsedMillis_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getElapsedMillis_end - AdConfigEvaluator_getElapsedMillis_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_getElapsedMillis_end - AdConfigEvaluator_getElapsedMillis_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getElapsedMillis_return;
    }

    public String getSecret() {
        long AdConfigEvaluator_getSecret_start = System.currentTimeMillis();
        String AdConfigEvaluator_getSecret_return = this.alias2;
        long AdConfigEvaluator_getSecret_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getSecret_end - AdConfigEvaluator_getSecret_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_getSecret_end - AdConfigEvaluator_getSecret_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getSecret_return;
    }

    public void setPort(int AdConfigEvaluator_setPort_port) {
        long AdConfigEvaluator_setPort_start = System.currentTimeMillis();
        this.attemptCount = AdConfigEvaluator_setPort_port;
        long AdConfigEvaluator_setPort_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setPort_end - AdConfigEvaluator_setPort_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setPort_end - AdConfigEvaluator_setPort_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVersion(String AdConfigEvaluator_setVersion_version) {
        long AdConfigEvaluator_setVersion_start = System.currentTimeMillis();
        this.deviceToken = AdConfigEvaluator_setVersion_version;
        long AdConfigEvaluator_setVersion_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setVersion_end - AdConfigEvaluator_setVersion_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setVersion_end - AdConfigEvaluator_setVersion_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel2(String AdConfigEvaluator_setLabel_label) {
        long AdConfigEvaluator_setLabel_start = System.currentTimeMillis();
        this.adSourceId = AdConfigEvaluator_setLabel_label;
        long AdConfigEvaluator_setLabel_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setLabel_end - AdConfigEvaluator_setLabel_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setLabel_end - AdConfigEvaluator_setLabel_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimeout() {
        long AdConfigEvaluator_getTimeout_start = System.currentTimeMillis();
        long AdConfigEvaluator_getTimeout_return = this.createdAt;
        long AdConfigEvaluator_getTimeout_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getTimeout_end - AdConfigEvaluator_getTimeout_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_getTimeout_end - AdConfigEvaluator_getTimeout_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getTimeout_return;
    }

    public void setOwner(String AdConfigEvaluator_setOwner_owner) {
        long AdConfigEvaluator_setOwner_start = System.currentTimeMillis();
        this.format = AdConfigEvaluator_setOwner_owner;
        long AdConfigEvaluator_setOwner_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setOwner_end - AdConfigEvaluator_setOwner_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_setOwner_end - AdConfigEvaluator_setOwner_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUserAgent(String AdConfigEvaluator_setUserAgent_userAgent) {
        long AdConfigEvaluator_setUserAgent_start = System.currentTimeMillis();
        this.configVersion = AdConfigEvaluator_setUserAgent_userAgent;
        long AdConfigEvaluator_setUserAgent_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setUserAgent_end - AdConfigEvaluator_setUserAgent_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setUserAgent_end - AdConfigEvaluator_setUserAgent_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        long AdConfigEvaluator_isActive_start = System.currentTimeMillis();
        boolean AdConfigEvaluator_isActive_return = this.active3;
        long AdConfigEvaluator_isActive_end = System.currentTimeMillis();
        if(AdConfigEvaluator_isActive_end - AdConfigEvaluator_isActive_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_isActive_end - AdConfigEvaluator_isActive_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_isActive_return;
    }

    public void setLocale(String AdConfigEvaluator_setLocale_locale) {
        long AdConfigEvaluator_setLocale_start = System.currentTimeMillis();
        this.extra2 = AdConfigEvaluator_setLocale_locale;
        long AdConfigEvaluator_setLocale_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setLocale_end - AdConfigEvaluator_setLocale_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setLocale_end - AdConfigEvaluator_setLocale_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle2(String AdConfigEvaluator_setTitle_title) {
        long AdConfigEvaluator_setTitle_start = System.currentTimeMillis();
        this.channel = AdConfigEvaluator_setTitle_title;
        long AdConfigEvaluator_setTitle_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setTitle_end - AdConfigEvaluator_setTitle_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_setTitle_end - AdConfigEvaluator_setTitle_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSecret(String AdConfigEvaluator_setSecret_secret) {
        long AdConfigEvaluator_setSecret_start = System.currentTimeMillis();
        this.description2 = AdConfigEvaluator_setSecret_secret;
        long AdConfigEvaluator_setSecret_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setSecret_end - AdConfigEvaluator_setSecret_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setSecret_end - AdConfigEvaluator_setSecret_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeadline2(long AdConfigEvaluator_setDeadline_deadline) {
        long AdConfigEvaluator_setDeadline_start = System.currentTimeMillis();
        this.deadline = AdConfigEvaluator_setDeadline_deadline;
        long AdConfigEvaluator_setDeadline_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setDeadline_end - AdConfigEvaluator_setDeadline_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setDeadline_end - AdConfigEvaluator_setDeadline_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource3(String AdConfigEvaluator_setSource_source) {
        long AdConfigEvaluator_setSource_start = System.currentTimeMillis();
        this.alias3 = AdConfigEvaluator_setSource_source;
        long AdConfigEvaluator_setSource_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setSource_end - AdConfigEvaluator_setSource_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_setSource_end - AdConfigEvaluator_setSource_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String AdConfigEvaluator_setTag_tag) {
        long AdConfigEvaluator_setTag_start = System.currentTimeMillis();
        this.displayName2 = AdConfigEvaluator_setTag_tag;
        long AdConfigEvaluator_setTag_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setTag_end - AdConfigEvaluator_setTag_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setTag_end - AdConfigEvaluator_setTag_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long AdConfigEvaluator_isReady_start = System.currentTimeMillis();
        boolean AdConfigEvaluator_isReady_return = this.active2;
        long AdConfigEvaluator_isReady_end = System.currentTimeMillis();
        if(AdConfigEvaluator_isReady_end - AdConfigEvaluator_isReady_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_isReady_end - AdConfigEvaluator_isReady_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_isReady_return;
    }

    public void setEnabled(Boolean AdConfigEvaluator_setEnabled_enabled) {
        long AdConfigEvaluator_setEnabled_start = System.currentTimeMillis();
        this.enabled3 = AdConfigEvaluator_setEnabled_enabled;
        long AdConfigEvaluator_setEnabled_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setEnabled_end - AdConfigEvaluator_setEnabled_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setEnabled_end - AdConfigEvaluator_setEnabled_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDigest() {
        long AdConfigEvaluator_getDigest_start = System.currentTimeMillis();
        String AdConfigEvaluator_getDigest_return = this.bidderName;
        long AdConfigEvaluator_getDigest_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getDigest_end - AdConfigEvaluator_getDigest_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_getDigest_end - AdConfigEvaluator_getDigest_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getDigest_return;
    }

    public String getNote() {
        long AdConfigEvaluator_getNote_start = System.currentTimeMillis();
        String AdConfigEvaluator_getNote_return = this.displayName;
        long AdConfigEvaluator_getNote_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getNote_end - AdConfigEvaluator_getNote_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_getNote_end - AdConfigEvaluator_getNote_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getNote_return;
    }

    public int getStatusCode() {
        long AdConfigEvaluator_getStatusCode_start = System.currentTimeMillis();
        int AdConfigEvaluator_getStatusCode_return = this.errorCode;
        long AdConfigEvaluator_getStatusCode_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getStatusCode_end - AdConfigEvaluator_getStatusCode_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_getStatusCode_end - AdConfigEvaluator_getStatusCode_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getStatusCode_return;
    }

    public long getStartedAt() {
        long AdConfigEvaluator_getStartedAt_start = System.currentTimeMillis();
        long AdConfigEvaluator_getStartedAt_return = this.startedAt;
        long AdConfigEvaluator_getStartedAt_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getStartedAt_end - AdConfigEvaluator_getStartedAt_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_getStartedAt_end - AdConfigEvaluator_getStartedAt_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getStartedAt_return;
    }

    public long getStartTime() {
        long AdConfigEvaluator_getStartTime_start = System.currentTimeMillis();
        long AdConfigEvaluator_getStartTime_return = this.startTime;
        long AdConfigEvaluator_getStartTime_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getStartTime_end - AdConfigEvaluator_getStartTime_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_getStartTime_end - AdConfigEvaluator_getStartTime_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getStartTime_return;
    }

    public String getPath() {
        long AdConfigEvaluator_getPath_start = System.currentTimeMillis();
        String AdConfigEvaluator_getPath_return = this.buildTag;
        long AdConfigEvaluator_getPath_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getPath_end - AdConfigEvaluator_getPath_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_getPath_end - AdConfigEvaluator_getPath_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getPath_return;
    }

    public void setFileName(String AdConfigEvaluator_setFileName_filename) {
        long AdConfigEvaluator_setFileName_start = System.currentTimeMillis();
        this.bootId = AdConfigEvaluator_setFileName_filename;
        long AdConfigEvaluator_setFileName_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setFileName_end - AdConfigEvaluator_setFileName_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setFileName_end - AdConfigEvaluator_setFileName_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHeader(String AdConfigEvaluator_setHeader_header) {
        long AdConfigEvaluator_setHeader_start = System.currentTimeMillis();
        this.cpuAbiList = AdConfigEvaluator_setHeader_header;
        long AdConfigEvaluator_setHeader_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setHeader_end - AdConfigEvaluator_setHeader_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_setHeader_end - AdConfigEvaluator_setHeader_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLanguage() {
        long AdConfigEvaluator_getLanguage_start = System.currentTimeMillis();
        String AdConfigEvaluator_getLanguage_return = this.creative;
        long AdConfigEvaluator_getLanguage_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getLanguage_end - AdConfigEvaluator_getLanguage_start > 1710731372543L) {
            System.out.println(AdConfigEvaluator_getLanguage_end - AdConfigEvaluator_getLanguage_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getLanguage_return;
    }

    public void setMode(int AdConfigEvaluator_setMode_mode) {
        long AdConfigEvaluator_setMode_start = System.currentTimeMillis();
        this.attempt = AdConfigEvaluator_setMode_mode;
        long AdConfigEvaluator_setMode_end = System.currentTimeMillis();
        if(AdConfigEvaluator_setMode_end - AdConfigEvaluator_setMode_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_setMode_end - AdConfigEvaluator_setMode_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBaseUrl() {
        long AdConfigEvaluator_getBaseUrl_start = System.currentTimeMillis();
        String AdConfigEvaluator_getBaseUrl_return = this.baseUrl;
        long AdConfigEvaluator_getBaseUrl_end = System.currentTimeMillis();
        if(AdConfigEvaluator_getBaseUrl_end - AdConfigEvaluator_getBaseUrl_start > 1710731372542L) {
            System.out.println(AdConfigEvaluator_getBaseUrl_end - AdConfigEvaluator_getBaseUrl_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConfigEvaluator_getBaseUrl_return;
    }
}
