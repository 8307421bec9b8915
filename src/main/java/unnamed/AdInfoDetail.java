/*
 * Field-only data holder whose public fields are written and read directly with no validation; it
 * adds no behaviour to AdConfig6.
 */
package unnamed;

import java.util.List;

/**
 * The account/login state answer of the SDK server, on top of the common switch fields of {@link AdConfig6}.
 */
public class AdInfoDetail extends AdConfig6 {
    public int code;
    public int errorCode;
    public int type;
    public String name;
    public String url;
    public String message;
    public boolean hasMessage;
    public boolean showDialog;
    public boolean enabled;
    public boolean altFlag;
    public boolean kicked;
    public boolean unusable;
    public boolean queueEnabled;
    /**
     * Boxed Long, so an absent value is null and must be checked before unboxing, unlike the
     * primitive duration.
     */
    public Long timeout;
    public String stateFlag;
    public String stateValue;
    public List<String> allowedIds;
    public boolean active;
    public String title;
    public String subtitle;
    public String description;
    public String imageUrl;
    public boolean showClose;
    public boolean autoPlay;
    public long duration;
    public boolean reportEnabled;
    public String landingUrl;
    public String packageName;
    public List<String> keywords;
    public String source;
    public String extra;
}
