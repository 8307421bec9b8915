package com.talratra.guang.base.log;

/**
 * The SDK's log categories: a log line whose tag contains a category's value is printed while that category is on
 * (LogFilter), and the app's AdConfig2 may name categories to switch off.
 */
public enum LogConfigE {
    USER_TAG,
    AD_LOAD,
    AUTO_AD_LOAD,
    HIGH_ECPM,
    AD_SOURCE,
    AD_STATIST_LOG,
    AD_STAT_UPLOAD_TAG,
    RECORD_AD_SHOW_COUNT,
    NET_REQUEST,
    INNER_SENSORS_DATA,
    WIND_CONTROL,
    BEHAVIOR,
    PUSH,
    AD_LOADER_INTERCEPT,
    AD_CACHE_NOTIFY,
    AD_CACHE_POOL;

    /** the text a log tag contains when it belongs to this category */
    public String getValue() {
        return name();
    }
}
