/*
 * Maps the view slots of a native ad to widgets found by id inside layout
 * yg_sdk_native_ad_style_6. Each getter runs findViewById on the inherited bannerContainer, so
 * results are valid only after the base class has inflated getLayoutId() into it. Android returns
 * null for an id it cannot find. getLogoView returns null for this style, and getActionView reuses
 * the text button. initCloseButton builds its listener from the image frame that
 * getBannerContainer returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLayoutStyle6 extends BaseAdLayout{

    /**
     * Passes context and container straight to BaseAdLayout, which owns the bannerContainer field
     * that every getter searches.
     */
    public NativeAdLayoutStyle6(Context context, ViewGroup container) {

        super(context, container);
    }

    @Override
    public TextView getTitleView() {

        long start_time = System.currentTimeMillis();

        TextView titleView = bannerContainer.findViewById(R.id.ad_title);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return titleView;

    }

    @Override
    public TextView getDescView() {

        long start_time = System.currentTimeMillis();

        TextView descView = bannerContainer.findViewById(R.id.des_tv);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return descView;

    }

    @Override
    public ImageView getAdTagView() {

        long start_time = System.currentTimeMillis();

        ImageView adTagView = bannerContainer.findViewById(R.id.ad_tag);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTagView;

    }

    @NonNull
    @Override
    public View getActionView() {

        long start_time = System.currentTimeMillis();

        TextView actionView = getActionTextView();

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return actionView;

    }

    @Override
    public ImageView getLogoView() {

        long start_time = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;

    }

    @Override
    public ViewGroup getBannerContainer() {

        long start_time = System.currentTimeMillis();

        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.fl_ad_img);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;

    }

    @Override
    public TextView getActionTextView() {

        long start_time = System.currentTimeMillis();

        TextView button = bannerContainer.findViewById(R.id.btn);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return button;

    }

    @Override
    public void initCloseButton() {

        long start_time = System.currentTimeMillis();

        setListener(new ImageContainerView(getBannerContainer()));

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public View getCloseButton() {

        long start_time = System.currentTimeMillis();

        View closeButton = bannerContainer.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeButton;

    }

    @Override
    public ImageView getImageView() {

        long start_time = System.currentTimeMillis();

        ImageView imageView = bannerContainer.findViewById(R.id.icon_img);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;

    }

    @Override
    public int getLayoutId() {

        long start_time = System.currentTimeMillis();

        int layoutId = R.layout.yg_sdk_native_ad_style_6;

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;

    }
}
