/*
 * Platform factory that builds an AdLoader for one position config item from the context, data
 * source, listener, slot state and page name.
 */
package unnamed;

import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoaderFactory6
 */
public interface AdLoaderFactory6 {

    AdLoader createLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState adSlotState, String pageName);
}
