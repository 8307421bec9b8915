/*
 * Two static JSON helpers and a private indent writer. getStringOrNull reads a key from a
 * JSONObject and returns null when the key is missing or holds JSON null. formatJson walks JSON
 * text one character at a time, tracking whether it is inside a string and how deep the brackets
 * go. It inserts line breaks and calls appendIndent to write one tab per level.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {
    /**
     * The map must not be null. A present number or boolean is returned as its text form by
     * getString.
     */
    public static String getStringOrNull(JSONObject map, String value) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        if (map.has(value) && !map.isNull(value)) {
            String result = map.getString(value);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // Pretty-prints JSON text: line breaks after brackets and commas, tab indentation per depth
    public static String formatJson(String json) {
        long currentTimeMillis = System.currentTimeMillis();
        checked: {
            // Both null and the empty string skip the walk and end at the final return of the
            // empty string.
            if (json != null) {
                String result;
                try {
                    if ("".equals(json)) {
                        break checked;
                    }
                    StringBuilder builder = new StringBuilder();
                    int index = 0;
                    // Starting at '\0' means the first character is never taken as escaped.
                    char previous = '\0';
                    // Flipped between 0 and 1 by XOR on each unescaped quote. 1 means inside a
                    // string, where brackets and commas are copied without breaks.
                    int inQuotes = 0;
                    int depth = 0;
                    while (index < json.length()) {
                        char current = json.charAt(index);
                        handled: {
                            if (current != '"') {
                                if (current != ',') {
                                    opening: {
                                        // '[' and '{' fall through to the opening branch below.
                                        // ']' and '}' take the closing branch, which breaks the
                                        // line and dedents before appending.
                                        if (current != '[') {
                                            if (current != ']') {
                                                if (current == '{') {
                                                    break opening;
                                                }
                                                if (current != '}') {
                                                    // Any other character, whitespace included, is
                                                    // copied as is, so input that already has line
                                                    // breaks keeps them alongside the new ones.
                                                    builder.append(current);
                                                    break handled;
                                                }
                                            }
                                            // Outside strings, a closer goes on its own line one
                                            // level shallower. Unbalanced closers push depth below
                                            // 0, where appendIndent writes no tabs.
                                            if (inQuotes == 0) {
                                                builder.append('\n');
                                                depth--;
                                                appendIndent(builder, depth);
                                            }
                                            builder.append(current);
                                            break handled;
                                        }
                                    }
                                    // Example: {"a":[1,2]} comes out as six lines: '{', tab +
                                    // '"a":[', two tabs + '1,', two tabs + '2', tab + ']', '}'.
                                    // Each opener ends its line and raises the indent.
                                    builder.append(current);
                                    if (inQuotes == 0) {
                                        builder.append('\n');
                                        depth++;
                                        appendIndent(builder, depth);
                                    }
                                } else {
                                    builder.append(current);
                                    // A comma after a backslash, or one inside a string, stays on
                                    // the same line.
                                    if (previous != '\\' && inQuotes == 0) {
                                        builder.append('\n');
                                        appendIndent(builder, depth);
                                    }
                                }
                            } else {
                                // an unescaped quote opens or closes a string
                                if (previous != '\\') {
                                    inQuotes ^= 1;
                                }
                                builder.append(current);
                            }
                        }
                        index++;
                        previous = current;
                    }
                    result = builder.toString();
                } catch (Exception e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710731372997L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372997L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Appends count tab characters; a zero or negative count appends none.
     */
    private static void appendIndent(StringBuilder builder, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        int appended = 0;
        while (appended < count) {
            try {
                builder.append('\t');
                appended++;
                continue;
            } catch (Exception e) {}
            break;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
