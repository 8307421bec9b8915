/*
 * Supplies the views of one ad layout to BaseBannerAd. Each getter looks up an id inside the
 * inherited bannerContainer and returns it, while getLayoutId names the layout resource for this
 * style. The subtitle and logo getters return null and getImageStyle returns a fixed 1, so this
 * style offers no subtitle or logo view. initCloseButton extends the base setup by sizing a
 * status-bar spacer. No getter caches its result, so each call repeats findViewById.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NaiveInteractionView extends BaseBannerAd {
    /**
     * Both arguments go straight to BaseBannerAd; this class adds no fields of its own.
     */
    public NaiveInteractionView(Context context, ViewGroup contentRoot) {
        super(context, contentRoot);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up afresh on every call; the result is null if the layout lacks this id.
        TextView titleView = bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime- startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description slot is served by the view whose id names a subtitle, while
        // getSubTitleView itself returns null.
        TextView subTittleView = bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime- startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTittleView;
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime- startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate subtitle view, so callers receive null.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTag = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime- startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Clickable view for the ad action; the method is declared @NonNull, so the layout must
        // contain this id.
        View clickButton = bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime- startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickButton;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime- startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers receive null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns a container nested inside bannerContainer, not bannerContainer itself.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime- startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        // Action text view, looked up separately from the clickable view that getActionView
        // returns.
        TextView viewGroup = bannerContainer.findViewById(R.id.tv_action_text);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime- startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }



    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // The base setup runs first; then the spacer with id tv_status_bar gets the height of the
        // system status bar. The layout must contain that view, otherwise getLayoutParams is
        // called on null. The existing params object is changed in place rather than replaced.
        super.initCloseButton();
        View vStatusBar = bannerContainer.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams layoutParams = vStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtil2.getStatusBarHeight(getContext().getResources());
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Close button lookup; like the other getters, it returns null when the id is missing from
        // the layout.
        View closeButton = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime- startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime- startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant value, the same for every instance and independent of the ad content.
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The ad image slot is filled by the view with id iv_ad_icon.
        ImageView imageView = bannerContainer.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime- startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource reported for this style; the ids used by the getters above are searched
        // inside bannerContainer.
        int layoutId = R.layout.yg_sdk_interction_style_13;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1710731372654L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
