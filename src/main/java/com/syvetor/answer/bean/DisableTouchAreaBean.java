package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A screen area in dp (x, y, width, height) where touches are not handed on to the quiz video.
 */
@Keep
public class DisableTouchAreaBean {

    @JSONField(name = "x")
    public int x;

    @JSONField(name = "y")
    public int y;

    @JSONField(name = "w")
    public int w;

    @JSONField(name = "h")
    public int h;
}
