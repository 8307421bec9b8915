/*
 * Supplies the views of one native ad layout by looking each one up by id inside the inherited
 * bannerContainer, and returns the layout resource that holds those ids. The description view also
 * serves as the action view; the logo and action-text views return null. Every overriding method
 * wraps its body in the same timing check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdStyle3View extends BaseAdLayout{
    public NewsAdStyle3View(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getDescView() {
        // Measures wall-clock milliseconds around the lookup and prints them only when they exceed
        // the fixed constant, so ordinary calls print nothing.
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710731372665L)System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710731372665L)System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710731372665L)System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return imageView;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Returns the same TextView as getDescView, so clicks on the action view land on the
        // description text.
        TextView view = getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710731372665L)System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710731372665L)System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        // This layout has no logo view, so callers always receive null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns an inner group found by id, not bannerContainer itself; findViewById gives null
        // when the id is absent.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710731372665L)System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return viewGroup;
    }

    @Override
    public TextView getActionTextView() {
        // This layout has no action-text view, so callers always receive null.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710731372665L)System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // The listener wraps the inner group from getBannerContainer, not the outer
        // bannerContainer.
        setListener(new ImageContainerView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710731372665L)System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returns null when the inflated layout has no view with this id.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710731372665L)System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The ids looked up by the other methods must exist in this layout for them to return
        // non-null views.
        int iYgSdkNativeAdStyle3 = R.layout.yg_sdk_native_ad_style_3;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710731372665L)System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return iYgSdkNativeAdStyle3;
    }
}
