/*
 * File and stream helpers that share one pattern: check the inputs, do the I/O inside a try, print
 * any exception, and return null, false or the text read so far, with closeQuietly releasing
 * streams in finally. The write helpers call createFile first so the parent directories and the
 * file exist before a stream opens. The text readers join lines without separators.
 * deleteFilesInDir and deleteRecursively call each other to empty directory trees and then remove
 * them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {
    /**
     * 递归删除文件夹
     *
     * @param filePath 文件夹路径
     * @return 存在子文件夹并已删除时为 true，否则为 false
     */
    public static boolean deleteFilesInDir(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }

        if (!file.isDirectory()) {
            return false;
        }
        // flag turns true as soon as any subdirectory is found, whether or not removing it
        // succeeded. A directory holding only files returns false.
        boolean flag = false;
        String[] tempList = file.list();
        File temp;
        for (String s : tempList) {
            if (filePath.endsWith(File.separator)) {
                temp = new File(filePath + s);
            } else {
                temp = new File(filePath + File.separator + s);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // Each subdirectory is emptied here and then emptied again by deleteRecursively,
                // which also deletes the directory itself. This path is joined with a decoded
                // string rather than with the separator chosen above.
                deleteFilesInDir(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                deleteRecursively(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * An existing file is returned as it is, not truncated. If the path has no parent,
     * getParentFile returns null; the resulting exception is caught and null is returned, as with
     * any other I/O failure.
     */
    public static File createFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for an empty path or a missing file, but on a read error returns the text read
     * so far, which may be empty. Lines are appended without separators, so "a\nb" reads as "ab".
     * Bytes are decoded with the platform default charset.
     */
    public static String readFileToString(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            inputStreamReader = new InputStreamReader(new FileInputStream(file));
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
        }
        return stringBuilder.toString();
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An array shorter than two bytes throws before the try block. The header check reads the
     * first two bytes big-endian: 0x1f, 0x8b gives 0x1f00 | 0x8b = 0x1f8b, so the data is
     * inflated; any other header is read raw. The charset name is decoded at runtime, reading uses
     * a 1000-char buffer, and lines are joined without separators.
     */
    public static String decompressGzip(byte[] gzip) {
        // 在构造InputStream之前，我们先判断数据是否是经过GZIP编码的:

        boolean isGzip =
                (((gzip[0] << 8) | gzip[1] & 0xFF) == 0x1f8b);// gzip文件头
        InputStream stream = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream u8InputStream = new ByteArrayInputStream(gzip); // 先读取
            if (isGzip) {
                stream = new GZIPInputStream(u8InputStream);// 如果是压缩的，再解压缩
            } else {
                stream = u8InputStream;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream,
                    StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);

            String temp;
            while ((temp = reader.readLine()) != null) {// 循环读取缓冲区，变成字符串
                stringBuilder.append(temp);
            }
            // This close and the second one in finally do not conflict, because closing these
            // streams again has no effect.
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(stream);
        }
        return stringBuilder.toString();
    }

    /**
     * Works like readFileToString but reads from the app's assets. A missing asset throws inside
     * the try, so the result is an empty string, not null.
     */
    public static String readAssetToString(Context context, String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(filePath));
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
        }
        return stringBuilder.toString();
    }

    /**
     * If createFile returns null, the stream constructor throws and the result is false. With
     * append set to true the bytes go at the end; with false they replace the content.
     */
    public static boolean writeBytesToFile(byte[] bytes, String filePath, boolean append) {
        if (bytes == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        boolean success = false;
        FileOutputStream fileOutputStream = null;

        try {
            File file = createFile(filePath);
            fileOutputStream = new FileOutputStream(file, append);
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return success;
    }

    /**
     * Compresses at quality 100 into a file that is truncated first. The result is whatever
     * compress reports, or false on an exception.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        if ((bitmap == null) || (bitmap.isRecycled()) || TextUtils.isEmpty(filePath) || (format == null)) {
            return false;
        }
        boolean success = false;
        FileOutputStream fileOutputStream = null;

        try {
            createFile(filePath);
            fileOutputStream = new FileOutputStream(filePath);
            success = bitmap.compress(format, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }

        return success;
    }

    /**
     * Empty content returns false without touching the file, so this method cannot blank a file.
     */
    public static boolean writeStringToFile(String filePath, String content, boolean append) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(content)) {
            return false;
        }
        boolean success = false;
        FileWriter fileWriter = null;
        try {
            createFile(filePath);
            fileWriter = new FileWriter(filePath, append);
            fileWriter.write(content);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileWriter);
        }
        return success;
    }

    /**
     * 删除文件夹及其下面所有文件
     */
    public static void deleteRecursively(String payloadCDir) {
        try {
            deleteFilesInDir(payloadCDir);
            File file = new File(payloadCDir);
            file.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
