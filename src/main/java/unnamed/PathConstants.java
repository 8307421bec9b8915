package unnamed;

import android.os.Environment;

/**
 * Shared-storage locations: the external storage root and the public folder the app's files go to.
 */
public class PathConstants {
    /** the external storage root (the legacy file path below Android 10) */
    public static final String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    /** the public pictures folder: MediaStore's image table takes relative paths under it */
    public static final String rootDir = Environment.DIRECTORY_PICTURES;
}
