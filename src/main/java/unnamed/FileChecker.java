package unnamed;

import java.io.File;

/**
 * Checks of cache files and folders.
 */
public class FileChecker {

    /** A file that exists and is not empty. */
    public static boolean isFileComplete(String path) {
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /** A folder that exists (or can be made) and can be written. */
    public static boolean isDirectoryUsable(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }
}
