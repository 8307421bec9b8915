/*
 * Describes a native ad's rendering style: a layout id, a banner container and the optional
 * widgets that a renderer fills through setNativeDate. Every widget getter defaults to null, so an
 * implementation overrides only the views its layout has. The visibility helpers pass those views
 * on to ViewUtils.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 原生广告的渲染样式：布局里各个控件，以及把广告数据显示进去
 */
public interface AdView2 {

    Context getContext();

    // 0：没有自己的布局（包着别的样式时）
    default int getLayoutId() {
        return 0;
    }

    ViewGroup getBannerContainer();

    void setNativeDate(AdBaseView<?> adView);

    default TextView getTitleView() {
        return null;
    }

    default TextView getDescView() {
        return null;
    }

    default TextView getSubTitleView() {
        return null;
    }

    default TextView getActionTextView() {
        return null;
    }

    default ImageView getIconView() {
        return null;
    }

    default ImageView getImageView() {
        return null;
    }

    default ImageView getLogoView() {
        return null;
    }

    default ImageView getAdTagView() {
        return null;
    }

    default View getCloseButton() {
        return null;
    }

    default TextView getSourceView() {
        return null;
    }

    default View getAdvertiserView() {
        return null;
    }

    // 用于点击的view，默认整个广告布局
    @NonNull
    default View getActionView() {
        return getLayoutRoot();
    }

    /**
     * getLayoutRoot and getAdContainer default to each other. An implementation must override at
     * least one of them, or calling either one, including through getActionView, recurses without
     * end.
     */
    default <T extends ViewGroup> T getLayoutRoot() {
        return getAdContainer();
    }

    default <T extends ViewGroup> T getAdContainer() {
        return getLayoutRoot();
    }

    default int getAdType() {
        return 0;
    }

    default void setIconVisible(boolean visible) {
        // Whatever getIconView returns, including its default null, is passed straight to
        // ViewUtils.
        if (visible) {
            ViewUtils.showView(getIconView());
        } else {
            ViewUtils.hideView(getIconView());
        }
    }

    default void setBannerVisible(boolean visible) {
        if (visible) {
            ViewUtils.showView(getBannerContainer());
        } else {
            ViewUtils.hideView(getBannerContainer());
        }
    }

    /**
     * This setter and the next three do nothing by default; a style that supports muting,
     * interaction, dismissal or click control overrides them.
     */
    default void setVideoMuted(boolean muted) {
    }

    default void setInteractionEnabled(boolean enabled) {
    }

    default void setDismissible(boolean dismissible) {
    }

    default void setClickable(boolean clickable) {
    }
}
