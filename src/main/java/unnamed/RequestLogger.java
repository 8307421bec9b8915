/*
 * Each method writes one log entry under one tag, joining the url, the body and the JSON with
 * newlines. Answers are logged at warning level, error statuses at debug and notes at info. Null
 * arguments print as the word null.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * Writes the SDK's requests and the server's answers to the log.
 */
public final class RequestLogger {

    private static final String TAG = "RequestLogger";
    private static final RequestLogger INSTANCE = new RequestLogger();

    private RequestLogger() {
    }

    public static RequestLogger getInstance() {
        return INSTANCE;
    }

    public void logResponse(String url, String body, JSONObject response) {
        Log.w(TAG, url + "\n" + body + "\n" + response);
    }

    public void logErrorResponse(String url, String body, JSONObject status) {
        Log.d(TAG, url + "\n" + body + "\n" + status);
    }

    public void logInfo(String url, String message) {
        Log.i(TAG, url + "\n" + message);
    }
}
