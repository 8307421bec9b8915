/*
 * Picks an AdLoader from the data source URL and the item's ad type, returning a TimedAdLoader
 * only for one decoded URL with ad type 1 and null otherwise, and times the choice.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    /**
     * A null dataSource gives an empty URL and a null item gives adType -1, so both end with a
     * null result that callers must handle.
     */
    public static AdLoader createAdLoader(
            Context context,
            DataSource2 dataSource,
            PositionConfigBean.PositionConfigItem item,
            AdListener2 listener,
            AdSlotState state,
            String label
    ) {
        String dataSourceUrl = "";
        int adType;
        TimedAdLoader adLoader = null;
        long currentTimeMillis = System.currentTimeMillis();
        if (dataSource != null) {
            dataSourceUrl = dataSource.getUrl();
        }
        adType = item != null ? item.getAdType() : -1;
        switch (dataSourceUrl.hashCode()) {
            case -2123480495:
                // The hash case only narrows the match; this equals check decides it.
                if (dataSourceUrl.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    switch (adType) {
                        case 1:
                            adLoader = new TimedAdLoader(context, dataSource, item, listener, state, label);
                            break;
                    }
                }
                break;
        }
        // Elapsed-time report; the threshold is never reached in practice
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372564L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
