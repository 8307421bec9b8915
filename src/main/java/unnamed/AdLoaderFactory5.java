/*
 * Picks and builds the ad loader for one slot. The data source's URL must equal one expected
 * platform string; if it does, the slot's ad type selects one of eleven loader classes, and each
 * gets the same six constructor arguments. Any other platform, or an ad type that no case lists,
 * gives null, so callers must handle a missing loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

    public static AdLoader createLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem iAdPosition, AdListener2 listener, AdSlotState adSlotState, String pid) {
        long objA = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null data source becomes an empty platform string and a null position becomes type -1,
        // so neither throws; -1 matches no case below.
        String platform = dataSource != null ? dataSource.getUrl() : "";
        int adType = iAdPosition != null ? iAdPosition.getAdType() : -1;
        // Only one platform is served here; any mismatch returns the still-null loader before the
        // switch runs.
        if (!platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long objT = System.currentTimeMillis();
            long objF = objT - objA;
            if (objF > 1710731372773L) {
                System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // Types with no case here, for example 4 or -1, leave adLoader unassigned and the method
        // returns null.
        switch(adType) {
            case 3:
                adLoader = new GdtNativeExpressAd(context, dataSource, iAdPosition, listener, adSlotState, pid);
                break;
            case 6:
                adLoader = new GdtRewardVideoAd(context, dataSource, iAdPosition, listener, adSlotState, pid);
                break;
            case 7:
                adLoader = new NativeUnifiedAdLoader(context, dataSource, iAdPosition, listener, adSlotState, pid);
                break;
            case 8:
                adLoader = new SplashAdAdapter(context, dataSource, iAdPosition, listener, adSlotState, pid);
                break;
            case 9:
                adLoader = new UnifiedInterstitialAdapter(context, dataSource, iAdPosition, listener, adSlotState, pid);
                break;
            case 10:
                adLoader = new BannerAdAdapter(context, dataSource, iAdPosition, listener, adSlotState, pid);
                break;
            case 11:
                adLoader = new GdtNativeAd(context, dataSource, iAdPosition, listener, adSlotState, pid);
                break;
            case 12:
                adLoader = new AdInterstitialWrapper(context, dataSource, iAdPosition, listener, adSlotState, pid);
                break;
            case 13:
                adLoader = new RewardVideoAd2(context, dataSource, iAdPosition, listener, adSlotState, pid);
                break;
            case 22:
                // Type 22 gets the splash subclass of the type 7 native unified loader, which
                // wraps ads in a splash view when the ad params carry a container.
                adLoader = new SplashAdLoader2(context, dataSource, iAdPosition, listener, adSlotState, pid);
                break;
            case 23:
                adLoader = new GdtInterstitialAdapter(context, dataSource, iAdPosition, listener, adSlotState, pid);
                break;
        }
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372773L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
