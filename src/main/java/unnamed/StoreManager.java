/*
 * Lazily created singleton that hands out one AlarmScheduler per file name. Instances are cached,
 * so repeated requests for a name return the same object. Each instance is built from the
 * application context and a name made of the package name, a decoded prefix and the file name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class StoreManager {

    private static final String cacheKeyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static StoreManager instance;
    private HashMap<String, AlarmScheduler> cache = new HashMap<>();
    private Context appContext;

    private StoreManager(Context appicationContext) {
        // Uses the application context when there is one, so the singleton does not keep the
        // caller's context. It falls back to the passed context if that returns null.
        Context tempAppContext = appicationContext.getApplicationContext();
        if (tempAppContext != null) {
            appicationContext = tempAppContext;
        }
        this.appContext = appicationContext;
    }

    public static StoreManager getInstance(Context applicationContext) {
        // Only the first call's context is used. Later calls ignore their argument and return the
        // same instance.
        if (instance == null) {
            instance = new StoreManager(applicationContext);
        }
        return instance;
    }

    /**
     * 获取某个文件的sp
     * 相同名称的文件只会被打开一次
     */
    public AlarmScheduler getStore(String fileName) {
        // A null or empty name returns null without touching the cache.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // Holding the cache lock makes lookup and insert one step, so callers asking for the same
        // name share a single instance.
        synchronized (this.cache) {
            AlarmScheduler ret = this.cache.get(fileName);
            if (ret == null) {
                // The cache key is the bare file name, while the scheduler gets the package name,
                // the prefix and the file name joined.
                ret = new AlarmScheduler(this.appContext, appContext.getPackageName()  + cacheKeyPrefix + fileName);
                this.cache.put(fileName, ret);
            }
            return ret;
        }
    }
}
