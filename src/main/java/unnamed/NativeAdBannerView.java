/*
 * Supplies the child views of one native ad layout style to the base layout by looking each one up
 * by resource id inside bannerContainer. Several getters return null, so this style offers no
 * description, icon or image view through them. A marquee child is hidden when the view is built
 * and is later shown or hidden to match the interaction state. The close-button setup installs an
 * ImageContainerView built around the image container as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

//信息流
public class NativeAdBannerView extends BaseAdLayout {
    private final View marqueeView;

    public NativeAdBannerView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // bannerContainer comes from the base class and is read only after super() returns; the
        // marquee may be missing from the layout, so it is hidden only when found.
        this.marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ViewUtils.hideView(marqueeView);
        }
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getAdTagView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @NonNull
    @Override
    public View getActionView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setInteractionEnabled(boolean clickable) {
        // The base handling runs first, then the marquee is shown only while interaction is
        // enabled and hidden otherwise.
        super.setInteractionEnabled(clickable);
        if (clickable) {
            ViewUtils.showView(marqueeView);
        } else {
            ViewUtils.hideView(marqueeView);
        }
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getActionTextView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void initCloseButton() {
        // getBannerContainer() resolves the image frame, not bannerContainer itself, so the
        // listener wraps only that frame.
        this.setListener(new ImageContainerView(getBannerContainer()));
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        return bannerContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_8;
    }

    @Override
    public TextView getDescriptionView() {
        return bannerContainer.findViewById(R.id.discount_tag);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }
}
