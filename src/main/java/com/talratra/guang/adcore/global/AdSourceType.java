/*
 * Enumerates the ad formats, with OTHER and ERROR beside the concrete kinds.
 */
package com.talratra.guang.adcore.global;

/**
 * 广告类型
 */
public enum AdSourceType {
    SPLASH,
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    BANNER,
    NOTIFICATION,
    OTHER,
    ERROR
}
