/*
 * Builds an interaction ad view whose layout holds a description text, an icon, a countdown label,
 * an ad tag, a close button and an animated action button. The constructor starts a continuous
 * spin on a light view and a fast pulsing scale on the bottom button. The getters expose each view
 * by resource id, returning null for the title and logo, which this layout lacks. setNativeDate
 * reuses the ad description as the button label, and initListener attaches CountdownTextUpdater so
 * that countdown progress is written into the countdown label.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends BaseBannerAd {
  /**
   * Serves as both the action view and the action text view, and gets the description-based label
   * in setNativeDate.
   */
  private final TextView bottomButton;

  public InteractionAdView3(Context context, ViewGroup container) {
    super(context, container);
    // Looks up views in bannerContainer right after super, so the base constructor must already
    // have set that container.
    bottomButton = (TextView) bannerContainer.findViewById(R.id.bottom_btn);
    View light = bannerContainer.findViewById(R.id.fo_light);
    // A full turn about the view's centre every 6000 ms, repeating forever (-1 is
    // Animation.INFINITE) at constant speed.
    RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(6000);
    rotateAnimation.setRepeatCount(-1);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    light.startAnimation(rotateAnimation);

    // Scales between 90% and 105% of size about the centre, 200 ms each way, reversing on each
    // repeat so the button pulses without jumping back.
    ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, RotateAnimation.RELATIVE_TO_SELF,
        0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    scaleAnimation.setRepeatMode(Animation.REVERSE);
    scaleAnimation.setRepeatCount(-1);
    scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    scaleAnimation.setDuration(200);
    // setAnimation only attaches the animation; the explicit start call is what sets it running.
    bottomButton.setAnimation(scaleAnimation);
    scaleAnimation.start();
  }

  @Override
  public TextView getTitleView() {
    // This layout has no title view, so null is returned.
    long _executeTime = System.currentTimeMillis();

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372656L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));return null;
  }

  @Override
  public TextView getDescView() {
    long _executeTime = System.currentTimeMillis();

    TextView _result = (TextView) bannerContainer.findViewById(R.id.sub_title);

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372657L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    return _result;
  }

  @Override
  public TextView getProgressTextView() {
    long _executeTime = System.currentTimeMillis();

    TextView _result = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372656L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    return _result;
  }

  @Override
  public ImageView getAdTagView() {
    long _executeTime = System.currentTimeMillis();

    ImageView _result = (ImageView) bannerContainer.findViewById(R.id.ad_tag);

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372657L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    return _result;
  }

  @NonNull
  @Override
  public View getActionView() {
    long _executeTime = System.currentTimeMillis();

    // The same bottom button also backs getActionTextView.
    View _result = bottomButton;

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372657L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    return _result;
  }

  /**
   * This layout has no logo view; callers receive null.
   */
  @Override
  public ImageView getLogoView() {
    long _executeTime = System.currentTimeMillis();

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372657L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));return null;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long _executeTime = System.currentTimeMillis();

    // Returns the inner advanced_view_container rather than bannerContainer itself.
    ViewGroup _result = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372657L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    return _result;
  }

  @Override
  public void initListener() {
    long _executeTime = System.currentTimeMillis();

    // The countdown label is looked up once here and held by the updater for later progress
    // callbacks.
    setListener(new CountdownTextUpdater(getProgressTextView()));

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372657L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
  }

  @Override
  public TextView getActionTextView() {
    long _executeTime = System.currentTimeMillis();

    TextView _result = bottomButton;

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372657L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    return _result;
  }

  @Override
  public View getCloseButton() {
    long _executeTime = System.currentTimeMillis();

    View _result = bannerContainer.findViewById(R.id.close_btn);

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372656L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    return _result;
  }

  @Override
  public int getImageStyle() {
    long _executeTime = System.currentTimeMillis();

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372657L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));return 1;
  }

  @Override
  public ImageView getImageView() {
    long _executeTime = System.currentTimeMillis();

    ImageView _result = (ImageView) bannerContainer.findViewById(R.id.icon);

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372656L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    return _result;
  }

  @Override
  public int getLayoutId() {
    long _executeTime = System.currentTimeMillis();

    int _result = R.layout.yg_sdk_interction_style_9;

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372657L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    return _result;
  }

  @Override
  public void setNativeDate(AdBaseView<?> nativeData) {
    long _executeTime = System.currentTimeMillis();

    // The base class handles the data first; only after that is the button label overridden.
    super.setNativeDate(nativeData);
    final String mActionText = nativeData.getDescription();
    // A missing description, or one of two characters or fewer, leaves the button text unchanged.
    if (bottomButton != null && mActionText != null && mActionText.length() > 2) {
      // replaceAll treats its first argument as a regular expression, so every match in the
      // description is replaced.
      String btnText =
          nativeData.getDescription().replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
      // Removes a single trailing newline only; a description ending in a newline loses that one
      // character, while newlines elsewhere are kept.
      if (btnText.lastIndexOf("\n") == btnText.length() - 1) {
        btnText = btnText.substring(0, btnText.length() - 1);
      }

      bottomButton.setText(btnText);
    }

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372657L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
  }

  /**
   * Writes countdown progress into the label it wraps; initListener installs it.
   */
  public static class CountdownTextUpdater extends TextViewRef {

    public CountdownTextUpdater(TextView textView) {
      super(textView);
    }

    @Override
    public void onProgress(int seconds) {
      long _executeTime = System.currentTimeMillis();

      // getView may yield null, in which case the update is skipped.
      TextView textView = getView();
      if (textView != null) {
        // Positive seconds are formatted into the label, so 5 shows the formatted countdown; zero
        // or negative values show the fixed end text instead.
        if (seconds > 0) {
          textView.setText(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), seconds));
        }
        else {
          textView.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
      }

      long _elapsed = System.currentTimeMillis() - _executeTime;
      if (_elapsed > (1710731372656L + 1))
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));
    }
  }
}
