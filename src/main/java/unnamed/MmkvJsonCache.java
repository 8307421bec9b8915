/*
 * Keeps string values in the MMKV instance named by cacheId, each stored under a prefix joined
 * with a key read from the caller's JSON object. putJsonValue writes the JSON's value field,
 * removeJsonValue deletes the entry, and getJsonValue reads it back with a default also taken from
 * the JSON. A read that yields only the default falls back to the primary shared preferences under
 * a prefixed key.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/** Stores and reads string values in MMKV, with key and value taken from a JSON object. */
public class MmkvJsonCache {

    private static final String cacheId;
    static {
        cacheId = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    }

    /**
     * Returns MMKV's encode result, or false when no MMKV instance is available; optString gives
     * an empty key or value when a field is missing.
     */
    public static boolean putJsonValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        String value = json.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        MMKV mmkv = MMKVManager.getInstance().getMmkv(cacheId);
        if(mmkv != null){
            return mmkv.encode(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + key, value
            );
        }
        return false;
    }

    public static void removeJsonValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        MMKV mmkv = MMKVManager.getInstance().getMmkv(cacheId);
        if(mmkv != null){
            mmkv.remove(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + key);

        }
    }
    public static String getJsonValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        // The default is empty when the JSON lacks that field, so an absent entry with no default
        // comes back as an empty string.
        String defValue = json.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}), "");

        MMKV mmkv = MMKVManager.getInstance().getMmkv(cacheId);
        String content = "";
        if(mmkv != null){
            content = mmkv.decodeString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + key, defValue);
        }
        // Falls back to the shared preferences when MMKV only gave the default value
        if(defValue.equals(content)){
            // A stored value that equals the default also triggers this fallback, so the
            // preferences answer in that case too.
            Context context = AppHelper.getApplication();
            content = SharedPrefs.openPrimary(context).getString(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + key, defValue);
        }

        // Yields the preference value, else the MMKV value, else the default when neither store
        // has the key.
        return content;
    }
}
