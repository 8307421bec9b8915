/*
 * Binds the views of one native ad style to the BaseAdLayout contract. getLayoutId names the
 * layout, and every other getter looks up a child by id in the inherited bannerContainer, so each
 * lookup finds a view only when bannerContainer holds that layout's views. Nothing is cached; each
 * call searches again, and findViewById returns null for an id it cannot find. getActionView and
 * getActionTextView return the same tv_ad_btn view. getBannerContainer returns the fl_ad_img
 * child, not the bannerContainer field itself. initCloseButton builds on getBannerContainer, and
 * getLogoView always returns null because this layout supplies no logo view.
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

public class NativeAdViewHolder2 extends BaseAdLayout {
    public NativeAdViewHolder2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This resource decides which view ids exist for the lookups below. If it is switched to
        // another layout, each id must still be present there or the matching getter returns null.
        int btnImgId = R.layout.yg_sdk_native_ad_style_5;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnImgId;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The same child is looked up on every call; callers that need it repeatedly should keep
        // the returned reference.
        ImageView btnImgId = bannerContainer.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnImgId;
    }

    @Override
    public TextView getActionTextView() {

        long startTime = System.currentTimeMillis();
        // The view with id tv_ad_btn serves as the action text and is also returned by
        // getActionView, so styling it through either getter changes the same view.
        TextView btnImgId = bannerContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnImgId;
    }

    @Override
    public TextView getDescView() {

        long startTime = System.currentTimeMillis();
        // The description comes from the tv_ad_icon_name view, not from a separate description
        // field.
        TextView btnImgId = bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnImgId;
    }

    @Override
    @NonNull
    public View getActionView() {

        long startTime = System.currentTimeMillis();
        // The method is declared @NonNull, but the result is a plain findViewById result, so the
        // promise holds only if the layout contains tv_ad_btn.
        View btnImgId = bannerContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnImgId;
    }

    @Override
    public TextView getTitleView() {

        long startTime = System.currentTimeMillis();
        // The title text view is looked up by id tv_ad_title on every call.
        TextView btnImgId = bannerContainer.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnImgId;
    }

    @Override
    public ImageView getLogoView() {

        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers must handle the null logo view.
        return null;
    }

    @Override
    public ImageView getAdTagView() {

        long startTime = System.currentTimeMillis();
        // The ad tag view is looked up by id iv_tag on every call.
        ImageView btnImgId = bannerContainer.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnImgId;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();
        // Overrides the container getter with the inner image frame fl_ad_img. Code using
        // getBannerContainer gets this child, while the getters here keep searching the
        // bannerContainer field.
        ViewGroup btnImgId = bannerContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnImgId;
    }

    @Override
    public void initCloseButton() {

        long startTime = System.currentTimeMillis();
        // The close behaviour is attached to an ImageContainerView built around the fl_ad_img
        // frame returned above. The frame must exist when this runs, or a null is wrapped.
        setListener(new ImageContainerView(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {

        long startTime = System.currentTimeMillis();
        // Declared @Nullable, so a layout without fl_shake_group is allowed and callers must check
        // for null.
        ViewGroup btnImgId = bannerContainer.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnImgId;
    }

    @Override
    public View getCloseButton() {

        long startTime = System.currentTimeMillis();
        // The close button is looked up by id close_btn on every call.
        View btnImgId = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372666L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnImgId;
    }
}
