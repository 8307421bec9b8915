package com.talratra.guang.pack.bean;

/**
 * One entry of the bundled privacy texts: the category it answers, the category it names and its text.
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
