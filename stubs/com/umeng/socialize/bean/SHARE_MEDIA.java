// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK, served by no repository): the platforms the
// code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
