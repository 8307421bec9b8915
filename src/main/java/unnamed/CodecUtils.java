/*
 * Wraps the Convert library's aEn1 and aDe1 string transforms and returns an empty string for null
 * or empty input instead of calling them. Any exception thrown by Convert reaches the caller
 * unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class CodecUtils {
    public static String encode(String src) throws Exception {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so encode(null) and encode("") both return
        // "" without calling Convert.
        if (TextUtils.isEmpty(src)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731373007L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = Convert.aEn1(src);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731373007L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static String decode(String src) throws Exception {
        long start = System.currentTimeMillis();
        // Same guard as encode: decode(null) returns "", so callers never get null back for empty
        // input.
        if (TextUtils.isEmpty(src)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731373007L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = Convert.aDe1(src);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731373007L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
