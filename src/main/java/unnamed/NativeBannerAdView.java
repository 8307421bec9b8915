/*
 * Binds a banner-style native ad layout to its child views for the BaseAdLayout base class.
 * getLayoutId names the layout resource. Each getter looks up a child of the inherited
 * bannerContainer by resource id on every call rather than caching it, and gets null when the id
 * is missing from that container's view tree. getActionView returns the same button as
 * getActionTextView, getLogoView always returns null, and initCloseButton does nothing, so the
 * close view is only located by getCloseButton. setNativeDate defers entirely to the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerAdView extends BaseAdLayout  {

    /**
     * Passes both arguments straight to BaseAdLayout; bannerContainer, which every lookup here
     * searches, is a field of that base class.
     */
    public NativeBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
      
        // findViewById searches the container's whole subtree on each call and returns null when
        // no view carries this id.
        final TextView textView = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
      
        final TextView textView = bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
      
        final ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
      
        // Reuses getActionTextView, so the action view and the labelled button are one object; the
        // @NonNull promise holds only if the layout contains the btn id.
        final View button = getActionTextView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
      
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers of getLogoView must accept null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
      
        // Returns the base-class container itself, the root that all the id lookups above search.
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
      
        final TextView btn = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * Does no setup; the close view is only found on demand by getCloseButton.
     */
    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
      
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
      
        final View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
      
        final ImageView icon = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
      
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Resource inflated for this style; every id the getters look up must exist in it or that
        // getter returns null.
        return R.layout.yg_sdk_native_ad_style_no_banner;
    }

    @Override
    public void setNativeDate(AdBaseView<?> nativeView) {
        long startTime = System.currentTimeMillis();
      
        // Adds nothing beyond the base implementation apart from the timing guard.
        super.setNativeDate(nativeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
