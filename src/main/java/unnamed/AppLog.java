/*
 * Static logging front end over android.util.Log. Every writer first asks isLoggable, which needs
 * the shared loggingEnabled switch to be on and LogFilter not to report the tag. It then
 * normalizes the tag through formatTag before writing. The info, verbose and debug paths cut long
 * text into 4000-character pieces and cap how many pieces are emitted, while warnings and errors
 * go out in one call. infoLogged and errorLogged can also pass a formatted line to FileUtils4, and
 * the block helpers surround a message with four fixed framing lines.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Logcat wrapper that splits long messages into chunks and can also append entries to a file.
 */
public class AppLog {
    /**
     * Piece size for the chunking loops; every piece except the final remainder is exactly this
     * many chars.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * The loops break once the counter exceeds this value, so up to MAX_CHUNK_COUNT + 1 (five)
     * full pieces are written before the remainder.
     */
    public static final int MAX_CHUNK_COUNT = 4;

    /**
     * formatTag returns tags that already start with this prefix unchanged.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Global switch read by isLoggable; it starts false, so nothing reaches logcat or a file until
     * setLoggingEnabled(true) is called.
     */
    private static boolean loggingEnabled = false;

    /**
     * Emits five info lines through info, so each one is gated and chunked on its own; only the
     * third carries msg, after a fixed prefix, and the other four are fixed framing lines. Nothing
     * is saved to a file.
     */
    public static void infoBlock(String tag, String msg) {
        long L = System.currentTimeMillis();
        info(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
        info(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L)
            System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Writes a warning in a single Log.w call with no chunking; a null msg is dropped after the
     * loggable check.
     */
    public static void warnBlock(String tag, String msg) {
        long L = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagf = formatTag(tag);
            if (msg == null) {
                long l = System.currentTimeMillis() - L;
                if (l > 1710731373001L)
                    System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            Log.w(tagf, msg);
        }
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Reports only the raw switch; LogFilter may still suppress a given tag even when this returns
     * true.
     */
    public static boolean isLoggingEnabled() {
        long L = System.currentTimeMillis();
        boolean b = loggingEnabled;
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
        return b;
    }

    /**
     * Verbose-level twin of debugChunked, with the same chunk limits.
     */
    public static void verbose(String tag, String msg) {
        long L = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagf = formatTag(tag);
            if (msg == null) {
                long l = System.currentTimeMillis() - L;
                if (l > 1710731373001L)
                    System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            int i = 0;
            // Example: a 30000-char msg logs five 4000-char pieces while i runs from 0 to 4. At i
            // = 5 the loop breaks and the remaining 10000 chars go out in one Log.v call, so the
            // remainder can be longer than MAX_CHUNK_LENGTH. A msg of 4000 chars or fewer skips
            // the loop entirely.
            while (msg.length() > MAX_CHUNK_LENGTH) {
                if (i > MAX_CHUNK_COUNT) {
                    break;
                }
                String substring = msg.substring(0, MAX_CHUNK_LENGTH);
                Log.v(tagf, substring);
                msg = msg.substring(MAX_CHUNK_LENGTH);
                i++;
            }
            Log.v(tagf, msg);
        }
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns true only when loggingEnabled is set and LogFilter.getInstance().isTagEnabled(tag)
     * returns false; each public writer calls this before formatting the tag.
     */
    private static boolean isLoggable(String tag) {
        long L = System.currentTimeMillis();
        if (loggingEnabled) {
            // a tag reported by the filter is suppressed
            if (LogFilter.getInstance().isTagEnabled(tag)) {
                long l = System.currentTimeMillis() - L;
                if (l > 1710731373001L)
                    System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
                return false;
            }
            long l = System.currentTimeMillis() - L;
            if (l > 1710731373001L)
                System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
            return true;
        }
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
        return false;
    }

    /**
     * Same five-line framing as infoBlock but at warning level through warnBlock, so msg is
     * written in one piece without chunking.
     */
    public static void warnBlockLong(String tag, String msg) {
        long L = System.currentTimeMillis();
        warnBlock(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        warnBlock(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        warnBlock(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
        warnBlock(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        warnBlock(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Never saves to a file; call errorLogged with save set to true for that.
     */
    public static void error(String tag, String msg) {
        long L = System.currentTimeMillis();
        errorLogged(tag, msg, false);
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Chunks like verbose, and afterwards, only when save is true, the tag is loggable and msg is
     * non-null, also hands a line to the file writer.
     */
    public static void infoLogged(String tag, String msg, boolean save) {
        long L = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagf = formatTag(tag);
            if (msg == null) {
                long l = System.currentTimeMillis() - L;
                if (l > 1710731373001L)
                    System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            int i = 0;
            while (msg.length() > MAX_CHUNK_LENGTH) {
                if (i > MAX_CHUNK_COUNT) {
                    break;
                }
                String substring = msg.substring(0, MAX_CHUNK_LENGTH);
                Log.i(tagf, substring);
                msg = msg.substring(MAX_CHUNK_LENGTH);
                i++;
            }
            Log.i(tagf, msg);
            if (save) {
                // The stored line joins fixed strings, the formatted tag and the message, and ends
                // with CRLF.
                FileUtils4.appendTextAsync(PathConstants2.StoragePaths.packageDir,
                        StringDecoder.decode(new byte[]{},new byte[]{}) + tagf + StringDecoder.decode(new byte[]{},new byte[]{}) + msg + "\r\n");
            }
        }
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Three cases are handled. A null or empty tag (TextUtils.isEmpty covers both) maps to a fixed
     * default tag. A tag that already starts with TAG_PREFIX is returned as is. Any other tag gets
     * a fixed prefix prepended.
     */
    private static String formatTag(String tag) {
        long L = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String l1 = StringDecoder.decode(new byte[]{},new byte[]{});
            long l = System.currentTimeMillis() - L;
            if (l > 1710731373001L)
                System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
            return l1;
        }
        if (tag.startsWith(TAG_PREFIX)) {
            long l = System.currentTimeMillis() - L;
            if (l > 1710731373001L)
                System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
            return tag;
        }
        String l1 = StringDecoder.decode(new byte[]{},new byte[]{}) + tag;
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
        return l1;
    }

    /**
     * Passes tr to Log.d so its stack trace is printed with msg; a null msg suppresses both the
     * message and the throwable.
     */
    public static void debugThrowable(String tag, String msg, Throwable tr) {
        long L = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagf = formatTag(tag);
            if (msg == null) {
                long l = System.currentTimeMillis() - L;
                if (l > 1710731373001L)
                    System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            Log.d(tagf, msg, tr);
        }
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Like debugChunked, but the loop breaks only when i exceeds 8, so up to nine 4000-char pieces
     * (36000 chars) come before the remainder.
     */
    public static void debugChunkedDeep(String tag, String msg) {
        long L = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagf = formatTag(tag);
            if (msg == null) {
                long l = System.currentTimeMillis() - L;
                if (l > 1710731373001L)
                    System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            int i = 0;
            while (msg.length() > MAX_CHUNK_LENGTH) {
                if (i > 8) {
                    break;
                }
                String substring = msg.substring(0, MAX_CHUNK_LENGTH);
                Log.d(tagf, substring);
                msg = msg.substring(MAX_CHUNK_LENGTH);
                i++;
            }
            Log.d(tagf, msg);
        }
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * With a null message, the stack trace goes to standard error through printStackTrace and not
     * to logcat. Otherwise only the message text is logged through error, which checks isLoggable
     * again, and the stack trace is not logged.
     */
    public static void exception(String tag, Throwable tr) {
        long L = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String message = tr.getMessage();
            if (message == null) {
                tr.printStackTrace();
            } else {
                error(tag, message);
            }
        }
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void setLoggingEnabled(boolean enabled) {
        long L = System.currentTimeMillis();
        loggingEnabled = enabled;
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Builds a new LogFileWriter2 on every call; tag may be null.
     */
    public static LogFileWriter2 forTag(@Nullable String tag) {
        long L = System.currentTimeMillis();
        LogFileWriter2 l1 = new LogFileWriter2(tag);
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
        return l1;
    }

    /**
     * Mirrors infoLogged but writes the message in one Log.e call with no chunking, so the saved
     * line holds the full msg.
     */
    public static void errorLogged(String tag, String msg, boolean save) {
        long L = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagf = formatTag(tag);
            if (msg == null) {
                long l = System.currentTimeMillis() - L;
                if (l > 1710731373001L)
                    System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            Log.e(tagf, msg);
            if (save) {
                FileUtils4.appendTextAsync(PathConstants2.StoragePaths.packageDir,
                        StringDecoder.decode(new byte[]{},new byte[]{}) + tagf + StringDecoder.decode(new byte[]{},new byte[]{}) + msg + "\r\n");
            }
        }
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Shorthand for infoLogged with save set to false: the message is chunked and never saved.
     */
    public static void info(String tag, String msg) {
        long L = System.currentTimeMillis();
        infoLogged(tag, msg, false);
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Debug-level chunking with the same limits as verbose: at most five 4000-char pieces, then
     * the remainder in a single call.
     */
    public static void debugChunked(String tag, String msg) {
        long L = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagf = formatTag(tag);
            if (msg == null) {
                long l = System.currentTimeMillis() - L;
                if (l > 1710731373001L)
                    System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            int i = 0;
            while (msg.length() > MAX_CHUNK_LENGTH) {
                if (i > MAX_CHUNK_COUNT) {
                    break;
                }
                String substring = msg.substring(0, MAX_CHUNK_LENGTH);
                Log.d(tagf, substring);
                msg = msg.substring(MAX_CHUNK_LENGTH);
                i++;
            }
            Log.d(tagf, msg);
        }
        long l = System.currentTimeMillis() - L;
        if (l > 1710731373001L) System.out.println(l +StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
