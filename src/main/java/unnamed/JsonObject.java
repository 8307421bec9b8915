/*
 * Holds a JSON object as an insertion-ordered map from non-null string keys to values. It can be
 * built empty, copied from a Java map, parsed through a JsonTokener, or copied from selected names
 * of another instance. Values from a Java map pass through wrap, which turns collections, arrays
 * and maps into nested JsonArray or JsonObject and turns null into the NULL sentinel. putValue and
 * putDouble reject non-finite numbers through JsonValues; the get accessors throw when a key is
 * absent or its value cannot be coerced, while the opt accessors return a fallback. Serialization
 * walks the map in insertion order into a JSONStringer.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class JsonObject {
    // Sentinel for an explicit JSON null; also compares equal to a Java null
    public static final Object NULL = new Object() {
        @Override public String toString() {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
        @Override public boolean equals(Object o) {
            // Returning true for null lets the o.equals(NULL) test in wrap recognise this
            // sentinel; a comparison written the other way round, null.equals, cannot be made.
            return o == this || o == null;
        }
    };
    /**
     * LinkedHashMap keeps keys in the order they were first put, so keys(), names() and toString
     * report them in that order; re-putting an existing key keeps its original position.
     */
    private final LinkedHashMap<String, Object> map;
    public JsonObject() {
        map = new LinkedHashMap<String, Object>();
    }
    /**
     * Each key is cast to String, so a non-String key throws ClassCastException and a null key
     * throws NullPointerException. Each value goes through wrap, so a null value becomes NULL and
     * an unsupported value is stored as a Java null.
     */
    @RequiresApi(api = 19)
    public JsonObject(Map copyFrom) {
        this();
        Map<?, ?> contentsTyped = (Map<?, ?>) copyFrom;
        for (Map.Entry<?, ?> entry : contentsTyped.entrySet()) {
            String key = (String) entry.getKey();
            if (key == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            map.put(key, wrap(entry.getValue()));
        }
    }
    public JsonObject(JsonTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JsonObject) {
            // Adopts the parsed object's map instead of copying its entries; input whose top-level
            // value is not an object fails with a type mismatch.
            this.map = ((JsonObject) object).map;
        } else {
            throw JsonValues.typeMismatch(object,StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public JsonObject(String json) throws JSONException {
        this(new JsonTokener(json));
    }
    /**
     * Only listed names that hold a non-null value are copied, and absent names are skipped.
     * Values are shared, not copied, so nested arrays and objects are the same instances in both
     * objects.
     */
    public JsonObject(JsonObject copyFrom, String[] names) throws JSONException {
        this();
        for (String name : names) {
            Object value = copyFrom.opt(name);
            if (value != null) {
                map.put(name, value);
            }
        }
    }
    /**
     * Checks in order: null becomes NULL; existing JsonArray, JsonObject and the sentinel pass
     * through; collections, Java arrays and maps become new nested containers; boxed primitives
     * and strings pass through; an object whose package name starts with the decoded prefix
     * becomes its toString. Anything else, or any exception along the way (including a class with
     * no package), yields null.
     */
    @RequiresApi(api = 19)
    public static Object wrap(Object o) {
        if (o == null) return NULL;
        if (o instanceof JsonArray || o instanceof JsonObject) return o;
        if (o.equals(NULL)) return o;
        try {
            if (o instanceof Collection) return new JsonArray((Collection) o);
            if (o.getClass().isArray()) return new JsonArray(o);
            if (o instanceof Map) return new JsonObject((Map) o);
            if (o instanceof Boolean || o instanceof Byte   || o instanceof Character
                    || o instanceof Double  || o instanceof Float  || o instanceof Integer
                    || o instanceof Long    || o instanceof Short  || o instanceof String) return o;
            if (o.getClass().getPackage().getName().startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) return o.toString();
        } catch (Exception ignored) {
        }
        return null;
    }
    /**
     * A null argument returns a decoded constant. Any other string is written as a single value
     * through JSONStringer, so its escaping matches serialization; a JSONException from the
     * stringer is rethrown as AssertionError.
     */
    public static String quote(String data) {
        if (data == null) {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
        try {
            JSONStringer stringer = new JSONStringer();
            stringer.open(JSONStringer.Scope.NULL, "");
            stringer.value(data);
            stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
            return stringer.toString();
        } catch (JSONException e) {
            throw new AssertionError();
        }
    }
    /**
     * A null number or a NaN or infinite value is rejected first. The negative-zero test must come
     * before the whole-number test, since -0.0 == 0L would otherwise print "0". Double 3.0 gives d
     * == l == 3 and returns "3"; 3.5 has l = 3, so it falls through to "3.5".
     */
    public static String numberToString(Number number) throws JSONException {
        if (number == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        double d = number.doubleValue();
        JsonValues.checkFiniteDouble(d);
        if (number.equals(NEGATIVE_ZERO)) return StringDecoder.decode(new byte[]{},new byte[]{});
        long l = number.longValue();
        if (d == l) return Long.toString(l); // this is a whole number
        return number.toString();
    }
    public int length() {
        return map.size();
    }
    /**
     * An absent name behaves like putValue. An existing array is extended in place; any other
     * value is moved with the new one into a fresh two-element array. For example, a -> 1, then
     * append 2 gives [1,2], and append 3 gives [1,2,3].
     */
    public JsonObject append(String name, Object value) throws JSONException {
        Object current = map.get(checkKey(name));
        if (current == null) {
            return putValue(name, value);
        }
        if (current instanceof JsonArray) {
            JsonArray array = (JsonArray) current;
            array.addChecked(value);
        } else {
            JsonArray array = new JsonArray();
            array.addChecked(current);
            array.addChecked(value);
            map.put(name, array);
        }
        return this;
    }

    /**
     * Returns the name unchanged so callers can use it inline in map calls.
     */
    public String checkKey(String name) throws JSONException {
        if (name == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return name;
    }

    /**
     * A null value removes the name and returns before checkKey, so a null name paired with a null
     * value does not throw. Storing NULL instead keeps the key with an explicit null.
     */
    public JsonObject putValue(String name, Object value) throws JSONException {
        if (value == null) {
            map.remove(name);
            return this;
        }
        if (value instanceof Number) {
            JsonValues.checkFiniteDouble(((Number) value).doubleValue());
        }
        map.put(checkKey(name), value);
        return this;
    }

    /**
     * A null name or value is ignored rather than thrown on or removed, so an existing entry stays
     * as it was.
     */
    public JsonObject putOpt(String name, Object value) throws JSONException {
        if (name == null || value == null) {
            return this;
        }
        return putValue(name, value);
    }

    /**
     * Unlike append, this throws when the name already holds a non-array value. The first call
     * stores a one-element array even for a single value: accumulate("a", 1) on an empty object
     * gives a -> [1].
     */
    public JsonObject accumulate(String name, Object value) throws JSONException {
        Object current = map.get(checkKey(name));
        JsonArray array;
        if (current instanceof JsonArray) {
            array = (JsonArray) current;
        } else if (current != null) {
            throw new JSONException(StringDecoder.decode(new byte[]{},new byte[]{}) + name
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            array = new JsonArray();
            map.put(name, array);
        }
        array.addChecked(value);
        return this;
    }

    /**
     * Returns the live key view, so removing a key through it removes the entry.
     */
    public Set<String> keys() {
        return map.keySet();
    }

    public Iterator<String> keysIterator() {
        return map.keySet().iterator();
    }

    public boolean has(String name) {
        return map.containsKey(name);
    }

    /**
     * True both for an absent name and for the NULL sentinel; a Java null stored by the map
     * constructor also counts.
     */
    public boolean isNull(String name) {
        Object value = map.get(name);
        return value == null || value == NULL;
    }

    /**
     * Returns null rather than an empty array when there are no entries; the keys are first copied
     * into a new ArrayList snapshot.
     */
    public JsonArray names() {
        return map.isEmpty() ? null : new JsonArray(new ArrayList(map.keySet()));
    }

    /**
     * Each element is turned into a key by JsonValues.toStr, and the matching value, or null for
     * an absent name, is added at the same index.
     */
    public JsonArray toJsonArray(JsonArray names) throws JSONException {
        JsonArray result = new JsonArray();
        if (names == null) {
            return null;
        }
        int length = names.length();
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonValues.toStr(names.opt(i));
            result.add(opt(name));
        }
        return result;
    }

    public Object opt(String name) {
        return map.get(name);
    }

    /**
     * The NULL sentinel is non-null, so it is returned rather than treated as missing.
     */
    public Object get(String name) throws JSONException {
        Object result = map.get(name);
        if (result == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{},new byte[]{})+ name);
        }
        return result;
    }

    public Object remove(String name) {
        return map.remove(name);
    }

    /**
     * The typed getters fetch through get, so a missing name throws there; they then coerce with
     * the matching JsonValues converter and throw a type mismatch naming the key when it returns
     * null.
     */
    public boolean getBoolean(String name) throws JSONException {
        Object object = get(name);
        Boolean result = JsonValues.toBoolean(object);
        if (result == null) {
            throw JsonValues.typeMismatchForKey(name, object, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }

    /**
     * The opt variants coerce the same way but return the fallback for a missing name or a failed
     * conversion. The one-argument forms use false, NaN, 0, 0L and the empty string.
     */
    public boolean optBoolean(String name, boolean fallback) {
        Object object = opt(name);
        Boolean result = JsonValues.toBoolean(object);
        return result != null ? result : fallback;
    }

    public double getDouble(String name) throws JSONException {
        Object object = get(name);
        Double result = JsonValues.toDouble(object);
        if (result == null) {
            throw JsonValues.typeMismatchForKey(name, object, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public double optDouble(String name) {
        return optDouble(name, Double.NaN);
    }

    public double optDouble(String name, double fallback) {
        Object object = opt(name);
        Double result = JsonValues.toDouble(object);
        return result != null ? result : fallback;
    }

    public int getInt(String name) throws JSONException {
        Object object = get(name);
        Integer result = JsonValues.toInteger(object);
        if (result == null) {
            throw JsonValues.typeMismatchForKey(name, object, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public int optInt(String name) {
        return optInt(name, 0);
    }

    public int optInt(String name, int fallback) {
        Object object = opt(name);
        Integer result = JsonValues.toInteger(object);
        return result != null ? result : fallback;
    }

    public long getLong(String name) throws JSONException {
        Object object = get(name);
        Long result = JsonValues.toLong(object);
        if (result == null) {
            throw JsonValues.typeMismatchForKey(name, object, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public long optLong(String name) {
        return optLong(name, 0L);
    }

    public long optLong(String name, long fallback) {
        Object object = opt(name);
        Long result = JsonValues.toLong(object);
        return result != null ? result : fallback;
    }

    public String getString(String name) throws JSONException {
        Object object = get(name);
        String result = JsonValues.toStr(object);
        if (result == null) {
            throw JsonValues.typeMismatchForKey(name, object, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String optString(String name) {
        return optString(name, "");
    }

    public String optString(String name, String fallback) {
        Object object = opt(name);
        String result = JsonValues.toStr(object);
        return result != null ? result : fallback;
    }

    /**
     * No coercion is attempted here or in getJSONObject: only an actual instance of the type is
     * accepted.
     */
    public JsonArray getJSONArray(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        } else {
            throw JsonValues.typeMismatchForKey(name, object, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public JsonArray optJSONArray(String name) {
        Object object = opt(name);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    public JsonObject getJSONObject(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw JsonValues.typeMismatchForKey(name, object, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public JsonObject optJSONObject(String name) {
        Object object = opt(name);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * The typed puts bypass putValue, so they never remove a name; only putDouble checks
     * finiteness.
     */
    public JsonObject putInt(String name, int value) throws JSONException {
        map.put(checkKey(name), value);
        return this;
    }

    public JsonObject putDouble(String name, double value) throws JSONException {
        map.put(checkKey(name), JsonValues.checkFiniteDouble(value));
        return this;
    }

    public JsonObject putBoolean(String name, boolean value) throws JSONException {
        map.put(checkKey(name), value);
        return this;
    }

    public JsonObject putLong(String name, long value) throws JSONException {
        map.put(checkKey(name), value);
        return this;
    }

    /**
     * Returns null when writing fails, whereas toString2 propagates the JSONException and indents
     * by the given number of spaces.
     */
    @Override public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            write(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public String toString2(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        write(stringer);
        return stringer.toString();
    }

    /**
     * Writes the entries in map order between object() and endObject(); nested values are handed
     * to the stringer's value method.
     */
    public void write(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    /**
     * Kept boxed because Double.equals tells -0.0 apart from 0.0, while == on primitives treats
     * them as equal.
     */
    private static final Double NEGATIVE_ZERO = -0d;
}
