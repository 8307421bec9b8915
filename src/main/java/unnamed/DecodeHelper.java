/*
 * Passes an encoded string straight to TextDecoder.decode and returns that result unchanged,
 * adding no decoding of its own.
 */
package unnamed;

public class DecodeHelper {
    /**
     * 解码
     */
    public static String decode(String encrypted) {
        long j = System.currentTimeMillis();
        String decode = TextDecoder.decode(encrypted);
        long time = System.currentTimeMillis() - j;
        if (time > 1710731372881L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }
}
