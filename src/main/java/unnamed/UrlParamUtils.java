/*
 * Adds or overwrites URL query parameters. appendQueryParams parses the URL once and sends keys
 * that already carry a non-empty value to replaceQueryParam, which rewrites the raw string with a
 * regex. The remaining keys are appended through Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParamUtils {

    private static String replaceQueryParam(String originalUrl, String key, String newValue) {
        long startTime = System.currentTimeMillis();
        String newUrl;
        // An empty URL or key returns the input unchanged. A null value becomes the text "null"
        // through String.valueOf, and replaceAll rewrites every match of the pattern, not only the
        // first.
        if (!TextUtils.isEmpty(originalUrl) && !TextUtils.isEmpty(key)) {
            // 参数名和参数值按字面处理，避免被当作正则或替换语法
            newUrl = originalUrl.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(key) + StringDecoder.decode(new byte[]{}, new byte[]{}), Matcher.quoteReplacement(key) + StringDecoder.decode(new byte[]{}, new byte[]{}) + Matcher.quoteReplacement(String.valueOf(newValue)));
        } else {
            newUrl = originalUrl;
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372585L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return newUrl;
    }

    /**
     * 向URL添加或替换参数。
     *
     * @param originalUrl 原始URL
     * @param newParams 新参数Map
     * @return 更新后的URL
     */
    public static String appendQueryParams(String originalUrl, Map<String, String> newParams) {
        long startTime = System.currentTimeMillis();
        String newUrl;
        // Existing values are read from this first parse, not from the rewritten string.
        // Replacements only change values, so the set of present keys is the same.
        Uri uri = Uri.parse(originalUrl);
        String url = originalUrl;
        // Keys to append are gathered in a HashMap, so their order in the result does not follow
        // the order of newParams.
        Map<String, String> appendParam = new HashMap<>();
        for (Map.Entry<String, String> entry : newParams.entrySet()) {
            String key = entry.getKey();
            String existingValue = uri.getQueryParameter(key);
            // A key present with an empty value, as in "a=", counts as missing and is appended, so
            // the URL then contains that key twice.
            if (TextUtils.isEmpty(existingValue)) {
                appendParam.put(key, entry.getValue());
            } else {
                url = replaceQueryParam(url, key, entry.getValue());
            }
        }
        if (appendParam.size() > 0) {
            // The URL is re-parsed after the replacements so appended parameters follow the
            // rewritten string. For example, "/p?x=1" with x=2 and y=3 becomes "/p?x=2&y=3".
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : appendParam.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        newUrl = url;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372585L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return newUrl;
    }
}
