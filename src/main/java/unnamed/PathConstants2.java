package unnamed;

import android.app.Application;

import java.io.File;

/**
 * The SDK's own storage locations.
 */
public class PathConstants2 {

    public static class StoragePaths {
        /** the log file, in the app-specific external folder, that AppLog appends saved lines to */
        public static String packageDir;

        /**
         * With scoped storage the SDK writes only into the app-specific folders, so the paths follow the application.
         */
        public static void updatePathsForScopedStorage(Application application) {
            File dir = application.getExternalFilesDir(null);
            if (dir == null) {
                dir = application.getFilesDir();
            }
            packageDir = dir.getAbsolutePath() + File.separator + "log.txt";
            Image.CACHE_DIR = dir.getAbsolutePath() + File.separator + "image";
        }

        public static class Image {
            /** the disk cache of the image loader */
            public static String CACHE_DIR;
        }
    }
}
