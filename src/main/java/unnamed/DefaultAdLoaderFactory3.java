/*
 * Builds an AdLoader for one ad position after checking the slot's source id. The id comes from
 * slot.getUrl(), or an empty string when slot is null, and the ad type comes from item, or -1 when
 * item is null. If the id does not match a decoded constant, ignoring case, the method logs an
 * error and returns null. Otherwise it delegates creation to AdLoaderFactory5.createLoader and
 * logs and returns the result, which may be null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory3 implements AdLoaderFactory6 {

    @Override
    public AdLoader createLoader(Context context, DataSource2 slot, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState state, String adPositionId) {
        long st = System.currentTimeMillis();
        // The non-null default keeps the equalsIgnoreCase call below from throwing when slot is
        // null.
        String sdkSourceId = slot != null ? slot.getUrl() : "";
        int adType = item != null ? item.getAdType() : -1;

        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{});

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // On a mismatch the method returns before AdLoaderFactory5 is consulted, and adType only
        // appears in the log.
        if (!sdkSourceId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - st;
            if (cost > 1710731372760L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A null loader from the delegate is returned to the caller as is, after a warning is
        // logged.
        AdLoader loader = AdLoaderFactory5.createLoader(context, slot, item, listener, state, adPositionId);
        if (loader != null) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            AppLog.warnBlock(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710731372760L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
