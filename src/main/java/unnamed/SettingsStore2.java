/*
 * Singleton settings facade that keeps values in four places: the secondary SharedPrefs file, one
 * MMKV instance picked by mmkvId, MediaStorePrefs, and an in-memory HashMap. Most accessors reopen
 * their store on every call and compute their key at call time, so they keep no handle between
 * calls. A few methods combine stored values: setFlagAndPost posts a sticky EventBus event
 * depending on a flag read after its write, isEnabledByConfig lets the component provider's
 * override win over two stored flags, and isAvailable combines entry presence with that result.
 * Static helpers keep a persistent counter in MMKV and test the device IMEI.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingsStore2 {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully built
     * object to other threads.
     */
    private static volatile SettingsStore2 instance;
    /**
     * Names the MMKV instance that getCounter, incrementCounter and every MMKV getter and setter
     * below open.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{} , new byte[]{} );
    private static final String intCacheKey = StringDecoder.decode(new byte[]{} , new byte[]{} );
    private static final String counterKey = StringDecoder.decode(new byte[]{} , new byte[]{} );
    private final String cachedFlagKey = StringDecoder.decode(new byte[]{} , new byte[]{} );
    private final String cachedBoolKey = StringDecoder.decode(new byte[]{} , new byte[]{} );
    /**
     * Lives only in memory, so every cached entry is gone in a new process and the cached getters
     * fall back to their defaults.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    /**
     * Returns 0 both when the MMKV instance can't be obtained and when the counter has never been
     * written.
     */
    public static long getCounter() {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            return mmkv.decodeLong(counterKey, 0L);
        }
        return 0L;
    }

    /**
     * Integer.valueOf receives the char widened to its code point, so the test works on character
     * codes; digits keep their parity because '0' is 48, e.g. '7' is 55 and gives false, '4' is 52
     * and gives true; an empty or null IMEI gives false.
     */
    public static boolean hasEvenLastDigit(Context ctx) {
        String s = DeviceInfoHelper.getImei(ctx);
        return !TextUtils.isEmpty(s) && Integer.valueOf(s.charAt(s.length() - 1)).intValue() % 2 == 0;
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static SettingsStore2 getInstance() {
        if (instance == null) {
            synchronized (SettingsStore2.class) {
                if (instance == null) {
                    instance = new SettingsStore2();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the value through getCounter and writes it back plus one, e.g. 4 becomes 5; when the
     * MMKV instance is null nothing is read or written.
     */
    public static void incrementCounter() {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            long current = getCounter();
            mmkv.encode(counterKey, current + 1L);
        }
    }

    /**
     * Writes through commit2, where setStoredStringCommit and the other setters use apply.
     */
    public void setStoredStringNow(String value) {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{} , new byte[]{} ), value);
        prefs.commit2();
    }

    public void setStoredStringCommit(String value) {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{} , new byte[]{} ), value);
        prefs.apply();
    }

    /**
     * Falls back to an empty string when the key is missing; getStoredTextOrNull gives null for
     * that case instead.
     */
    public String getStoredText() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.getString(StringDecoder.decode(new byte[]{} , new byte[]{} ), "");
    }

    public void setStoredInt(int version) {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        prefs.putInt(StringDecoder.decode(new byte[]{} , new byte[]{} ), version);
        prefs.apply();
    }

    public void setStoredLong(long value) {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        prefs.putLong(StringDecoder.decode(new byte[]{} , new byte[]{} ), value);
        prefs.apply();
    }

    public void setSecondaryFlag(boolean b) {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), b);
        prefs.apply();
    }

    public void setTertiaryFlag(boolean b) {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), b);
        prefs.apply();
    }

    public void setPrimaryFlag(boolean b) {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), b);
        prefs.apply();
    }

    public void setStoredString(String value) {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{} , new byte[]{} ), value);
        prefs.apply();
    }

    /**
     * The event is posted only when isFlagEnabled, read after this write, returns true, and it
     * carries the value just written; being sticky, it also reaches subscribers that register
     * later.
     */
    public void setFlagAndPost(boolean b) {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), b);
        prefs.apply();

        if (isFlagEnabled()) {
            EventBus.getDefault().postSticky(new SplashShowEvent(b));
        }
    }

    public void markFlagTrue() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), true);
        prefs.apply();
    }

    /**
     * These MMKV setters and getters use the instance from getMmkv without a null check, so they
     * expect the store to be available.
     */
    public void setMmkvValue(String value) {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{} , new byte[]{} ), value);
    }

    public void setMmkvString(String value) {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{} , new byte[]{} ), value);
    }

    public void setMmkvText(String value) {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{} , new byte[]{} ), value);
    }

    public void setMmkvBoolean(boolean b) {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{} , new byte[]{} ), b);
    }

    public String getRawText() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.getString(StringDecoder.decode(new byte[]{} , new byte[]{} ), "");
    }

    /**
     * decodeString returns null when the key was never written.
     */
    public String getMmkvValue() {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{} , new byte[]{} ));
    }

    public String getMmkvString() {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{} , new byte[]{} ));
    }

    public String getMmkvText() {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{} , new byte[]{} ));
    }

    public long getStoredLong() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.getLong(StringDecoder.decode(new byte[]{} , new byte[]{} ), 0L);
    }

    public boolean isFlagEnabled() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.getBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), false);
    }

    /**
     * Same read as isFlagEnabled except that a missing key counts as true.
     */
    public boolean isFlagEnabledDefaultTrue() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.getBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), true);
    }

    public boolean isFlagSet() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.getBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), false);
    }

    /**
     * Returns false for every call and reads no stored value.
     */
    public boolean isSupported() {
        return false;
    }

    public int getStoredInt() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.getInt(StringDecoder.decode(new byte[]{} , new byte[]{} ), 0);
    }

    public boolean isMmkvFlagSet() {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(mmkvId);
        return mmkv.getBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), false);
    }

    public void setFlagOverride(boolean b) {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), b);
        prefs.apply();
    }

    public boolean isFlagSetDefaultTrue() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.getBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), true);
    }

    public boolean isFlagOff() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.getBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), false);
    }

    public boolean isFlagOffDefault() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.getBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), false);
    }

    @Nullable
    public String getStoredTextOrNull() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.getString(StringDecoder.decode(new byte[]{} , new byte[]{} ), null);
    }

    /**
     * Returns false only when the stored string, empty if absent, equals the decoded comparison
     * value; any other content, including an empty one, gives true.
     */
    public boolean hasCustomValue() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        String storedValue = prefs.getString(StringDecoder.decode(new byte[]{} , new byte[]{} ), "");
        String defaultValue = StringDecoder.decode(new byte[]{} , new byte[]{} );

        if (defaultValue.equals(storedValue)) {
            StringDecoder.decode(new byte[]{} , new byte[]{} );
            StringDecoder.decode(new byte[]{} , new byte[]{} );
            return false;
        } else {
            StringDecoder.decode(new byte[]{} , new byte[]{} );
            StringDecoder.decode(new byte[]{} , new byte[]{} );
            return true;
        }
    }

    /**
     * Three cases: an empty or missing value is filled with one default, a value equal to a
     * specific decoded string is replaced by another, and any other value is left as it is.
     */
    public void ensureDefaultValue() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        String storedValue = prefs.getString(StringDecoder.decode(new byte[]{} , new byte[]{} ), "");

        if (TextUtils.isEmpty(storedValue)) {
            String defaultValue = StringDecoder.decode(new byte[]{} , new byte[]{} );
            prefs.putString(StringDecoder.decode(new byte[]{} , new byte[]{} ), defaultValue);
            prefs.apply();
            StringDecoder.decode(new byte[]{} , new byte[]{} );
            StringDecoder.decode(new byte[]{} , new byte[]{} );
        } else {
            String defaultValue = StringDecoder.decode(new byte[]{} , new byte[]{} );
            if (defaultValue.equals(storedValue)) {
                String newValue = StringDecoder.decode(new byte[]{} , new byte[]{} );
                prefs.putString(StringDecoder.decode(new byte[]{} , new byte[]{} ), newValue);
                prefs.apply();
                StringDecoder.decode(new byte[]{} , new byte[]{} );
                StringDecoder.decode(new byte[]{} , new byte[]{} );
            }
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException when the stored text isn't a whole number; a
     * parsed 0 is swapped for ConfigConstants2.Defaults.defaultInt, so "0" yields that default
     * while "12" yields 12.
     */
    public int getStoredIntOrDefault() {
        MediaStorePrefs prefs = MediaStorePrefs.getInstance();
        String value = prefs.get(StringDecoder.decode(new byte[]{} , new byte[]{} ), StringDecoder.decode(new byte[]{} , new byte[]{} ));
        int intValue = Integer.parseInt(value);
        return intValue == 0 ? ConfigConstants2.Defaults.defaultInt : intValue;
    }

    /**
     * Stores the number as decimal text, e.g. 7 becomes "7", which is the form Integer.parseInt
     * reads.
     */
    public void setParsedIntValue(int value) {
        MediaStorePrefs prefs = MediaStorePrefs.getInstance();
        String valueStr = String.valueOf(value);
        prefs.put(StringDecoder.decode(new byte[]{} , new byte[]{} ), valueStr);
    }

    /**
     * Returns -1 when the key is absent, maps to null, or holds something other than an Integer,
     * since the failed cast is caught.
     */
    public int getCachedInt() {
        if (memoryCache.containsKey(intCacheKey)) {
            Object cached = memoryCache.get(intCacheKey);
            if (cached != null) {
                try {
                    return ((Integer) cached).intValue();
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * The int is autoboxed to Integer, which is the type getCachedInt casts back to.
     */
    public void cacheInt(int value) {
        memoryCache.put(intCacheKey, value);
    }

    public void cacheBoolean(boolean value) {
        memoryCache.put(cachedBoolKey, value);
    }

    public boolean isEnabledByConfig() {
        // A value supplied by the component provider takes precedence over stored preferences
        Boolean configValue = ComponentManager.Companion.getInstance().getConfigProvider().getEnabledOverride();
        if (configValue != null) {
            return configValue;
        }

        // Without an override, a false or missing main flag decides the result as false at once;
        // only when it is true does the second flag, which counts as true when missing, become the
        // result.
        boolean flagValue = isFlagEnabled();
        if (flagValue) {
            SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());

            boolean nestedFlag = prefs.getBoolean(StringDecoder.decode(new byte[]{} , new byte[]{} ), true);
            StringDecoder.decode(new byte[]{} , new byte[]{} );
            String message = StringDecoder.decode(new byte[]{} , new byte[]{} ) + nestedFlag;
            return nestedFlag;
        } else {
            StringDecoder.decode(new byte[]{} , new byte[]{} );
            StringDecoder.decode(new byte[]{} , new byte[]{} );
            return false;
        }
    }

    /**
     * Returns true when nothing has been cached under the key; cacheBoolean stores a boxed
     * primitive, so the unboxing here gets a non-null value.
     */
    public boolean isCachedBoolDefaultTrue() {
        if (memoryCache.containsKey(cachedBoolKey)) {
            return (Boolean) memoryCache.get(cachedBoolKey);
        }
        return true;
    }

    /**
     * Returns false when nothing has been cached under its key.
     */
    public boolean isCachedBoolEnabled() {
        if (memoryCache.containsKey(cachedFlagKey)) {
            return (Boolean) memoryCache.get(cachedFlagKey);
        }
        return false;
    }

    public boolean hasStoredEntry() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        return prefs.contains(StringDecoder.decode(new byte[]{} , new byte[]{} ));
    }

    /**
     * Counts as expired when no date is stored, when the current date formats to an empty string,
     * or when dateDiff exceeds 55; a difference of exactly 55 is still not expired, 56 is.
     */
    public boolean isExpired() {
        SharedPrefs prefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        String storedDate = prefs.getString(StringDecoder.decode(new byte[]{} , new byte[]{} ), "");
        String currentDate = DateFormatUtils2.format(new Date());

        boolean isExpired = TextUtils.isEmpty(storedDate) || TextUtils.isEmpty(currentDate) ||
                DateFormatUtils2.dateDiff(currentDate, storedDate) > 55;

        return isExpired;
    }

    /**
     * True only when the entry exists and isEnabledByConfig is false; because && short-circuits,
     * the config provider and flags aren't consulted when the entry is missing.
     */
    public boolean isAvailable() {
        SettingsStore2 store = getInstance();
        return store.hasStoredEntry() && !getInstance().isEnabledByConfig();
    }
}
