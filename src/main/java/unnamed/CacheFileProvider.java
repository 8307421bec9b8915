/*
 * Supplies cache and backup file locations inside a subfolder of the app's external cache
 * directory, falling back to the internal cache directory when no external one is available.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends BaseFileProvider {

    private File getCacheDir() {
        Context context = AppContextHolder3.getInstance().getContext();
        // getExternalCacheDir returns null when external storage is not mounted, hence the
        // internal fallback.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getCacheFile(CacheRequest cacheRequest) {
        File dir = getCacheDir();
        // Each call deletes the whole subfolder before recreating it, so a file returned by an
        // earlier call, cache or backup, is gone afterwards.
        FileUtils2.deleteRecursively(getCacheDir().getAbsolutePath());
        dir.mkdirs();
        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheRequest.getFileName());
    }

    @Override
    public File getBackupFile(CacheRequest cacheRequest) {
        File dir = getCacheDir();
        FileUtils2.deleteRecursively(getCacheDir().getAbsolutePath());
        dir.mkdirs();
        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheRequest.getFileName());
    }

}
