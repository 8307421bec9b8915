package com.syvetor.web.webviewcache;

/**
 * How the web cache treats a response (its ordinal travels in a request header, read by CacheHeaderInterceptor).
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
