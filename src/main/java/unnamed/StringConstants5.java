/*
 * Holds eight shared strings, each produced by one StringDecoder.decode call on a pair of byte
 * arrays.
 */
package unnamed;

/**
 * These fields are implicitly public static final but not compile-time constants, so the first
 * access to any field runs every decode call.
 */
public interface StringConstants5 {

    // Encoded string constants, decoded when the interface is initialized
    String constantStringOne =   StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStringTwo =   StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStringThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStringFour =  StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStringFive =  StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStringSix =   StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStringSeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The calls run in declaration order, and an exception from any one of them fails
     * initialization of the whole interface.
     */
    String constantStringEight = StringDecoder.decode(new byte[]{}, new byte[]{});
}
