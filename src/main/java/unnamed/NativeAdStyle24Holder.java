/*
 * Describes native ad style 24 to BaseAdLayout by naming its layout resource and returning the
 * views the base class asks for. Only two views are real: the icon image, found inside the
 * inherited bannerContainer, and bannerContainer itself as the action view. Every other getter
 * returns null and initCloseButton does nothing, so callers must handle a missing title,
 * description, tag, logo, action text, banner group and close button. Each method measures its
 * body with two currentTimeMillis readings and prints the elapsed time only above a fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle24Holder extends BaseAdLayout {

    public NativeAdStyle24Holder(Context context, ViewGroup ad_host) {
        super(context, ad_host);
    }

    @Override
    public int getLayoutId() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // Resource id of the style 24 layout. It must contain iv_ad_icon for getImageView to find
        // the icon in bannerContainer.
        int res = R.layout.yg_sdk_native_ad_style_24;
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        // Elapsed time is the difference of the two clock readings, for example 3 ms. The println
        // runs only when that difference is greater than the constant, so a 3 ms call prints
        // nothing.
        if (thisFunctionDurationTime > 1710731372663L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public TextView getTitleView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372663L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Style 24 has no separate title view, and null marks that absence to the caller.
        return null;
    }

    @Override
    public TextView getDescView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372663L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372663L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // The whole bannerContainer is used as the action view rather than a button inside it.
        // Because of the NonNull mark, bannerContainer must already be set when this runs.
        View xialaAdView = bannerContainer;
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372663L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return xialaAdView;
    }

    @Override
    public ImageView getLogoView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372663L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372663L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null even though getActionView and getImageView both use the bannerContainer
        // field. Code that needs the container cannot get it through this getter.
        return null;
    }

    @Override
    public TextView getActionTextView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372663L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void initCloseButton() {
        // Left empty, so style 24 sets up no close handling, which matches getCloseButton
        // returning null.
        long thisFunctionEntryTime = System.currentTimeMillis();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372663L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372663L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getImageView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // findViewById returns null if iv_ad_icon is absent. If bannerContainer itself is null,
        // the call throws NullPointerException, so this must only run after that field is set.
        ImageView xialaImageView = bannerContainer.findViewById(R.id.iv_ad_icon);
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372663L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return xialaImageView;
    }
}
