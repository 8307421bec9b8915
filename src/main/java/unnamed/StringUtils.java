/*
 * Turns a null string into the empty string and returns any other string unchanged, so callers can
 * skip null checks.
 */
package unnamed;

public class StringUtils {

    public static String nullToEmpty(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            str = "";
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1710731372998L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return str;
    }

}
