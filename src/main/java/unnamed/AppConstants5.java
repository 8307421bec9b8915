/*
 * Holds compile-time constants: a debug switch fixed to false, a config version, and three profile
 * key strings.
 */
package unnamed;

public final class AppConstants5 {
    public static final boolean DEBUG_ENABLED = false;
    public static final int CONFIG_VERSION = 30001;
    /**
     * Unlike the two fields above, these are computed by a call when the class is initialized.
     */
    public static final String KEY_PROFILE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_PROFILE_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_PROFILE_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
