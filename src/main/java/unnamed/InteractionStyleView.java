/*
 * Binds the views of the yg_sdk_interction_style_12 layout inside bannerContainer for the
 * BaseBannerAd machinery. Field initializers fetch the bottom button, the countdown title row and
 * the scene title image. The constructor starts an endless pulse animation on the button. Getter
 * overrides return views by id, or null for the slots this layout does not fill. initListener
 * installs a CountdownUpdater on the progress text. That updater shows the remaining count while
 * it is positive, then swaps the countdown row for the scene image. setNativeDate copies the ad
 * description onto the button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyleView extends BaseBannerAd {

    /**
     * These initializers run after super(...) returns and before the constructor body. The base
     * constructor must therefore already have set the bannerContainer field and placed views with
     * these ids in it. Otherwise the fields are null and bottomButton.setAnimation in the
     * constructor throws.
     */
    private TextView bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
    private LinearLayout countdownTitleLayout = bannerContainer.findViewById(R.id.ll_countdown_title);
    private ImageView sceneTitleImage = bannerContainer.findViewById(R.id.scene_title_iv);
    public InteractionStyleView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);

        //自定义一个动画
        ScaleAnimation go = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        //设置动画播放模式
        go.setRepeatMode(Animation.REVERSE);
        //播放次数无穷大
        go.setRepeatCount(-1);
        //设置差补器
        go.setInterpolator(new AccelerateDecelerateInterpolator());
        //设置播放时长
        go.setDuration(200);
        //给控件设置动画
        bottomButton.setAnimation(go);
        // The button scales between 90% and 100% about its own center, reversing every 200 ms. One
        // full shrink-and-grow cycle therefore takes 400 ms and repeats until the animation is
        // cleared.
        go.start();
    }

    /**
     * Gives CountdownUpdater the countdown title row of a given instance, which it hides when the
     * count runs out.
     */
    public static LinearLayout getCountdownTitleLayout(InteractionStyleView interactionStyleView) {
        long startTime = System.currentTimeMillis();
        LinearLayout layout = interactionStyleView.countdownTitleLayout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * Gives CountdownUpdater the scene title image, which it shows when the count runs out.
     */
    public static ImageView getSceneTitleImage(InteractionStyleView interactionStyleView) {
        long startTime = System.currentTimeMillis();
        ImageView image = interactionStyleView.sceneTitleImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because no title view is bound from this layout.
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // Every getter that uses findViewById searches the container again on each call; only the
        // three fields above are looked up once.
        TextView view = bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getProgressTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the cached bottom button, the same view that getActionTextView finds by the
        // bottom_btn id. It is non-null only if the layout supplied that id at construction.
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the child group advanced_view_container, not the bannerContainer field itself.
        ViewGroup group = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // The updater is bound to whatever getProgressTextView finds now. onProgress checks
        // getView() for null before touching it.
        setListener(new CountdownUpdater(InteractionStyleView.this.getProgressTextView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // All view ids looked up in this class are expected to come from this layout.
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(AdBaseView<?> i) {
        long startTime = System.currentTimeMillis();
        // The base class receives the data first, even when it is null. The button text is
        // replaced only for non-null data.
        super.setNativeDate(i);
        if (i != null) {
            bottomButton.setText(i.getDescription());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-static inner class, so onProgress can reach the enclosing view through
     * InteractionStyleView.this.
     */
    public class CountdownUpdater extends TextViewRef {
        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onProgress(int count) {
            long startTime = System.currentTimeMillis();
            final TextView textView = getView();
            if (textView != null) {
                if (count > 0) {
                    // update countdown
                    textView.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), count));
                } else {
                    // countdown end
                    InteractionStyleView.getCountdownTitleLayout(InteractionStyleView.this).setVisibility(View.GONE);
                    InteractionStyleView.getSceneTitleImage(InteractionStyleView.this).setVisibility(View.VISIBLE);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372654L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
