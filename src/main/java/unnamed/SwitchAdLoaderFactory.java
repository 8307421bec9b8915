/*
 * Picks a concrete AdLoader class for one ad position from the source id and the numeric ad type.
 * The source id from dataSource.getUrl() must first equal a decoded constant, ignoring case, or
 * the method logs an error and returns null. It must then also equal a second decoded constant
 * exactly before the switch on ad type runs. Each recognised type constructs its loader with the
 * same six arguments. Any other type, including the -1 used when params is null, leaves the result
 * null, and a warning naming the type is logged instead of a class name.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SwitchAdLoaderFactory implements AdLoaderFactory6 {

    @Override
    public AdLoader createLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem params, AdListener2 listener, AdSlotState slot, String positionId) {
        long st = System.currentTimeMillis();
        // Starts null, so any path that skips a constructor returns null: a failed exact-match
        // check or an unmatched type.
        AdLoader adLoader = null;
        // The non-null default keeps both string comparisons below from throwing when dataSource
        // is null.
        String sdkSourceId = dataSource != null ? dataSource.getUrl() : "";
        int adType = params != null ? params.getAdType() : -1;
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // Case-insensitive gate: a mismatch ends the method here, without reaching the switch.
        if (!sdkSourceId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - st;
            if (cost > 1710731372820L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A second, case-sensitive comparison against a separately decoded constant. Only when it
        // passes is the type switch reached.
        if (sdkSourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The handled type numbers are not contiguous. For example, adType 3 or 9 falls to
                // default and leaves adLoader null, while 7 builds a SplashAdController. A type
                // with no case never throws.
                switch (adType) {
                    case 1:
                        // Every branch passes the context, data source, config item, listener,
                        // slot state and position id in the same order.
                        adLoader = new PangleBiddingAd(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 2:
                        adLoader = new RewardVideoAdHolder(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 4:
                        adLoader = new ByteDanceFeedAd(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 5:
                        adLoader = new TypeNineAdLoader(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 6:
                        adLoader = new NativeAdLoader3(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 7:
                        adLoader = new SplashAdController(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 8:
                        adLoader = new TtDrawFeedAdLoader(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 12:
                        adLoader = new AdShowHandler(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 15:
                        adLoader = new ExpressInteractionAd(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 16:
                        adLoader = new ExpressNativeAd(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 17:
                        adLoader = new NativeExpressAdAdapter(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 20:
                        adLoader = new ExpressBannerAd(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 21:
                        adLoader = new NativeAdLoader(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 22:
                        adLoader = new SplashAd2(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 23:
                        adLoader = new TypeTwentyAdLoader(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 25:
                        adLoader = new CsjFullScreenVideoAd(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 26:
                        adLoader = new FullScreenVideoAdapter(context, dataSource, params, listener, slot, positionId);
                        break;
                    case 27:
                        adLoader = new RewardVideoAd3(context, dataSource, params, listener, slot, positionId);
                        break;
                    // An unknown type is not an error here; the warning below records it, and null
                    // is returned.
                    default:
                        break;
                }
        }

        // getSimpleName logs which concrete class was chosen for this position.
        if (adLoader != null) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            AppLog.warnBlock(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Elapsed milliseconds for the whole selection are printed only above the fixed threshold.
        // The early return above runs the same check before returning.
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710731372820L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
