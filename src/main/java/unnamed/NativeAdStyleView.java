/*
 * Native ad layout built on yg_sdk_native_ad_style_19. The base layout's bannerContainer is
 * searched by id for the image frame, title and tag views. Icon, description, logo and close views
 * are returned as null, so callers of these getters must handle null. The whole bannerContainer
 * serves as the action view. initCloseButton wraps the image frame in an ImageContainerView sized
 * by a corner dimension and registers it through setListener.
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
 * 原生广告样式
 */
public class NativeAdStyleView extends BaseAdLayout {

    public NativeAdStyleView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The ad image frame inside the inflated layout, not bannerContainer itself; findViewById
        // returns null when the id is absent.
        ViewGroup container = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372662L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372662L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        // The whole container is returned, so the action target covers the full ad rather than a
        // single button.
        return bannerContainer;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372662L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        // This style has no close button; callers must accept null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372662L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        // No icon view in this layout.
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Title lookup; null if the layout lacks tv_ad_title.
        TextView titleView = bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372662L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView textView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372662L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        // Neither description getter has a view in this layout.
        return textView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372662L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // Tag image found in the same container as the title.
        ImageView tagView = bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372662L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        return tagView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372662L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        // No logo view in this style.
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372662L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        // The layout whose ids the getters above search for; changing it requires keeping
        // fl_ad_img, tv_ad_title and iv_tag.
        return R.layout.yg_sdk_native_ad_style_19;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer searches bannerContainer, so the layout must already be inflated; the
        // corner size is read in pixels from the dimen resource.
        ImageContainerView cornerContainer = new ImageContainerView(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        // The wrapped image frame is passed to the base class, not a close button, since
        // getCloseButton is null.
        setListener(cornerContainer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372662L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
    }
}
