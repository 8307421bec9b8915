/*
 * Supplies the view lookups for one ad layout resource to BaseAdLayout: each getter finds a child
 * by id inside the inherited bannerContainer field, or returns null for parts this layout does not
 * have (description, icon, action text). The whole outer container is returned as the action view,
 * while getBannerContainer returns only the inner image child. initCloseButton wraps that inner
 * child, together with a corner size read from a dimension resource, in an ImageContainerView and
 * hands it to setListener. getLayoutId names the layout resource whose ids all these lookups
 * expect.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdStyle16Layout extends BaseAdLayout {

    /**
     * Passes both arguments straight to the base class and keeps no state of its own.
     */
    public AdStyle16Layout(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescView() {
        // Callers of getDescView, getIconView and getActionTextView get null from this layout and
        // have to skip those parts instead of dereferencing them.
        long jadx_time_stamp = System.currentTimeMillis();
        // No subtitle view in this layout
                long jadx_time_duration = System.currentTimeMillis() - jadx_time_stamp;if (jadx_time_duration > 1710731372661L) System.out.println(jadx_time_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));return null;
    }

    @Override
    public TextView getTitleView() {
        long jadx_time_stamp = System.currentTimeMillis();
        // findViewById returns null when the id is absent from the inflated view, so the title and
        // ad tag lookups depend on getLayoutId's resource containing these ids.
        TextView titleView = bannerContainer.findViewById(R.id.news_title);
                long jadx_time_duration = System.currentTimeMillis() - jadx_time_stamp;if (jadx_time_duration > 1710731372661L) System.out.println(jadx_time_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));return titleView;
    }

    @Override
    public ImageView getAdTagView() {
        long jadx_time_stamp = System.currentTimeMillis();
        ImageView adTagView = bannerContainer.findViewById(R.id.ad_tag);
                long jadx_time_duration = System.currentTimeMillis() - jadx_time_stamp;if (jadx_time_duration > 1710731372661L) System.out.println(jadx_time_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));return adTagView;
    }

    @NonNull
    @Override
    public View getActionView() {
        long jadx_time_stamp = System.currentTimeMillis();
        // Returns the outer container itself rather than a child, so the action view covers the
        // whole ad area.
        ViewGroup container = bannerContainer;
                long jadx_time_duration = System.currentTimeMillis() - jadx_time_stamp;if (jadx_time_duration > 1710731372661L) System.out.println(jadx_time_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));return container;
    }

    @Override
    public ImageView getIconView() {
        long jadx_time_stamp = System.currentTimeMillis();
        // No icon view in this layout
                long jadx_time_duration = System.currentTimeMillis() - jadx_time_stamp;if (jadx_time_duration > 1710731372661L) System.out.println(jadx_time_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));return null;
    }

    //single imageview
    @Override
    public ViewGroup getBannerContainer() {
        long jadx_time_stamp = System.currentTimeMillis();
        // The local variable shadows the field of the same name; the lookup still searches the
        // field through this, and the result is the inner image child, not the outer container.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.news_single_img);
                long jadx_time_duration = System.currentTimeMillis() - jadx_time_stamp;if (jadx_time_duration > 1710731372661L) System.out.println(jadx_time_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));return bannerContainer;
    }

    @Override
    public TextView getActionTextView() {
        long jadx_time_stamp = System.currentTimeMillis();
        // No call-to-action view in this layout
                long jadx_time_duration = System.currentTimeMillis() - jadx_time_stamp;if (jadx_time_duration > 1710731372661L) System.out.println(jadx_time_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));return null;
    }

    @Override
    public void initCloseButton() {
        long jadx_time_stamp = System.currentTimeMillis();
        // getBannerContainer() here is the inner image child found by id; if that id is missing
        // the constructor receives null.
        ImageContainerView closeViewContainer = new ImageContainerView(
                getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
        );
        setListener(closeViewContainer);long jadx_time_duration = System.currentTimeMillis() - jadx_time_stamp;if (jadx_time_duration > 1710731372661L) System.out.println(jadx_time_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long jadx_time_stamp = System.currentTimeMillis();
        // The close button is looked up in the outer container each time this is called, so
        // nothing is cached between calls.
        View closeButton = bannerContainer.findViewById(R.id.iv_btn);
                long jadx_time_duration = System.currentTimeMillis() - jadx_time_stamp;if (jadx_time_duration > 1710731372661L) System.out.println(jadx_time_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));return closeButton;
    }

    @Override
    public int getLayoutId() {
        long jadx_time_stamp = System.currentTimeMillis();
        // The base class uses this resource id, and every id looked up above has to exist in it.
        int layoutId = R.layout.yg_sdk_native_ad_style_16;
                long jadx_time_duration = System.currentTimeMillis() - jadx_time_stamp;if (jadx_time_duration > 1710731372661L) System.out.println(jadx_time_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));return layoutId;
    }
}
