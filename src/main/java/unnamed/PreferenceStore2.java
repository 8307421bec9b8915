/*
 * Wraps one named SharedPreferences file in typed get and put calls, each a single read or a
 * single synchronous write. The constructor opens the file once, and every method uses that
 * handle. Reads fall back to a fixed default for a missing key (false, 0, 0.0, or an empty
 * string), so contains is the only way to tell an absent key from one holding that default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore2 {
    private SharedPreferences sharedPreferences;

    public PreferenceStore2(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file; the platform hands
        // back the same shared instance for repeated calls with the same name.
        this.sharedPreferences = context.getSharedPreferences(name, 0);
    }

    public void putString(String key, String value) {
        long startTime = System.currentTimeMillis();
        // A fresh Editor per call keeps each write independent; nothing is batched across calls.
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putString(key, value);
        // commit() writes synchronously and blocks the calling thread until the write is done,
        // unlike apply(); its success flag is discarded, so a failed write goes unnoticed by
        // callers.
        edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        long startTime = System.currentTimeMillis();
        // The caller picks the default: on a missing key, getBooleanWithDefault("k", true) returns
        // true, while getBoolean("k") returns false.
        boolean value = this.sharedPreferences.getBoolean(key, defaultValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean remove(String key) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.remove(key);
        // Unlike the put methods, remove returns the commit result, so false means the removal was
        // not persisted; removing an absent key still commits.
        boolean commit = edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return commit;
    }

    public boolean getBoolean(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key and a stored false both return false; call contains first when the
        // difference matters.
        boolean value = this.sharedPreferences.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getString(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key yields an empty string rather than null; a key holding a non-string value
        // makes SharedPreferences throw ClassCastException.
        String value = this.sharedPreferences.getString(key, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean contains(String key) {
        long startTime = System.currentTimeMillis();
        // Reports presence regardless of stored type, so it is true even when the stored value
        // equals a getter's default.
        boolean value = this.sharedPreferences.contains(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putInt(String key, int value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putInt(key, value);
        edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLong(String key) {
        long startTime = System.currentTimeMillis();
        // A key written through putInt must be read with getInt; reading it here throws
        // ClassCastException, since SharedPreferences does not convert between types.
        long value = this.sharedPreferences.getLong(key, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public float getFloat(String key) {
        long startTime = System.currentTimeMillis();
        float value = this.sharedPreferences.getFloat(key, 0.0F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putLong(String key, long value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putLong(key, value);
        edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String key) {
        long startTime = System.currentTimeMillis();
        int value = this.sharedPreferences.getInt(key, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putFloat(String key, float value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putFloat(key, value);
        edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putBoolean(String key, boolean value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
