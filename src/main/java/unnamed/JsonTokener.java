/*
 * Recursive-descent reader over one string. nextValue finds the next significant character and
 * dispatches to readObject, readArray, nextString or readLiteral, which call back into nextValue
 * for nested values. All methods share the single cursor pos, and each step leaves it just past
 * what it consumed, so one instance reads one text, in order, on one thread. It accepts more than
 * strict JSON: comments, single quotes, unquoted words, '=' or '=>' separators, ';' in place of a
 * comma, and hex and octal integers.
 */
package unnamed;

import org.json.JSONException;

/**
 * Parses JSON text into the ordered JsonObject/JsonArray, keeping the order of the keys as written.
 */
public class JsonTokener {
    private final String in;
    private int pos;

    public JsonTokener(String in) {
        // A leading byte order mark is dropped so it is not read as part of the first value; a
        // null input is stored as is, and the first read then throws NullPointerException.
        if (in != null && in.startsWith("\ufeff")) {
            in = in.substring(1);
        }
        this.in = in;
    }

    public Object nextValue() throws JSONException {
        int c = nextClean();
        switch (c) {
            case -1:
                // Also reached for empty or whitespace-only input.
                throw syntaxError("End of input");
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '\'':
            case '"':
                return nextString((char) c);
            default:
                // Step back so readLiteral sees this character again, since nextClean has already
                // consumed it.
                pos--;
                return readLiteral();
        }
    }

    /**
     * Returns the next character that is neither whitespace nor inside a comment, advancing pos
     * past it, or -1 at the end. Block comments, double-slash line comments and hash line comments
     * are skipped.
     */
    private int nextClean() throws JSONException {
        while (pos < in.length()) {
            int c = in.charAt(pos++);
            switch (c) {
                case '\t':
                case ' ':
                case '\n':
                case '\r':
                    continue;
                case '/':
                    // A lone '/' at the very end is returned as an ordinary character.
                    if (pos == in.length()) {
                        return c;
                    }
                    char peek = in.charAt(pos);
                    if (peek == '*') {
                        pos++;
                        int commentEnd = in.indexOf("*/", pos);
                        if (commentEnd == -1) {
                            throw syntaxError("Unterminated comment");
                        }
                        pos = commentEnd + 2;
                        continue;
                    } else if (peek == '/') {
                        pos++;
                        skipToEndOfLine();
                        continue;
                    }
                    // A '/' not followed by '*' or '/' is returned as is; nextValue then hands it
                    // to readLiteral, which stops on it at once and fails with an empty literal.
                    return c;
                case '#':
                    skipToEndOfLine();
                    continue;
                default:
                    return c;
            }
        }
        return -1;
    }

    /**
     * Moves pos past the next CR or LF, or to the end; for a CR LF pair only the CR is skipped
     * here, and the LF is later passed over as whitespace.
     */
    private void skipToEndOfLine() {
        for (; pos < in.length(); pos++) {
            char c = in.charAt(pos);
            if (c == '\r' || c == '\n') {
                pos++;
                break;
            }
        }
    }

    /**
     * Called with pos just past the opening quote; reads up to the matching quote, resolves
     * escapes, and leaves pos after the closing quote. The other kind of quote may appear
     * unescaped inside.
     */
    private String nextString(char quote) throws JSONException {
        StringBuilder builder = new StringBuilder();
        while (pos < in.length()) {
            char c = in.charAt(pos++);
            if (c == quote) {
                return builder.toString();
            }
            if (c == '\\') {
                if (pos == in.length()) {
                    throw syntaxError("Unterminated escape sequence");
                }
                char escaped = in.charAt(pos++);
                switch (escaped) {
                    case 'u':
                        // Needs four more characters: a u escape with the hex digits 0041 parses
                        // to 65, the char A.
                        if (pos + 4 > in.length()) {
                            throw syntaxError("Unterminated escape sequence");
                        }
                        String hex = in.substring(pos, pos + 4);
                        pos += 4;
                        try {
                            builder.append((char) Integer.parseInt(hex, 16));
                        } catch (NumberFormatException e) {
                            throw syntaxError("Invalid escape sequence: " + hex);
                        }
                        break;
                    case 't':
                        builder.append('\t');
                        break;
                    case 'b':
                        builder.append('\b');
                        break;
                    case 'n':
                        builder.append('\n');
                        break;
                    case 'r':
                        builder.append('\r');
                        break;
                    case 'f':
                        builder.append('\f');
                        break;
                    // Any other escaped character stands for itself, so an escaped quote,
                    // backslash or slash gives that character, and an unknown escape such as q
                    // gives q.
                    default:
                        builder.append(escaped);
                        break;
                }
            } else {
                builder.append(c);
            }
        }
        throw syntaxError("Unterminated string");
    }

