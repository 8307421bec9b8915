/*
 * Acts as the process-wide handler for uncaught exceptions and as a crash-report writer. install()
 * remembers the previous default handler and registers this one. On a crash, reportCrash() fills
 * the shared deviceInfo Properties with package, build, storage, memory and display data, custom
 * entries and the stack trace. saveCrashLog() then writes them as key=value lines to a file under
 * the app's files directory. After that, uncaughtException() either hands the crash to the
 * previous handler (SILENT) or logs and calls ProcessPhoenix.triggerRebirth. deviceInfo and the
 * two marker flags are fields shared by these steps, and install() (or setContext) must run before
 * any report, since the reporting path reads the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * One shared instance comes from getInstance(). deviceInfo is never cleared, so each report
 * overwrites the keys it sets but keeps every other key left by earlier reports.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final int MAX_STORED_REPORTS = 5;
    /**
     * Static, so it is shared by every instance. setReportUri writes it and uploadReport reads it,
     * so it must be set before any upload or toString() will fail on null.
     */
    private static Uri reportUri;
    private static final String VERSION_NAME_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String VERSION_CODE_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String REPORT_FILE_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String PACKAGE_NAME_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String FILES_DIR_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String MODEL_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String RELEASE_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String BOARD_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String BRAND_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String DEVICE_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String DISPLAY_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String FINGERPRINT_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String HOST_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String ID_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String DEVICE_MODEL_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String PRODUCT_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String TAGS_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String TIME_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String TYPE_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String USER_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String TOTAL_STORAGE_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String AVAILABLE_STORAGE_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String CUSTOM_DATA_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String STACK_TRACE_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String ERROR_MARKER_ONE = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String ERROR_MARKER_TWO = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String ERROR_MARKER_THREE = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String NETWORK_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String DENSITY_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    private static final String MAX_MEMORY_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});

    /**
     * Captured by install(); it stays null until then.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    private static CrashHandler instance;
    /**
     * Every report puts its values into this one Properties object, and saveCrashLog serializes
     * the whole object.
     */
    private Properties deviceInfo = new Properties();

    public static final String CRASH_TYPE_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String CRASH_REASON_KEY = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String LOG_FILE_PREFIX = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String LOG_FILE_SUFFIX = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String LOG_FILE_EXTENSION = IiIIii.iIiil1(new byte[]{}, new byte[]{});

    /**
     * storeProperties does not write these entries one by one; buildCustomData joins them into a
     * single property.
     */
    public Map<String, String> customData = new HashMap<String, String>();
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();

    /**
     * Built on first use by getLogDirectory and then reused. Changes to the segment configuration
     * after that first call are not picked up.
     */
    private String logDirectory = null;
    /**
     * These two flags are reset by reportCrash and set by saveCrashLog from the stack-trace text.
     * When either is true, reportCrash skips its final mode step.
     */
    private boolean hasFatalMarker = false;
    private boolean hasWarningMarker = false;

    /**
     * StatFs block values are ints, but assigning them to longs makes the product a long. For
     * example, 1000 free blocks of 4096 bytes give 4,096,000 bytes without int overflow.
     */
    public static long getAvailableStorageSize() {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stats.getBlockSize();
        long availableBlocks = stats.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Lazy and synchronized, so concurrent first calls still get one instance. The instance has no
     * context until install or setContext runs.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // Putting the old handler back first means any uncaught exception thrown after this
            // point goes to that handler instead of re-entering this one.
            restoreDefaultHandler();
            // Failures while reporting are swallowed, so the mode handling below still runs.
            reportError(e);
        } catch (Exception ex) {
            // ignore
        }

        // In TOAST mode the crashing thread pauses for 4000 ms before the crash is passed on.
        if (interactionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000L);
            } catch (InterruptedException ie) {
                LogUtil2.errorWithThrowable(TAG, IiIIii.iIiil1(new byte[]{}, new byte[]{}), ie);
            }
        }

        if (interactionMode == ReportingInteractionMode.SILENT) {
            defaultHandler.uncaughtException(t, e);
        } else {
            // Used if the label lookup below throws.
            String appLabel = IiIIii.iIiil1(new byte[]{}, new byte[]{});
            try {
                // Retrieve app name for the log message.
                ApplicationInfo appInfo = this.context.getPackageManager()
                        .getApplicationInfo(this.context.getPackageName(), 0);
                appLabel = appInfo.loadLabel(this.context.getPackageManager()).toString();
                LogUtil2.errorWithThrowable(TAG, appLabel + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + e.getMessage(), e);
            } catch (PackageManager.NameNotFoundException ex) {
                LogUtil2.errorWithThrowable(TAG, IiIIii.iIiil1(new byte[]{}, new byte[]{}), ex);
            } finally {
                // This sits in finally, so the pid is logged and the rebirth call is made whether
                // or not the label lookup succeeded.
                LogUtil2.infoWithSource(TAG, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                ProcessPhoenix.triggerRebirth(this.context);
            }

        }
    }

    /**
     * Uses whatever mode setInteractionMode last set, SILENT by default.
     */
    public void reportError(Throwable e) {
        reportCrash(e, interactionMode);
    }

    public void reportSilentError(Throwable e) {
        // Setting the crash-reason key makes saveCrashLog treat the report as fatal and add
        // LOG_FILE_PREFIX to the file name. The key is never removed, so later reports from this
        // instance also get that prefix.
        deviceInfo.put(CRASH_REASON_KEY, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        reportCrash(e, ReportingInteractionMode.SILENT);
    }

    public void putCustomData(String key, String value) {
        customData.put(key, value);
    }

    public void setInteractionMode(ReportingInteractionMode mode) {
        interactionMode = mode;
    }

    public void startUploadThread() {
        // pendingUserId and reportPath are not set here, so run() sees their initial null values.
        UploadThread uploadThread = new UploadThread();

        uploadThread.start();
    }

    public void install(Context context) {
        // The previous handler must be read before this object replaces it, or it would be lost.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // The context is stored last, so a crash between registration and this assignment would
        // see a null context.
        this.context = context;
    }

    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    /**
     * Any exception stops filling at the step that failed. It is logged, and keys already put in
     * stay in place.
     */
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            if (pi != null) {
                deviceInfo.put(VERSION_NAME_KEY,
                        pi.versionName == null ? IiIIii.iIiil1(new byte[]{}, new byte[]{}) : pi.versionName);
                deviceInfo.put(VERSION_CODE_KEY, "" + pi.versionCode);
            } else {
                // PACKAGE_NAME_KEY is overwritten just below by the real package name, so this
                // value never reaches the file.
                deviceInfo.put(PACKAGE_NAME_KEY, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }

            deviceInfo.put(PACKAGE_NAME_KEY, ctx.getPackageName());

            deviceInfo.put(MODEL_KEY, Build.MODEL);
            deviceInfo.put(RELEASE_KEY, Build.VERSION.RELEASE);
            deviceInfo.put(BOARD_KEY, Build.BOARD);
            deviceInfo.put(BRAND_KEY, Build.BRAND);
            deviceInfo.put(DEVICE_KEY, Build.DEVICE);
            deviceInfo.put(DISPLAY_KEY, Build.DISPLAY);
            deviceInfo.put(FINGERPRINT_KEY, Build.FINGERPRINT);
            deviceInfo.put(HOST_KEY, Build.HOST);

            deviceInfo.put(ID_KEY, Build.ID);
            deviceInfo.put(DEVICE_MODEL_KEY, Build.MODEL);
            // The version code comes from AppUtils3 rather than from the PackageInfo above, and it
            // is appended to Build.PRODUCT.
            int iVersionCode = AppUtils3.getVersionCode(ctx, ctx.getPackageName());
            deviceInfo.put(PRODUCT_KEY, Build.PRODUCT + IiIIii.iIiil1(new byte[]{}, new byte[]{})
                    + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + iVersionCode);
            deviceInfo.put(TAGS_KEY, Build.TAGS);
            deviceInfo.put(TIME_KEY, "" + Build.TIME);
            deviceInfo.put(TYPE_KEY, Build.TYPE);
            deviceInfo.put(USER_KEY, Build.USER);

            // Both figures are bytes on the partition returned by Environment.getDataDirectory().
            deviceInfo.put(TOTAL_STORAGE_KEY, "" + getTotalStorageSize());
            deviceInfo.put(AVAILABLE_STORAGE_KEY, "" + getAvailableStorageSize());
            deviceInfo.put(FILES_DIR_KEY, ctx.getFilesDir().getAbsolutePath());
            // This uses the context field rather than ctx. reportCrash passes that same field, so
            // the two are the same object.
            MemoryMonitor memoryMonitor = new MemoryMonitor(context);
            String memoryReport = memoryMonitor.getMemoryReport();
            // The memory report is stored under NETWORK_KEY. A fixed fallback string replaces a
            // null report.
            if (memoryReport != null) {
                deviceInfo.put(NETWORK_KEY, memoryReport);
            } else {
                deviceInfo.put(NETWORK_KEY, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }

            DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
            deviceInfo.put(DENSITY_KEY, String.valueOf(metrics.density));
            // maxMemory is in bytes and integer division turns it into MiB. For example, 268435456
            // / 1024 / 1024 = 256, and then a fixed suffix is appended.
            deviceInfo.put(MAX_MEMORY_KEY, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024)) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            LogUtil2.errorWithThrowable(TAG, IiIIii.iIiil1(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Returns null when no context or files directory is available. File.list can also return
     * null. Only the top level of the files directory is scanned, not the log subdirectory.
     */
    public String[] listReportFiles() {
        if (context == null) {
            return null;
        }
        File dir = context.getFilesDir();
        if (dir == null) {
            return null;
        }
        String[] result = dir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // A null name is rejected. Otherwise a file is kept only if its name ends with the
                // fixed suffix.
                return name != null ? name.endsWith(IiIIii.iIiil1(new byte[]{}, new byte[]{})) : false;
            }
        });
        return result;
    }

    public void deleteReportFiles() {
        String[] report = listReportFiles();
        if (report != null) {
            // Each file is resolved against the files directory, and the boolean from delete() is
            // not checked.
            for (String name : report) {
                File f = new File(context.getFilesDir(), name);
                f.delete();
            }
        }
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Same calculation as getAvailableStorageSize, but using the total block count.
     */
    public static long getTotalStorageSize() {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stats.getBlockSize();
        long totalBlocks = stats.getBlockCount();
        return totalBlocks * blockSize;
    }

    private String saveCrashLog() {
        FileOutputStream trace = null;
        String destination = null;
        try {
            LogUtil2.debug(TAG, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            long currentTimestamp = System.currentTimeMillis();
            String crashType = deviceInfo.getProperty(CRASH_REASON_KEY);
            // A report counts as fatal whenever the crash-reason key is present, whatever its
            // value.
            boolean fatal = crashType != null;
            String logDir = getLogDirectory();
            // The path is the log directory, then the prefix for fatal reports, then a fixed part,
            // the timestamp and LOG_FILE_SUFFIX. For a timestamp of 12345 that gives dir + prefix
            // + part + "12345" + suffix.
            destination = logDir + (fatal ? LOG_FILE_PREFIX : "")
                    + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + currentTimestamp + LOG_FILE_SUFFIX;
            File reportFile = new File(destination);

            // The stream opens in append mode, so a second report with the same millisecond
            // timestamp adds to the existing file.
            trace = new FileOutputStream(reportFile, true);
            LogUtil2.infoWithSource(TAG, destination, this);
            // reportCrash stores the trace before calling this method, so the property is present
            // here.
            String report = deviceInfo.getProperty(STACK_TRACE_KEY);
            // A fatal mark needs both marker one and marker two. The warning mark is checked only
            // when that test fails, so at most one flag is set per report.
            if (report.contains(ERROR_MARKER_ONE)
                    && report.contains(ERROR_MARKER_TWO)) {
                hasFatalMarker = true;
            } else if (report.contains(ERROR_MARKER_THREE)) {
                hasWarningMarker = true;
            }
            // String.replaceAll treats its first argument as a regular expression. Each match
            // becomes a newline before the trace is stored back.
            report = report.replaceAll(IiIIii.iIiil1(new byte[]{}, new byte[]{}), "\n");
            deviceInfo.setProperty(STACK_TRACE_KEY, report);

            storeProperties(trace, deviceInfo);
            trace.flush();
            trace.close();
        } catch (Exception e) {
            LogUtil2.errorWithThrowable(TAG, IiIIii.iIiil1(new byte[]{}, new byte[]{}), e);
            // On any exception the method returns null, and reportCrash logs that null as the
            // destination.
            return null;
        }
        return destination;
    }

    /**
     * Cached after the first call. mkdirs() failure is not checked, so a missing directory shows
     * up later as a FileOutputStream exception in saveCrashLog.
     */
    private String getLogDirectory() {
        if (logDirectory == null) {
            logDirectory = context.getFilesDir()
                    + IiIIii.iIiil1(new byte[]{}, new byte[]{});
            // The directory name depends on SegmentHolder's configured segment, so that singleton
            // must be ready before the first report.
            String channel = SegmentHolder.getInstance().getConfig().getSegment();
            logDirectory += channel + IiIIii.iIiil1(new byte[]{}, new byte[]{});
            logDirectory += IiIIii.iIiil1(new byte[]{}, new byte[]{});
            File logFileDir = new File(logDirectory);
            if (!logFileDir.exists()) {
                logFileDir.mkdirs();
            }
        }
        return logDirectory;
    }

    /**
     * Synchronized on the instance even though the field is static.
     */
    public synchronized void setReportUri(Uri uri) {
        reportUri = uri;
    }

    /**
     * Inner class, so it reaches the enclosing handler through CrashHandler.this and the static
     * helpers.
     */
    public final class UploadThread extends Thread {
        private String pendingUserId = null;
        private String reportPath = null;

        public UploadThread() {
        }

        /**
         * Sets the handler's context only when none is stored yet, so a context from install() is
         * never replaced.
         */
        public void initContext(Context context) {
            if (CrashHandler.getContext(CrashHandler.this) == null) {
                CrashHandler.setContext(CrashHandler.this, context);
            }
        }

        public void setPendingUserId(String uid) {
            pendingUserId = uid;
        }

        public void setReportPath(String path) {
            reportPath = path;
        }

        @Override
        public void run() {
            try {
                CrashHandler handler = CrashHandler.this;
                // reportPath is passed as the uid argument of attachUser, which forwards it to
                // bindUser.
                CrashHandler.attachUser(handler, CrashHandler.getContext(handler), reportPath);

            } catch (Exception e) {
                // Any exception is logged, and the thread then ends.
                LogUtil2.errorWithSource(IiIIii.iIiil1(new byte[]{}, new byte[]{}), "", this);
            }
        }

    }

    private static void uploadReport(Context context, Properties deviceInfo)
            throws UnsupportedEncodingException, IOException, KeyManagementException,
            NoSuchAlgorithmException {

        // Three extra entries are added to the caller's Properties before posting, so they stay in
        // that object afterwards.
        deviceInfo.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        deviceInfo.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), "");
        deviceInfo.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        // A URI that is not a valid URL makes new URL throw MalformedURLException, which is an
        // IOException.
        URL url = new URL(reportUri.toString());
        LogUtil2.debug(TAG, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + url.toString());
        SslHttpUtil.postForm(deviceInfo, url);
    }

    /**
     * An empty array returns true because the loop never runs. A null array or a null element
     * throws NullPointerException.
     */
    public boolean allStartWithPrefix(String[] fileNames) {
        for (String fileName : fileNames) {
            if (!fileName.startsWith(LOG_FILE_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    public static void attachUser(CrashHandler handler, Context context, String uid) {
        handler.bindUser(context, uid);
    }

    private void bindUser(Context context, String mode) {
        // The string that arrives as mode is the path from UploadThread. It is handed to two
        // FileUtils3 calls whose results are not kept.
        FileUtils3.readFileText(mode);
        FileUtils3.getFileName(mode);
    }

    /**
     * Each entry becomes key, a fixed separator, value and a newline. For example, {a=1} gives "a"
     * + separator + "1\n". HashMap order is unspecified, and an empty map yields "".
     */
    private String buildCustomData() {
        String customDataString = "";
        for (Map.Entry<String, String> currentEntry : customData.entrySet()) {
            customDataString += currentEntry.getKey() + IiIIii.iIiil1(new byte[]{}, new byte[]{})
                    + currentEntry.getValue() + "\n";
        }
        return customDataString;
    }

    public void reportCrash(Throwable exception, ReportingInteractionMode mode) {
        // A null mode falls back to the configured mode, and a null exception is replaced by a new
        // Exception, so the steps below always have a Throwable.
        if (mode == null) {
            mode = interactionMode;
        }

        Throwable e = null;
        if (exception == null) {
            e = new Exception(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        } else {
            e = exception;
        }

        // collectDeviceInfo reads the context, so install or setContext must have run first.
        collectDeviceInfo(context);
        deviceInfo.put(CUSTOM_DATA_KEY, buildCustomData());

        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        // PrintWriter.append writes "null" when the message is null.
        printWriter.append(e.getMessage());
        e.printStackTrace(printWriter);
        LogUtil2.stackTraceToString(e);
        Throwable cause = e.getCause();
        // Throwable.printStackTrace already prints the "Caused by" chain, so this loop adds each
        // cause's full trace again after it.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        deviceInfo.put(STACK_TRACE_KEY, result.toString());
        printWriter.close();

        // The flags are cleared first so they reflect only this report's trace after saveCrashLog
        // returns.
        hasFatalMarker = false;
        hasWarningMarker = false;
        String destination = saveCrashLog();
        LogUtil2.infoWithSource(TAG, destination, this);
        // This step runs only when neither marker was found. SILENT and TOAST reach
        // showCrashDialog with a null path, and other modes take the first branch.
        if (!hasFatalMarker && !hasWarningMarker) {
            if (mode != ReportingInteractionMode.SILENT
                    && mode != ReportingInteractionMode.TOAST) {
                ReportingInteractionMode notificationMode = ReportingInteractionMode.NOTIFICATION;
            } else {
                showCrashDialog(this.context, null);
            }
        }
    }

    public void showCrashDialog(final Context context, final String reportLogPath) {
    }

    public static Context setContext(CrashHandler crashHandler, Context context) {
        crashHandler.context = context;
        return context;
    }

    /**
     * Unlike Properties.store, nothing is escaped. A multi-line value such as the stack trace
     * therefore spans several lines, and a key or value that is not a String throws
     * ClassCastException.
     */
    public synchronized void storeProperties(OutputStream out, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        // The line separator comes from a system property and falls back to "\n" when that
        // property is absent.
        String lineSeparator = System.getProperty(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        StringBuilder buffer = new StringBuilder(200);
        // The writer is flushed but not closed, so the caller must close the stream, as
        // saveCrashLog does.
        OutputStreamWriter writer = new OutputStreamWriter(out, IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        // The header line is a fixed text followed by the current Date and the separator.
        writer.write(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);

        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            buffer.append((String) entry.getKey());
            buffer.append('=');
            buffer.append((String) entry.getValue());
            buffer.append(lineSeparator);
            writer.write(buffer.toString());
            // The buffer is emptied after each entry, so one StringBuilder is reused for all
            // lines.
            buffer.setLength(0);
        }
        writer.flush();
    }

    /**
     * Static accessor so the inner UploadThread can read the enclosing handler's context.
     */
    public static Context getContext(CrashHandler crashHandler) {
        return crashHandler.context;
    }
}
