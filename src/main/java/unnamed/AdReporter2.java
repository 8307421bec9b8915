/*
 * Static store of the latest ad's material and bid fields as strings, keyed by names from
 * StringDecoder.decode. Every setter and report method goes through put, which stores
 * String.valueOf of the value or removes the key when the value is null. Values from a later ad
 * overwrite earlier ones key by key, and keys that are not set again keep their older values.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 最近一条广告的素材与竞价信息（平台 SDK 回来的字段），按字段名存放，随风控上报带出
 */
public class AdReporter2 {
    /**
     * Static and concurrent, so one map is shared across the process and can take writes from
     * several threads; fields are not grouped per ad.
     */
    private static final Map<String, String> INFO = new ConcurrentHashMap<>();

    private static void put(String key, Object value) {
        // ConcurrentHashMap rejects null values, so null becomes a removal and never the text
        // "null".
        if (value == null) {
            INFO.remove(key);
        } else {
            // Any object is stored as its String.valueOf text; for example, a Double 1.5 becomes
            // "1.5".
            INFO.put(key, String.valueOf(value));
        }
    }

    public static void setAppName(Object value) {
        // Each setter keys its value by the name StringDecoder.decode gives for its byte arrays;
        // Object parameters take any type and String ones only text, with the same storage.
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setAdDescription(Object value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setCorporationName(Object value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setPackageName(Object value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setScene(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setBidInfo(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setMaxBid(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setPrevDmpPrice(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setSecBid(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setSecPrice(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setTagid(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * The report methods store values exactly as the setters do; nothing is sent from this class.
     */
    public static void reportAction(Object value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void reportClassName(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void reportDesc(Object value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void reportExtra(Object value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void reportImage(Object value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void reportPrice(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void reportTitle(Object value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void reportUrl(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }
}
