package unnamed;

import java.io.File;

/**
 * Empties the app's cache folder.
 */
public final class CacheCleaner {
    private static final CacheCleaner INSTANCE = new CacheCleaner();

    private CacheCleaner() {
    }

    public static CacheCleaner getInstance() {
        return INSTANCE;
    }

    public void clear() {
        File cacheDir = MainSdkFacade.getApplicationContext().getCacheDir();
        File[] children = cacheDir == null ? null : cacheDir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    private void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
