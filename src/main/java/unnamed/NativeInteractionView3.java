/*
 * Binds a native interstitial ad to the layout yg_sdk_interction_style_2. Each override looks up
 * one child of bannerContainer by id, which gives the base class the title, description,
 * countdown, tag, image, action and close views. Each getter wraps its lookup in the same timing
 * check, which prints the elapsed milliseconds only when they pass a fixed threshold. No logo view
 * is supplied.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView3 extends BaseBannerAd {

    public NativeInteractionView3(Context ctx, ViewGroup bannerContainer) {
        super(ctx, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long bk = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no such id, and the cast passes
        // that null through.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.title);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        // The elapsed time is printed only when it is above this constant; the lookup result is
        // returned in every case.
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long bk = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.des);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getProgressTextView() {
        long bk = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long bk = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getActionView() {
        long bk = System.currentTimeMillis();
        // getActionTextView returns this same view, because the btn id serves as both the action
        // view and the action text. That view must therefore be a TextView, or the cast in
        // getActionTextView throws ClassCastException.
        View buttonView = bannerContainer.findViewById(R.id.btn);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getLogoView() {
        long bk = System.currentTimeMillis();
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no logo view, so null is returned.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long bk = System.currentTimeMillis();
        // Returns the inner child with the id banner_container_inner, not the bannerContainer
        // field itself.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.banner_container_inner);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionTextView() {
        long bk = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.btn);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long bk = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long bk = System.currentTimeMillis();
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports image style 1, whatever views are inflated.
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long bk = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.little_icon);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long bk = System.currentTimeMillis();
        // Every getter above looks up ids in this layout. A replacement layout must contain all of
        // those ids.
        int layoutId = R.layout.yg_sdk_interction_style_2;
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

}
