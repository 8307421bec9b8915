/*
 * Holds one shared string constant, decoded once when Strings initialises.
 */
package unnamed;

public interface Constants3 {

    public interface Strings {

        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
