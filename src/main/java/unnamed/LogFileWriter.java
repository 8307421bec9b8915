/*
 * Appends timestamped log lines to a file in the Downloads area when the debug flag is on.
 * appendLog passes a fixed level to writeLog, which queues the write on a lazily created
 * single-thread executor, so the file work runs off the caller's thread. On Android 10 and later
 * the file is reached through a MediaStore URI and rewritten whole: the old content is copied
 * first, then the new line is written. On older versions the line is appended directly, and the
 * file is deleted first once it exceeds MAX_FILE_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {
    /**
     * Built once per process with the current time in the middle, so each run of the app writes to
     * its own file.
     */
    private static final String fileName;
    private static final String logFilePath;
    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes, which still fits in an int before it is widened to
     * long.
     */
    public static final long MAX_FILE_SIZE = 512 * 1024 * 1024; // 512MB
    private static ExecutorService executor;
    /**
     * Size, in chars, of the buffer that copies old content on the Android 10+ path.
     */
    private static final int BUFFER_SIZE = 512 * 1024; // 512KB 缓冲区

    /**
     * 获取文件大小（不存在则返回-1）
     */
    private static long fileSize(File file) {
        // Returns -1 for a missing path or a directory, so a comparison against the positive limit
        // treats both as under it.
        if (!FileUtils.isFile(file)) {
            return -1L;
        }
        return file.length();
    }

    /**
     * 获取当前时间字符串
     */
    private static String currentTimeString() {
        // 获取当前时间戳
        long timestamp = System.currentTimeMillis();
        // 检查时间戳长度是否为13位
        if (String.valueOf(timestamp).length() < 13) {
            // 如果不足13位，乘以1000
            timestamp = timestamp * 1000;
        }

        // 将时间戳转换为 Date 对象
        Date date = new Date(timestamp);

        // A new formatter is made on every call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        return sdf.format(date);
    }

    /**
     * 记录日志（开关开启时有效）
     */
    public static void appendLog(String tag, String msg) {
        // When the flag is off, the message is dropped before any executor is created.
        if (DebugFlags.isDebug()) {
            writeLog(IiIIii.iIiil1(new byte[]{}, new byte[]{}), tag, msg);
        }
    }

    /**
     * 创建记录任务
     */
    private static void writeLog(String level, String tag, String msg) {
        // 使用单例线程池
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(); // 确保 executor 已初始化
        }

        executor.execute(() -> {
            // Android 10 及以上需单独处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Finds or creates the Downloads entry for this run's file; a null URI means
                // nothing is written for this message.
                Uri uri = MediaStoreUtils.findOrInsertDownload(fileName, fileName, logFilePath, IiIIii.iIiil1(new byte[]{},
                        new byte[]{}));
                if (uri != null) {
                    ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
                    InputStreamReader inputStreamReader = null;
                    OutputStreamWriter outputStreamWriter = null;
                    try {
                        InputStream inputStream = contentResolver.openInputStream(uri);
                        // available() serves as the size estimate; when it reaches MAX_FILE_SIZE,
                        // or opening fails, no reader is kept and the old content is not copied
                        // into the rewritten file.
                        if (inputStream != null && inputStream.available() < MAX_FILE_SIZE) {
                            inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // If opening fails, the writer stays null and this entry is skipped
                        // without any report.
                        outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                    }
                    if (outputStreamWriter != null) {
                        String info = String.format(IiIIii.iIiil1(new byte[]{}, new byte[]{}), currentTimeString(), level, tag, msg);
                        try {
                            //追加原文件内容
                            char[] buffer = new char[BUFFER_SIZE];
                            int bytesRead;
                            if (inputStreamReader != null) {
                                // Copies the old content into the new stream chunk by chunk before
                                // the new line, which is how appending works on this path.
                                while ((bytesRead = inputStreamReader.read(buffer)) != -1) {
                                    outputStreamWriter.write(buffer, 0, bytesRead);
                                }
                            }
                            //追加新内容
                            outputStreamWriter.write(info);
                        } catch (IOException e) {
                        } finally {
                            try {
                                // Closing also flushes the buffered stream; errors here are
                                // ignored.
                                outputStreamWriter.close();
                            } catch (IOException e) {
                            }
                            if (inputStreamReader != null) {
                                try {
                                    inputStreamReader.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            } else {
                // Path of the log file itself: Downloads, then a configured folder, then fileName.
                File logDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants2.configText42 + File.separator + fileName);
                // 检查文件大小是否超过最大大小
                if (logDirectory.exists() && fileSize(logDirectory) > MAX_FILE_SIZE) {
                    FileUtils.delete(logDirectory);
                }
                // The true flag appends to the file instead of replacing it.
                FileIOUtils.writeFileFromString(
                        logDirectory,
                        String.format(IiIIii.iIiil1(new byte[]{}, new byte[]{}), currentTimeString(), level, tag, msg),
                        true);
            }
        });
    }

    static {
        fileName = IiIIii.iIiil1(new byte[]{},
                new byte[]{}) + System.currentTimeMillis()
                + IiIIii.iIiil1(new byte[]{}, new byte[]{});
        // Relative path handed to MediaStore on Android 10 and later.
        logFilePath = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants2.configText42 + File.separator
                + IiIIii.iIiil1(new byte[]{}, new byte[]{});
    }
}
