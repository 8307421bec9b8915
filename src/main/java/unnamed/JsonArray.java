package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;

/**
 * A dense indexed sequence of values. Values may be any mix of
 * {@link JsonObject JsonObjects}, {@link JsonArray JsonArrays}, Strings,
 * Booleans, Numbers, and {@link JsonObject#NULL}.
 *
 * <p>This class can coerce values to another type when requested through the
 * typed getters.
 *
 * <p>Warning: this class represents null in two ways: the standard Java
 * {@code null} reference, and the sentinel value {@link JsonObject#NULL}.
 * {@link #isNull(int)} treats both as null.
 */
public class JsonArray {

    private final List<Object> values;

    /** Creates a {@code JsonArray} with no values. */
    public JsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * Creates a new {@code JsonArray} by copying all values from the given
     * collection.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Object o : copyFrom) {
                add(JsonObject.wrap(o));
            }
        }
    }

    /**
     * Creates a new {@code JsonArray} with values from the given encoded string.
     * @param encodedJsonArray an encoded JsonArray like: [true, 1.0, "c"]
     * @throws JSONException if the parse fails or doesn't yield a {@code
     *     JsonArray}.
     */
    public JsonArray(String encodedJsonArray) throws JSONException {
        this(new JsonTokener(encodedJsonArray));
    }

    /** Creates a new {@code JsonArray} with values from the given tokener. */
    public JsonArray(JsonTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JsonArray) {
            this.values = ((JsonArray) object).values;
        } else {
            throw JsonValues.typeMismatch(object, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @throws JSONException if {@code array} is not a Java array
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }

        final int length = Array.getLength(array);

        this.values = new ArrayList<Object>(length);

        for (int i = 0; i < length; ++i) {
            this.add(JsonObject.wrap(Array.get(array, i)));
        }
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     * @return this array.
     */
    public JsonArray add(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     * @return this array.
     */
    public JsonArray put(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.checkFiniteDouble(((Number) value).doubleValue());
        }
        while (this.values.size() <= index) {
            this.values.add(null);
        }
        this.values.set(index, value);
        return this;
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is the {@code null} reference or {@link JsonObject#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonObject.NULL;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if there is no value at {@code index}.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + index + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + index + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} or {@code null} if the value at {@code
     * index} is null or if {@code index} is out of range.
     */
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Removes and returns the value at {@code index} or null if the value at
     * {@code index} is null or if {@code index} is out of range.
     */
    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    /**
     * Returns the value at {@code index} as a boolean.
     *
     * @throws JSONException if the requested index doesn't exist, or if the
     *     value cannot be coerced to a boolean.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonValues.toBoolean(object);
        if (result == null) {
            throw JsonValues.typeMismatchForKey(index, object, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index} as a double.
     *
     * @throws JSONException if the requested index doesn't exist, or if the
     * value cannot be coerced to a double.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonValues.toDouble(object);
        if (result == null) {
            throw JsonValues.typeMismatchForKey(index, object, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index} as an int.
     *
     * @throws JSONException if the requested index doesn't exist, or if the
     * value cannot be coerced to an int.
     */
    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonValues.toInteger(object);
        if (result == null) {
            throw JsonValues.typeMismatchForKey(index, object, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index} as a long.
     *
     * @throws JSONException if the requested index doesn't exist, or if the
     * value cannot be coerced to a long.
     */
    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonValues.toLong(object);
        if (result == null) {
            throw JsonValues.typeMismatchForKey(index, object, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index} as a String.
     *
     * @throws JSONException if the requested index doesn't exist, or if the
     * value cannot be coerced to a String.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonValues.toStr(object);
        if (result == null) {
            throw JsonValues.typeMismatchForKey(index, object, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index} as a {@code JsonArray}.
     *
     * @throws JSONException if the requested index doesn't exist or the value
     *     is not a {@code JsonArray}.
     */
    public JsonArray getJsonArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonValues.typeMismatchForKey(index, object, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} as a {@code JsonObject}.
     *
     * @throws JSONException if the requested index doesn't exist or the value
     * is not a {@code JsonObject}.
     */
    public JsonObject getJsonObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw JsonValues.typeMismatchForKey(index, object, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} as a boolean, or {@code false} if no
     * such value exists.
     */
    public boolean optBoolean(int index) {
        return optBoolean(index, false);
    }

    /**
     * Returns the value at {@code index} as a boolean, or {@code fallback} if
     * no such value exists.
     */
    public boolean optBoolean(int index, boolean fallback) {
        Boolean result = JsonValues.toBoolean(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} as a double, or {@code NaN} if no such
     * value exists.
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value at {@code index} as a double, or {@code fallback} if no
     * such value exists.
     */
    public double optDouble(int index, double fallback) {
        Double result = JsonValues.toDouble(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} as an int, or {@code 0} if no such
     * value exists.
     */
    public int optInt(int index) {
        return optInt(index, 0);
    }

    /**
     * Returns the value at {@code index} as an int, or {@code fallback} if no
     * such value exists.
     */
    public int optInt(int index, int fallback) {
        Integer result = JsonValues.toInteger(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} as a long, or {@code 0L} if no such
     * value exists.
     */
    public long optLong(int index) {
        return optLong(index, 0L);
    }

    /**
     * Returns the value at {@code index} as a long, or {@code fallback} if no
     * such value exists.
     */
    public long optLong(int index, long fallback) {
        Long result = JsonValues.toLong(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} as a String, or the empty String if no
     * such value exists.
     */
    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the value at {@code index} as a String, or {@code fallback} if no
     * such value exists.
     */
    public String optString(int index, String fallback) {
        String result = JsonValues.toStr(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} as a {@code JsonArray}, or {@code null}
     * if no such value exists.
     */
    public JsonArray optJsonArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * Returns the value at {@code index} as a {@code JsonObject}, or {@code
     * null} if no such value exists.
     */
    public JsonObject optJsonObject(int index) {
        Object object = opt(index);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Sets the element at {@code index} to contain {@code value}.
     *
     * @return this {@code JsonArray}.
     */
    public JsonArray putBoolean(int index, boolean value) throws JSONException {
        return put(index, Boolean.valueOf(value));
    }

    /**
     * Sets the element at {@code index} to contain {@code value}.
     *
     * @return this {@code JsonArray}.
     */
    public JsonArray putDouble(int index, double value) throws JSONException {
        return put(index, Double.valueOf(value));
    }

    /**
     * Sets the element at {@code index} to contain {@code value}.
     *
     * @return this {@code JsonArray}.
     */
    public JsonArray putInt(int index, int value) throws JSONException {
        return put(index, Integer.valueOf(value));
    }

    /**
     * Sets the element at {@code index} to contain {@code value}.
     *
     * @return this {@code JsonArray}.
     */
    public JsonArray putLong(int index, long value) throws JSONException {
        return put(index, Long.valueOf(value));
    }

    /**
     * Appends {@code value} to the end of this {@code JsonArray}.
     *
     * @return this {@code JsonArray}.
     */
    public JsonArray addBoolean(boolean value) {
        values.add(Boolean.valueOf(value));
        return this;
    }

    /**
     * Appends {@code value} to the end of this {@code JsonArray}.
     *
     * @return this {@code JsonArray}.
     */
    public JsonArray addDouble(double value) throws JSONException {
        values.add(Double.valueOf(JsonValues.checkFiniteDouble(value)));
        return this;
    }

    /**
     * Appends {@code value} to the end of this {@code JsonArray}.
     *
     * @return this {@code JsonArray}.
     */
    public JsonArray addInt(int value) {
        values.add(Integer.valueOf(value));
        return this;
    }

    /**
     * Appends {@code value} to the end of this {@code JsonArray}.
     *
     * @return this {@code JsonArray}.
     */
    public JsonArray addLong(long value) {
        values.add(Long.valueOf(value));
        return this;
    }

    /**
     * Appends {@code value} to the end of this {@code JsonArray}, rejecting
     * non-finite numbers.
     */
    public void addChecked(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.checkFiniteDouble(((Number)value).doubleValue());
        }
        add(value);
    }

    /**
     * Encodes this array as a compact JSON string, such as:
     * <pre>[94043, 90210]</pre>
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** Encodes the array using {@code stringer}. */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    /**
     * Encodes this array as a human readable JSON string for debugging, such
     * as:
     * <pre>
     * [
     *     94043,
     *     90210
     * ]</pre>
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *     nesting.
     */
    public String toIndentedString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    /**
     * Returns a {@code JsonObject} whose names are taken from {@code names} and
     * whose values are this array's values in the same order, or {@code null}
     * if either array is empty.
     */
    public JsonObject toJsonObject(JsonArray names) throws JSONException {
        JsonObject result = new JsonObject();
        int length = Math.min(names.length(), values.size());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonValues.toStr(names.opt(i));
            result.putValue(name, opt(i));
        }
        return result;
    }

    /**
     * @return true if this JsonArray has the same values as the other
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof JsonArray && ((JsonArray) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /** Encodes the values without brackets, separated by {@code separator}. */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

}
