/*
 * Turns org.json input into config objects, reading every key name through StringDecoder.decode.
 * parseConfig and parseRecord both fill the shared AdConfig6 fields through fillConfig, which
 * hands one nested object to parseSubConfig; parseConfig then reads further detail-only fields
 * onto its AdInfoDetail. parseLists parses a raw string into three string lists. Every JSON string
 * array goes through jsonArrayToStringList, so those list fields are never null. In debug mode the
 * public methods log their result serialized with fastjson, and each method times itself against a
 * fixed threshold before returning.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置解析器
 * 负责将JSON数据解析为配置对象
 */
public class ConfigParser {
    
    /**
     * 解析JSON数组为字符串列表（跳过空字符串）
     * @param jsonArray JSON数组
     * @return 字符串列表
     */
    private static List<String> jsonArrayToStringList(JSONArray jsonArray) {
        long start = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        // A null or empty array yields an empty list rather than null, so callers can iterate the
        // result without checking it.
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = jsonArray.optString(i);
                // Empty entries are dropped, so ["a", "", "b"] becomes [a, b]; optString also
                // returns an empty string for an index it cannot read, which is skipped the same
                // way.
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372593L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return list;
    }
    
    /**
     * 解析详情配置
     * @param jsonObject JSON对象
     * @return 详情配置
     */
    public static AdInfoDetail parseConfig(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // The object is created before the null check, so a null input still returns an
        // AdInfoDetail with its field defaults and never null.
        AdInfoDetail adInfoDetail = new AdInfoDetail();
        // The shared AdConfig6 fields are filled first, then the detail fields; absent keys fall
        // back to false, an empty string or 0 through the opt* defaults.
        if (jsonObject != null) {
            // 解析AdConfig6字段
            fillConfig(adInfoDetail, jsonObject);

            // 解析AdInfoDetail特有字段
            adInfoDetail.active = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adInfoDetail.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfoDetail.subtitle = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfoDetail.description = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfoDetail.imageUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfoDetail.showClose = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adInfoDetail.autoPlay = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // Unlike the other fields, duration is assigned only when its key exists, so without
            // that key it keeps the value AdInfoDetail starts with instead of being reset to 0.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adInfoDetail.duration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            adInfoDetail.reportEnabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adInfoDetail.landingUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfoDetail.packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Keywords come back as an empty list when the key is missing or not an array.
            adInfoDetail.keywords = jsonArrayToStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adInfoDetail.source = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            adInfoDetail.extra = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The log runs even for null input, in which case it shows the default-valued object.
        if (MainSdkFacade.isDebugMode()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adInfoDetail));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372593L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adInfoDetail;
    }
    
    /**
     * 解析黑白名单配置
     * @param content JSON字符串
     * @return 解析后的黑白名单对象，内容为空时返回null
     */
    public static ParsedLists parseLists(String content) {
        long start = System.currentTimeMillis();
        // Null or empty content returns null, not an empty ParsedLists, so callers must check for
        // null.
        if (TextUtils.isEmpty(content)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372592L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }
        
        // Created before the try so that malformed content, which throws in the JSONObject
        // constructor, still returns this object with none of its lists assigned rather than null.
        ParsedLists parsedLists = new ParsedLists();
        
        try {
            JSONObject jsonObject = new JSONObject(content);
            
            // Each list is read independently; a missing or non-array key gives an empty list, not
            // a failure.
            parsedLists.whiteList = jsonArrayToStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            
            parsedLists.blackList = jsonArrayToStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            
            parsedLists.sourceList = jsonArrayToStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        if (MainSdkFacade.isDebugMode()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(parsedLists));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372593L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return parsedLists;
    }
    
    /**
     * 填充AdConfig6的通用字段
     * @param adConfig6 AdConfig6对象
     * @param jsonObject JSON对象
     */
    private static void fillConfig(AdConfig6 adConfig6, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // parseRecord passes its input through unchecked, so this guard is what keeps a null input
        // from throwing; the target object then keeps its defaults.
        if (jsonObject == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372593L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        // 解析基本字段
        adConfig6.label = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // visible defaults to true and weight to 1 when absent, unlike the other flags and
        // numbers, which default to false and 0.
        adConfig6.visible = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        adConfig6.refreshInterval = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        adConfig6.weight = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

        // 解析子配置字段
        adConfig6.strategy = parseSubConfig(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));

        adConfig6.loopEnabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // A missing adUnitId becomes an empty string, not null.
        adConfig6.adUnitId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adConfig6.closeable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // excludedChannels is always a list; for example, ["x", ""] becomes [x].
        adConfig6.excludedChannels = jsonArrayToStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adConfig6.expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372593L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    
    /**
     * 解析子配置
     * @param jsonObject JSON对象
     * @return 子配置对象，输入为null时返回null
     */
    private static AdStrategy parseSubConfig(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // A missing nested object gives null rather than an AdStrategy with defaults, so
        // fillConfig leaves strategy null and readers must check it.
        if (null == jsonObject) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372593L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }
        AdStrategy subConfig = new AdStrategy();
        // When the nested object exists, enabled defaults to false and timeoutMillis to 0 for
        // absent keys.
        subConfig.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        subConfig.timeoutMillis = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372593L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return subConfig;
    }
    
    /**
     * 解析通用配置记录
     * @param jsonObject JSON对象
     * @return 解析后的AdConfig6对象
     */
    public static AdConfig6 parseRecord(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        AdConfig6 adConfig6 = new AdConfig6();
        // No null check is needed here because fillConfig returns early on null, leaving the new
        // object at its defaults.
        fillConfig(adConfig6, jsonObject);
        
        if (MainSdkFacade.isDebugMode()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adConfig6));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372593L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adConfig6;
    }
}
