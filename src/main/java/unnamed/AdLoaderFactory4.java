/*
 * Maps an ad URL to a registered platform configuration through AdPlatformManager, then
 * reflectively builds the class that configuration names. createAdLoader looks up the config by
 * the ad data's URL, instantiates its loaderFactoryClass and hands loader creation to that
 * factory. When there is no config or no instance, it logs a warning and returns null.
 * createAdForPosition does the same lookup and instantiates initializerClass as a DataSource2.
 * Both need a no-argument constructor, and any reflective failure gives null rather than an
 * exception.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类。
 * 这个工厂类用于创建和管理不同类型的广告加载器。
 */
public class AdLoaderFactory4 {

    /**
     * 可以根据广告数据创建广告加载器
     *
     * @param context        上下文
     * @param ad             广告数据类
     * @param adPositionItem 广告位数据类
     * @param listener       广告加载回调
     * @param adSlotState    广告槽位类
     * @param welfareCode    福利码
     * @return 广告加载器
     */
    public static AdLoader createAdLoader(Context context, DataSource2 ad,
                                          PositionConfigBean.PositionConfigItem adPositionItem, AdListener2 listener,
                                          AdSlotState adSlotState, String welfareCode) {
        // The welfare code is built into the log tag so warnings can be traced to one welfare
        // entry.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + welfareCode + StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = "";
        // A null ad leaves the URL empty, and the lookup still runs with it.
        if (ad != null) {
            url = ad.getUrl();
        }

        // An unregistered URL gives a null config, so no factory is built and the warning branch
        // runs.
        AdPositionConfig config = AdPlatformManager.getConfig(url);
        AdLoaderFactory6 factory = null;
        if (config != null) {
            factory = instantiateLoader(config.loaderFactoryClass);
        }
        if (factory != null) {
            return factory.createLoader(context, ad, adPositionItem, listener,
                    adSlotState, welfareCode);
        } else {
            // The warning includes the URL that had no usable factory.
            AppLog.warnBlock(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }


    /**
     * 可以根据广告数据创建adData
     *
     * @param url 广告数据url
     * @return adData
     */
    public static DataSource2 createAdForPosition(String url) {
        // 获取不同广告的配置

        AdPositionConfig config = AdPlatformManager.getConfig(url);
        if (config != null) {
            // 实例化广告数据
            return instantiateAd(config.initializerClass);
        } else {
            return null;
        }
    }

    /**
     * 实例化加载器
     *
     * @param loadClass clazz
     * @return 实例
     */
    private static AdLoaderFactory6 instantiateLoader(Class<?> loadClass) {
        try {
            // A null class, an inaccessible constructor, a constructor that throws, or a class
            // that is not an AdLoaderFactory6 all land in the catch and give null.
            return (AdLoaderFactory6) loadClass.newInstance();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 实例化广告数据
     *
     * @param adClass clazz
     * @return instance
     */
    private static DataSource2 instantiateAd(Class<?> adClass) {
        DataSource2 data = null;

        try {
            // A null class skips instantiation and returns null without logging.
            if (adClass != null) {
                data = (DataSource2) adClass.newInstance();
            }
        } catch (Exception e) {
            return null;
        }
        if (data != null) {
            // Only a successful instance is logged, with its URL and the object itself.
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        }
        return data;
    }


}
