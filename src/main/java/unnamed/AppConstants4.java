/*
 * Holds a DEBUG switch fixed at false and two keys that are computed once when the class loads.
 */
package unnamed;

public final class AppConstants4 {
    public static final boolean DEBUG = false;
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
