/*
 * Builds an ad view on top of BaseBannerAd and hands the base class the child views it needs, each
 * found by id inside the inherited bannerContainer. The constructor starts two endless animations,
 * a slow spin on a light background and a fast pulse on the action button, and keeps that button
 * for getActionView. Title, icon and action-text getters return null. initListener attaches a
 * CountdownTextUpdater to the countdown text, so progress values from the base class rewrite that
 * text and hide it once the value goes negative. It relies on super() having set bannerContainer
 * before any lookup runs.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends BaseBannerAd {
    /**
     * Kept so getActionView returns the same view that carries the pulse animation; it stays null
     * when the layout has no ad_btn.
     */
    private TextView adButton;

    public InteractionAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // A missing light_bg is allowed; the spin is then skipped.
        View findViewById = bannerContainer.findViewById(R.id.light_bg);
        if (findViewById != null) {
            // Type 1 is Animation.RELATIVE_TO_SELF, so the pivot is the view's own center (0.5,
            // 0.5); a linear turn of 360 degrees over 3000 ms gives a steady 120 degrees per
            // second, and repeat count -1 repeats it forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            findViewById.startAnimation(rotateAnimation);
        }
        this.adButton = (TextView) bannerContainer.findViewById(R.id.ad_btn);
        if (this.adButton != null) {
            // Scales from 70% to 105% around the view's center; repeat mode 2 is REVERSE, so with
            // 200 ms per leg one grow-and-shrink pulse takes 400 ms and repeats forever.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setRepeatMode(2);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // The animation is attached with setAnimation and then started, so it begins on the
            // next frame the button draws.
            this.adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById gives null when ad_des is absent, and the cast throws ClassCastException if
        // that id belongs to a view that is not a TextView.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.ad_des);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getProgressTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same view is what initListener hands to the countdown updater.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.countdown_tv);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands back the animated button found in the constructor, so clicks land on the pulsing
        // view.
        TextView textView = this.adButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        // Returns null because this layout has no icon view.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up a child whose id is banner_container inside the bannerContainer field; the
        // result is that inner view, not the field itself.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.banner_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // getProgressTextView runs once here, so the updater keeps whatever countdown_tv view
        // exists at this moment.
        setListener(new CountdownTextUpdater(getProgressTextView()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionTextView() {
        // Returns null because the action button's text is not exposed separately.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = bannerContainer.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public int getImageStyle() {
        // Fixed at 1 for every instance of this view.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Names the layout resource this view uses.
        int yg_sdk_interction_style_7 = R.layout.yg_sdk_interction_style_7;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372657L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_7;
    }

    /**
     * Turns each progress value into text on the wrapped TextView, read back through getView().
     */
    public static class CountdownTextUpdater extends TextViewRef {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onProgress(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // The decoded pattern is formatted with i as its single Integer argument and
                // parsed as HTML, so markup in the pattern shows as styling.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i))));
            }
            // A negative value hides the countdown; the text is set first, so the negative number
            // is written just before the view is hidden.
            if (i < 0) {
                ViewUtils.hideView(textView);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372656L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
