/*
 * Formats counts and timestamps into display text and decides whether a Baidu native ad response
 * describes an app download. formatCount shortens counts of ten thousand or more, formatTimeAgo
 * turns a parsed date string into elapsed minutes, hours, days, months or years, and
 * isAppDownloadAd checks the fields of a NativeResponse. Units, separators and the date pattern
 * all come from StringDecoder.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils2 {

    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = 3600;
    private static final long SECONDS_PER_DAY = 60 * 60 * 24;
    /**
     * A month is taken as 30 days and a year as 365, so elapsed times are approximate.
     */
    private static final long SECONDS_PER_MONTH = 60 * 60 * 24 * 30;
    private static final long SECONDS_PER_YEAR = 60 * 60 * 24 * 365;

    public static String formatCount(int count) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Negative counts are shown as 0.
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            sb.append(count / 10000);
            // Only the thousands digit of the remainder is kept: 123456 gives 12, separator, 3;
            // 20000 has no remainder and shows just 2 plus the suffix; 10500 gives 1, separator,
            // 0.
            int bit =  count % 10000;
            if (bit > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(bit / 1000);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static String formatTimeAgo(String time) {
        // The input string is returned unchanged when it cannot be parsed, parses to null, or lies
        // in the future.
        String result = time;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = sdf.parse(time);
            if (date == null) {
                return time;
            }

            long createTime = date.getTime();
            long nowTime = System.currentTimeMillis();
            if (nowTime < createTime) {
                return time;
            }

            // Buckets use integer division; 90000 seconds passes the hour limit but not the day
            // limit of 86400, giving 1 day.
            long seconds = (nowTime - createTime) / 1000;
            if (seconds < SECONDS_PER_MINUTE) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (seconds < SECONDS_PER_HOUR) {
                result = (int)(seconds / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_DAY) {
                result = (int)(seconds / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_MONTH) {
                result = (int)(seconds / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_YEAR) {
                result = (int)(seconds / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                result = (int)(seconds / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable e) {

        }
        return result;
    }

    public static boolean isAppDownloadAd(NativeResponse nativeResponse) {
        // True only for action type 2 with version, publisher, permission link and privacy link
        // all non-empty; a null response throws.
        return nativeResponse.getAdActionType() == 2
                && !TextUtils.isEmpty(nativeResponse.getAppVersion())
                && !TextUtils.isEmpty(nativeResponse.getPublisher())
                && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink())
                && !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink());
    }
}
