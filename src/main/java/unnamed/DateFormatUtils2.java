package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Day strings (yyyy-MM-dd) and the number of days between two of them.
 */
public class DateFormatUtils2 {

    public static String format(Date date, DateStyle style) {
        return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(date);
    }

    public static String format(Date date) {
        return format(date, DateStyle.YYYY_MM_DD);
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    /** days from {@code from} back to {@code to}, both yyyy-MM-dd; -1 when either cannot be read */
    public static int daysBetween(String from, String to) {
        SimpleDateFormat formatter = new SimpleDateFormat(DateStyle.YYYY_MM_DD.getValue(), Locale.getDefault());
        try {
            long diff = formatter.parse(from).getTime() - formatter.parse(to).getTime();
            return (int) TimeUnit.MILLISECONDS.toDays(diff);
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static int dateDiff(String from, String to) {
        return daysBetween(from, to);
    }
}
