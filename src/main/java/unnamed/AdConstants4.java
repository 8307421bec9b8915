/*
 * Fixed SDK values: a debug flag that is off, a numeric version code, and three configuration keys
 * that StringDecoder builds when the class initializes.
 */
package unnamed;

public final class AdConstants4 {

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 3020000;

    public static final String CONFIG_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});

}
