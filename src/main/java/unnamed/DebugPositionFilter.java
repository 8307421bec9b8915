package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 调试用的代码位过滤：只放行调试时选定的平台
 */
public class DebugPositionFilter implements AdPositionFilter {

    private static volatile String allowedPlatform;

    public static void setAllowedPlatform(String platform) {
        allowedPlatform = platform;
    }

    public static boolean hasFilter() {
        return !TextUtils.isEmpty(allowedPlatform);
    }

    @Override
    public boolean logAdPlatform(PositionConfigBean.PositionConfigItem adConfig) {
        String platform = allowedPlatform;
        return !TextUtils.isEmpty(platform) && adConfig != null && !platform.equalsIgnoreCase(adConfig.getAdPlatform());
    }
}
