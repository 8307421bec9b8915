package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The header the page asks for over the in-quiz ad card (showSplashInnerA): title, description and progress time.
 */
@Keep
public class ShowSplashInnerABean {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "progressTimeMillis")
    public long progressTimeMillis;
}
