/*
 * Two-valued kind of a feed item, as BaiduInfoData.getInfoType answers it.
 */
package com.talratra.guang.content.base.info;

/**
 * 资讯条目类型：内容或广告
 */
public enum InfoType {
    CONTENT,
    AD
}
