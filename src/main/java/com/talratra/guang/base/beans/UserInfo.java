/*
 * Mutable bean of account, device and binding fields. Each field has a plain getter and setter, so
 * a bean-based JSON parser can fill it and write it back out.
 */
package com.talratra.guang.base.beans;

/**
 * The SDK user as the server sends it (parsed with fastjson, kept in the cache).
 */
public class UserInfo {

    /**
     * String fields stay null when the server answer omits them, so callers must check them before
     * use.
     */
    private String userId;
    private String accessToken;
    private String deviceId;
    /**
     * Primitive fields such as ctime default to 0 when absent, which cannot be told apart from a 0
     * the server actually sent.
     */
    private long ctime;
    private long currentTimeStamp;
    private String currentCity;
    private int mustangUserNum;
    /**
     * Kept as a raw int; no mapping of its values is defined here.
     */
    private int sex;
    private String headImgUrl;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    /**
     * An absent binding flag reads as false, so an unbound account cannot be told apart from a
     * missing field.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;

    /**
     * Getters return the stored value or reference as it is, with no defaulting.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public void setMustangUserNum(int mustangUserNum) {
        this.mustangUserNum = mustangUserNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    /**
     * With the is prefix, bean-based JSON libraries name this property bindWeixinFlag rather than
     * isBindWeixinFlag.
     */
    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
