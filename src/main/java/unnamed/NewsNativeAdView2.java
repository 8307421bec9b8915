/*
 * Supplies BaseAdLayout with the views of the yg_sdk_native_ad_style_14 layout by finding children
 * by id inside bannerContainer. Title, action, image container and close button are resolved by
 * id. Description, icon, logo and action-text getters return null, so this style has none of those
 * views. Each method measures its own elapsed wall-clock time and prints it only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView2 extends BaseAdLayout {
    /**
     * bannerContainer, which every getter searches, is not declared in this class and comes from
     * BaseAdLayout.
     */
    public NewsNativeAdView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long startTimeInMs = System.currentTimeMillis();

        // findViewById searches the container's subtree and yields null if the inflated layout has
        // no news_title.
        TextView idx = bannerContainer.findViewById(R.id.news_title);

        long endTimeInMs = System.currentTimeMillis();
        // Both readings come from the wall clock, so a clock change between them also shifts
        // costInMs.
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372660L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        return idx;
    }

    @Override
    public TextView getDescView() {
        long startTimeInMs = System.currentTimeMillis();

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372660L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        // This style exposes no description view.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTimeInMs = System.currentTimeMillis();

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372660L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        // This style has no icon view.
        return null;
    }

    /**
     * 广告来源
     */
    @NonNull
    @Override
    public View getActionView() {
        long startTimeInMs = System.currentTimeMillis();

        // The method is marked @NonNull, but findViewById returns null when news_info is missing,
        // so the layout must contain that id.
        View idx = bannerContainer.findViewById(R.id.news_info);

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372660L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        return idx;
    }

    @Override
    public ImageView getLogoView() {
        long startTimeInMs = System.currentTimeMillis();

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372660L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        // This style has no logo view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeInMs = System.currentTimeMillis();

        // The container returned here is the news_single_img child, not the bannerContainer field
        // itself.
        ViewGroup idx = bannerContainer.findViewById(R.id.news_single_img);

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372660L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        return idx;
    }

    @Override
    public TextView getActionTextView() {
        long startTimeInMs = System.currentTimeMillis();

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372660L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        // This style has no separate action text view.
        return null;
    }

    @Override
    public void initCloseButton() {
        long startTimeInMs = System.currentTimeMillis();

        // getBannerContainer is called here, so news_single_img must already be present in the
        // inflated layout. The ImageContainerView wrapped around it is handed to setListener.
        setListener(new ImageContainerView(getBannerContainer()));

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372660L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
    }

    @Override
    public View getCloseButton() {
        long startTimeInMs = System.currentTimeMillis();

        // The lookup runs on every call; the result is not cached.
        View idx = bannerContainer.findViewById(R.id.close_btn);

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372660L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        return idx;
    }

    @Override
    public int getLayoutId() {
        long startTimeInMs = System.currentTimeMillis();

        long endTimeInMs = System.currentTimeMillis();
        long costInMs = endTimeInMs - startTimeInMs;
        if (costInMs > 1710731372660L) {
            String msg = costInMs + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(msg);
        }
        // This is the only place the layout resource is named; every id looked up above must exist
        // in it.
        return R.layout.yg_sdk_native_ad_style_14;
    }
}
