/*
 * Plain data holder for preload settings: a load queue size plus the list of positions to preload,
 * each named by adPosId and vAdPosId.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置：要预加载的广告位与加载队列长度
 */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /**
     * 一个要预加载的广告位
     */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;

        @Override
        public String toString() {
            return adPosId + "/" + vAdPosId;
        }
    }
}
