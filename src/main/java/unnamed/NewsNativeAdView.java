/*
 * Maps each view slot that BaseAdLayout asks for onto a child found under the inherited
 * bannerContainer, or onto null where this layout has no such view. The title, ad tag, close
 * button and single-image container come from findViewById lookups. The whole bannerContainer
 * serves as the action view. initCloseButton wraps the image container with this style's corner
 * size and hands the wrapper to setListener.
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
 * 样式 25 的布局
 */
public class NewsNativeAdView extends BaseAdLayout {

    public NewsNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * This style has no description view, so the slot is null.
     */
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        // findViewById returns null if no child under bannerContainer has this id.
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getActionView() {
        long start = System.currentTimeMillis();
        // Unlike the other getters, this returns bannerContainer itself rather than a looked-up
        // child, which keeps the @NonNull result non-null.
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * This style has no logo view, so the slot is null.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The method and the field differ: this returns the news_single_img child, while the field
        // bannerContainer is the outer view it is searched in.
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * There is no separate action text view in this style.
     */
    @Override
    public TextView getActionTextView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initCloseButton() {
        long start = System.currentTimeMillis();
        // getBannerContainer() is called here, so the wrapped view is the image child, not the
        // field; getDimensionPixelSize gives the corner size in whole pixels.
        setListener(new ImageContainerView(getBannerContainer(),
                bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // Close button found by id; null if the layout lacks it.
        View view = bannerContainer.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Resource id of the style 25 layout, reported to the base class.
        int layoutResId = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }
}
