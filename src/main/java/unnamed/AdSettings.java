/*
 * Declares four string key constants and the operations an ad settings store offers: saving and
 * counting id sets, enabling, checks for validity and readiness, reset and entry removal, with no
 * state or behavior of its own.
 */
package unnamed;

import java.util.Set;

public interface AdSettings {

    String KEY_ID_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_ID_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_ID_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_ID_D = StringDecoder.decode(new byte[]{}, new byte[]{});

    void saveIds(Set<String> set);

    int countIds(Set<String> alwaysIds);

    void setEnabled(boolean enable);

    boolean isValid(String id);

    boolean isReady();

    String getAdType();

    void reset();

    void removeEntry(String keyExcludeTag);
}
