/*
 * Static helpers for string emptiness checks, quiet closing, digit counting, number formatting and
 * clamping. Only abbreviateNumber depends on another helper here: it uses countDigits to decide
 * whether to abbreviate.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    /**
     * 判空方法
     *
     * @param target 被判断空的对象
     * @return true：空对象，false：非空对象
     */
    public static boolean isEmpty(@Nullable final CharSequence target) {

        return (target == null) || (target.length() == 0);
    }

    /**
     * 关闭IO对象
     *
     * @param closeable (输入或输出流)
     */
    public static void closeQuietly(Closeable closeable) {

        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Only IOException is caught here, and it is printed rather than rethrown. Runtime
                // exceptions thrown by close() still reach the caller.
                e.printStackTrace();
            }
        }
    }

    public static int countDigits(int value) {
        // The digit count comes from floor(log10)+1 through the int cast: 999 gives 2.9996+1,
        // which truncates to 3, and 1000 gives 4. Zero and negative values return 0.
        return value <= 0 ? 0 : (int) (Math.log10(value) + 1);
    }

    public static int countDigitsLong(long value) {
        return value <= 0L ? 0 : (int) (Math.log10(value) + 1);
    }

    /**
     * 判断对象是否相等
     *
     * @param target1 对象
     * @param target2 对象
     * @return true: 相等, false: 不相等
     */
    public static boolean equalsSafe(Object target1, Object target2) {
        // Identical references, including two nulls, are equal. If only target1 is null the result
        // is false, and target2 == null is passed to equals() as usual.
        return target1 == target2 || target1 != null && target1.equals(target2);
    }

    public static String formatDouble(double value) {
        // Locale.CHINESE fixes the separators the pattern produces, whatever the device locale.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * 数值位数超过 maxLen 时返回缩写文本，否则返回原数值
     *
     * @param value  原数值
     * @param maxLen 数值最大位数
     * @return 结果
     */
    public static String abbreviateNumber(int value, int maxLen) {
        int len = CommonUtils.countDigits(value);
        // Example: value 12345 with maxLen 3 has 5 digits, so the result is the decoded piece
        // repeated 3 times plus the suffix. Negative values count as 0 digits, so they are never
        // abbreviated.
        if (len > maxLen) {
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i <= maxLen; i++) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return builder.toString();
        } else {
            return String.valueOf(value);
        }
    }

    public static int clampInt(int num, int min, int max) {
        // The min check runs first, so if min > max, clampInt(5, 10, 0) returns 10.
        if (num < min) {
            return min;
        } else if (num > max) {
            return max;
        }
        return num;
    }

    public static float clampFloat(float num, float min, float max) {
        if (num < min) {
            return min;
        } else if (num > max) {
            return max;
        }
        return num;
    }
}
