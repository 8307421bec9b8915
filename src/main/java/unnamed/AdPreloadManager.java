/*
 * Merges duplicate preloads of the same ad id, with every request handled in order on one
 * background thread. A refreshing loader becomes the single refreshing entry for its id unless a
 * non-refreshing load of that id is running or a refresh is already registered. A non-refreshing
 * loader joins the waiting list of an existing refreshing entry, or else marks its id as loading
 * until it reports a result. When the refreshing loader loads or fails, every waiting loader is
 * paused and the id is dropped. The callback gets true when the request was merged and false
 * otherwise.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告预加载管理器
 * 负责广告的预加载，合并同一广告的重复加载请求
 */
public class AdPreloadManager {
    // 按广告ID记录刷新中的加载条目，值为等待该条目结果的其他条目
    private final ConcurrentHashMap<String, ConcurrentHashMap<PreloadEntry, CopyOnWriteArrayList<PreloadEntry>>> loaderCache = new ConcurrentHashMap<>();
    // 正在加载的广告ID列表
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();
    // 单线程执行器，用于异步处理预加载请求
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // 单例模式持有类
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which happens on the first
         * getInstance call; JVM class initialization makes that creation happen once even across
         * threads.
         */
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private SingletonHolder() {}

        public static AdPreloadManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取AdPreloadManager单例实例
     */
    public static AdPreloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 预加载条目类，存储广告加载器实例
     */
    public static class PreloadEntry {
        /**
         * Must be set before the entry is compared or hashed, because equals and hashCode
         * dereference it.
         */
        private AdManager loader;

        private PreloadEntry() {
        }

        public static AdManager setLoader(PreloadEntry preloadEntry, AdManager loader) {
            preloadEntry.loader = loader;
            return loader;
        }

