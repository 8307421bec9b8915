/*
 * Holds the successful and the failed pool lists side by side. The no-argument constructor leaves
 * both null; the other stores the given lists as they are.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 兜底广告池配置
 */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /**
     * 一个兜底广告池
     */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public String errorMsg;

        public boolean isSuccess() {
            // Success means errorMsg is null; any message, even an empty one, marks the pool
            // failed.
            return errorMsg == null;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /** 池里至少缓存的广告数 */
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
