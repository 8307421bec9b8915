package unnamed;

import java.io.File;

/**
 * Where a download keeps its files: the finished file (disk file, also called the cache file) and the file written
 * while it runs (temp file, also called the backup file). A provider gives one name of each pair.
 */
public abstract class BaseFileProvider {

    public File getDiskFile(CacheRequest request) {
        return getCacheFile(request);
    }

    public File getCacheFile(CacheRequest request) {
        return getDiskFile(request);
    }

    public File getTempFile(CacheRequest request) {
        return getBackupFile(request);
    }

    public File getBackupFile(CacheRequest request) {
        return getTempFile(request);
    }
}
