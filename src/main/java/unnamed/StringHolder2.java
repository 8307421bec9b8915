/*
 * Holds one mutable String and gives it value-based equality, hashing and a text form. equals and
 * hashCode both read the field through getValue, so two holders match exactly when their strings
 * are equal or both are null. canEqual lets equals ask the other object whether it accepts this
 * type, which keeps equality symmetric if a subclass narrows it. Every method times its own body
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

public class StringHolder2 {
    /**
     * May be null; equals and hashCode treat null as a distinct value rather than failing on it.
     */
    private String value;

    public void setValue(String value) {
        long ts = System.currentTimeMillis();
        this.value = value;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long ts = System.currentTimeMillis();
        String result = this.value;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        long ts = System.currentTimeMillis();
        long elapsed;
        if (o == this) {
            elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1710731372965L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof StringHolder2)) {
            elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1710731372965L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final StringHolder2 other = (StringHolder2) o;
        // The question goes to the other object, not this one, so a subclass that overrides
        // canEqual can refuse a plain holder and a.equals(b) still agrees with b.equals(a).
        if (!other.canEqual(this)) {
            elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1710731372965L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$value = this.getValue();
        final Object other$value = other.getValue();
        // Null-safe comparison: both null counts as equal; if only this side is null, control
        // falls through to the final false; otherwise String.equals decides and returns false when
        // the other value is null.
        if (this$value == null) {
            if (other$value == null) {
                elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1710731372965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (this$value.equals(other$value)) {
            elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1710731372965L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public int hashCode() {
        long ts = System.currentTimeMillis();
        // With one field the result is 1 * 59 plus the field hash: a null value gives 59 + 43 =
        // 102, and "a" gives 59 + 97 = 156; equal holders always hash alike because both paths use
        // the same getValue result.
        final int PRIME = 59;
        int result = 1;
        final Object $value = this.getValue();
        result = result * PRIME + ($value == null ? 43 : $value.hashCode());
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean canEqual(final Object other) {
        long ts = System.currentTimeMillis();
        // instanceof is false for null, so canEqual(null) returns false.
        boolean semCanEqual = other instanceof StringHolder2;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return semCanEqual;
    }

    @Override
    public String toString() {
        long ts = System.currentTimeMillis();
        // The field sits between two decoded pieces; string concatenation renders a null value as
        // the text "null" rather than throwing.
        String sem = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sem;
    }
}
