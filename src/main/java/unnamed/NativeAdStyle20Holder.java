/*
 * Maps one native ad layout onto the view slots a BaseAdLayout asks for. Only the image, action
 * target, inner image container and close button are looked up in bannerContainer. The title,
 * description, logo, icon and action text slots return null, so this style shows no text or logo.
 * initCloseButton gives the inner image container, with a corner radius from resources, to an
 * ImageContainerView listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle20Holder extends BaseAdLayout {

    public NativeAdStyle20Holder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long tm = System.currentTimeMillis();
        int ret;
        // The ids looked up by the getters below (iv_ad_icon, news_single_img, close_btn) must
        // exist in this layout.
        ret = R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372662L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getImageView() {
        long tm = System.currentTimeMillis();
        ImageView ret;
        // The ad's image is the view with the icon id in this layout, while getIconView returns
        // null.
        ret = bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372662L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDescView() {
        long tm = System.currentTimeMillis();
        TextView ret;
        // This style has no description view, so callers must accept null here and from the other
        // null-returning getters.
        ret = null;
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372662L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getLogoView() {
        long tm = System.currentTimeMillis();
        ImageView ret;
        ret = null;
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372662L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @NonNull
    @Override
    public View getActionView() {
        long tm = System.currentTimeMillis();
        View ret;
        // The whole container is returned rather than a button, so a tap anywhere on the ad counts
        // as the action. The NonNull promise holds only while bannerContainer is set.
        ret = bannerContainer;
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372662L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getTitleView() {
        long tm = System.currentTimeMillis();
        TextView ret;
        ret = null;
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372662L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long tm = System.currentTimeMillis();
        ImageView ret;
        ret = null;
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372662L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long tm = System.currentTimeMillis();
        ViewGroup ret;
        // An inner view, distinct from the bannerContainer field; initCloseButton passes this one
        // to ImageContainerView.
        ret = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372662L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getActionTextView() {
        long tm = System.currentTimeMillis();
        TextView ret;
        ret = null;
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372662L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void initCloseButton() {
        long tm = System.currentTimeMillis();
        // The corner radius is read in pixels from the style-15 dimension resource, which this
        // style reuses.
        setListener(new ImageContainerView(this.getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372662L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long tm = System.currentTimeMillis();
        View ret;
        // Looked up by id inside bannerContainer; null if the layout has no view with that id.
        ret = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372662L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
