/*
 * Builds an interstitial-style ad view on top of BaseBannerAd. The constructor starts looping
 * animations on a rotating background and a pulsing action button found in bannerContainer. The
 * getters hand the base class this layout's views, with null for the title and logo it lacks.
 * setNativeDate copies the ad's description onto the button, and initListener attaches a
 * CountdownTextHandler that writes each countdown tick into the countdown text view and hides it
 * once the count drops below zero.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告样式
 */
public class BaiduInteractionStyleView extends BaseBannerAd {

    /**
     * Looked up once in the constructor and reused as both the action view and the action text
     * view; it stays null if the layout has no ad_btn view.
     */
    private TextView adButton;

    public BaiduInteractionStyleView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);

        View bgView = bannerContainer.findViewById(R.id.light_bg);
        if (bgView != null) {
            // Spins the light background a full turn around its own centre every 3000 ms, forever,
            // at constant speed; this is skipped when the layout has no light_bg view.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            bgView.startAnimation(rotateAnimation);
        }

        adButton = bannerContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Pulses the button between 70% and 105% of its size around its centre; REVERSE with
            // INFINITE repeats makes each 200 ms pass grow and then shrink in turn.
            ScaleAnimation animation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(200);
            adButton.setAnimation(animation);
            animation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        // The layout has no title view, and getLogoView likewise returns null.
        return null;
    }

    @Override
    public TextView getDescView() {
        return bannerContainer.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getProgressTextView() {
        return bannerContainer.findViewById(R.id.countdown_tv);
    }

    @Override
    public ImageView getAdTagView() {
        return bannerContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @NonNull
    @Override
    public View getActionView() {
        return adButton;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.banner_container);
    }

    @Override
    public void initListener() {
        // Ties the countdown handler to the same countdown_tv view that getProgressTextView
        // returns.
        setListener(new CountdownTextHandler(getProgressTextView()));
    }

    @Override
    public TextView getActionTextView() {
        return adButton;
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_5;
    }

    @Override
    public void setNativeDate(AdBaseView<?> nativeResponse) {
        super.setNativeDate(nativeResponse);

        String adText = nativeResponse.getDescription();
        // Only descriptions longer than two characters are copied onto the button; shorter or null
        // ones leave the layout's own button text in place.
        if (adButton != null && adText != null && adText.length() > 2) {
            adText = nativeResponse.getDescription().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Drops one trailing newline, so a six-letter label followed by a newline keeps just
            // the six letters; only the last newline is removed even if several trail.
            if (adText.lastIndexOf("\n") == adText.length() - 1){
                adText = adText.substring(0, adText.length() - 1);
            }

            adButton.setText(adText);
        }
    }

    public static class CountdownTextHandler extends TextViewRef{

        public CountdownTextHandler(TextView textView) {
            super(textView);
        }

        @Override
        public void onProgress(int countDown) {
            TextView textView = getView();
            if (textView != null) {
                // Each tick formats countDown into a decoded pattern, and the result is parsed as
                // HTML before display.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countDown)));
            }
            // Once the count drops below zero the view is hidden; a count of 0 is still shown.
            if (countDown < 0) {
                ViewUtils.hideView(textView);
            }
        }
    }
}
