package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 最近一条广告的素材与竞价信息（平台 SDK 回来的字段），按字段名存放，随风控上报带出
 */
public class AdReporter2 {
    private static final Map<String, String> INFO = new ConcurrentHashMap<>();

    private static void put(String key, Object value) {
        if (value == null) {
            INFO.remove(key);
        } else {
            INFO.put(key, String.valueOf(value));
        }
    }

    public static void setAppName(Object value) {
        put("appName", value);
    }

    public static void setAdDescription(Object value) {
        put("adDescription", value);
    }

    public static void setCorporationName(Object value) {
        put("corporationName", value);
    }

    public static void setPackageName(Object value) {
        put("packageName", value);
    }

    public static void setScene(String value) {
        put("scene", value);
    }

    public static void setBidInfo(String value) {
        put("bidInfo", value);
    }

    public static void setMaxBid(String value) {
        put("maxBid", value);
    }

    public static void setPrevDmpPrice(String value) {
        put("prevDmpPrice", value);
    }

    public static void setSecBid(String value) {
        put("secBid", value);
    }

    public static void setSecPrice(String value) {
        put("secPrice", value);
    }

    public static void setTagid(String value) {
        put("tagid", value);
    }

    public static void reportAction(Object value) {
        put("action", value);
    }

    public static void reportClassName(String value) {
        put("className", value);
    }

    public static void reportDesc(Object value) {
        put("desc", value);
    }

    public static void reportExtra(Object value) {
        put("extra", value);
    }

    public static void reportImage(Object value) {
        put("image", value);
    }

    public static void reportPrice(String value) {
        put("price", value);
    }

    public static void reportTitle(Object value) {
        put("title", value);
    }

    public static void reportUrl(String value) {
        put("url", value);
    }
}
