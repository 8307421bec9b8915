/*
 * Builds an ad loader for one slot only when the data source's URL matches one accepted platform
 * value, and hands the actual construction to AdLoaderFactory. Each step is logged under a tag
 * built around the request uuid.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory2 implements AdLoaderFactory6 {

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context,
                                 DataSource2 dataSource,
                                 PositionConfigBean.PositionConfigItem configItem,
                                 AdListener2 listener,
                                 AdSlotState slotState,
                                 String uuid) {
        // These defaults let a null dataSource or configItem get through without throwing. An
        // adType of -1 in the logs marks a missing config item.
        String platform = "";
        if (dataSource != null) {
            platform = dataSource.getUrl();
        }

        int adType = -1;
        if (configItem != null) {
            adType = configItem.getAdType();
        }

        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + uuid + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // The match ignores case. Any other platform returns null without calling the delegate, so
        // callers must handle a null loader.
        if (!platform.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // A null from the delegate is logged as a warning with the adType and then returned
        // unchanged.
        AdLoader loader = AdLoaderFactory.createAdLoader(context, dataSource, configItem, listener, slotState, uuid);
        if (loader != null) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getClass().getSimpleName());
        } else {
            AppLog.warnBlock(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
