/*
 * Binds an ad layout whose bottom button pulses endlessly and serves as the clickable view. The
 * constructor finds that button once and starts a scale animation on it; the getters then look up
 * title, subtitle, countdown text, ad tag, icon, default button, close button and media container
 * by id inside bannerContainer, with only the logo slot returning null. setNativeDate lets the
 * base class bind the ad first and then copies the ad's description onto the pulsing button. Each
 * method times its own body and prints only when the elapsed time passes a fixed threshold.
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

/**
 * 带有动画的布局
 */
public class AnimatedAdLayout extends BaseBannerAd {

    /**
     * Looked up once in the constructor and reused by getActionView and setNativeDate, so neither
     * searches the view tree again.
     */
    private final TextView bottomButton;

    public AnimatedAdLayout(Context context, ViewGroup layout) {
        super(context, layout);
        // The bottom_btn view must exist and be a TextView: a missing id gives null here, and the
        // setAnimation call below then throws a NullPointerException.
        this.bottomButton = (TextView) bannerContainer.findViewById(R.id.bottom_btn);
        // Scales both axes from 0.9 to 1.05 with the pivot at the view's own centre (0.5 and 0.5
        // relative to itself), so the button swells and shrinks in place instead of drifting
        // toward a corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE together with INFINITE repeats plays 0.9 to 1.05 over 200 ms, then 1.05 back to
        // 0.9 over 200 ms, so one full pulse takes 400 ms and the cycle never stops on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        bottomButton.setAnimation(scaleAnimation);
        // setAnimation only attaches the animation to the view; start marks it to begin, so the
        // pulse runs from construction onward.
        scaleAnimation.start();
    }

    // 标题文字控件
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 描述文字控件
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getProgressTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Countdown text slot, which only this layout fills among those shown.
        TextView view = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 广告标签图标
    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 用于点击的view
    @NonNull
    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The pulsing bottom button, not R.id.default_btn, is the click target; getActionTextView
        // returns that separate default button instead.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view; it is the only getter here that returns null.
        return null;
    }

    // 素材容器
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the advanced_view_container child; the bannerContainer field itself is the root
        // that every lookup in this class searches.
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    // 点击按钮
    @Override
    public TextView getActionTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // A different view from bottomButton, so text bound to the action text slot does not
        // replace the description shown on the pulsing button.
        TextView view = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 关闭按钮
    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 图片样式
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout always reports image style 1.
        return 1;
    }

    // 广告图标
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resource id of the layout used by this animated variant.
        int layoutResId = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public void setNativeDate(AdBaseView<?> nativeDate) {
        long currentTimeMillis = System.currentTimeMillis();
        // super runs first, so the description written below comes after whatever the base class
        // binds.
        super.setNativeDate(nativeDate);
        // A null ad is still passed to super, but the button then keeps whatever text it already
        // had.
        if (nativeDate != null) {
            bottomButton.setText(nativeDate.getDescription());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
