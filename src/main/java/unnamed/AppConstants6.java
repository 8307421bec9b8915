/*
 * Holds two shared defaults: a configKey string from StringDecoder.decode, and baseCode, a parsed
 * number plus 100000.
 */
package unnamed;

public interface AppConstants6 {
    interface Defaults {
        String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        int baseCode = Integer.parseInt(StringDecoder.decode(new byte[]{},
                new byte[]{})) + 100000;
    }
}
