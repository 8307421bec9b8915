/*
 * Binds the views of one fixed native ad layout for the base layout class: getLayoutId gives the
 * layout resource, and each getter looks up one child by id under the bannerContainer field from
 * the base class and returns it cast to the type the base expects. Nothing is cached, so each call
 * repeats its lookup. An id that is not found gives null from findViewById, while a view of
 * another type makes the cast throw. getActionView reuses getActionTextView, getLogoView always
 * returns null, and initCloseButton hands the inner container from getBannerContainer to
 * setListener.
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
 * @Description: 默认的容器布局构建
 */
public class NativeAdViewBinder extends BaseAdLayout {

    /**
     * Passes the context and view straight to the base class; this class declares no fields of its
     * own.
     */
    public NativeAdViewBinder(Context context, ViewGroup view) {
        super(context, view);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The same resource id is returned on every call, whatever the instance.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The TextView cast throws ClassCastException if the view under this id has another type.
        TextView titleView = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description here comes from the subtitle id, while getDescriptionView below reads a
        // different id, discount_tag; keep the two apart when editing the layout.
        TextView subtitleView = (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getActionTextView, so the action view and the action text view are the same
        // default_btn view; changing that id changes both.
        TextView clickView = getActionTextView();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This binder supplies no logo view, and callers get null on every call.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The local name shadows the field: the search runs inside this.bannerContainer and
        // returns its advanced_view_container child, a different view from the field itself.
        ViewGroup bannerContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        TextView buttonView = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // The wrapper is built around the inner advanced_view_container from getBannerContainer,
        // not around the bannerContainer field, and a null lookup result is passed in unchanged.
        setListener(new ImageContainerView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return: 摇一摇区域的父容器
     */
    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        long startTime = System.currentTimeMillis();
        // Returns null when the layout has no fl_shake_group child, which the @Nullable on this
        // method allows.
        ViewGroup shakeGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeGroup;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Kept as a plain View, so this lookup has no cast that could throw.
        View closeButton = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // Reads the discount_tag id rather than the subtitle id that getDescView uses.
        TextView descriptionView = (TextView) bannerContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The ad_icon view serves as the ad's image view.
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

}
