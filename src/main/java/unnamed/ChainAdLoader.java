/*
 * Ad loader for one position that decides whether a cached ad can be shown by walking a chain of
 * loaders, and leaves display to AdWaterfall.displayAd. canShow checks the polled cached ad by its
 * state flags, otherwise promotes a child loader to the head and retries, and defers to the parent
 * when nothing is cached.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 链条
 */
public class ChainAdLoader extends PositionAdBase {

    public ChainAdLoader(ItemDetails cacheBean, PositionConfigBean positionBean) {
        super(cacheBean, positionBean);
        // logPrefix embeds adId, the cache bean's URL and adType between decoded separators, for
        // use in this loader's log lines.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                cacheBean.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isPreloaded() {
        long j = System.currentTimeMillis();
        long time = System.currentTimeMillis() - j;
        if (time > 1710731372486L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports false unconditionally, so this chain never counts as preloaded.
        return false;
    }

    @Override
    public boolean canShow() {
        long j = System.currentTimeMillis();

        AdLoader pollLoader = pollCachedAd(true);
        if (pollLoader != null) {
            // && binds tighter than ||: the ad is showable if it is unshown, unclosed and not high
            // priority, or if it is unconsumed and unexpired; for example a shown but unconsumed,
            // unexpired loader still returns true.
            if (!pollLoader.isShown()
                    && !pollLoader.isClosed()
                    && !pollLoader.isHighPriority()
                    || !pollLoader.isConsumed() && !CachedAdLoader.isLoaderExpired(pollLoader)) {
                long time = System.currentTimeMillis() - j;
                if (time > 1710731372486L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            // 它的子链条
            AdLoader lastCached = pollLoader(pollLoader.isHighPriority());
            if (lastCached != null) {
                AppLog.infoLogged(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastCached.getSource(),
                        ready);

                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The polled loader is put back with addLoader and the child moved to the head
                // before recursing, so the next canShow call re-checks the chain with the child
                // first.
                addLoader(pollLoader);
                moveToHead(lastCached);
                boolean s = canShow();
                long time = System.currentTimeMillis() - j;
                if (time > 1710731372486L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return s;
            }
            long time = System.currentTimeMillis() - j;
            if (time > 1710731372486L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (parent != null) {
            boolean canShow = parent.canShow();
            long time = System.currentTimeMillis() - j;
            if (time > 1710731372486L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canShow;
        }
        long time = System.currentTimeMillis() - j;
        if (time > 1710731372486L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity, int delay) {
        long j = System.currentTimeMillis();
        // Display, including how the delay is applied, is left entirely to AdWaterfall with this
        // loader passed in.
        AdWaterfall.displayAd(this, activity, delay);
        long time = System.currentTimeMillis() - j;
        if (time > 1710731372486L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