    /**
     * Reads an unquoted token up to the next delimiter or whitespace and classifies it: null, true
     * or false in any letter case, then an integer, then a double, and otherwise the raw text as a
     * String.
     */
    private Object readLiteral() throws JSONException {
        int start = pos;
        while (pos < in.length() && "{}[]/\\:,=;# \t\f\r\n".indexOf(in.charAt(pos)) == -1) {
            pos++;
        }
        String literal = in.substring(start, pos);
        if (literal.isEmpty()) {
            throw syntaxError("Expected literal value");
        } else if ("null".equalsIgnoreCase(literal)) {
            return JsonObject.NULL;
        } else if ("true".equalsIgnoreCase(literal)) {
            return Boolean.TRUE;
        } else if ("false".equalsIgnoreCase(literal)) {
            return Boolean.FALSE;
        }
        // Only literals without a '.' are tried as integers, so 1e5 is tried too, fails
        // Long.parseLong, and becomes a Double.
        if (literal.indexOf('.') == -1) {
            int base = 10;
            String number = literal;
            if (number.startsWith("0x") || number.startsWith("0X")) {
                number = number.substring(2);
                base = 16;
            } else if (number.startsWith("0") && number.length() > 1) {
                number = number.substring(1);
                base = 8;
            }
            try {
                long longValue = Long.parseLong(number, base);
                // Values that fit in an int come back as Integer, larger ones as Long: 2147483648
                // is returned as a Long.
                if (longValue <= Integer.MAX_VALUE && longValue >= Integer.MIN_VALUE) {
                    return (int) longValue;
                }
                return longValue;
            } catch (NumberFormatException e) {
                // not an integer: try it as a double
            }
        }
        try {
            return Double.valueOf(literal);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as abc, is returned as a plain String, while NaN and
            // Infinity parse as Doubles.
            return literal;
        }
    }

    /**
     * Called just after '{'; pos-- undoes the peek so that nextValue reads the first name. At the
     * end of input pos is not moved back, so nextValue then throws End of input.
     */
    private JsonObject readObject() throws JSONException {
        JsonObject result = new JsonObject();
        int first = nextClean();
        if (first == '}') {
            return result;
        } else if (first != -1) {
            pos--;
        }
        while (true) {
            Object name = nextValue();
            // Because names go through nextValue, an unquoted name comes from readLiteral and is
            // accepted only if it stays a String: foo is accepted, but 12 or true are rejected.
            if (!(name instanceof String)) {
                if (name == null) {
                    throw syntaxError("Names cannot be null");
                }
                throw syntaxError("Names must be strings, but " + name + " is of type " + name.getClass().getName());
            }
            int separator = nextClean();
            if (separator != ':' && separator != '=') {
                throw syntaxError("Expected ':' after " + name);
            }
            // Skipping a '>' right after the separator allows '=>'; it is also skipped after ':'.
            if (pos < in.length() && in.charAt(pos) == '>') {
                pos++;
            }
            result.putValue((String) name, nextValue());
            switch (nextClean()) {
                case '}':
                    return result;
                case ';':
                case ',':
                    // After a comma, a closing '}' is read by nextValue as a literal and fails, so
                    // a trailing comma in an object is an error.
                    continue;
                default:
                    throw syntaxError("Unterminated object");
            }
        }
    }

    /**
     * Called just after '['. A separator with no value before it adds a null, so [1,,2] gives 1,
     * null, 2 and [,] gives null, null. A trailing separator also adds a null, so [1,] gives 1,
     * null, while [] stays empty.
     */
    private JsonArray readArray() throws JSONException {
        JsonArray result = new JsonArray();
        boolean hasTrailingSeparator = false;
        while (true) {
            switch (nextClean()) {
                case -1:
                    throw syntaxError("Unterminated array");
                case ']':
                    if (hasTrailingSeparator) {
                        result.add(null);
                    }
                    return result;
                case ',':
                case ';':
                    result.add(null);
                    hasTrailingSeparator = true;
                    continue;
                default:
                    pos--;
            }
            result.add(nextValue());
            switch (nextClean()) {
                case ']':
                    return result;
                case ',':
                case ';':
                    hasTrailingSeparator = true;
                    continue;
                default:
                    throw syntaxError("Unterminated array");
            }
        }
    }

    /**
     * The message carries the cursor position and the whole input text, so it grows with the size
     * of the text.
     */
    private JSONException syntaxError(String message) {
        return new JSONException(message + " at character " + pos + " of " + in);
    }
}
