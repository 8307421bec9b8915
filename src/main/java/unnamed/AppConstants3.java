/*
 * Holds shared string keys decoded once at class initialisation, plus a fixed protocol version
 * number and a debug flag that is off.
 */
package unnamed;

public final class AppConstants3 {

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int PROTOCOL_VERSION = 30002;
    public static final boolean DEBUG = false;
}
