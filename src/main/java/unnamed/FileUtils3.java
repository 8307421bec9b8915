/*
 * Static helpers for files on Android: appending timestamped lines to text files, deleting files
 * and directory trees, summing sizes, reading whole text files, and writing bitmaps to a path or
 * to the device gallery. The class has no fields, so calls share no state and need no order.
 * appendLogLine goes through appendText, deleteDirectory recurses and calls deleteFile for plain
 * files, and getFileSize and getSizeFiltered call each other. Most methods catch their own
 * exceptions and only print or log them, so callers must check the file system or the return value
 * to learn whether an operation worked.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils3 {

    /**
     * 追加文件内容，单行
     *
     * @param filepath
     * @param msg
     */
    public static void appendLogLine(String filepath, String msg) {

        // The message is prefixed with the string from DateUtil.formatCurrentDateTime and one
        // space, so "start" is written as that string followed by " start".
        String currentTime = DateUtil.formatCurrentDateTime();
        msg = currentTime + " " + msg;

        // appendText creates the file if needed and ends the entry with a line separator, so each
        // call adds exactly one line.
        appendText(filepath, msg);
    }

    public static String getDiskCacheDir(Context context) {
        String cachePath = null;
        // The external cache directory is tried only when the storage state equals the decoded
        // constant or external storage is built in and not removable.
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                cachePath = cacheDir.getPath();
            }
        }
        // Falls back to the internal cache directory; if neither directory exists the method
        // returns null, so callers must handle null.
        if (cachePath == null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                cachePath = cacheDir.getPath();
            }
        }
        return cachePath;
    }

    public static boolean deleteFile(String filePath) {
        // Null, empty and whitespace-only paths return false without touching the file system.
        if (filePath == null || "".equals(filePath.trim())) {
            return false;
        }

        File targetFile = new File(filePath);
        if (targetFile.exists()) {
            // The result of File.delete is returned directly, so a directory that still has
            // entries reports false here; deleteDirectory empties directories first for that
            // reason.
            return targetFile.delete();
        } else {
            return false;
        }
    }

    /**
     * Creates the directory if needed and an empty file inside it.
     */
    public static void createEmptyFileInDir(String path) {
        File dir = new File(path);
        // The result of mkdirs is ignored; if it fails, createNewFile below throws and the
        // exception is only printed.
        if (!dir.exists())
            dir.mkdirs();

        File nf = new File(path, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!nf.exists()) {
            try {
                nf.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If creating the file fails the error is only logged, and writing is still attempted, so a
     * missing parent directory ends in a second logged failure rather than an exception to the
     * caller.
     */
    public static void appendText(String fileName, String content) {

        File file = new File(fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        BufferedWriter out = null;
        try {
            // The true flag opens the file in append mode, keeping existing content; the writer
            // uses the platform default charset.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            out.write(content, 0, content.length());
            out.newLine();//换行
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            try {
                if (out != null) {
                    // Closing flushes the BufferedWriter; without this the written text could stay
                    // in the buffer and never reach the file.
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 删除一个文件夹及其所有子目录
     *
     * @param path 目录名
     * @return
     */
    public static boolean deleteDirectory(String path) {
        // A trailing separator is added so the path always names a directory; path must not be
        // null, since that would throw here.
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File dirFile = new File(path);
        boolean flag = true;
        if (dirFile.exists() && dirFile.isDirectory()) {
            // listFiles returns null on an I/O error; the loop is then skipped and the final
            // delete fails if the directory is not empty.
            File[] files = dirFile.listFiles();
            if (null != files) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        flag = deleteFile(files[i].getAbsolutePath());
                        // The loop stops at the first failed deletion and returns false, so the
                        // tree may be left partly deleted.
                        if (!flag)
                            break;
                    } else {
                        // Subdirectories are handled by recursion, which empties and then removes
                        // each one before the parent is removed.
                        flag = deleteDirectory(files[i].getAbsolutePath());
                        if (!flag)
                            break;
                    }
                }
            }
            if (!flag)
                return false;
            if (dirFile.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            // A path that does not exist, or one that names a plain file, returns false and
            // deletes nothing.
            return false;
        }
    }

    public static long getFileSize(File file) {
        return getSizeFiltered(file, null);
    }

    public static long getSizeFiltered(File file, FilenameFilter filter) {
        if (file == null || !file.exists())
            return 0;

        if (!file.isDirectory()) {
            return file.length();
        } else {
            long size = 0;
            // The filter applies only to the direct children of the given directory, because the
            // recursion below calls getFileSize with no filter; a subdirectory the filter accepts
            // is counted in full.
            File[] children = file.listFiles(filter);
            // An unreadable directory counts as 0 bytes, just like a missing file.
            if (children == null)
                return 0;

            for (File child : children) {
                size += getFileSize(child);
            }

            return size;
        }
    }

    /**
     * Description: 保存bitmap文件
     *
     * @param bitmap
     * @param path
     */
    public static void saveBitmap(final Bitmap bitmap, String path,
                                  Bitmap.CompressFormat fmt) {
        FileOutputStream fos = null;
        try {
            File f = new File(path);
            // Parent directories and an empty file are created first; failures here are printed
            // and the FileOutputStream below then fails on its own.
            if (!f.exists()) {
                try {
                    File file = f.getParentFile();
                    if (file != null && !file.exists()) {
                        // create the media file directory
                        file.mkdirs();
                    }

                    f.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Opening the stream without append mode truncates any existing file at the path.
            fos = new FileOutputStream(path);
            // Quality 100 gives maximum quality for lossy formats; PNG is lossless and ignores the
            // value.
            bitmap.compress(fmt, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String readFileText(String filepath) {
        String content = "";
        File f = new File(filepath);
        // A directory yields the empty string; a missing file also yields it, since the
        // FileNotFoundException is only logged.
        if (f.isDirectory()) {
            return content;
        }

        InputStream instream = null;
        try {
            instream = new FileInputStream(f);
            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = "";
            // 分行读取
            while ((line = buffreader.readLine()) != null) {
                // Each line gets a "\n" terminator, including the last, so a file holding "a\r\nb"
                // is returned as "a\nb\n"; the reader uses the default charset.
                content += line + "\n";
            }
        } catch (Exception e) {
            Log.d(StringDecoder.decode(new byte[]{},
                    new byte[]{}), e.getMessage());
        } finally {
            if (instream != null) {
                try {
                    // Closing the underlying stream releases the file handle for the whole reader
                    // chain.
                    instream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }


    /**
     * 保存图片到图库
     *
     * @param context  上下文
     * @param bmp      图片
     * @param isNotify 是否通知更新
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, boolean isNotify, String filename, Bitmap.CompressFormat compressFormat) {
        // 先检查权限
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            // 首先保存图片
            File file = null;
            // From Android Q on the image goes through MediaStore instead of a direct file path;
            // older versions write a file and register it afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The resolver comes from AppHelper's application rather than from the context
                // parameter, which is used only for the toasts in this branch.
                ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
                ContentValues contentValues = new ContentValues();
                String ext;
                // PNG gets one extension and every other format, including JPEG and WEBP, shares
                // the other.
                if(compressFormat == Bitmap.CompressFormat.PNG){
                    ext = StringDecoder.decode(new byte[]{}, new byte[]{});
                }else{
                    ext = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                contentValues.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), filename + StringDecoder.decode(new byte[]{}, new byte[]{})+ ext);
                contentValues.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{})+ext);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filename);
                contentValues.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Environment.DIRECTORY_PICTURES);

                // insert returns null when MediaStore refuses the row; that case only shows the
                // toast below.
                Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if(insert != null) {
                    // try-with-resources closes the output stream; an IOException while writing is
                    // swallowed and no toast is shown.
                    try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                        if (outputStream != null) {
                            bmp.compress(compressFormat, 100, outputStream);
                            unnamed.ToastUtils.showToast(context, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    } catch (IOException e) {
                        // 写入失败时忽略
                    }
                }else{
                    unnamed.ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                //小于Q 走以前的逻辑
                String fileName = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + filename + StringDecoder.decode(new byte[]{}, new byte[]{});
                // A matching device brand replaces the default path; if both brand checks matched,
                // the later one would win.
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    fileName = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + filename + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    fileName = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + filename + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                file = new File(fileName);

                try {
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A FileNotFoundException here skips compression, the toast, the MediaStore
                    // row and the broadcast.
                    FileOutputStream outStream = new FileOutputStream(file);
                    boolean isSuccess = bmp.compress(compressFormat, 100, outStream);
                    try {
                        //通过io流的方式来压缩保存图片
                        //保存图片后发送广播通知更新数据库
                        outStream.flush();
                        outStream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The success toast needs both a successful compress and isNotify.
                    if (isSuccess && isNotify) {
                        unnamed.ToastUtils.showToast(context, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    try {
                        // The MediaStore row holds the absolute file path and one more decoded
                        // value; failures are printed and the broadcast below is still sent.
                        ContentValues values = new ContentValues();
                        values.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), file.getAbsolutePath());
                        values.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        context.getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The broadcast carries a file Uri for the saved image and is sent whenever
                    // the stream opened, whatever compress returned.
                    context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Uri.fromFile(new File(file.getPath()))));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without the permission only a short toast is shown and nothing is saved.
            ToastUtils.showShort(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static String getFileName(String path) {
        // The separator is used as a regular expression; split drops trailing empty strings, so a
        // path ending in the separator yields its last non-empty segment, and a path made only of
        // separators gives an empty array and returns null.
        String arrays[] = path.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (arrays != null && arrays.length > 0) {
            return arrays[arrays.length - 1];
        }
        return null;
    }
}
