/*
 * Holds one request record as plain mutable fields, read and written through one getter and one
 * setter per field. A few methods derive values: updateFromCode maps a numeric code to a priority
 * and stores the code in index, describeCode turns a code into text, and getDuration and
 * getTimeSinceStart subtract startTime from endTime or from the nullable timestamp. Every method
 * wraps its work between two System.currentTimeMillis calls. When the elapsed milliseconds exceed
 * a fixed threshold, it prints the elapsed count followed by text from StringDecoder.decode, and
 * the value stored or returned is the same either way. No call order is enforced, so the derived
 * values use whatever startTime, endTime and timestamp hold at the time, which defaults to 0 or
 * null. Nothing is synchronized, so an instance shared between threads needs outside locking.
 */
package unnamed;

/**
 * No constructor or initializer sets the fields, so they start at the Java defaults of 0, 0.0,
 * false or null. The priorities 1 to 4 that updateFromCode writes equal LEVEL_ONE, LEVEL_TWO,
 * LEVEL_LARGE and LEVEL_DEFAULT, but that method uses literals, so editing a constant does not
 * change the mapping.
 */
public class AdRequestInfo2 {

    /**
     * Equals the fallback priority that updateFromCode gives codes below 1000 that are in neither
     * listed group, for example 200 or -1.
     */
    public static final int LEVEL_DEFAULT = 4;

    /**
     * Has the same value as the public LEVEL_ONE, but being private it can only be named inside
     * this class.
     */
    private static final int LEVEL_FIRST = 1;

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_TWO = 2;

    /**
     * describeCode gives -1 its own branch, yet the text returned there is "-1", which is what the
     * general branch would also produce.
     */
    public static final int CODE_UNKNOWN = -1;

    private static final int LEVEL_THREE = 3;

    private static final int LEVEL_FOUR = 4;

    /**
     * The only code for which describeCode returns StringDecoder output rather than the decimal
     * text of the number.
     */
    public static final int CODE_EMPTY = -2;

    /**
     * Matches the priority that updateFromCode assigns to any code of 1000 or more.
     */
    public static final int LEVEL_LARGE = 3;

    public static final int LEVEL_MEDIUM = 2;

    /**
     * Has the same value as LEVEL_DEFAULT, so the fallback priority is also the largest number on
     * this scale.
     */
    public static final int LEVEL_MAX = 4;

    private static final int LEVEL_SMALL = 2;

    private String token;
    private String message;
    private double ratio;
    private String host;
    private String path;
    /**
     * Boxed, so it has a third state, null, until setEnabled stores a value. getEnabled passes
     * null through, and a caller that unboxes it would then get a NullPointerException.
     */
    private Boolean enabled;
    private int retryCount;
    private String description;
    private String label;
    private boolean active;
    /**
     * Written only by setCode. updateFromCode puts its argument into index rather than here, so
     * getCode and getIndex can hold different numbers.
     */
    private int code;
    private String detail;
    private int attempts;
    /**
     * Overwritten both by setIndex and by every call to updateFromCode.
     */
    private int index;
    /**
     * Derived by updateFromCode but also settable directly through setPriority, so whichever of
     * the two ran last decides the value.
     */
    private int priority;
    /**
     * Nullable. getTimeSinceStart returns -1 while this holds null.
     */
    private Long timestamp;
    private int depth;
    private String payload;
    /**
     * Subtracted by both getDuration and getTimeSinceStart. It defaults to 0, so until it is set
     * those results equal the raw endTime or timestamp.
     */
    private long startTime;
    private int size;
    private String query;
    private int offset;
    private String suggestion;
    private int count;
    private long deadline;
    private double weight;
    private String reason;
    /**
     * Read only by getEndTime and by getDuration.
     */
    private long endTime;
    private double score;
    private String source;
    private boolean ready;
    private String title;
    private String url;
    private int kind;
    private String owner;

