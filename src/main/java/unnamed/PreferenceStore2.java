package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore2 {
    private SharedPreferences sharedPreferences;

    public PreferenceStore2(Context context, String str) {
        this.sharedPreferences = context.getSharedPreferences(str, 0);
    }

    public void putString(String str, String str2) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putString(str, str2);
        edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBooleanWithDefault(String str, boolean z10) {
        long startTime = System.currentTimeMillis();
        boolean c10 = this.sharedPreferences.getBoolean(str, z10);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return c10;
    }

    public boolean remove(String str) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.remove(str);
        boolean commit = edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return commit;
    }

    public boolean getBoolean(String str) {
        long startTime = System.currentTimeMillis();
        boolean c10 = this.sharedPreferences.getBoolean(str, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return c10;
    }

    public String getString(String str) {
        long startTime = System.currentTimeMillis();
        String d6 = this.sharedPreferences.getString(str, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return d6;
    }

    public boolean contains(String str) {
        long startTime = System.currentTimeMillis();
        boolean a10 = this.sharedPreferences.contains(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return a10;
    }

    public void putInt(String str, int i5) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putInt(str, i5);
        edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLong(String str) {
        long startTime = System.currentTimeMillis();
        long a10 = this.sharedPreferences.getLong(str, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return a10;
    }

    public float getFloat(String str) {
        long startTime = System.currentTimeMillis();
        float b10 = this.sharedPreferences.getFloat(str, 0.0F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return b10;
    }

    public void putLong(String str, long j10) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putLong(str, j10);
        edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String str) {
        long startTime = System.currentTimeMillis();
        int a10 = this.sharedPreferences.getInt(str, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return a10;
    }

    public void putFloat(String str, float f10) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putFloat(str, f10);
        edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putBoolean(String str, boolean z10) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putBoolean(str, z10);
        edit.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373003L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
