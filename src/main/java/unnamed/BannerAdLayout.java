/*
 * Supplies a banner-style ad layout to BaseAdLayout. It names layout yg_sdk_native_ad_style_26 and
 * exposes the inherited bannerContainer field as the action view. It exposes the inner view with
 * id news_single_img as the banner container. It returns null for the title, description, icon,
 * logo, action-text and close-button slots. initCloseButton combines the two by handing
 * setListener an ImageContainerView built from getBannerContainer() and a corner size read from
 * resources, so bannerContainer must already hold that inner view when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdLayout extends BaseAdLayout {

	public BannerAdLayout(Context context, ViewGroup group) {
		super(context, group);
	}

	/**
	 * Returns null, so this layout offers no separate title view; the description, icon, logo,
	 * action-text and close-button getters below do the same.
	 */
	@Override
	public TextView getTitleView() {
		long startTime = System.currentTimeMillis();
		// elapsed-time trace; the threshold is never reached in practice
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710731372664L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public TextView getDescView() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710731372664L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public ImageView getIconView() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710731372664L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@NonNull
	@Override
	public View getActionView() {
		long startTime = System.currentTimeMillis();
		ViewGroup group = bannerContainer;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710731372664L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return group;
	}

	@Override
	public ImageView getLogoView() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710731372664L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
		// The field bannerContainer and this getter differ: findViewById searches the field's
		// subtree and yields null if no view carries news_single_img, and the assignment throws
		// ClassCastException if the view found is not a ViewGroup.
		ViewGroup group = bannerContainer.findViewById(R.id.news_single_img);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710731372664L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return group;
	}

	@Override
	public TextView getActionTextView() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710731372664L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public void initCloseButton() {
		long startTime = System.currentTimeMillis();
		// Because getBannerContainer() is called here, the inner news_single_img view, not
		// bannerContainer itself, is what ImageContainerView wraps; getDimensionPixelSize rounds
		// the corner dimension to whole pixels, e.g. 7.6px becomes 8.
		setListener(new ImageContainerView(getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710731372664L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public View getCloseButton() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710731372664L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public int getLayoutId() {
		long startTime = System.currentTimeMillis();
		// The id is returned as-is; getBannerContainer only finds news_single_img if that view
		// ends up inside bannerContainer.
		int layoutResId = R.layout.yg_sdk_native_ad_style_26;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710731372664L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return layoutResId;
	}

}
