/*
 * Supplies the lock-screen ad layout to BaseAdLayout: its layout resource and the child views
 * found by id under the inherited bannerContainer. Apart from DefaultAdView, it returns real views
 * for the title, description, ad tag, close button and icon image, and only the logo getter
 * returns null. bannerContainer must already hold the inflated layout before any getter is called,
 * and an id missing from that layout makes its getter return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerAdView extends BaseAdLayout {

    public LockerAdView(Context context, ViewGroup adHost) {
        super(context, adHost);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title and description come from two separate views, so an ad can fill each one
        // independently.
        TextView view = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image comes from the layout; callers can still get null if the id is absent.
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getActionTextView, so the action view is always the text button found
        // there.
        TextView view = getActionTextView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // initCloseButton builds its ImageContainerView from this container, not from
        // bannerContainer.
        ViewGroup group = bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is called here, so its id must exist in the layout for the wrapper to
        // get a view.
        setListener(new ImageContainerView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close button is found by its own id, apart from the container passed to setListener.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The icon image view is returned for the ad's picture; it is null if the layout lacks the
        // id.
        ImageView view = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The lock-screen layout resource; every id used in this class must exist in it.
        int layoutId = R.layout.yg_sdk_native_ad_style_locker2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return layoutId;
    }
}
