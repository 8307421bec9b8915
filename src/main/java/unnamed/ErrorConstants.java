/*
 * Holds a fixed error code and a text value decoded once when the class loads.
 */
package unnamed;

public class ErrorConstants {
    public static final String TEXT;

    public static final int ERROR_CODE = 1008;

    static {
        final byte[] dst = new byte[]{};
        final byte[] src = new byte[]{};
        TEXT = StringDecoder.decode(dst, src);
    }
}
