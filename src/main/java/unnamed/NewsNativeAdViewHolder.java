/*
 * Binds a native news ad to a fixed layout resource. Each getter looks up a child of the inherited
 * bannerContainer by resource id, so bannerContainer must be set, and findViewById returns null
 * for any id not found under it. The title, description and action lookups return TextViews. Logo,
 * icon and close button are always null. The action view is the same tv_btn TextView as the action
 * text view, and the close setup wraps the image area that getBannerContainer returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdViewHolder extends BaseAdLayout {
    public NewsNativeAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescView() {
        long _enter123 = System.currentTimeMillis();
        // The cast throws ClassCastException if news_info in the layout is not a TextView; a
        // missing id yields null instead.
        TextView _ret123 = (TextView) bannerContainer.findViewById(R.id.news_info);
        long _dur123 = System.currentTimeMillis() - _enter123;
        if (_dur123 > 1710731372660L) {
            System.out.println(_dur123 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _ret123;
    }

    @Override
    public TextView getTitleView() {
        long _enter124 = System.currentTimeMillis();
        TextView _ret124 = (TextView) bannerContainer.findViewById(R.id.news_title);
        long _dur124 = System.currentTimeMillis() - _enter124;
        if (_dur124 > 1710731372660L) {
            System.out.println(_dur124 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _ret124;
    }

    @Override
    public ImageView getLogoView() {
        long _enter125 = System.currentTimeMillis();
        long _dur125 = System.currentTimeMillis() - _enter125;
        if (_dur125 > 1710731372660L) {
            System.out.println(_dur125 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This layout has no logo, so callers always receive null and must handle it.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long _enter126 = System.currentTimeMillis();
        // Delegates so that the action view and the action text view are one object, the tv_btn
        // TextView.
        View _ret126 = getActionTextView();
        long _dur126 = System.currentTimeMillis() - _enter126;
        if (_dur126 > 1710731372660L) {
            System.out.println(_dur126 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _ret126;
    }

    @Override
    public ImageView getIconView() {
        long _enter127 = System.currentTimeMillis();
        long _dur127 = System.currentTimeMillis() - _enter127;
        if (_dur127 > 1710731372660L) {
            System.out.println(_dur127 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _enter128 = System.currentTimeMillis();
        // Despite the name, this returns the news_single_img child rather than the inherited
        // bannerContainer field itself, and that child is what initCloseButton wraps.
        ViewGroup _ret128 = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long _dur128 = System.currentTimeMillis() - _enter128;
        if (_dur128 > 1710731372660L) {
            System.out.println(_dur128 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _ret128;
    }

    @Override
    public TextView getActionTextView() {
        long _enter129 = System.currentTimeMillis();
        TextView _ret129 = (TextView) bannerContainer.findViewById(R.id.tv_btn);
        long _dur129 = System.currentTimeMillis() - _enter129;
        if (_dur129 > 1710731372660L) {
            System.out.println(_dur129 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _ret129;
    }

    @Override
    public void initCloseButton() {
        long _enter130 = System.currentTimeMillis();
        // Wraps the news_single_img container with flag true and passes it to setListener;
        // getCloseButton still returns null.
        setListener(new ImageContainerView(getBannerContainer(), true));
        long _dur130 = System.currentTimeMillis() - _enter130;
        if (_dur130 > 1710731372660L) {
            System.out.println(_dur130 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public View getCloseButton() {
        long _enter131 = System.currentTimeMillis();
        long _dur131 = System.currentTimeMillis() - _enter131;
        if (_dur131 > 1710731372660L) {
            System.out.println(_dur131 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long _enter132 = System.currentTimeMillis();
        // This is the layout whose ids every getter above looks up.
        int _ret132 = R.layout.yg_sdk_native_ad_style_12;
        long _dur132 = System.currentTimeMillis() - _enter132;
        if (_dur132 > 1710731372660L) {
            System.out.println(_dur132 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _ret132;
    }
}
