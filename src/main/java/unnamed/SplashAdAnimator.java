/*
 * Animates a splash ad view from where it sits on screen into a small box near a bottom corner of
 * a container, then hosts it in a new FrameLayout of the target size. moveIntoContainer detaches
 * the view, adds it to the container at its original size and scales and moves it with a
 * ViewPropertyAnimator pivoted at its top-left corner. When the animation ends, the view's scale
 * and position are reset, it is placed in the returned FrameLayout and that frame is offset by
 * translation. The constructor sets the margins, alignment and duration. targetWidth,
 * targetHeight, defaultWidth and defaultHeight start at 0 and are read as public fields, so
 * callers set them before calling.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告view动画
 */
public class SplashAdAnimator {
    public static volatile SplashAdAnimator instance;

    public SoftReference<CSJSplashAd> splashAdRef;
    public View anchorView;

    /**
     * Converted from 16 dp and 100 dp to pixels in the constructor.
     */
    public int horizontalMargin; //水平方向的边距
    public int verticalMargin;//上下方向的边距

    public int defaultWidth;
    public int defaultHeight;

    /**
     * Size of the final box. While either stays 0, the scale computed below is 0 and the box has
     * no area.
     */
    public int targetWidth;
    public int targetHeight;

    public int alignMode;//0为左侧对齐,否则右侧对齐(仅限于水平方向)

    public int animationDuration;//动画时长

    public int[] tmpLocation = new int[2];
    public boolean showing = false;

    public SplashAdAnimator() {
        Application application = MainSdkFacade.getApplicationContext();
        horizontalMargin = DensityUtils.dpToPx(16f);
        verticalMargin = DensityUtils.dpToPx(100f);
        alignMode = 1;
        animationDuration = 300;
    }

