/*
 * Holds a set of request settings as a mutable bean that extends LoginRequest, with a nested Item
 * type for the options it carries. Callers fill an instance through setters and read it back
 * through getters. equals, hashCode and toString walk the same fields in a fixed order, and for
 * the options field they call Item's own versions. Each accessor, and each of those three methods,
 * reads the clock on entry, computes the elapsed milliseconds before leaving, and prints a decoded
 * message only when that figure exceeds a fixed constant; the value it returns or stores is the
 * same either way. No setter checks its argument, so null and any int are stored exactly as
 * passed.
 */
package unnamed;

import java.util.Arrays;

/**
 * Mutable settings object; the fields declared here are the ones its equals, hashCode and toString
 * compare, hash and print, while inherited state from LoginRequest takes no part in them.
 */
public class Settings2 extends LoginRequest {
    private String title;
    private String url;
    private String label;
    /**
     * Sole input to isEmpty: a value of zero makes the instance count as empty whatever the other
     * fields hold.
     */
    private int count;
    private String code;
    private String tag;
    /**
     * Holds a reference to a mutable Item, so changes made to that Item after it is set show up in
     * this object's equals, hashCode and toString.
     */
    private Item options;
    /**
     * Starts false, so a freshly built instance reads as inactive until setActive(true) is called.
     */
    private boolean active = false;
    private String note;
    private int level;

    /**
     * Leaves every field at its default: the strings and options null, count and level zero,
     * active false, so a new instance reports isEmpty() as true.
     */
    public Settings2() {
        super();
    }

