/*
 * Shows a progress value as formatted text in the wrapped TextView, and hides the view when the
 * value is negative.
 */
package unnamed;

import android.widget.TextView;

public class ProgressTextPresenter extends TextViewRef{
    public ProgressTextPresenter(TextView textView) {
        super(textView);
    }

    @Override
    public void onProgress(int progress) {
        long _classInitStartTime = System.currentTimeMillis();
        // getView can return null, so the text is set only when a view is present. A negative
        // value is still formatted into the text before the view is hidden.
        TextView view = getView();
        if (view != null) {
            view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), progress));
        }

        if (progress < 0) {
            ViewUtils.hideView(view);
        }
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372649L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
