/*
 * Static helpers that build or start view animations. The slide, pop and zoom builders return view
 * animation sets unstarted, for the caller to apply. The shake and the text rotation-then-scale
 * start at once, a value animator tweens a view's layout height, and the last helper builds scene
 * transition options for launching an activity. The class cannot be instantiated, and every text
 * rotation call reuses the same two shared interpolator objects.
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

public class AnimationUtils {
    /**
     * Throws on construction so that the class is used only through its static methods.
     */
    public AnimationUtils() {throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));}

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();

    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    /**
     * A tension of 4 overshoots past the end value more strongly than the default of 2; it is used
     * for the text scale-up.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public static AnimationSet createSlideDownAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        // Moves the view from its own position down by one full height of itself; no fill-after is
        // set, so it jumps back once the 250 ms run ends unless the caller changes that.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        animation.setDuration(250);
        set.addAnimation(animation);

        return set;
    }

    public static AnimationSet createSlideUpAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        // Mirror of the slide-down: it starts one own height below and ends at the view's layout
        // position.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        animation.setDuration(250);
        set.addAnimation(animation);

        return set;
    }

    public static void shake(View view) {
        // The offsets here are absolute pixels, a 5 pixel move to the left. With 3 repeats in
        // reverse mode it plays four times (out, back, out, back), so it lasts 400 ms and ends at
        // the original position.
        Animation shake = new TranslateAnimation(0, -5, 0, 0);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);

        view.startAnimation(shake);
    }

    public static void animateTextRotation(TextView textView, AnimatorListenerAdapter listener) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator rotattionAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0F, 360F);
        rotattionAnimator.setDuration(250);
        rotattionAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2F, 1F);
        scaleXAnimator.setDuration(250);
        scaleXAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2F, 1F);
        scaleYAnimator.setDuration(250);
        scaleYAnimator.setInterpolator(overshootInterpolator);
        scaleYAnimator.addListener(listener);

        // Rotation plays first, then both scale animators together, for 500 ms in total. The
        // listener sits on the Y scale, which ends with the X scale because both have the same
        // duration.
        set.play(scaleXAnimator).with(scaleYAnimator).after(rotattionAnimator);

        set.start();
    }

    public static AnimationSet createPopInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);

        // Scales from 80 percent to full size around the view's centre, which sits at 0.5 of its
        // own width and height.
        ScaleAnimation scale = new ScaleAnimation(
                0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        alpha.setDuration(100);
        // The alpha finishes at 100 ms while the scale runs to 150 ms, so the view is fully opaque
        // before it reaches full size.
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new BounceInterpolator());

        return set;
    }

    public static AnimationSet createPopOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        // Reverse of the pop-in: it shrinks to 80 percent around the centre while it fades out,
        // and the fade ends at 100 ms of the 150.
        ScaleAnimation scale = new ScaleAnimation(
                1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new OvershootInterpolator());

        return set;
    }

    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        // Read once before the animation starts, and every frame interpolates from it, so a target
        // equal to the current height gives no visible change.
        final int startHeight = view.getHeight();

        // Runs from 1 to 100 rather than from 0, so the first update already sets the height one
        // percent of the way to the target.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float percentage = (Integer)valueAnimator.getAnimatedValue() / 100f;

                IntEvaluator evaluator = new IntEvaluator();

                // IntEvaluator returns start + fraction * (target - start), truncated to int. For
                // example, start 200, target 0 and an animated value of 50 give fraction 0.5 and
                // height 100.
                view.getLayoutParams().height = evaluator.evaluate(
                        percentage,
                        startHeight,
                        targetHeight);

                // Changing the layout params alone does not resize the view; requestLayout makes
                // the new height take effect on the next layout pass.
                view.requestLayout();
            }
        });

        if (listener != null) {
            animator.addListener(listener);
        }

        animator.setDuration(duration).start();
    }

    public static Bundle makeSceneTransitionOptions(Activity activity, View view, String transitionName) {
        List<Pair<View, String>> list = new ArrayList<Pair<View, String>>();

        // A null view leaves the list empty, so the options carry no shared element.
        if (view != null) {
            list.add(Pair.create(view, transitionName));
        }

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                list.toArray(new Pair[list.size()]));

        return options.toBundle();
    }

    public static AnimationSet createZoomInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scale = new ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Only the scale is added to the set and runs, for 3000 ms; fill-after keeps the view at
        // full size once it ends, and fill-before is off.
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        set.addAnimation(scale);

        return set;
    }
}
