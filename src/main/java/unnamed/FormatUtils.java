/*
 * Static number helpers that share no state. formatFileSize divides by 1024 up to four times,
 * stopping at the first value under 1024, and rounds it half-up through BigDecimal to the given
 * scale. The other helpers round to one decimal, find an array's maximum, check for digits only,
 * and wrap String.format with patterns from StringDecoder.decode.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {
    // 带倍可读文件大小
    public static String formatFileSize(double fileSize, int scale) {
        // 小于 1 kb
        if (fileSize / 1024 < 1d) {
            // Below 1024, including any negative input, the raw double is concatenated unrounded
            // and scale is ignored, so 512 gives "512.0" plus the decoded string.
            return fileSize + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Each division moves one unit step; 3,145,728 becomes 3072, then 3.0, which fails the
        // next check's 1024 limit and returns "3.00" at scale 2.
        fileSize /= 1024;

        // 小于 1M
        if (fileSize / 1024 < 1d) {
            // Going through Double.toString keeps the short decimal form, so 1.005 stays 1.005 and
            // rounds half-up to 1.01 at scale 2 instead of the binary expansion's 1.00.
            return new BigDecimal(Double.toString(fileSize)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        fileSize /= 1024;

        // 小于 1 GB
        if (fileSize / 1024 < 1d) {
            return new BigDecimal(Double.toString(fileSize)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        fileSize /= 1024;

        // 小于 1 TB
        if (fileSize / 1024 < 1d) {
            return new BigDecimal(Double.toString(fileSize)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        fileSize /= 1024;

        // Everything from 1024 to the fourth power upward lands here however large; 2 to the 50th
        // divides down to 1024 and returns "1024.00" at scale 2.
        return new BigDecimal(Double.toString(fileSize)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Half-up rounds away from zero on ties, so 2.35 gives 2.4 and -2.35 gives -2.4.
     */
    public static double roundToOneDecimal(double value) {
        // 创建 BigDecimal 对象
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value));
        // 设置小数位数为 1 位，并使用四舍五入
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        // 将 BigDecimal 转换为 double 并返回
        return bigDecimal.doubleValue();
    }

    public static int findMax(int[] arr){
        // arr[0] is read before the loop, so an empty array throws ArrayIndexOutOfBoundsException;
        // the loop then compares element 0 again without effect.
        int max = arr[0];
        for (int num : arr){
            if (num > max){
                max = num;
            }
        }
        return max;
    }

    /**
     * String.format with no Locale argument uses the default format locale, so separators can
     * differ between devices.
     */
    public static String formatDouble(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        // An empty string skips the loop and returns true; signs and decimal points return false,
        // while Character.isDigit also accepts non-ASCII Unicode digits.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String formatDecimal(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String formatNumber(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }
}
