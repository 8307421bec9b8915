/*
 * Eager singleton whose clear() delegates to CleanUtils.cleanInternalCache, removing the contents
 * of the app's internal cache directory.
 */
package unnamed;

import com.blankj.utilcode.util.CleanUtils;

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
        CleanUtils.cleanInternalCache();
    }
}
