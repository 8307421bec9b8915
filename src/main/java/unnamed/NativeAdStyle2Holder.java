/*
 * Describes native ad style 2 to BaseAdLayout by naming its layout resource and finding the title,
 * ad tag, action button, close button and an inner banner group by id inside the inherited
 * bannerContainer. getActionView reuses getActionTextView, so the button text view also serves as
 * the action view. initCloseButton wraps the group from getBannerContainer in an
 * ImageContainerView and passes it to setListener. The description, logo and image getters return
 * null. Each lookup needs bannerContainer to already hold a view tree with these ids, and each
 * method prints its duration only above a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle2Holder extends BaseAdLayout {

    public NativeAdStyle2Holder(Context context, ViewGroup ad_host) {
        super(context, ad_host);

        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getLayoutId() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // Resource id of the style 2 layout. The getters below do not read this id; they search
        // bannerContainer for sceneadsdk_default_ad_title, ad_tag, default_btn, close_btn and
        // advanced_view_container.
        int res = R.layout.yg_sdk_native_ad_style_2;
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372651L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public TextView getTitleView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // findViewById gives null for a missing id, so a layout without this id yields a null
        // title rather than an exception.
        TextView xialaTextView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372651L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return xialaTextView;
    }

    @Override
    public TextView getDescView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372651L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Style 2 has no description view, and null tells the caller so.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        ImageView xialaImageView = bannerContainer.findViewById(R.id.ad_tag);
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372651L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return xialaImageView;
    }

    @NonNull
    @Override
    public View getActionView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // Delegates to getActionTextView, so the action view and the button text view are the same
        // default_btn object. The NonNull contract therefore holds only while the layout contains
        // default_btn.
        View xialaAdView = getActionTextView();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372651L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return xialaAdView;
    }

    @Override
    public ImageView getLogoView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372651L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // Searches for a group nested inside bannerContainer rather than returning bannerContainer
        // itself. initCloseButton builds on this result.
        ViewGroup xialaViewGroup = bannerContainer.findViewById(R.id.advanced_view_container);
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372651L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return xialaViewGroup;
    }

    @Override
    public TextView getActionTextView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        TextView xialaTextView = bannerContainer.findViewById(R.id.default_btn);
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372651L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return xialaTextView;
    }

    @Override
    public void initCloseButton() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // getBannerContainer runs a fresh lookup on each call, so this wraps whatever
        // advanced_view_container is present at that moment. If that id is missing, null is passed
        // to the ImageContainerView constructor.
        setListener(new ImageContainerView(getBannerContainer()));
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372651L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // The close button comes from close_btn in the same tree. This getter only finds the view
        // and attaches nothing; initCloseButton works on the banner group instead.
        View xialaView = bannerContainer.findViewById(R.id.close_btn);
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372651L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return xialaView;
    }

    @Override
    public ImageView getImageView() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372651L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No image view exists in style 2, and null signals that absence.
        return null;
    }
}
