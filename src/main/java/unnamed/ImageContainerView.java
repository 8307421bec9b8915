/*
 * Places an ad's content into a container and resizes it to suit that content. onBindData is the
 * entry point: it either adds the ad's own view, or creates an ImageView and loads the first image
 * URL through Universal Image Loader. For an ad view, a one-shot global layout listener waits
 * until the view has a size and then sets a height from its aspect ratio and the videoMode
 * setting. For an image, the load callback posts applyBitmap, which sets the container height from
 * the bitmap's ratio and scaleMode. imageUrl, loadCount, layoutListenerAdded and pendingLayouts
 * are shared between binding, retrying and deferred layout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * videoMode is read only during onBindData, so setVideoMode must be called before binding.
 * scaleMode is read later, when a layout or load finishes.
 */
public class ImageContainerView extends AbstractRatioHolder {

    /**
     * Tag passed to AppLog for this class's image-loading messages.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Default for scaleMode. applyBitmap tests the literal 1 and adjustContainerHeight tests this
     * constant, so both treat the same value as the default style.
     */
    public static final int STYLE_DEFAULT = 1;
    /**
     * Parent that receives the image or ad view. Its width is the base of every height
     * calculation, and applyBitmap and adjustContainerHeight write their results into its layout
     * params.
     */
    public ViewGroup container;
    /**
     * Takes precedence over both kinds of corner rounding in createImageView.
     */
    private boolean circleCrop;
    /**
     * Set once and never cleared, so at most one deferred layout listener is registered per
     * instance, even if applyBitmap runs again.
     */
    private boolean layoutListenerAdded = false;
    /**
     * -1 means no uniform rounding, because createImageView uses the value only when it is greater
     * than 0.
     */
    private int cornerRadius;
    /**
     * Shared with the deferred layout listener: it re-applies the bitmap only when getAndIncrement
     * returns 0, so the re-apply happens at most once per instance.
     */
    private final AtomicInteger pendingLayouts = new AtomicInteger(0);
    /**
     * Set by onBindData to the first URL. loadWithCallback does nothing while it is null or empty.
     */
    private String imageUrl;
    @ImageStyle
    private int scaleMode = STYLE_DEFAULT;
    // 视频展示的方式 0代表宽和左右边框对齐 1 代表高度和上下边框对齐
    @VideoMode
    private int videoMode = 0;
    /**
     * Per-corner radii. They are used only when customCorners is true and neither circleCrop nor a
     * positive cornerRadius applies.
     */
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;
    private boolean customCorners;
    /**
     * Counts only retries made through loadImage, because the first load in onBindData calls
     * loadWithCallback directly. The first failure raises it to 1 and reloads; a second failure
     * raises it to 2 and stops.
     */
    private int loadCount;


    /**
     * No crop and radius -1, so createImageView builds a plain ImageView.
     */
    public ImageContainerView(ViewGroup adContainer) {
        this(adContainer, false);
    }

    /**
     * Leaves cornerRadius at -1, so only the circle setting affects the view type.
     */
    public ImageContainerView(ViewGroup adContainer, boolean circleCrop) {
        this(adContainer, circleCrop, -1);
    }

    public ImageContainerView(ViewGroup adContainer, int cornerRadius) {
        this(adContainer, false, cornerRadius);
    }

