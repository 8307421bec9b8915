/*
 * Groups eight shared strings as interface constants; each is decoded once when the interface is
 * initialized on first use of a field, because the initializers are method calls rather than
 * compile-time constants.
 */
package unnamed;

public interface StringConstants7 {

    String textOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    String textTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    String textThree = StringDecoder.decode(new byte[]{}, new byte[]{});

    String textFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    String textFive = StringDecoder.decode(new byte[]{}, new byte[]{});

    String textSix = StringDecoder.decode(new byte[]{}, new byte[]{});

    String textSeven = StringDecoder.decode(new byte[]{}, new byte[]{});

    String textEight = StringDecoder.decode(new byte[]{}, new byte[]{});
}
