package unnamed;

import java.util.List;

import org.json.JSONObject;

// One part of a larger class. This part holds the constants and fields declared
// here, and a toString() that joins the values returned by the getters into one
// string and prints the elapsed time when building that string takes too long.
// Getters used here but declared in other parts:
//   getDescription()
//   getCount()
//   getHint()
//   getLocation()
//   getKey()
//   getNickname()
//   getLevel2()
//   getLabel2()
//   getAdSourceId()
//   getLink()
//   getDeadline()
//   getRetryCount()
//   getRank()
//   getNote()
//   getRetryLimit()
//   getBaseUrl()
//   getSecret()
//   getHost2()
//   getPath()
//   getSize()
//   getStrategyId()
//   getRegion()
//   getMessage()
//   getUrl()
//   getRetryCount2()
//   getRatio4()
//   getRatio2()
//   getSecret2()
//   getDigest()
//   getSubject()
//   getLabel()
//   getAppKey()
//   getTimestamp()
//   getStartTime()
//   getTimeout()
//   getLegacyId()
//   getEndedAt()
//   getStartedAt()
//   getLastModified()
//   getHost3()
//   getToken()
//   getRatio()
//   getCategory2()
//   getHost()
//   getLocale()
//   getPriceFloor()
//   getMimeType()
//   getScore()
//   getFileName()
//   getCaption()
//   getStatusCode()
//   getPageCount()
//   getIndex()
//   getAlias()
//   getLanguage()
//   getDescription2()
//   getSummary()
//   getTag()
//   getSummary2()
//   getCacheTime()
//   getRate()
//   getFactor()
//   getCount2()
//   getTimeout2()
//   getAuthor()
//   isReady()
//   getCategory()
//   isReady3()
//   getNote2()
//   getSessionId()
//   isEnabled()
//   getLevel3()
//   getPayload()
//   getCharset()
//   getTotalCount()
//   getCookie()
//   getToken2()
//   getAttemptCount()
//   getOwnerName()
//   getTags2()
//   getTags()
//   isReady2()
//   isDirty()
//   getGroup()
//   getVerified()
//   getEnabled()
//   getStarred()
//   getLimit()
//   getInitialized()
//   getVisible()
//   getName()
//   getBody()
//   getRequestId2()
//   getExtra2()
//   isVerbose()
//   getLevel()
//   getHeading()
//   getAliasId()
//   getWeight()
//   getRatio3()
//   getSortOrder()
//   getIndex2()
//   getBaseUrl2()
//   getContent()
//   getPrefix()
//   getLayerIndex()
//   getPriority3()
//   getScale()
//   getPriority2()
public class RequestConfig extends AdRequestInfo {
    public static final int TYPE_PRIMARY = 1;
    public static final int LEVEL_CRITICAL = 4;
    public static final int MODE_ONE = 1;
    public static final int MODE_PAIR = 2;
    public static final int MODE_THREE = 3;
    public static final int LEVEL_THREE = 3;
    public static final int MODE_NONE = 0;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ALT_TWO = 2;
    public static final int LEVEL_ALT_TWO_B = 2;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_URGENT = 4;
    public static final int ORDER_FIRST = 0;
    public static final int VALUE_UNSET = -1;
    public static final int CODE_ERROR = 4;
    public static final String LABEL_FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_THIRD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String priceFloor;
    private String prefix;
    private int cacheTime;
    private String body;
    private Long retryCount;
    private int ratio3;
    private boolean rank;
    private String level;
    private List<String> index;
    private Double tags2;
    private String charset;
    private int count;
    private JSONObject timestamp;
    private String verbose;
    private long locale;
    private int dirty;
    private String name;
    private String initialized;
    private String region;
    private String link;
    private Boolean factor;
    private boolean limit;
    private int deadline;
    private String description;
    private String category2;
    private String ratio;
    private String verified;
    private String attemptCount;
    private String retryLimit;
    private List<String> pageCount;
    private long mimeType;
    private String payload;
    private String fileName;
    private String host;
    private String secret;
    private boolean baseUrl;
    private int ready2;
    private String digest;
    private String note;
    private String startTime;
    private String path;
    private String ready;
    private boolean timeout;
    private String startedAt;
    private int index2;
    private long level3;
    private String group;
    private String layerIndex;
    private String location;
    private String ownerName;
    private boolean endedAt;
    private long timeout2;
    private int token2;
    private String weight;
    private double level2;
    private String ready3;
    private int baseUrl2;
    private long starred;
    private String priority3;
    private String size;
    private String count2;
    private int host2;
    private String content;
    private boolean tags;
    private String enabledState;
    private String heading;
    private Boolean sortOrder;
    private String extra2;
    private int aliasId;
    private Boolean retryCount2;
    private String visible;
    private long requestId2;
    private int host3;
    private int scale;
    private long totalCount;
    private String category;
    private String secret2;
    private String hint;
    private String note2;
    @Deprecated
    private String legacyId;
    private String token;
    private double label2;
    private String alias;
    private long lastModified = -1L;
    private double priority2 = -1.0;
    private double enabled = -1.0;
    private double url = -1.0;
    private double author = -1.0;
    private int score = 0;
    private int cookie = -1;
    private boolean sessionId = FlagDefaults.getDefault();

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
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
}
