package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Minimal native ad layout in which the whole container serves as both action view and banner
 * container. Text, tag and icon getters return null, so the only content views are the iv_ad_icon
 * image and the close button. initCloseButton is overridden with an empty body, so the base
 * class's close-button setup does not run here, although getCloseButton still returns close_btn.
 */
public class NativeAdStyleView2 extends BaseAdLayout {

    public NativeAdStyleView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {

        return null;
    }

    @Override
    public TextView getDescView() {

        return null;
    }

    @Override
    public ImageView getAdTagView() {

        return null;
    }

    @NonNull
    @Override
    public View getActionView() {

        return this.bannerContainer;
    }

    @Override
    public ImageView getIconView() {

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {

        return this.bannerContainer;
    }

    @Override
    public TextView getActionTextView() {

        return null;
    }

    @Override
    public void initCloseButton() {
    }

    @Override
    public View getCloseButton() {
        return this.bannerContainer.findViewById(R.id.close_btn);
    }


    /**
     * The only image slot is the view with id iv_ad_icon inside the container.
     */
    @Override
    public ImageView getImageView() {

        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_22;
    }
}
