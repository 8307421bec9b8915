package unnamed;

/**
 * Posted (sticky) when the splash flag is stored: whether the splash is to be shown.
 */
public class SplashShowEvent {

    public SplashShowEvent(boolean show) {
    }
}
