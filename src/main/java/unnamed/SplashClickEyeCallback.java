/*
 * Holds the splash display, the CSJ splash ad and the animator as final references set once in the
 * constructor. onFinish performs the hand-over and resets the animator, and onStart only runs the
 * elapsed-time check.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏点睛动画回调：动画结束时在内容区域展示点睛视图
 */
public class SplashClickEyeCallback implements SplashAdAnimator.AnimationCallback {

    public final SplashDisplay activity;
    public final CSJSplashAd splashAd;
    public final SplashAdAnimator callback;

    public SplashClickEyeCallback(SplashDisplay splashDisplay, CSJSplashAd splashAd, SplashAdAnimator callback) {
        this.activity = splashDisplay;
        this.splashAd = splashAd;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // android.R.id.content is the frame that holds the activity's layout, so the click-eye
        // view is placed inside the activity's own content root. The animator is reset only after
        // the view has been handed over.
        splashAd.showSplashClickEyeView((ViewGroup) activity.activity.findViewById(android.R.id.content));
        callback.reset();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372852L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart(int duration) {
        // The duration argument is ignored; only the fixed-threshold timing print runs here.
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372852L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
