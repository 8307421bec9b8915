/*
 * Builds a banner ad layout around a scrolling marquee view. The constructor looks up the marquee
 * in the container set up by the superclass, styles it by the given style number and hides it. It
 * stays hidden until setInteractionEnabled shows it. The other overrides answer the base layout's
 * queries by looking up child views by resource id in bannerContainer. They return null for the
 * description, icon and image slots, which this layout has no view for. getBannerContainer returns
 * an inner image frame rather than the outer container, and initCloseButton passes that frame to
 * setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class AdMarqueeBannerView2 extends BaseAdLayout {

    /**
     * Kept as a plain View and cast to AdMarqueeView at each use. It is null when the layout has
     * no view with this id; setInteractionEnabled then passes null to ViewUtils.showView.
     */
    private final View adMarqueeView;

    public AdMarqueeBannerView2(Context context, ViewGroup viewGroup, int adStyle) {
        super(context, viewGroup);
        // This lookup runs right after super, so the superclass constructor must already have set
        // bannerContainer.
        adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(adStyle);
            // Style 2 sets one pair of identical colors, and style 3 passes two three-color arrays
            // to setMultiColors. Any other style gets no color call beyond setAdMarqueeViewStyle.
            if (adStyle == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xffffcc00, 0xffffcc00});
            } else if (adStyle == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xffff639f, 0xfff74dff, 0xff9471fd}, new int[]{0xffa4f4ab, 0xfff3ff32, 0xffffa85f});
            }
            // The marquee starts hidden; setInteractionEnabled is the only place in this class
            // that shows it again.
            ViewUtils.hideView(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no description view, so callers of this getter must handle null.
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This uses the same id as getActionTextView, so the action view and the action text view
        // are the same TextView.
        View findViewById = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getActionTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setInteractionEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the enable state first. The marquee is then shown whether enabled
        // is true or false.
        super.setInteractionEnabled(enabled);
        ViewUtils.showView(adMarqueeView);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no icon slot in this layout, so the result is always null.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // This returns the image frame inside the bannerContainer field, not the field itself. Any
        // caller of getBannerContainer, including initCloseButton, gets this inner frame.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no image slot either; ad imagery goes into the frame returned by
        // getBannerContainer.
        return null;
    }

    @Override
    public void initCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is built on the fl_ad_img frame returned by the override above, which is null if
        // the layout lacks that id.
        ImageContainerView imageContainerView = new ImageContainerView(getBannerContainer());
        setListener(imageContainerView);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result may be null, as the @Nullable on this override allows, when the layout has no
        // shake group frame.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id that this class looks up is searched for in the inflated container, so a
        // replacement layout must keep those ids for the getters to find views.
        int i = R.layout.yg_sdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each getter looks its view up again on every call. Only the marquee view is stored in a
        // field.
        View findViewById = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }
}
