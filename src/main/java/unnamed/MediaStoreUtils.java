/*
 * Looks up and inserts MediaStore rows in the shared Images and Downloads collections through the
 * application's ContentResolver, so a file is registered once and its content Uri is reused. Each
 * lookup runs a fixed selection, takes the first column of the first row as the row id, and
 * appends it to the collection Uri. The find-or-insert methods insert only when that lookup finds
 * nothing, and deleteByName removes the row that findDownload returns. The class needs API 29, the
 * level where MediaStore.Downloads first exists.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
* 媒体库工具类
* 用于查询、插入和删除图片及下载媒体库记录，避免重复插入
*/
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreUtils {

    private static final Uri imagesUri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private static final Uri downloadsUri = android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    /**
    * 查找或插入图片资源
    * 先查询是否已存在，若存在则返回附加id的Uri；否则插入
    *
    * @param displayName 显示名称
    * @param mimeType MIME类型
    * @param relativePath 相对路径
    * @return 媒体库Uri
    */
    public static Uri findOrInsertImage(String displayName, String mimeType, String relativePath) {
        ContentResolver app1 = AppHelper.getApplication().getContentResolver();

        // 尝试查询已存在的文件
        Uri resultUri = null;
        Cursor cursor = app1.query(imagesUri, new String[] {}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[] {}, null);
        // moveToFirst is false on an empty result, which leaves resultUri null. Otherwise column 0
        // of the first row is read as the id; for example, id 42 gives imagesUri with /42
        // appended. Any further matching rows are ignored.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            resultUri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUri;
        }
        // The cursor is closed whether or not a row was found, before any insert happens.
        if (cursor != null) {
            cursor.close();
        }
        if (resultUri != null) {
            // 已存在，直接返回Uri，不再插入
            return resultUri;
        }
        // 不存在，执行插入
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        // The fourth column gets a fixed decoded value, while the download variant stores the
        // caller's description in that slot.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // ContentResolver.insert returns null if the provider rejects the row, so callers can
        // receive null instead of a Uri.
        return app1.insert(imagesUri, values);
    }

    /**
    * 查找或插入下载资源
    * 先查询是否已存在，若存在则返回附加id的Uri；否则插入
    *
    * @param displayName 显示名称
    * @param mimeType MIME类型
    * @param relativePath 相对路径
    * @param description 描述
    * @return 媒体库Uri
    */
    public static Uri findOrInsertDownload(String displayName, String mimeType, String relativePath, String description) {
        ContentResolver app1 = AppHelper.getApplication().getContentResolver();

        // 尝试查询已存在的文件
        Uri resultUri = null;
        Cursor cursor = app1.query(downloadsUri, new String[] {}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[] {}, null);
        // The same first-row rule applies as for images, but against the Downloads collection.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            resultUri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (resultUri != null) {
            // 已存在，直接返回Uri，不再插入
            return resultUri;
        }
        // 不存在，执行插入
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
        // The contract matches the image variant: the existing row's Uri, the newly inserted Uri,
        // or null from a failed insert.
        return app1.insert(downloadsUri, values);
    }

    /**
     * Deletes from Downloads only. A name with no match returns without calling delete, and since
     * the id Uri alone selects the row, no where clause is passed.
     */
    public static void deleteByName(String fileName) {
        ContentResolver app = AppHelper.getApplication().getContentResolver();
        Uri uri = findDownload(fileName);
        if (uri != null) {
            app.delete(uri, null, null);
        }
    }

    /**
     * 查询图片媒体库中已存在的记录
     *
     * @param displayName 显示名称
     * @return 媒体库Uri，若不存在返回null
     */
    public static Uri findImage(String displayName) {
        // This runs the same lookup as findOrInsertImage but never inserts. It returns null when
        // the query yields no cursor or no row.
        ContentResolver app = AppHelper.getApplication().getContentResolver();

        // 尝试查询已存在的文件
        Uri resultUri = null;
        Cursor cursor = app.query(imagesUri, new String[] {}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[] {}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            resultUri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return resultUri;
    }

    /**
     * deleteByName relies on this lookup. It returns null when the query yields no cursor or an
     * empty one.
     */
    public static Uri findDownload(String displayName) {
        ContentResolver app = AppHelper.getApplication().getContentResolver();

        // 尝试查询已存在的文件
        Uri resultUri = null;
        Cursor cursor = app.query(downloadsUri, new String[] {}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[] {}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            resultUri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return resultUri;
    }

}
