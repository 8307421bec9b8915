/*
 * Supplies the views for a native ad to the inherited BaseBannerAd: a layout id, plus lookups by
 * id inside the inherited bannerContainer for the title, description, countdown text, ad tag,
 * action, close button and action text views. Logo and image views come back as null.
 * initCloseButton registers an ImageListBinder built from the image area and a small-image
 * LinearLayout. That binder shows either one image through ImageContainerView or a row of up to
 * three images loaded with Universal Image Loader. Every lookup returns null unless
 * bannerContainer already contains a view with that id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NativeInteractionView extends BaseBannerAd {

    public NativeInteractionView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Returns the layout resource id; any id looked up below that is missing from
     * bannerContainer's tree makes findViewById return null.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_1;
        // The elapsed time spans only the resource read, and the println fires only above the
        // fixed threshold; every method below repeats this pattern.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getProgressTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The clickable action area is an image view found by id and returned as a plain View.
     */
    @NonNull
    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.interction_title_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This layout offers no logo view, so the method always returns null.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns a child ViewGroup of the inherited bannerContainer field, not the field itself;
     * ImageListBinder uses it as its single-image container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Only installs the image binder. findViewById's generic return is inferred as LinearLayout
     * here, so that id must name a LinearLayout, or a ClassCastException is thrown.
     */
    @Override
    public void initCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new ImageListBinder(getBannerContainer(), bannerContainer.findViewById(R.id.naive_interction_little_img_container)));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null; images are drawn by ImageListBinder instead.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372653L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static class ImageListBinder extends AbstractRatioHolder {
        /**
         * Caps the number of images in list mode; URLs past this index are ignored.
         */
        private static final int MAX_IMAGE_COUNT = 3;
        private LinearLayout imageContainer;
        /**
         * The display options are fetched once per binder at construction and reused for every
         * image it loads.
         */
        private DisplayImageOptions imageOptions = ImageCacheInitializer.getCacheConfig();
        private ViewGroup container;

        public ImageListBinder(ViewGroup container, LinearLayout imageContainer) {
            this.container = container;
            this.imageContainer = imageContainer;
        }

        /**
         * Null data binds nothing. Two or more URLs select list mode, while a null, empty or
         * one-item list falls back to single mode; for example, 1 URL leads to showSingleImage.
         */
        @Override
        public void onBindData(AdBaseView<?> baseResult) {
            long currentTimeMillis = System.currentTimeMillis();
            if (baseResult != null) {
                List<String> skuList = baseResult.getImageUrls();
                // 检查图片列表是否有效
                if (skuList != null && skuList.size() > 1) {
                    // 多图模式
                    showImageList(baseResult);
                } else {
                    // 单图模式
                    showSingleImage(baseResult);
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372652L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void showSingleImage(AdBaseView<?> baseResult) {
            long currentTimeMillis = System.currentTimeMillis();
            // A new ImageContainerView wraps the container on each bind, and the container is made
            // visible only after the data is bound.
            ImageContainerView imageContainerView = new ImageContainerView(container);
            imageContainerView.setScaleMode(1);
            imageContainerView.onBindData(baseResult);
            ViewUtils.showView(container);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372652L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void showImageList(AdBaseView<?> baseResult) {
            long currentTimeMillis = System.currentTimeMillis();
            // Without a small-image row, list mode draws nothing and returns early, leaving the
            // views unchanged.
            if (imageContainer == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372653L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clearing first keeps repeated binds from piling up image views.
            imageContainer.removeAllViews();
            List<String> urlList = baseResult.getImageUrls();
            // For example, 5 URLs give a count of 3, and 2 URLs give 2.
            int count = Math.min(urlList.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < count; i++) {
                String imgUrl = urlList.get(i);
                // Empty entries are skipped but still use up a slot: for [a, "", b, c] the count
                // is 3, so only a and b get views.
                if (TextUtils.isEmpty(imgUrl)) {
                    continue;
                }
                ImageView imageView = new ImageView(imageContainer.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                // The view is added before its params are read because addView gives the child
                // LinearLayout params, which makes the cast below work; called earlier,
                // getLayoutParams would return null.
                imageContainer.addView(imageView);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                // Each thumbnail is 104dp wide and fills the row height, with a 2.5dp left margin
                // and a 2dp right margin, so three images span 3 × 108.5 = 325.5dp.
                lp.width = TimedConverter.dpToPx(104F);
                lp.setMargins(TimedConverter.dpToPx(2.5F), 0, TimedConverter.dpToPx(2F), 0);
                imageView.setLayoutParams(lp);
                // Loading is handed to the ImageLoader singleton with this binder's options.
                ImageLoader.getInstance().displayImage(imgUrl, imageView, imageOptions);
            }
            // The row is shown even when every URL was empty and no image was added.
            ViewUtils.showView(imageContainer);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372653L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
