/*
 * Names the content sources; BAIDU is the only one declared.
 */
package com.talratra.guang.content.base;

/**
 * 内容来源
 */
public enum ContentType {
    BAIDU
}
