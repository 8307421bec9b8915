/*
 * Supplies a base ad layout with a layout resource and the views inside it. Title, subtitle, ad
 * tag, an inner container and a shake-layer parent are looked up by id in the inflated root.
 * Description, image, logo and close button are reported as absent with null.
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

/**
 * 广告样式17-ViewHolder
 */
public class NativeAdViewHolder6 extends BaseAdLayout {

    public NativeAdViewHolder6(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_17;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDescView() {
        return bannerContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    /**
     * The whole inflated root is returned here, not a child found by id.
     */
    @NonNull
    @Override
    public View getActionView() {
        return bannerContainer;
    }

    @Override
    public ImageView getAdTagView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    /**
     * Unlike the field of the same name, this returns the child with id advanced_view_container
     * found inside that field.
     */
    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    /**
     * This layout has no close button, since getCloseButton returns null; instead the inner
     * container is wrapped in ImageContainerView and passed to setListener.
     */
    @Override
    public void initCloseButton() {
        setListener(new ImageContainerView(getBannerContainer()));
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        return bannerContainer.findViewById(R.id.fl_shake_group);
    }
}
