/*
 * Wraps one Baidu content-union item and passes each getter straight to the wrapped IBasicCPUData,
 * so values and nulls are whatever that object returns. getInfoType decides between AD and CONTENT
 * by comparing the item's type string with a decoded constant, and getType always answers BAIDU.
 * onImpression and onClick forward view events to the wrapped item.
 */
package com.talratra.guang.content.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

import unnamed.StringDecoder;

/**
 * 百度内容联盟的一条资讯（IBasicCPUData）
 */
public class BaiduInfoData implements InfoData {

    /**
     * Never reassigned; a null passed to the constructor makes every getter throw
     * NullPointerException.
     */
    private final IBasicCPUData mNative;

    public BaiduInfoData(IBasicCPUData nativeData) {
        this.mNative = nativeData;
    }

    public IBasicCPUData getmNative() {
        return mNative;
    }

    @Override
    public InfoType getInfoType() {
        // equals is called on the decoded constant, so a null type from the SDK yields CONTENT
        // rather than an exception.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mNative.getType()) ? InfoType.AD : InfoType.CONTENT;
    }

    @Override
    public ContentType getType() {
        return ContentType.BAIDU;
    }

    public List<String> getImages() {
        return mNative.getImageUrls();
    }

    public List<String> getSmallImages() {
        return mNative.getSmallImageUrls();
    }

    public String getTitle() {
        return mNative.getTitle();
    }

    public String getAuthor() {
        return mNative.getAuthor();
    }

    public String getLabel() {
        return mNative.getLabel();
    }

    public String getUpdateTime() {
        return mNative.getUpdateTime();
    }

    /**
     * The video thumbnail comes from getThumbUrl. Duration, play count and comment count are
     * returned as ints, unchanged.
     */
    public String getVideoThumbImage() {
        return mNative.getThumbUrl();
    }

    public int getVideoDuration() {
        return mNative.getDuration();
    }

    public int getVideoPlayCount() {
        return mNative.getPlayCounts();
    }

    public int getCommentCount() {
        return mNative.getCommentCounts();
    }

    /**
     * The hot-word getters map to differently named SDK getters: hot title to getHotWord, hot
     * image to getIconUrl, hot count to getScore.
     */
    public String getHotTitle() {
        return mNative.getHotWord();
    }

    public String getHotImage() {
        return mNative.getIconUrl();
    }

    public long getHotCount() {
        return mNative.getScore();
    }

    public boolean isAppDownload() {
        return mNative.isNeedDownloadApp();
    }

    public String getAppBrandName() {
        return mNative.getBrandName();
    }

    public String getAppPackageName() {
        return mNative.getAppPackageName();
    }

    public String getAppVersion() {
        return mNative.getAppVersion();
    }

    public String getAppPublisher() {
        return mNative.getAppPublisher();
    }

    public String getAppPrivacyUrl() {
        return mNative.getAppPrivacyUrl();
    }

    public String getAppPermissionUrl() {
        return mNative.getAppPermissionUrl();
    }

    public void onImpression(View view) {
        mNative.onImpression(view);
    }

    /**
     * A click is forwarded to handleClick, not to a method named onClick.
     */
    public void onClick(View view) {
        mNative.handleClick(view);
    }
}
