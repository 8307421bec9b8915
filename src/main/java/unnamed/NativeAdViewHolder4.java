/*
 * Binds the views of one native ad layout for BaseAdLayout. It finds its parts by id inside the
 * inherited bannerContainer view. Every overridden method times its own body with
 * System.currentTimeMillis and prints the elapsed milliseconds with a decoded suffix only when the
 * gap is greater than a fixed threshold. The title comes from tv_ad_icon_name and the description
 * from tv_ad_title, and the action text reuses the description view. The close button, image and
 * logo getters return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder4 extends BaseAdLayout {

    public NativeAdViewHolder4(Context context, ViewGroup containerView) {
        super(context, containerView);
    }

    @Override
    public TextView getTitleView() {
        // The same start/end timing block wraps each override; changing the threshold means
        // editing every copy.
        long start = System.currentTimeMillis();
        TextView adIconNameView = bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long end = System.currentTimeMillis();
        if (end - start > 1710731372661L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adIconNameView;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView adTitleView = bannerContainer.findViewById(R.id.tv_ad_title);
        long end = System.currentTimeMillis();
        if (end - start > 1710731372661L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTitleView;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView adTagView = bannerContainer.findViewById(R.id.iv_tag);
        long end = System.currentTimeMillis();
        if (end - start > 1710731372661L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // The whole root container is the action view, so a click anywhere on the ad counts as the
        // action.
        View adRootView = bannerContainer;
        long end = System.currentTimeMillis();
        if (end - start > 1710731372661L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRootView;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // No logo view exists in this layout, so callers receive null.
        ImageView adLogoView = null;
        long end = System.currentTimeMillis();
        if (end - start > 1710731372661L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLogoView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // This local shadows the field, so the lookup goes through this.bannerContainer. The
        // method returns the fl_ad_img child, not the root view.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.fl_ad_img);
        long end = System.currentTimeMillis();
        if (end - start > 1710731372661L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getActionTextView() {
        long start = System.currentTimeMillis();
        // The action text and the description are one TextView, so text set through either getter
        // overwrites the other.
        TextView titleView = getDescView();
        long end = System.currentTimeMillis();
        if (end - start > 1710731372661L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public void initCloseButton() {
        long start = System.currentTimeMillis();
        // The listener wraps the fl_ad_img container returned by getBannerContainer, not the root
        // view.
        setListener(new ImageContainerView(getBannerContainer()));
        long end = System.currentTimeMillis();
        if (end - start > 1710731372661L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1710731372661L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close view is supplied; close handling goes through the listener that initCloseButton
        // sets.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1710731372661L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The layout resource whose ids the getters above look up.
        int adRootViewLayoutResId = R.layout.yg_sdk_native_ad_style_18;
        long end = System.currentTimeMillis();
        if (end - start > 1710731372661L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRootViewLayoutResId;
    }
}
