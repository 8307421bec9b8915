/*
 * Decorator for AdView2 that moves the wrapped ad's container inside a new NativeAdContainer,
 * taking its place in the view tree. Every other AdView2 call is forwarded to the wrapped object.
 * Each method reads the wall clock before and after its work and prints the elapsed milliseconds
 * with a decoded suffix only when they exceed a fixed threshold. getAdContainer alone is not
 * forwarded: it returns the outer container. To keep the ad in its on-screen slot, the wrapped
 * container must already be attached to its parent when the constructor runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdWrapper implements AdView2 {

    public final AdView2 wrapped;
    /**
     * Created once in the constructor. It wraps the original container, and getAdContainer hands
     * it out in place of the original.
     */
    public final NativeAdContainer container;

    public NativeAdWrapper(AdView2 wrapped) {
        this.wrapped = wrapped;

        // 自动创建一个外层 NativeAdContainer
        ViewGroup original = wrapped.getAdContainer();
        // The outer container uses the original container's context, which ties both to the same
        // activity or theme.
        container = new NativeAdContainer(original.getContext());

        // 如果原始容器有父，移出并用外层容器在原位置、按原布局参数替换
        if (original.getParent() != null) {
            ViewGroup parent = (ViewGroup) original.getParent();
            // The index is taken before removal so the outer container lands in the same slot. For
            // example, an original at index 2 of its parent is replaced by the container at index
            // 2, and sibling order is unchanged.
            int index = parent.indexOfChild(original);
            parent.removeView(original);
            // The outer container takes over the original's layout params, so the parent sizes and
            // positions it exactly as it did the original.
            parent.addView(container, index, original.getLayoutParams());
            // Width and height of -1 are MATCH_PARENT, so the original then fills the outer
            // container.
            original.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        }

        // Without an earlier parent the original keeps its own layout params and only the outer
        // container holds it. The caller must then attach the container to a window itself.
        container.addView(original);
    }

    @Override
    public TextView getTitleView() {
        // Elapsed time is the difference of two currentTimeMillis readings, in milliseconds,
        // around the delegated call.
        long startTime = System.currentTimeMillis();
        TextView view = wrapped.getTitleView();
        long spendTime = System.currentTimeMillis() - startTime;
        // Below the threshold nothing is printed, and the view is returned unchanged either way.
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = wrapped.getDescView();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = wrapped.getIconView();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The result comes straight from the wrapped object; the NonNull annotation holds only as
        // far as the wrapped implementation returns a view.
        View view = wrapped.getActionView();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setVideoMuted(boolean muted) {
        long startTime = System.currentTimeMillis();
        wrapped.setVideoMuted(muted);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = wrapped.getLogoView();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = wrapped.getBannerContainer();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        // This returns the wrapped object's context, which is normally the same one the outer
        // container was built with.
        Context context = wrapped.getContext();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setIconVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        wrapped.setIconVisible(visible);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setBannerVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        wrapped.setBannerVisible(visible);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        TextView view = wrapped.getSourceView();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long startTime = System.currentTimeMillis();
        // The wrapped object is not consulted here. The unchecked cast to T means a caller
        // expecting a ViewGroup type that NativeAdContainer is not will get a ClassCastException
        // where the result is assigned.
        NativeAdContainer adContainer = container;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) adContainer;
    }

    @Override
    public View getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        View view = wrapped.getAdvertiserView();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = wrapped.getImageView();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        int adType = wrapped.getAdType();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    @Override
    public void setNativeDate(AdBaseView<?> adView) {
        long startTime = System.currentTimeMillis();
        // The AdBaseView is passed through unchanged, so binding ad data happens entirely in the
        // wrapped implementation.
        wrapped.setNativeDate(adView);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1710731372756L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
