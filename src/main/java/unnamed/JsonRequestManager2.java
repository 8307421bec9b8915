/*
 * Lazily creates one process-wide wrapper around a GlobalConfigRepository built on the application
 * context. It adapts the repository's two fetch methods to a ResultCallback2 of AdStrategyConfig
 * and reports errors as their message strings.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class JsonRequestManager2 {
    private static final String EMPTY = "";
    private static volatile JsonRequestManager2 instance;
    private final GlobalConfigRepository requestQueue;

    private JsonRequestManager2(Context context) {
        // Keeping only the application context stops the singleton from holding the caller's
        // context.
        Context appContext = context.getApplicationContext();
        this.requestQueue = new GlobalConfigRepository(appContext);
    }

    /**
     * Uses double-checked locking on the volatile field. The context from the first call builds
     * the instance, and later contexts are ignored.
     */
    public static JsonRequestManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (JsonRequestManager2.class) {
                if (instance == null) {
                    instance = new JsonRequestManager2(context);
                }
            }
        }
        return instance;
    }

    /**
     * The repository's result is passed straight to onSuccess without conversion.
     */
    public void fetchRaw(ResultCallback2<AdStrategyConfig> callback) {
        requestQueue.fetchGlobalConfig(
                callback::onSuccess,
                error -> callback.onFailure(error.getMessage())
        );
    }

    public void fetchObject(ResultCallback2<AdStrategyConfig> callback) {
        requestQueue.fetchConfig(
                response -> {
                    // Parses the response's string form into AdStrategyConfig. A parse exception
                    // here is not routed to onFailure.
                    AdStrategyConfig config = JSON.parseObject(response.toString(), AdStrategyConfig.class);
                    callback.onSuccess(config);
                },
                error -> callback.onFailure(error.getMessage())
        );
    }

}
