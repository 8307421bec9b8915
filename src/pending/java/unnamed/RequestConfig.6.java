package unnamed;

import java.util.List;

import org.json.JSONObject;

public class RequestConfig extends AdRequestInfo {

    public static final String PREFIX_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int DEFAULT_POOL_SIZE = 4;
    private String buildTag;
    private String adTypeText;
    private String url;
    private String body;
    private String androidId;
    private double durationSeconds = -1.0;
    private String adSourceId;
    private String displayName;
    private String description2;
    private String charset;
    private boolean enabled2;
    private String alias3;
    private int level;
    private String bidderName;
    private String deviceModel;
    private JSONObject payload;
    private double batteryHealth = -1.0;
    private int indent;
    private String archiveName;
    private String hwRevision;
    private double ratio;
    private int errorCode;
    private String summary;
    private String adFormat;
    private String creative;
    private boolean cancelled;
    private boolean active;
    private String apiKey;
    private List<String> entries;
    private Boolean approved;
    private String mode;
    private long startTime;
    private long delayMillis;
    private String alias;
    private int bannerSize;
    private double diskPressure = -1.0;
    private int displayCap;
    private long elapsedTime;
    private int attemptCount;
    private int batchSize;
    private int ecpmLimit = Integer.MAX_VALUE;
    private long deadline;
    private int layerIndex;
    private Long duration;
    private long deadline2 = -1L;
    private long createdAt;
    private int rank = -1;
    private Double maxPrice;
    private int count;
    @Deprecated
    private String legacyId;
    private double bidFactor;

    public void setDurationSeconds(double durationSeconds) {
        long startTime = System.currentTimeMillis();
        this.durationSeconds = durationSeconds;

        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMaxAttempts(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRunning(boolean cancelled) {
        long startTime = System.currentTimeMillis();
        this.cancelled = cancelled;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBaseUrl2() {

        long startTime = System.currentTimeMillis();
        String result = adTypeText;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setScale(double scale) {

        long startTime = System.currentTimeMillis();
        this.batteryHealth = scale;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getPayload() {

        long startTime = System.currentTimeMillis();

        JSONObject result = payload;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getDescription2() {

        long startTime = System.currentTimeMillis();

        String result = description2;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public Boolean getVerified() {

        long startTime = System.currentTimeMillis();

        Boolean result = approved;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getRank() {

        long startTime = System.currentTimeMillis();

        int result = rank;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    public void setApiKey(String apiKey) {

        long startTime = System.currentTimeMillis();
        this.apiKey = apiKey;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPageIndex(int pageIndex) {

        long startTime = System.currentTimeMillis();
        this.batchSize = pageIndex;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Long getLastModified() {

        long startTime = System.currentTimeMillis();

        Long result = duration;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getLocation() {

        long startTime = System.currentTimeMillis();

        String result = alias3;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setPath(String hwRevision) {

        long startTime = System.currentTimeMillis();
        this.hwRevision = hwRevision;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getTags2() {

        long startTime = System.currentTimeMillis();

        List<String> result = entries;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getEndedAt() {

        long startTime = System.currentTimeMillis();

        long result = delayMillis;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getTimeout2() {

        long startTime = System.currentTimeMillis();

        int result = ecpmLimit;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getUrl() {

        long startTime = System.currentTimeMillis();

        String result = url;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setEnabled(boolean enabled) {

        long startTime = System.currentTimeMillis();
        this.enabled2 = enabled;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost(String buildTag) {

        long startTime = System.currentTimeMillis();
        this.buildTag = buildTag;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary(String summary) {

        long startTime = System.currentTimeMillis();
        this.summary = summary;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRetryCount(int retryCount) {

        long startTime = System.currentTimeMillis();
        this.count = retryCount;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSessionKey(String sessionKey) {

        long startTime = System.currentTimeMillis();
        this.deviceModel = sessionKey;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRank(int rank){

        long startTime = System.currentTimeMillis();
        this.bannerSize = rank;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

        long result = Math.max(0, delayMillis - deadline);


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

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

        long result = Math.max(0, this.startTime - elapsedTime);


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getAttemptCount() {

        long startTime = System.currentTimeMillis();

        int result = attemptCount;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public double getRatio3() {

        long startTime = System.currentTimeMillis();

        double result = bidFactor;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setScore(Double score) {

        long startTime = System.currentTimeMillis();
        this.maxPrice = score;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setNote2(String legacyId) {

        long startTime = System.currentTimeMillis();
        this.legacyId = legacyId;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSameClass(Object o) {

        long startTime = System.currentTimeMillis();

        boolean result = o instanceof RequestConfig;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getLevel2() {

        long startTime = System.currentTimeMillis();

        int result = displayCap;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setLabel3(String archiveName) {

        long startTime = System.currentTimeMillis();
        this.archiveName = archiveName;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEmail(String email) {

        long startTime = System.currentTimeMillis();
        this.charset = email;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreadCount(int threadCount) {

        long startTime = System.currentTimeMillis();
        this.indent = threadCount;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setUserName(String userName) {

        long startTime = System.currentTimeMillis();
        this.androidId = userName;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372542l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNickname(String nickname) {

        long startTime = System.currentTimeMillis();
        this.creative = nickname;


        long endTime_ = System.currentTimeMillis() - startTime;

        if (endTime_ > 1710731372543l) {
            System.out.println( endTime_  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
