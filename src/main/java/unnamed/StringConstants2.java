/*
 * Holds fifteen string constants, text01 to text15, each produced by StringDecoder.build from a
 * pair of byte arrays.
 */
package unnamed;

public interface StringConstants2 {
    /**
     * Interface fields are implicitly public, static and final, but because their values come from
     * a method call they are not compile-time constants. They are computed once, when the
     * interface is initialized, and are read from there rather than inlined into the classes that
     * use them.
     */
    public static final String text01 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text02 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text03 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text04 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text05 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text06 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text07 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text08 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text09 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text10 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text11 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text12 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text13 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text14 = StringDecoder.build(new byte[]{}, new byte[]{});
    public static final String text15 = StringDecoder.build(new byte[]{}, new byte[]{});
}
