/*
 * Wraps one ad object of type T and gives subclasses a common frame: they supply the creative
 * text, images, icon and view binding, while this class routes shown, clicked, closed and error
 * events to an optional listener and attaches the ad's views to a container at most once. Each
 * public dispatch method hands a private notify method to ThreadHelper.dispatchOnMain, and that
 * notify method checks the listener for null before calling it. Attaching can be immediate through
 * attachViews or deferred 200 ms through attachViewDelayed. Both paths end in attachViews, which
 * cancels anything pending on the main-thread handler and flips the attached flag, so bindViews
 * runs only once per instance. Most getters here return null unless a subclass overrides them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 如果用来渲染，只需调用 attachViews 即可
 */
public abstract class AdBaseView<T> {
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Ad object given to the constructor; subclasses read it to answer the abstract getters.
     */
    public T adSource;
    public List<String> labels;
    /**
     * Bound to the main looper in the constructor. It carries the delayed attach, and attachViews
     * clears every callback and message posted to it.
     */
    public Handler mainHandler;
    /**
     * Set by the first attachViews call and never reset here, so every later attach only logs.
     */
    private boolean attached;
    /**
     * May be null; each notify method checks it before calling it.
     */
    public AdListener2 adListener;
    /**
     * Only stored by setAdConfig; nothing in this class reads it.
     */
    public AdView2 adConfig;

    public abstract void bindAdView();

    public abstract View getAdView();

    @DrawableRes
    public abstract int getIconRes();

    public abstract List<String> getImageUrls();

    public abstract String getAdvertiser();

    public abstract String getHeadline();

    public abstract String getBrand();

    public abstract String getTitle();


    public abstract String getSourceName();

    public abstract String getDescription();

    public abstract boolean hasVideo();

    /**
     * The listener may be null. The handler is created on the main looper, so delayed attaches run
     * on the main thread whichever thread builds the object.
     */
    public AdBaseView(T adSource, @Nullable AdListener2 adListener) {

        this.adSource = adSource;
        this.setAdListener(adListener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.attached = false;
    }

    /**
     * Calls the listener on the current thread; dispatchClicked is the path that goes through
     * ThreadHelper.
     */
    private void notifyClicked() {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClicked();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyShown() {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdShown();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchShown() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.dispatchOnMain(this::notifyShown, false);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A listener that is also an AdListener receives the DebugItem. Any other AdListener2 gets the
     * no-argument onAdError, so the debug detail is dropped.
     */
    private void notifyError(DebugItem debug) {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdListener) {
                ((AdListener) adListener).onAdError(debug);
            } else {
                adListener.onAdError();
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The lambda captures debug, so the same DebugItem reaches notifyError when the dispatched
     * call runs.
     */
    public void dispatchError(DebugItem debug) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.dispatchOnMain(() -> notifyError(debug), false);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyClosed() {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchClosed() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.dispatchOnMain(this::notifyClosed, false);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchClicked() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.dispatchOnMain(this::notifyClicked, false);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base value is null, so callers must handle null for sources that do not override this.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 素材数据
    public JSONObject toJson() {
        // Puts headline, brand, title, image URLs and description under fixed keys, in that order.
        // A JSONException keeps whatever was put before it, and the object is returned either way.
        // A null getter result leaves that key absent, because JSONObject.put with a null value
        // removes the key.
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getHeadline());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getBrand());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
        } catch (JSONException e) {

        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Empty in the base class. attachViewDelayed calls it before scheduling the attach, so a
     * subclass override runs first.
     */
    public void registerView(@NonNull ViewGroup container, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 单图素材地址，渠道有单图时覆盖
    public String getMainImageUrl() {
        return null;
    }

    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Registers the view at once, then posts the attach 200 ms later on the main handler. A direct
     * attachViews call before then cancels this pending post through removeCallbacksAndMessages.
     */
    public void attachViewDelayed(@NonNull ViewGroup container, @NonNull View adView) {
        long startTime = System.currentTimeMillis();
        registerView(container, adView);
        mainHandler.postDelayed(() -> attachAfterDelay(adView, container), 200);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the single view in a list and goes through attachViews, so the once-only guard holds
     * here too. The warning log runs after it whether or not binding happened.
     */
    private void attachAfterDelay(View view, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        views.add(view);
        attachViews(container, views);
        AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 只在第一次调用时绑定，之后的调用只记录日志
     */
    public void attachViews(@NonNull ViewGroup container, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();
        // Clears every pending callback and message on mainHandler, including a scheduled
        // attachAfterDelay, before deciding whether to bind.
        mainHandler.removeCallbacksAndMessages(null);
        if (!attached) {
            // The flag is set before bindViews, so a bindViews that throws still leaves the
            // instance marked attached.
            attached = true;
            bindViews(container, views);
        } else {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook that attachViews calls at most once per instance; subclasses do the actual
     * binding here.
     */
    public void bindViews(@NonNull ViewGroup container, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRenderTagId() {
        long startTime = System.currentTimeMillis();
        // Always the resource id R.id.tag_native_render; subclasses do not change it unless they
        // override this method.
        int result = R.id.tag_native_render;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The base class finds no container and returns null.
     */
    public ViewGroup findContainer(ViewGroup nativeView) {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setAdConfig(AdView2 mNativeImpl) {
        long startTime = System.currentTimeMillis();
        this.adConfig = mNativeImpl;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null; the constructor calls it too. The notify methods read the field when they run,
     * so a listener set after a dispatch but before the dispatched call runs is the one notified.
     */
    public void setAdListener(AdListener2 adListener) {
        long startTime = System.currentTimeMillis();
        this.adListener = adListener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdListener2 getAdListener() {
        long startTime = System.currentTimeMillis();
        AdListener2 local = this.adListener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710731372455L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return local;
    }
}
