/*
 * Base for progress listeners that update a TextView without keeping it alive, holding the view
 * only through a weak reference.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class TextViewRef implements ProgressListener {

    private WeakReference<TextView> textViewRef;


    public TextViewRef(TextView textView) {
        if (textView != null) {
            textViewRef = new WeakReference<>(textView);
        }
    }

    /**
     * Returns null when no view was given or the view has been garbage-collected, so subclasses
     * must check the result before using it.
     */
    public TextView getView() {
        long startTime = System.currentTimeMillis();
        TextView view = textViewRef == null ? null : textViewRef.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }
}
