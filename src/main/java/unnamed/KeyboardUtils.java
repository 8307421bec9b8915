/*
 * Measures the soft keyboard as the part of a window's decor view that lies below its visible
 * display frame, and reports changes through a global layout listener. getKeyboardHeight subtracts
 * a baseline held in static fields, so all callers, across all windows, share lastKeyboardHeight
 * and contentHeight. attachSoftInputListener takes one reading at registration, then calls the
 * listener only when a later layout yields a different height. The layout listener is kept as a
 * tag on the content view so that removeLayoutListener can find it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class KeyboardUtils {

    /**
     * Tag key under which the layout listener is stored on the content view. A second registration
     * overwrites the tag, so only the newest listener can be removed through it.
     */
    private static final int LISTENER_TAG_KEY = -8;
    /**
     * Hidden height recorded while at or under the threshold; larger readings are reported
     * relative to this value.
     */
    private static int lastKeyboardHeight;
    private static int contentHeight;

    private KeyboardUtils() {
        // Throws so that the class cannot be instantiated, even through reflection.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 查找系统尺寸资源，找不到时返回 0
    private static int getLookedUpDimensionOrZero() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int dimension = 0;
        if (resourceId != 0) {
            dimension = resources.getDimensionPixelSize(resourceId);
        }
        return dimension;
    }

    // 查找系统尺寸资源
    private static int getLookedUpDimension() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike the OrZero variant, an identifier of 0 is passed straight on, and
        // getDimensionPixelSize throws Resources.NotFoundException in that case.
        return resources.getDimensionPixelSize(resourceId);
    }

    public static void removeLayoutListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        // Returns quietly when the window has no content view yet.
        if (contentView == null) return;
        Object listener = contentView.getTag(LISTENER_TAG_KEY);
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists from API 16; below that the listener stays
            // registered. The tag is left in place either way.
            if (Build.VERSION.SDK_INT >= 16) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
            }
        }
    }

    public static int getKeyboardHeight(@NonNull final Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Taking the max keeps the hidden height from going negative when the visible frame
        // extends past the decor bottom.
        contentHeight = Math.max(decorView.getBottom(), rect.bottom);
        int keyboardHeight = contentHeight - rect.bottom;
        // A reading at or below the sum of the two system dimensions counts as no keyboard and
        // becomes the new baseline. Example: bottom 2400 and frame bottom 2300 with a threshold of
        // 150 store 100 and return 0. A later frame bottom of 1400 then returns 1000 minus 100,
        // which is 900.
        if (keyboardHeight <= getLookedUpDimensionOrZero() + getLookedUpDimension()) {
            lastKeyboardHeight = keyboardHeight;
            return 0;
        } else {
            keyboardHeight -= lastKeyboardHeight;
        }
        return keyboardHeight;
    }

    /**
     * Register soft input changed listener.
     *
     * @param activity The activity.
     * @param listener The soft input changed listener.
     */
    public static void registerSoftInputListener(@NonNull final Activity activity,
                                                 @NonNull final OnSoftInputChangedListener listener) {
        attachSoftInputListener(activity.getWindow(), listener);
    }

    public static void attachSoftInputListener(@NonNull final Window window,
                                               @NonNull final OnSoftInputChangedListener listener) {
        int flags = window.getAttributes().flags;
        // Bit 0x200 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS. It is cleared only when
        // set, and before the first measurement.
        if ((flags & 0x200) != 0) {
            window.clearFlags(512);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // The one-element array lets the anonymous listener update the last height it saw.
        // Starting from the current reading means nothing is reported until the height changes.
        final int[] decorViewInvisibleHeightPre = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(window);
                if (decorViewInvisibleHeightPre[0] != height) {
                    listener.onSoftInputChanged(height);
                    decorViewInvisibleHeightPre[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Stored as a tag so removeLayoutListener can later find this exact listener instance.
        contentView.setTag(LISTENER_TAG_KEY, onGlobalLayoutListener);
    }

    public static boolean isKeyboardShowing(@NonNull final Activity activity) {
        // Measuring here also updates the shared baseline as a side effect.
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * The interface for soft input changed listener.
     */
    public interface OnSoftInputChangedListener {
        /**
         * Soft input changed.
         *
         * @param height The height of soft input.
         */
        void onSoftInputChanged(int height);
    }

}
