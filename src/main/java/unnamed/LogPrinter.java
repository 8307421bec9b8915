package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * App log printer: hands each message to the registered outputs that accept it.
 */
public class LogPrinter {
    private static final List<LogOutput> callbacks = new ArrayList<>();

    public static synchronized void register(LogOutput callback) {
        callbacks.add(callback);
    }

    public static void verbose(String message) {
        log(Log.VERBOSE, null, message);
    }

    public static void debug(String message) {
        log(Log.DEBUG, null, message);
    }

    public static void warning(String message) {
        log(Log.WARN, null, message);
    }

    public static void log(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    private static synchronized void log(int priority, String tag, String message) {
        for (LogOutput callback : callbacks) {
            if (callback.isLoggable(priority, tag)) {
                callback.log(priority, tag, message);
            }
        }
    }
}
