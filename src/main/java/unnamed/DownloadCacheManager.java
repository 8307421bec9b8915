/*
 * Prefetches remote files into a local cache as one shared instance and hands out proxy URLs for
 * them. submitDownload passes a url to requestExecutor, which runs enqueueDownload: urls that
 * isCached accepts are skipped, and the rest get a PrefetchTask in pendingTasks that is scheduled
 * on taskExecutor while enabled is true. pauseAll, resumeAll, cancel and cancelAll act on that
 * same map and flag, and each of them is synchronized on the instance. Cache files and proxy URLs
 * both come from the FileCacheResolver supplied by ProxyCacheManager.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadCacheManager {

    private static DownloadCacheManager instance;
    private final String cacheTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
    /**
     * Single-threaded, so submitted urls reach enqueueDownload one at a time in submission order,
     * and the file checks run off the caller's thread.
     */
    private  ExecutorService requestExecutor= Executors.newSingleThreadExecutor();
    /**
     * Keyed by url, so a later enqueue for the same url replaces the stored task. Insertion order
     * is the order in which pause, resume and cancelAll visit tasks.
     */
    private LinkedHashMap<String, PrefetchTask> pendingTasks = new LinkedHashMap<>();
    private boolean enabled = true;

    private FileCacheResolver fileResolver;
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, the size at which a partial download counts as cached.
     */
    public final int maxCacheBytes = 2 * 1024 * 1024;

    private DownloadCacheManager(Context context) {
        fileResolver = ProxyCacheManager.getResolver(context);
    }

    /**
     * Created lazily on the first call, using the application context from AppHelper. The second
     * null check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static DownloadCacheManager getInstance() {
        if (instance == null) {
            synchronized (DownloadCacheManager.class) {
                if (instance == null) {
                    instance = new DownloadCacheManager(AppHelper.getApplication());
                }
            }
        }
        return instance;
    }

    /**
     * A final file under 1024 bytes (e.g. 600) or a directory at that path is deleted and reported
     * as uncached, so it is fetched again. A temp file of 1,500,000 bytes gives false; one of
     * 2,097,152 gives true.
     */
    private boolean isCached(String url) {
        File file = fileResolver.getCacheFile(url);
        if (file.exists()) {
            if (file.length() < 1024 || file.isDirectory()) {
                file.delete();
                return false;
            } else {
                return true;
            }
        } else {
            // a partial download counts once enough of it has been fetched
            File file1 = fileResolver.getTempCacheFile(url);
            if (file1.exists()) {
                return file1.length() >= maxCacheBytes;
            }
            return false;
        }
    }

    /**
     * The task is stored even while paused, so resumeAll can schedule it later.
     */
    private synchronized void enqueueDownload(String url, int taskId) {
        if (isCached(url)) return;
        PrefetchTask task = new PrefetchTask();
        task.url = url;
        task.taskId = taskId;
        task.resolver = fileResolver;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        pendingTasks.put(url, task);
        if (enabled) {
            task.schedule(taskExecutor);
        }
    }

    /**
     * Only maps the url through the resolver; it neither checks the cache nor starts a download.
     */
    public String getLocalPath(String url) {

        return fileResolver.getProxyUrl(url);
    }
    /**
     * Entries whose files isCached now accepts stay in the map but are not scheduled again.
     */
    public synchronized void resumeAll() {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        enabled = true;
        Iterator<Map.Entry<String, PrefetchTask>> iterator = pendingTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PrefetchTask> entry = iterator.next();
            PrefetchTask task = entry.getValue();
            if (!isCached(task.url)) {
                task.schedule(taskExecutor);
            }
        }
    }
    /**
     * Returns at once; queueing happens later on requestExecutor, so a cancel issued right after
     * may run before the task exists.
     */
    public void submitDownload(String url, int taskId) {
        requestExecutor.execute(()->enqueueDownload(url,taskId));
    }
    public synchronized void cancelAll() {
        // Removing through the iterator rather than the map avoids ConcurrentModificationException
        // during the loop.
        Iterator<Map.Entry<String, PrefetchTask>> iterator = pendingTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PrefetchTask> entry = iterator.next();
            entry.getValue().cancel();
            iterator.remove();
        }
    }

    /**
     * Unlike cancelAll, this keeps the entries so that resumeAll can restart them.
     */
    public synchronized void pauseAll() {
        LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        enabled = false;
        Iterator<Map.Entry<String, PrefetchTask>> iterator = pendingTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PrefetchTask> entry = iterator.next();
            entry.getValue().cancel();
        }
    }

    public synchronized void cancel(String url) {
        PrefetchTask task = pendingTasks.get(url);
        if (task != null) {
            task.cancel();
            pendingTasks.remove(url);
        }
    }

    /**
     * Returns the proxy url whether or not a task was found.
     */
    public synchronized String cancelAndGetPath(String url) {
        PrefetchTask task = pendingTasks.get(url);
        if (task != null) {
            task.cancel();
            pendingTasks.remove(url);
        }
        return fileResolver.getProxyUrl(url);
    }
}
