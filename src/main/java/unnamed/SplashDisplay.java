/*
 * After a splash ad, moves a shared anchor view into the activity's content root and registers a
 * listener that removes it on close. showSplash reads the SplashAdAnimator singleton. If it is not
 * showing, it resets it and stops. Otherwise it takes the ad from a soft reference and moves
 * anchorView into the content root through moveIntoContainer. When a view was moved, it turns off
 * the activity's transition animation and registers a SplashClickEyeHandler holding that view.
 * Closing hides and detaches the view and resets the singleton.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

// 展示开屏点睛
public class SplashDisplay {

    public final Activity activity;

    public SplashDisplay(Activity activity) {
        this.activity = activity;
    }

    public void showSplash() {
        long startTime = System.currentTimeMillis();
        SplashAdAnimator adAnimator = SplashAdAnimator.getInstance();
        // Nothing to show: the singleton is reset and no view is moved.
        if (!adAnimator.showing) {
            adAnimator.reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372848L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        SoftReference<CSJSplashAd> splashAdRef = animator.splashAdRef;
        // A cleared soft reference yields null and takes the same path as having no ad, leaving
        // moveView null.
        CSJSplashAd splashAd = splashAdRef != null ? splashAdRef.get() : null;
        ViewGroup moveView = null;
        if (splashAd != null) {
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            SplashClickEyeCallback splashClickEyeCallback =
                    new SplashClickEyeCallback(this, splashAd, animator);
            // Both the content root and anchorView must exist; otherwise moveView stays null and
            // the method returns early.
            if (decorView != null && animator.anchorView != null) {
                moveView =
                        animator.moveIntoContainer(
                                animator.anchorView, decorView, splashClickEyeCallback);
            }
        }

        if (moveView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372848L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Zero for both resources turns off the pending enter and exit animations.
        activity.overridePendingTransition(0, 0);
        SoftReference<CSJSplashAd> tempSplashAdRef = adAnimator.splashAdRef;
        // The reference is read again here; if it was cleared since the first read, the handler is
        // built but never registered.
        CSJSplashAd tempSplashAd = tempSplashAdRef != null ? tempSplashAdRef.get() : null;
        SplashClickEyeHandler handler = new SplashClickEyeHandler(moveView, tempSplashAd);

        // 设置点睛监听
        if (tempSplashAd != null) {
            tempSplashAd.setSplashClickEyeListener(handler);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the close callback does work; the click and ready callbacks change nothing.
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<View> clickEyeView;

        public SplashClickEyeHandler(View clickEyeView, CSJSplashAd splashAd) {
            this.clickEyeView = new SoftReference<>(clickEyeView);
            new SoftReference<>(splashAd);
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372858L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            // The reference is set to null after detaching, so a second close skips straight to
            // the reset.
            if (clickEyeView != null && clickEyeView.get() != null) {
                clickEyeView.get().setVisibility(View.GONE);
                ViewUtils.detachView(clickEyeView.get());
                clickEyeView = null;
            }
            // The reset runs on every close, even when the view was already gone.
            SplashAdAnimator.getInstance().reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372858L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372858L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



}
