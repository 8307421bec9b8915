/*
 * Supplies a BaseAdLayout subclass with its layout resource and the child views it exposes, all
 * looked up under the inherited bannerContainer field. Title, close button and the news_single_img
 * frame are found by id inside that container, while the container itself serves as the action
 * view. The description, icon, logo and action-text getters return null, so this layout provides
 * none of those views. initCloseButton builds on getBannerContainer, so the ids it looks up must
 * exist in the inflated layout before it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends BaseAdLayout {
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so callers get no description view from this layout.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById returns null when news_title is absent, so the cast passes null through
        // rather than failing.
        TextView r = (TextView) bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // The whole root container, not the news_single_img frame from getBannerContainer, is
        // handed out as the action view, so the action area covers the full layout.
        ViewGroup r = bannerContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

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
        // Unlike the bannerContainer field, this returns the news_single_img child inside it;
        // callers of this method get the inner frame, not the root.
        ViewGroup r = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout resource whose views the getters in this class look up by id.
        int r = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public NewsSingleImageAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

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
        // Calls getBannerContainer, so the news_single_img frame is what gets wrapped; if that id
        // is missing, findViewById yields null and null is passed to ImageContainerView.
        setListener(new ImageContainerView(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // Searches the whole root container for close_btn and returns null if the layout has no
        // such view.
        View r = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
