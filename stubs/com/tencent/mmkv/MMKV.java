// Stand-in for com.tencent.mmkv.MMKV (com.tencent:mmkv 1.3.9). The served MMKV keeps its data through a native
// library (libmmkv.so, built against Android's bionic libc and liblog) that cannot load on the JVM under
// Robolectric, so this stand-in keeps each store as a key/value map in a file under <filesDir>/mmkv/,
// written on every change and read back when the store is first opened. Only the members the code calls.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Each store is a HashMap serialized whole through Java object streams into one file named by its
 * ID, whereas MMKV maps a data file and a .crc file into memory through its native library. Unlike
 * MMKV, this class implements neither SharedPreferences nor SharedPreferences.Editor, so its get
 * and put forms return MMKV and cannot be passed where those types are expected.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final HashMap<String, Object> values;

    private MMKV(File file) {
        this.file = file;
        this.values = read(file);
    }

    public static String initialize(Context context) {
        synchronized (instances) {
            if (rootDir == null) {
                File dir = new File(context.getFilesDir(), "mmkv");
                dir.mkdirs();
                rootDir = dir.getAbsolutePath();
            }
            return rootDir;
        }
    }

    /**
     * The level is ignored here, whereas MMKV passes it to its native logger.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> read(File file) {
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (HashMap<String, Object>) in.readObject();
            } catch (Exception ignored) {
                // an unreadable file starts an empty store, as MMKV does with a corrupt one
            }
        }
        return new HashMap<>();
    }

    private boolean put(String key, Object value) {
        synchronized (values) {
            values.put(key, value);
            return write();
        }
    }

    private boolean write() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void removeValueForKey(String key) {
        synchronized (values) {
            if (values.remove(key) != null) {
                write();
            }
        }
    }

    public void clearAll() {
        synchronized (values) {
            values.clear();
            write();
        }
    }

    // the SharedPreferences / SharedPreferences.Editor forms MMKV also offers

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }
}
