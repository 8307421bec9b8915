package unnamed;

import android.app.Activity;

/**
 * Base of the host's reward-video page that AdConfig2 can name.
 */
public abstract class RewardAdActivity extends Activity {
}
