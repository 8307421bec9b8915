/*
 * Keeps one map, shared across the process, from an id string to a RequestConfig: register stores
 * a config under an id and lookup returns it later. getInstance builds the shared registry lazily
 * with double-checked locking on the class, and the volatile field makes the fully built object
 * visible to the other threads. The map is Gson's LinkedTreeMap, which iterates keys in insertion
 * order. Neither register nor lookup takes a lock of its own.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdRegistry {
    private static volatile AdRegistry instance;
    private LinkedTreeMap<String, RequestConfig> registry;

    /**
     * The constructor is public, so code can also build a separate registry apart from the shared
     * one.
     */
    public AdRegistry() {
        this.registry = new LinkedTreeMap<>();
    }

    public static AdRegistry getInstance() {
        long startTime = System.currentTimeMillis();
        // The outer check skips the lock once the registry exists. The inner check stops two
        // threads that both saw null from each building a registry.
        if (instance == null) {
            try {
                synchronized (AdRegistry.class) {
                    if (instance == null) {
                        instance = new AdRegistry();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372520L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Passes on anything the creation threw, after the timing step.
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void register(String pid, RequestConfig config) {
        long startTime = System.currentTimeMillis();
        // Registering an id a second time replaces the earlier config under that id.
        this.registry.put(pid, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestConfig lookup(String uuid) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so either returns null without
        // touching the map; an id that was never registered also returns null.
        if (TextUtils.isEmpty(uuid)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        RequestConfig value = registry.get(uuid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