        public static AdManager getLoader(PreloadEntry preloadEntry) {
            return preloadEntry.loader;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PreloadEntry)) return false;
            PreloadEntry preloadEntry = (PreloadEntry) other;
            // Entries wrapping equal loaders are equal, so they collapse to one key in the per-id
            // map.
            return loader.equals(preloadEntry.loader);
        }

        @Override
        public int hashCode() {
            return loader.hashCode();
        }
    }

    /**
     * 预加载监听器，用于处理广告加载结果
     */
    public static class PreloadListener extends LoggingAdListener {
        public final AdManager loader;
        public PreloadListener(AdManager adManager) {
            this.loader = adManager;
        }
    }

    /**
     * 异步执行预加载操作
     * @param loader 广告加载器实例
     * @param preloadCallback 预加载结果回调，返回true表示已有同一广告在加载中，false表示未合并到已有加载
     */
    public void preloadAsync(AdManager loader, AdCallback<Boolean> preloadCallback) {
        // Returns at once; doPreload and the callback run later on the executor thread, so no two
        // preload requests overlap.
        executor.execute(() -> {
            doPreload(loader, preloadCallback);
        });
    }

    /**
     * 实际执行预加载逻辑
     * @param loader 广告加载器实例
     * @param preloadCallback 预加载结果回调
     */
    private void doPreload(AdManager loader, AdCallback<Boolean> preloadCallback) {
        String key = loader.getAdId();
        // A null or empty id cannot be grouped, so the request is reported as not merged and
        // nothing is registered.
        if (TextUtils.isEmpty(key)) {
            preloadCallback.onResult(false);
            return;
        }
        PreloadEntry preloadEntry = new PreloadEntry();
        // The loader is set before the entry is used as a map key, since equals and hashCode
        // depend on it.
        PreloadEntry.setLoader(preloadEntry, loader);
        if(loader.isRefreshing()){
            // A non-refreshing load already running for this id absorbs the refresh: the request
            // is reported as merged and nothing is registered.
            if (loadingKeys.contains(key)) {
                String info = StringDecoder.decode(new byte[]{}, new byte[]{});
                String desc = loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                preloadCallback.onResult(true);
                return;
            }
            ConcurrentHashMap<PreloadEntry, CopyOnWriteArrayList<PreloadEntry>> loaderMap;
            if (loaderCache.containsKey(key)) {
                loaderMap = loaderCache.get(key);
                if (loaderMap == null) {
                    loaderMap = new ConcurrentHashMap<>();
                }
            } else {
                loaderMap = new ConcurrentHashMap<>();
                loaderCache.put(key, loaderMap);
            }
            // Another refreshing entry already exists for this id, so this request is merged into
            // it.
            if (!loaderMap.isEmpty()) {
                preloadCallback.onResult(true);
                return;
            }
            // Registers this loader as the refreshing entry for the id, with an empty list that
            // non-refreshing loaders for the same id will join.
            loaderMap.put(preloadEntry, new CopyOnWriteArrayList<>());
            PreloadEntry.getLoader(preloadEntry).addListener(new PreloadListener(loader) {
                @Override
                public void onAdFailed(String error) {
                    String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Failure is handled the same way as success: waiting loaders are paused and
                    // the id is dropped so a later refresh can register again. On null, the method
                    // returns before removing the id.
                    List<PreloadEntry> entries = findLoaders(loader);
                    if (entries == null) return;
                    for (PreloadEntry item : entries) {
                        AdManager adManager = PreloadEntry.getLoader(item);
                        adManager.pause();
                    }
                    loaderCache.remove(loader.getAdId());
                }

                @Override
                public void onAdLoaded() {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String text = loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<PreloadEntry> list = findLoaders(loader);
                    if (list == null) return;
                    for (PreloadEntry item : list) {
                        AdManager adManager = PreloadEntry.getLoader(item);
                        adManager.pause();
                    }
                    loaderCache.remove(loader.getAdId());
                }
            });
            // The refresh was registered rather than merged, so the result is false.
            preloadCallback.onResult(false);
        }else{
            // Example: refreshing loader A registers for id x; non-refreshing B for x then joins
            // A's list and gets true; when A loads, B is paused and x is removed.
            if (loaderCache.containsKey(key)) {
                ConcurrentHashMap<PreloadEntry, CopyOnWriteArrayList<PreloadEntry>> entries = loaderCache.get(key);
                if (entries != null && !entries.isEmpty()) {
                    Set<PreloadEntry> preloads = entries.keySet();
                    // 只挂到第一个刷新中的条目下
                    for (PreloadEntry firstEntry : preloads) {
                        CopyOnWriteArrayList<PreloadEntry> listeners = entries.get(firstEntry);
                        // A missing list is created and stored back so that later waiters share
                        // it.
                        if (listeners == null) {
                            listeners = new CopyOnWriteArrayList<>();
                            entries.put(firstEntry, listeners);
                        }
                        listeners.add(preloadEntry);
                        preloadCallback.onResult(true);
                        return;
                    }
                }
            }
            // No refresh to join: the id stays in loadingKeys until this loader reports a result,
            // and any refresh for the id during that time is merged.
            PreloadEntry.getLoader(preloadEntry).addListener(new PreloadListener(loader) {
                @Override
                public void onAdFailed(String error) {
                    // Both outcomes clear the id, so after this load ends a refresh for the same
                    // id registers normally.
                    loadingKeys.remove(key);
                }

                @Override
                public void onAdLoaded() {
                    loadingKeys.remove(key);
                }
            });
            loadingKeys.add(key);
            preloadCallback.onResult(false);
        }
    }
    /**
     * 查找指定广告加载器的所有预加载条目
     * @param loader 广告加载器实例
     * @return 预加载条目列表，如果未找到则返回null
     */
    private List<PreloadEntry> findLoaders(AdManager loader) {
        // Returns the waiting list of the first entry whose list is non-null, not the refreshing
        // entries; it gives null when the id is null, absent or has no entries.
        List<PreloadEntry> result = null;
        String key = loader.getAdId();
        if(key == null){
            return null;
        }
        if (loaderCache.containsKey(key)) {
            ConcurrentHashMap<PreloadEntry, CopyOnWriteArrayList<PreloadEntry>> entries = loaderCache.get(key);
            if (entries != null && !entries.isEmpty()) {
                Set<PreloadEntry> keys = entries.keySet();
                for (PreloadEntry entry : keys) {
                    // A null value is skipped so the search moves to the next entry.
                    result = entries.get(entry);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return result;
    }
}
