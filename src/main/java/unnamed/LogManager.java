/*
 * Writes tagged log text to files under external storage through one lazily created singleton.
 * logInfo and logError pass a level string to writeLogAsync. That method builds a file name from
 * the level and tag on a background thread, puts the file in a folder named after the server date,
 * and writes the message. Before that, prepareLogDir prunes the log root down to its three newest
 * entries. logResponse and logErrorResponse drop ignored tags and write only when
 * DebugFlags.isDebug() is true; error responses also need a code of at least
 * REPORT_CODE_THRESHOLD.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogManager {
    /**
     * Compared against extractTag's result, which is null when the tag markers are missing; a null
     * tag is not filtered unless null is in the set.
     */
    private static final Set<String> IGNORED_TAGS;
    public static final int REPORT_CODE_THRESHOLD = 500;

    /**
     * The instance is built when SingletonHolder is first initialised, which the JVM does once and
     * thread-safely.
     */
    public static class SingletonHolder {
        private static final LogManager instance = new LogManager();

        private SingletonHolder() {
        }

        public static LogManager getInstance() {
            return instance;
        }
    }

    static {
        HashSet<String> hashSet = new HashSet<>();
        IGNORED_TAGS = hashSet;
        hashSet.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashSet.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashSet.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * When both markers occur, str2 is cut to the text from five characters past the first marker
     * up to the second marker; otherwise it is appended whole.
     */
    private String appendExtracted(String str, String str2) {
        int indexOf = str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (indexOf != -1 && str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            str2 = str2.substring(indexOf + 5, str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2;
    }

    /**
     * Each call makes a new cached thread pool for a single task, so the method returns before the
     * file exists.
     */
    private void writeLogAsync(final String str, final String str2, final String str3) {
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String buildLogLine = LogManager.buildLogLine(LogManager.this, str, str2);
                // The folder date comes from the server clock, while the time in the file name
                // below uses the device clock.
                String format = DateFormatUtils2.format(new Date(ServerClock2.getServerTime()), DateStyle.YYYY_MM_DD);
                String prepareLogDir = LogManager.prepareLogDirFor(LogManager.this, format);
                if (prepareLogDir != null) {
                    FileUtils2.writeStringToFile(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{prepareLogDir, LogManager.sanitizeName(LogManager.this, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{buildLogLine, DateFormatUtils2.format(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE)}))}), str3, false);
                }
            }
        });
    }

    private String sanitizeText(String str) {
        return str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These static accessors let the anonymous Runnable call LogManager's private methods.
     */
    public static String sanitizeName(LogManager logManager, String str) {
        return logManager.sanitizeText(str);
    }

    public static String buildLogLine(LogManager logManager, String str, String str2) {
        return logManager.appendExtracted(str, str2);
    }

    public static String prepareLogDirFor(LogManager logManager, String str) {
        return logManager.prepareLogDir(str);
    }

    /**
     * Returns null only when the root cannot be listed. Otherwise it returns the date folder's
     * path, whether or not mkdirs succeeded.
     */
    private String prepareLogDir(String str) {
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Environment.getExternalStorageDirectory()});
        File file = new File(format);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return null;
        }
        Arrays.sort(listFiles, new Comparator<File>() {
            @Override
            public int compare(File file, File file2) {
                // The long difference is reduced to its sign instead of being cast to int, so
                // large gaps cannot overflow; this sorts oldest first.
                long lastModified = file.lastModified() - file2.lastModified();
                if (lastModified > 0) {
                    return 1;
                }
                if (lastModified == 0) {
                    return 0;
                }
                return -1;
            }
        });
        // keep only the three most recently modified entries
        int length = listFiles.length;
        if (length > 3) {
            // With 5 entries, i = 2, so indices 0 and 1 (the two oldest) are deleted. Pruning runs
            // before the new date folder is made, so four entries can remain.
            int i = length - 3;
            for (int i3 = 0; i3 < i; i3++) {
                FileUtils2.deleteRecursively(listFiles[i3].getAbsolutePath());
            }
        }
        File file2 = new File(format + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        if (file2.exists() || !file2.mkdirs()) {
            return file2.getAbsolutePath();
        }
        return file2.getAbsolutePath();
    }

    public static LogManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private LogManager() {
    }

    public void logError(String str, String str2) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), str, str2);
    }

    /**
     * Returns null when either marker is missing; otherwise it takes the text from six characters
     * past the first marker up to the second.
     */
    private String extractTag(String str) {
        int indexOf = str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (indexOf == -1 || str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            return null;
        }
        return str.substring(indexOf + 6, str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public void logInfo(String str, String str2) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), str, str2);
    }

    public void logResponse(String str, String str2, JSONObject jSONObject) {
        if (!IGNORED_TAGS.contains(extractTag(str))) {
            if (DebugFlags.isDebug()) {
                logInfo(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{str, str2, jSONObject.toString()}));
            }
        }
    }

    public void logErrorResponse(String str, String str2, JSONObject jSONObject) {
        if (!IGNORED_TAGS.contains(extractTag(str))) {
            // optInt gives 0 when the key is missing or not numeric, so such responses never reach
            // the threshold of 500.
            int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (optInt >= REPORT_CODE_THRESHOLD && DebugFlags.isDebug()) {
                logError(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{str, str2, Integer.valueOf(optInt)}));
            }
        }
    }
}
