/*
 * Holds fixed settings: a debug flag set to false, default port 30042, and three labels built by
 * StringDecoder when the class initializes.
 */
package unnamed;

public final class AppConstants2 {
    public static final boolean debugMode = false;
    public static final int defaultPort = 30042;
    public static final String labelOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String labelTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String labelThree = StringDecoder.decode(new byte[]{}, new byte[]{});
}
