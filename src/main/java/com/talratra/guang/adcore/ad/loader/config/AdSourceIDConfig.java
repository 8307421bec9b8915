/*
 * Holds one ad platform's app credentials and bid type as plain public fields.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 一个广告平台的应用参数
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;
}
