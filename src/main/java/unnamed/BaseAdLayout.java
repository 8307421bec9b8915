/*
 * Adds close handling to the shared ad layout. When setNativeDate receives an ad and the subclass
 * supplies a close button, the button is shown and wired to onCloseClick. That handler detaches
 * the layout, and for certain parent types the parent as well, then tells the ad's listener the ad
 * closed and reports the click to Sensors Data tracking.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseAdLayout extends AbstractBannerAdView {

    public BaseAdLayout(Context context, ViewGroup layout) {
        super(context, layout);
    }

    // 关闭：移除广告视图并通知监听
    @SensorsDataInstrumented
    private void onCloseClick(AdBaseView nativeDate, View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is removed as well only when its class name equals one of four decoded names;
        // any exception while checking or detaching is ignored so the close still goes on.
        ViewGroup parent = (ViewGroup) bannerContainer.getParent();
        if (parent != null) {
            try {
                String aClass = parent.getClass().getName();
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(aClass)
                        || StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(aClass)
                        || StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(aClass)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(aClass)) {
                    ViewUtils.detachView(parent);
                }
            } catch (Exception ignored) {
            }
        }

        try {
            // Runs whether or not the parent matched, and its failure is swallowed too, so the
            // listener below is still reached.
            ViewUtils.detachView(bannerContainer);
        } catch (Exception ignored) {
        }
        // Detaching happens before the listener hears onAdClosed; with no listener set, only the
        // views are removed.
        AdListener2 adListener = nativeDate.getAdListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AdBaseView<?> nativeDate) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeDate);
        // getCloseButton is the subclass hook; a layout that returns null, or a null ad, leaves
        // the button untouched and without a listener.
        View closeView = getCloseButton();
        if (nativeDate != null && closeView != null) {
            closeView.setVisibility(View.VISIBLE);
            // The lambda captures this nativeDate, so a later call replaces the listener with one
            // bound to the newer ad.
            closeView.setOnClickListener(v -> onCloseClick(nativeDate, v));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
