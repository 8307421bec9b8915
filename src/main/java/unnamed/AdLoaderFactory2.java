/*
 * Builds an AdLoader for one ad position in two steps: createAdLoader compares the data source's
 * URL with a single decoded value, and only on a match does it pass to a switch on the position's
 * ad type that picks the concrete loader class. Every loader class gets the same six arguments in
 * the same order. A URL mismatch or an ad type with no case gives null, so callers must handle a
 * null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类
 * 负责根据配置创建相应类型的广告加载器
 */
public class AdLoaderFactory2 {
    
    /**
     * 创建广告加载器实例
     * @param context 上下文对象
     * @param dataSource 数据源配置
     * @param item 广告位配置
     * @param listener 广告加载监听器
     * @param callback 广告槽状态回调
     * @param key 广告唯一标识键
     * @return 广告加载器实例，不支持时返回null
     */
    public static AdLoader createAdLoader(
            Context context,
            DataSource2 dataSource, 
            PositionConfigBean.PositionConfigItem item,
            AdListener2 listener,
            AdSlotState callback,
            String key) {
        // A null data source is compared as an empty string, so the equals call below cannot throw
        // on it.
        String sourceType = dataSource != null ? dataSource.getUrl() : "";
        // A null item gives -1, which matches no case, so the switch returns null.
        int adType = item != null ? item.getAdType() : -1;
        
        AdLoader loader = null;
        
        // Only this one source value is supported; any other URL leaves loader null.
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            loader = createAdLoaderTypeEnum(context, dataSource, item, listener, callback, key, adType);
        }
        return loader;
    }
    
    /**
     * 根据广告类型创建相应的广告加载器
     * @param adType 广告类型
     * @return 对应的广告加载器实例
     */
    private static AdLoader createAdLoaderTypeEnum(
            Context context,
            DataSource2 dataSource, 
            PositionConfigBean.PositionConfigItem item,
            AdListener2 listener,
            AdSlotState callback,
            String key,
            int adType) {
        // Types 6 and 8, and any value below 1 or above 11, have no case and fall to default,
        // which returns null.
        switch (adType) {
            case 1:
                return new NativeAdLoader2(context, dataSource, item, listener, callback, key);
            case 2:
                return new SplashAdLoader(context, dataSource, item, listener, callback, key);
            case 3:
                return new InteractionAd(context, dataSource, item, listener, callback, key);
            case 4:
                 return new FullScreenVideoAdImpl(context, dataSource, item, listener, callback, key);
            case 5:
                 return new KsFullScreenVideoAdapter(context, dataSource, item, listener, callback, key);
            case 7:
                 return new DrawAdAdapter(context, dataSource, item, listener, callback, key);
            case 9:
                return new KsSplashAdapter(context, dataSource, item, listener, callback, key);
            case 10:
                return new KsFeedAdLoader(context, dataSource, item, listener, callback, key);
            case 11:
                return new KsInterstitialAdapter(context, dataSource, item, listener, callback, key);
            default:
                return null;
        }
    }
}
