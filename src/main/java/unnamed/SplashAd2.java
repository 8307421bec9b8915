/*
 * Specializes the ByteDance feed-ad wrapper for splash placements: it reports AdSourceType.SPLASH.
 * When the ad parameters supply a container, it returns a SplashAdView built on that container
 * instead of the superclass's wrapping. It keeps at most one such view in splashView and releases
 * the previous view's animator whenever a new one replaces it, and again on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends ByteDanceFeedAd {

    /**
     * Holds the current splash view; it is null until wrapAdListener finds a container, and null
     * again after destroy.
     */
    public SplashAdView splashView;

    public SplashAd2(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, AdSlotState container, String platformName) {
        super(context, dataSource, configItem, adListener, container, platformName);
    }


    @Override
    public void destroy() {
        
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass is torn down first, then the animator is released and the reference
        // dropped, so a second destroy skips this block.
        super.destroy();
        if (splashView != null) {
            splashView.releaseAnimator();
            splashView = null;
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372820L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdView2 wrapAdListener(AdView2 view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without adParams or a container, the superclass's wrapping is returned and splashView is
        // left unchanged; on the container path the incoming view is not used.
        ViewGroup container = adParams == null ? null : adParams.getContainer();
        if (container == null) {
            AdView2 output2 = super.wrapAdListener(view);
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372820L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return output2;
        }
        SplashAdView output = new SplashAdView(context, container);
        // Releasing the old view's animator before overwriting the field keeps repeated calls from
        // leaving an unreleased animator behind.
        if (splashView != null) {
            splashView.releaseAnimator();
        }
        splashView = output;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372820L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    @Override
    public AdSourceType getAdSourceType() {
        
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType output = AdSourceType.SPLASH;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372820L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }
}
