/*
 * Renders one native ad into a banner layout inflated from the subclass's layout id. bindExtras
 * stores two default texts. setNativeDate then copies the ad's headline, brand, ad id, icon,
 * action text and image into whichever views the subclass returns, skipping any that come back
 * null. Empty headline or brand falls back to those defaults. After the text and icon are filled
 * in, the listener receives onBindData and a shake layer may be added. The container is then
 * tagged and the ad is attached with its clickable views. The setters only store values, so
 * shakeEnabled, styleId and the listener must be set before setNativeDate reads them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * banner广告
 */

public abstract class AbstractBannerAdView implements AdView2 {

    public static final boolean DEBUG_MODE = true;
    public static final boolean RELEASE_MODE = false;
    /**
     * Inflated in the constructor from getLayoutId(). getLayoutRoot returns it, and setNativeDate
     * passes it to the ad as the render root.
     */
    public ViewGroup bannerContainer;
    public boolean interactionEnabled;
    /**
     * Set during construction by initCloseButton when getImageView is non-null, and replaced by
     * any later setListener call. setNativeDate notifies it with onBindData.
     */
    public NativeAdListener listener;
    public boolean clickable;
    public boolean dismissible;
    /**
     * Holds the application context instead of the one passed in, so getContext never hands out an
     * Activity context.
     */
    private Context appContext;
    /**
     * Default texts filled by bindExtras. resolveDefaultText prefers the first when it is
     * non-empty, otherwise returns the second, which may itself be null.
     */
    private String primaryText;
    private String fallbackText;
    /**
     * Read once per setNativeDate call to decide whether any shake layer is added.
     */
    private boolean shakeEnabled;
    /**
     * Only the value 51 triggers showShakeLayer, and only when getShakeLayerParent returns null.
     * The default is 0, which adds no layer.
     */
    private int styleId;

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params and the view is not
     * added to it. Callers add getLayoutRoot themselves. getLayoutId and initCloseButton, which
     * calls getImageView, run here before subclass field initializers, so their overrides cannot
     * rely on subclass fields.
     */
    public AbstractBannerAdView(Context context, ViewGroup parent) {
        appContext = context.getApplicationContext();
        bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        initCloseButton();

    }


    private String resolveTitle(AdBaseView<?> adView) {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        // Returns the headline when it is non-empty. Otherwise it uses the default text: for
        // example, a headline of "" with primaryText "Shop" gives "Shop".
        String name = adView.getHeadline();
        if (TextUtils.isEmpty(name)) {
            name = resolveDefaultText();
        }
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return name;
    }

    /**
     * 渠道未获取到文本，采用默认文本
     */
    private String resolveDescription(AdBaseView<?> adView) {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        // Uses the brand as the description text. A null or empty brand falls back exactly as the
        // title does, so both views can end up showing the same default text.
        String description = adView.getBrand();
        if (TextUtils.isEmpty(description)) {
            description = resolveDefaultText();
        }
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return description;
    }

    private String resolveDefaultText() {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        String defaultName;
        // Example: primaryText "" and fallbackText "Ad" gives "Ad". If bindExtras never ran, or
        // both keys were absent, the result is null.
        if (!TextUtils.isEmpty(primaryText)) {
            defaultName = primaryText;
        } else {
            defaultName = fallbackText;
        }
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultName;
    }

