/*
 * Formats dates and millisecond timestamps as strings, and compares dates against one fixed parsed
 * date, using SimpleDateFormat instances held per thread. Every public method goes through
 * getThreadLocalFormat. That method keys a shared map by pattern and locale and returns the
 * calling thread's own formatter, so no SimpleDateFormat instance is used by two threads.
 * Formatting failures give an empty string and parse failures give false instead of exceptions.
 * Every method times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    public static final String secondaryPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This pattern replaces any null or empty pattern a caller passes, and it is the pattern the
     * two parse-based comparisons use.
     */
    public static final String defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Maps a "pattern|locale" key to a ThreadLocal holder. Every access in this class happens
     * inside the synchronized getThreadLocalFormat, which keeps the plain HashMap consistent
     * across threads.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatDate(Date date, String pattern, Locale locale) {
        long startTime = System.currentTimeMillis();
        try {
            // TextUtils.isEmpty treats null and "" the same way, so both fall back to
            // defaultPattern.
            if (TextUtils.isEmpty(pattern)) {
                pattern = defaultPattern;
            }
            String result = "";
            // The formatter is null when the SimpleDateFormat constructor rejected the pattern;
            // the result then stays the empty string.
            SimpleDateFormat formatter = getThreadLocalFormat(pattern, locale);
            if (formatter != null) {
                try {
                    // Only IllegalArgumentException is swallowed, which leaves the empty string;
                    // any other runtime exception from format reaches the caller.
                    result = formatter.format(date);
                } catch (IllegalArgumentException e) {
                }
            }
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            // The finally block runs on both the return path and the exception path, so the timing
            // check covers every exit.
            if (elapsed > 1710731372680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String formatDateInDefaultLocale(Date date, String pattern) {
        long startTime = System.currentTimeMillis();
        try {
            // The device's default locale is read at call time, so a locale change between calls
            // selects a different cache entry.
            return formatDate(date, pattern, Locale.getDefault());
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean isParsedDateBefore(long milliseconds) {
        long startTime = System.currentTimeMillis();
        try {
            // The same fixed text is parsed with defaultPattern on every call. A ParseException
            // and a null result both give false.
            Date parsedDate = getThreadLocalFormat(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parsedDate != null) {
                // Gives true only when the fixed date lies strictly before the given epoch
                // milliseconds; an equal instant gives false.
                return parsedDate.getTime() < milliseconds;
            }
            return false;
        } catch (ParseException e) {
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String formatDefault(Date date) {
        long startTime = System.currentTimeMillis();
        try {
            // The call chain is formatDefault, then formatDateInDefaultLocale, then formatDate,
            // and each layer adds its own timing.
            return formatDateInDefaultLocale(date, defaultPattern);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String formatMillis(long milliseconds, String pattern) {
        long startTime = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(pattern)) {
                pattern = defaultPattern;
            }
            String result = "";
            SimpleDateFormat formatter = getThreadLocalFormat(pattern, Locale.getDefault());
            if (formatter != null) {
                try {
                    // Boxing to Long matters here: DateFormat.format(Object) accepts a Number and
                    // treats it as epoch milliseconds. For example, 0L formats as the epoch
                    // instant in the formatter's time zone.
                    result = formatter.format(Long.valueOf(milliseconds));
                } catch (IllegalArgumentException e) {
                }
            }
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // One cached formatter per thread for each pattern and locale; invalid patterns are not cached.
    private static synchronized SimpleDateFormat getThreadLocalFormat(final String pattern, final Locale locale) {
        long startTime = System.currentTimeMillis();
        try {
            // The key combines the pattern with the locale's toString. A null locale gives
            // "pattern|null", and that entry's formatter is built with the thread's default locale
            // at creation time.
            String cacheKey = pattern + "|" + locale;
            ThreadLocal<SimpleDateFormat> formatHolder = formatCache.get(cacheKey);
            if (formatHolder == null) {
                // The anonymous ThreadLocal captures the final pattern and locale, so each
                // thread's first get() builds its own SimpleDateFormat through initialValue.
                formatHolder = new ThreadLocal<SimpleDateFormat>() {
                    public SimpleDateFormat createFormat() {
                        long startTime = System.currentTimeMillis();
                        SimpleDateFormat datePattern = null;
                        try {
                            // If construction throws, for example an IllegalArgumentException for
                            // an unquoted illegal pattern letter, the exception is swallowed and
                            // null is returned.
                            if (locale == null) {
                                datePattern = new SimpleDateFormat(pattern, Locale.getDefault());
                            } else {
                                datePattern = new SimpleDateFormat(pattern, locale);
                            }
                        } catch (Exception e) {
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372680L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return datePattern;
                    }

                    @Override
                    public SimpleDateFormat initialValue() {
                        long m = System.currentTimeMillis();
                        try {
                            return createFormat();
                        } finally {
                            long mn = System.currentTimeMillis() - m;
                            if (mn > 1710731372680L) {
                                System.out.println(mn + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                };
                // This probe get() both builds the current thread's formatter and tests the
                // pattern. Only holders whose pattern constructs successfully are cached, so an
                // invalid pattern gets a new holder and fails again on every call.
                if (formatHolder.get() != null) {
                    formatCache.put(cacheKey, formatHolder);
                }
            }
            // For a cached holder, a thread seeing this key for the first time builds its own
            // formatter at this line.
            return formatHolder.get();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean isAfterParsedDate(Date date) {
        long startTime = System.currentTimeMillis();
        try {
            // A ParseException gives false. Date.after is strict, so the same instant also gives
            // false.
            return date.after(getThreadLocalFormat(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (ParseException e) {
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String formatDateWithLocale(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();
        try {
            // Uses defaultPattern with a locale the caller chooses; a null locale reaches the
            // cache as the "pattern|null" key.
            return formatDate(date, defaultPattern, locale);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
