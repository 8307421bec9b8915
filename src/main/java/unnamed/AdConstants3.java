/*
 * Holds shared constants: a debug flag switched off, a numeric version code, and three
 * configuration strings that StringDecoder produces when the class initializes.
 */
package unnamed;

public final class AdConstants3 {

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 30042;

    public static final String CONFIG_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_PATH = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONFIG_TOKEN = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
