/*
 * Converts between epoch milliseconds, Date objects and strings, and compares or counts days
 * between instants. Two day models coexist here. isSameDayShifted, getMinuteOfHour and daysBetween
 * use plain millisecond arithmetic on the UTC epoch, while the SimpleDateFormat and Calendar
 * methods follow the JVM default time zone. Every formatting method builds a fresh
 * SimpleDateFormat from a decoded pattern, so no formatter instance is shared between calls or
 * threads. Parsing uses the ParsePosition overload, which signals a mismatch by returning null
 * rather than by throwing.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 日期 工具类
 */
public class DateUtil {

    /**
     * 一天的毫秒数
     */
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * 一小时的毫秒数
     */
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * 判断两个时间是否为同一天，按UTC 16点作为一天的分界
     *
     * @param currentTimeMillis 时间
     * @param lastImpressionTime 另一个时间
     * @return true 同一天 false 不是同一天
     */
    public static boolean isSameDayShifted(long currentTimeMillis,
            long lastImpressionTime) {
        // Integer division floors a non-negative timestamp to UTC midnight of its day; 1.5 days of
        // millis becomes exactly 86,400,000.
        long todayTime = currentTimeMillis / ONE_DAY_MILLIS *
                ONE_DAY_MILLIS;
        long lastTime = lastImpressionTime / ONE_DAY_MILLIS *
                ONE_DAY_MILLIS;

        // Hour of the UTC day, 0 to 23: the remainder within the day divided by one hour.
        long todayHour = currentTimeMillis % ONE_DAY_MILLIS /
                ONE_HOUR_MILLIS;
        long lastImpressionHour = lastImpressionTime % ONE_DAY_MILLIS
                / ONE_HOUR_MILLIS;
        // Hours 16 to 23 count as the next day, so each day runs from 16:00 UTC to 16:00 UTC; day
        // D at 17:00 and day D+1 at 09:00 both map to D+1 and compare equal.
        if (todayHour >= 16) {
            todayTime += ONE_DAY_MILLIS;
        }
        if (lastImpressionHour >= 16) {
            lastTime += ONE_DAY_MILLIS;
        }
        return todayTime == lastTime;
    }

    /**
     * 把时间字符串解析为毫秒
     */
    public static long parseTimeMillis(String time) {
        // On an unparsable string parse returns null and leaves the position index at 0, so
        // getTime throws a NullPointerException.
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).parse(time
                , new ParsePosition(0)).getTime();
    }

    /**
     * 获取时间中的分钟数
     * @param time 时间
     * @return 分钟数
     */
    public static String getMinuteOfHour(long time) {
        // l1 is the millis within the UTC day; removing whole hours leaves the millis within the
        // hour. For 3,723,000 ms (1 h 2 min 3 s), 3,723,000 minus 3,600,000 is 123,000, and
        // divided by 60,000 that gives "2".
        long l1 = time - (time / 86400000) * 86400000;
        return "" + (l1 - (l1 / 3600000) * 3600000) / 60000;
    }

    /**
     * 解析指定的 日期 字符串
     * @param dateTime 日期 字符串
     * @return 解析后的日期
     */
    public static Date parseDate(String dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null instead of throwing when the string does not match the pattern.
        return dateFormat.parse(dateTime, new ParsePosition(0));
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param smdate 较小的时间
     * @param bdate  较大的时间
     * @return 相差天数
     */
    public static int daysBetween(Date smdate, Date bdate) {
        // Counts whole 24-hour spans, truncated toward zero: 36 hours apart gives 1, and a bdate
        // earlier than smdate gives a negative count.
        long between_days = (bdate.getTime() - smdate.getTime()) / (86400000L);
        return (int) between_days;
    }

    /**
     * 毫秒转为日期时间格式
     *
     * @param milliseconds 毫秒
     * @return 格式化后的时间
     */
    public static String formatDateTime(long milliseconds) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(new Date(milliseconds));
    }

    /**
     * 日期转换为day格式
     *
     * @param date 时间
     * @return 格式化后的日期
     */
    public static String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return formatter.format(date);
    }

    /**
     * 判断两个时间格式化后是否相同
     *
     * @param lastImpressionTime 时间
     * @param currentTimeMillis  另一个时间
     * @return true：相同
     */
    public static boolean isSameDay(long lastImpressionTime,
            long currentTimeMillis) {
        // Each long is boxed and passed to format(Object), which DateFormat accepts as epoch
        // millis. The result is true only when the two strings match, so what counts as the same
        // depends on the decoded pattern and the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String lastTime = dateFormat.format(lastImpressionTime);
        String currentTime = dateFormat.format(currentTimeMillis);
        return lastTime.equals(currentTime);
    }

    /**
     * 计算两个日期之间相差的自然天数
     *
     * @param fromTime 时间
     * @param toTime 其他时间
     * @return 相差天数的绝对值
     */
    public static long calendarDaysBetween(long fromTime,
            long toTime) {
        Calendar tFromTime = Calendar.getInstance();
        tFromTime.setTime(new Date(fromTime));

        // Clearing the time of day moves each instant to local midnight. So 23:50 on one day and
        // 00:10 on the next count as 1 day here, whereas daysBetween gives 0.
        tFromTime.set(Calendar.HOUR_OF_DAY, 0);
        tFromTime.set(Calendar.MINUTE, 0);
        tFromTime.set(Calendar.SECOND, 0);
        tFromTime.set(Calendar.MILLISECOND, 0);

        Calendar tToTime = Calendar.getInstance();
        tToTime.setTime(new Date(toTime));
        tToTime.set(Calendar.HOUR_OF_DAY, 0);
        tToTime.set(Calendar.MINUTE, 0);
        tToTime.set(Calendar.SECOND, 0);
        tToTime.set(Calendar.MILLISECOND, 0);

        // Math.abs makes the order of fromTime and toTime irrelevant.
        return Math.abs((tToTime.getTime().getTime() - tFromTime.getTime().getTime())
                / (ONE_DAY_MILLIS));
    }

    /**
     * 格式化当前日期
     *
     * @return 格式化后的当前日期
     */
    public static String formatCurrentDate() {
        // Uses the device clock, while formatServerDate and formatServerTime format
        // ServerClock2.getServerTime() instead.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return formatter.format(currentTime);
    }

    /**
     * 把 时间 date 格式化为 字符串表示时间
     *
     * @param date 时间
     * @return 时间 字符串
     */
    public static String formatTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return formatter.format(date);
    }

    /**
     * 服务器时间
     *
     * @return 时间
     */
    public static String formatServerTime() {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(ServerClock2.getServerTime());
    }

    /**
     * 格式化时间戳
     *
     * @param time 时间戳
     * @return 格式化后的时间
     */
    public static String formatTimestamp(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(new Date(time));
    }

    /**
     * 格式化当前日期时间
     *
     * @return 格式化后的当前时间
     */
    public static String formatCurrentDateTime() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(currentTime);
    }

    /**
     * 服务器时间
     *
     * @return 格式化后的日期
     */
    public static String formatServerDate() {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return formatter.format(ServerClock2.getServerTime());
    }

    /**
     * 格式化当前时间
     *
     * @return 格式化后的当前时间
     */
    public static String formatCurrentTime() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(currentTime);
    }
}
