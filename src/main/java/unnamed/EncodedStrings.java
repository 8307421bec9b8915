/*
 * Holds a fixed set of string constants, each produced by passing a pair of byte arrays to
 * StringDecoder.decode. The initializers are method calls rather than compile-time constants, so
 * their values are not inlined into callers. The first read of any field initializes the interface
 * and runs every decode call in declaration order. Later reads return the stored strings without
 * decoding again.
 */
package unnamed;

/**
 * Fields declared in an interface are implicitly public, static and final, so the explicit
 * modifiers change nothing and every class that reads them sees the same instances.
 */
public interface EncodedStrings {
    /**
     * If StringDecoder.decode throws for any pair, interface initialization fails with
     * ExceptionInInitializerError, and every later access to any of these fields fails as well,
     * not just the faulty one.
     */
    public static final String encodedString01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString15 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString16 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString17 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString18 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString19 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString20 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString21 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString22 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

}
