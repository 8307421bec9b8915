package unnamed;

import android.app.Activity;

/**
 * Told when a download is done: its handler gets the activity on top to go on from (e.g. to install).
 */
public interface DownloadCallback {

    ActivityHandler getActivityHandler();

    interface ActivityHandler {
        void onActivityReady(Activity activity);
    }
}
