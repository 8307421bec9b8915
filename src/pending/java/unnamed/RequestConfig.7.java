package unnamed;

import java.util.List;

// Getters and setters for the request details. Each accessor times itself and prints the
// elapsed time when the call runs unusually long.
public class RequestConfig extends AdRequestInfo {

    public static final int LEVEL_ALT_TWO_B = 2;

    public static final int PRIORITY_HIGH = 1;

    public static final int PRIORITY_URGENT = 4;

    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String label;
    private String source;
    private int attempt;
    private String host;
    private Double threshold;
    private String summary;
    private String message;
    private String path;
    private String token;
    private List<String> entries;
    private boolean active;
    private String adCode;
    private double weight;
    private String owner;
    private String region;
    private boolean flagged;
    private int depth;
    private long timestamp;
    private String alias;
    private String origin;
    private double score;
    private String format;
    private String prefix;
    private int level;
    private int limit;
    private long createdAt;
    private String deviceModel;
    private String deviceBrand;
    private String description;
    private int batteryTemp;
    private String androidId;
    private boolean verbose;
    private String carrier;
    private String deviceToken;
    private int bannerSize;
    private Boolean enabled;
    private String cpuAbiList;
    private int mode;
    private Double scale;
    private String tag;
    private int retryCount;
    private boolean available;
    private String nickname;
    private String category;
    private double diskPressure = -1.0;
    private int count = 0;
    private int maxSize = Integer.MAX_VALUE;
    private int index = -1;
    private int position = -1;
    private Boolean overridden = null;
    private boolean adEnabled = AdConfigManager.isAdEnabled();

    public String getCode() {
        long _f = System.currentTimeMillis();
        String _r = adCode;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setDepth(int depth) {
        long _f = System.currentTimeMillis();
        this.depth = depth;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScore(double score) {
        long _f = System.currentTimeMillis();
        this.score = score;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long _f = System.currentTimeMillis();
        int _r = level;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setMaxSize(int maxSize) {
        long _f = System.currentTimeMillis();
        this.maxSize = maxSize;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getScale() {
        long _f = System.currentTimeMillis();
        Double _r = scale;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public double getDiskPressure() {
        long _f = System.currentTimeMillis();
        double _r = diskPressure;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setPath2(String path) {
        long _f = System.currentTimeMillis();
        this.path = path;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAttempt(int attempt) {
        long _f = System.currentTimeMillis();
        this.attempt = attempt;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost2(String host) {
        long _f = System.currentTimeMillis();
        this.host = host;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRetryCount() {
        long _f = System.currentTimeMillis();
        int _r = retryCount;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public int getCount2() {
        long _f = System.currentTimeMillis();
        int _r = count;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setPosition2(int position) {
        long _f = System.currentTimeMillis();
        this.position = position;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHost2() {
        long _f = System.currentTimeMillis();
        String _r = host;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setRegion(String region) {
        long _f = System.currentTimeMillis();
        this.region = region;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPrefix() {
        long _f = System.currentTimeMillis();
        String _r = prefix;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setSource2(String source) {
        long _f = System.currentTimeMillis();
        this.source = source;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVerbose(boolean verbose) {
        long _f = System.currentTimeMillis();
        this.verbose = verbose;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNickname() {
        long _f = System.currentTimeMillis();
        String _r = nickname;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public boolean active() {
        long _f = System.currentTimeMillis();
        boolean _r = active;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setDescription(String description) {
        long _f = System.currentTimeMillis();
        this.description = description;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOrigin(String origin) {
        long _f = System.currentTimeMillis();
        this.origin = origin;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdEnabled(boolean adEnabled) {
        long _f = System.currentTimeMillis();
        this.adEnabled = adEnabled;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold(Double threshold) {
        long _f = System.currentTimeMillis();
        this.threshold = threshold;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken2() {
        long _f = System.currentTimeMillis();
        String _r = token;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setCategory(String category) {
        long _f = System.currentTimeMillis();
        this.category = category;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long _f = System.currentTimeMillis();
        String _r = label;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setMessage(String message) {
        long _f = System.currentTimeMillis();
        this.message = message;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEntries(List<String> entries) {
        long _f = System.currentTimeMillis();
        this.entries = entries;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAvailable() {
        long _f = System.currentTimeMillis();
        boolean _r = available;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setOwner2(String owner) {
        long _f = System.currentTimeMillis();
        this.owner = owner;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFlagged(boolean flagged) {
        long _f = System.currentTimeMillis();
        this.flagged = flagged;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex2() {
        long _f = System.currentTimeMillis();
        int _r = index;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public String getAlias() {
        long _f = System.currentTimeMillis();
        String _r = alias;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setOverridden(Boolean overridden) {
        long _f = System.currentTimeMillis();
        this.overridden = overridden;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFormat(String format) {
        long _f = System.currentTimeMillis();
        this.format = format;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLimit() {
        long _f = System.currentTimeMillis();
        int _r = limit;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public boolean isVerbose() {
        long _f = System.currentTimeMillis();
        boolean _r = verbose;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void buildSummary(int nativeCount, int draw_archiveCount) {
        long _f = System.currentTimeMillis();
        this.summary = nativeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + draw_archiveCount;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 1) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getWeight() {
        long _f = System.currentTimeMillis();
        double _r = weight;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public String getTag() {
        long _f = System.currentTimeMillis();
        String _r = tag;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setTimestamp(long timestamp) {
        long _f = System.currentTimeMillis();
        this.timestamp = timestamp;
        long _d = System.currentTimeMillis() - _f;
        if (_d > 1710731372541L + 2) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
