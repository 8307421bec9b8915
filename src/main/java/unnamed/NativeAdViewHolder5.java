/*
 * Binds a native feed ad to the yg_sdk_native_ad_style_7 layout by overriding BaseAdLayout hooks
 * that resolve each ad element from a view ID under the inherited bannerContainer. Each getter
 * depends on its ID existing there, since findViewById yields null otherwise. The same tv_ad_btn
 * view serves as both action text and action view, no logo view is provided, and the fl_ad_img
 * group acts as banner container and as the target wrapped for the close listener.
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

/**
 * 信息流广告布局
 */
public class NativeAdViewHolder5 extends BaseAdLayout {

    public NativeAdViewHolder5(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();

        // Changing this layout requires every ID used below to exist in the new one; findViewById
        // returns null for a missing ID.
        int layoutId = R.layout.yg_sdk_native_ad_style_7;

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        long j = System.currentTimeMillis();

        // All lookups search under the inherited bannerContainer view rather than the activity
        // window.
        ImageView imageView = bannerContainer.findViewById(R.id.iv_ad_icon);

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getCloseButton() {
        long j = System.currentTimeMillis();

        View view = bannerContainer.findViewById(R.id.close_btn);

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372667L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long j = System.currentTimeMillis();

        // The description slot is the icon-name text view tv_ad_icon_name.
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_icon_name);

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long j = System.currentTimeMillis();

        TextView textView = bannerContainer.findViewById(R.id.tv_ad_title);

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getActionTextView() {
        long j = System.currentTimeMillis();

        // getActionView below resolves the same tv_ad_btn view, so the action text and the click
        // target are one widget.
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_btn);

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long j = System.currentTimeMillis();

        // The ad tag image comes from iv_tag, separate from the iv_ad_icon icon returned by
        // getImageView.
        ImageView imageView = bannerContainer.findViewById(R.id.iv_tag);

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getActionView() {
        long j = System.currentTimeMillis();

        // Marked @NonNull, which holds only while the layout contains tv_ad_btn.
        View btn = bannerContainer.findViewById(R.id.tv_ad_btn);

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public ImageView getLogoView() {
        long j = System.currentTimeMillis();

        // This layout provides no logo view, so callers always get null here.
        long time = System.currentTimeMillis() - j;
        if (time > 1710731372666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();

        // Despite the name, this returns the inner fl_ad_img group, not the bannerContainer field
        // itself.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.fl_ad_img);

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initCloseButton() {
        long j = System.currentTimeMillis();

        // Wraps the fl_ad_img group from getBannerContainer in an ImageContainerView and registers
        // that with setListener.
        setListener(new ImageContainerView(getBannerContainer()));

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup getShakeLayerParent() {
        long j = System.currentTimeMillis();

        // Annotated @Nullable: returns null when the layout lacks fl_shake_group, so callers must
        // check.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.fl_shake_group);

        long time = System.currentTimeMillis() - j;
        if (time > 1710731372667L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

}
