/*
 * Declares one default key string, computed when the interface is initialized.
 */
package unnamed;

public interface ResourceKeys {
    String KEY_DEFAULT = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
