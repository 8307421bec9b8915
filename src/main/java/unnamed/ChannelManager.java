/*
 * Works out the app's distribution channel and caches it in a static field. getChannel tries
 * ApkChannelReader first, then scans the installed APK's zip entries for a marker entry and takes
 * the text after its first separator. A value that does not parse as an int is replaced, in debug
 * builds, by a stored preference, and otherwise by defaultChannel. setChannel separately saves an
 * int under prefKey in the default SharedPreferences, which getChannel does not read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelManager {


    /**
     * null means the APK has not been scanned yet. An empty string means a scan ran and found no
     * matching entry.
     */
    private static String markerEntry;
    public static String channelValue;

    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static int defaultChannel = ConfigConstants2.configInt2;

    /**
     * Synchronized so that concurrent first calls do not interleave writes to markerEntry. If an
     * entry's name contains the decoded marker, the thrown exception ends the scan early and is
     * caught and printed; any match found before it is kept.
     */
    private static synchronized void scanApkForMarker(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile apkFile = null;
        try {
            apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Later matches overwrite earlier ones, so the last matching entry in zip order
                // wins.
                if (entryName.startsWith(prefix)) {
                    markerEntry = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Setting an empty string here keeps the split in getChannel from seeing null, and it
            // stops later calls from scanning again.
            if (markerEntry == null) {
                markerEntry = "";
            }
        }
    }

    /**
     * 返回渠道标号
     */
    public static String getChannel(Context context) {
        // Once a non-empty value is cached, no lookup or validation runs again.
        if (!TextUtils.isEmpty(channelValue)) {
            return channelValue;
        }
        channelValue = ApkChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channelValue)) {
            if (markerEntry == null) {
                scanApkForMarker(context);
            }
            // parts[1] is the text between the first and second separator. A name with no
            // separator, or an empty marker, gives fewer than two parts and leaves the channel
            // empty.
            String[] parts = markerEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channelValue = "";
            if (parts.length >= 2) {
                channelValue = parts[1];
            }
        }

        try {
            // The parsed number is discarded; this only tests that the value is numeric. For
            // example "12" is kept, while "" or "abc" throws NumberFormatException and falls
            // through to the fallbacks. The debug preference value is not checked this way.
            Integer.parseInt(channelValue);
        } catch (Exception e) {
            if (DebugFlags.isDebug()) {
                channelValue = MediaStorePrefs
                        .getInstance()
                        .get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(channelValue))
                channelValue = String.valueOf(defaultChannel);
        }
        return channelValue;
    }

    private static int loadSavedChannel(Context context) {
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sPrefs.getInt(prefKey, defaultChannel);
    }

    /** 保存渠道标号 */
    public static void setChannel(Context context, int value) {
        // -1 is a sentinel meaning "reset", so it stores defaultChannel instead.
        if (value == -1) {
            storeChannel(context, defaultChannel);
        } else {
            storeChannel(context, value);
        }
    }

    private static void storeChannel(Context context, int value) {
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sPrefs.edit();
        editor.putInt(prefKey, value);
        // apply() writes in the background, so the new value is visible in memory at once but may
        // not be on disk yet.
        editor.apply();
    }

}
