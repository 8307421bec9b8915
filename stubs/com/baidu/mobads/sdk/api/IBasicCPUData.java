// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.IBasicCPUData: a content (CPU) item's data.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();

    String getTitle();

    String getAuthor();

    String getUpdateTime();

    String getThumbUrl();

    String getIconUrl();

    String getLabel();

    String getHotWord();

    long getScore();

    int getPlayCounts();

    int getDuration();

    int getCommentCounts();

    boolean isNeedDownloadApp();

    String getBrandName();

    String getAppPackageName();

    String getAppVersion();

    String getAppPublisher();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    void onImpression(View view);

    void handleClick(View view);
}
