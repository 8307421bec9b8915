/*
 * Holds 28 shared string constants, each filled in by a call to StringDecoder.decode while the
 * class initializes, so callers read them as static fields rather than decoding at each use.
 */
package unnamed;

/**
 * The fields come from a method call rather than literals, so they are not compile-time constants;
 * reading any of them from another class triggers initialization of this class, which runs all 28
 * decode calls in declaration order.
 */
public class TextConstants {
    /**
     * If any decode call throws, class initialization fails with ExceptionInInitializerError and
     * later accesses to this class raise NoClassDefFoundError, so no field can be read on its own.
     */
    public static final String sharedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedText27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This field is assigned last; code run from decode during initialization that read a field
     * declared below its current one would see null.
     */
    public static final String sharedText28 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
