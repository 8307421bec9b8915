/*
 * Banner ad layout that resolves its parts by id inside the inherited bannerContainer, built by
 * BaseAdLayout from the layout that getLayoutId returns. The constructor styles an optional
 * marquee view by style code and hides it until setInteractionEnabled shows it. The description,
 * logo and image getters return null, so this layout supplies none of those parts, and both action
 * getters return the same button view. Each method times its body with currentTimeMillis and
 * prints the cost only when it exceeds a fixed constant.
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

public class BannerAdView extends BaseAdLayout {

    private final View marqueeView;

    /**
     * bannerContainer must already be filled by the super call, because the marquee lookup runs
     * right after it.
     */
    public BannerAdView(Context context, ViewGroup container, int marqueeViewStyle) {
        super(context, container);
        this.marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (null != marqueeView) {
            // The cast assumes the view with this id is an AdMarqueeView; a different view type
            // would throw here.
            AdMarqueeView AdMarqueeView = (AdMarqueeView) marqueeView;
            AdMarqueeView.setAdMarqueeViewStyle(marqueeViewStyle);
            // Style 2 sets a single color pair, style 3 sets two three-color arrays, and any other
            // code only sets the style.
            if (marqueeViewStyle == 2) {
                AdMarqueeView.setColors(new int[]{-25423, -25423});
            } else if (marqueeViewStyle == 3) {
                AdMarqueeView.setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }
            // Kept hidden until setInteractionEnabled reveals it.
            ViewUtils.hideView(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long begin = System.currentTimeMillis();
        TextView titleView = bannerContainer.findViewById(R.id.tv_ad_title);
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.fl_ad_img);
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getActionTextView() {
        long begin = System.currentTimeMillis();
        TextView actionViewTxt = bannerContainer.findViewById(R.id.tv_ad_btn);
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionViewTxt;
    }

    @Override
    public void initCloseButton() {
        long begin = System.currentTimeMillis();
        // The close handling is built around the image group, so it gets null if the layout lacks
        // that id.
        setListener(new ImageContainerView(getBannerContainer()));
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getAdTagView() {
        long begin = System.currentTimeMillis();
        ImageView adSign = bannerContainer.findViewById(R.id.iv_tag);
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSign;
    }

    @Override
    public View getCloseButton() {
        long begin = System.currentTimeMillis();
        View closeButton = bannerContainer.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    /**
     * Every id looked up by the other getters is searched inside this layout; a missing id makes
     * that getter return null.
     */
    @Override
    public int getLayoutId() {
        long begin = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_native_ad_style_10;
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @NonNull
    @Override
    public View getActionView() {
        long begin = System.currentTimeMillis();
        View actionButton = bannerContainer.findViewById(R.id.tv_ad_btn);
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }

    @Override
    public void setInteractionEnabled(boolean deviceFlag) {
        long begin = System.currentTimeMillis();
        // The base behaviour runs first, then the marquee is made visible.
        super.setInteractionEnabled(deviceFlag);
        ViewUtils.showView(marqueeView);

        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        long begin = System.currentTimeMillis();
        ViewGroup shakeLayerParent = bannerContainer.findViewById(R.id.fl_shake_group);
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1710731372659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeLayerParent;
    }
}
