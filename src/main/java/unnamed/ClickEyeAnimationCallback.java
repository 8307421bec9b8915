/*
 * Acts only when the animation finishes: it shows the splash ad's click-eye view, then resets the
 * shared animator.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏点睛动画回调（SplashAdController 使用）：动画结束时在当前页面内容区域展示点睛视图
 */
public class ClickEyeAnimationCallback implements SplashAdAnimator.AnimationCallback {

    public final SplashAdController.SplashClickEye clickEye;
    public final CSJSplashAd splashAd;

    public ClickEyeAnimationCallback(SplashAdController.SplashClickEye clickEye, CSJSplashAd splashAd) {
        this.clickEye = clickEye;
        this.splashAd = splashAd;
    }

    @Override
    public void onFinish() {
        // If the activity is already gone, nothing is shown, but reset() still runs so the
        // animator is freed.
        Activity activity = clickEye.activityRef.get();
        if (activity != null) {
            splashAd.showSplashClickEyeView((ViewGroup) activity.findViewById(android.R.id.content));
        }
        SplashAdAnimator.getInstance().reset();
    }

    @Override
    public void onStart(int duration) {
    }
}
