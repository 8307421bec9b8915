/*
 * Chooses and runs one of four load tasks that hand an AdLoader to a cache, keyed by a group id
 * taken from the controller. createLoadTask inspects the loader's type flags and wraps the
 * controller and log tag in the matching task. Every task's execute follows the same steps: read
 * the group key, log, write the group description into the request, report event 3, hand the
 * loader to its cache, then write the description again. The tasks differ only in which controller
 * key, AdBaseCache instance and cache method they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequestFactory {

    /**
     * Type checks run in a fixed order, native then API then express, so a loader that reports
     * more than one type gets the first match, and one reporting none gets FallbackLoadTask. The
     * loader is only inspected here, not stored in the task.
     */
    public static LoadTask createLoadTask(@NonNull AdLoader loader, AdLoadController3 controller, String logTag) {
        long startTime = System.currentTimeMillis();
        LoadTask task;
        if (loader.isNativeLoader()) {
            task = new NativeLoadTask(controller, logTag);
        } else if (loader.isApiLoader()) {
            task = new ApiLoadTask(controller, logTag);
        } else if (loader.isExpressLoader()) {
            task = new ExpressLoadTask(controller, logTag);
        } else {
            task = new FallbackLoadTask(controller, logTag);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * Uses the controller's config key and AdBaseCache's config instance, and passes the loader to
     * releaseLoader.
     */
    public static final class ApiLoadTask implements LoadTask {
        /**
         * slot supplies the group key at execute time, and tag is the log tag handed to
         * AppLog.info.
         */
        private final String tag;
        private final AdLoadController3 slot;

        public ApiLoadTask(AdLoadController3 slot, String tag) {
            this.slot = slot;
            this.tag = tag;
        }

        @Override
        public void execute(RequestConfig requestWrapper, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String groupId = slot.getConfigKey();
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId);
            AdLoaderRegistry cacheManager = AdBaseCache.getConfigInstance();
            // The description is written before reporting, so when reportEvent receives the
            // wrapper it carries the group state from before this loader is handed over. The
            // second setEmail then replaces it with the state after.
            requestWrapper.setEmail(cacheManager.describeGroup(groupId));
            EventReporter6.reportEvent(requestWrapper, groupId, 3, adLoader.getPositionId());
            cacheManager.releaseLoader(groupId, adLoader);
            requestWrapper.setEmail(cacheManager.describeGroup(groupId));
            long elapsed = System.currentTimeMillis() - startTime;
            // Printing happens only when elapsed exceeds this fixed constant; otherwise execute
            // returns with no further effect.
            if (elapsed > 1710731372530L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Follows the same steps as ApiLoadTask, but is keyed by the controller's pool key and backed
     * by AdBaseCache's pool instance.
     */
    public static final class ExpressLoadTask implements LoadTask {
        private final String tag;
        private final AdLoadController3 slot;

        public ExpressLoadTask(AdLoadController3 slot, String tag) {
            this.tag = tag;
            this.slot = slot;
        }

        @Override
        public void execute(RequestConfig requestWrapper, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String groupId = slot.getPoolKey();
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId);
            AdLoaderStore cacheManager = AdBaseCache.getPoolInstance();
            requestWrapper.setEmail(cacheManager.describeGroup(groupId));
            EventReporter6.reportEvent(requestWrapper, groupId, 3, adLoader.getPositionId());
            // The loader is released into the pool-backed store between the two describeGroup
            // reads, which is why the wrapper's value changes across them.
            cacheManager.releaseLoader(groupId, adLoader);
            requestWrapper.setEmail(cacheManager.describeGroup(groupId));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372530L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keyed by the logger key and backed by AdBaseCache's logger instance. Unlike the API and
     * express tasks, it stores the loader with putLoader rather than releaseLoader.
     */
    public static final class NativeLoadTask implements LoadTask {
        private final String tag;
        private final AdLoadController3 slot;

        public NativeLoadTask(AdLoadController3 slot, String tag) {
            this.tag = tag;
            this.slot = slot;
        }

        @Override
        public void execute(RequestConfig requestWrapper, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String groupId = slot.getLoggerKey();
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId);
            AdLoaderCache2 cacheManager = AdBaseCache.getLoggerInstance();
            requestWrapper.setEmail(cacheManager.describeGroup(groupId));
            EventReporter6.reportEvent(requestWrapper, groupId, 3, adLoader.getPositionId());
            cacheManager.putLoader(groupId, adLoader);
            requestWrapper.setEmail(cacheManager.describeGroup(groupId));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372530L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Chosen when the loader matches none of the type checks. It is keyed by the factory key and
     * stores the loader in the factory instance through addLoader2.
     */
    public static final class FallbackLoadTask implements LoadTask {
        private final AdLoadController3 slot;
        private final String tag;

        public FallbackLoadTask(AdLoadController3 slot, String tag) {
            this.slot = slot;
            this.tag = tag;
        }

        @Override
        public void execute(RequestConfig requestWrapper, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String groupId = slot.getFactoryKey();
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId);
            LoaderManager cacheManager = AdBaseCache.getFactoryInstance();
            requestWrapper.setEmail(cacheManager.describeGroup(groupId));
            EventReporter6.reportEvent(requestWrapper, groupId, 3, adLoader.getPositionId());
            cacheManager.addLoader2(groupId, adLoader);
            // Refreshes the wrapper's description so it reflects the group as it stands after
            // addLoader2 returns.
            requestWrapper.setEmail(cacheManager.describeGroup(groupId));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372530L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
