package com.talratra.guang.pack.bean;

/**
 * The WeChat pay order the SDK's pay server signs (parsed with fastjson into a WeChat PayReq).
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
