package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUris {

    private FileUris() {}

    public static Uri getFileProviderUri(Context context, File file) {
        // FileProvider.getUriForFile needs this authority to be declared in the manifest and the
        // file to lie under one of its configured paths; otherwise it throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{},new byte[]{}), file);
    }

    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return getFileProviderUri(context, file);
        }

        return Uri.fromFile(file);
    }

    /**
     * Creates any missing parent directories and then the file. Errors are only printed, and the
     * File is returned whether or not it exists.
     */
    public static File createFile(String dir, String name) {
        File file = new File(dir + File.separator + name);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static void setDataAndGrant(Intent intent, String mimeType, Uri uri, boolean write) {
        if (Build.VERSION.SDK_INT >= 24) {
            // 1 and 2 are Intent.FLAG_GRANT_READ_URI_PERMISSION and
            // FLAG_GRANT_WRITE_URI_PERMISSION; below API 24 no grant is added.
            intent.addFlags(1);
            if (write) {
                intent.addFlags(2);
            }
        }
        intent.setDataAndType(uri, mimeType);
    }

    public static void addUriFlags(Intent intent, boolean write) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
            if (write) {
                intent.addFlags(2);
            }
        }
    }

    public static void setFileDataAndType(Context context, Intent intent, String mimeType, File file, boolean write) {
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = getFileProviderUri(context, file);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(1);
            if (write) {
                intent.addFlags(2);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        }
    }
}
