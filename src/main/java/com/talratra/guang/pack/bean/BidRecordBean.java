/*
 * Plain data holder for one bid. The no-argument constructor leaves every field at its default
 * (null, 0, false), and the full constructor sets all nine fields.
 */
package com.talratra.guang.pack.bean;

/**
 * 一次竞价的记录：会话、平台、价格、是否已展示与请求时间
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String extra;
    public int positionId;
    public double ecpm;
    public String adType;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * Arguments go to the fields one-for-one in declaration order, so callers must pass
     * sourceSessionId second and isShowed just before requestTime.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String extra, int positionId,
                         double ecpm, String adType, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.extra = extra;
        this.positionId = positionId;
        this.ecpm = ecpm;
        this.adType = adType;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
