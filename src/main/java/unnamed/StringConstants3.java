/*
 * Holds string keys that StringDecoder.decode produces when the class and its nested interface
 * initialize, for other classes to look up. The constantKey fields are final and fixed after
 * initialization, while the settingKey fields stay reassignable. The Keys interface initializes on
 * its own when one of its fields is first read. No field is a compile-time constant, so every read
 * goes through these classes rather than a copy inlined into the caller.
 */
package unnamed;

/**
 * Reading any static field here runs the whole static initializer, which decodes every constantKey
 * and settingKey field in source order. If any decode call throws, class initialization fails with
 * ExceptionInInitializerError, and later uses of the class then fail with NoClassDefFoundError.
 */
public class StringConstants3 {

    /**
     * The value comes from a method call, so it is not a constant expression: callers cannot use
     * it as a switch case label, and a change in the decoded value reaches them without
     * recompiling them.
     */
    public static final String constantKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey47 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey51 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Interface fields are implicitly public, static and final. Keys initializes as a separate
     * class, so reading StringConstants3 fields does not decode these two, and reading one of
     * these does not decode the outer fields.
     */
    public interface Keys {
        /**
         * Decoded on the first read of a Keys field, not when StringConstants3 loads; if no code
         * reads Keys, this decode never runs.
         */
        String nestedKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nestedKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These fields are not final, so any code can reassign them at runtime and later reads see the
     * new value. Nothing synchronizes them, so a write on one thread has no visibility guarantee
     * for readers on another.
     */
    public static String settingKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String settingKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String settingKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String settingKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String settingKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String settingKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String settingKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String settingKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String settingKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String settingKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Last initializer to run; once it completes the class is fully initialized, and the JVM's
     * class-initialization lock makes these initial values visible to every thread that then uses
     * the class.
     */
    public static String settingKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
