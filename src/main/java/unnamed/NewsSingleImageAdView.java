/*
 * Supplies the layout resource and child views for a news ad with a single image, filling in the
 * hooks declared by BaseAdLayout. getLayoutId names the layout. The view getters search
 * bannerContainer, a field inherited from the base class, by id, so they return null until a
 * layout holding those ids has been placed inside it. The ad tag, logo and close button getters
 * always return null. initCloseButton relies on getBannerContainer finding its view.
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
 * Each override measures its own run time in a finally block, which runs after the return value
 * has been computed, so that check never changes what the method returns.
 */
public class NewsSingleImageAdView extends BaseAdLayout {

    /**
     * Passes the context and container to the base class unchanged and adds no state of its own.
     */
    public NewsSingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
		long startMillis = System.currentTimeMillis();
			try {
		// findViewById searches the whole subtree under bannerContainer and returns null if no
		// descendant has this id.
		return bannerContainer.findViewById(R.id.news_title);
			} finally {
				long elapsedMillis = System.currentTimeMillis() - startMillis;
				if (elapsedMillis > 1710731372660L) {
				    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
    }

    @Override
    public TextView getDescView() {
		long startMillis = System.currentTimeMillis();
			try {
		return bannerContainer.findViewById(R.id.news_info);
			} finally {
				long elapsedMillis = System.currentTimeMillis() - startMillis;
				if (elapsedMillis > 1710731372660L) {
				    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
    }

    @Override
    public ImageView getAdTagView() {
		long startMillis = System.currentTimeMillis();
			try {
		// This style has no ad tag image, so any caller must accept a null here.
		return null;
			} finally {
				long elapsedMillis = System.currentTimeMillis() - startMillis;
				if (elapsedMillis > 1710731372660L) {
				    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
    }

    @NonNull
    @Override
    public View getActionView() {
		long startMillis = System.currentTimeMillis();
			try {
		// The result is declared non-null, so the layout must contain a tv_btn view, because
		// findViewById yields null when the id is absent.
		return getActionTextView();
			} finally {
				long elapsedMillis = System.currentTimeMillis() - startMillis;
				if (elapsedMillis > 1710731372660L) {
				    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
    }

    @Override
    public ImageView getLogoView() {
		long startMillis = System.currentTimeMillis();
			try {
		return null;
			} finally {
				long elapsedMillis = System.currentTimeMillis() - startMillis;
				if (elapsedMillis > 1710731372660L) {
				    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
    }

    @Override
    public ViewGroup getBannerContainer() {
		long startMillis = System.currentTimeMillis();
			try {
		// The image container is the descendant with id news_single_img, not bannerContainer
		// itself.
		return bannerContainer.findViewById(R.id.news_single_img);
			} finally {
				long elapsedMillis = System.currentTimeMillis() - startMillis;
				if (elapsedMillis > 1710731372660L) {
				    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
    }

    @Override
    public TextView getActionTextView() {
		long startMillis = System.currentTimeMillis();
			try {
		return bannerContainer.findViewById(R.id.tv_btn);
			} finally {
				long elapsedMillis = System.currentTimeMillis() - startMillis;
				if (elapsedMillis > 1710731372660L) {
				    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
    }

    @Override
    public void initCloseButton() {
		long startMillis = System.currentTimeMillis();
			try {
		// getDimensionPixelSize converts the corner dimension to a whole number of pixels,
		// rounding as needed, before the listener is built around the image container.
		setListener(new ImageContainerView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
			} finally {
				long elapsedMillis = System.currentTimeMillis() - startMillis;
				if (elapsedMillis > 1710731372660L) {
				    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
    }

    @Override
    public View getCloseButton() {
		long startMillis = System.currentTimeMillis();
			try {
		// No separate close view exists in this style; initCloseButton sets a listener on the
		// image container instead.
		return null;
			} finally {
				long elapsedMillis = System.currentTimeMillis() - startMillis;
				if (elapsedMillis > 1710731372660L) {
				    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
    }

    @Override
    public int getLayoutId() {
		long startMillis = System.currentTimeMillis();
			try {
		// The style 15 layout pairs with the style 15 corner dimension used in initCloseButton.
		return R.layout.yg_sdk_native_ad_style_15;
			} finally {
				long elapsedMillis = System.currentTimeMillis() - startMillis;
				if (elapsedMillis > 1710731372660L) {
				    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
    }

}
