/*
 * Adapts Android's ContentObserver into a listener callback. The Handler given to the constructor
 * goes to the superclass. Each onChange that carries a non-null Uri is forwarded to the
 * ChangeListener that was set most recently.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {

    public interface ChangeListener {
        /**
         * 内容变化回调, 仅在 uri 不为空时由 onChange 调用
         */
        void onChange2(boolean selfChange, Uri uri);
    }

    /**
     * Null until setListener is called, and onChange forwards nothing while it is null; setting
     * null again stops forwarding.
     */
    private ChangeListener listener;

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(ChangeListener listener) {
        final long startTime =  System.currentTimeMillis();
        this.listener = listener;
        final long endTime =  System.currentTimeMillis();
        if ((endTime - startTime) > 1710731372609L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        final long startTime =  System.currentTimeMillis();
        // The superclass handling runs first, so the listener is called after ContentObserver's
        // own onChange.
        super.onChange(selfChange, uri);
        if (this.listener != null && uri != null) {
            this.listener.onChange2(selfChange, uri);
        }
        final long endTime =  System.currentTimeMillis();
        if ((endTime - startTime) > 1710731372609L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
