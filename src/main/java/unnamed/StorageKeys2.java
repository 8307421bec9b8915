/*
 * Holds one shared constant string key.
 */
package unnamed;

public interface StorageKeys2 {

    String DEFAULT_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});

}
