/*
 * Supplies the view lookups for one native ad layout style on top of BaseAdLayout. getLayoutId
 * names the layout resource, and the getters search the inherited bannerContainer by resource id
 * for the title, ad tag and image container. Subtitle, icon, description and close button have no
 * view in this style and return null, so callers must null-check them. The whole bannerContainer
 * serves as the action view, and initCloseButton builds its listener around the image container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/** @noinspection ALL*/
public class NativeAdViewHolder3 extends BaseAdLayout {

    /**
     * Only passes context and parent to BaseAdLayout; nothing is cached here, so each getter
     * searches the view tree again on every call.
     */
    public NativeAdViewHolder3(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public TextView getSubTitleView() {
        long startMillis = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();


        // findViewById returns null if the layout has no view with this id.
        TextView textView = bannerContainer.findViewById(R.id.news_title);

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startMillis = System.currentTimeMillis();


        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startMillis = System.currentTimeMillis();


        // The action view is the whole container rather than one child; it must already be set for
        // the @NonNull contract to hold.
        ViewGroup viewGroup = bannerContainer;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getIconView() {
        long startMillis = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the image container child found inside the bannerContainer field, not the field
     * itself; the result is null if the layout lacks that id.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();


        ViewGroup viewGroup = bannerContainer.findViewById(R.id.news_single_img);

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long startMillis = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initCloseButton() {
        long startMillis = System.currentTimeMillis();

        // Wraps the image container from getBannerContainer in an ImageContainerView and hands it
        // to setListener; no close button view is involved, which matches getCloseButton returning
        // null.
        setListener(new ImageContainerView(getBannerContainer()));

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startMillis = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();


        int yg_sdk_native_ad_style_27 = R.layout.yg_sdk_native_ad_style_27;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_27;
    }
}
