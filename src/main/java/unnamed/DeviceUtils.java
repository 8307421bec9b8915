/*
 * Static helpers for building report payloads and combining JSON objects. reportDeviceInfo and
 * reportAppInfo fill a fresh JSONObject with values from MainSdkFacade, AppUtils and Build, then
 * hand it to the ReportManager singleton. The first hands it over through mergeData, the second
 * through trackData. copyJson and mergeJson move top-level keys from one object into another;
 * mergeJson also drops any target key that differs only in letter case. The two choose helpers
 * pick between two ints depending on whether a code is 0 or 2, and getNormalizedManufacturer maps
 * the device maker string onto fixed spellings.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils {

    /**
     * Returns ifTrue when whenCondition is 0 or 2, otherwise ifFalse: (2, 10, 20) gives 10 and (1,
     * 10, 20) gives 20.
     */
    public static int chooseIfNotZeroOrTwo(int whenCondition, int ifTrue, int ifFalse) {
        long _classInitStartTime = System.currentTimeMillis();
        int _localVarResult = (whenCondition == 0 || whenCondition == 2) ? ifTrue : ifFalse;
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372677L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _localVarResult;
    }

    /**
     * Same test with the results swapped: (2, 10, 20) gives 20 and (5, 10, 20) gives 10.
     */
    public static int chooseIfZeroOrTwo(int whenCondition, int ifTrue, int ifFalse) {
        long _classInitStartTime = System.currentTimeMillis();
        int _localVarResult = (whenCondition == 0 || whenCondition == 2) ? ifFalse : ifTrue;
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372677L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _localVarResult;
    }

    /**
     * A JSONException stops the remaining puts, but the object is still merged below with only the
     * entries added before the failure.
     */
    public static void reportDeviceInfo() {
        long _classInitStartTime = System.currentTimeMillis();

        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getAppSecret());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getAppSecret());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getDefaultChannel());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getDefaultChannel());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after the try block, so it executes even when a put failed.
        ReportManager.getInstance().mergeData(jo);
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372677L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null manufacturer is replaced by a decoded fallback; any other value is trimmed first. The
     * result is compared case-insensitively with three decoded names, and a match returns that
     * branch's own decoded spelling. Otherwise, or if a comparison throws, the trimmed or fallback
     * value is returned unchanged.
     */
    public static String getNormalizedManufacturer() {
        long _classInitStartTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else {
            manufacturer =  manufacturer.trim();
        }
        try {
            // An empty value after trimming skips all comparisons and is returned as it is.
            if (TextUtils.isEmpty(manufacturer)) {
                // nothing to normalize
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)){
                long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
                if (_classInitUsedTime > 1710731372677L) {
                    System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)){
                long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
                if (_classInitUsedTime > 1710731372677L) {
                    System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)){
                long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
                if (_classInitUsedTime > 1710731372677L) {
                    System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } catch (Exception e) {
        }
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372677L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manufacturer;
    }


    /**
     * Copies each top-level key of src into dst, replacing any entry with the exact same key. A
     * null src returns at once. A null dst, or any failure, is swallowed by the catch; keys copied
     * before the failure stay in dst.
     */
    public static void copyJson(JSONObject src, JSONObject dst) {
        long _classInitStartTime = System.currentTimeMillis();
        if (src == null) {
            long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
            if (_classInitUsedTime > 1710731372677L) {
                System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> iterator = src.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                dst.put(key, src.get(key));
            }
        }catch (Exception ewwd){}
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372677L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * For each key of ox, removes at most one target key equal to it ignoring case, then puts ox's
     * value under ox's spelling. For example, target {"Name":1} merged with ox {"name":2} becomes
     * {"name":2}. A null argument or any exception is swallowed, leaving whatever was already
     * merged.
     */
    public static void mergeJson(JSONObject ox, JSONObject target) {
        long _classInitStartTime = System.currentTimeMillis();
        try {
            Iterator<String> keys = ox.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Iterator<String> keys1 = target.keys();
                while (keys1.hasNext()) {
                    String key1 = keys1.next();
                    // An empty key skips the comparisons but still reaches the put below, so it is
                    // copied as-is.
                    if (TextUtils.isEmpty(key)){
                        continue;
                    }
                    if (key.toLowerCase().equals(key1.toLowerCase())) {
                        // The break right after the removal keeps the target key iterator from
                        // being used again once target has changed. It also means only the first
                        // case variant found is removed for each ox key.
                        target.remove(key1);
                        break;
                    }
                }
                // Runs whether or not a variant was removed, so it either replaces an exact-case
                // entry or adds a new key.
                target.put(key, ox.get(key));
            }
        }catch (Exception e){}
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372677L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Passes jo straight to mergeData with no null check or copying here.
     */
    public static void sendReport(JSONObject jo) {
        long _classInitStartTime = System.currentTimeMillis();
        ReportManager.getInstance().mergeData(jo);
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372677L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Uses trackData rather than the mergeData call made by the other report methods. A
     * JSONException on any put skips trackData entirely, so nothing is tracked on failure.
     */
    public static void reportAppInfo() {
        long _classInitStartTime = System.currentTimeMillis();
        try {
            JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getAppSecret());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getDefaultChannel());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            ReportManager.getInstance().trackData(jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372677L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