    /**
     * 显示摇一摇图层
     */
    private void showShakeLayer() {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        AppLog.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        ViewGroup container = getBannerContainer();
        // Waits for a layout pass because the container's measured size and position are zero
        // until it has been laid out. The listener removes itself first, so each call adds the
        // layer only once.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTimestamp = System.currentTimeMillis();  //获取开始时间
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The layer goes into the container's parent rather than the container, so it
                // overlays the banner. The container must already be attached to a parent
                // ViewGroup by the time layout runs.
                ViewGroup parent = (ViewGroup) container.getParent();
                View shakeLayer = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // Copies the measured size and the x/y position within the shared parent. For
                // example, a 720x200 banner at y=300 gets a 720x200 layer at y=300.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(container.getMeasuredWidth(),
                        container.getMeasuredHeight());
                parent.addView(shakeLayer, layoutParams);
                shakeLayer.setX(container.getX());
                shakeLayer.setY(container.getY());
                long endTimestamp = System.currentTimeMillis();  //获取结束时间
                if ((endTimestamp - startTimestamp) > 1710731372650L) {  //传递的参数的单位是毫秒
                    System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 是否开启摇一摇的动画
     */
    public void setShakeEnabled(boolean shake) {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        // Takes effect only for setNativeDate calls made after it, since the flag is read during
        // binding.
        this.shakeEnabled = shake;
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 点击区域
     */
    public List<View> collectClickViews() {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        // Views are added in this order: action text, banner container, image, title, description,
        // action view. Nulls are dropped, so the list holds 0 to 6 views in that order.
        List<View> clickableViews = new ArrayList<>();
        addIfNotNull(clickableViews, getActionTextView());          //按钮
        addIfNotNull(clickableViews, getBannerContainer());         //容器（表示点击任何区域）
        addIfNotNull(clickableViews, getImageView());               //大图
        addIfNotNull(clickableViews, getTitleView());               //sdk标题
        addIfNotNull(clickableViews, getDescView());            //sdk描述
        addIfNotNull(clickableViews, getActionView());
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return clickableViews;
    }

    public void bindExtras(Map<String, String> ext) {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        // A null or empty map leaves both texts unchanged. Any non-empty map overwrites both, so a
        // key missing from it resets that text to null.
        if (ext != null && ext.size() > 0) {
            primaryText = ext.get(StringDecoder.decode(new byte[]{},new byte[]{}));
            fallbackText = ext.get(StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),
                    StringDecoder.decode(new byte[]{},new byte[]{}) + primaryText +
                            StringDecoder.decode(new byte[]{},new byte[]{}) + fallbackText);
        }
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setInteractionEnabled(boolean is) {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        this.interactionEnabled = is;
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        // Returns the application context captured in the constructor, not the context used for
        // inflation.
        Context context = appContext;
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return context;
    }

    @Override
    public void setDismissible(boolean is) {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        this.dismissible = is;
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setListener(NativeAdListener listener) {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        this.listener = listener;
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        this.clickable = clickable;
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getLayoutRoot() {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        // The cast to T is unchecked. If the caller's T does not match the inflated root's type, a
        // ClassCastException is thrown at the call site.
        ViewGroup bannerContainer1 = bannerContainer;
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return (T) bannerContainer1;
    }

    public void initCloseButton() {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        // Wraps the image view in an ImageViewTarget and installs it as the listener. In this
        // class getImageView returns null, so nothing is installed unless a subclass overrides it.
        ImageView dismissButton = getImageView();
        if (dismissButton != null) {
            setListener(new ImageViewTarget(dismissButton));
        }
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void addIfNotNull(List<View> populate, View view) {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        // Null views are skipped, so callers can pass optional subclass views directly.
        if (view != null) {
            populate.add(view);
        }
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Nullable
    public ViewGroup getShakeLayerParent() {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // A non-null result makes setNativeDate inflate the shake layer straight into that group
        // and skip the style 51 overlay. This base returns null.
        return null;
    }

    public NativeAdListener getListener() {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        NativeAdListener listener1 = listener;
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener1;
    }

    public void setStyleId(int styleId) {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        this.styleId = styleId;
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public TextView getDescriptionView() {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Returning null here skips the ad id step in setNativeDate unless a subclass supplies a
        // view.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Null here disables both the main image binding in setNativeDate and the listener setup
        // in initCloseButton.
        return null;
    }

    /**
     * 显示传递数据
     */
    @Override
    public void setNativeDate(AdBaseView<?> adView) {
        long startTimestamp = System.currentTimeMillis();  //获取开始时间
        AppLog.info(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        // A null ad returns before any view is touched, leaving previously bound content in place.
        if (adView == null) {
            long endTimestamp = System.currentTimeMillis();  //获取结束时间
            if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
                System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        TextView titleTextView = getTitleView();
        if (titleTextView != null) {
            titleTextView.setText(resolveTitle(adView));
        }

        // Shows the ad id when it is non-empty. Otherwise the view is set to GONE, so it takes no
        // space in the layout.
        TextView versionCodeView = getDescriptionView();
        if (versionCodeView != null) {
            String versionCode = adView.getAdId();
            if (TextUtils.isEmpty(versionCode)) {
                versionCodeView.setVisibility(View.GONE);
            } else {
                versionCodeView.setVisibility(View.VISIBLE);
                versionCodeView.setText(versionCode);
            }
        }

        // Icon source order: a non-zero resource id wins; otherwise the string from getTitle is
        // loaded as an image address; with neither, the icon is hidden. showView and hideView
        // receive iconView even when it is null.
        if (adView.getIconRes() != 0) {
            ImageView iconView = getIconView();
            if (iconView != null) {
                iconView.setImageResource(adView.getIconRes());
            }
            ViewUtils.showView(iconView);
        } else if (!TextUtils.isEmpty(adView.getTitle())) {
            //图标是否存在
            ImageView iconView = getIconView();
            if (iconView != null) {
                ImageLoader.getInstance().displayImage(adView.getTitle(), iconView, ImageCacheInitializer.getCacheConfig());
            }
            ViewUtils.showView(iconView);
        } else {
            ViewUtils.hideView(getIconView());
        }

        // The action text gets the ad's description as is, with no default fallback, unlike the
        // title and description views.
        TextView adContent = getActionTextView();
        if (adContent != null) {
            adContent.setText(adView.getDescription());
        }

        TextView descriptionView = getDescView();
        if (descriptionView != null) {
            descriptionView.setText(resolveDescription(adView));
        }
        // The local copy keeps the null check and the call on the same reference. The listener
        // sees the ad after the text and icon are set but before the image load and the attach
        // calls.
        NativeAdListener listener = this.listener;
        if (listener != null) {
            listener.onBindData(adView);
        }

        // With a supplied parent, the layer is inflated and attached directly. Without one, only
        // style 51 gets the overlay placed over the banner after layout. Each binding call
        // inflates a new layer, so binding twice adds two.
        if (shakeEnabled) {
            ViewGroup shakePageParent = this.getShakeLayerParent();
            if (shakePageParent != null) {
                LayoutInflater.from(shakePageParent.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer, shakePageParent, true);
            } else {
                if (styleId == 51) {
                    //摇一摇
                    showShakeLayer();
                }
            }
        }
        ImageView imageView = getImageView();
        if (imageView != null) {
            //优先单图地址，其次取图片列表的第一张
            String imageUrl = adView.getMainImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                List<String> thirdPartyImages = adView.getImageUrls();
                if (thirdPartyImages != null && thirdPartyImages.size() > 0) {
                    imageUrl = thirdPartyImages.get(0);
                }
            }
            if (imageUrl != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imageUrl, imageView, ImageCacheInitializer.getCacheConfig());
            } else {
                // INVISIBLE rather than GONE keeps the image's space, so the banner's layout does
                // not shift when there is no image.
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        //给容器携带布局id和渲染器的tag
        ViewGroup container = getAdContainer();
        // These tags let later code find the layout id and this renderer from the container view
        // alone. getAdContainer must return a non-null view here.
        container.setTag(R.id.tag_layout_id, getLayoutId());
        container.setTag(R.id.tag_native_render, this);

        List<View> bindViews = collectClickViews();

        //广告渲染的父控件
        ViewGroup viewRoot = getLayoutRoot();
        // The ad receives this renderer as its config before the two attach calls, which pass the
        // container, the root and the click list collected above.
        adView.setAdConfig(this);
        adView.attachViewDelayed(container, viewRoot);
        adView.attachViews(container, bindViews);
        long endTimestamp = System.currentTimeMillis();  //获取结束时间
        if ((endTimestamp - startTimestamp) > 1710731372651L) {  //传递的参数的单位是毫秒
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
