/*
 * Binds a native ad into one fixed layout template whose views are looked up by id inside the
 * inherited bannerContainer. The title, description and close button come from that layout. The
 * single image, logo, banner container and subtitle accessors return null, so this style offers no
 * such slots. setNativeDate runs the base binding first and then fills a row of image views from
 * the ad's image URL list, using the shared cache options from ImageCacheInitializer. The whole
 * container is returned as the action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NativeAdStyle4View extends BaseAdLayout {

    public NativeAdStyle4View(Context context, ViewGroup templateView) {
        super(context, templateView);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372666L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        // Always returns null. This style's pictures are shown only through the multi-image row
        // filled in setNativeDate.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372666L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372666L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372666L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The search is limited to the inherited bannerContainer, so the result is null if the
        // inflated layout has no news_title view.
        TextView view = bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372666L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372666L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372666L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372666L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public void setNativeDate(AdBaseView<?> nativeAdHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base binding runs first so the shared fields are populated before the extra image row is
        // handled.
        super.setNativeDate(nativeAdHolder);
        // If the layout lacks this container, image loading is skipped entirely and the row is
        // left as the layout declares it.
        LinearLayout multi_img_container=bannerContainer.findViewById(R.id.multiple_img_container);
        if (null!=multi_img_container){
            loadImages(multi_img_container,nativeAdHolder.getImageUrls());

        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372666L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void loadImages(LinearLayout multi_img_container, List<String> imagePaths) {
    long currentTimeMillis = System.currentTimeMillis();
    // A null or empty URL list hides the whole row instead of showing empty image slots.
    if (null== imagePaths||imagePaths.isEmpty()) {
            ViewUtils.hideView(multi_img_container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372666L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // imageCount is the smaller of the URL count and the child count. With 5 URLs and 3
        // children, 3 images load and the extra URLs are ignored. With 2 URLs and 3 children, the
        // third child is left as it was.
        int imageCount = Math.min(imagePaths.size(), multi_img_container.getChildCount());
        for (int i = 0; i < imageCount; i++) {
            // Every child used here must be an ImageView; any other view type throws
            // ClassCastException.
            ImageView imageView = (ImageView) multi_img_container.getChildAt(i);
            if (i < multi_img_container.getChildCount()) {
                ViewUtils.showView(imageView);
                // displayImage needs ImageLoader to have been initialized through
                // ImageCacheInitializer.initCache. Network images finish loading after this call
                // returns.
                ImageLoader.getInstance().displayImage(imagePaths.get(i), imageView,
                        ImageCacheInitializer.getCacheConfig());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // The row becomes visible once all image loads have been started, not when they finish.
        ViewUtils.showView(multi_img_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372666L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole inflated container, not a dedicated button, is returned as the action view.
        // The @NonNull contract relies on bannerContainer being set by then.
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372666L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }
}
