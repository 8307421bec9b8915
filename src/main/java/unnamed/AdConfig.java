/*
 * Holds fixed constants: a status code, a disabled debug flag, and three strings that
 * StringDecoder.decode produces once, when the class is initialized.
 */
package unnamed;

public final class AdConfig {

    public static final int STATUS_CODE = 30002;

    public static final boolean DEBUG = false;

    public static final String ENCODED_VALUE_1 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String ENCODED_VALUE_2 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String ENCODED_VALUE_3 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
