/*
 * Supplies the views of a news-feed ad layout to BaseBannerAd, finding each one by id under the
 * inherited bannerContainer. getLayoutId returns the layout resource whose ids these getters look
 * up. Subtitle, description and logo have no view here and come back null. initCloseButton wraps
 * the view returned by getBannerContainer in an ImageContainerView sized from a corner dimension
 * and passes it to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 功能描述: 资讯流广告
 */

public class NewsAdViewHolder extends BaseBannerAd {

    public NewsAdViewHolder(@NonNull Context context, @NonNull ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Every id used by the getters below must exist in this layout, or their lookups return
        // null.
        int g = R.layout.yg_sdk_interction_style_14;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return g;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById searches bannerContainer and its descendants, and returns null when the id
        // is absent.
        TextView textView = bannerContainer.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.news_info);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getSubTitleView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no subtitle view, so null is returned.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.iv_ad_icon);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getActionView() {
        long start = System.currentTimeMillis();
        // Returns the same default_btn view as getActionTextView. The NonNull contract holds only
        // if the layout contains that id.
        TextView defaultButton = getActionTextView();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultButton;
    }

    @Override
    public void initCloseButton() {
        long start = System.currentTimeMillis();
        // Despite the method name, no close button is touched here. The style-15 corner dimension
        // is read in pixels and passed as the first two numeric arguments, with zero for the last
        // two.
        int c = this.bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        ImageContainerView imageContainer = new ImageContainerView(
                getBannerContainer(),
                c,
                c,
                0,
                0
        );
        imageContainer.setScaleMode(1);
        // The wrapper is passed to the inherited setListener, so it is built around the
        // news_single_img area rather than the close_btn view.
        setListener(imageContainer);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public android.view.View getCloseButton() {
        long start = System.currentTimeMillis();
        // Returns null if the layout has no close_btn.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public android.view.ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the news_single_img child, not the bannerContainer field itself. The cast fails
        // if that id names a view that is not a ViewGroup.
        android.view.ViewGroup viewGroup = (android.view.ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionTextView() {
        long start = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.default_btn);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
