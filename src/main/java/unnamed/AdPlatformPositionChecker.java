/*
 * Decides whether an ad position config item should be filtered out because its ad platform has
 * been switched off. The per-platform switch is read from an MMKV store as a boolean keyed by the
 * upper-cased platform name. A platform counts as enabled unless its entry holds false. When a
 * platform is off, `logAdPlatform` writes a block of warnings naming the platform and ad id, then
 * reports true.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformPositionChecker implements AdPositionFilter {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // A platform counts as disabled when its upper-case key is stored as false.
    private boolean isPlatformDisabled(String adPlatform) {
        long _method_enter = System.currentTimeMillis();
        try {
            // A null or empty platform is never treated as disabled, so items without a platform
            // always pass this filter.
            if (TextUtils.isEmpty(adPlatform)) {
                return false;
            }
            // The default of true makes a key that was never written read as enabled. Upper-casing
            // means "abc" and "ABC" share one entry.
            return !MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(adPlatform.toUpperCase(), true);
        } finally {
            // Elapsed time is taken in finally so it covers every return path, and it is printed
            // only above the fixed threshold.
            long _method_duration = System.currentTimeMillis() - _method_enter;
            if(_method_duration>1710731372504L){
                System.out.println(_method_duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns exactly what `isPlatformDisabled` reports. The warning block is written only on the
     * true path, so enabled platforms log nothing.
     */
    @Override
    public boolean logAdPlatform(PositionConfigBean.PositionConfigItem adConfig) {
        long _method_enter = System.currentTimeMillis();
        try {
            String platform = adConfig.getAdPlatform();
            boolean disabled = isPlatformDisabled(platform);
            if (disabled) {
                String finalLogTag = logTag;
                AppLog.warnBlock(finalLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.warnBlock(finalLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The middle warning line carries the platform name and the item's ad id for
                // tracing which config was dropped.
                AppLog.warnBlock(finalLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getAdId());
                AppLog.warnBlock(finalLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.warnBlock(finalLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return disabled;
        } finally {
            long _method_duration = System.currentTimeMillis() - _method_enter;
            if(_method_duration>1710731372504L){
                System.out.println(_method_duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
