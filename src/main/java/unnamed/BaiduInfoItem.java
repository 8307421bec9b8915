/*
 * Adapts one BaiduInfoData record into a list item: it implements MultiItemEntity so a multi-type
 * adapter can choose a row layout from getItemType, and InfoData so other code reads it through
 * one interface. Most methods forward straight to the wrapped data, which is fixed at
 * construction. getItemType instead inspects the raw IBasicCPUData from getmNative, choosing a
 * video, single-image or multi-image row by type string, video URL and image counts. Clicks and
 * impressions are passed to the data, and clicks are also reported to Sensors Data auto-tracking.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity, InfoData {
    public static final int ITEM_SINGLE_IMAGE = 2; // 单图样式
    public static final int ITEM_THREE_IMAGE = 0; // 图集，支持3图和多图
    public static final int ITEM_VIDEO = 1; // 视频

    /**
     * Never reassigned; getData hands out this same instance, so callers share its state with the
     * item.
     */
    private final BaiduInfoData data;

    public BaiduInfoItem(BaiduInfoData baiduInfoData) {
        this.data = baiduInfoData;
    }

    public List<String> getImages() {
        return this.data.getImages();
    }

    public InfoType getInfoType() {
        return this.data.getInfoType();
    }

    public String getAppPermissionUrl() {
        return this.data.getAppPermissionUrl();
    }

    public BaiduInfoData getData() {
        return this.data;
    }

    public int getVideoDuration() {
        return this.data.getVideoDuration();
    }

    @SensorsDataInstrumented
    public void onItemClick(View view) {
        // The data's own click handling runs first, then the click is recorded by the tracking
        // helper.
        this.data.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getAppPackageName() {
        return this.data.getAppPackageName();
    }

    public String getLabel() {
        return this.data.getLabel();
    }

    public String getAuthor() {
        return this.data.getAuthor();
    }

    public int getVideoPlayCount() {
        return this.data.getVideoPlayCount();
    }

    @Override
    public int getItemType() {

        // getType must return non-null, since equals is called on it below.
        IBasicCPUData iBasicCPUData = this.data.getmNative();
        String type = iBasicCPUData.getType();
        List<String> imageUrls = iBasicCPUData.getImageUrls();
        List<String> smallImageUrls = iBasicCPUData.getSmallImageUrls();
        // Video is chosen when type equals the first decoded string, or equals the second and
        // getVUrl is non-empty; every other case falls to the image checks.
        if (!type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (!type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || TextUtils.isEmpty(iBasicCPUData.getVUrl()))) {
            // && binds tighter than ||, so either list reaching three entries is enough; for
            // example smallImageUrls of size 2 with imageUrls of size 4 gives ITEM_THREE_IMAGE.
            if (smallImageUrls != null && smallImageUrls.size() >= 3 || imageUrls != null && imageUrls.size() >= 3) {
                return ITEM_THREE_IMAGE;
            } else if (smallImageUrls != null && smallImageUrls.size() == 1 || imageUrls != null && imageUrls.size() == 1) {
                return ITEM_SINGLE_IMAGE;
            } else {
                // Null lists, empty lists or exactly two images all fall back to the multi-image
                // row.
                return ITEM_THREE_IMAGE;
            }
        } else {
            return ITEM_VIDEO;
        }
    }

    public String getHotTitle() {
        return this.data.getHotTitle();
    }

    public String getAppBrandName() {
        return this.data.getAppBrandName();
    }

    public String getAppPublisher() {
        return this.data.getAppPublisher();
    }

    public String getAppVersion() {
        return this.data.getAppVersion();
    }

    public String getVideoThumbImage() {
        return this.data.getVideoThumbImage();
    }

    public long getHotCount() {
        return this.data.getHotCount();
    }

    /**
     * Forwards to the data's impression handling; unlike onItemClick it reports nothing to the
     * tracking helper.
     */
    public void onItemImpression(View view) {
        this.data.onImpression(view);
    }

    public String getTitle() {
        return this.data.getTitle();
    }

    public boolean isAppDownload() {
        return this.data.isAppDownload();
    }

    public List<String> getSmallImages() {
        return this.data.getSmallImages();
    }

    public int getCommentCount() {
        return this.data.getCommentCount();
    }

    public String getUpdateTime() {
        return this.data.getUpdateTime();
    }

    public ContentType getType() {
        return this.data.getType();
    }

    public String getHotImage() {
        return this.data.getHotImage();
    }

    public String getAppPrivacyUrl() {
        return this.data.getAppPrivacyUrl();
    }
}