    /**
     * Stores the reference as given, null included.
     */
    public void setEnabled(Boolean enabled) {
        // The first clock reading is taken before the store, so the elapsed span covers only the
        // assignment; the same before-and-after pattern frames every method in this class.
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = enabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        // Prints only when the elapsed milliseconds exceed the fixed threshold. The field is
        // already written by then, so printing never skips or undoes the store.
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No checks on the argument; getOwner later returns this same reference.
     */
    public void setOwner(String owner) {
        long currentTimeMillis = System.currentTimeMillis();
        this.owner = owner;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies deadline into a local before the second clock reading, so the returned value is the
     * one read on entry, whether or not the timing message prints.
     */
    public long getDeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.deadline;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return j;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return j;
    }

    /**
     * No format check is made, so any string or null is stored and later returned unchanged by
     * getUrl.
     */
    public void setUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        this.url = url;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setTitle has stored a value.
     */
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.title;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns 0 until updateFromCode or setPriority runs; 0 lies outside the range 1 to 4 that
     * updateFromCode produces.
     */
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.priority;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return i;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Accepts any int, negative values included; nothing in this class bounds depth.
     */
    public void setDepth(int depth) {
        long currentTimeMillis = System.currentTimeMillis();
        this.depth = depth;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Primitive, so it reads false before setActive is called, whereas getEnabled can return null.
     */
    public boolean getActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.active;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return z;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    /**
     * A plain store whose only reader is getSource.
     */
    public void setSource(String source) {
        long currentTimeMillis = System.currentTimeMillis();
        this.source = source;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the code as the index and derives the priority from it.
     */
    public void updateFromCode(int code) {
        // The raw code is written to index, not to the code field, so getCode keeps its earlier
        // value after this call.
        long currentTimeMillis = System.currentTimeMillis();
        setIndex(code);
        // Group one: codes 501, 502, 503, 504, 506 and 507 get priority 1. For example,
        // updateFromCode(503) leaves index 503 and priority 1. Code 505 belongs to the next group,
        // and 508 falls through to the default.
        if (code == 503 || code == 501 || code == 502 || code == 504 || code == 507 || code == 506) {
            setPriority(1);
        } else if (code == 500 || code == 509 || code == 505) {
            setPriority(2);
        } else if (code >= 1000) {
            setPriority(3);
        } else {
            setPriority(4);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setPath stored last, or null before any call.
     */
    public String getPath() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.path;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns the stored payload string as is; no parsing happens here.
     */
    public String getPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.payload;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns null until setDescription is called.
     */
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.description;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * No range check, so NaN or infinities are stored as given and returned by getScore.
     */
    public void setScore(double score) {
        long currentTimeMillis = System.currentTimeMillis();
        this.score = score;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getDuration reads this value together with startTime. Setting it does not check that it is
     * not earlier than startTime.
     */
    public void setEndTime(long endTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.endTime = endTime;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only setAttempts changes this value; no method in this class increments it.
     */
    public int getAttempts() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.attempts;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return i;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Returns null until setReason stores a value.
     */
    public String getReason() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.reason;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns 0.0 until setRatio is called, with no range applied to the stored value.
     */
    public double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.ratio;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return d;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    /**
     * Returns whatever int setDepth stored, 0 by default.
     */
    public int getDepth() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.depth;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return i;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Stores the reference unchanged; getTitle returns it.
     */
    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 until setKind is called; no method here derives kind from other fields.
     */
    public int getKind() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.kind;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return i;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Returns null until setLabel stores a value.
     */
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.label;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Maps a code to text in three branches, each running the same timing check before it returns.
     * No instance field is read, so the result depends only on the argument.
     */
    public String describeCode(int code) {
        long currentTimeMillis = System.currentTimeMillis();
        // CODE_EMPTY (-2) is the one code answered with the text returned by StringDecoder.decode
        // instead of its digits.
        if (code == -2) {
            String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decoded;
        } else if (code == -1) {
            String valueOf = String.valueOf(-1);
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1710731372539L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return valueOf;
        } else {
            String valueOf2 = String.valueOf(code);
            long currentTimeMillis4 = System.currentTimeMillis();
            if (currentTimeMillis4 - currentTimeMillis > 1710731372539L) {
                System.out.println((currentTimeMillis4 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return valueOf2;
        }
    }

    /**
     * A plain store that getDetail reads back.
     */
    public void setDetail(String detail) {
        long currentTimeMillis = System.currentTimeMillis();
        this.detail = detail;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets only the code field. Priority and index stay as they were, because only updateFromCode
     * derives a priority.
     */
    public void setCode(int code) {
        long currentTimeMillis = System.currentTimeMillis();
        this.code = code;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the text unchanged; null is accepted.
     */
    public void setDescription(String description) {
        long currentTimeMillis = System.currentTimeMillis();
        this.description = description;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the reference that setUrl stored, or null.
     */
    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.url;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns the value that setDetail stored, or null.
     */
    public String getDetail() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.detail;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns the query string as stored; it is not parsed or escaped.
     */
    public String getQuery() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.query;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * A primitive flag, so a call here always leaves a definite true or false.
     */
    public void setReady(boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ready = ready;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is accepted; updateFromCode does not touch kind.
     */
    public void setKind(int kind) {
        long currentTimeMillis = System.currentTimeMillis();
        this.kind = kind;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed reference, which may be null; a caller that unboxes it without a check
     * gets a NullPointerException.
     */
    public Long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        Long l = this.timestamp;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return l;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return l;
    }

    /**
     * Stores the payload string as given, with no size limit.
     */
    public void setPayload(String payload) {
        long currentTimeMillis = System.currentTimeMillis();
        this.payload = payload;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0.0 until setWeight is called.
     */
    public double getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.weight;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return d;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    /**
     * Stores the host string unchanged, null included.
     */
    public void setHost(String host) {
        long currentTimeMillis = System.currentTimeMillis();
        this.host = host;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value from setCode, which can differ from getIndex after updateFromCode runs.
     */
    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.code;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return i;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Returns null until setSuggestion stores a value.
     */
    public String getSuggestion() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.suggestion;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Reflects whichever of setIndex and updateFromCode ran last.
     */
    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.index;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return i;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Returns the stored host reference, or null.
     */
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.host;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Shifts both derived spans: raising startTime by 100 lowers getDuration and getTimeSinceStart
     * by 100 each.
     */
    public void setStartTime(long startTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.startTime = startTime;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 until setStartTime is called, which is also the value both derived spans subtract.
     */
    public long getStartTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.startTime;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return j;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return j;
    }

    /**
     * Any int, negative included, is stored.
     */
    public void setSize(int size) {
        long currentTimeMillis = System.currentTimeMillis();
        this.size = size;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also the first call inside updateFromCode, which relies on it to record the code.
     */
    public void setIndex(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        this.index = index;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A plain store that getSuggestion reads back.
     */
    public void setSuggestion(String suggestion) {
        long currentTimeMillis = System.currentTimeMillis();
        this.suggestion = suggestion;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reason text unchanged.
     */
    public void setReason(String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        this.reason = reason;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setOffset stored, 0 by default.
     */
    public int getOffset() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.offset;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return i;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Returns the token string exactly as setToken stored it.
     */
    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.token;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Computed on every call rather than stored, so it follows later changes to startTime or
     * endTime.
     */
    public long getDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        // A plain long subtraction with no ordering check. startTime 1000 and endTime 1500 give
        // 500, while an unset endTime of 0 with that same start gives -1000. Operands at opposite
        // extremes wrap around on overflow.
        long j = this.endTime - this.startTime;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return j;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return j;
    }

    /**
     * Returns the stored retry count; this class never changes it on its own.
     */
    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.retryCount;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return i;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Any long is stored, and nothing here compares it with the clock.
     */
    public void setDeadline(long deadline) {
        long currentTimeMillis = System.currentTimeMillis();
        this.deadline = deadline;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the message text unchanged.
     */
    public void setMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        this.message = message;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also called by updateFromCode, so a value set directly here is replaced by the next
     * updateFromCode call.
     */
    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is stored; getAttempts returns it unchanged.
     */
    public void setAttempts(int attempts) {
        long currentTimeMillis = System.currentTimeMillis();
        this.attempts = attempts;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the path string as given, with no normalisation.
     */
    public void setPath(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        this.path = path;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the reference that setSource stored, or null.
     */
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.source;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns the reference that setOwner stored, or null.
     */
    public String getOwner() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.owner;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Passing null puts the object back into the state in which getTimeSinceStart returns -1.
     */
    public void setTimestamp(Long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp = timestamp;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setSize stored, 0 by default.
     */
    public int getSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.size;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return i;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Stores the token string unchanged.
     */
    public void setToken(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        this.token = token;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 until setEndTime is called, the value getDuration then subtracts from.
     */
    public long getEndTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.endTime;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return j;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return j;
    }

    /**
     * Returns false until setReady(true) is called.
     */
    public boolean getReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.ready;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return z;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    /**
     * Any double, including NaN, is stored unchanged.
     */
    public void setRatio(double ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio = ratio;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is stored; no method here increments count.
     */
    public void setCount(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count = count;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last value from setCount, 0 by default.
     */
    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.count;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return i;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * No range check on the weight.
     */
    public void setWeight(double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.weight = weight;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is stored; nothing here relates offset to size.
     */
    public void setOffset(int offset) {
        long currentTimeMillis = System.currentTimeMillis();
        this.offset = offset;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns timestamp minus startTime, or -1 when timestamp is null.
     */
    public long getTimeSinceStart() {
        long currentTimeMillis = System.currentTimeMillis();
        Long l = this.timestamp;
        // This check guards the unboxing on the next line; without it, a null timestamp would
        // throw NullPointerException.
        if (l != null) {
            // For example, timestamp 5000 with startTime 2000 gives 3000, and with startTime unset
            // the result is the timestamp itself. A timestamp exactly one below startTime also
            // gives -1, so that value alone does not show that timestamp was null.
            long longValue = this.timestamp.longValue() - this.startTime;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
                return longValue;
            }
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return longValue;
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result for a null timestamp.
        return -1L;
    }

    /**
     * Stores the label unchanged, null included.
     */
    public void setLabel(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null, unlike the primitive flags active and ready.
     */
    public Boolean getEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean bool = this.enabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return bool;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bool;
    }

    /**
     * Returns 0.0 until setScore is called.
     */
    public double getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.score;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return d;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    /**
     * Returns null until setMessage stores a value.
     */
    public String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.message;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis <= 1710731372539L) {
            return str;
        }
        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Any int is stored, negative values included.
     */
    public void setRetryCount(int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        this.retryCount = retryCount;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the query string as given.
     */
    public void setQuery(String query) {
        long currentTimeMillis = System.currentTimeMillis();
        this.query = query;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The primitive counterpart of setEnabled; it cannot hold null.
     */
    public void setActive(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = active;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1710731372539L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
