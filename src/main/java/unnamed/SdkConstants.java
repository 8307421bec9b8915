/*
 * Holds fixed settings and three strings decoded by StringDecoder once, when the class is first
 * initialized.
 */
package unnamed;

public final class SdkConstants {

  public static final boolean DEBUG = false;
  /**
   * A compile-time constant, so callers hold a copy of the value and must be recompiled if it
   * changes.
   */
  public static final int SDK_VERSION_CODE = 5010308;
  public static final String
      ENCODED_TEXT_1 =
      StringDecoder.decode(new byte[]{},
                           new byte[]{});
  public static final String
      ENCODED_TEXT_2 =
      StringDecoder.decode(new byte[]{},
                           new byte[]{});
  public static final String
      ENCODED_TEXT_3 =
      StringDecoder.decode(new byte[]{},
                           new byte[]{});
}
