/*
 * News-style native ad layout built from R.layout.yg_sdk_native_ad_style_13 that exposes only a
 * title and a single image area. Its getters look views up inside the inherited bannerContainer.
 * The description, icon, logo, action text and close button getters return null, so callers get no
 * such views from this layout. The image container also serves as the action view and hosts the
 * ImageContainerView set up in initCloseButton.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerAd extends BaseAdLayout {

    public NewsBannerAd(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long start;
        start = System.currentTimeMillis();
        try {
            // findViewById returns null when the inflated layout has no news_title view.
            return bannerContainer.findViewById(R.id.news_title);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372660L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescView() {
        long start;
        start = System.currentTimeMillis();
        try {
            // This layout provides no description view.
            return null;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372660L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long start;
        start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372660L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long start;
        start = System.currentTimeMillis();
        try {
            // Returns the image container from getBannerContainer, so one view serves as both the
            // action view and the image area.
            return getBannerContainer();
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372660L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long start;
        start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372660L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start;
        start = System.currentTimeMillis();
        try {
            // This override returns a child of the bannerContainer field, not the field itself;
            // getTitleView searches the field directly.
            return bannerContainer.findViewById(R.id.news_single_img);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372660L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getActionTextView() {
        long start;
        start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372660L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initCloseButton() {
        long start;
        start = System.currentTimeMillis();
        try {
            // Passes an ImageContainerView over the image container to setListener, with no scale
            // mode applied.
            setListener(new ImageContainerView(getBannerContainer()));
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372660L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        long start;
        start = System.currentTimeMillis();
        try {
            // This layout has no close button, so null is returned.
            return null;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372660L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutId() {
        long start;
        start = System.currentTimeMillis();
        try {
            // The id lookups in this class expect news_title and news_single_img; if the layout
            // lacks them, getTitleView and getBannerContainer return null.
            return R.layout.yg_sdk_native_ad_style_13;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372660L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
