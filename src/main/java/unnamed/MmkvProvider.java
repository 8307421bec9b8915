/*
 * Returns the MMKV storage that MmkvFactory.getStorage gives for the passed name, with no caching
 * or checks of its own.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvProvider {
    public static MMKV getMmkv(String str) {
        long time1 = System.currentTimeMillis();
        MMKV storage = MmkvFactory.getStorage(str);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372585L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return storage;
    }
}
