/*
 * Holds two string constants, each decoded once when the class initializes.
 */
package unnamed;

public class PrefKeys3 {

    public static final String PREF_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String PREF_FILE =StringDecoder.decode(new byte[]{},new byte[]{});
}
