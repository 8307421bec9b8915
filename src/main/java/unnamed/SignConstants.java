/*
 * Holds eight string constants, FIRST through EIGHTH, each built by StringDecoder.decode when the
 * interface is initialized; as interface fields they are implicitly public, static and final.
 */
package unnamed;

public interface SignConstants {

	String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});

	String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

	String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

	String FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});

	String FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});

	String SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});

	String SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});

	String EIGHTH = StringDecoder.decode(new byte[]{}, new byte[]{});
}
