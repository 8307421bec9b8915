/*
 * Holds app-wide settings: a key, a secret and a channel decoded at class load, plus a debug flag
 * and a version code that are compile-time constants, so callers must be recompiled to see a
 * change.
 */
package unnamed;

public final class AppConfig2 {
    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010110;
}
