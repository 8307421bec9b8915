/*
 * Works out a numeric channel string for the app. getChannel returns a non-empty cached value
 * first, then asks ApkChannelReader. If that is empty, it scans the installed APK's zip entries
 * once for a name with a decoded prefix. It splits that name on a decoded separator and keeps the
 * second piece only if it parses as an integer, else the channel becomes empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader2 {

    /**
     * Null means the APK has not been scanned; after loadApkChannel it is never null, so
     * getChannel skips later scans.
     */
    private static String channelEntry;

    private static final String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private synchronized static void loadApkChannel(Context context){
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            // Every entry is checked, so the last matching name wins.
            while(entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry)entries.nextElement());
                String entryName = entry.getName();
                if(entryName.startsWith(prefix)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally{
            if(zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This runs in finally, so an IOException still leaves an empty string and the split
            // below cannot hit null.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }

    }

    public static String channel;

    public static String getChannel(Context context){
        // An empty cached channel does not count as cached, so a failed lookup asks
        // ApkChannelReader again on the next call.
        if (!TextUtils.isEmpty(channel)) return channel;
        channel = ApkChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (channelEntry == null) {
                loadApkChannel(context);
            }

            String[] strings = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            // When the split yields, say, three pieces, the second is used; one piece gives an
            // empty channel.
            if (strings.length >= 2) {
                channel = strings[1];
            }
            try {
                // The parsed number is discarded; the parse only rejects non-numeric text such as
                // "12a", which clears the channel.
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }
        return channel;
    }

}
