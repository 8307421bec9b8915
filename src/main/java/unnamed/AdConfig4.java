/*
 * Carries the ad and preload switches plus a list of ad position entries. Each PositionConfig
 * pairs scene ids with a position type and a PositionConfigBean, and toRequest wraps that bean in
 * a PositionConfigHolder tagged with the caller's preset-cache flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdConfig4 {
    public boolean adEnabled;
    public boolean preloadEnabled;
    public List<PositionConfig> positions;

    // 内部类：广告位置配置
    public static class PositionConfig {
        public List<String> sceneIds;
        public int positionType; // 广告位类型
        public PositionConfigBean positionBean; // 广告位配置

        public PositionConfigHolder toRequest(boolean presetCacheEnabled) {
            long startTime = System.currentTimeMillis();

            PositionConfigHolder request = new PositionConfigHolder();
                request.setPositionConfig(positionBean);
                // The type is written onto the same bean object the holder was just given, so the
                // bean is changed in place; a null positionBean throws NullPointerException here.
                positionBean.setAdPositionType(positionType);
                request.presetCacheEnabled = presetCacheEnabled;

            // The body's wall-clock time is printed only when it passes the fixed threshold.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372334L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();

            // Null fields appear as the text null through string concatenation.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionBean +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneIds +
                    StringDecoder.decode(new byte[]{}, new byte[]{});

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372334L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
