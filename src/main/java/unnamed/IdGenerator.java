/*
 * Produces identifiers: a hex digest over the device's Android ID, a random UUID and two clock
 * readings, plus a random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {

    public static String generateUniqueId() {
        
        // If the Android ID lookup throws, this empty default stays, so the digest input comes
        // from the UUID and clocks alone.
        String androidId = "";
        try {
            androidId = DeviceInfo.getAndroidId(ModuleRegistry.getModule(AppConfig3.class).getApplication());
        }
        catch (Exception ignored) {}

        String string = androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        return HashUtil.digestHex(string);
    }

    // 生成9位随机数
    public static int randomNineDigits() {
        Random random = new Random(System.nanoTime() );

        // nextInt(899999999) gives 0 to 899999998, so the result lies in 100000000 to 999999998
        // and always has nine digits.
        return random.nextInt(899999999) + 100000000;
    }
}
