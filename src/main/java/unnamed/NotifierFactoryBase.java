package unnamed;

import android.app.Activity;

/**
 * Makes the progress listener (notifier) of a download; the download's callback is kept for it.
 */
public abstract class NotifierFactoryBase {

    protected DownloadCallback callback;

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public abstract ProgressListener createNotifier(DownloadTask downloadTask, Activity activity);
}
