package unnamed;

import org.json.JSONException;

/**
 * Converts values as read from org.json objects into boxed Double, Boolean, Long, Integer or
 * String, returning null instead of throwing when a value does not fit. String numbers are parsed
 * through double. Two helpers build a JSONException message for a type mismatch and throw it on
 * every path, so callers can write throw before the call. checkFiniteDouble rejects NaN and
 * infinities.
 */
public class JsonValues {
    public static Double toDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        }
        if (obj instanceof String) {
            try {
                // Double.valueOf trims surrounding whitespace and accepts NaN and Infinity, so
                // such strings pass here and need checkFiniteDouble to reject them.
                return Double.valueOf((String) obj);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Boolean toBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        // Only two string literals, matched ignoring case, are accepted. Any other string, and any
        // number, yields null.
        if (obj instanceof String) {
            String str = (String) obj;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                return Boolean.TRUE;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    public static JSONException typeMismatchForKey(Object expected, Object actual, String key) throws JSONException {
        // With no actual value, the message uses only the expected type. Otherwise it names the
        // value, its class and the key.
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + expected
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + actual
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + expected
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual.getClass().getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    }

    public static double checkFiniteDouble(double v) throws JSONException {
        // NaN, positive infinity and negative infinity are rejected. Any other value is returned
        // unchanged.
        if (Double.isInfinite(v) || Double.isNaN(v)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + v);
        }
        return v;
    }

    public static Long toLong(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        }
        if (obj instanceof String) {
            try {
                // Parsing through double truncates toward zero, so "12.9" gives 12 and "1e3" gives
                // 1000. Precision is lost above 2^53: "9007199254740993" gives 9007199254740992.
                // The string "NaN" gives 0.
                return (long) Double.parseDouble((String) obj);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static String toStr(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj != null) {
            // Any other non-null value becomes its String.valueOf form, so an Integer 5 becomes
            // "5".
            return String.valueOf(obj);
        }
        return null;
    }

    public static JSONException typeMismatch(Object obj, String field) throws JSONException {
        if (obj == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + obj
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getClass().getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + field);
    }

    public static Integer toInteger(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Number) {
            // intValue keeps only the low 32 bits of integral types, so a Long 4294967297 becomes
            // 1.
            return ((Number) obj).intValue();
        }
        if (obj instanceof String) {
            try {
                // As with toLong, the cast truncates toward zero, so "7.8" gives 7 and "-7.8"
                // gives -7. Values out of int range saturate at Integer.MAX_VALUE or
                // Integer.MIN_VALUE.
                return (int) Double.parseDouble((String) obj);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
