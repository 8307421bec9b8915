/*
 * Groups string constants that StringDecoder.decode produces when the interfaces initialize:
 * baseKey at the top level and eight more in the nested Keys interface.
 */
package unnamed;

public interface StringConstants12 {

   String baseKey = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * Interface fields are implicitly public static final, so each key is decoded once when Keys is
    * initialized.
    */
   interface Keys {

      String keyOne = StringDecoder.decode(new byte[] {}, new byte[] {});
      String keyTwo = StringDecoder.decode(new byte[] {}, new byte[] {});
      String keyThree = StringDecoder.decode(new byte[] {}, new byte[] {});
      String keyFour = StringDecoder.decode(new byte[] {}, new byte[] {});
      String keyFive = StringDecoder.decode(new byte[] {}, new byte[] {});
      String keySix = StringDecoder.decode(new byte[] {}, new byte[] {});
      String keySeven = StringDecoder.decode(new byte[] {}, new byte[] {});
      String keyEight = StringDecoder.decode(new byte[] {}, new byte[] {});

   }
}
