/*
 * Interaction-style banner that inflates a fixed layout and maps the base class's view getters
 * onto its ids. Its bottom button gets a continuous pulsing scale animation in the constructor,
 * and its text is replaced with the ad description when native data is set. The title, icon and
 * image getters return null.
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

public class InteractionBannerAdView extends BaseBannerAd {

    /**
     * The same bottom_btn view is returned by getActionView and, through a fresh lookup, by
     * getActionTextView.
     */
    private final TextView bannerInteractionBtn;

    public InteractionBannerAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        bannerInteractionBtn = bannerContainer.findViewById(R.id.bottom_btn);
        // Scales between 90% and 100% of full size around the view's center (pivot 0.5 of its own
        // width and height).
        Animation animation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        // A repeat count of -1 repeats forever; with REVERSE mode each 200 ms pass alternates
        // shrinking and growing, so the button pulses continuously.
        animation.setRepeatCount(-1);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200L);
        bannerInteractionBtn.setAnimation(animation);
        animation.start();
    }

    @Override
    public TextView getTitleView() {

        return null;
    }

    @Override
    public TextView getDescView() {

        return bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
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

        return bannerInteractionBtn;
    }

    @Override
    public ImageView getIconView() {

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {

        return bannerContainer.findViewById(R.id.advanced_view_container);
    }


    @Override
    public TextView getActionTextView() {

        return bannerContainer.findViewById(R.id.bottom_btn);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public int getImageStyle() {
        // Fixed image style value 1 for this layout, reported to the base class.
        return 1;
    }

    @Override
    public ImageView getImageView() {

        return null;
    }

    @Override
    public int getLayoutId() {

        return R.layout.yg_sdk_interction_style_11;
    }

    @Override
    public void setNativeDate(AdBaseView<?> NativeData) {
        super.setNativeDate(NativeData);

        // Super runs first, then the button text is overwritten with the description; with null
        // data the button keeps its previous text.
        if (NativeData != null) {
            bannerInteractionBtn.setText(NativeData.getDescription());
        }
    }
}
