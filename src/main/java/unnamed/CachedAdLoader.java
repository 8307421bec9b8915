/*
 * Wraps an AdLoader with the time it was loaded, decides whether that cached ad has expired, and
 * orders cached entries so the preferred ad sorts first. The load time is on the
 * SystemClock.elapsedRealtime clock: create and createNow stamp it, and isExpired and
 * getRemainingMillis subtract it from the current elapsedRealtime. isExpired may hand an expired
 * loader to a controller through offerLoader, and if accepted it re-checks expiry against the
 * loader's own minutes. isLoaderExpired rebuilds a wrapper from the time stamped on the loader.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class CachedAdLoader implements Comparable {
    public final AdLoader loader;
    /**
     * Compared only with SystemClock.elapsedRealtime, so a wall-clock value here would give wrong
     * ages.
     */
    private final long loadedAt; // 加载时的时间点（毫秒）
    /**
     * A plain flag set by callers through setConsumed; no method here reads it except getConsumed.
     */
    private boolean consumed; // 已经被消费
    private final String tag;

    /**
     * Writes loadedAt back onto the loader so isLoaderExpired can later rebuild a wrapper from the
     * loader alone; tag is the per-position log tag used by isExpired.
     */
    private CachedAdLoader(AdLoader loader, long loadedAt) {
        this.loader = loader;
        this.loadedAt = loadedAt;
        loader.setLoadedAt(loadedAt);
        this.consumed = false;
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    public long getLoadedAt() {
        long startTime = System.currentTimeMillis();
        long result = loadedAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public boolean getConsumed() {
        long startTime = System.currentTimeMillis();
        boolean result = consumed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public void setConsumed(boolean consumed) {
        long startTime = System.currentTimeMillis();
        this.consumed = consumed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 是否过期
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        // True only when the loader is non-null and its priority is exactly 0; only then can the
        // forced config override the expiry.
        boolean valid = isValid(loader);
        int configExpitedTime;
        if (valid && AdConfigManager.getInstance().isForceEnabled()) {
            // The cached show-limit cacheExpire replaces the loader's minutes when present; if
            // loadShowLimit returns null, the loader's own expiry is used.
            configExpitedTime = AdConfigCache.loadShowLimit() != null ? AdConfigCache.loadShowLimit().cacheExpire : loader.getExpireMinutes();
        } else {
            configExpitedTime = loader.getExpireMinutes();
        }
        long loaderSurvivedMs = SystemClock.elapsedRealtime() - this.loadedAt;
        // Example: 30 minutes is 1,800,000 ms, so a loader that has lived 1,900,000 ms is expired,
        // and one that has lived exactly 1,800,000 ms is already expired because of the >= test.
        boolean expired = loaderSurvivedMs >= TimeUnit.MINUTES.toMillis(configExpitedTime);
        AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + valid + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSurvivedMs/1000L + StringDecoder.decode(new byte[]{}, new byte[]{}) + configExpitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoadController3 controller = loader.getPresetController();

        // A loader still inside its window returns false at once and is never offered to a
        // controller.
        if (!expired) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return expired;
        }

        // Expired loaders with nonzero priority stay expired and get no chance to be extended.
        if (!valid) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configExpitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return expired;
        }

        // The preset controller counts as finished when absent or in any terminal state (shown,
        // clicked, closed, failed, timed out, destroyed); then only the last controller may take
        // the loader.
        boolean mediaRequestedFallback = controller == null || (
                controller.isShown() || controller.isClicked() ||
                        controller.isClosed() || controller.isFailed() ||
                        controller.isTimeout() || controller.isDestroyed()
        );
        boolean extending;
        if (mediaRequestedFallback) {
            extending = this.loader.getLastController() != null ? this.loader.getLastController().offerLoader(this.loader) : false;
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + extending);
        } else {
            // 有可能为null，此时使用预设的控制器
            AdLoadController3 nextController = this.loader.getLastController() != null ? this.loader.getLastController() : this.loader.getPresetController();
            // Falls back to the preset controller when there is no last controller; false if both
            // are null.
            extending = nextController != null && nextController.offerLoader(this.loader);
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + extending);
        }

        // On acceptance expiry is rechecked with the loader's own minutes, which can differ from
        // the cacheExpire used above; without acceptance the result stays true.
        if (extending) {
            int configExpitedTime2 = this.loader.getExpireMinutes();
            expired = loaderSurvivedMs >= TimeUnit.MINUTES.toMillis(configExpitedTime2);
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})+configExpitedTime2+StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
        } else {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})+configExpitedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return expired;
    }

    /**
     * 将对象转化成更好读的格式
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getEcpm() + '}' + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (loader.getPresetController() == null ? ""
                        : loader.getPresetController().getName())
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        // Casting a non-CachedAdLoader argument throws ClassCastException.
        int result = compareEntries((CachedAdLoader)o);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public int compareEntries(CachedAdLoader other) {
        long startTime = System.currentTimeMillis();
        // Identity of the wrapped loader, not of the wrapper, decides equality.
        if (loader == other.loader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 0;
        }

        // Pairs of the same kind (both bidding, both whitelisted or both fixed price) sort by eCPM
        // descending, e.g. 120 before 80 gives -1.
        if ((loader.isBidding() && other.loader.isBidding()) ||
                (loader.isWhitelisted() && other.loader.isWhitelisted()) ||
                (loader.isFixedPrice() && other.loader.isFixedPrice())) {
            // 价格高的排在前面，价格相同时先加载的排在前面
            if (loader.getEcpm() > other.loader.getEcpm()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return -1;
            } else if (loader.getEcpm() < other.loader.getEcpm()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return 1;
            }
            // On equal eCPM the one loaded earlier on the elapsedRealtime clock sorts first.
            int result = this.loadedAt <= other.getLoadedAt() ? -1 : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        } else {
            // If either loader has priority 0, the higher eCPM sorts first and an equal eCPM
            // returns -1.
            if (isValid(loader) || isValid(other.loader)) {
                int result2 = loader.getEcpm() >= other.loader.getEcpm() ? -1 : 1;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return result2;
            } else {
                // Otherwise the lower priority number sorts first.
                if (loader.getPriority() < other.loader.getPriority()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return -1;
                } else if (loader.getPriority() > other.loader.getPriority()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return 1;
                }
                if (loader.getPriority() < other.loader.getPriority()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return -1;
                } else if (loader.getPriority() > other.loader.getPriority()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return 1;
                }
                // 最后直接比较 AdLoader 对象的哈希值
                int result3 = Integer.compare(loader.hashCode(), other.loader.hashCode());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return result3;
            }
        }
    }

    private boolean isValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader != null &&
                loader.getPriority() == 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public long getRemainingMillis() {
        long startTime = System.currentTimeMillis();
        long survivedMs = SystemClock.elapsedRealtime() - loadedAt;
        // Uses only the loader's own minutes, not the config override in isExpired, and never goes
        // below 0; e.g. 30 minutes with 10 minutes lived gives 1,200,000 ms.
        long result = Math.max(0L, loader.getExpireMinutes() * 60L * 1000L - survivedMs);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public static boolean isLoaderExpired(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader never stamped (loadedAt 0) or null is reported as not expired.
        if (loader == null || loader.getLoadedAt() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // Builds a throwaway wrapper from the stored time; the constructor writes the same time
        // back, so the loader is left unchanged, but isExpired may still offer it to a controller.
        boolean result = CachedAdLoader.create(loader, loader.getLoadedAt()).isExpired();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public static CachedAdLoader createNow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Stamps the current elapsedRealtime, so the wrapper starts with age zero.
        CachedAdLoader result = create(loader, SystemClock.elapsedRealtime());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public static CachedAdLoader create(AdLoader loader, long loadedAt) {
        long startTime = System.currentTimeMillis();
        CachedAdLoader result = new CachedAdLoader(loader, loadedAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372520L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }
}
