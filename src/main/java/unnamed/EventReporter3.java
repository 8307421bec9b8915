/*
 * Callback contract for reporting a start, a result with an int code, and a flag query returning
 * int.
 */
package unnamed;

public interface EventReporter3 {
    String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    void reportStart(String str, String str2, String str3);

    void reportResult(String str, String str2, String str3, int i, String str4);

    int reportFlags(String str, String str2, String str3, boolean isStyle, boolean isConfig);
}
