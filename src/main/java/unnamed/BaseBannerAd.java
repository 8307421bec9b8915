/*
 * Banner ad view that forwards progress updates to a single, replaceable ProgressListener. The
 * constructor runs initListener, which installs a ProgressTextPresenter when a progress TextView
 * exists. initCloseButton later swaps in an ImageContainerView over the banner container, and the
 * listener from the last setListener call is the one that receives onProgress. Methods use the
 * same try/finally timing wrapper, which leaves results unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BaseBannerAd extends AbstractBannerAdView implements AdEventListener3 {
    /**
     * Current progress receiver; it stays null when there is no progress TextView and
     * initCloseButton has not run.
     */
    private ProgressListener listener2;

    public BaseBannerAd(Context context, ViewGroup rootView) {
        super(context, rootView);
        // Runs during construction, before any subclass field initializers, so overrides it
        // reaches cannot rely on subclass fields.
        initListener();
    }

    public void setListener(ProgressListener listener) {
        long start;
        start = System.currentTimeMillis();
        try {
            this.listener2 = listener;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372650L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void initListener() {
        long start;
        start = System.currentTimeMillis();
        try {
            TextView textView = getProgressTextView();
            // Without a progress TextView no presenter is set, and onProgress updates are dropped
            // until another listener is set.
            if (textView != null) {
                setListener(new ProgressTextPresenter(textView));
            }
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372650L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // The override's body is empty, so setClickable calls on this view have no effect.
        long start;
        start = System.currentTimeMillis();
        try {

        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372650L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        long start;
        start = System.currentTimeMillis();
        try {
            // The null guard drops progress silently instead of throwing when no listener is set.
            if (listener2 != null) {
                listener2.onProgress(progress);
            }
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372650L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initCloseButton() {
        long start;
        start = System.currentTimeMillis();
        try {
            // Replaces any ProgressTextPresenter installed by initListener, since setListener
            // keeps only one listener.
            ImageContainerView viewPresenter = new ImageContainerView(getBannerContainer());
            @ImageStyle int imageStyle = getImageStyle();
            // 0 keeps the presenter's default scale mode
            if (imageStyle != 0) {
                viewPresenter.setScaleMode(imageStyle);
            }
            setListener(viewPresenter);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372650L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long start;
        start = System.currentTimeMillis();
        try {
            return 0;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372650L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setNativeDate(AdBaseView<?> ad) {
        long start;
        start = System.currentTimeMillis();
        try {
            // Adds nothing beyond the superclass call apart from the timing wrapper.
            super.setNativeDate(ad);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1710731372650L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
