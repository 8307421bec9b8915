/*
 * Binds a list-item ad layout to the view slots its base class asks for. Title, close button and
 * image container are found by id inside bannerContainer, the clickable view is bannerContainer
 * itself, and description, ad tag, logo, action text and image slots all return null, so this
 * layout offers none of them. initCloseButton gets the image container through getBannerContainer
 * and hands it to setListener wrapped in an ImageContainerView, so that child has to exist. Each
 * method also times its own body and prints only when the elapsed time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdLayoutVariantOne extends BaseAdLayout {

    public AdLayoutVariantOne(Context context, ViewGroup layout) {
        super(context, layout);
    }

    // 标题文字控件
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById searches bannerContainer's subtree; if the layout has no R.id.title child
        // the cast null is returned as is.
        TextView view = (TextView) bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 描述文字控件
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This variant has no description view, so null is returned.
        return null;
    }

    // 广告标签图标
    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 用于点击的view
    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike the other getters, this returns the root bannerContainer itself rather than a
        // child found inside it, so the whole item is the click target.
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 素材容器
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite the method name, this returns the R.id.image_container child, while the
        // bannerContainer field is the root that gets searched; the two are different views.
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.image_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    // 点击按钮
    @Override
    public TextView getActionTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 以素材容器创建并设置监听
    @Override
    public void initCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // getBannerContainer is called here, so the listener wraps the image container child; if
        // that id is missing, ImageContainerView is given null.
        setListener(new ImageContainerView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 关闭按钮
    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same close-button id as other layouts use, so a base class that asks for getCloseButton
        // finds it here too.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 广告图标
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resource id of the list-item layout used by this variant.
        int layoutResId = R.layout.yg_sdk_video_home_list_ad_item;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }
}
