package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Completable;

/**
 * Runs a RequestBuilder3 request: opens its url on its scheduler; a failure goes to its error handler.
 */
public class RequestExecutor {

    public static void execute(final RequestBuilder3 request) {
        Completable.fromAction(() -> {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.getResponseCode();
            } finally {
                conn.disconnect();
            }
        }).subscribeOn(request.scheduler).subscribe(() -> {
        }, request.errorHandler);
    }
}
