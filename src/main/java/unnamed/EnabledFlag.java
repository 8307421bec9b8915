/*
 * Wraps one boolean fixed at construction; the field is final, so getEnabled always returns the
 * value that was passed to the constructor.
 */
package unnamed;

public class EnabledFlag {
    private final boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
