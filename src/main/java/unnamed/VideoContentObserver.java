/*
 * Reports changes in the device's external video store. registerObserver has to run first: it
 * keeps the application that onChange2 hands to EventTracker2, and it registers a
 * ContentChangeObserver on the main looper. Each change the observer forwards is reported as its
 * URI string.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the device's video store and reports each changed video to the SDK's event pipeline.
 */
public class VideoContentObserver implements ContentChangeObserver.ChangeListener {
    private Application application;

    public void registerObserver(Application application) {
        this.application = application;
        ContentChangeObserver observer = new ContentChangeObserver(new Handler(Looper.getMainLooper()));
        observer.setListener(this);
        // Passing true also brings callbacks for URIs below the video collection, such as single
        // video entries.
        application.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                true, observer);
    }

    @Override
    public void onChange2(boolean selfChange, Uri uri) {
        EventTracker2.getInstance(application).reportSingle(uri.toString());
    }
}
