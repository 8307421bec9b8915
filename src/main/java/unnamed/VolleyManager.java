/*
 * Lazily creates and caches shared Volley request queues that send HTTP through OkHttp via
 * OkHttpStack, with a disk cache in the app's cache directory. The getters are synchronized, so
 * concurrent first calls build only one queue each. Responses are delivered on
 * AsyncTask.SERIAL_EXECUTOR, one at a time on a background thread, instead of the main thread.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.ExecutorDelivery;

public class VolleyManager {
    private VolleyManager() {
    }

    private static RequestQueue primaryQueue;
    private static RequestQueue spareQueue;
    private static RequestQueue appQueue;

    /**
     * Uses max(6, cores-1) threads: 4 cores gives 6 and 8 cores gives 7. ctx is used only on the
     * first call; later calls return the cached queue whatever context they pass.
     */
    public static synchronized RequestQueue getPrimaryQueue(Context ctx) {
        int totalProcessors = Runtime.getRuntime().availableProcessors();

        if (primaryQueue == null) {
            int num = Math.max(6, totalProcessors-1);
            primaryQueue = createQueue(ctx, num);
        }

        return primaryQueue;
    }

    /**
     * Uses min(4, max(1, cores-1)) threads: 1 or 2 cores give 1, 4 cores give 3, and 8 cores give
     * 4. The application from AppHelper serves as the context.
     */
    public static synchronized RequestQueue getAppQueue() {
        int totalProcessors = Runtime.getRuntime().availableProcessors();

        if (appQueue == null) {
            Application ctx = AppHelper.getApplication();

            int num = Math.min(4, Math.max(1, totalProcessors-1));
            appQueue = createQueue(ctx, num);
        }
        return appQueue;
    }


    /**
     * Neither cached nor synchronized: each call builds a new OkHttp client and a new queue, and
     * starts its dispatcher threads.
     */
    public static RequestQueue createQueue(Context ctx, int num) {
        File cacheDir = new File(ctx.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .build();
        OkHttpStack stack = new OkHttpStack(okHttpClient);
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir),
                network, num, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));


        // Starts the cache and network dispatchers; without this, requests added to the queue
        // would never be processed.
        queue.start();
        return queue;
    }

}
