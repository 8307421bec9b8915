/*
 * Holds one constant, Keys.value, which StringDecoder.decode produces when the nested interface is
 * initialized.
 */
package unnamed;

public interface StringConstants11 {
   public interface Keys {
      public static final String value = StringDecoder.decode(new byte[]{}, new byte[]{});
   }
}