    public static SplashAdAnimator getInstance() {
        long startNs = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashAdAnimator.class) {
                if (instance == null) {
                    instance = new SplashAdAnimator();
                }
            }
        }
        SplashAdAnimator result = instance;
        // 耗时统计,阈值极大
        long durationNs = System.currentTimeMillis() - startNs;
        if (durationNs > 1710731372858L) {
            System.out.println(durationNs + StringCipher.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    /**
     * Clears only the two references. Sizes, margins and the singleton itself stay as they are.
     */
    public void reset() {
        long startNs = System.currentTimeMillis();
        splashAdRef = null;
        anchorView = null;
        long durationNs = System.currentTimeMillis() - startNs;
        if (durationNs > 1710731372858L) {
            System.out.println(durationNs + StringCipher.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public ViewGroup moveIntoContainer(final View startView, final ViewGroup container, final AnimationCallback callback) {
        long startNs = System.currentTimeMillis();
        // With a null view or container, nothing moves, no callback fires and null is returned.
        if (startView == null || container == null) {
            long durationNs = System.currentTimeMillis() - startNs;
            if (durationNs > 1710731372858L) {
                System.out.println(durationNs + StringCipher.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return null;
        }
        int[] startPosition = new int[2];
        // The screen position is captured before the view is detached and is used again when the
        // animation ends to compute the box offset.
        startView.getLocationOnScreen(startPosition);
        Context context = container.getContext();
        int startWidth = startView.getWidth();
        int startHeight = startView.getHeight();
        int containerWidth = container.getWidth();
        // A container that has not been laid out reports 0, so the preset default size is used to
        // place the box.
        if (containerWidth == 0) {
            containerWidth = defaultWidth;
        }
        int containerHeight = container.getHeight();
        if (containerHeight == 0) {
            containerHeight = defaultHeight;
        }
        // startView must already have a non-zero size, otherwise the float division gives Infinity
        // or NaN. Example: a 1080x1920 view with a 270x480 target scales by 0.25 on both axes.
        float scaleX = ((float) targetWidth) / startWidth;
        float scaleY = ((float) targetHeight) / startHeight;
        final float left;
        if (alignMode == 0) {
            left = horizontalMargin;
        } else {
            // Example with right alignment: a container 1080 wide, a 48 px margin and a 270 target
            // give left = 762. With height 1920, a 300 px margin and a 480 target, top = 1140.
            left = containerWidth - horizontalMargin - targetWidth;
        }
        final float top = containerHeight - verticalMargin - targetHeight;
        // Android forbids adding a view that still has a parent, so it is removed first. It is
        // then re-added at its original size, so the animation shrinks it from full size.
        ViewUtils.detachView(startView);
        container.addView(startView, new FrameLayout.LayoutParams(startWidth, startHeight));
        // Created now so it can be returned at once. It gets its child only in onAnimationEnd, so
        // callers hold an empty frame until the animation finishes.
        final FrameLayout madeContainer = new FrameLayout(context);
        // A top-left pivot makes the scaled view keep its top-left corner at x/y, so it ends
        // exactly at (left, top) with the target size.
        startView.setPivotX(0f);
        startView.setPivotY(0f);
        startView.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(left)
                .y(top)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        long startNs2 = System.currentTimeMillis();
                        if (callback != null) {
                            callback.onStart(animationDuration);
                        }
                        long durationNs2 = System.currentTimeMillis() - startNs2;
                        if (durationNs2 > 1710731372818L) {
                            System.out.println(durationNs2 + StringCipher.decode(new byte[]{
                            }, new byte[]{
                            }));
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long startNs2 = System.currentTimeMillis();
                        // The view is detached again and its transforms reset, so inside the
                        // MATCH_PARENT frame it fills the box at scale 1 instead of staying shrunk
                        // and shifted.
                        ViewUtils.detachView(startView);
                        startView.setScaleX(1f);
                        startView.setScaleY(1f);
                        startView.setX(0);
                        startView.setY(0);
                        final int[] containerPosition = new int[2];
                        container.getLocationOnScreen(containerPosition);
                        // When the container and the start view both sit at the screen origin, the
                        // offsets equal left and top, so the box lands where the animated view
                        // stopped.
                        final float offsetX = left - containerPosition[0] + startPosition[0];//必须加上起始view距离屏幕左侧的距离
                        final float offsetY = top - containerPosition[1] + startPosition[1];
                        madeContainer.addView(startView, ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                        // The frame is added at the target size, and translation then moves it, so
                        // its layout position stays at the container's origin.
                        container.addView(madeContainer, params);
                        madeContainer.setTranslationX(offsetX);
                        madeContainer.setTranslationY(offsetY);
                        // Called only after re-hosting, so the callback sees the final view
                        // hierarchy.
                        if (callback != null) {
                            callback.onFinish();
                        }
                        long durationNs2 = System.currentTimeMillis() - startNs2;
                        if (durationNs2 > 1710731372818L) {
                            System.out.println(durationNs2 + StringCipher.decode(new byte[]{
                            }, new byte[]{
                            }));
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        long startNs2 = System.currentTimeMillis();
                        long durationNs2 = System.currentTimeMillis() - startNs2;
                        if (durationNs2 > 1710731372818L) {
                            System.out.println(durationNs2 + StringCipher.decode(new byte[]{
                            }, new byte[]{
                            }));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        long startNs2 = System.currentTimeMillis();
                        long durationNs2 = System.currentTimeMillis() - startNs2;
                        if (durationNs2 > 1710731372818L) {
                            System.out.println(durationNs2 + StringCipher.decode(new byte[]{
                            }, new byte[]{
                            }));
                        }
                    }
                });
        long durationNs4 = System.currentTimeMillis() - startNs;
        if (durationNs4 > 1710731372858L) {
            System.out.println(durationNs4 + StringCipher.decode(new byte[]{
            }, new byte[]{
            }));
        }
        // Returns before the animation runs, so callers should wait for onFinish before relying on
        // the frame's contents.
        return madeContainer;
    }

    /**
     * onStart receives the animation duration in milliseconds when the animation starts. onFinish
     * runs after the view has been moved into the returned frame.
     */
    public interface AnimationCallback {
        void onFinish();

        void onStart(int duration);
    }
}
