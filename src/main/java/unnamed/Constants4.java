/*
 * Holds a compile-time debug flag and two tag strings that StringDecoder builds when the class is
 * initialized.
 */
package unnamed;

/**
 * 常量参数
 */

public final class Constants4 {

    public static final boolean DEBUG_ENABLED = false;

    public static final String PRIMARY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
