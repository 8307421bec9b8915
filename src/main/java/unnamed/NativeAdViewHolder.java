/*
 * Layout style that inflates yg_sdk_native_ad_style_9 and maps each view role BaseAdLayout asks
 * for to an id in it. Every getter searches bannerContainer with findViewById on each call, so
 * nothing is cached and a missing id yields null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * 左图右文的信息流样式：图标、标题、描述、按钮
 */
public class NativeAdViewHolder extends BaseAdLayout {

    public NativeAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_9;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return bannerContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getAdTagView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getActionTextView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the image frame inside the layout, not the inherited bannerContainer field
        // itself.
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public void initCloseButton() {
        // Wraps the image frame from getBannerContainer, so bannerContainer must already hold the
        // inflated layout or the lookup fails.
        setListener(new ImageContainerView(getBannerContainer()));
    }
}
