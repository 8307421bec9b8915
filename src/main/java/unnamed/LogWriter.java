/*
 * Registers a crash-report callback that, when debug mode is on, writes each crash's type, message
 * and stack to a new timestamped text file. On API 29 and later the file goes through MediaStore
 * into a Downloads subfolder; on older versions it is written directly under the external storage
 * root. Both paths write a decoded header, the current Date and the text, and catch every
 * exception so no logging error reaches the callback. One shared instance is reached through
 * getInstance.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogWriter {
    private static final int MAX_LOG_BYTES = 512 * 1024;
    
    /**
     * Writes a decoded header, Date.toString(), a line separator and the text, then flushes; a
     * null text writes nothing.
     */
    private void writeEntry(OutputStream out, String config) throws IOException {
        if (config == null) return;
        String ls = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // System.getProperty returns null for an unset key, so "\n" is the fallback separator.
        if (ls == null) ls = "\n";
        // The charset name is decoded; an unknown name throws UnsupportedEncodingException, an
        // IOException passed on to the caller.
        OutputStreamWriter writer = new OutputStreamWriter(out,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(ls);
        writer.write(config);
        // Only the writer is flushed; closing the stream is the caller's job.
        writer.flush();
    }
    
    /**
     * The JVM creates the instance when this holder is first initialized, on the first getInstance
     * call, and class initialization is thread-safe.
     */
    public static class SingletonHolder {
        private static final LogWriter instance = new LogWriter();
        
        private SingletonHolder() {}
        public static LogWriter getInstance() {
            return instance;
        }
    }
    
    public static LogWriter getInstance() {
        return SingletonHolder.getInstance();
    }
    
    public void logEvent(String context, String bluetoothAdapter,
            String connection) {
        // Passes the application, the context string, a component id, Build.MODEL, the other two
        // strings and the debug flag, plus the logging callback.
        CrashReportHelper.initCrashReport(
                AppHelper.getApplication(), context,
                DeviceInfo2.getComponentId(AppHelper.getApplication()),
                Build.MODEL, bluetoothAdapter, connection, DebugFlags.isDebug(),
                new CrashReportHelper.CrashCallback() {
                    // Saves the crash details to a log file when debug logging is on
                    @Override
                    public Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage, String errorStack) {
                        // The debug flag is checked again at crash time, not only at registration.
                        if (DebugFlags.isDebug()) {
                            String customLog =
                                    errorType + "\n" + errorMessage + "\n" + errorStack + "\n";
                            // API 29 is Android 10, where scoped storage applies, so the
                            // MediaStore path is used there.
                            if (Build.VERSION.SDK_INT >= 29) {
                                LogWriter.logToDownloads(LogWriter.this, customLog);
                            } else {
                                LogWriter.logToFile(LogWriter.this, customLog);
                            }
                        }
                        return null;
                    }
                });
    }
    
    public static void logToFile(LogWriter logWriter, String customKey) {
        logWriter.writeToExternalStorage(customKey);
    }
    
    private void writeToExternalStorage(String customKey) {
        try {
            // Builds external root / APP_FOLDER / decoded folder / decoded prefix, current millis
            // and decoded suffix, so calls in different milliseconds get separate files.
            String caller = Environment.getExternalStorageDirectory() + File.separator +
                    ConfigConstants2.APP_FOLDER + File.separator +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File newlyCreate = new File(caller);
            // Creates missing parent folders and the file; its boolean result is ignored, and a
            // failure shows up as an exception when the stream opens, caught below.
            FileUtils.createOrExistsFile(newlyCreate);
            // True opens in append mode, so two calls in the same millisecond add to one file.
            FileOutputStream fos = new FileOutputStream(newlyCreate, true);
            // Each match of a decoded regex in the text is replaced by a newline before writing.
            writeEntry(fos,
                    customKey.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            "\n"));
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }
    
    public static void logToDownloads(LogWriter crashLogger, String bluetoothAdapter) {
        crashLogger.writeToDownloads(bluetoothAdapter);
    }
    
    @RequiresApi(29)
    private void writeToDownloads(String bluetoothAdapter) {
        // A relative path under Downloads: DIRECTORY_DOWNLOADS / APP_FOLDER / decoded folder.
        String caller = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants2.APP_FOLDER +
                File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The same name is passed twice with a decoded fourth argument; a null uri means
            // nothing is written.
            Uri uri = MediaStoreUtils.findOrInsertDownload(fileName, fileName, caller,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (uri != null) {
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                OutputStream out = resolver.openOutputStream(uri);
                BufferedOutputStream bos = new BufferedOutputStream(out);
                OutputStreamWriter writer = new OutputStreamWriter(bos,
                        StandardCharsets.UTF_8);
                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    // The separator here is always "\n", unlike writeEntry, which reads a system
                    // property.
                    writer.write("\n");
                    writer.write(bluetoothAdapter);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    try {
                        // Closing the writer also flushes and closes the buffer and the resolver
                        // stream; close errors are ignored.
                        writer.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
