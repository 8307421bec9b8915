/*
 * Groups four lists: high-price pools that loaded and that failed, plus the same split for bottom
 * pools, whose item types come from BottomAdPoolConfig. All four are null until filled.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池配置：拉取成功与失败的广告池，及兜底广告池
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 一个高价广告池：广告位配置加缓存数量与补充间隔
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /** 池里至少缓存的广告数 */
        public int minCacheCount;
        /** 补充间隔分成的档数 */
        public int stepCount;
        /** 补充间隔（秒）的下限与上限 */
        public int minDuration;
        public int maxDuration;
        /** 竞价低价线 */
        public double bidLimitEcpm;
        /**
         * Null on success; any value, even an empty one, makes isSuccess false.
         */
        public String errorMsg;

        /** 拉取成功的池才有代码位配置 */
        public boolean isSuccess() {
            return errorMsg == null;
        }
    }

    /**
     * Adds no members; success and error items differ only in type.
     */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
