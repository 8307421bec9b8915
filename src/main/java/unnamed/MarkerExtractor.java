/*
 * Returns the text after a start-marker match, skipping six characters from its index, ending at
 * an end-marker match that lies beyond that point, or null when no start match exists.
 */
package unnamed;

public class MarkerExtractor {

    public static String extractBetween(String input) {
        int start = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start != -1) {
            int end = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (end != -1) {
                int innerStart = start + 6;
                if (innerStart < end) {
                    return input.substring(innerStart, end);
                }
                // When the first end-marker match is not past innerStart, the last match is tried;
                // failing that, everything after start+6 is returned.
                int lastIdx = input.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (lastIdx != -1 && innerStart < lastIdx) {
                    return input.substring(innerStart, lastIdx);
                }
            }
            return input.substring(start + 6);
        }
        return null;
    }
}
