/*
 * Two string constants, each decoded once at interface initialization.
 */
package unnamed;

public interface ConfigKeys3 {

    String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
}
