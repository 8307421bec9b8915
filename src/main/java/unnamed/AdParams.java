package unnamed;

import android.app.Activity;

/**
 * The app's launch config for the ad SDK, handed to AppBootstrap.onPrivacyAgreed.
 */
public class AdParams {

    public boolean debugEnabled;

    public boolean mediaEnabled;

    public Class<? extends Activity> mainActivityClass;

    public Class<? extends Activity> landingActivityClass;

    public ToggleState2 toggleState;
}
