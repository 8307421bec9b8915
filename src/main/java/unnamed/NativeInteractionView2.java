/*
 * Supplies the views of an interstitial native ad to the BaseBannerAd base class, using layout
 * yg_sdk_interction_style_4. Each getter looks up one id inside the inherited bannerContainer with
 * findViewById, so the base class gets null for any id that the layout lacks. setNativeDate lets
 * the base class bind the ad first and then loads the ad's image into the logo view. Every method
 * also times its body with System.currentTimeMillis and prints the elapsed value, followed by a
 * decoded suffix, only when it exceeds a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插页式广告
 */
public class NativeInteractionView2 extends BaseBannerAd {
    /**
     * Passes both arguments to BaseBannerAd; every lookup below searches within the inherited
     * bannerContainer.
     */
    public NativeInteractionView2(Context context, ViewGroup bannerRootView) {
        super(context, bannerRootView);
    }

    /**
     * Resolved from R.id.title; the result is null if the inflated layout has no view with that
     * id.
     */
    @Override
    public TextView getTitleView() {
        // start and elapsed bracket only the findViewById call, so the printed value is the lookup
        // time alone; the same pattern repeats in each method below.
        long start = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The view at R.id.native_interction_countdown_text is the one handed back as the progress
     * text.
     */
    @Override
    public TextView getProgressTextView() {
        long start = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public View getActionView() {
        long start = System.currentTimeMillis();
        View result = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The logo slot is R.id.banner_2, not R.id.little_icon; setNativeDate loads the ad image into
     * this view.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the nested banner_container group found inside the bannerContainer field, not the
     * field itself.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same lookup as getActionView. The view behind R.id.btn must be a TextView, or the return
     * fails with ClassCastException.
     */
    @Override
    public TextView getActionTextView() {
        long start = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View result = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the fixed value 1 for every ad; no lookup happens, so the timed span is empty.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * R.id.little_icon is the image slot, separate from the logo view at R.id.banner_2.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every id looked up above must exist in this layout for the getters to return views.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int result = com.talratra.guang.R.layout.yg_sdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * super.setNativeDate runs first, then the logo view is fetched again and bound through
     * ImageViewTarget; the elapsed time here covers both steps.
     */
    @Override
    public void setNativeDate(AdBaseView<?> ad) {
        long start = System.currentTimeMillis();
        super.setNativeDate(ad);
        ImageView adImg =getLogoView();
        // Skips binding when the layout has no R.id.banner_2, instead of handing null to
        // ImageViewTarget.
        if (adImg!=null){
            new ImageViewTarget(adImg).onBindData(ad);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
