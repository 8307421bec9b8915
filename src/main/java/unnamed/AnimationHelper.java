/*
 * Builds and runs view animations as static helpers. Some methods return a configured view
 * AnimationSet for the caller to start, while shake, animateNotice and animateHeight start their
 * animation on the given view at once. animateNotice and animateHeight use property animators and
 * report progress or completion through the caller's listener. makeSharedElementBundle packs an
 * optional shared element into the options Bundle for an activity scene transition. The three
 * interpolator fields are static and shared by every call that uses them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    /**
     * Throws on every call, so the class is only used through its static methods.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the overshoot past the end value stronger than the default tension of
     * 2; this single instance is reused by every animateNotice call.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * 向下滑出
     */
    public static AnimationSet slideFromTop(Context context) {
        long timestamp = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        // Moves the view on the Y axis from its own position (0) to one full own height below (1
        // RELATIVE_TO_SELF), with X fixed; a 300px-tall view ends 300px lower after 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 1
        );

        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731372964L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 从底部滑入
     */
    public static AnimationSet slideFromBottom(Context context) {
        long timestamp = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        // Starts one full own height below the resting position and moves up to it, so a
        // 300px-tall view travels 300px upward in 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );

        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731372964L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    public static void shake(View view) {
        long timestamp = System.currentTimeMillis();
        // The four-value constructor works in absolute pixels: X goes from 0 to -5 px, and Y stays
        // at 0.
        TranslateAnimation anim = new TranslateAnimation(0, -5, 0, 0);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(100);
        // Three repeats in REVERSE mode give four 100 ms passes (out, back, out, back), 400 ms in
        // total, so the last pass returns the view to 0 and the shake ends without a jump.
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731372964L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void animateNotice(TextView btnNotice, AnimatorListenerAdapter listener) {
        long timestamp = System.currentTimeMillis();
        AnimatorSet btnNoticeAnimatorSet = new AnimatorSet();
        // The first animator drives its property from 0 to 360 over 250 ms, speeding up as it
        // goes.
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(btnNotice,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0f, 360.0f);
        firstAnimator.setDuration(250);
        firstAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(btnNotice,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        secondAnimator.setDuration(250);
        secondAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(btnNotice,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        thirdAnimator.setDuration(250);
        thirdAnimator.setInterpolator(overshootInterpolator);
        // Only the third animator carries the listener, so the caller hears when it ends, about
        // 500 ms after start, because it runs only once the first has finished.
        thirdAnimator.addListener(listener);
        // The first animator runs alone; then the second and third run together from 0.2 to 1 with
        // overshoot.
        btnNoticeAnimatorSet.play(secondAnimator).with(thirdAnimator).after(firstAnimator);
        btnNoticeAnimatorSet.start();
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731372964L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AnimationSet fadeScaleIn(Context context) {
        long timestamp = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        // Scales from 80% to full size around the view's centre (pivot 0.5, 0.5 relative to self);
        // the fade ends at 100 ms while the scale runs to 150 ms, so the set lasts 150 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // The bounce is set on the set as a whole, not on either child animation.
        animationSet.setInterpolator(new BounceInterpolator());
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731372964L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    public static AnimationSet fadeScaleOut(Context context) {
        long timestamp = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        // Fades out in 100 ms while shrinking from full size to 80% about the centre over 150 ms,
        // with an overshoot interpolator on the set.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731372964L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 视图高度动画
     */
    public static void animateHeight(final View view, final int height,
                                     final long duration, Animator.AnimatorListener listener) {
        long timestamp = System.currentTimeMillis();
        // The start height is read once, before the animator starts, so every frame interpolates
        // from the height the view had at call time; a view not yet laid out reports 0 and grows
        // from 0.
        final int startHeight = view.getHeight();
        // The animator counts from 1 to 100, and each value becomes a fraction of that, so the
        // first frame is already 1% of the way and the value 100 lands exactly on the target
        // height.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long timestamp = System.currentTimeMillis();
                final float percent = (Integer) valueAnimator.getAnimatedValue() / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                // IntEvaluator gives start + fraction * (end - start): going from 200 to 400 px,
                // the value 50 gives 0.5 and a height of 300; this needs the view to have layout
                // params, and requestLayout applies the new height.
                view.getLayoutParams().height = evaluator.evaluate(percent, startHeight, height);
                view.requestLayout();
                long timeSpent = System.currentTimeMillis() - timestamp;
                if (timeSpent > 1710731372963L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The listener is optional; with null, the animation still runs but reports nothing.
        if (listener != null)
            valueAnimator.addListener(listener);
        valueAnimator.setDuration(duration).start();
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731372964L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据参数生成SceneTransition需要的Bundle.
     */
    public static Bundle makeSharedElementBundle(Activity activity, View view, String transitionView) {
        long timestamp = System.currentTimeMillis();
        List<Pair<View, String>> pairList = new ArrayList<>();
        // A null view leaves the list empty, so the Bundle holds scene transition options with no
        // shared elements.
        if (view != null) {
            pairList.add(Pair.create(view, transitionView));
        }
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                pairList.toArray(new Pair[pairList.size()])).toBundle();
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731372964L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }


    public static AnimationSet zoomIn(Context context) {
        long timestamp = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        // Scales from half size to full size around the centre over 3000 ms with a bounce;
        // fillAfter keeps the final scale after the end, and fillBefore(false) does not apply the
        // start scale before the animation begins.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731372964L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }
}
