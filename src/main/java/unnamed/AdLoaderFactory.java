/*
 * Builds the ad loader for one ad slot. It reads a channel string from the data source and an ad
 * type from the slot configuration. Only when the channel equals the value produced by
 * StringDecoder does it map the type to a loader class. Every loader gets the same six constructor
 * arguments: context, source, slot config, listener, slot state callback and cloud config string.
 * A null result means no loader matched.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Ad loader factory
 */
public class AdLoaderFactory {

    /**
     * A null positionConfigItem yields ad type -1, which reaches the default branch, so the method
     * returns null without building any loader.
     */
    public static AdLoader createAdLoader(Context context,
                                          DataSource2 source, PositionConfigBean.PositionConfigItem positionConfigItem,
                                          AdListener2 config, AdSlotState adSlotCallBack, String sspCloudConfig) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // Substituting an empty string keeps channel non-null, so the equals call below cannot
        // throw when source is null.
        String channel = source != null ? source.getUrl() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // Any channel other than the StringDecoder value skips the switch entirely, leaving
        // adLoader at its initial null.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 2 through 15 each map to exactly one loader class. For example, a slot with ad
            // type 9 gets a BannerAdLoader, while 1, 16 or -1 fall to default.
            switch (adType) {
                case 2:
                    adLoader = new BaiduFeedAd(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;
                case 3:
                    adLoader = new BaiduFeedAd2(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;
                case 4:
                    adLoader = new BaiduExpressAd(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;
                case 5:
                    adLoader = new BaiduRewardVideoAdapter(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;
                case 6:
                    adLoader = new SplashAdSource(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;
                case 7:
                    adLoader = new BaiduExpressInterstitialLoader(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;
                case 8:
                    adLoader = new BaiduFullScreenVideoAd(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;

                case 9:
                    adLoader = new BannerAdLoader(context, source, positionConfigItem,
                            config, adSlotCallBack, sspCloudConfig);
                    break;
                case 10:
                    adLoader = new BaiduFeedAdLoader(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;
                case 11:
                    adLoader = new FormAdLoader(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;
                case 12:
                    adLoader = new BaiduNativeFeedAd(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;
                case 13:
                    adLoader = new BaiduFeedAdLoader3(context,source,positionConfigItem,config,adSlotCallBack,sspCloudConfig);
                    break;
                case 14:
                    adLoader = new FullVideoAd(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;
                case 15:
                    adLoader = new ExtendedAdLoader(context, source, positionConfigItem, config, adSlotCallBack, sspCloudConfig);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers must handle null here, since both an unmatched channel and an unmapped type end
        // with no loader.
        return adLoader;
    }
}
