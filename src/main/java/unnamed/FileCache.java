/*
 * Hands out files in a named cache subdirectory, one per encoded key. Each `getDiskFile` or
 * `getTempFile` call first schedules background deletion of every other plain file in that
 * directory, so the directory converges on the single file most recently requested. The base
 * directory prefers external cache storage and falls back to internal cache.
 */
package unnamed;

import java.io.File;

public class FileCache extends BaseFileProvider {

    private final String dirName;

    public FileCache(String dirName) {
        this.dirName = dirName;
    }

    /**
     * Deletion runs asynchronously on the shared executor after this method returns, so other
     * files may still exist briefly. Subdirectories are kept, and a missing directory (`listFiles`
     * returns null) is skipped.
     */
    private File cleanDirExcept(String keyExcept) {
        File dir = getCacheDirectory(dirName);
        BackgroundExecutor.getInstance().submit(() -> {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File junk : files) {
                    if (! junk.isDirectory() && ! junk.getName().equals(keyExcept)) {
                        junk.delete();
                    }
                }
            }
        });
        return dir;
    }

    public static String encodeKey(String key){
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +key;
    }

    public static String encodeFileName(String key){
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +key;
    }

    @Override
    public File getDiskFile(CacheRequest request) {
        File dir = cleanDirExcept(encodeFileName(request.getKey()));
        // The directory must exist before the caller writes the returned file. The cleanup may
        // have found nothing to list.
        dir.mkdirs();
        return new File(dir, encodeFileName(request.getKey()));
    }

    @Override
    public File getTempFile(CacheRequest request) {
        // Temp names use a different prefix builder from disk names. Each call's cleanup keeps
        // only its own name.
        File dir = cleanDirExcept(encodeKey(request.getKey()));
        dir.mkdirs();
        return new File(dir, encodeKey(request.getKey()));
    }

    public static File getCacheDirectory(String path) {
        File appCacheDir = AppHelper.getApplication().getExternalCacheDir();

        // `getExternalCacheDir` returns null when shared storage is unavailable, so the
        // app-private cache is used instead.
        if (appCacheDir == null) {
            appCacheDir = AppHelper.getApplication().getCacheDir();
        }

        return new File(appCacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), path);
    }
}
