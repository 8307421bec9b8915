/*
 * Splash ad layout built on BaseAdLayout whose getters return child views of the inflated layout
 * by resource id. setNativeDate looks up the close progress ring, close button and background
 * image, sets the ring's color and width and the button margins, and builds a three-second 0 to 1
 * animator that feeds the ring and clicks the close button when it ends. It then calls super and
 * showSplashLayout, which posts startAnimation so the measured size is known when it shows or
 * hides the background and starts the countdown. initCloseButton installs an image container whose
 * loaded bitmap is also blurred into the background image. releaseAnimator detaches the listeners
 * and cancels the countdown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends BaseAdLayout {

    // 关闭按钮进度条
    private CircleProgressView2 closeProgress;
    /**
     * Assigned in setNativeDate; until then getCloseButton returns null.
     */
    private View closeButton;
    /**
     * Created in setNativeDate, started by startAnimation and set to null by releaseAnimator.
     */
    private ValueAnimator countdownAnimator;

    /**
     * Receives the blurred copy of the ad bitmap and is shown only when the container is taller
     * than 16:9.
     */
    private ImageView backgroundImage;

    public SplashAdView(@NonNull Context context, @NonNull ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Blurs a copy of the bitmap at radius 5 through RenderScript's intrinsic Gaussian blur into a
     * new ARGB_8888 bitmap of the same size, then paints a color parsed from a decoded string over
     * it. Returns null if any step throws, including a color string that Color.parseColor rejects.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        RenderScript rs = null;
        Bitmap outBitmap;
        try {
            //创建Bitmap
            outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            //创建RenderScript
            rs = RenderScript.create(context.getApplicationContext());
            //输入和输出Allocation
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            // The script writes into the output Allocation, not into outBitmap, so the later
            // copyTo is what moves the blurred pixels back; without it the result stays blank.
            Allocation output = Allocation.createFromBitmap(rs, outBitmap);
            //高斯模糊层
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            //设置模糊半径范围
            script.setRadius(5.0f);
            // U8_4 matches the four 8-bit channels of the ARGB_8888 output, and the intrinsic
            // accepts radii above 0 up to 25.
            script.setInput(input);
            script.forEach(output);
            //拷贝到Bitmap
            output.copyTo(outBitmap);
            //添加蒙版
            Canvas canvas = new Canvas(outBitmap);
            // drawColor uses source-over blending, so a translucent color tints the blurred pixels
            // rather than replacing them; it must run after copyTo or the copy would overwrite it.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));

        } catch (Exception e) {
            // The finally block still runs on this return, so the RenderScript context is
            // destroyed on both paths.
            return null;
        } finally {
            //清空RenderScript
            if (rs != null) {
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372669L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return outBitmap;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no view with the id; the getters
        // below pass that null on.
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The same view that showSplashLayout makes visible.
        View view = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No view is looked up, so callers always get null here.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns a child of the bannerContainer field, not the field itself; initCloseButton and
        // showSplashLayout both work on this child.
        ViewGroup group = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // When a bitmap is applied, the base behavior runs first, and then a blurred copy fills
        // the background image on the same thread; if blurring fails, the background is hidden
        // instead.
        ImageContainerView containerView = new ImageContainerView(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageRealView) {
                long startTime = System.currentTimeMillis();
                super.applyBitmap(bitmap, imageRealView);
                Bitmap bm = blurBitmap(imageRealView.getContext(), bitmap);
                if (bm != null) {
                    // Relies on setNativeDate having already found backgroundImage; the static
                    // accessor reads the field when called, not when the container is created.
                    SplashAdView.getBackgroundImage(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdView.getBackgroundImage(SplashAdView.this).setImageBitmap(bm);
                } else {
                    ViewUtils.hideView(SplashAdView.getBackgroundImage(SplashAdView.this));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372668L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        containerView.setScaleMode(1);
        setListener(containerView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returns the field cached in setNativeDate rather than a fresh lookup.
        View view = closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public void showSplashLayout() {
        long startTime = System.currentTimeMillis();

        ViewGroup parentContainer = getBannerContainer();
        View mSplashLayout = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        mSplashLayout.setVisibility(View.VISIBLE);

        // 等容器布局完成后再开始动画
        parentContainer.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                startAnimation();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372668L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startAnimation() {
        long startTime = System.currentTimeMillis();

        if (bannerContainer != null) {
            // 如果屏幕比例大于16/9 那么显示背景图
            float mapH16 = (float) bannerContainer.getMeasuredHeight() * 1.0f / (float) bannerContainer.getMeasuredWidth();
            if (mapH16 > (16f / 9f)) {
                ViewUtils.showView(backgroundImage);
            } else {
                ViewUtils.hideView(backgroundImage);
            }
        }

        // 开始动画执行
        if (countdownAnimator != null) {
            // The null check matters because releaseAnimator may clear the field before the posted
            // runnable runs.
            countdownAnimator.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public void setNativeDate(AdBaseView<?> ad) {
        long startTime = System.currentTimeMillis();

        // These lookups come first because every later step uses them; a missing close progress id
        // makes closeProgress.getContext() throw a NullPointerException.
        closeProgress = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = bannerContainer.findViewById(R.id.close_btn);

        backgroundImage = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        // 设置进度的宽度
        Context context = closeProgress.getContext();
        int width = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgress.setProcessWidth(width);

        // 设置关闭按钮的边距
        ViewGroup.LayoutParams closeViewLayoutParams = closeButton.getLayoutParams();

        if (closeViewLayoutParams instanceof ViewGroup.MarginLayoutParams) {

            // The margin is half the ring width on all four sides, so a width of 9 px truncates to
            // 4 px each.
            int height = (int) ((float) width / 2);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) closeViewLayoutParams;
            marginLayoutParams.setMargins(height, height, height, height);
            // Setting the params again makes the margin change take effect in the next layout.
            closeButton.setLayoutParams(closeViewLayoutParams);
        }


        // Without an interpolator set, ValueAnimator uses accelerate-decelerate, so the ring's
        // progress is not linear in time over the 3000 ms.
        countdownAnimator = ValueAnimator.ofFloat(0f, 1f);
        countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                float progress = (float) animation.getAnimatedValue();
                SplashAdView.getCloseProgress(SplashAdView.this).updateProcess(progress);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372668L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        countdownAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372668L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                // Android also delivers onAnimationEnd after cancel(); performClick runs the close
                // button's click listener as if the user had tapped it.
                SplashAdView.getCloseButton(SplashAdView.this).performClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372668L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372668L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372668L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        countdownAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The animator is fully built before super runs, and showSplashLayout comes last, so the
        // countdown starts only after the views and animator are in place.
        super.setNativeDate(ad);
        closeProgress.setAnimator(countdownAnimator);
        showSplashLayout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void releaseAnimator() {
        long startTime = System.currentTimeMillis();
        if (countdownAnimator != null) {
            // Listeners are removed before cancel() so the end callback that cancel() triggers
            // cannot click the close button; the null then makes startAnimation skip the start.
            countdownAnimator.removeAllUpdateListeners();
            countdownAnimator.removeAllListeners();
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors let the anonymous listeners read private fields through an instance;
     * each reads the current field value when called.
     */
    public static CircleProgressView2 getCloseProgress(SplashAdView adView) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 view = adView.closeProgress;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static ImageView getBackgroundImage(SplashAdView adView) {
        long startTime = System.currentTimeMillis();
        ImageView view = adView.backgroundImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static View getCloseButton(SplashAdView adView) {
        long startTime = System.currentTimeMillis();
        View view = adView.closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


}
