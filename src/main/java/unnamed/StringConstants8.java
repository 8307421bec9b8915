/*
 * Holds string constants produced by StringDecoder.decode when each interface is initialized,
 * grouped into a top-level pair, a single label and a set of keys.
 */
package unnamed;

/**
 * Encoded string constants.
 */
public interface StringConstants8 {

  /**
   * Interface fields are implicitly public static final, but because the value comes from a method
   * call it is not a compile-time constant: javac does not inline it into callers, and it cannot
   * serve as a switch case label.
   */
  String PREF_KEY_MAIN =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});
  /**
   * Initialized together with PREF_KEY_MAIN, in declaration order, the first time either field is
   * read.
   */
  String PREF_KEY_ALT =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  /** Single encoded string constant. */
  interface LabelStrings {
    /**
     * A nested interface initializes on its own, so reading LABEL_DEFAULT does not run the
     * decoding for the outer fields or for KeyStrings.
     */
    String LABEL_DEFAULT =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
  }

  /** Encoded string constants (27 entries). */
  interface KeyStrings {
    /**
     * All keys are decoded in one pass on the first read of any KeyStrings field; an exception
     * from any decode call leaves the interface unusable, and later reads fail with
     * NoClassDefFoundError.
     */
    String KEY_01 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_02 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_03 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_04 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_05 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_06 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_07 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_08 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_09 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_10 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_11 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_12 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_13 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_14 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_15 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_16 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_17 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_18 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_19 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_20 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_21 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_22 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_23 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_24 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_25 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    String KEY_26 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    /**
     * The last key is decoded after the other 26, since interface fields initialize in textual
     * order.
     */
    String KEY_27 =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {});
  }
}