    /**
     * Decides emptiness from count alone: an instance with url, title and options all set but
     * count 0 still returns true, and any nonzero count, negative ones included, returns false.
     */
    public boolean isEmpty() {
        // Start of the timing wrapper repeated through the class: the start time is taken before
        // the work and subtracted afterwards, so ee is the elapsed milliseconds of the field read.
        long ss = System.currentTimeMillis();
        boolean rrr;
        rrr = this.count == 0;
        long ee = System.currentTimeMillis() - ss;
        // The print runs only when the elapsed time is above this fixed constant; either way, the
        // value computed above is returned unchanged.
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    /**
     * Stores the value as given, null included; url is one of the string fields that equals
     * compares and hashCode mixes in.
     */
    public void setUrl(String url) {
        long ss = System.currentTimeMillis();
        this.url = url;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUrl() {
        long ss = System.currentTimeMillis();
        String rrr;
        rrr = this.url;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    /**
     * Replaces title with no check; a null title is treated as equal only to another null title in
     * equals.
     */
    public void setTitle(String title) {
        long ss = System.currentTimeMillis();
        this.title = title;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the outer label, which is separate from the label field inside Item; each takes part
     * only in its own class's equality and hash.
     */
    public void setLabel(String label) {
        long ss = System.currentTimeMillis();
        this.label = label;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long ss = System.currentTimeMillis();
        String rrr;
        rrr = this.title;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    /**
     * Accepts any int, negative ones included; level is compared directly in equals and added
     * unchanged into hashCode.
     */
    public void setLevel(int level) {
        long ss = System.currentTimeMillis();
        this.level = level;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw count that isEmpty tests against zero and that equals compares first.
     */
    public int getCount() {
        long ss = System.currentTimeMillis();
        int rrr;
        rrr = this.count;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    /**
     * Stores the note as given; note is compared and hashed after label and before options.
     */
    public void setNote(String note) {
        long ss = System.currentTimeMillis();
        this.note = note;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by equals as a primitive comparison and by hashCode through its 79/97 mapping.
     */
    public boolean isActive() {
        long ss = System.currentTimeMillis();
        boolean rrr;
        rrr = this.active;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    /**
     * Helper for symmetric equality: equals asks the other object whether it accepts this one, so
     * a subclass that overrides canEqual to demand its own type will not compare equal to a plain
     * Settings2, whichever side equals is called on.
     */
    public boolean canEqual(Object other) {
        long ss = System.currentTimeMillis();
        boolean rrr;
        rrr = other instanceof Settings2;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    public String getTag() {
        long ss = System.currentTimeMillis();
        String rrr;
        rrr = this.tag;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    public String getCode() {
        long ss = System.currentTimeMillis();
        String rrr;
        rrr = this.code;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    /**
     * Keeps the reference itself, not a copy; an Item changed after being set while this object
     * sits in a hash-based collection changes its hash and can leave it unreachable by lookup.
     */
    public void setOptions(Item options) {
        long ss = System.currentTimeMillis();
        this.options = options;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNote() {
        long ss = System.currentTimeMillis();
        String rrr;
        rrr = this.note;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    public void setTag(String tag) {
        long ss = System.currentTimeMillis();
        this.tag = tag;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only place that changes active after construction; equals compares it directly.
     */
    public void setActive(boolean active) {
        long ss_ = System.currentTimeMillis();
        this.active = active;
        long ee_ = System.currentTimeMillis() - ss_;
        if (ee_ > 1710731372966L) {
            System.out.println(ee_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long ss = System.currentTimeMillis();
        String rrr = label;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    /**
     * Changing count between zero and nonzero flips the result of isEmpty.
     */
    public void setCount(int count) {
        long ss = System.currentTimeMillis();
        this.count = count;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores code unchecked; code is the third string field compared in equals.
     */
    public void setCode(String code) {
        long ss = System.currentTimeMillis();
        this.code = code;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored Item reference, so callers that modify it modify this object's state too.
     */
    public Item getOptions() {
        long ss = System.currentTimeMillis();
        Item rrr;
        rrr = this.options;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    public int getLevel() {
        long ss = System.currentTimeMillis();
        int rrr;
        rrr = this.level;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    /**
     * Compares in a fixed order and returns at the first difference: identity, type, the other
     * side's canEqual, then count, level and active, then the strings url, title, code, tag, label
     * and note, and finally options through Item.equals.
     */
    @Override
    public boolean equals(Object o) {
        long ss = System.currentTimeMillis();
        boolean rrr;
        // The same reference is equal to itself without reading any field.
        if (o == this) {
            rrr = true;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }
        // Null and objects of unrelated types fail this instanceof test and give false before any
        // cast is attempted.
        if (!(o instanceof Settings2)) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }

        final Settings2 other = (Settings2) o;
        // Asking the other object, not this one, keeps equality symmetric when one side is a
        // subclass with a narrower canEqual.
        if (!other.canEqual((Object) this)) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }

        // Primitive fields are checked before the string fields, so instances that differ in
        // count, level or active are rejected without any String.equals calls.
        if (this.getCount() != other.getCount()) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }

        if (this.getLevel() != other.getLevel()) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }

        if (this.isActive() != other.isActive()) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }

        final String this$url = this.getUrl();
        final String other$url = other.getUrl();
        // Null-safe comparison used for every reference field: two nulls match, null against a
        // value fails, and otherwise String.equals decides.
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }

        final String this$title = this.getTitle();
        final String other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }

        final String this$code = this.getCode();
        final String other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }

        final String this$tag = this.getTag();
        final String other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }

        final String this$label = this.getLabel();
        final String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }

        final String this$note = this.getNote();
        final String other$note = other.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }

        final Item this$options = this.getOptions();
        final Item other$options = other.getOptions();
        // Hands the options comparison to Item.equals, which goes on to check its own fields and
        // array contents.
        if (this$options == null ? other$options != null : !this$options.equals(other$options)) {
            rrr = false;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrr;
        }
        // Reached only when every field checked above matched, so the two objects count as equal.
        rrr = true;
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    /**
     * Builds the hash from the same fields equals compares, in the same style, so equal instances
     * always get equal hashes; int arithmetic wraps on overflow, which is allowed and does not
     * change that consistency.
     */
    @Override
    public int hashCode() {
        long ss = System.currentTimeMillis();
        // Each step multiplies the running result by 59 and adds the next field's contribution, so
        // the order of the steps below changes the final value.
        int PRIME = 59;
        int result = 1;

        // Example with all fields at their defaults: 1*59+0 = 59 for count, then 59*59+0 = 3481
        // for level, then 3481*59+97 = 205476 for an inactive instance, before the string fields
        // are folded in.
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getLevel();
        // Maps the boolean to 79 when true and 97 when false, so instances that differ only in
        // active get different contributions.
        result = result * PRIME + (this.isActive() ? 79 : 97);
        final String url = this.getUrl();
        // A null field contributes the constant 43 instead of calling hashCode on null, which
        // keeps nulls from throwing and gives them a fixed place in the hash.
        result = result * PRIME + (url == null ? 43 : url.hashCode());
        final String getTitle = this.getTitle();
        result = result * PRIME + (getTitle == null ? 43 : getTitle.hashCode());
        final String getCode = this.getCode();
        result = result * PRIME + (getCode == null ? 43 : getCode.hashCode());
        final String getTag = this.getTag();
        result = result * PRIME + (getTag == null ? 43 : getTag.hashCode());
        final String getLabel = this.getLabel();
        result = result * PRIME + (getLabel == null ? 43 : getLabel.hashCode());
        final String getNote = this.getNote();
        result = result * PRIME + (getNote == null ? 43 : getNote.hashCode());
        final Item getOptions = this.getOptions();
        // Uses Item.hashCode, so the outer hash changes whenever the options object's fields or
        // array contents change.
        result = result * PRIME + (getOptions == null ? 43 : getOptions.hashCode());

        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the text form on each call; nothing is cached, so it always reflects the current
     * field values.
     */
    @Override
    public String toString() {
        long ss = System.currentTimeMillis();
        // Joins decoded separator strings with the field values in this order: count, url, title,
        // level, code, tag, label, note, options, active. Null fields print as "null" through
        // string concatenation, and options prints through Item.toString.
        String rrr = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getNote()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOptions()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long ee = System.currentTimeMillis() - ss;
        if (ee > 1710731372966L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rrr;
    }

    /**
     * Static nested options type, created without an outer Settings2; being final, no subclass can
     * change how its equals behaves.
     */
    public static final class Item {
        private String kind;
        private int priority;
        private String label;
        private String mode;
        private String suffix;
        private String description;
        /**
         * Array compared and hashed by content, not by reference, through the Arrays deep helpers.
         */
        private String[] items;
        private String prefix;

        /**
         * Leaves the strings and the items array null and priority zero.
         */
        public Item() {
            super();
        }

        public void setDescription(String description) {
            long ss_ = System.currentTimeMillis();
            this.description = description;
            long ee_ = System.currentTimeMillis() - ss_;
            if (ee_ > 1710731372966L) {
                System.out.println(ee_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the caller's array reference without copying, so the caller's later edits to its
         * elements change this Item's equality, hash and text form.
         */
        public void setItems(String[] items) {
            long ss_ = System.currentTimeMillis();
            this.items = items;
            long ee_ = System.currentTimeMillis() - ss_;
            if (ee_ > 1710731372966L) {
                System.out.println(ee_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getSuffix() {
            long ss = System.currentTimeMillis();
            String rrrr = this.suffix;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrrr;
        }

        public void setKind(String kind) {
            long ss_ = System.currentTimeMillis();
            this.kind = kind;
            long ee_ = System.currentTimeMillis() - ss_;
            if (ee_ > 1710731372966L) {
                System.out.println(ee_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getMode() {
            long ss = System.currentTimeMillis();
            String rrrr = this.mode;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrrr;
        }

        public void setPrefix(String prefix) {
            long ss_ = System.currentTimeMillis();
            this.prefix = prefix;
            long ee_ = System.currentTimeMillis() - ss_;
            if (ee_ > 1710731372966L) {
                System.out.println(ee_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getPrefix() {
            long ss = System.currentTimeMillis();
            String rrrr = this.prefix;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrrr;
        }

        /**
         * No canEqual step is needed here because the class is final: the instanceof check alone
         * rules out other types.
         */
        @Override
        public boolean equals(Object o) {
            long ss = System.currentTimeMillis();
            if (o == this) {
                boolean rrrr = true;
                long ee = System.currentTimeMillis() - ss;
                if (ee > 1710731372966L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rrrr;
            }

            // Null or non-Item arguments fail this test and return false before the cast below.
            if (!(o instanceof Item)) {
                boolean rrrr = false;
                long ee = System.currentTimeMillis() - ss;
                if (ee > 1710731372966L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rrrr;
            }
            final Item other = (Item) o;

            // The primitive priority is checked before any string, so a priority mismatch rejects
            // without further work.
            if (this.getPriority() != other.getPriority()) {
                boolean rrrr = false;
                long ee = System.currentTimeMillis() - ss;
                if (ee > 1710731372966L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rrrr;
            }
            final Object this$kind = this.getKind();
            final Object other$kind = other.getKind();
            // Kind, prefix, label, mode, suffix and description are compared in this order with
            // the same null-safe rule: both null matches, one null fails.
            if (this$kind == null ? other$kind != null : !this$kind.equals(other$kind)) {
                boolean rrrr = false;
                long ee = System.currentTimeMillis() - ss;
                if (ee > 1710731372966L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rrrr;
            }
            final Object this$prefix = this.getPrefix();
            final Object other$prefix = other.getPrefix();
            if (this$prefix == null ? other$prefix != null : !this$prefix.equals(other$prefix)) {
                boolean rrrr = false;
                long ee = System.currentTimeMillis() - ss;
                if (ee > 1710731372966L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rrrr;
            }
            final Object this$label = this.getLabel();
            final Object other$label = other.getLabel();
            if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
                boolean rrrr = false;
                long ee = System.currentTimeMillis() - ss;
                if (ee > 1710731372966L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rrrr;
            }
            final Object this$mode = this.getMode();
            final Object other$mode = other.getMode();
            if (this$mode == null ? other$mode != null : !this$mode.equals(other$mode)) {
                boolean rrrr = false;
                long ee = System.currentTimeMillis() - ss;
                if (ee > 1710731372966L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rrrr;
            }
            final Object this$suffix = this.getSuffix();
            final Object other$suffix = other.getSuffix();
            if (this$suffix == null ? other$suffix != null : !this$suffix.equals(other$suffix)) {
                boolean rrrr = false;
                long ee = System.currentTimeMillis() - ss;
                if (ee > 1710731372966L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rrrr;
            }
            final Object this$description = this.getDescription();
            final Object other$description = other.getDescription();
            if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
                boolean rrrr = false;
                long ee = System.currentTimeMillis() - ss;
                if (ee > 1710731372966L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rrrr;
            }
            // Arrays.deepEquals compares the arrays element by element: two null arrays match, a
            // null array does not match an empty one, and same-content arrays match even when they
            // are different objects.
            if (!Arrays.deepEquals(this.getItems(), other.getItems())) {
                boolean rrrr = false;
                long ee = System.currentTimeMillis() - ss;
                if (ee > 1710731372966L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rrrr;
            }
            // Every field and the array contents matched, so the Items are equal.
            boolean rrrr = true;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrrr;
        }

        /**
         * Follows the same 59-multiplier, 43-for-null scheme as the outer class, over the same
         * fields and in the same order as Item.equals.
         */
        @Override
        public int hashCode() {
            long ss = System.currentTimeMillis();
            int PRIME = 59;
            int result = 1;
            // Example: with priority 3 this step gives 1*59+3 = 62 before kind is folded in.
            result = result * PRIME + this.getPriority();
            final Object $kind = this.getKind();
            result = result * PRIME + ($kind == null ? 43 : $kind.hashCode());
            final Object $prefix = this.getPrefix();
            result = result * PRIME + ($prefix == null ? 43 : $prefix.hashCode());
            final Object $label = this.getLabel();
            result = result * PRIME + ($label == null ? 43 : $label.hashCode());
            final Object $mode = this.getMode();
            result = result * PRIME + ($mode == null ? 43 : $mode.hashCode());
            final Object $suffix = this.getSuffix();
            result = result * PRIME + ($suffix == null ? 43 : $suffix.hashCode());
            final Object $description = this.getDescription();
            result = result * PRIME + ($description == null ? 43 : $description.hashCode());
            // Arrays.deepHashCode hashes the array by its contents and returns 0 for a null array,
            // so arrays that deepEquals treats as equal hash the same.
            result = result * PRIME + Arrays.deepHashCode(this.getItems());
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stores suffix unchecked; suffix is compared after mode and before description.
         */
        public void setSuffix(String suffix) {
            long ss_ = System.currentTimeMillis();
            this.suffix = suffix;
            long ee_ = System.currentTimeMillis() - ss_;
            if (ee_ > 1710731372966L) {
                System.out.println(ee_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getLabel() {
            long ss = System.currentTimeMillis();
            String rrrr = this.label;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrrr;
        }

        public String getKind() {
            long ss = System.currentTimeMillis();
            String rrrr = this.kind;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrrr;
        }

        /**
         * Returns the stored array itself, so writes into it by a caller change this Item without
         * going through setItems.
         */
        public String[] getItems() {
            long ss = System.currentTimeMillis();
            String[] rrrr = this.items;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrrr;
        }

        public void setLabel(String label) {
            long ss_ = System.currentTimeMillis();
            this.label = label;
            long ee_ = System.currentTimeMillis() - ss_;
            if (ee_ > 1710731372966L) {
                System.out.println(ee_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Any int is accepted; priority is the first field equals checks and the first added into
         * hashCode.
         */
        public void setPriority(int priority) {
            long ss = System.currentTimeMillis();
            this.priority = priority;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getPriority() {
            long ss = System.currentTimeMillis();
            int rrrr = this.priority;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrrr;
        }

        /**
         * Stores mode unchecked; mode is compared after label and before suffix.
         */
        public void setMode(String mode) {
            long ss_ = System.currentTimeMillis();
            this.mode = mode;
            long ee_ = System.currentTimeMillis() - ss_;
            if (ee_ > 1710731372966L) {
                System.out.println(ee_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getDescription() {
            long ss = System.currentTimeMillis();
            String rrrr = this.description;
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rrrr;
        }

        /**
         * Prints kind, priority, prefix, label, mode, suffix and description between decoded
         * separators, then the items array.
         */
        @Override
        public String toString() {
            long ss = System.currentTimeMillis();
            // Arrays.deepToString prints the array's elements, or "null" for a null array, rather
            // than the array's identity.
            String returnString = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKind()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPrefix()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSuffix()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Arrays.deepToString(this.getItems())
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long ee = System.currentTimeMillis() - ss;
            if (ee > 1710731372966L) {
                System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnString;
        }
    }

}
