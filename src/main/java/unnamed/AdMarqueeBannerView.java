/*
 * Supplies a banner ad layout whose parts are all found by id inside the inherited
 * bannerContainer, with an AdMarqueeView styled once at construction. The constructor looks up the
 * marquee and, when the layout has one, sets its style and two colour arrays;
 * setInteractionEnabled later passes the same stored view to ViewUtils.showView. Each getter runs
 * a fresh findViewById on bannerContainer instead of caching, so a result can be null when an id
 * is absent from the tree. getActionView and getActionTextView both return the view with id
 * tv_ad_btn, and getLogoView returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class AdMarqueeBannerView extends BaseAdLayout {
    /**
     * Held as a plain View, so every use casts it to AdMarqueeView; null when the layout has no
     * adMarqueeView id.
     */
    private final View marqueeView;

    public AdMarqueeBannerView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // bannerContainer is the inherited field, read only after super returns; the lookup is
        // stored once and reused by setInteractionEnabled.
        View findViewById = this.bannerContainer.findViewById(R.id.adMarqueeView);
        this.marqueeView = findViewById;

        View marqueeView2 = this.marqueeView;
        // Skipping styling when the id is missing avoids a NullPointerException; a view of another
        // class under that id would still throw ClassCastException at the cast.
        if (marqueeView2 != null) {
            ((AdMarqueeView) marqueeView2).setAdMarqueeViewStyle(3);
            // Both arrays hold three ints and are handed to setMultiColors together, first array
            // then second.
            int[] firstColors = {-12919553, -569857, -11927743};
            int[] secondColors = {-42663, -786638, -11796484};

            View targetView = this.marqueeView;
            ((AdMarqueeView) targetView).setMultiColors(firstColors, secondColors);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView _result = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_title);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();

        TextView _result = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_desc);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        ImageView _result = (ImageView) this.bannerContainer.findViewById(R.id.iv_tag);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();

        // Same id as getActionTextView, so both return one view; this one keeps the plain View
        // type and needs no cast.
        View _result = this.bannerContainer.findViewById(R.id.tv_ad_btn);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }


    @Override
    public void setInteractionEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();

        super.setInteractionEnabled(enabled);
        // The marquee is passed to ViewUtils.showView after the superclass handles the flag,
        // whatever value enabled has.
        ViewUtils.showView(this.marqueeView);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout exposes no logo view, so callers receive null and have to allow for it.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // Returns the fl_ad_img child, not the inherited bannerContainer itself, although the
        // method name matches the field.
        ViewGroup _result = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_ad_img);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();

        // The cast succeeds only if tv_ad_btn is a TextView in the inflated layout.
        TextView _result = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_btn);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    @Override
    public void initCloseButton() {
        // No close-button setup is done here; the button is still reachable through
        // getCloseButton.
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        View _result = this.bannerContainer.findViewById(R.id.close_btn);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        ImageView _result = (ImageView) this.bannerContainer.findViewById(R.id.tv_ad_icon);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // Only reports the resource id; nothing is inflated by this call.
        int _result = R.layout.yg_sdk_native_ad_style_28;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372664L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
}
