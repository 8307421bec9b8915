/*
 * Keeps string key/value settings in a Properties-format entry. On Android 10 and later the entry
 * is a row in MediaStore's external image table, and on older versions it is a plain file. The
 * public get and put do nothing unless a debug flag is set and a permission check passes, and they
 * choose the backend by SDK level. On the MediaStore path each access first calls ensureEntry,
 * which creates a row and copies the last matching row's properties into it when the MMKV marker
 * is empty or its row is gone. findFirstUri picks and caches the row that reads and writes use,
 * and removeOtherEntries deletes the other matching rows.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Singleton obtained through getInstance; its public entry points other than ensureEntry are
 * synchronized on the instance, so calls made through them run one at a time.
 */
public class MediaStorePrefs {
    // MMKV相关
    private final MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final String prefsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // MMKV中标记已创建条目的键
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile MediaStorePrefs instance;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;  // 使用图片表

    /**
     * Prefix of the name values given to each row ensureEntry inserts; a millisecond timestamp is
     * appended, giving prefix followed by the current time in milliseconds.
     */
    private static final String fileNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigConstants2.configText42;
    /**
     * Passed as a column value of every inserted row and also embedded in settingsFilePath, so
     * both backends use the same folder name.
     */
    private static final String relativePath = PathConstants.rootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    // Android 10以下传统文件方式相关
    private static final String settingsFilePath =
        PathConstants.baseDir + File.separator + relativePath + File.separator + fileNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});

    // 内存缓存
    private final Map<String, String> valueCache = new HashMap<>();

    /**
     * Holds the result of findFirstUri; nothing in this class resets it, so once set, every later
     * call returns it without querying.
     */
    private Uri cachedUri = null;
    /**
     * Returns the content Uri built from column 0 of the first row of the query, or null when the
     * query gives no cursor or no rows. Only a non-null result is cached, so a miss is queried
     * again on the next call.
     */
    private Uri findFirstUri() {
        // 首先检查缓存
        if (cachedUri != null) {
            return cachedUri;
        }
        
        Uri firstUri = null;
        String cachedCacheKey = mmkv.decodeString(cacheKey);
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};
        
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        String[] searchProjection = new String[]{};
        
        Cursor cursor = resolver.query(imagesUri, searchProjection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            // 取第一条记录的ID
            long id = cursor.getLong(0);
            Uri uri = ContentUris.withAppendedId(imagesUri, id);
            String line = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
            firstUri = uri;
        }
        if (cursor != null) cursor.close();

        if (firstUri != null) {
            cachedUri = firstUri;  // 缓存找到的Uri
        }
        
        return firstUri;
    }


    /**
     * A write is dropped silently when the debug flag is off or the permission check fails;
     * otherwise API 29 and above writes through MediaStore and older versions write to
     * settingsFilePath.
     */
    public synchronized void put(String key, String value) {
        if (!DebugFlags.isDebug()) return;
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                writeViaMediaStore(key, value);
            } else {
                writeToFile(key, value);
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.Q)
    private void handleSecurityException(RecoverableSecurityException e) {
    }

    /**
     * Private so that getInstance is the one way to obtain an instance.
     */
    private MediaStorePrefs() {
    }

    /**
     * The unsynchronized first check skips locking once the instance exists; the second check
     * inside the lock stops two racing threads from both constructing one.
     */
    public static MediaStorePrefs getInstance() {
        if (instance == null) {
            synchronized (MediaStorePrefs.class) {
                if (instance == null) {
                    instance = new MediaStorePrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Same query as findFirstUri, but it reads the id of the last cursor row and caches nothing.
     * ensureEntry calls it before inserting, so the result is an older row whose properties seed
     * the new one.
     */
    private Uri findLastUri() {
        Uri lastUri = null;

        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        String[] projection2 = new String[]{};
        String selection2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs2 = new String[]{};
        Cursor cursor2 = resolver.query(imagesUri, projection2, selection2, selectionArgs2, null);
        if (cursor2 != null && cursor2.moveToLast()) {
            // 取最后一条记录的ID
            long id = cursor2.getLong(0);
            Uri uri = ContentUris.withAppendedId(imagesUri, id);
            String line = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
            lastUri = uri;
        }
        if (cursor2 != null) cursor2.close();

        return lastUri;
    }


    // 删除其他匹配的记录
    public synchronized void removeOtherEntries() {
        // The row used for reads and writes is kept; every other row the query returns is deleted.
        Uri activeUri = findFirstUri();

        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        String[] projection = new String[]{};
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};
        
        Cursor cursor = resolver.query(imagesUri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                long id = cursor.getLong(0);
                Uri uri = ContentUris.withAppendedId(imagesUri, id);

                // 跳过当前使用的记录
                if (activeUri.toString().equals(uri.toString())) {
                    continue;
                }

                try {
                    String line = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
                    resolver.delete(uri, null, null);
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // On Android 10 and later, deleting a row the app does not own can throw
                    // RecoverableSecurityException. The exception goes to SAFTransActivity to ask
                    // the user, and the callback deletes that Uri and reruns this method for the
                    // remaining rows.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                        final Uri finalUri = uri;
                        final ContentResolver finalResolver = resolver;
                        SAFTransActivity.startIntentSenderForResult(
                            AppHelper.getApplication(),
                            (RecoverableSecurityException) e,
                            () -> deleteUri(finalResolver, finalUri));
                        // 等待用户授权后再继续删除
                        break;
                    }
                }
            }
            // Reached both when the loop runs out of rows and when it breaks to wait for consent.
            cursor.close();
        }
    }
    /**
     * Consent callback: it retries the delete, then restarts removeOtherEntries, which may ask
     * again for the next row. Any exception is swallowed, which ends the chain.
     */
    private void deleteUri(ContentResolver resolver, Uri uri) {
        try {
            resolver.delete(uri, null, null);
            removeOtherEntries();  // 授权后继续删除其他记录
        } catch (Exception e2) {
        }
    }


    /**
     * With a non-empty MMKV marker and a row from findFirstUri there is nothing to do. A marker
     * whose row cannot be found is cleared, and a fresh row is created as if no marker had
     * existed.
     */
    public void ensureEntry() {
        if (!TextUtils.isEmpty(mmkv.decodeString(cacheKey, ""))) {
            Uri uri = findFirstUri();
            if (uri != null) {
                return;
            }
            mmkv.encode(cacheKey, "");
        }

        // Looked up before the insert so that it cannot return the row about to be created.
        Uri oldUri = findLastUri();

        ContentValues values = new ContentValues();
        // The same timestamp makes each new row's name distinct and becomes the MMKV marker once
        // content has been written.
        String fileName = String.valueOf(System.currentTimeMillis());
        values.put(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            fileNamePrefix + fileName);
        values.put(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            fileNamePrefix + fileName);
        values.put(
            StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri uri = resolver.insert(imagesUri, values);

        // If insert returns null, nothing is written and the marker stays empty, so the next call
        // tries again.
        if (uri != null) {
            try (OutputStream os = resolver.openOutputStream(uri)) {
                if (os != null) {
                    // 读取旧文件内容并复制到新文件
                    if (oldUri != null) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        InputStream is = null;
                        // A failure to open the old row is tolerated: is stays null, an empty
                        // Properties is stored, and the new row is still created and marked.
                        try {
                            is = resolver.openInputStream(oldUri);
                        } catch (Exception openEx) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        try {
                            Properties oldProps = new Properties();
                            if (is != null) {
                                oldProps.load(is);
                            }
                            
                            // 将旧属性写入新文件
                            String propNames = StringDecoder.decode(new byte[]{}, new byte[]{}) + oldProps.stringPropertyNames();
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            oldProps.store(os, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The marker is set only after store succeeds; an IOException leaves
                            // it empty, so a later call inserts another row.
                            mmkv.encode(cacheKey, fileName);
                        } catch (IOException ioEx) {
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException closeEx) {
                                }
                            }
                        }
                    } else {
                        // 没有旧文件时创建新的空配置文件
                        Properties props = new Properties();
                        props.store(os, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String line = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Marks the new empty entry, so later calls find it through findFirstUri.
                        mmkv.encode(cacheKey, fileName);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Read-modify-write of the whole entry: it loads every key, replaces one, and stores them all
     * back to the same Uri. The contents are loaded before the output stream is opened, so
     * existing keys survive the rewrite.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private synchronized void writeViaMediaStore(String key, String value) {
        ensureEntry();
        Uri uri = findFirstUri();
        // No row could be found or created, so the value is neither stored nor cached.
        if (uri == null) return;
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        OutputStream os = null;
        InputStream is = null;
        try {
            try {
                is = resolver.openInputStream(uri);
            } catch (Exception openEx) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Properties properties = new Properties();
            if (is != null) properties.load(is);
            try {
                os = resolver.openOutputStream(uri);
            } catch (Exception openEx) {
            }
            // Returning here, before valueCache is touched, keeps the cache from holding a value
            // that was never written.
            if (os == null) return;

            // 更新缓存
            valueCache.put(key, value);
            properties.remove(key);
            properties.setProperty(key, value);

            // The key named here lands in a comment line that load ignores, so it does not affect
            // reads.
            String header = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{});
            properties.store(os, header);
        } catch (IOException ignored) {

        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException ignored) {
            }
            try {
                if (os != null) os.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Pre-Android 10 path doing the same read-modify-write on a file. It checks the debug flag and
     * permission again itself, and IOExceptions are printed and the value is lost.
     */
    private synchronized void writeToFile(String key, String value) {
        Properties properties = new Properties();
        InputStream is = null;
        OutputStream os = null;

        try {
            if (DebugFlags.isDebug() && PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Creating the file first lets the initial load read an empty file instead of
                // throwing on a missing one.
                FileUtils.createOrExistsFile(settingsFilePath);
                is = new FileInputStream(settingsFilePath);
                properties.load(is);
                // Opened only after load has consumed the file, because FileOutputStream truncates
                // on open; opened earlier, it would erase every stored key.
                os = new FileOutputStream(settingsFilePath);
                properties.remove(key);
                properties.setProperty(key, value);
                String stringBuilder = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        key +
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                properties.store(os, stringBuilder);
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns defaultValue when the debug flag is off or the permission is missing; otherwise it
     * dispatches by SDK level, as put does.
     */
    public synchronized String get(String key, String defaultValue) {
        if (!DebugFlags.isDebug()) return defaultValue;

        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return readViaMediaStore(key, defaultValue);
            } else {
               return readFromFile(key, defaultValue);
            }
        }
        return defaultValue;
    }

    /**
     * Calls ensureEntry first, so even a read can create the MediaStore row. A cached non-null
     * value is returned without any query.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private synchronized String readViaMediaStore(String key, String defaultValue) {
        ensureEntry();
        
        // 先尝试从缓存中获取
        if (valueCache.containsKey(key)) {
            String cachedValue = valueCache.get(key);
            if (cachedValue != null) {
                return cachedValue;
            }
        }

        Uri uri = findFirstUri();
        // With no row, defaultValue is returned and nothing is cached.
        if (uri == null) {
            return defaultValue;
        }
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        InputStream is = null;
        try {
            is = resolver.openInputStream(uri);
            Properties properties = new Properties();
            // A null stream makes load throw, and the catch turns that into defaultValue.
            properties.load(is);
            String value = properties.getProperty(key, defaultValue);
            // Caches what is returned, which for an absent key is this call's defaultValue; later
            // calls for that key get it from the cache.
            valueCache.put(key, value);
            return value;
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached when opening or loading fails; nothing is cached in that case.
        return defaultValue;
    }

    /**
     * Loads settingsFilePath on every call with no caching; any failure, including a file not yet
     * created by a put, yields defaultValue.
     */
    private synchronized String readFromFile(String key, String defaultValue) {
        Properties properties = new Properties();
        try (FileInputStream fis = new FileInputStream(settingsFilePath)) {
            properties.load(fis);
            return properties.getProperty(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