    /**
     * customCorners keeps its default false here, so the per-corner fields are ignored for
     * instances built by this constructor chain.
     */
    public ImageContainerView(ViewGroup adContainer, boolean circleCrop, int cornerRadius) {
        this.container = adContainer;
        this.circleCrop = circleCrop;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * @param topLeft     左上角的半径
     * @param bottomLeft  左下角的半径
     * @param bottomRight 右下角的半径
     * @param topRight    右上角的半径
     */
    public ImageContainerView(ViewGroup adContainer, int topLeft, int bottomLeft, int bottomRight, int topRight) {
        // The parameter order is topLeft, bottomLeft, bottomRight, topRight. The fields below are
        // assigned by name, and createImageView passes them on in top-left, top-right,
        // bottom-left, bottom-right order.
        this.container = adContainer;
        this.circleCrop = false; // 不是圆形裁剪
        this.customCorners = true; // 启用自定义圆角功能
        this.cornerRadius = -1; // 因为我们将使用自定义的圆角值
        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomLeft = bottomLeft;
        this.cornerBottomRight = bottomRight;
        this.loadCount = 0;
    }

    /**
     * Static entry to the private loadImage, so the anonymous listener in onBindData can retry. It
     * passes itself in, so another failure comes back through here and is stopped by loadCount.
     */
    public static void retryLoad(ImageContainerView imageContainerView, SimpleImageLoadingListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        imageContainerView.loadImage(imageLoadListener);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372648L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field's own AtomicInteger, so an increment by the caller changes the instance's
     * counter.
     */
    public static AtomicInteger getPendingLayouts(ImageContainerView imageContainerView) {
        long startTime = System.currentTimeMillis();
        AtomicInteger pendingLayouts = imageContainerView.pendingLayouts;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372648L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回 pendingLayouts
        return pendingLayouts;
    }

    /**
     * Gets the scale mode of the given ImageContainerView.
     *
     * @param imageContainerView the ImageContainerView instance whose scale mode is to be fetched.
     * @return the scale mode of the given ImageContainerView.
     */
    public static int getScaleMode(ImageContainerView imageContainerView) {
        // Gives the anonymous listeners the current value at the time they run, not the value when
        // they were created.
        long startTime = System.currentTimeMillis();
        int scaleMode = imageContainerView.scaleMode;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372648L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回 scale mode
        return scaleMode;
    }

    /**
     * Retry path only. With loadCount starting at 0, the first call loads again and every later
     * call logs an error and returns.
     */
    private void loadImage(SimpleImageLoadingListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        // 自增加载次数
        loadCount++;
        // 记录调试日志
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        // 如果加载次数大于1，记录错误日志并退出方法
        if (loadCount > 1) {
            AppLog.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1710731372648L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 记录调试日志
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 加载图像
        loadWithCallback(imageLoadListener);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372648L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fire-and-forget: the outcome arrives only through the listener's callbacks. An empty URL
     * means no callback, so neither a retry nor an image follows.
     */
    private void loadWithCallback(ImageLoadingListener imageLoader) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", which covers a binding that never set a
        // URL.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Universal Image Loader fetches the bitmap with the display options from
            // ImageCacheInitializer.getCacheConfig and reports to the listener without binding it
            // to any view.
            ImageLoader.getInstance().loadImage(imageUrl, ImageCacheInitializer.getCacheConfig(), imageLoader);
        }
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372648L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the container height from the ad view's aspect ratio once the view has been laid out.
     * The container width stays unchanged.
     */
    public void adjustContainerHeight(View view) {
        long startTime = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                // 广告视图还没有宽高时等下一次布局
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    return;
                }
                // 移除布局监听器，防止多次触发
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int width = view.getWidth();
                int height = view.getHeight();
                double videoRatio = (double) width / height;
                boolean isDefault = getScaleMode(ImageContainerView.this) == STYLE_DEFAULT;
                double targetRatio;
                // Landscape view, default style: keeps its own ratio, so 1920x1080 in a 1080-wide
                // container gives 1080 / 1.777… = 607. Non-default style: uses 9:16, giving 1080 /
                // 0.5625 = 1920.
                if (height < width) {
                    targetRatio = isDefault ? videoRatio : .5625; // 使用原视频的宽高比或者假设的竖向（比如9:16）
                } else {
                    // Portrait or square view, default style: forced to 16:9, so 1080x1920 in a
                    // 1080-wide container gives height 607. Non-default style: keeps the view's
                    // own ratio, giving 1920.
                    targetRatio = isDefault ? 16f / 9 : videoRatio; // 使用原视频的宽高比或者标准的横向比例（比如16:9）
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // The int cast truncates. A container that has not been measured yet has width 0
                // and gets height 0.
                int calculatedHeight = (int) (containerWidth / targetRatio);

                // 输出视频的宽高比和容器的宽高
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // 仅当计算高度与当前高度不同时才更新
                if (calculatedHeight != containerHeight) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + calculatedHeight);
                    container.getLayoutParams().height = calculatedHeight;
                    container.requestLayout(); // 请求布局更新
                }
                long endTime = System.currentTimeMillis();
                long timeElapsed = endTime - startTime;
                if (timeElapsed > 1710731372647L) {
                    System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372648L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like adjustContainerHeight, but it resizes the ad view, or the media view inside a
     * MediaViewLayout, instead of the container. The container is only asked to lay out again.
     */
    public void applyAspectFromView(View view) {
        long startTime = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                View view1 = view;
                // The inner media view is the one measured and resized. The background color below
                // still goes on the outer view.
                if (view1 instanceof MediaViewLayout) {
                    view1 = ((MediaViewLayout) view1).getMediaView();
                }
                int width = view1.getWidth();
                int height = view1.getHeight();

                // 确保宽度和高度不为0
                if (width == 0 || height == 0) {
                    long endTime = System.currentTimeMillis();
                    long timeElapsed = endTime - startTime;
                    if (timeElapsed > 1710731372647L) {
                        System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A zero size keeps the listener registered, so it is checked again on the
                    // next layout pass.
                    return;
                }

                double originalRatio = (double) width / height;
                double targetRatio;
                boolean isVideo = false;
                // Landscape keeps its own ratio: 1920x1080 in a 1080-wide container gives height
                // 607 and width (int)(607 × 1.777…) = 1079.
                if (height < width) {

                    targetRatio = originalRatio;
                } else {
                    // Portrait or square is fitted to a 16:9 box: 540x960 in a 1080-wide container
                    // gives height 607 and width (int)(607 × 0.5625) = 341, narrower than the
                    // container.
                    targetRatio = 16f / 9;
                    isVideo = true;
                }

                // 从容器获取目标宽度
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // 计算最大可能的高度以保持比例
                int newHeight = (int) (containerWidth / targetRatio);
                int newWidth = (int) (newHeight * originalRatio);
                // 输出视频的宽高比和容器的宽高
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // 更新视图的高度
                if (newHeight != containerHeight || newWidth != containerWidth) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    view1.getLayoutParams().height = newHeight;
                    // A width that truncates to 0 leaves the width param unchanged, while the
                    // height is still applied.
                    if (newWidth != 0) {
                        view1.getLayoutParams().width = newWidth;
                    }
                    // Only the portrait case is flagged, where the view is narrower than the
                    // container. The parsed color fills the space beside it.
                    if (isVideo) {
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    // The listener is removed only after a change is applied. If nothing differs,
                    // it stays attached and recomputes on every later layout pass.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long endTime = System.currentTimeMillis();
                long timeElapsed = endTime - startTime;
                if (timeElapsed > 1710731372647L) {
                    System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372648L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBindData(AdBaseView<?> baseView) {
        long startTime = System.currentTimeMillis();
        if (this.container == null || baseView == null) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1710731372647L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }  // 如果没有足够的配置信息则直接返回

            return;
        }

        View adView = baseView.getAdView();
        // No ready-made ad view, so the image path runs: one ImageView filled from the first image
        // URL.
        if (adView == null) {
            // 尝试获取广告的图片URL列表
            List<String> imageUrls = baseView.getImageUrls();
            // A null or empty list leaves the container without a child.
            if (imageUrls == null || imageUrls.size() == 0) {
                long endTime = System.currentTimeMillis();
                long timeElapsed = endTime - startTime;
                if (timeElapsed > 1710731372647L) {
                    System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }  // 如果没有足够的配置信息则直接返回

                return;
            }
            // Created before the load starts so the listener can capture it. It is added to the
            // container after the load is started.
            final ImageView imageView = createImageView();
            // 暂时只展示一张图片
            this.imageUrl = imageUrls.get(0);
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            // Failures retry through retryLoad. Success posts applyBitmap to the container.
            loadWithCallback(new SimpleImageLoadingListener() {

                private void showBitmap(Bitmap loadedImage, ImageView imageView) {
                    long startTime = System.currentTimeMillis();
                    // 显示图片的具体逻辑
                    applyBitmap(loadedImage, imageView);
                    long endTime = System.currentTimeMillis();
                    long timeElapsed = endTime - startTime;
                    if (timeElapsed > 1710731372646L) {
                        System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long startTime = System.currentTimeMillis();
                    ImageContainerView.retryLoad(ImageContainerView.this, this);
                    long endTime = System.currentTimeMillis();
                    long timeElapsed = endTime - startTime;
                    if (timeElapsed > 1710731372646L) {
                        System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    long startTime = System.currentTimeMillis();
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 使用一个Runnable来显示图片
                    container.post(() -> {
                        showBitmap(loadedImage, imageView);
                    });
                    long endTime = System.currentTimeMillis();
                    long timeElapsed = endTime - startTime;
                    if (timeElapsed > 1710731372646L) {
                        System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the child
            // fills whatever height applyBitmap gives the container.
            container.addView(imageView, -1, -1);
        } else {
            // 使用传入的baseView的视图
            ViewUtils.detachView(adView);
            container.addView(adView, -1, -1);
            // A videoMode other than 0 or 1 adds the view without any resizing listener.
            if (videoMode == 0) {
                // 通过修改容器高度来适应视频的宽高比
                adjustContainerHeight(adView);
            } else if (videoMode == 1) {
                // 宽和容器保持一致
                applyAspectFromView(adView);
            }

        }

        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372647L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precedence is circle crop, then a positive uniform radius, then custom corners, then a plain
     * ImageView. CENTER_CROP is the starting scale type; applyBitmap may switch it to FIT_XY.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView bannerImageView;

        // 根据是否圆形裁剪或圆角半径创建对应的ImageView
        if (circleCrop) {
            bannerImageView = new RoundImageView(container.getContext());
            ((RoundImageView) bannerImageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            bannerImageView = new RoundImageView(container.getContext());
            ((RoundImageView) bannerImageView).setCusCorner(cornerRadius);
        } else if (customCorners) {
            bannerImageView = new RoundImageView(container.getContext());
            ((RoundImageView) bannerImageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
        } else {
            bannerImageView = new ImageView(container.getContext());
        }
        bannerImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372647L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerImageView;

    }

    /**
     * Shows the bitmap and sets the container height from the container width. If the width is
     * still 0, the sizing is deferred to one layout callback on imageView.
     */
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        long startTime = System.currentTimeMillis();
        // 记录调试日志
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float targetRatio = 16f / 9;
        double imageRatio = (double) width / height;
        int containerWidth = container.getWidth();

        // Width 0 means the container has not been laid out yet, and a height computed from it
        // would be 0.
        if (containerWidth != 0) {
            // 计算新的高度以适应图片的宽高比
            int originalHeight = (int) (containerWidth / targetRatio);
            int newHeight = 0;
            // 当前为普通图片展示模式 且比例满足中长图的时候改为按满展示
            if (this.scaleMode == 1 && (imageRatio) <= .8) {
                newHeight = originalHeight;
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
            } else {
                newHeight = (int) (containerWidth / imageRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
            }
            // 记录宽高信息
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
            ViewGroup.LayoutParams params = container.getLayoutParams(); // 获取当前布局参数
            // Always written. requestLayout follows only when the result differs from the 16:9
            // height, not from the container's current height.
            params.height = newHeight; // 设置新的高度
            // 如果当前高度与新的高度不同，则更新布局
            if (originalHeight != newHeight) {
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + originalHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                container.requestLayout();
            }
        } else {
            // 宽度为0，尝试添加布局监听器
            if (!layoutListenerAdded) {
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // Removed on its first callback, so it fires only once.
                        imageView.removeOnLayoutChangeListener(this); // 移除监听器
                        // 如果尚未进行任何重新布局，则重新应用图片
                        if (getPendingLayouts(ImageContainerView.this).getAndIncrement() == 0) {
                            // Runs the whole method again, now with a measured container width,
                            // which also sets the bitmap a second time.
                            applyBitmap(bitmap, imageView);
                        }
                        long endTime = System.currentTimeMillis();
                        long timeElapsed = endTime - startTime;
                        if (timeElapsed > 1710731372647L) {
                            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        // Reached on every path, so the image is visible even while its sizing is deferred.
        imageView.setImageBitmap(bitmap);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372648L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置是视频的展示方式 0 和容器的宽一致 1 和容器的高一致
     */
    public void setVideoMode(@VideoMode int videoMode) {
        // Has an effect only when set before onBindData, which is the only place that reads it.
        long startTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372647L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 图片展示方式 0 按满  1 普通
     */
    public void setScaleMode(@ImageStyle int scaleMode) {
        // Read when the image load finishes and when the ad view's layout listener runs, so a
        // change after binding can still affect resizing that has not happened yet.
        long startTime = System.currentTimeMillis();
        this.scaleMode = scaleMode;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1710731372647L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
