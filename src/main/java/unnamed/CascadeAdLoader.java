/*
 * Represents one cascade level of ad loaders on top of BaseAdLoader: it decides whether this level
 * has a showable ad and hands display to AdWaterfall. canShow looks at the cached loader at the
 * head of the level. If that loader failed to render or click and was also intercepted or expired,
 * canShow swaps in the next loader, moves it to the head and checks again. When the level holds no
 * cached loader, canShow defers to the parent level.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告层级
 */
public class CascadeAdLoader extends BaseAdLoader {

    public CascadeAdLoader(ItemDetails itemDetails, PositionConfigBean configBean) {
        super(itemDetails, configBean);
        // The prefix is built once from the ad id, item URL and ad type, and is prepended to later
        // log lines from this level.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                itemDetails.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 这个层级下是否预加载成功
     */
    @Override
    public boolean isPreloaded() {
        // Always reports false, whatever the cache holds.
        return false;
    }

    /**
     * 这个层级下的广告是否可以播放
     */
    @Override
    public boolean canShow() {
        AdLoader cachedLoader = pollCachedAd(true);
        if (cachedLoader != null) {
            // A failure alone is not enough to skip the cached loader; it is replaced only when
            // the inner check also holds, otherwise control reaches the return true below.
            if (cachedLoader.isTemplateRenderFailed() || cachedLoader.hasClickError() || cachedLoader.isRenderFailed()) {
                if (cachedLoader.isClickIntercepted() || CachedAdLoader.isLoaderExpired(cachedLoader)) {
                    AdLoader nextLoader = pollLoader(cachedLoader.isRenderFailed());
                    if (nextLoader != null) {
                        AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceId(), ready);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The failed cached loader is handed back through addLoader before its
                        // replacement takes the head position.
                        addLoader(cachedLoader);
                        // 下一层级的广告放到第一项后重新判断
                        moveToHead(nextLoader);
                        // Repeats the same checks against the new head loader.
                        return canShow();
                    }
                    return false;
                }
            }
            return true;
        }

        // No cached loader at this level, so the answer comes from the parent level, or false
        // without one.
        if (parent != null) {
            return parent.canShow();
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int batchId) {
        AdWaterfall.displayAd(this, activity, batchId);
    }
}
