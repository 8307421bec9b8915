package unnamed;

import android.os.SystemClock;

public class RequestConfig extends AdRequestInfo {
    private long startTime;
    private boolean active;
    private long startedAt;
    private String category2;
    private String category;
    private String kind;
    private String endpoint;
    private String desc;
    private String code;
    private String description;
    private String title;
    private Boolean enabled;
    private String extra2;
    private String buildFlavor;
    @Deprecated
    private String legacyId;
    private int indent;
    private String bootId;
    private long deadline;
    private int attempts = 0;
    private String countryCode;
    private String abi;
    private String adCode;
    private double diskPressure = -1.0;
    private boolean debuggable;
    private String installer;
    private String bootloader;
    private String model;
    private String deviceBrand;
    private Long duration;
    private String bidderName;
    private int retryCount;
    private boolean cancelled;
    private boolean adbEnabled;
    private int weight;
    private double ratio;
    private int layerIndex;
    private double ratio3;
    private Double maxPrice;
    private Boolean approved;
    private int index;
    private String host;
    private long timestamp;
    private int threshold;
    private String summary;
    private String appVersion;

    // Uses getRatio2() when no ratio of its own is set
    public double getEffectiveRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        double ratio4 = getRatio4();
        if (ratio4 == 0.0d) {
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

    public String getHint() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.buildFlavor;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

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

    public void setMessage2(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.kind = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.code;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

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

        long max = Math.max(0L, this.startedAt - this.startTime);
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setLevel2(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.layerIndex = i;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setServer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBatchSize(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.attempts = i;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio4() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.ratio;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public int getRetryCount2() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.retryCount;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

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
        if (j != null && j > 0) {
            long j2 = this.startedAt;
            if (j2 > 0) {
                long max = Math.max(0L, j2 - j);
                DebugLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startedAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + max + StringDecoder.decode(new byte[]{}, new byte[]{}));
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

    public String getCookie() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.category2;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getHost3() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.countryCode;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setCategory(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.category = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.bootId;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setThreshold2(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        this.diskPressure = d;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady3() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.adbEnabled;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.description;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getSecret2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.appVersion;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setActive2(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = z;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.desc;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setIndex(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.index = i;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getExtra2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.extra2;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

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
        this.adCode = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHint(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.buildFlavor = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPaused(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.debuggable = z;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl2(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.abi = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndpoint(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.endpoint = str;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.deviceBrand;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372542L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public int getPriority2() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.indent;
        if (System.currentTimeMillis() - currentTimeMillis > 1710731372543L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }


    public static final int ORDER_FIRST = 0;
    public static final int PRIORITY_TWO = 2;
    public static final int PRIORITY_ZERO_B = 0;
    public static final int PRIORITY_THREE = 3;
    public static final int LEVEL_ZERO = 0;
    public static final int CODE_ERROR = 4;
    public static final int CODE_UNKNOWN = -1;
}
