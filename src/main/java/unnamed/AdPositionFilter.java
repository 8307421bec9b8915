/*
 * Position filter in which matches is another name for logAdPlatform and returns its answer.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * AdPositionFilter
 */
public interface AdPositionFilter {

    boolean logAdPlatform(PositionConfigBean.PositionConfigItem adConfig);

    /** 这个代码位是否被过滤 */
    default boolean matches(PositionConfigBean.PositionConfigItem adConfig) {
        return logAdPlatform(adConfig);
    }
}
