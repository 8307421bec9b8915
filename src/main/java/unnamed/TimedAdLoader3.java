/*
 * Ad manager built on AbstractAdManager that labels its log output and gates loading. The
 * constructor fixes logPrefix once from the ad type reported by AdTypeChecker, appKey, the item's
 * label and adFormat. loadInBackground hands off to the superclass only when the loader allows
 * loading. notifyAdReady reports the loader and, when observers exist, records it as the current
 * ad before passing the event to the superclass. Each override measures its own running time and
 * prints it above a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器，加载前检查加载开关，并在广告就绪时更新状态
 */
public class TimedAdLoader3 extends AbstractAdManager {

    public TimedAdLoader3(ItemDetails itemDetails) {
        super(itemDetails);
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String enabledType;
        // 按当前类型选择日志前缀中的类型描述
        if (AdTypeChecker.isSplashEnabled()) {
            enabledType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdTypeChecker.isBannerEnabled()) {
            enabledType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdTypeChecker.isRewardEnabled()) {
            enabledType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdTypeChecker.isInterstitialEnabled()) {
            enabledType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // Only the interstitial case also replaces the prefix.
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // With no type enabled, the type part is left empty.
            enabledType = "";
        }
        // Built after super(itemDetails), so appKey and adFormat are read as the superclass
        // constructor left them.
        logPrefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + itemDetails.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adFormat
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + enabledType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryLoad(AdLoader AdLoader) {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710731372492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void loadInBackground(AdLoader AdLoader) {
        long now = System.currentTimeMillis();
        // 不允许加载时只记录日志
        if (!AdLoader.isLoadEnabled()) {
            AppLog.info(logTag, logPrefix + AdLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.loadInBackground(AdLoader);
        }
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710731372492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow() {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710731372492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int viewId) {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710731372492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAdReady(AdLoader AdLoader) {
        long now = System.currentTimeMillis();
        AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        // Both branches report the loader event. Only with observers is the loader also appended,
        // reported through appendWithReport and made the current ad, all before
        // super.notifyAdReady runs.
        if (observers == null) {
            AdTrackLogger.reportLoaderEvent(logTag, AdLoader);

        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendWithReport(AdLoader, false);

            AdTrackLogger.reportLoaderEvent(logTag, AdLoader);

            setCurrentAd(AdLoader);
        }
        super.notifyAdReady(AdLoader);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710731372492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
