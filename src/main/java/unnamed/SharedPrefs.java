/*
 * Wraps an Android SharedPreferences file together with one cached Editor. Reads go straight to
 * the preferences, while puts are staged on that editor until apply or commit2 writes them. Static
 * openers create a new wrapper per call for one of four named files, and getInstance keeps a
 * single lazily created one. clearAll wipes three of those files plus the MMKV data and WebView
 * storage. Getters fall back to the supplied default, and putters do nothing when the underlying
 * object is absent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class SharedPrefs {
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    /**
     * Published through double-checked locking; volatile makes the fully built wrapper visible to
     * other threads.
     */
    private static volatile SharedPrefs instance;
    private SharedPrefs() {
    }
    public static void clearAllStores() {
        // Each store is only opened and the returned wrapper is dropped; no data is cleared here.
        openPrimary(AppHelper.getApplication());
        openSecondary(AppHelper.getApplication());
        openAuxiliary(AppHelper.getApplication());
    }
    public static void clearAll(Context context) {
        // Needs a non-null context: openPreferences returns null for a null context, and clear2
        // would then be called on null.
        openSecondary(context).clear2();  // 清除secondary SharedPreferences
        openAuxiliary(context).clear2();  // 清除auxiliary SharedPreferences
        openPrimary(context).clear2();    // 清除primary SharedPreferences
        MMKVManager mmkvManager = MMKVManager.getInstance();
        mmkvManager.clearAll();           // 清除MMKV管理的数据
        clearWebStorage();               // 清除WebStorage数据
    }
    public static SharedPrefs openAuxiliary(Context context) {
        return openPreferences(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }
    public static SharedPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                // The context of the first successful call decides the file; later contexts are
                // ignored. If opening fails, instance stays null and the next call tries again.
                if (instance == null) {
                    instance = openPreferences(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                }
            }
        }
        return instance;
    }
    public static SharedPrefs openPreferences(Context context, String name, int mode) {
        if (context != null) {
            try {
                // Each call builds a fresh wrapper with its own editor, so edits staged on one
                // wrapper are neither seen nor committed by another.
                SharedPrefs sharedPrefs = new SharedPrefs();
                sharedPrefs.preferences = context.getSharedPreferences(name, mode);
                sharedPrefs.editor = sharedPrefs.preferences.edit();
                return sharedPrefs;
            } catch (Exception e) {
                e.printStackTrace();  // 打印异常信息
                return null;
            }
        }
        return null;
    }
    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }
    public static SharedPrefs openTertiary(Context context) {
        return openPreferences(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }
    public static SharedPrefs openSecondary(Context context) {
        return openPreferences(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }
    public static SharedPrefs openPrimary(Context context) {
        return openPreferences(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }
    public boolean contains(String key) {
        if (preferences == null || key == null) {
            return false;
        }
        return preferences.contains(key);
    }
    public boolean getBoolean(String key, boolean defaultValue) {
        if (preferences != null) {
            return preferences.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }
    public void clear2() {
        if (editor != null) {
            // Under SharedPreferences.Editor rules, clear is applied before the editor's other
            // staged puts at commit. Values already staged on this editor therefore survive the
            // clear.
            editor.clear().commit();  // 提交清空操作
        } else {
            if (preferences != null) {
                editor = preferences.edit();
                editor.clear().commit();  // 提交清空操作
            }
        }
    }
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }
    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }
    public float getFloat(String key, float defaultValue) {
        if (preferences != null) {
            return preferences.getFloat(key, defaultValue);
        } else {
            return defaultValue;
        }
    }
    @TargetApi(11)
    public void putStringSet(String key, Set<String> value) {
        if (editor != null) {
            editor.putStringSet(key, value);
        }
    }
    public long getLong(String key, long defaultvalue) {
        if (preferences != null) {
            return preferences.getLong(key, defaultvalue);
        } else {
            return defaultvalue;
        }
    }
    public void putString(String key, String value) {
        // Puts only stage the value; nothing is stored until apply or commit2 runs.
        if (editor != null) {
            editor.putString(key, value);
        }
    }
    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }
    public String getString(String key, String defaultValue) {
        if (preferences != null) {
            return preferences.getString(key, defaultValue);
        } else {
            return defaultValue;
        }
    }
    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defaultvalue) {
        if (preferences != null) {
            return preferences.getStringSet(key, defaultvalue);
        } else {
            return defaultvalue;
        }
    }
    public void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
        }
    }
    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }
    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }
    public int getInt(String key, int defaultValue) {
        if (preferences != null) {
            return preferences.getInt(key, defaultValue);
        } else {
            return defaultValue;
        }
    }
    public void apply() {
        if (editor != null) {
            // Unlike Editor.apply, this queues a synchronous commit onto the main thread. The
            // write happens after this method returns and blocks that thread while it writes.
            commitInBackground(editor);
        }
    }
    public boolean commit2() {
        // Writes staged changes synchronously on the calling thread. Returns false when there is
        // no editor or the write fails.
        return editor != null ? editor.commit() : false;
    }
    public void remove2(String key) {
        // Uses its own editor and commits at once, so it neither waits for nor flushes values
        // staged on the cached editor.
        preferences.edit().remove(key).commit();
    }
    private static void commitInBackground(SharedPreferences.Editor editor) {
        ThreadHelper.postToMain(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }
}
