/*
 * Decides whether the current device falls inside a configured quota slot, and can optionally
 * record one more request first. tryUpdateQuota reads two counters, a last date and a JSON array
 * of slot records from SharedPrefs, picks the record whose slotKey equals the last character of
 * the device IMEI, and takes that record's start and end values. If isAdd is set it updates and
 * commits the counters first. isWithinLimit then tests the counters against those two values.
 * Missing data, a missing slot, a date error or any exception all give false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class QuotaManager {

    public static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断额度
     * @param isAdd true=更新计数并保存   false=只判断，不写入
     * @return 是否满足当前额度段
     */
    public static boolean tryUpdateQuota(boolean isAdd) {
        // 1、读取保存的两个计数、上次申请日期、额度段
        SharedPrefs sharedPrefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        // Both counters default to -1 so that a value never saved can be told apart from a saved
        // one, and the check below rejects it.
        int oldTotalRequestCount = sharedPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int oldAfterNoonCount = sharedPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String lastDate = sharedPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""); // 上次申请日期
        String oldQuotaSection = sharedPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""); // 值:JSON数组
        String oldQuotaSectionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logData = StringDecoder.decode(new byte[]{}, new byte[]{}) + oldTotalRequestCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldAfterNoonCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        logData = StringDecoder.decode(new byte[]{}, new byte[]{}) + oldQuotaSection;

        // 数据不完整则直接返回
        if(TextUtils.isEmpty(lastDate) || oldTotalRequestCount == -1 || oldAfterNoonCount == -1 || TextUtils.isEmpty(oldQuotaSection)) {
            String errorData = StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        List<SlotRecord> slotRecords = null;
        try {
            // fastjson maps each array element onto a SlotRecord. Malformed JSON throws, which the
            // catch at the end turns into false.
            slotRecords = JSON.parseArray(oldQuotaSection, SlotRecord.class);
            if (slotRecords == null) {
                String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // 获取最后一位编号
            String imei = DeviceInfoHelper.getImei(AppHelper.getApplication());
            if (TextUtils.isEmpty(imei)) {
                String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // Only the final character of the IMEI is used. For example, an IMEI ending in "7"
            // selects the record whose slotKey is "7".
            String lastNum = imei.substring(imei.length() - 1);
            Integer startNum = null;
            Integer endNum = null;
            // 循环查找需要的额度段：上下限
            for (SlotRecord record : slotRecords) {
                // The first matching record wins because of the break, so later duplicates of the
                // same slotKey are ignored.
                if (lastNum.equals(record.slotKey)) {
                    startNum = record.startValue;
                    endNum = record.endValue;
                    String results = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String match = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + startNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + endNum;
                    break;
                }
            }
            // This covers both no matching record and a matching record whose bounds came back
            // null.
            if(startNum == null || endNum == null) {
                return false;
            }

            // 2、获取当前日期，并整理格式
            Date date = new Date();
            String todayDate = DateFormatUtils2.formatDate(date);
            // A result of -1 is treated as a failed date calculation and rejected just below.
            int diffDays = DateFormatUtils2.daysBetween(todayDate, lastDate);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logDatas = StringDecoder.decode(new byte[]{}, new byte[]{}) + todayDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays;

            if(diffDays == -1) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            if(isAdd) {
                // 同一天则计数加一，否则记录新的天数并重置计数
                if(oldTotalRequestCount == diffDays + 1) {
                    // The first counter is compared against diffDays + 1. For example, with
                    // diffDays 0 and a stored value of 1, the second counter goes from 3 to 4.
                    oldAfterNoonCount = oldAfterNoonCount + 1;
                } else {
                    // When the day index differs, it is saved and the second counter restarts at
                    // 1. For example, with diffDays 2 and a stored value of 1, the first counter
                    // becomes 3 and the second becomes 1.
                    sharedPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), diffDays + 1);
                    oldTotalRequestCount = diffDays + 1;
                    oldAfterNoonCount = 1;
                }
                // The second counter is written on both branches and then committed once, so both
                // writes are saved together.
                sharedPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), oldAfterNoonCount);
                sharedPrefs.commit2();
                String showTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                String showTitleContent = StringDecoder.decode(new byte[]{}, new byte[]{}) + oldAfterNoonCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldTotalRequestCount;

            }


            // When isAdd is false the counters are judged exactly as read, without being compared
            // to diffDays.
            boolean resultFlag = isWithinLimit(startNum, endNum, oldTotalRequestCount, oldAfterNoonCount);
            String showTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            String showTitleContent = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultFlag;
            return resultFlag;

        } catch (Exception e) {
            // Any exception, from parsing, the IMEI lookup or date handling, ends in the false
            // returned below.
            e.printStackTrace();
        }

        return false;
    }

    // 按额度段的上下限类型（0/1/2）判断两个计数是否满足
    public static boolean isWithinLimit(int startNum, int endNum, int oldTotalRequestCount, int oldAfterNoonCount) {
        // startNum tests the first counter and endNum tests the second. A value of 0 means greater
        // than 1, 1 means exactly 1, and 2 means no condition. For example, (1, 2) is true only
        // when the first counter is 1, whatever the second is.
        if(startNum == 0 && endNum == 0) {
            String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return oldTotalRequestCount > 1 && oldAfterNoonCount > 1;
        } else if(startNum == 0 && endNum == 1) {
            String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return oldTotalRequestCount > 1 && oldAfterNoonCount == 1;
        } else if(startNum == 0 && endNum == 2) {
            String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return oldTotalRequestCount > 1;
        } else if(startNum == 1 && endNum == 0) {
            String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return oldTotalRequestCount == 1 && oldAfterNoonCount > 1;
        } else if(startNum == 1 && endNum == 1) {
            String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return oldTotalRequestCount == 1 && oldAfterNoonCount == 1;
        } else if(startNum == 1 && endNum == 2) {
            String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return oldTotalRequestCount == 1;
        } else if(startNum == 2 && endNum == 0) {
            String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return oldAfterNoonCount > 1;
        } else if(startNum == 2 && endNum == 1) {
            String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return oldAfterNoonCount == 1;
        } else if(startNum == 2 && endNum == 2) {
            String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        // Any start or end value outside 0 to 2 reaches here and fails the check.
        return false;
    }

}
