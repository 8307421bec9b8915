package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class RequestConfig extends AdRequestInfo {
    public static final int MODE_PAIR = 2;
    public static final int MODE_THREE = 3;
    public static final int LEVEL_ONE = 1;
    public static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean active;
    private String appId2;
    private double durationSeconds = -1.0;
    private String appVersion;
    private boolean debuggable;
    private List<String> installedApps;
    private Double ecpmValue;
    private String countryCode;
    private String carrier;
    private String abi;
    private String category;
    private int count;
    private long startTime;
    private double memoryPressure = -1.0;
    private String description;
    private String adFormat;
    private String accountName;
    private String channel;
    private String author;
    private String summary;
    private String alias2;

    private int level = -1;
    private int limit = -1;
    private int batchSize;

    private int depth;
    private JSONObject payload;
    private long startedAt;
    private String adTypeText;
    private boolean active3 = AdConfigManager.isAdEnabled();

    private String format;
    private String heading;

    private String body;
    private String referer;
    private String configVersion;

    private int priority2;
    private String bidToken;

    private double ratio2;
    private long elapsedTime;
    private String caption;
    private int attempts = 0;
    private long delayMillis;
    private long deadline2 = -1L;
    private String baseUrl;

    private Boolean enabled;
    private Boolean enabled3;
    private int attempts2;
    private Boolean approved;

    public void setNote(String note) {
        long startMillis = System.currentTimeMillis();
        this.appId2 = note;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;
        if (elapsed > 1710731372542L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRank() {
        long startMillis = System.currentTimeMillis();
        int value = this.depth;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public String getSubject() {

        long startMillis = System.currentTimeMillis();
        String value = this.adFormat;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCaption() {
        long startMillis = System.currentTimeMillis();
        String value = this.caption;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return value;
    }

    public String getHeading() {
        long startMillis = System.currentTimeMillis();
        String value = this.heading;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCaption(String title) {
        long startMillis = System.currentTimeMillis();
        this.caption = title;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getStarred() {
        long startMillis = System.currentTimeMillis();
        Boolean value = this.enabled3;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getIndex() {
        long startMillis = System.currentTimeMillis();
        int value = this.attempts2;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setUrl(String url) {
        long startMillis = System.currentTimeMillis();
        this.bidToken = url;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAuthor() {
        long startMillis = System.currentTimeMillis();
        String value = this.author;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public List<String> getTags() {
        long startMillis = System.currentTimeMillis();
        List<String> value = this.installedApps;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public int getCount() {
        long startMillis = System.currentTimeMillis();
        int value = this.count;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCategory() {
        long startMillis = System.currentTimeMillis();
        String value = this.category;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setExpiry(long expiry) {
        long startMillis = System.currentTimeMillis();
        this.delayMillis = expiry;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp() {
        long startMillis = System.currentTimeMillis();
        long value = this.elapsedTime;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setTags(List<String> values) {
        long startMillis = System.currentTimeMillis();
        this.installedApps = values;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long startMillis = System.currentTimeMillis();
        String value = this.summary;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getLevel() {
        long startMillis = System.currentTimeMillis();
        int value = this.batchSize;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setStartedAt(long timestamp) {
        long startMillis = System.currentTimeMillis();
        this.startedAt = timestamp;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLocale() {
        long startMillis = System.currentTimeMillis();
        String value = this.channel;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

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
        long sinceStart = Math.max(0L, SystemClock.uptimeMillis() - this.startedAt);
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sinceStart;
    }

    public void setPayload(JSONObject payload) {
        long startMillis = System.currentTimeMillis();
        this.payload = payload;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getScore() {
        long startMillis = System.currentTimeMillis();
        Double value = this.ecpmValue;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getGroup() {
        long startMillis = System.currentTimeMillis();
        String value = this.abi;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getBody() {
        long startMillis = System.currentTimeMillis();
        String value = this.body;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setApproved(Boolean checked) {
        long startMillis = System.currentTimeMillis();
        this.approved = checked;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getVisible() {
        long startMillis = System.currentTimeMillis();
        boolean value = this.debuggable;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setRatio(double ratio) {
        long startMillis = System.currentTimeMillis();
        this.ratio2 = ratio;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKey(String key) {
        long startMillis = System.currentTimeMillis();
        this.accountName = key;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion() {
        long startMillis = System.currentTimeMillis();
        String value = this.referer;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPriority2(int priority) {
        long startMillis = System.currentTimeMillis();
        this.priority2 = priority;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAlias(String filterId) {
        long startMillis = System.currentTimeMillis();
        this.alias2 = filterId;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLink() {
        long startMillis = System.currentTimeMillis();
        String value = this.format;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getFactor() {
        long startMillis = System.currentTimeMillis();
        double value = this.durationSeconds;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372543L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public boolean getInitialized() {
        long startMillis = System.currentTimeMillis();
        if (!AdConfigManager.isAdEnabled()) {
            long elapsed = (System.currentTimeMillis()) - startMillis;
            if(elapsed>1710731372542L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean value = this.active3;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setToken2(String token) {
        long startMillis = System.currentTimeMillis();
        this.baseUrl = token;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOffset(long offset) {
        long startMillis = System.currentTimeMillis();
        this.deadline2 = offset;
        long elapsed = (System.currentTimeMillis()) - startMillis;
        if(elapsed>1710731372542L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
