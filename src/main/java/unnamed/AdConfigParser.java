/*
 * Turns an ad config JSON object, whose values are encrypted strings keyed by ad id, into a map
 * from each id to a list of URL strings. parseAdConfigMap walks the top-level keys, passes each
 * non-empty value through decryptString, which calls ConvertR.decryptByPrivate with the class's
 * fixed key, and hands the decrypted text to parseUrlList to read four named fields.
 * saveDecryptedConfig uses the same decrypt step, but only in debug mode, and logs the whole
 * config with each non-empty value replaced by its decrypted JSON object.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigParser {
    /**
     * Key passed to ConvertR.decryptByPrivate for every decryption; built once when the class
     * loads.
     */
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Yields either four entries in fixed field order, with a missing field becoming "" through
     * the optString default, or an empty list if the text is not a JSON object, since all adds
     * come after the parse.
     */
    private static List<String> parseUrlList(String json) {
        long _st = System.currentTimeMillis();
        List<String> urls = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String firstUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String secondUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String thirdUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourthUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // Empty strings are kept rather than skipped, so each position in the list always maps
            // to the same field.
            urls.add(firstUrl);
            urls.add(secondUrl);
            urls.add(thirdUrl);
            urls.add(fourthUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _cost = System.currentTimeMillis() - _st;
        // The elapsed time is printed only when it exceeds this fixed bound; the same pattern
        // closes every method here.
        if (_cost > 1710731372456L) {
            System.out.println((_cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    /**
     * Parse ad config (string value is encrypted)
     *
     * @param configJson Ad config json
     * @return Type: { ad_id: [ urlList1, urlList2, ... ], ....}
     */
    public static Map<String, List<String>> parseAdConfigMap(String configJson) {
        long _st = System.currentTimeMillis();
        // The same map is returned on every path, so callers never receive null.
        Map<String, List<String>> adConfigMap = new HashMap<>();
        if (TextUtils.isEmpty(configJson)) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1710731372456L) {
                System.out.println((_cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfigMap;
        }
        // Only the outer parse can raise JSONException here, because parseUrlList catches its own
        // and decryptString declares none, so a malformed config yields an empty map.
        try {
            JSONObject jsonObject = new JSONObject(configJson);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String adId = keys.next();
                String encrypted = jsonObject.optString(adId);
                List<String> adUrlGroup = new ArrayList<>();
                if (!TextUtils.isEmpty(encrypted)) {
                    // Decrypt string
                    String decrypted = decryptString(encrypted);
                    if (!TextUtils.isEmpty(decrypted)) {
                        // Parse ad's url list
                        adUrlGroup.addAll(parseUrlList(decrypted));
                    }
                }
                // Every key gets an entry; when the value is empty or decrypts to null or empty
                // text, its list is empty, so a known id without URLs still appears.
                adConfigMap.put(adId, adUrlGroup);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1710731372456L) {
            System.out.println((_cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigMap;
    }

    /**
     * 解密字符串
     *
     * @param encrypted 加密的字符串
     * @return 解密的字符串
     */
    public static String decryptString(String encrypted) {
        long _st = System.currentTimeMillis();
        // The result is returned unchanged; callers treat null or empty text as nothing to parse.
        String result = ConvertR.decryptByPrivate(encrypted, configKey);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1710731372456L) {
            System.out.println((_cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 输出解密后的广告配置信息日志
     *
     * @param configJson 广告配置json
     */
    public static void saveDecryptedConfig(String configJson) {
        long _st = System.currentTimeMillis();
        // 非开发版本不输出配置日志
        if (!MainSdkFacade.isDebugMode()) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1710731372456L) {
                System.out.println((_cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(configJson)) {
            // An empty config only logs a warning and stops.
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1710731372456L) {
                System.out.println((_cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(configJson);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = json.optString(key);
                if (!TextUtils.isEmpty(value)) {
                    String decryptValue = decryptString(value);
                    // Replaces the encrypted string with the decrypted object under the same key;
                    // if any decrypted text is not a JSON object, the JSONException ends the whole
                    // loop.
                    json.put(key, new JSONObject(decryptValue));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On any failure the log shows an empty object rather than a partly decrypted one.
            json = new JSONObject();
        }
        String adConfig = json.toString();

        // 输出日志
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1710731372456L) {
            System.out.println((_cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
