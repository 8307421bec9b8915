/*
 * Static helpers that build styled CharSequences (strikethrough, two-colour and two-size spans),
 * format numbers as short text, and hard-wrap text for a TextView by inserting line breaks
 * according to measured character widths. Several methods take their format pattern or regex from
 * StringDecoder.decode, so their output shape is set there. formatPrice and formatTwoDecimals
 * round through BigDecimal and then hand off to formatDouble. setWrappedText runs cleanText first,
 * and setWrappedTextAuto passes a width of 0 so that setWrappedText measures the view itself.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {

    /**
     * str1 must be non-null: concatenation would turn null into "null", but str1.length() sets the
     * span start and would throw. Example: "¥9" + "19" gives "¥919" with the strikethrough
     * covering indices 2 to 4.
     */
    public static CharSequence concatStrikethrough(CharSequence str1, CharSequence str2) {
        // 先把两个 CharSequence 拼接成一个普通的 String
        String s = "" + str1 + str2;

        // 长度大于1时才应用删除线跨度
        if (s.length() > 1) {
            // 用拼接后的字符串创建 SpannableString
            SpannableString spannableString = new SpannableString(s);

            // 创建一个删除线 Span 对象
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();


            spannableString.setSpan(
                    strikethroughSpan,
                    str1.length(), // 从 str1 结束的地方开始
                    s.length(),    // 到最后结束
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            return spannableString;
        } else {
            // 否则直接返回拼接后的字符串，不加删除线
            return s;
        }
    }


    /**
     * "25000" is at least 10,000, so 2.5 goes to the decoded pattern; "1500000" gives 1.5 via the
     * million branch; "9999" and negative numbers come back unchanged.
     */
    public static String formatLargeNumber(String numberStr) {
        try {
            int number = Integer.parseInt(numberStr);
            if (number >= 1_000_000) {
                double result = number / 1_000_000.0;
                return String.format(StringDecoder.decode(new byte[]{},new byte[]{}), result);
            } else if (number >= 10_000) {
                double result = number / 10_000.0;
                return String.format(StringDecoder.decode(new byte[]{},new byte[]{}), result);
            } else {
                return numberStr;
            }
        } catch (Exception e) {
            // Non-numeric, blank or out-of-int-range input lands here and yields an empty string
            // rather than an exception.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * String.valueOf(3.0) is "3.0". When the text ends with the decoded suffix, the int cast
     * truncates the value, and values beyond int range saturate at Integer.MAX_VALUE or MIN_VALUE.
     */
    public static String formatDouble(double value) {
        String str = String.valueOf(value);
        if (str.endsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            return String.valueOf((int) value);
        } else {
            return str;
        }
    }

    /**
     * The cleaned text is what gets wrapped, but the measuring step and the early return both use
     * the raw label.
     */
    public static void setWrappedText(TextView textView, String label, int maxWidth) {
        String text = cleanText(label);
        // 获取TextView的画笔
        Paint paint = textView.getPaint();

        // 如果 maxWidth 为 0，则直接让 TextView 自己测量尺寸
        if (maxWidth == 0) {
            textView.setText(label);
            // UNSPECIFIED in both dimensions lets the view take the natural width of the label, so
            // the wrap width becomes that width minus horizontal padding.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthMeasureSpec, widthMeasureSpec);
            int measuredWidth = textView.getMeasuredWidth();
            int paddingLeft = textView.getPaddingLeft();
            int paddingRight = textView.getPaddingRight();

            // 计算 TextView 的可用宽度
            maxWidth = measuredWidth - paddingLeft - paddingRight;
        }

        float totalWidth = maxWidth; // 使用 float 类型以便于后续的宽度计算

        // 如果 TextView 的可用宽度小于或等于 0，即无法显示文字，则直接设置文字并返回
        if ((int) totalWidth <= 0) {
            textView.setText(label);
            return;
        }

        // 按换行符分割文本
        String[] lines = text.replaceAll("\r", "").split("\n");
        StringBuilder wrappedText = new StringBuilder();

        // 对每一行进行处理，检查是否超出TextView宽度
        for (String line : lines) {
            float lineWidth = paint.measureText(line); // 获取当前行的宽度
            if (lineWidth <= totalWidth) {
                // 如果当前行的宽度小于等于TextView的宽度，直接添加
                wrappedText.append(line);
            } else {
                // 如果当前行的宽度超过了TextView的宽度，需要拆分这一行的文本
                float currentWidth = 0;

                // 遍历每个字符，逐一检查宽度
                for (int ci = 0; ci != line.length(); ci++) {
                    char c = line.charAt(ci);
                    float charWidth = paint.measureText(String.valueOf(c));
                    currentWidth += charWidth;
                    // The second test places a character that starts a new row even if it is wider
                    // than the whole width; without it, that character would loop forever.
                    // Example: width 100 and 30-pixel characters give 30, 60 and 90, then 120
                    // breaks the row.
                    if (currentWidth <= totalWidth || currentWidth == charWidth) {
                        // 如果当前字符加进去后宽度仍小于等于TextView的宽度，或它是新一行的首个字符（比整行还宽也只能放在这一行），添加该字符
                        wrappedText.append(c);
                    } else {
                        // 一旦宽度超出，就换行
                        wrappedText.append("\n");
                        // Steps back so the loop increment lands on the same character, which is
                        // then measured again from zero on the new row.
                        ci--; // 在下一行重新处理当前字符
                        currentWidth = 0; // 重置当前宽度
                    }
                }
            }
            // 在每一行后添加换行符
            wrappedText.append("\n");
        }

        // 如果清理后的文本不以换行符结尾，则删除最后一个换行符
        if (!text.endsWith("\n")) {
            // cleanText trims trailing whitespace, so the text never ends in a newline and this
            // always removes the last newline appended. For empty text, "\n" becomes "".
            wrappedText.deleteCharAt(wrappedText.length() - 1);
        }


        // 设置处理后的带自动换行的文本
        textView.setText(wrappedText.toString());
    }



    // 参数：TextView、原始文本
    public static void setWrappedTextAuto(TextView textView, String originalText) {
        // 直接调用 setWrappedText，并传入宽度为 0，让它自动测量
        setWrappedText(textView, originalText, 0);
    }

    /**
     * Checks if a given string matches a specific pattern.
     * @param text The input string to be checked.
     * @return True if the whole input string matches the pattern, false otherwise.
     */
    public static boolean matchesPattern(String text) {
        // The pattern is recompiled on every call; a null text throws from matcher.
        String regex = StringDecoder.decode(new byte[]{},new byte[]{});
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    public static CharSequence formatTwoDecimals(double value) {
        // 使用 BigDecimal 保留两位小数
        BigDecimal formattedValue = new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP);

        // 返回字符串形式
        return TextFormatUtils.formatDouble(formattedValue.doubleValue());
    }

    /**
     * Each replaceAll treats its first argument as a regex and its second as a replacement where $
     * and backslash are special; null input throws.
     */
    public static String cleanText(String input) {
        // 依次替换若干字符串
        String cleaned = input.replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

        // 删除与该正则匹配的内容
        String emojiRegex = StringDecoder.decode(new byte[]{},new byte[]{});
        cleaned = cleaned.replaceAll(emojiRegex, "");

        // 去除首尾空格
        return cleaned.trim();
    }


    public static CharSequence formatPrice(double value) {
        // The negated comparison maps NaN, negatives and -0.0 to 0. Positive infinity still
        // reaches BigDecimal, which rejects it.
        if (!(value > 0)) {
            value = 0;
        }

        // 使用 BigDecimal 保留两位小数
        BigDecimal formattedValue = new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP);

        // 返回字符串形式
        return TextFormatUtils.formatDouble(formattedValue.doubleValue());
    }

    /**
     * valueOf returns the same object when value is already a SpannableStringBuilder, so the spans
     * then go onto the caller's builder. position must lie between 0 and value.length() or setSpan
     * throws.
     */
    public static SpannableStringBuilder concatWithColors(CharSequence value, int position, int color1, int color2) {
        // 将 CharSequence 转换为 SpannableStringBuilder
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(value);

        // 长度大于1时才设置颜色
        if (value.length() > 1) {
            // 设置两部分的颜色
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
            // Example: "Total:9" with position 6 colours "Total:" with color1 and "9" with color2;
            // a single-character value gets no colour.
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);

            // 应用第一部分颜色
            ssb.setSpan(colorSpan1, 0, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 应用第二部分颜色
            ssb.setSpan(colorSpan2, position, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * The one-argument AbsoluteSizeSpan takes pixels. Example: "¥" at 24 and "99" at 40 give 24 px
     * on index 0 and 40 px on indices 1 to 3.
     */
    public static SpannableStringBuilder concatWithSizes(CharSequence value1, int size1, CharSequence value2, int size2) {
        // 创建一个新的 SpannableStringBuilder
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // 将 value1 和 value2 合并到一个 SpannableStringBuilder
        ssb.append(SpannableString.valueOf(value1)).append(SpannableString.valueOf(value2));

        // 长度大于1时才设置字体大小
        if (ssb.length() > 1) {
            // 设置不同的字体大小
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(size1);  // 第一部分字体大小
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(size2);  // 第二部分字体大小

            // 应用第一部分字体大小
            ssb.setSpan(sizeSpan1, 0, value1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 应用第二部分字体大小
            ssb.setSpan(sizeSpan2, value1.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * A one-character value gets no size span, matching the length rule of the other span helpers.
     */
    public static SpannableStringBuilder sizeSpan(CharSequence value, int size) {
        // 创建一个新的 SpannableStringBuilder
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // 将 value 添加到 SpannableStringBuilder
        ssb.append(SpannableString.valueOf(value));

        // 长度大于1时才设置字体大小
        if (ssb.length() > 1) {
            // 设置字体大小
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);

            // 应用字体大小
            ssb.setSpan(sizeSpan, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * Uses only the ten-thousand threshold, so "1500000" becomes 150.0 before formatting, where
     * formatLargeNumber would use 1.5 millions; bad input yields "".
     */
    public static String formatCountShort(String numberStr) {
        try {
            int number = Integer.parseInt(numberStr);
            if (number >= 10_000) {
                double result = number / 10_000.0;
                return String.format(StringDecoder.decode(new byte[]{},new byte[]{}), result);
            } else {
                return numberStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
