/*
 * Supplies the views and styling for a banner ad built from a single layout resource. Each view
 * getter looks up a child by id inside the inherited bannerContainer, so those getters return
 * views only once that container holds the layout named by getLayoutId. The action button is
 * restyled on every getActionTextView call, using a rounded gradient from gradientColors and the
 * colour in buttonTextColor. Callers can replace both beforehand through the two setters.
 * initCloseButton wraps the inner ad container in an ImageContainerView and hands it to the
 * inherited listener setup. The logo and close-button getters return null, so this render provides
 * neither.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class DefaultBannerRender extends BaseAdLayout {
    /**
     * Two-stop default gradient as packed ARGB ints, the form GradientDrawable takes;
     * setGradientColors replaces this array.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    /**
     * Parsed once per instance at construction. Color.parseColor throws IllegalArgumentException
     * on text it cannot parse, which would abort the constructor.
     */
    private int buttonTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public DefaultBannerRender(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Returns the fixed style 2; initCloseButton passes the same value to ImageContainerView as
     * its scale mode.
     */
    public
    @ImageStyle
    int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the layout has no view with this id, and this getter
        // passes that null on.
        TextView textView = bannerContainer.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The layout must contain click_view for the NonNull contract on this getter to hold, because
     * findViewById gives null for a missing id.
     */
    @Override
    public
    @NonNull
    View getActionView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always null, so this render supplies no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Arrays of two or more entries are stored by reference, so later changes the caller makes to
     * that array show through. A single entry becomes a solid two-stop gradient, e.g. {c} becomes
     * {c, c}. Null or empty input leaves the current colours unchanged.
     */
    public void setGradientColors(int []args) {
        long startTime = System.currentTimeMillis();
        if (args != null && args.length > 1) {
            gradientColors = args;
        } else if (args != null && args.length == 1) {
            gradientColors = new int[]{args[0], args[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        // The layout must contain ad_btn, since the styling below calls methods on buttonView
        // without a null check.
        TextView buttonView = ((TextView) bannerContainer.findViewById(R.id.ad_btn));
        if (gradientColors != null && gradientColors.length > 1) {
            // A new drawable is built on every call, so colours set through the setters take
            // effect the next time this getter runs.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // The 22 dp corner radius is converted to pixels so the rounding looks the same across
            // screen densities.
            drawable.setCornerRadius(DensityUtils.dpToPx(22.0F));
            drawable.setShape(GradientDrawable.RECTANGLE);
            buttonView.setBackground(drawable);
        }
        // A colour value of 0 counts as unset, so the button keeps the text colour defined in the
        // layout.
        if (buttonTextColor != 0) {
            buttonView.setTextColor(buttonTextColor);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // Wraps the inner container returned by getBannerContainer (ad_view_container), not
        // bannerContainer itself.
        ImageContainerView containerView = new ImageContainerView(getBannerContainer());
        containerView.setScaleMode(getImageStyle());
        // setListener is inherited; it receives the wrapper with its scale mode already set.
        setListener(containerView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always null, so this render supplies no close button view.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Only stored here; the button shows the new colour on the next getActionTextView call, and
     * passing 0 turns the override off.
     */
    public void setButtonTextColor(int color) {
        long startTime = System.currentTimeMillis();
        buttonTextColor = color;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Every id the getters above look up is expected to exist in this layout.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int video_draw_style_layout = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return video_draw_style_layout;
    }
}
