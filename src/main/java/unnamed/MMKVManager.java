/*
 * Lazily created singleton that initializes MMKV once with the app context and hands out one MMKV
 * store per name, reusing it on later calls. The instance methods are synchronized on the
 * instance, so the init flag and the name map are read and changed under one lock.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV 的初始化与按名称获取的存储
 */
public class MMKVManager {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MMKVManager instance;
    private final Map<String, MMKV> stores = new HashMap<>();
    private boolean initialized;

    private MMKVManager() {
    }

    public static MMKVManager getInstance() {
        if (instance == null) {
            synchronized (MMKVManager.class) {
                if (instance == null) {
                    instance = new MMKVManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        Application application = Utils.getApp();
        MMKV.initialize(application);
        initialized = true;
    }

    /**
     * Calls init first, so callers need not; MmkvFactory makes a store only on the first request
     * for a given name.
     */
    public synchronized MMKV getMmkv(String name) {
        init();
        MMKV mmkv = stores.get(name);
        if (mmkv == null) {
            mmkv = MmkvFactory.getStorage(name);
            stores.put(name, mmkv);
        }
        return mmkv;
    }

    /**
     * Clears only the stores already handed out through getMmkv; stores that were never requested
     * are left untouched.
     */
    public synchronized void clearAll() {
        for (MMKV mmkv : stores.values()) {
            mmkv.clearAll();
        }
    }
}
