/*
 * Holds one immutable string set at construction. getValue and getContent both return that same
 * field, and toString places it between two decoded text pieces, followed by Object's default
 * form.
 */
package unnamed;

import androidx.annotation.NonNull;

public class StringHolder
{
    /**
     * Final and set only by the constructor, so all three methods see one value for the object's
     * life; it may be null, which toString prints as null.
     */
    private final String value;
    
    public StringHolder(final String value) {
        this.value = value;
    }
    
    public String getValue() {
        final long n = 1710731372975L;
        final long currentTimeMillis = System.currentTimeMillis();
        final String value = this.value;
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > n) {
            System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    public String getContent() {
        final long n = 1710731372975L;
        final long currentTimeMillis = System.currentTimeMillis();
        final String value = this.value;
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > n) {
            System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    @NonNull
    @Override
    public String toString() {
        final long n = 1710731372975L;
        final long currentTimeMillis = System.currentTimeMillis();
        // super.toString() is Object's version (class name, an @ and the hex hash code), so the
        // result names the instance as well as the value.
        final String string = super.toString();
        final String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.value + StringDecoder.decode(new byte[] {}, new byte[] {}) + string;
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > n) {
            System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
