/*
 * Reads the OAID through MiitHelper with at most one read in flight, caches it, and queues callers
 * that ask before it is known. If a key is already cached, whenReady posts the task to the main
 * thread at once. Otherwise it adds the task to the waiting list and starts a read unless one is
 * already running. finish stores the key, records non-empty keys in validKeys and posts every
 * waiting task to the main thread. A failed read caches "", so later callers are answered at once
 * with the empty key.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the device key (the OAID read through the MSA SDK) that device and account reports carry: it is read
 * once, and every registered listener is answered when it is known ("" when the device gives none).
 */
public final class DeviceKeyHolder {
    private static final DeviceKeyHolder INSTANCE = new DeviceKeyHolder();

    private final List<Runnable> waiting = new ArrayList<>();
    private final List<String> validKeys = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first read finishes. After that it is never null again, because finish stores
     * "" on error. volatile lets listeners on the main thread see the value stored by the read
     * callback.
     */
    private volatile String cachedKey;
    /**
     * Guarded by the waiting lock. It stops concurrent first callers from starting a second
     * MiitHelper read.
     */
    private boolean loading;

    private DeviceKeyHolder() {
    }

    public static DeviceKeyHolder getInstance() {
        return INSTANCE;
    }

    public String getCachedKey() {
        return cachedKey;
    }

    public List<String> getValidKeys() {
        // Returns a copy, so callers cannot change the shared list.
        return new ArrayList<>(validKeys);
    }

    public void register(Context context, final KeyListener listener) {
        whenReady(context, new Runnable() {
            @Override
            public void run() {
                listener.onKey(cachedKey == null ? "" : cachedKey);
            }
        });
    }

    public void register(Context context, final Callback callback) {
        whenReady(context, new Runnable() {
            @Override
            public void run() {
                callback.onValidKeyReady(getValidKeys());
            }
        });
    }

    private void whenReady(Context context, Runnable task) {
        synchronized (waiting) {
            if (cachedKey == null) {
                // The task is queued under the lock before the read starts, so finish cannot drain
                // the list before this task is in it.
                waiting.add(task);
                if (loading) {
                    return;
                }
                loading = true;
            } else {
                mainHandler.post(task);
                return;
            }
        }
        new MiitHelper(new MiitHelper.Callback() {
            @Override
            public void onSuccess(@NonNull String oaid) {
                finish(oaid);
            }

            @Override
            public void onError(int code) {
                finish("");
            }
        }).getDeviceIds(context.getApplicationContext());
    }

    private void finish(String key) {
        List<Runnable> tasks;
        synchronized (waiting) {
            cachedKey = key;
            // Empty keys and duplicates are skipped, so validKeys only grows by distinct non-empty
            // OAIDs.
            if (!TextUtils.isEmpty(key) && !validKeys.contains(key)) {
                validKeys.add(key);
            }
            loading = false;
            // The tasks are copied here and posted outside the lock, so listener code runs on the
            // main thread without holding it.
            tasks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable task : tasks) {
            mainHandler.post(task);
        }
    }

    public interface KeyListener {
        void onKey(String key);
    }

    public abstract static class Callback {
        public abstract void onValidKeyReady(List<String> validKeys);
    }
}
