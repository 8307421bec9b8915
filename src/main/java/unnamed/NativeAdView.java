/*
 * Supplies the layout id and child views for one native ad style to BaseAdLayout. Each getter
 * looks up a view by resource id inside the inherited bannerContainer, so it returns null when
 * that id is absent there. getLogoView always returns null. getActionView returns the same view as
 * getActionTextView. initCloseButton builds an ImageContainerView around the view from
 * getBannerContainer and installs it with setListener.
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

public class NativeAdView extends BaseAdLayout {

    /**
     * Both arguments pass to BaseAdLayout unchanged, so any parent handling happens there.
     */
    public NativeAdView(Context context, ViewGroup customParent) {
        super(context, customParent);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The getters below depend on the ids inside this layout resource. Changing the layout
        // means keeping those ids or updating each lookup.
        int result = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looks up the title view by its id inside bannerContainer.
        TextView result = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // getDescView returns ad_subtitle while getDescriptionView returns discount_tag. These are
        // two distinct views despite the similar method names.
        TextView result = bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The main image for this style is the ad_icon view.
        ImageView result = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers of getLogoView must handle null.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Returns the same default_btn TextView as getActionTextView. The @NonNull promise holds
        // only while the layout contains that id.
        View result = getActionTextView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the advanced_view_container child rather than the bannerContainer field itself,
        // so the two names refer to different views.
        ViewGroup result = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable because findViewById returns null when the layout lacks fl_shake_group.
        ViewGroup result = bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close control is found by the close_btn id.
        View result = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // The ImageContainerView receives the advanced_view_container child found by
        // getBannerContainer, not bannerContainer. If that id is missing, it receives null.
        setListener(new ImageContainerView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
