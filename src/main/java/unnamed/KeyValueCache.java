/*
 * Keeps a text value with its write time, a number and a second string in one MMKV store, each
 * under a fixed decoded key. Every call goes through getStore, which asks MmkvFactory for the
 * store by ID each time rather than holding it. Each method times its own work in milliseconds and
 * prints the duration only when it exceeds a fixed constant. Keys that were never written read as
 * 0 or an empty string.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class KeyValueCache {

    // 静态常量
    private static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TEXT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TIMESTAMP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NUMBER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String VALUE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void setText(String text) {
        long currentTimeMillis = System.currentTimeMillis();

        // The text and then a fresh timestamp are written as two separate encodes, so getTimestamp
        // reflects the last setText only, not setNumber or setValue.
        getStore().encode(TEXT_KEY, text);
        getStore().encode(TIMESTAMP_KEY, System.currentTimeMillis());

        // Elapsed milliseconds of the writes; a typical 3 ms write is below the constant and
        // prints nothing.
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372608L) {
            System.out.println(
                    currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public static void setNumber(long number) {
        long currentTimeMillis = System.currentTimeMillis();

        // Unlike setText, no timestamp is written alongside the number.
        getStore().encode(NUMBER_KEY, number);

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372608L) {
            System.out.println(
                    currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public static void setValue(String value) {
        long currentTimeMillis = System.currentTimeMillis();

        getStore().encode(VALUE_KEY, value);

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372608L) {
            System.out.println(
                    currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public static MMKV getStore() {
        long currentTimeMillis = System.currentTimeMillis();

        // Looked up on every call, so setText, which calls getStore twice, performs two lookups.
        MMKV storage = MmkvFactory.getStorage(MMKV_ID);

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372608L) {
            System.out.println(
                    currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return storage;
    }

    public static long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();

        // Returns 0 when setText has never run.
        long j = getStore().getLong(TIMESTAMP_KEY, 0L);

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372608L) {
            System.out.println(
                    currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return j;
    }

    public static long getNumber() {
        long currentTimeMillis = System.currentTimeMillis();

        // Returns 0 when setNumber has never run.
        long j = getStore().getLong(NUMBER_KEY, 0L);

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372608L) {
            System.out.println(
                    currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return j;
    }

    public static String getText() {
        long currentTimeMillis = System.currentTimeMillis();

        // Returns an empty string when no text has been stored.
        String s = getStore().getString(TEXT_KEY, "");

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372608L) {
            System.out.println(
                    currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return s;
    }

    public static String getValue() {
        long currentTimeMillis = System.currentTimeMillis();

        // Returns an empty string when setValue has never run.
        String s = getStore().getString(VALUE_KEY, "");

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372608L) {
            System.out.println(
                    currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return s;
    }
}
