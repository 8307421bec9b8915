/*
 * Opens MMKV stores whose IDs begin with a suffix taken from the current process name. The suffix
 * is worked out once on first use and cached in a static field. getStorage always makes sure the
 * suffix is set before it builds the ID.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvFactory {
    /**
     * Null means the suffix has not been computed yet. The field is not synchronized, but the
     * value comes only from the process name, so threads that race here compute the same result.
     */
    private static String processSuffix;

    public static MMKV getStorage(String name) {
        long t = System.currentTimeMillis();
        initProcessSuffix();
        // The ID is the process suffix followed by the caller's name. The same name used in
        // differently named processes can therefore open separate stores.
        MMKV mmkv = MMKV.mmkvWithID(processSuffix + name);
        long l = System.currentTimeMillis() - t;
        if (l > 1710731372997L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mmkv;
    }

    private static void initProcessSuffix() {
        long t = System.currentTimeMillis();
        if (processSuffix != null) {
            long l = System.currentTimeMillis() - t;
            if (l > 1710731372997L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        // Process names without the marker get an empty prefix. Otherwise the prefix is the
        // process name, rewritten by a regular-expression replaceAll, followed by a fixed tail.
        if (!currentProcessName.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            processSuffix = "";
            long l = System.currentTimeMillis() - t;
            if (l > 1710731372997L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        processSuffix = currentProcessName.replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}))+StringDecoder.decode(new byte[]{},new byte[]{});
        long l = System.currentTimeMillis() - t;
        if (l > 1710731372997L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
