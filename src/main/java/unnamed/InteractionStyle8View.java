/*
 * Binds the style 8 interaction layout to the banner base class by returning each slot's view by
 * ID from bannerContainer, and makes its bottom button pulse without end. The button is looked up
 * once into a field, and both the action view and the action text view return it, so the base
 * class's action handling and action text go to the same widget. The logo slot returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle8View extends BaseBannerAd {

    public InteractionStyle8View(Context context, ViewGroup root) {
        super(context, root);

        // 只添加一个动画吧
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The field is already set here because field initialisers run after super() and before
        // the rest of the constructor body.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * This lookup runs right after the super constructor, so bannerContainer must already hold the
     * inflated layout by then.
     */
    private final TextView bottomButton = bannerContainer.findViewById(R.id.bottom_btn);

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.title);
    }

    @Override
    public TextView getDescView() {
        return bannerContainer.findViewById(R.id.sub_title);
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.icon);
    }

    @Override
    public TextView getProgressTextView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getAdTagView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getActionView() {
        return getActionTextView();
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // The advanced slot is a child container inside the layout, not bannerContainer itself.
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getActionTextView() {
        return bottomButton;
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }
}
