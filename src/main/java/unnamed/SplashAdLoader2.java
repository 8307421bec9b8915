/*
 * Adapts the native unified loader for splash slots. When the ad params carry a container view, it
 * wraps ads in a SplashAdView bound to that container and keeps the view so its animator can be
 * released later. Without a container it defers to the parent, and it always reports the splash
 * source type.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdLoader2 extends NativeUnifiedAdLoader {

    /**
     * Latest SplashAdView made by wrapAdListener. A new wrap releases the old view before
     * replacing it, and destroy releases and clears it.
     */
    private SplashAdView bannerAd;

    public SplashAdLoader2(Context context,
                           DataSource2 dataSource,
                           PositionConfigBean.PositionConfigItem iAdPosition,
                           AdListener2 listener,
                           AdSlotState adSlotState,
                           String pid) {
        super(context, dataSource, iAdPosition, listener, adSlotState, pid);
    }

    @Override
    public void destroy() {
        long objA = System.currentTimeMillis();
        // Parent cleanup runs first; then the view's animator is released and the field is
        // cleared, so this loader no longer holds the view.
        super.destroy();
        if (bannerAd != null) {
            bannerAd.releaseAnimator();
            bannerAd = null;
        }
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372766L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdView2 wrapAdListener(AdView2 adView) {
        long objA = System.currentTimeMillis();
        // adParams and context are inherited from the parent; a null adParams is treated like a
        // missing container.
        ViewGroup container = adParams == null ? null : adParams.getContainer();
        if (container == null) {
            AdView2 nativeUnifiedAdView = super.wrapAdListener(adView);
            long objT = System.currentTimeMillis();
            long objF = objT - objA;
            if (objF > 1710731372766L) {
                System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nativeUnifiedAdView;
        }
        SplashAdView splashAdView = new SplashAdView(context, container);
        // Releasing the previous view's animator before overwriting the field leaves one live
        // splash view per loader; on this path the passed adView is not used.
        if (this.bannerAd != null) {
            this.bannerAd.releaseAnimator();
        }
        this.bannerAd = splashAdView;
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372766L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdView;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long objA = System.currentTimeMillis();
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372766L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.SPLASH;
    }
}
